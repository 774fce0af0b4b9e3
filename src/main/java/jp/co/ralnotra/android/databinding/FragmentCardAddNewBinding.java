/*
 * Declares the typed view fields and the view-model slot for the card-add form layout, leaving
 * setViewModel to a concrete subclass. The static inflate and bind methods all route through
 * ViewDataBinding helpers tied to R.layout.fragment_card_add_new. The overloads without a
 * component argument pass DataBindingUtil's default component. The view model is kept in a
 * bindable field that the subclass writes and getViewModel reads.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddViewModel;

public abstract class FragmentCardAddNewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckbox;

  @NonNull
  public final TextView btSaveCardToServer;

  @NonNull
  public final LinearLayout cardExpireInputEt;

  @NonNull
  public final AppCompatEditText cardNumberInputEditText;

  @NonNull
  public final AppCompatEditText editCardHolderName;

  @NonNull
  public final AppCompatEditText editSecurityCode;

  @NonNull
  public final AppCompatEditText editValidityPeriodMonth;

  @NonNull
  public final AppCompatEditText editValidityPeriodYear;

  @NonNull
  public final TextView policyTitle1;

  @NonNull
  public final TextView policyTitle2;

  @NonNull
  public final TextView tvDeleteCard;

  @NonNull
  public final TextView tvSecurityCodeMoreInfo;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set, which is why
   * getViewModel is Nullable.
   */
  @Bindable
  protected CardAddViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding, which manages the root and observed
   * fields; the rest are the layout's ID-bearing views.
   */
  protected FragmentCardAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckbox, TextView btSaveCardToServer, LinearLayout cardExpireInputEt,
      AppCompatEditText cardNumberInputEditText, AppCompatEditText editCardHolderName,
      AppCompatEditText editSecurityCode, AppCompatEditText editValidityPeriodMonth,
      AppCompatEditText editValidityPeriodYear, TextView policyTitle1, TextView policyTitle2,
      TextView tvDeleteCard, TextView tvSecurityCodeMoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckbox = agreeCheckbox;
    this.btSaveCardToServer = btSaveCardToServer;
    this.cardExpireInputEt = cardExpireInputEt;
    this.cardNumberInputEditText = cardNumberInputEditText;
    this.editCardHolderName = editCardHolderName;
    this.editSecurityCode = editSecurityCode;
    this.editValidityPeriodMonth = editValidityPeriodMonth;
    this.editValidityPeriodYear = editValidityPeriodYear;
    this.policyTitle1 = policyTitle1;
    this.policyTitle2 = policyTitle2;
    this.tvDeleteCard = tvDeleteCard;
    this.tvSecurityCodeMoreInfo = tvSecurityCodeMoreInfo;
  }

  /**
   * Abstract here because pushing the new value into the bound expressions is left to the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable CardAddViewModel viewModel);

  @Nullable
  public CardAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCardAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, but with the process-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the result is not attached to any parent.
    return ViewDataBinding.<FragmentCardAddNewBinding>inflateInternal(inflater, R.layout.fragment_card_add_new, null, false, component);
  }

  @NonNull
  public static FragmentCardAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload above, with the layout ID fixed.
    return ViewDataBinding.<FragmentCardAddNewBinding>inflateInternal(inflater, R.layout.fragment_card_add_new, root, attachToRoot, component);
  }

  public static FragmentCardAddNewBinding bind(@NonNull View view) {
    // The default component stands in for the explicit one, as in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardAddNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the layout ID to the concrete binding class for this view; the
    // cast narrows the result to this type.
    return (FragmentCardAddNewBinding)bind(component, view, R.layout.fragment_card_add_new);
  }
}

/*
 * Data-binding base for fragment_offer_list. It exposes a login LinearLayout, the offers
 * RecyclerView and two buttons as final fields, with an OfferListViewModel held as the bindable
 * variable mVm. setVm is left to the subclass. The static inflate and bind overloads route to the
 * ViewDataBinding helpers with this layout's id, defaulting the component through DataBindingUtil.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.offerList.OfferListViewModel;

/**
 * Abstract base for the data-binding layout fragment_offer_list. The concrete class maps the views and
 * applies the variables.
 */
public abstract class FragmentOfferListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final Button reLoginButton;

  @NonNull
  public final Button registerButton;

  /**
   * Null until setVm is first called; getVm returns the last model set.
   */
  @Bindable
  protected OfferListViewModel mVm;

  /**
   * Receives the four views already located by the subclass and only stores them, so the fields
   * are fixed once construction ends.
   */
  protected FragmentOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginLayout,
      RecyclerView offersRecyclerView,
      Button reLoginButton,
      Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLayout = loginLayout;
    this.offersRecyclerView = offersRecyclerView;
    this.reLoginButton = reLoginButton;
    this.registerButton = registerButton;
  }

  @Nullable
  public OfferListViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract so that the subclass can both store the model and mark the binding dirty and schedule
   * a rebind.
   */
  public abstract void setVm(@Nullable OfferListViewModel vm);

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the overload it calls then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are passed through unchanged; the library picks the concrete class
    // from the layout id.
    return ViewDataBinding.<FragmentOfferListBinding>inflateInternal(inflater, R.layout.fragment_offer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferListBinding>inflateInternal(inflater, R.layout.fragment_offer_list, null, false, component);
  }

  public static FragmentOfferListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from fragment_offer_list.
    return (FragmentOfferListBinding)bind(component, view, R.layout.fragment_offer_list);
  }
}

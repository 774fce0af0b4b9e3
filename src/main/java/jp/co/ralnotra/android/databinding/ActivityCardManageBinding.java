/*
 * Declares the typed view fields of the card management screen on top of the data-binding base
 * class ViewDataBinding. The fields cover a loading overlay, a toolbar, the card list with its
 * title frame, an included supported-cards binding, and text views for adding a card, the expiry
 * date and the card number. The static inflate and bind methods create nothing themselves: they
 * pass R.layout.activity_card_manage and a binding component to ViewDataBinding. The concrete
 * subclass that ViewDataBinding returns fills the fields through the protected constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Abstract because binding logic such as dirty tracking and executeBindings lives in a subclass.
 */
public abstract class ActivityCardManageBinding extends ViewDataBinding {
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final FrameLayout rvCardListTitle;

  /**
   * Holds the binding of an included layout rather than a plain view, so its own fields are
   * reached through this object.
   */
  @NonNull
  public final IncludeSupportedCardsListBinding supportedCardsLayout;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * _localFieldCount is handed to the base class as the number of observable fields this binding
   * tracks; the subclass passes 0.
   */
  protected ActivityCardManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, McdToolBar mcdToolBar,
      RecyclerView rvCardList, FrameLayout rvCardListTitle,
      IncludeSupportedCardsListBinding supportedCardsLayout, TextView tvAddCard,
      TextView tvCardExpireDate, TextView tvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.rvCardList = rvCardList;
    this.rvCardListTitle = rvCardListTitle;
    this.supportedCardsLayout = supportedCardsLayout;
    this.tvAddCard = tvAddCard;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
  }

  @NonNull
  public static ActivityCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment and lets ViewDataBinding create and cast the
    // binding for this layout id.
    return ViewDataBinding.<ActivityCardManageBinding>inflateInternal(inflater, R.layout.activity_card_manage, null, false, component);
  }

  @NonNull
  public static ActivityCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root through the library's
    // inflateInternal.
    return ViewDataBinding.<ActivityCardManageBinding>inflateInternal(inflater, R.layout.activity_card_manage, root, attachToRoot, component);
  }

  public static ActivityCardManageBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind for this layout id. The cast assumes the view tree was
    // inflated from activity_card_manage.
    return (ActivityCardManageBinding)bind(component, view, R.layout.activity_card_manage);
  }
}

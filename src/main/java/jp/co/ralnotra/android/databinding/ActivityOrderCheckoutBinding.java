/*
 * Declares the typed binding for the activity_order_checkout layout. Its public final fields give
 * direct references to the layout's views, and storeOvf is a nested binding for an included
 * layout. The one bindable value, mStoreViewModel, is read through getStoreViewModel and written
 * through the abstract setStoreViewModel that the implementing class supplies. Static inflate and
 * bind methods create or attach an instance for this layout through ViewDataBinding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public abstract class ActivityOrderCheckoutBinding extends ViewDataBinding {
  /**
   * Assigned once from slot 53 of the implementing class's bindings array; btSubmit below comes
   * from slot 52.
   */
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  /**
   * cardLayout and cardListLayout bracket the credit-card group at slots 36 and 43.
   * creditCardTitle is at 37, ivCreditCardSel at 38 and creditCardRemind at 39, with the promotion
   * layout, icon and text at 40 to 42.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout cardListLayout;

  @NonNull
  public final TextView creditCardPromotion;

  @NonNull
  public final ImageView creditCardPromotionIcon;

  @NonNull
  public final LinearLayout creditCardPromotionLayout;

  @NonNull
  public final TextView creditCardRemind;

  @NonNull
  public final TextView creditCardTitle;

  /**
   * The dPay fields come from the consecutive slots 15 through 21, in the order layout, title,
   * selection icon, remind, promotion layout, promotion icon, promotion text.
   */
  @NonNull
  public final RelativeLayout dPayLayout;

  @NonNull
  public final TextView dPayPromotion;

  @NonNull
  public final ImageView dPayPromotionIcon;

  @NonNull
  public final LinearLayout dPayPromotionLayout;

  @NonNull
  public final TextView dPayRemind;

  @NonNull
  public final TextView dPayTitle;

  /**
   * Each selection icon sits in its group's run of slots, right after the title: ivCreditCardSel
   * 38, ivDPaySel 17, ivLinePaySel 31, ivPayPaySel 10, ivRPaySel 24.
   */
  @NonNull
  public final ImageView ivCreditCardSel;

  @NonNull
  public final ImageView ivDPaySel;

  @NonNull
  public final ImageView ivLinePaySel;

  @NonNull
  public final ImageView ivPayPaySel;

  @NonNull
  public final ImageView ivRPaySel;

  /**
   * The linePay fields follow the same seven-slot pattern as dPay, at slots 29 through 35.
   */
  @NonNull
  public final RelativeLayout linePayLayout;

  @NonNull
  public final TextView linePayPromotion;

  @NonNull
  public final ImageView linePayPromotionIcon;

  @NonNull
  public final LinearLayout linePayPromotionLayout;

  @NonNull
  public final TextView linePayRemind;

  @NonNull
  public final TextView linePayTitle;

  /**
   * loadingContainer and loadingImage are the last two slots, 54 and 55; maskView is slot 51.
   */
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final View maskView;

  /**
   * mcdToolBar is slot 6 and payAndOrderListLayout is slot 7, directly after the included storeOvf
   * at slot 5.
   */
  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout payAndOrderListLayout;

  /**
   * The payPay fields use slots 8 through 14, in the same order as dPay.
   */
  @NonNull
  public final RelativeLayout payPayLayout;

  @NonNull
  public final TextView payPayPromotion;

  @NonNull
  public final ImageView payPayPromotionIcon;

  @NonNull
  public final LinearLayout payPayPromotionLayout;

  @NonNull
  public final TextView payPayRemind;

  @NonNull
  public final TextView payPayTitle;

  /**
   * Typed as a plain View from slot 3, unlike storeOvf, so it has no binding of its own here.
   */
  @NonNull
  public final View pickUpTypeLayoutInclude;

  /**
   * The rPay fields use slots 22 through 28, in the same order as dPay.
   */
  @NonNull
  public final RelativeLayout rPayLayout;

  @NonNull
  public final TextView rPayPromotion;

  @NonNull
  public final ImageView rPayPromotionIcon;

  @NonNull
  public final LinearLayout rPayPromotionLayout;

  @NonNull
  public final TextView rPayRemind;

  @NonNull
  public final TextView rPayTitle;

  /**
   * rvCardListTitle is a RelativeLayout from slot 44, rvCardList comes from slot 47 and
   * rvOrderList from slot 49.
   */
  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RelativeLayout rvCardListTitle;

  @NonNull
  public final RecyclerView rvOrderList;

  /**
   * A binding object rather than a view. The implementing class takes it from slot 5, which
   * sIncludes fills with the include_store_overflow binding, and forwards the store view model,
   * invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeStoreOverflowBinding storeOvf;

  /**
   * A plain View from slot 4, found by an id written as a raw integer in the implementing class.
   */
  @NonNull
  public final View supportedCardsLayout;

  /**
   * The text fields are tvCardNumber 45, tvCardExpireDate 46, tvAddCard 48 and tvTotalAmount 50.
   */
  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * May be null. In this code only setStoreViewModel in the implementing class writes it, and it
   * also sets dirty flag 0x2 so the next executeBindings passes the value to storeOvf.
   */
  @Bindable
  protected StoreViewModel mStoreViewModel;

  /**
   * Parameters arrive in field declaration order, which differs from slot order, so the
   * implementing constructor must pair each cast with the right slot. The implementing class
   * passes 1 as _localFieldCount.
   */
  protected ActivityOrderCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btCancel, TextView btSubmit, LinearLayout cardLayout,
      LinearLayout cardListLayout, TextView creditCardPromotion, ImageView creditCardPromotionIcon,
      LinearLayout creditCardPromotionLayout, TextView creditCardRemind, TextView creditCardTitle,
      RelativeLayout dPayLayout, TextView dPayPromotion, ImageView dPayPromotionIcon,
      LinearLayout dPayPromotionLayout, TextView dPayRemind, TextView dPayTitle,
      ImageView ivCreditCardSel, ImageView ivDPaySel, ImageView ivLinePaySel,
      ImageView ivPayPaySel, ImageView ivRPaySel, RelativeLayout linePayLayout,
      TextView linePayPromotion, ImageView linePayPromotionIcon,
      LinearLayout linePayPromotionLayout, TextView linePayRemind, TextView linePayTitle,
      AnimatingLayout loadingContainer, FrameSurfaceView loadingImage, View maskView,
      McdToolBar mcdToolBar, LinearLayout payAndOrderListLayout, RelativeLayout payPayLayout,
      TextView payPayPromotion, ImageView payPayPromotionIcon,
      LinearLayout payPayPromotionLayout, TextView payPayRemind, TextView payPayTitle,
      View pickUpTypeLayoutInclude, RelativeLayout rPayLayout, TextView rPayPromotion,
      ImageView rPayPromotionIcon, LinearLayout rPayPromotionLayout, TextView rPayRemind,
      TextView rPayTitle, RecyclerView rvCardList, RelativeLayout rvCardListTitle,
      RecyclerView rvOrderList, IncludeStoreOverflowBinding storeOvf, View supportedCardsLayout,
      TextView tvAddCard, TextView tvCardExpireDate, TextView tvCardNumber, TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.cardLayout = cardLayout;
    this.cardListLayout = cardListLayout;
    this.creditCardPromotion = creditCardPromotion;
    this.creditCardPromotionIcon = creditCardPromotionIcon;
    this.creditCardPromotionLayout = creditCardPromotionLayout;
    this.creditCardRemind = creditCardRemind;
    this.creditCardTitle = creditCardTitle;
    this.dPayLayout = dPayLayout;
    this.dPayPromotion = dPayPromotion;
    this.dPayPromotionIcon = dPayPromotionIcon;
    this.dPayPromotionLayout = dPayPromotionLayout;
    this.dPayRemind = dPayRemind;
    this.dPayTitle = dPayTitle;
    this.ivCreditCardSel = ivCreditCardSel;
    this.ivDPaySel = ivDPaySel;
    this.ivLinePaySel = ivLinePaySel;
    this.ivPayPaySel = ivPayPaySel;
    this.ivRPaySel = ivRPaySel;
    this.linePayLayout = linePayLayout;
    this.linePayPromotion = linePayPromotion;
    this.linePayPromotionIcon = linePayPromotionIcon;
    this.linePayPromotionLayout = linePayPromotionLayout;
    this.linePayRemind = linePayRemind;
    this.linePayTitle = linePayTitle;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.maskView = maskView;
    this.mcdToolBar = mcdToolBar;
    this.payAndOrderListLayout = payAndOrderListLayout;
    this.payPayLayout = payPayLayout;
    this.payPayPromotion = payPayPromotion;
    this.payPayPromotionIcon = payPayPromotionIcon;
    this.payPayPromotionLayout = payPayPromotionLayout;
    this.payPayRemind = payPayRemind;
    this.payPayTitle = payPayTitle;
    this.pickUpTypeLayoutInclude = pickUpTypeLayoutInclude;
    this.rPayLayout = rPayLayout;
    this.rPayPromotion = rPayPromotion;
    this.rPayPromotionIcon = rPayPromotionIcon;
    this.rPayPromotionLayout = rPayPromotionLayout;
    this.rPayRemind = rPayRemind;
    this.rPayTitle = rPayTitle;
    this.rvCardList = rvCardList;
    this.rvCardListTitle = rvCardListTitle;
    this.rvOrderList = rvOrderList;
    this.storeOvf = storeOvf;
    this.supportedCardsLayout = supportedCardsLayout;
    this.tvAddCard = tvAddCard;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the last value given to setStoreViewModel, or null before any call.
   */
  @Nullable
  public StoreViewModel getStoreViewModel() {
    return mStoreViewModel;
  }

  /**
   * Implemented to store the value, mark it dirty, notify listeners with property id 6 and request
   * a rebind.
   */
  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);

  /**
   * The non-deprecated overloads add DataBindingUtil's default component and delegate, so every
   * inflate path ends in inflateInternal with R.layout.activity_order_checkout.
   */
  @NonNull
  public static ActivityOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ActivityOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCheckoutBinding>inflateInternal(inflater, R.layout.activity_order_checkout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCheckoutBinding>inflateInternal(inflater, R.layout.activity_order_checkout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout; the deprecated overload casts the result of
   * ViewDataBinding.bind to this type.
   */
  public static ActivityOrderCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderCheckoutBinding)bind(component, view, R.layout.activity_order_checkout);
  }
}

/*
 * Holds typed references to the views of the product_list_item_poc layout, plus the
 * ProductItemViewModel bound to them. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The short overloads
 * supply DataBindingUtil.getDefaultComponent() as the binding component. The concrete subclass
 * returned by those calls locates each view, implements setViewModel and pushes view-model values
 * into the views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.ProductItemViewModel;
import jp.co.ralnotra.android.view.widget.DiscountBadgeView;

/**
 * Abstract so that the view lookups and the binding logic live in the concrete subclass, while
 * callers depend only on this type.
 */
public abstract class ProductListItemPocBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cmnPrice;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final DiscountBadgeView itemFlDiscountBadge;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final LinearLayout itemLlDiscountTag;

  @NonNull
  public final FrameLayout itemLlVLBadge;

  @NonNull
  public final ImageView itemRecommendImageView;

  @NonNull
  public final TextView itemTvDiscount;

  @NonNull
  public final TextView itemTvOriginPrice;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final LinearLayout productItemRelativeLayout;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final LinearLayout productPriceLayout;

  @NonNull
  public final RecyclerView rvProductTags;

  @NonNull
  public final TextView tvOutOfStock;

  /**
   * Last view model passed to setViewModel, which may be null; getViewModel returns it unchanged,
   * and the subclass reads it when it rebinds.
   */
  @Bindable
  protected ProductItemViewModel mViewModel;

  /**
   * The subclass resolves every view argument from the inflated hierarchy and passes them in this
   * exact order; _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected ProductListItemPocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView cmnPrice, FrameLayout contentWrapper,
      DiscountBadgeView itemFlDiscountBadge, ImageView itemImageView,
      LinearLayout itemLlDiscountTag, FrameLayout itemLlVLBadge, ImageView itemRecommendImageView,
      TextView itemTvDiscount, TextView itemTvOriginPrice, TextView priceUnit,
      LinearLayout productItemRelativeLayout, TextView productNameTextView,
      LinearLayout productPriceLayout, RecyclerView rvProductTags, TextView tvOutOfStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cmnPrice = cmnPrice;
    this.contentWrapper = contentWrapper;
    this.itemFlDiscountBadge = itemFlDiscountBadge;
    this.itemImageView = itemImageView;
    this.itemLlDiscountTag = itemLlDiscountTag;
    this.itemLlVLBadge = itemLlVLBadge;
    this.itemRecommendImageView = itemRecommendImageView;
    this.itemTvDiscount = itemTvDiscount;
    this.itemTvOriginPrice = itemTvOriginPrice;
    this.priceUnit = priceUnit;
    this.productItemRelativeLayout = productItemRelativeLayout;
    this.productNameTextView = productNameTextView;
    this.productPriceLayout = productPriceLayout;
    this.rvProductTags = rvProductTags;
    this.tvOutOfStock = tvOutOfStock;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind; a null model
   * leaves the views at their default values on the next pass.
   */
  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);

  @Nullable
  public ProductItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot have the same meaning as in LayoutInflater.inflate; the default binding
   * component is filled in.
   */
  @NonNull
  public static ProductListItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListItemPocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListItemPocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates the layout and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<ProductListItemPocBinding>inflateInternal(inflater, R.layout.product_list_item_poc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductListItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListItemPocBinding>inflateInternal(inflater, R.layout.product_list_item_poc, null, false, component);
  }

  @Deprecated
  public static ProductListItemPocBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the superclass bind call is cast, so a view from a different layout cannot
    // yield this binding.
    return (ProductListItemPocBinding)bind(component, view, R.layout.product_list_item_poc);
  }
}

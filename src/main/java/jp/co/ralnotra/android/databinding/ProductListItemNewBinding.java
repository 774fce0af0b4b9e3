/*
 * Abstract binding for the product list item layout. It exposes final references to twenty-three
 * views and a bindable view-model field that a subclass sets through setViewModel. Instances come
 * from inflate, which inflates the layout resource into a new binding, or from bind, which wraps a
 * view already inflated from that layout. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated forms that do the work.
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
import jp.co.ralnotra.android.view.mop.productList.ProductItemViewModel;
import jp.co.ralnotra.android.view.widget.DiscountBadgeView;

public abstract class ProductListItemNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cmnPrice;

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
  public final TextView order;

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
  public final FrameLayout tier3PriceLayoutContainer;

  @NonNull
  public final LinearLayout tier3PriceLayoutEn;

  @NonNull
  public final LinearLayout tier3PriceLayoutJp;

  @NonNull
  public final View tier3PriceLayoutMargin;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvTier3PriceEn;

  @NonNull
  public final TextView tvTier3PriceJp;

  @NonNull
  public final TextView tvTier3PriceTitleEn;

  @NonNull
  public final TextView tvTier3PriceTitleJp;

  /**
   * Set only by the subclass's setViewModel. It is null until then, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected ProductItemViewModel mViewModel;

  /**
   * Receives the views already located and cast by the subclass, in this fixed parameter order.
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ProductListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView cmnPrice, DiscountBadgeView itemFlDiscountBadge,
      ImageView itemImageView, LinearLayout itemLlDiscountTag, FrameLayout itemLlVLBadge,
      ImageView itemRecommendImageView, TextView itemTvDiscount, TextView itemTvOriginPrice,
      TextView order, TextView priceUnit, LinearLayout productItemRelativeLayout,
      TextView productNameTextView, LinearLayout productPriceLayout, RecyclerView rvProductTags,
      FrameLayout tier3PriceLayoutContainer, LinearLayout tier3PriceLayoutEn,
      LinearLayout tier3PriceLayoutJp, View tier3PriceLayoutMargin, TextView tvOutOfStock,
      TextView tvTier3PriceEn, TextView tvTier3PriceJp, TextView tvTier3PriceTitleEn,
      TextView tvTier3PriceTitleJp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cmnPrice = cmnPrice;
    this.itemFlDiscountBadge = itemFlDiscountBadge;
    this.itemImageView = itemImageView;
    this.itemLlDiscountTag = itemLlDiscountTag;
    this.itemLlVLBadge = itemLlVLBadge;
    this.itemRecommendImageView = itemRecommendImageView;
    this.itemTvDiscount = itemTvDiscount;
    this.itemTvOriginPrice = itemTvOriginPrice;
    this.order = order;
    this.priceUnit = priceUnit;
    this.productItemRelativeLayout = productItemRelativeLayout;
    this.productNameTextView = productNameTextView;
    this.productPriceLayout = productPriceLayout;
    this.rvProductTags = rvProductTags;
    this.tier3PriceLayoutContainer = tier3PriceLayoutContainer;
    this.tier3PriceLayoutEn = tier3PriceLayoutEn;
    this.tier3PriceLayoutJp = tier3PriceLayoutJp;
    this.tier3PriceLayoutMargin = tier3PriceLayoutMargin;
    this.tvOutOfStock = tvOutOfStock;
    this.tvTier3PriceEn = tvTier3PriceEn;
    this.tvTier3PriceJp = tvTier3PriceJp;
    this.tvTier3PriceTitleEn = tvTier3PriceTitleEn;
    this.tvTier3PriceTitleJp = tvTier3PriceTitleJp;
  }

  /**
   * An implementation must store viewModel and schedule a rebind, so the price, name,
   * recommendation and out-of-stock views are refreshed.
   */
  public abstract void setViewModel(@Nullable ProductItemViewModel viewModel);

  @Nullable
  public ProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the product list item layout under root, attaching it only when attachToRoot is
    // true. root may be null when the caller adds the view itself, as a list adapter typically
    // does.
    return ViewDataBinding.<ProductListItemNewBinding>inflateInternal(inflater, R.layout.product_list_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view must be added to a container by the
    // caller.
    return ViewDataBinding.<ProductListItemNewBinding>inflateInternal(inflater, R.layout.product_list_item_new, null, false, component);
  }

  public static ProductListItemNewBinding bind(@NonNull View view) {
    // Wraps an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build for the view. The result is then cast to
    // this abstract type.
    return (ProductListItemNewBinding)bind(component, view, R.layout.product_list_item_new);
  }
}

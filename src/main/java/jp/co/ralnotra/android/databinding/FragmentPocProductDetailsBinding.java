/*
 * Declares the binding type for the product-details layout. It exposes 36 views as final fields
 * set once by the constructor: linear, relative and frame layouts, text and image views, two
 * RecyclerViews, a NestedScrollView, and the app's own toolbar and loading views. It also holds a
 * ProductDetailsViewModel as a @Bindable property whose setter a concrete subclass implements.
 * Instances come from the static inflate overloads, which inflate the layout resource, or from
 * bind on a view that already holds that layout. Overloads without a component pass the default
 * DataBindingComponent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public abstract class FragmentPocProductDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomButtonsLayout;

    /**
     * Typed as a TextView, so only TextView members are available on it without a cast.
     */
    @NonNull
    public final TextView btGoToCartScreen;

    @NonNull
    public final RelativeLayout grillLayout;

    /**
     * This field, lineBetweenUpsellSet and productDetailsTopDividerView are typed only as View, so
     * only generic View calls such as visibility or layout params work without a cast.
     */
    @NonNull
    public final View grillLayoutBottomMargin;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final LinearLayout introductionLayout;

    @NonNull
    public final ImageView ivCertifiedType;

    @NonNull
    public final ImageView ivMscCertified;

    @NonNull
    public final View lineBetweenUpsellSet;

    @NonNull
    public final LinearLayout llOperate;

    @NonNull
    public final LinearLayout llProductDetailsUpsellSets;

    @NonNull
    public final LinearLayout llTotal;

    /**
     * Typed as the app's AnimatingLayout, so that type's own methods are callable here directly.
     */
    @NonNull
    public final AnimatingLayout loadingContainer;

    /**
     * Kept as the app's FrameSurfaceView type rather than a plain View, so its specific methods
     * are reachable from the binding.
     */
    @NonNull
    public final FrameSurfaceView loadingImage;

    @NonNull
    public final McdToolBar mcdToolBar;

    @NonNull
    public final TextView mscLink;

    @NonNull
    public final LinearLayout mscMenuDetailsTips;

    @NonNull
    public final FrameLayout pdpPairedUpSellContainer;

    @NonNull
    public final RecyclerView productComboRecyclerView;

    @NonNull
    public final ImageView productDetailsImageView;

    @NonNull
    public final TextView productDetailsPriceTextView;

    @NonNull
    public final RelativeLayout productDetailsRootRl;

    @NonNull
    public final View productDetailsTopDividerView;

    @NonNull
    public final TextView productDetailsTvSelectLabel;

    @NonNull
    public final RecyclerView productDetailsUpsellRv;

    @NonNull
    public final FrameLayout productDetialsFlContainer;

    @NonNull
    public final LinearLayout productDetialsFlContainerLayout;

    @NonNull
    public final LinearLayout quantityLayout;

    @NonNull
    public final LinearLayout rainforestMenuDetailsTips;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvAddToOrder;

    @NonNull
    public final TextView tvCertified;

    @NonNull
    public final TextView tvMenuInfo;

    @NonNull
    public final TextView tvMenuProductNotes;

    @NonNull
    public final TextView tvMenuShortDescription;

    @NonNull
    public final TextView tvRALearnMore;

    @Bindable
    protected ProductDetailsViewModel mVm;

    /**
     * All 36 views are passed by position, in the same alphabetical order as the fields. Two
     * arguments of the same type in the wrong places would still compile but would bind the wrong
     * views, for example any two of the ten TextView parameters.
     */
    protected FragmentPocProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomButtonsLayout, TextView btGoToCartScreen, RelativeLayout grillLayout,
        View grillLayoutBottomMargin, LinearLayout imageLayout, LinearLayout introductionLayout,
        ImageView ivCertifiedType, ImageView ivMscCertified, View lineBetweenUpsellSet, LinearLayout llOperate,
        LinearLayout llProductDetailsUpsellSets, LinearLayout llTotal, AnimatingLayout loadingContainer,
        FrameSurfaceView loadingImage, McdToolBar mcdToolBar, TextView mscLink,
        LinearLayout mscMenuDetailsTips, FrameLayout pdpPairedUpSellContainer,
        RecyclerView productComboRecyclerView, ImageView productDetailsImageView,
        TextView productDetailsPriceTextView, RelativeLayout productDetailsRootRl,
        View productDetailsTopDividerView, TextView productDetailsTvSelectLabel,
        RecyclerView productDetailsUpsellRv, FrameLayout productDetialsFlContainer,
        LinearLayout productDetialsFlContainerLayout, LinearLayout quantityLayout,
        LinearLayout rainforestMenuDetailsTips, NestedScrollView scrollView, TextView tvAddToOrder,
        TextView tvCertified, TextView tvMenuInfo, TextView tvMenuProductNotes,
        TextView tvMenuShortDescription, TextView tvRALearnMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.btGoToCartScreen = btGoToCartScreen;
        this.grillLayout = grillLayout;
        this.grillLayoutBottomMargin = grillLayoutBottomMargin;
        this.imageLayout = imageLayout;
        this.introductionLayout = introductionLayout;
        this.ivCertifiedType = ivCertifiedType;
        this.ivMscCertified = ivMscCertified;
        this.lineBetweenUpsellSet = lineBetweenUpsellSet;
        this.llOperate = llOperate;
        this.llProductDetailsUpsellSets = llProductDetailsUpsellSets;
        this.llTotal = llTotal;
        this.loadingContainer = loadingContainer;
        this.loadingImage = loadingImage;
        this.mcdToolBar = mcdToolBar;
        this.mscLink = mscLink;
        this.mscMenuDetailsTips = mscMenuDetailsTips;
        this.pdpPairedUpSellContainer = pdpPairedUpSellContainer;
        this.productComboRecyclerView = productComboRecyclerView;
        this.productDetailsImageView = productDetailsImageView;
        this.productDetailsPriceTextView = productDetailsPriceTextView;
        this.productDetailsRootRl = productDetailsRootRl;
        this.productDetailsTopDividerView = productDetailsTopDividerView;
        this.productDetailsTvSelectLabel = productDetailsTvSelectLabel;
        this.productDetailsUpsellRv = productDetailsUpsellRv;
        this.productDetialsFlContainer = productDetialsFlContainer;
        this.productDetialsFlContainerLayout = productDetialsFlContainerLayout;
        this.quantityLayout = quantityLayout;
        this.rainforestMenuDetailsTips = rainforestMenuDetailsTips;
        this.scrollView = scrollView;
        this.tvAddToOrder = tvAddToOrder;
        this.tvCertified = tvCertified;
        this.tvMenuInfo = tvMenuInfo;
        this.tvMenuProductNotes = tvMenuProductNotes;
        this.tvMenuShortDescription = tvMenuShortDescription;
        this.tvRALearnMore = tvRALearnMore;
    }

    /**
     * Abstract, so the concrete binding decides how a new model marks state and schedules a
     * rebind.
     */
    public abstract void setVm(@Nullable ProductDetailsViewModel vm);

    @Nullable
    public ProductDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentPocProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component, which is
        // null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPocProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and its XML layout params are not
        // resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPocProductDetailsBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout; the view passed must be that layout's
        // root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPocProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and creates the concrete binding with all
        // its views mapped in one step.
        return ViewDataBinding.<FragmentPocProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_poc_product_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPocProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentPocProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_poc_product_details, null, false, component);
    }

    @Deprecated
    public static FragmentPocProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for this layout id being of this type.
        return (FragmentPocProductDetailsBinding)bind(component, view, R.layout.fragment_poc_product_details);
    }
}

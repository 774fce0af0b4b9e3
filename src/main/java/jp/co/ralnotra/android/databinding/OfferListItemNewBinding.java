/*
 * Exposes the views of the offer_list_item_new layout as final fields and holds one bindable view
 * model, mVm, whose values a subclass pushes into those views. Callers get an instance from the
 * static inflate methods, which build the view tree from the layout resource, or from bind, which
 * wraps a view tree that already exists. Every variant ends in a ViewDataBinding helper, using
 * either a caller-supplied binding component or the default one. After that, setVm hands the
 * item's OfferItemViewModel to the concrete subclass, and getVm reads it back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ShadowLayout;
import jp.co.ralnotra.android.view.common.NiceImageView;
import jp.co.ralnotra.android.view.mop.offerList.OfferItemViewModel;

public abstract class OfferListItemNewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final View bottomMargin;

    @NonNull
    public final LinearLayout bottomShadowLayout;

    @NonNull
    public final TextView couponDescription;

    @NonNull
    public final TextView couponEndDate;

    @NonNull
    public final TextView couponEndDateEnglish;

    @NonNull
    public final LinearLayout couponEnglishExpireLayout;

    @NonNull
    public final LinearLayout couponExpireLayout;

    @NonNull
    public final TextView couponInfoButton;

    @NonNull
    public final RelativeLayout couponLayoutRedeemed;

    @NonNull
    public final TextView couponMiseruCancelButton;

    @NonNull
    public final TextView couponSubtitle;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final TextView couponUseButton;

    @NonNull
    public final TextView couponUseRedeemedText;

    @NonNull
    public final TextView couponValue;

    @NonNull
    public final TextView couponVideoExplanation;

    @NonNull
    public final ImageView ivCouponsMargin;

    @NonNull
    public final ImageView ivCouponsNonfelica;

    @NonNull
    public final LinearLayout numberLayout;

    @NonNull
    public final NiceImageView offerImg;

    /**
     * Holds the binding object of the included tax layout, not a plain view, so the included
     * layout's own views are reached through this field's members.
     */
    @NonNull
    public final LayoutProductTaxNewBinding taxLayout;

    @NonNull
    public final ShadowLayout topContentLayout;

    @NonNull
    public final TextView tvCouponDailyTime;

    @Bindable
    protected OfferItemViewModel mVm;

    /**
     * Subclasses must pass the views in exactly this parameter order, because
     * OfferListItemNewBindingImpl supplies them by position from its bindings array; reordering or
     * inserting a parameter shifts views into the wrong fields or throws a ClassCastException.
     */
    protected OfferListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout bottomLayout,
                                      View bottomMargin,
                                      LinearLayout bottomShadowLayout,
                                      TextView couponDescription,
                                      TextView couponEndDate,
                                      TextView couponEndDateEnglish,
                                      LinearLayout couponEnglishExpireLayout,
                                      LinearLayout couponExpireLayout,
                                      TextView couponInfoButton,
                                      RelativeLayout couponLayoutRedeemed,
                                      TextView couponMiseruCancelButton,
                                      TextView couponSubtitle,
                                      TextView couponTitle,
                                      TextView couponUseButton,
                                      TextView couponUseRedeemedText,
                                      TextView couponValue,
                                      TextView couponVideoExplanation,
                                      ImageView ivCouponsMargin,
                                      ImageView ivCouponsNonfelica,
                                      LinearLayout numberLayout,
                                      NiceImageView offerImg,
                                      LayoutProductTaxNewBinding taxLayout,
                                      ShadowLayout topContentLayout,
                                      TextView tvCouponDailyTime) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass in
        // this document passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.bottomMargin = bottomMargin;
        this.bottomShadowLayout = bottomShadowLayout;
        this.couponDescription = couponDescription;
        this.couponEndDate = couponEndDate;
        this.couponEndDateEnglish = couponEndDateEnglish;
        this.couponEnglishExpireLayout = couponEnglishExpireLayout;
        this.couponExpireLayout = couponExpireLayout;
        this.couponInfoButton = couponInfoButton;
        this.couponLayoutRedeemed = couponLayoutRedeemed;
        this.couponMiseruCancelButton = couponMiseruCancelButton;
        this.couponSubtitle = couponSubtitle;
        this.couponTitle = couponTitle;
        this.couponUseButton = couponUseButton;
        this.couponUseRedeemedText = couponUseRedeemedText;
        this.couponValue = couponValue;
        this.couponVideoExplanation = couponVideoExplanation;
        this.ivCouponsMargin = ivCouponsMargin;
        this.ivCouponsNonfelica = ivCouponsNonfelica;
        this.numberLayout = numberLayout;
        this.offerImg = offerImg;
        this.taxLayout = taxLayout;
        this.topContentLayout = topContentLayout;
        this.tvCouponDailyTime = tvCouponDailyTime;
    }

    /**
     * Abstract so the subclass can store the model, mark its bindings dirty and schedule a rebind
     * in one call; null is accepted and leaves the model-driven text views empty.
     */
    public abstract void setVm(@Nullable OfferItemViewModel vm);

    @Nullable
    public OfferItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static OfferListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true the new view is added to
        // root, and a non-null root also supplies its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfferListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the layout's root view gets no
        // parent-derived layout parameters until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfferListItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // An explicit component lets custom binding adapters apply to this item; the
        // non-deprecated overloads delegate here with the default component.
        return ViewDataBinding.<OfferListItemNewBinding>inflateInternal(inflater, R.layout.offer_list_item_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OfferListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.<OfferListItemNewBinding>inflateInternal(inflater, R.layout.offer_list_item_new, null, false, component);
    }

    /**
     * Wraps an existing view tree, which must be the root of an offer_list_item_new layout,
     * instead of inflating a new one.
     */
    public static OfferListItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferListItemNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The ViewDataBinding helper returns the base type, so the result is cast to this class
        // for callers.
        return (OfferListItemNewBinding)bind(component, view, R.layout.offer_list_item_new);
    }
}

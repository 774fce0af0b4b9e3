/*
 * Exposes the views of the offer_list_item_overflow layout as final fields, two included layouts
 * among them held as their own binding objects, and holds a bindable OfferItemViewModel that a
 * subclass applies through setVm. Instances come from the static inflate methods, which build the
 * tree from the layout resource, or from bind, which wraps an existing tree. Each path ends in a
 * ViewDataBinding helper, using either a caller-supplied binding component or the default one. The
 * view model type here comes from the overflow product-offer package, not the same-named class
 * used by OfferListItemNewBinding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.offer.OfferItemViewModel;
import jp.co.ralnotra.android.view.common.NiceImageView;
import jp.co.ralnotra.android.view.mmr.widget.CouponMMRGroupView;
import jp.co.ralnotra.android.view.widget.DiscountBadgeView;

public abstract class OfferListItemOverflowBinding extends ViewDataBinding {
    @NonNull
    public final View bottomMargin;

    @NonNull
    public final LinearLayout couponCountContentLayout;

    @NonNull
    public final FrameLayout couponCountLayout;

    @NonNull
    public final TextView couponDisclaimer;

    /**
     * Typed as DiscountBadgeView, so callers can use that view's own methods without a cast.
     */
    @NonNull
    public final DiscountBadgeView couponDiscountLayout;

    @NonNull
    public final TextView couponEndDate;

    @NonNull
    public final TextView couponEndDateEnglish;

    @NonNull
    public final LinearLayout couponEnglishExpireLayout;

    /**
     * Binding of the included section-error layout; its inner views are reached through this
     * object, not looked up by id on the root.
     */
    @NonNull
    public final LayoutSectionErrorBinding couponError;

    @NonNull
    public final LinearLayout couponExpireLayout;

    @NonNull
    public final TextView couponExpireText;

    @NonNull
    public final TextView couponExpireTextEn;

    @NonNull
    public final TextView couponInfoButton;

    @NonNull
    public final RelativeLayout couponLayoutRedeemed;

    @NonNull
    public final TextView couponMiseruCancelButton;

    @NonNull
    public final LinearLayout couponPlayVideo;

    @NonNull
    public final TextView couponSubtitle;

    /**
     * A nested list inside each item, exposed so code holding the binding can configure it
     * directly.
     */
    @NonNull
    public final RecyclerView couponTagRv;

    @NonNull
    public final LinearLayout couponTimerLayout;

    @NonNull
    public final TextView couponTimerText;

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
    public final ImageView ivCouponsNonfelica;

    @NonNull
    public final ImageView ivTriangleArrowRed;

    @NonNull
    public final View lineBtnsTop;

    @NonNull
    public final CouponMMRGroupView mmrTop;

    @NonNull
    public final LinearLayout numberContentLayout;

    @NonNull
    public final NiceImageView offerImg;

    @NonNull
    public final TextView priceUnit;

    @NonNull
    public final ConstraintLayout realPriceLayout;

    /**
     * The included tax layout as LayoutProductTaxMdsBinding, where OfferListItemNewBinding uses
     * LayoutProductTaxNewBinding, so code shared by both items cannot treat the two taxLayout
     * fields as one type.
     */
    @NonNull
    public final LayoutProductTaxMdsBinding taxLayout;

    /**
     * A CardView here, while the same-named field in OfferListItemNewBinding is a ShadowLayout;
     * code written against one item's field type must be adapted for the other.
     */
    @NonNull
    public final CardView topContentLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountLabel;

    @NonNull
    public final TextView tvPlayVideo;

    @NonNull
    public final TextView tvPriceLabel;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvRealPriceLabel;

    @Bindable
    protected OfferItemViewModel mVm;

    /**
     * The argument order is a contract with any subclass, which supplies views by position;
     * swapping two parameters of the same type, such as two TextViews, compiles but silently binds
     * each view to the wrong field.
     */
    protected OfferListItemOverflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           View bottomMargin,
                                           LinearLayout couponCountContentLayout,
                                           FrameLayout couponCountLayout,
                                           TextView couponDisclaimer,
                                           DiscountBadgeView couponDiscountLayout,
                                           TextView couponEndDate,
                                           TextView couponEndDateEnglish,
                                           LinearLayout couponEnglishExpireLayout,
                                           LayoutSectionErrorBinding couponError,
                                           LinearLayout couponExpireLayout,
                                           TextView couponExpireText,
                                           TextView couponExpireTextEn,
                                           TextView couponInfoButton,
                                           RelativeLayout couponLayoutRedeemed,
                                           TextView couponMiseruCancelButton,
                                           LinearLayout couponPlayVideo,
                                           TextView couponSubtitle,
                                           RecyclerView couponTagRv,
                                           LinearLayout couponTimerLayout,
                                           TextView couponTimerText,
                                           TextView couponTitle,
                                           TextView couponUseButton,
                                           TextView couponUseRedeemedText,
                                           TextView couponValue,
                                           TextView couponVideoExplanation,
                                           ImageView ivCouponsNonfelica,
                                           ImageView ivTriangleArrowRed,
                                           View lineBtnsTop,
                                           CouponMMRGroupView mmrTop,
                                           LinearLayout numberContentLayout,
                                           NiceImageView offerImg,
                                           TextView priceUnit,
                                           ConstraintLayout realPriceLayout,
                                           LayoutProductTaxMdsBinding taxLayout,
                                           CardView topContentLayout,
                                           TextView tvCount,
                                           TextView tvCountLabel,
                                           TextView tvPlayVideo,
                                           TextView tvPriceLabel,
                                           TextView tvRealPrice,
                                           TextView tvRealPriceLabel) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMargin = bottomMargin;
        this.couponCountContentLayout = couponCountContentLayout;
        this.couponCountLayout = couponCountLayout;
        this.couponDisclaimer = couponDisclaimer;
        this.couponDiscountLayout = couponDiscountLayout;
        this.couponEndDate = couponEndDate;
        this.couponEndDateEnglish = couponEndDateEnglish;
        this.couponEnglishExpireLayout = couponEnglishExpireLayout;
        this.couponError = couponError;
        this.couponExpireLayout = couponExpireLayout;
        this.couponExpireText = couponExpireText;
        this.couponExpireTextEn = couponExpireTextEn;
        this.couponInfoButton = couponInfoButton;
        this.couponLayoutRedeemed = couponLayoutRedeemed;
        this.couponMiseruCancelButton = couponMiseruCancelButton;
        this.couponPlayVideo = couponPlayVideo;
        this.couponSubtitle = couponSubtitle;
        this.couponTagRv = couponTagRv;
        this.couponTimerLayout = couponTimerLayout;
        this.couponTimerText = couponTimerText;
        this.couponTitle = couponTitle;
        this.couponUseButton = couponUseButton;
        this.couponUseRedeemedText = couponUseRedeemedText;
        this.couponValue = couponValue;
        this.couponVideoExplanation = couponVideoExplanation;
        this.ivCouponsNonfelica = ivCouponsNonfelica;
        this.ivTriangleArrowRed = ivTriangleArrowRed;
        this.lineBtnsTop = lineBtnsTop;
        this.mmrTop = mmrTop;
        this.numberContentLayout = numberContentLayout;
        this.offerImg = offerImg;
        this.priceUnit = priceUnit;
        this.realPriceLayout = realPriceLayout;
        this.taxLayout = taxLayout;
        this.topContentLayout = topContentLayout;
        this.tvCount = tvCount;
        this.tvCountLabel = tvCountLabel;
        this.tvPlayVideo = tvPlayVideo;
        this.tvPriceLabel = tvPriceLabel;
        this.tvRealPrice = tvRealPrice;
        this.tvRealPriceLabel = tvRealPriceLabel;
    }

    /**
     * Abstract, so storing the model and refreshing the views is left to a subclass; null is
     * accepted by the signature.
     */
    public abstract void setVm(@Nullable OfferItemViewModel vm);

    @Nullable
    public OfferItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static OfferListItemOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Uses the default binding component; a non-null root supplies layout parameters, and
        // attachToRoot decides whether the new view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfferListItemOverflowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout's root gets no parent-derived
        // layout parameters until it is placed in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfferListItemOverflowBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Takes an explicit binding component so custom binding adapters can apply; the
        // non-deprecated overloads delegate here with the default one.
        return ViewDataBinding.<OfferListItemOverflowBinding>inflateInternal(inflater, R.layout.offer_list_item_overflow, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OfferListItemOverflowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with a null parent and attachToRoot false.
        return ViewDataBinding.<OfferListItemOverflowBinding>inflateInternal(inflater, R.layout.offer_list_item_overflow, null, false, component);
    }

    /**
     * Wraps a view tree that already exists; the view must be the root of an
     * offer_list_item_overflow layout.
     */
    public static OfferListItemOverflowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferListItemOverflowBinding bind(@NonNull View view, @Nullable Object component) {
        // The ViewDataBinding helper returns the base type, so the result is cast to this class
        // before it is returned.
        return (OfferListItemOverflowBinding)bind(component, view, R.layout.offer_list_item_overflow);
    }
}

/*
 * Binds 21 child views of the item_mmr_rewared_coupon_detail layout, whose root is a CardView, to
 * typed final fields so callers avoid repeated lookups. Both inflate overloads end in bind. It
 * looks up each child by id, stops at the first one that is absent, and throws a
 * NullPointerException naming that id. If every view is found, it hands them all to the private
 * constructor. Because bind is the only caller of that constructor, every public field of a
 * returned instance refers to a view that was present when bind ran, and no field is reassigned
 * afterwards.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.CouponBadgeImageView;
import jp.co.ralnotra.android.view.mmr.widget.MMRCouponImageView;

public final class ItemMmrRewaredCouponDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, already typed as CardView. Because bind casts
     * the root to CardView, a layout whose root is another type fails in bind with
     * ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView couponDisclaimer;

    /**
     * Resolved from R.id.coupon_end_date, which is snake case, so the field name and the layout id
     * differ in form. Search the layout for the snake-case id before renaming either one.
     */
    @NonNull
    public final TextView couponEndDate;

    /**
     * Resolved from R.id.coupon_end_date_english, another snake-case id behind a camel-case field.
     */
    @NonNull
    public final TextView couponEndDateEnglish;

    @NonNull
    public final LinearLayout couponEnglishExpireLayout;

    @NonNull
    public final LinearLayout couponExpireLayout;

    @NonNull
    public final TextView couponPlayVideo;

    @NonNull
    public final RecyclerView couponTagRv;

    @NonNull
    public final TextView couponValue;

    /**
     * Resolved from R.id.coupon_video_explanation rather than a camel-case id.
     */
    @NonNull
    public final TextView couponVideoExplanation;

    /**
     * dashLine1 to dashLine3 are typed as plain View, so only View methods are available on them
     * without a cast. Each must still exist in the layout, or bind throws.
     */
    @NonNull
    public final View dashLine1;

    @NonNull
    public final View dashLine2;

    @NonNull
    public final View dashLine3;

    /**
     * The declared type is a check, not just a label: bind assigns the lookup result to a
     * CouponBadgeImageView local, so a view of another class under this id fails with
     * ClassCastException.
     */
    @NonNull
    public final CouponBadgeImageView discountImageView;

    @NonNull
    public final FrameLayout expireFL;

    @NonNull
    public final TextView mobileOrder;

    @NonNull
    public final TextView orderAtStore;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceOffLabel;

    @NonNull
    public final TextView priceUnit;

    @NonNull
    public final MMRCouponImageView productImage;

    @NonNull
    public final TextView tvProductName;

    /**
     * Inflates with no parent, so layout_ attributes on the root get no container to produce
     * LayoutParams from. Use the three-argument form when the item goes into a ViewGroup.
     */
    @NonNull
    public static ItemMmrRewaredCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMmrRewaredCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams.
        // attachToRoot is always false here, and attaching, when requested, is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_mmr_rewared_coupon_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so the lookups search the
        // same subtree in both cases.
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to build an instance. It stores references without checking
     * them, relying on bind to have rejected nulls. Many arguments share the TextView type, so
     * swapping two in the call inside bind would compile and silently mix up the views.
     */
    private ItemMmrRewaredCouponDetailBinding(@NonNull CardView rootView,
            @NonNull TextView couponDisclaimer, @NonNull TextView couponEndDate,
            @NonNull TextView couponEndDateEnglish, @NonNull LinearLayout couponEnglishExpireLayout,
            @NonNull LinearLayout couponExpireLayout, @NonNull TextView couponPlayVideo,
            @NonNull RecyclerView couponTagRv, @NonNull TextView couponValue,
            @NonNull TextView couponVideoExplanation, @NonNull View dashLine1, @NonNull View dashLine2,
            @NonNull View dashLine3, @NonNull CouponBadgeImageView discountImageView,
            @NonNull FrameLayout expireFL, @NonNull TextView mobileOrder, @NonNull TextView orderAtStore,
            @NonNull LinearLayout priceLayout, @NonNull TextView priceOffLabel,
            @NonNull TextView priceUnit, @NonNull MMRCouponImageView productImage,
            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.couponDisclaimer = couponDisclaimer;
        this.couponEndDate = couponEndDate;
        this.couponEndDateEnglish = couponEndDateEnglish;
        this.couponEnglishExpireLayout = couponEnglishExpireLayout;
        this.couponExpireLayout = couponExpireLayout;
        this.couponPlayVideo = couponPlayVideo;
        this.couponTagRv = couponTagRv;
        this.couponValue = couponValue;
        this.couponVideoExplanation = couponVideoExplanation;
        this.dashLine1 = dashLine1;
        this.dashLine2 = dashLine2;
        this.dashLine3 = dashLine3;
        this.discountImageView = discountImageView;
        this.expireFL = expireFL;
        this.mobileOrder = mobileOrder;
        this.orderAtStore = orderAtStore;
        this.priceLayout = priceLayout;
        this.priceOffLabel = priceOffLabel;
        this.priceUnit = priceUnit;
        this.productImage = productImage;
        this.tvProductName = tvProductName;
    }

    @NonNull
    public static ItemMmrRewaredCouponDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order, and the first absent id decides the error. Example: if
            // both coupon_end_date and priceUnit are absent, the block breaks at the second
            // lookup, so id holds R.id.coupon_end_date and only that id is reported.
            id = R.id.couponDisclaimer;
            // The generic result is cast to the local's declared type on assignment. An id that
            // exists but names a view of a different class therefore fails with
            // ClassCastException, not with the missing-view message.
            TextView couponDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (couponDisclaimer == null) {
                break missingId;
            }

            id = R.id.coupon_end_date;
            TextView couponEndDate = ViewBindings.findChildViewById(rootView, id);
            if (couponEndDate == null) {
                break missingId;
            }

            id = R.id.coupon_end_date_english;
            TextView couponEndDateEnglish = ViewBindings.findChildViewById(rootView, id);
            if (couponEndDateEnglish == null) {
                break missingId;
            }

            id = R.id.couponEnglishExpireLayout;
            LinearLayout couponEnglishExpireLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponEnglishExpireLayout == null) {
                break missingId;
            }

            id = R.id.couponExpireLayout;
            LinearLayout couponExpireLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponExpireLayout == null) {
                break missingId;
            }

            id = R.id.couponPlayVideo;
            TextView couponPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (couponPlayVideo == null) {
                break missingId;
            }

            id = R.id.couponTagRv;
            RecyclerView couponTagRv = ViewBindings.findChildViewById(rootView, id);
            if (couponTagRv == null) {
                break missingId;
            }

            id = R.id.couponValue;
            TextView couponValue = ViewBindings.findChildViewById(rootView, id);
            if (couponValue == null) {
                break missingId;
            }

            id = R.id.coupon_video_explanation;
            TextView couponVideoExplanation = ViewBindings.findChildViewById(rootView, id);
            if (couponVideoExplanation == null) {
                break missingId;
            }

            id = R.id.dashLine1;
            View dashLine1 = ViewBindings.findChildViewById(rootView, id);
            if (dashLine1 == null) {
                break missingId;
            }

            id = R.id.dashLine2;
            View dashLine2 = ViewBindings.findChildViewById(rootView, id);
            if (dashLine2 == null) {
                break missingId;
            }

            id = R.id.dashLine3;
            View dashLine3 = ViewBindings.findChildViewById(rootView, id);
            if (dashLine3 == null) {
                break missingId;
            }

            id = R.id.discountImageView;
            CouponBadgeImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
            if (discountImageView == null) {
                break missingId;
            }

            id = R.id.expireFL;
            FrameLayout expireFL = ViewBindings.findChildViewById(rootView, id);
            if (expireFL == null) {
                break missingId;
            }

            id = R.id.mobileOrder;
            TextView mobileOrder = ViewBindings.findChildViewById(rootView, id);
            if (mobileOrder == null) {
                break missingId;
            }

            id = R.id.orderAtStore;
            TextView orderAtStore = ViewBindings.findChildViewById(rootView, id);
            if (orderAtStore == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.priceOffLabel;
            TextView priceOffLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceOffLabel == null) {
                break missingId;
            }

            id = R.id.priceUnit;
            TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceUnit == null) {
                break missingId;
            }

            id = R.id.productImage;
            MMRCouponImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // Reached only after all 21 lookups returned views. The cast to CardView requires the
            // layout root to be a CardView.
            return new ItemMmrRewaredCouponDetailBinding((CardView) rootView, couponDisclaimer,
                    couponEndDate, couponEndDateEnglish, couponEnglishExpireLayout,
                    couponExpireLayout, couponPlayVideo, couponTagRv, couponValue,
                    couponVideoExplanation, dashLine1, dashLine2, dashLine3, discountImageView,
                    expireFL, mobileOrder, orderAtStore, priceLayout, priceOffLabel, priceUnit,
                    productImage, tvProductName);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // expands it to the package:type/entry form, such as one ending in id/couponValue.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. A caller gets either a fully populated instance or
        // this exception, whose message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

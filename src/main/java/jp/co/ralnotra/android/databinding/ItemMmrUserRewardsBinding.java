/*
 * Binds the seven child views of the item_mmr_user_rewards layout to typed fields. Its root is a
 * ConstraintLayout, and the CardView is one of the children, not the root. inflate always
 * delegates to bind, which checks each id in declared order and throws a NullPointerException
 * naming the first absent one. Otherwise bind passes every view to the private constructor, so an
 * instance exists only when all seven were found.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.CouponBadgeImageView;
import jp.co.ralnotra.android.view.mmr.widget.MMRCouponImageView;

public final class ItemMmrUserRewardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MMRCouponImageView couponImageView;

    /**
     * disableView is typed as plain View, so only View methods are available on it without a cast.
     * bind still requires it to exist.
     */
    @NonNull
    public final View disableView;

    @NonNull
    public final CouponBadgeImageView discountImageView;

    /**
     * A CardView nested under the ConstraintLayout root, so getRoot returns the outer container,
     * not this card.
     */
    @NonNull
    public final CardView itemCardLayout;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView tvRewardTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static ItemMmrUserRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMmrUserRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching, when requested, is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_mmr_user_rewards, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, and fed only by bind after every null check. The three TextView arguments share a
     * type, so their order must match the call in bind exactly.
     */
    private ItemMmrUserRewardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MMRCouponImageView couponImageView, @NonNull View disableView,
            @NonNull CouponBadgeImageView discountImageView, @NonNull CardView itemCardLayout,
            @NonNull TextView tvExpireDate, @NonNull TextView tvRewardTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.couponImageView = couponImageView;
        this.disableView = disableView;
        this.discountImageView = discountImageView;
        this.itemCardLayout = itemCardLayout;
        this.tvExpireDate = tvExpireDate;
        this.tvRewardTag = tvRewardTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMmrUserRewardsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // The first absent id in this order is the one reported. Example: if disableView and
            // tvTitle are both missing, the message names disableView only.
            id = R.id.couponImageView;
            MMRCouponImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
            if (couponImageView == null) {
                break missingId;
            }

            id = R.id.disableView;
            View disableView = ViewBindings.findChildViewById(rootView, id);
            if (disableView == null) {
                break missingId;
            }

            id = R.id.discountImageView;
            CouponBadgeImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
            if (discountImageView == null) {
                break missingId;
            }

            id = R.id.itemCardLayout;
            CardView itemCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemCardLayout == null) {
                break missingId;
            }

            id = R.id.tvExpireDate;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.tvRewardTag;
            TextView tvRewardTag = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardTag == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. The cast requires the layout root to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new ItemMmrUserRewardsBinding((ConstraintLayout) rootView, couponImageView,
                    disableView, discountImageView, itemCardLayout, tvExpireDate, tvRewardTag,
                    tvTitle);
        }
        // id still holds the failed lookup's id. getResourceName turns it into the
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

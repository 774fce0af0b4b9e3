/*
 * Holds typed references to the four image views of the coupon image layout, under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the resulting root to
 * bind, which finds each child by ID and builds the instance through the private constructor.
 * Callers can also call bind directly on a view that is already inflated. The fields are final, so
 * the references stay fixed for the life of the binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewMmrCouponImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivLogoBackground;
    @NonNull
    public final ImageView ivPlaceholder;
    @NonNull
    public final ImageView ivRewardImage;
    @NonNull
    public final ImageView ivRewardImageCenterCrop;

    /**
     * Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
     */
    @NonNull
    public static ViewMmrCouponImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMmrCouponImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, then adds the root by
        // hand below; the parent is still used to work out the root's layout params.
        View root = inflater.inflate(R.layout.view_mmr_coupon_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewMmrCouponImageBinding(@NonNull ConstraintLayout rootView2, @NonNull ImageView ivLogoBackground2, @NonNull ImageView ivPlaceholder2, @NonNull ImageView ivRewardImage2, @NonNull ImageView ivRewardImageCenterCrop2) {
        this.rootView = rootView2;
        this.ivLogoBackground = ivLogoBackground2;
        this.ivPlaceholder = ivPlaceholder2;
        this.ivRewardImage = ivRewardImage2;
        this.ivRewardImageCenterCrop = ivRewardImageCenterCrop2;
    }

    @NonNull
    public static ViewMmrCouponImageBinding bind(@NonNull View rootView2) {
        // i is set to each ID just before its lookup, so a null result leaves i on the first
        // missing view; e.g. if ivPlaceholder is absent, ivRewardImage is never searched and the
        // message names ivPlaceholder.
        int i = R.id.ivLogoBackground;
        ImageView ivLogoBackground2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivLogoBackground);
        if (ivLogoBackground2 != null) {
            i = R.id.ivPlaceholder;
            ImageView ivPlaceholder2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivPlaceholder);
            if (ivPlaceholder2 != null) {
                i = R.id.ivRewardImage;
                ImageView ivRewardImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivRewardImage);
                if (ivRewardImage2 != null) {
                    i = R.id.ivRewardImageCenterCrop;
                    ImageView ivRewardImageCenterCrop2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivRewardImageCenterCrop);
                    if (ivRewardImageCenterCrop2 != null) {
                        // The root is cast rather than looked up, so a root that is not a
                        // ConstraintLayout fails here with ClassCastException instead of the
                        // missing-view error.
                        return new ViewMmrCouponImageBinding((ConstraintLayout) rootView2, ivLogoBackground2, ivPlaceholder2, ivRewardImage2, ivRewardImageCenterCrop2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

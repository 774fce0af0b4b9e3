/*
 * Binds the layout_btn_coupon_mobile layout to typed fields. The inflate methods build the view
 * tree and hand it to bind. bind looks up the icon ImageView and the order TextView by id and
 * wraps them, together with the LinearLayout root, in an immutable binding. Callers then read the
 * public fields or call getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutBtnCouponMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView couponMobileIcon;

    @NonNull
    public final TextView couponMobileOrder;

    private LayoutBtnCouponMobileBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView couponMobileIcon, @NonNull TextView couponMobileOrder) {
        this.rootView = rootView;
        this.couponMobileIcon = couponMobileIcon;
        this.couponMobileOrder = couponMobileOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBtnCouponMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBtnCouponMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the parent only supplies layout
        // params. Adding the view is decided below, which means parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_btn_coupon_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBtnCouponMobileBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, each failed lookup breaks out while id still holds the id that
        // was not found. One throw path after the block can then name the missing view.
        missingId: {
            id = R.id.couponMobileIcon;
            ImageView couponMobileIcon = ViewBindings.findChildViewById(rootView, id);
            if (couponMobileIcon == null) {
                break missingId;
            }

            id = R.id.couponMobileOrder;
            TextView couponMobileOrder = ViewBindings.findChildViewById(rootView, id);
            if (couponMobileOrder == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutBtnCouponMobileBinding((LinearLayout) rootView, couponMobileIcon,
                    couponMobileOrder);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

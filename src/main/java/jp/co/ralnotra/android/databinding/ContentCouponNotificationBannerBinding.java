/*
 * Binds the coupon notification banner layout to typed fields. Either inflate overload inflates
 * the layout detached, optionally adds it to the parent, then hands the root to bind, which looks
 * up both child views by ID and builds the instance. A missing child makes bind throw
 * NullPointerException naming that ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NiceImageView;

public final class ContentCouponNotificationBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NiceImageView bannerImage;

    @NonNull
    public final View bannerTop;

    private ContentCouponNotificationBannerBinding(@NonNull LinearLayout rootView,
            @NonNull NiceImageView bannerImage, @NonNull View bannerTop) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerTop = bannerTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCouponNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCouponNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and added afterwards, so the inflated
        // root, not the parent, is what gets bound. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.content_coupon_notification_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCouponNotificationBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so breaking out of this block leaves it holding the first
        // ID that was not found.
        missingId: {
            id = R.id.banner_image;
            NiceImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_top;
            View bannerTop = ViewBindings.findChildViewById(rootView, id);
            if (bannerTop == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ContentCouponNotificationBannerBinding((LinearLayout) rootView, bannerImage,
                    bannerTop);
        }
        // Example: if banner_top is absent, id still holds R.id.banner_top and the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_coupon_qrcode layout, rooted in a ConstraintLayout, to eleven typed fields.
 * These are a plain View, two ImageViews, three TextViews, a Guideline, a FrameSurfaceView, an
 * AnimatingLayout, a TabLayout and a ViewPager2. The inflate overloads build the tree and pass its
 * root to bind, which resolves each child by id in declaration order. Only when all eleven are
 * found does bind call the private constructor; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public final class ActivityCouponQrcodeBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so the layout may place any view under this id and callers get only View
     * methods from the field.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView couponQrcodeHint;

    @NonNull
    public final TextView couponQrcodeHintSecondary;

    @NonNull
    public final ImageView hintImage;

    /**
     * A Guideline is a ConstraintLayout helper view, yet bind still requires it, so removing it
     * from the layout makes binding fail.
     */
    @NonNull
    public final Guideline line30percent;

    @NonNull
    public final FrameSurfaceView loadingImage;

    @NonNull
    public final AnimatingLayout loadingView;

    @NonNull
    public final TabLayout pageIndicator;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private so instances come only from bind, after each of the eleven views has been checked
     * for null.
     */
    private ActivityCouponQrcodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine, @NonNull ImageView closeButton,
            @NonNull TextView couponQrcodeHint, @NonNull TextView couponQrcodeHintSecondary,
            @NonNull ImageView hintImage, @NonNull Guideline line30percent,
            @NonNull FrameSurfaceView loadingImage, @NonNull AnimatingLayout loadingView,
            @NonNull TabLayout pageIndicator, @NonNull TextView title,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.closeButton = closeButton;
        this.couponQrcodeHint = couponQrcodeHint;
        this.couponQrcodeHintSecondary = couponQrcodeHintSecondary;
        this.hintImage = hintImage;
        this.line30percent = line30percent;
        this.loadingImage = loadingImage;
        this.loadingView = loadingView;
        this.pageIndicator = pageIndicator;
        this.title = title;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so no parent's layout parameters are applied
     * to the root.
     */
    @NonNull
    public static ActivityCouponQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the ConstraintLayout root itself rather than
        // the parent, which bind needs for its final cast; addView attaches it when requested.
        View root = inflater.inflate(R.layout.activity_coupon_qrcode, parent, false);
        // Attaching requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView. The
     * checks run in field order, so when several views are missing only the first is named.
     */
    @NonNull
    public static ActivityCouponQrcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves the failing id: if bottomLine through
            // hintImage are found but line30percent is not, id ends as R.id.line30percent and the
            // remaining five are never looked up.
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.couponQrcodeHint;
            TextView couponQrcodeHint = ViewBindings.findChildViewById(rootView, id);
            if (couponQrcodeHint == null) {
                break missingId;
            }

            id = R.id.couponQrcodeHintSecondary;
            TextView couponQrcodeHintSecondary = ViewBindings.findChildViewById(rootView, id);
            if (couponQrcodeHintSecondary == null) {
                break missingId;
            }

            id = R.id.hintImage;
            ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
            if (hintImage == null) {
                break missingId;
            }

            id = R.id.line30percent;
            Guideline line30percent = ViewBindings.findChildViewById(rootView, id);
            if (line30percent == null) {
                break missingId;
            }

            // This id is loading_image with an underscore, unlike the camelCase ids around it; the
            // field is the camelCase form, and the next lookup uses the separate id loadingView.
            id = R.id.loading_image;
            FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.loadingView;
            AnimatingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only after all eleven checks pass; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityCouponQrcodeBinding((ConstraintLayout) rootView, bottomLine,
                    closeButton, couponQrcodeHint, couponQrcodeHintSecondary, hintImage,
                    line30percent, loadingImage, loadingView, pageIndicator, title, viewPager2);
        }
        // getResourceName gives the id's package:type/entry name for the message and throws
        // Resources.NotFoundException if these resources do not contain the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning a binding with null fields; the message is the fixed prefix
        // plus the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

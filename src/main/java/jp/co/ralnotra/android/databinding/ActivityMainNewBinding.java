/*
 * Gives typed access to the views of the activity_main_new layout, so callers need no findViewById
 * calls of their own. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required view by id under that root and wraps the topBarLayout include in its own
 * LayoutToolbarBinding. It then either builds the holder or throws with the name of the first id
 * it could not find. Every field is final and set once, so a binding always reflects the view tree
 * it was bound to.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.TabTextView;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Instances exist only through bind, so holding one means every required view was present when it
 * was bound.
 */
public final class ActivityMainNewBinding implements ViewBinding {
    /**
     * This is the layout root, exposed through getRoot. bind casts it to FrameLayout, so a layout
     * whose root is any other type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView deliveringOrder;

    @NonNull
    public final AnimatingLayout loadingContainer;

    @NonNull
    public final FrameSurfaceView loadingImage;

    @NonNull
    public final FrameLayout mainFlContainer;

    @NonNull
    public final LinearLayout mainLlBottom;

    @NonNull
    public final TabTextView mainTabDelivery;

    @NonNull
    public final FrameLayout mainTabFl1;

    @NonNull
    public final RelativeLayout mainTabFl2;

    @NonNull
    public final FrameLayout mainTabFl3;

    @NonNull
    public final RelativeLayout mainTabFl4;

    @NonNull
    public final RelativeLayout mainTabFl5;

    @NonNull
    public final TabTextView mainTabTvCoupon;

    @NonNull
    public final TabTextView mainTabTvHome;

    @NonNull
    public final TabTextView mainTabTvMym;

    @NonNull
    public final TabTextView mainTabTvStore;

    @NonNull
    public final View maskTopView;

    /**
     * This is the same object as rootView. bind gets it by casting the root itself rather than
     * searching for an id.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * This holds a nested binding rather than a view, so children of the included toolbar layout
     * are reached through this field's own members.
     */
    @NonNull
    public final LayoutToolbarBinding topBarLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView tvCouponNumber;

    @NonNull
    public final TextView tvPendingOrder;

    /**
     * The constructor is private, so the only callers are the factory methods. It stores
     * references and does no checking, because bind has already rejected any null.
     */
    private ActivityMainNewBinding(@NonNull FrameLayout rootView, @NonNull TextView deliveringOrder,
            @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
            @NonNull FrameLayout mainFlContainer, @NonNull LinearLayout mainLlBottom,
            @NonNull TabTextView mainTabDelivery, @NonNull FrameLayout mainTabFl1,
            @NonNull RelativeLayout mainTabFl2, @NonNull FrameLayout mainTabFl3,
            @NonNull RelativeLayout mainTabFl4, @NonNull RelativeLayout mainTabFl5,
            @NonNull TabTextView mainTabTvCoupon, @NonNull TabTextView mainTabTvHome,
            @NonNull TabTextView mainTabTvMym, @NonNull TabTextView mainTabTvStore,
            @NonNull View maskTopView, @NonNull FrameLayout rootLayout,
            @NonNull LayoutToolbarBinding topBarLayout, @NonNull LinearLayout topLayout,
            @NonNull TextView tvCouponNumber, @NonNull TextView tvPendingOrder) {
        this.rootView = rootView;
        this.deliveringOrder = deliveringOrder;
        this.loadingContainer = loadingContainer;
        this.loadingImage = loadingImage;
        this.mainFlContainer = mainFlContainer;
        this.mainLlBottom = mainLlBottom;
        this.mainTabDelivery = mainTabDelivery;
        this.mainTabFl1 = mainTabFl1;
        this.mainTabFl2 = mainTabFl2;
        this.mainTabFl3 = mainTabFl3;
        this.mainTabFl4 = mainTabFl4;
        this.mainTabFl5 = mainTabFl5;
        this.mainTabTvCoupon = mainTabTvCoupon;
        this.mainTabTvHome = mainTabTvHome;
        this.mainTabTvMym = mainTabTvMym;
        this.mainTabTvStore = mainTabTvStore;
        this.maskTopView = maskTopView;
        this.rootLayout = rootLayout;
        this.topBarLayout = topBarLayout;
        this.topLayout = topLayout;
        this.tvCouponNumber = tvCouponNumber;
        this.tvPendingOrder = tvPendingOrder;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use frame methods
     * without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached. The
     * caller places it, for example with setContentView.
     */
    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build the root's layout
        // params from parent. Because the view is added separately, the returned view is the
        // layout root rather than parent, and that root is what bind must receive. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twenty id lookups in a fixed order and stops at the first absent view. If two views are
     * missing, only the earlier one in this order is reported until it is restored.
     */
    @NonNull
    public static ActivityMainNewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // Any break skips the return and leaves the block with id still holding the id of the
        // lookup that failed. For example, if mainTabFl3 is absent, id equals R.id.main_tab_fl_3
        // on exit, and the message names that entry.
        missingId: {
            id = R.id.deliveringOrder;
            // The generic return type is inferred from the variable. A view with this id but an
            // incompatible class throws ClassCastException here instead of producing the
            // missing-view message.
            TextView deliveringOrder = ViewBindings.findChildViewById(rootView, id);
            if (deliveringOrder == null) {
                break missingId;
            }

            id = R.id.loading_container;
            AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_image;
            FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.main_fl_container;
            FrameLayout mainFlContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainFlContainer == null) {
                break missingId;
            }

            id = R.id.main_ll_bottom;
            LinearLayout mainLlBottom = ViewBindings.findChildViewById(rootView, id);
            if (mainLlBottom == null) {
                break missingId;
            }

            id = R.id.mainTabDelivery;
            TabTextView mainTabDelivery = ViewBindings.findChildViewById(rootView, id);
            if (mainTabDelivery == null) {
                break missingId;
            }

            id = R.id.main_tab_fl_1;
            FrameLayout mainTabFl1 = ViewBindings.findChildViewById(rootView, id);
            if (mainTabFl1 == null) {
                break missingId;
            }

            id = R.id.main_tab_fl_2;
            RelativeLayout mainTabFl2 = ViewBindings.findChildViewById(rootView, id);
            if (mainTabFl2 == null) {
                break missingId;
            }

            id = R.id.main_tab_fl_3;
            FrameLayout mainTabFl3 = ViewBindings.findChildViewById(rootView, id);
            if (mainTabFl3 == null) {
                break missingId;
            }

            id = R.id.main_tab_fl_4;
            RelativeLayout mainTabFl4 = ViewBindings.findChildViewById(rootView, id);
            if (mainTabFl4 == null) {
                break missingId;
            }

            id = R.id.main_tab_fl_5;
            RelativeLayout mainTabFl5 = ViewBindings.findChildViewById(rootView, id);
            if (mainTabFl5 == null) {
                break missingId;
            }

            id = R.id.mainTabTvCoupon;
            TabTextView mainTabTvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTvCoupon == null) {
                break missingId;
            }

            id = R.id.mainTabTvHome;
            TabTextView mainTabTvHome = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTvHome == null) {
                break missingId;
            }

            id = R.id.mainTabTvMym;
            TabTextView mainTabTvMym = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTvMym == null) {
                break missingId;
            }

            id = R.id.mainTabTvStore;
            TabTextView mainTabTvStore = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTvStore == null) {
                break missingId;
            }

            id = R.id.maskTopView;
            View maskTopView = ViewBindings.findChildViewById(rootView, id);
            if (maskTopView == null) {
                break missingId;
            }

            // No lookup is needed here and id is not updated. A root that is not a FrameLayout
            // therefore fails with a ClassCastException, not a missing-view error.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include's root is found. Any exception
            // from LayoutToolbarBinding.bind therefore surfaces before topLayout and the later
            // views are looked up.
            LayoutToolbarBinding binding_topBarLayout = LayoutToolbarBinding.bind(topBarLayout);

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvCouponNumber;
            TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponNumber == null) {
                break missingId;
            }

            id = R.id.tvPendingOrder;
            TextView tvPendingOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingOrder == null) {
                break missingId;
            }

            // This return is reached only when every lookup succeeded. The cast repeats the
            // earlier one, so rootView and rootLayout end up holding the same object.
            return new ActivityMainNewBinding((FrameLayout) rootView, deliveringOrder,
                    loadingContainer, loadingImage, mainFlContainer, mainLlBottom, mainTabDelivery,
                    mainTabFl1, mainTabFl2, mainTabFl3, mainTabFl4, mainTabFl5, mainTabTvCoupon,
                    mainTabTvHome, mainTabTvMym, mainTabTvStore, maskTopView, rootLayout,
                    binding_topBarLayout, topLayout, tvCouponNumber, tvPendingOrder);
        }
        // Converts the numeric id left by the failed lookup into its package:type/entry resource
        // name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

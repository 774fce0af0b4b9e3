/*
 * Holds the views of a layout with a ConstraintLayout root that shows a coupon image, a go-coupon
 * ImageButton, header and index images and several plain View anchors. Both inflate overloads
 * create the root and pass it to bind, which also accepts a root inflated elsewhere. Bind resolves
 * the eleven children by id in a fixed order before the private constructor runs, so any returned
 * instance has all twelve public fields non-null. The container field and getRoot refer to the one
 * root object.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout {@link jp.co.ralnotra.android.R.layout#content_rakuten_instant_win_reword_result}.
 */
public final class ContentRakutenInstantWinRewordResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. Only this public field gives direct access to it, because the
     * private rootView is reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final ConstraintLayout couponImageContainer;

    /**
     * Declared as plain View, so bind accepts any view class under this id and only checks that it
     * is present.
     */
    @NonNull
    public final View couponImageLeft;

    @NonNull
    public final View couponImageRight;

    /**
     * Typed ImageButton, so the layout must keep an ImageButton or subclass under goCouponButton
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageButton goCouponButton;

    @NonNull
    public final View goCouponContainerTop;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final View indexContainerTop;

    @NonNull
    public final ImageView indexImage;

    @NonNull
    public final ConstraintLayout infoContainer;

    private ContentRakutenInstantWinRewordResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView couponImage,
            @NonNull ConstraintLayout couponImageContainer, @NonNull View couponImageLeft,
            @NonNull View couponImageRight, @NonNull ImageButton goCouponButton,
            @NonNull View goCouponContainerTop, @NonNull ImageView headerImage,
            @NonNull ImageView imageView2, @NonNull View indexContainerTop,
            @NonNull ImageView indexImage, @NonNull ConstraintLayout infoContainer) {
        this.rootView = rootView;
        this.container = container;
        this.couponImage = couponImage;
        this.couponImageContainer = couponImageContainer;
        this.couponImageLeft = couponImageLeft;
        this.couponImageRight = couponImageRight;
        this.goCouponButton = goCouponButton;
        this.goCouponContainerTop = goCouponContainerTop;
        this.headerImage = headerImage;
        this.imageView2 = imageView2;
        this.indexContainerTop = indexContainerTop;
        this.indexImage = indexImage;
        this.infoContainer = infoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRakutenInstantWinRewordResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRakutenInstantWinRewordResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs. When
        // attachToParent is true the view is added by hand, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_rakuten_instant_win_reword_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRakutenInstantWinRewordResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Cast first, so a root of any other type raises ClassCastException before the child
            // lookups start.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.couponImage;
            // Each step assigns id before searching, so at any break id names the view that was
            // not found. For example, if goCouponButton is absent, the four views before it were
            // found and the message names goCouponButton.
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.couponImageContainer;
            ConstraintLayout couponImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponImageContainer == null) {
                break missingId;
            }

            id = R.id.couponImageLeft;
            View couponImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (couponImageLeft == null) {
                break missingId;
            }

            id = R.id.couponImageRight;
            View couponImageRight = ViewBindings.findChildViewById(rootView, id);
            if (couponImageRight == null) {
                break missingId;
            }

            id = R.id.goCouponButton;
            ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
            if (goCouponButton == null) {
                break missingId;
            }

            id = R.id.goCouponContainerTop;
            View goCouponContainerTop = ViewBindings.findChildViewById(rootView, id);
            if (goCouponContainerTop == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.indexContainerTop;
            View indexContainerTop = ViewBindings.findChildViewById(rootView, id);
            if (indexContainerTop == null) {
                break missingId;
            }

            id = R.id.indexImage;
            ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
            if (indexImage == null) {
                break missingId;
            }

            // Last check; reaching the return below means every one of the eleven lookups returned
            // a view.
            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Several share a type, so
            // swapping two same-typed views here would still compile but bind the wrong views.
            return new ContentRakutenInstantWinRewordResultBinding((ConstraintLayout) rootView,
                    container, couponImage, couponImageContainer, couponImageLeft, couponImageRight,
                    goCouponButton, goCouponContainerTop, headerImage, imageView2,
                    indexContainerTop, indexImage, infoContainer);
        }
        // getResourceName turns the int id into its package:id/name form, so the message shows a
        // readable name such as one ending in id/infoContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of a layout with a ConstraintLayout root made of three images, a go-coupon
 * ImageButton and seven Guideline markers. Both inflate overloads create the root and pass it to
 * bind, which may also be called on a root inflated elsewhere. Bind looks up the eleven children
 * in a fixed order and calls the private constructor only when each is found, so no public field
 * of a returned instance is null. container and getRoot give the same root view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout {@link jp.co.ralnotra.android.R.layout#content_sqexdq_instant_win_reword_result}.
 */
public final class ContentSqexdqInstantWinRewordResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView couponImage;

    /**
     * Guideline-typed fields require real Guideline views under these ids; any other view class
     * with the same id makes bind throw ClassCastException.
     */
    @NonNull
    public final Guideline couponImageBottom;

    @NonNull
    public final Guideline couponImageLeft;

    @NonNull
    public final Guideline couponImageTop;

    @NonNull
    public final ImageView descImage;

    @NonNull
    public final Guideline descImageTop;

    @NonNull
    public final ImageButton goCouponButton;

    /**
     * The field is camel-cased, but the layout id is guideline_left. That is the name bind looks
     * up and the one an error message would report.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final Guideline headerImageTop;

    private ContentSqexdqInstantWinRewordResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView couponImage,
            @NonNull Guideline couponImageBottom, @NonNull Guideline couponImageLeft,
            @NonNull Guideline couponImageTop, @NonNull ImageView descImage,
            @NonNull Guideline descImageTop, @NonNull ImageButton goCouponButton,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull ImageView headerImage, @NonNull Guideline headerImageTop) {
        this.rootView = rootView;
        this.container = container;
        this.couponImage = couponImage;
        this.couponImageBottom = couponImageBottom;
        this.couponImageLeft = couponImageLeft;
        this.couponImageTop = couponImageTop;
        this.descImage = descImage;
        this.descImageTop = descImageTop;
        this.goCouponButton = goCouponButton;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.headerImage = headerImage;
        this.headerImageTop = headerImageTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSqexdqInstantWinRewordResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSqexdqInstantWinRewordResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root for bind rather than the
        // parent. Attaching is done by addView, which throws NullPointerException when
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.content_sqexdq_instant_win_reword_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSqexdqInstantWinRewordResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Cast first, so a root of another type raises ClassCastException before any child is
            // checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.couponImage;
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            // A Guideline is looked up like any child view, so a layout that drops one of these
            // markers fails here even if every image is present.
            id = R.id.couponImageBottom;
            Guideline couponImageBottom = ViewBindings.findChildViewById(rootView, id);
            if (couponImageBottom == null) {
                break missingId;
            }

            id = R.id.couponImageLeft;
            Guideline couponImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (couponImageLeft == null) {
                break missingId;
            }

            id = R.id.couponImageTop;
            Guideline couponImageTop = ViewBindings.findChildViewById(rootView, id);
            if (couponImageTop == null) {
                break missingId;
            }

            id = R.id.descImage;
            ImageView descImage = ViewBindings.findChildViewById(rootView, id);
            if (descImage == null) {
                break missingId;
            }

            id = R.id.descImageTop;
            Guideline descImageTop = ViewBindings.findChildViewById(rootView, id);
            if (descImageTop == null) {
                break missingId;
            }

            id = R.id.goCouponButton;
            ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
            if (goCouponButton == null) {
                break missingId;
            }

            // Looked up by the underscored id. With couponImageTop present but guideline_left
            // absent, the message ends with id/guideline_left, not guidelineLeft.
            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            // Last lookup; reaching the return means all eleven children resolved and each local
            // below is non-null.
            id = R.id.headerImageTop;
            Guideline headerImageTop = ViewBindings.findChildViewById(rootView, id);
            if (headerImageTop == null) {
                break missingId;
            }

            // Constructor arguments follow declaration order. The seven guidelines share one type,
            // so swapping two of them would compile yet bind the wrong markers.
            return new ContentSqexdqInstantWinRewordResultBinding((ConstraintLayout) rootView,
                    container, couponImage, couponImageBottom, couponImageLeft, couponImageTop,
                    descImage, descImageTop, goCouponButton, guidelineLeft, guidelineRight,
                    headerImage, headerImageTop);
        }
        // The int id becomes a name like package:id/headerImageTop, so the NullPointerException
        // message identifies the layout child rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

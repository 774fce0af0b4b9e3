/*
 * Binds the result screen layout: a ConstraintLayout root holding banner, coupon, info, bottom and
 * footer areas, four top guidelines, and the bannerButton, goCouponButton, facebookButton and
 * twitterButton image buttons. bind finds fifteen children by id, reuses the root itself as
 * baseContainer, and passes all sixteen views plus the root to the private constructor. Both
 * inflate overloads only inflate and delegate to bind, so every path either returns a fully filled
 * binding or throws an exception naming the first missing id.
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

// ViewBinding-generated binding class.
public final class FragmentPadInstantWinResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton bannerButton;

    @NonNull
    public final ConstraintLayout bannerContainer;

    /**
     * Same object as rootView: bind casts the root instead of looking it up, so changes made
     * through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout baseContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout couponContainer;

    @NonNull
    public final ImageView couponImage;

    @NonNull
    public final ImageButton facebookButton;

    /**
     * Typed as plain View, so bind accepts any view type that carries footerContainer.
     */
    @NonNull
    public final View footerContainer;

    @NonNull
    public final ImageButton goCouponButton;

    /**
     * Each of the four guidelines is looked up by its own id; none is computed from the containers
     * it is named after.
     */
    @NonNull
    public final Guideline guidelineBannerContainerTop;

    @NonNull
    public final Guideline guidelineConstraintLayoutTop;

    @NonNull
    public final Guideline guidelineCouponContainerTop;

    @NonNull
    public final Guideline guidelineInfoContainerTop;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ImageButton twitterButton;

    /**
     * Receives the root twice, as rootView and as baseContainer. Both come from casting the same
     * view in bind.
     */
    private FragmentPadInstantWinResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer,
            @NonNull ConstraintLayout baseContainer, @NonNull ConstraintLayout bottomContainer,
            @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout couponContainer,
            @NonNull ImageView couponImage, @NonNull ImageButton facebookButton,
            @NonNull View footerContainer, @NonNull ImageButton goCouponButton,
            @NonNull Guideline guidelineBannerContainerTop,
            @NonNull Guideline guidelineConstraintLayoutTop,
            @NonNull Guideline guidelineCouponContainerTop,
            @NonNull Guideline guidelineInfoContainerTop, @NonNull ConstraintLayout infoContainer,
            @NonNull ImageButton twitterButton) {
        this.rootView = rootView;
        this.bannerButton = bannerButton;
        this.bannerContainer = bannerContainer;
        this.baseContainer = baseContainer;
        this.bottomContainer = bottomContainer;
        this.constraintLayout = constraintLayout;
        this.couponContainer = couponContainer;
        this.couponImage = couponImage;
        this.facebookButton = facebookButton;
        this.footerContainer = footerContainer;
        this.goCouponButton = goCouponButton;
        this.guidelineBannerContainerTop = guidelineBannerContainerTop;
        this.guidelineConstraintLayoutTop = guidelineConstraintLayoutTop;
        this.guidelineCouponContainerTop = guidelineCouponContainerTop;
        this.guidelineInfoContainerTop = guidelineInfoContainerTop;
        this.infoContainer = infoContainer;
        this.twitterButton = twitterButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadInstantWinResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadInstantWinResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind gets the layout root, then adds it by hand.
        // This needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pad_instant_win_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadInstantWinResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its search, so a null result breaks out with id naming that
        // view. With several views missing, the first in this order is reported. Assigning a found
        // view to a narrower type throws ClassCastException if the view with that id has another
        // type.
        missingId: {
            id = R.id.bannerButton;
            ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerButton == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // baseContainer is not looked up: the root is this view. The cast runs after only two
            // lookups, so a root that is not a ConstraintLayout throws ClassCastException here,
            // unless bannerButton or bannerContainer is already missing. In that case the break
            // skips this line and the missing-view exception is thrown instead.
            ConstraintLayout baseContainer = (ConstraintLayout) rootView;

            id = R.id.bottomContainer;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.couponContainer;
            ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponContainer == null) {
                break missingId;
            }

            id = R.id.couponImage;
            ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
            if (couponImage == null) {
                break missingId;
            }

            id = R.id.facebookButton;
            ImageButton facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.footerContainer;
            View footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.goCouponButton;
            ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
            if (goCouponButton == null) {
                break missingId;
            }

            id = R.id.guidelineBannerContainerTop;
            Guideline guidelineBannerContainerTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBannerContainerTop == null) {
                break missingId;
            }

            id = R.id.guidelineConstraintLayoutTop;
            Guideline guidelineConstraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineConstraintLayoutTop == null) {
                break missingId;
            }

            id = R.id.guidelineCouponContainerTop;
            Guideline guidelineCouponContainerTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCouponContainerTop == null) {
                break missingId;
            }

            id = R.id.guidelineInfoContainerTop;
            Guideline guidelineInfoContainerTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineInfoContainerTop == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.twitterButton;
            ImageButton twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }

            // This is the second cast of the root. It cannot fail at this point, because the cast
            // for baseContainer has already succeeded on the same view.
            return new FragmentPadInstantWinResultBinding((ConstraintLayout) rootView, bannerButton,
                    bannerContainer, baseContainer, bottomContainer, constraintLayout, couponContainer,
                    couponImage, facebookButton, footerContainer, goCouponButton,
                    guidelineBannerContainerTop, guidelineConstraintLayoutTop,
                    guidelineCouponContainerTop, guidelineInfoContainerTop, infoContainer, twitterButton);
        }
        // Reached only by a break; getResourceName converts the numeric id into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

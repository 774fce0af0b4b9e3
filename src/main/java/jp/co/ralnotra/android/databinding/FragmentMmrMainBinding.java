/*
 * Collects the views of the fragment_mmr_main layout into one object whose final fields give
 * typed, direct access to each of them. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or hand an already inflated root straight to bind.
 * bind looks up every required id in a fixed order and stops at the first absent one, turning that
 * id into its resource name for a NullPointerException. Only when all lookups succeed does it call
 * the private constructor. The root must be a FrameLayout, since bind casts it to one, and getRoot
 * returns that same view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.MMRStartCommonView;
import jp.co.ralnotra.android.view.mmr.widget.MMRTitleView;
import jp.co.ralnotra.android.view.widget.LoadingView;

/**
 * Instances come only from bind, since the constructor is private. Each field is assigned once, so
 * a binding stays tied to the single view tree it was built from and must be rebuilt if that tree
 * is inflated again.
 */
public final class FragmentMmrMainBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, so the ViewBinding contract hands back the exact
     * view the binding was made from.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout availablePointsLayout;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ImageView bannerSizeReference;

    @NonNull
    public final FrameLayout bannerSizeReferenceLayout;

    @NonNull
    public final Button btnJoinTap;

    @NonNull
    public final RecyclerView collectionRv;

    @NonNull
    public final AppBarLayout expirePointAppBar;

    @NonNull
    public final LinearLayout expirePointLayout;

    @NonNull
    public final RecyclerView footLinkRv;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final LottieAnimationView introView;

    @NonNull
    public final ImageView ivMysteryBagPage;

    @NonNull
    public final ImageView ivPlaceholder;

    @NonNull
    public final ImageView ivPtLogo;

    @NonNull
    public final ImageView ivSingleBanner;

    @NonNull
    public final TextView labelAvailablePoints;

    @NonNull
    public final LinearLayout llAgreeBtnLayout;

    /**
     * The fully qualified type names the same LoadingView class imported above, so it matches the
     * constructor parameter and the local in bind.
     */
    @NonNull
    public final jp.co.ralnotra.android.view.widget.LoadingView loadingView;

    /**
     * Same CardView class as the import; the qualified spelling changes nothing about the type.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mysteryBagPageLayout;

    @NonNull
    public final ConstraintLayout notAgreedTipsLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final androidx.cardview.widget.CardView singleBannerCard;

    @NonNull
    public final MMRStartCommonView startCommonView;

    @NonNull
    public final TextView tvAvailablePoints;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvExpirePoint;

    @NonNull
    public final TextView tvExpirePointDate;

    @NonNull
    public final TextView tvExpirePointUnit;

    @NonNull
    public final TextView tvGachaEnPointLabel;

    @NonNull
    public final TextView tvGachaJpLabel;

    @NonNull
    public final TextView tvMysteryBagPoints;

    @NonNull
    public final TextView tvPointHistory;

    @NonNull
    public final RecyclerView userRewardsRv;

    @NonNull
    public final MMRTitleView userRewardsTitleView;

    @NonNull
    public final View viewBottomMargin;

    @NonNull
    public final View viewShadow;

    /**
     * Receives only views that bind has already found, in the exact order bind passes them. Many
     * neighbouring parameters share a type, such as the runs of TextView, so swapping two
     * arguments would still compile but wire views to the wrong fields.
     */
    private FragmentMmrMainBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout availablePointsLayout, @NonNull Banner banner,
            @NonNull ConstraintLayout bannerLayout, @NonNull ImageView bannerSizeReference,
            @NonNull FrameLayout bannerSizeReferenceLayout, @NonNull Button btnJoinTap,
            @NonNull RecyclerView collectionRv, @NonNull AppBarLayout expirePointAppBar,
            @NonNull LinearLayout expirePointLayout, @NonNull RecyclerView footLinkRv,
            @NonNull LinearLayout indicatorContainer, @NonNull LottieAnimationView introView,
            @NonNull ImageView ivMysteryBagPage, @NonNull ImageView ivPlaceholder,
            @NonNull ImageView ivPtLogo, @NonNull ImageView ivSingleBanner,
            @NonNull TextView labelAvailablePoints, @NonNull LinearLayout llAgreeBtnLayout,
            @NonNull LoadingView loadingView, @NonNull CardView mysteryBagPageLayout,
            @NonNull ConstraintLayout notAgreedTipsLayout, @NonNull NestedScrollView scrollView,
            @NonNull CardView singleBannerCard, @NonNull MMRStartCommonView startCommonView,
            @NonNull TextView tvAvailablePoints, @NonNull TextView tvDetails,
            @NonNull TextView tvExpirePoint, @NonNull TextView tvExpirePointDate,
            @NonNull TextView tvExpirePointUnit, @NonNull TextView tvGachaEnPointLabel,
            @NonNull TextView tvGachaJpLabel, @NonNull TextView tvMysteryBagPoints,
            @NonNull TextView tvPointHistory, @NonNull RecyclerView userRewardsRv,
            @NonNull MMRTitleView userRewardsTitleView, @NonNull View viewBottomMargin,
            @NonNull View viewShadow) {
        // References are stored as given; nothing here searches, checks or alters the views.
        this.rootView = rootView;
        this.availablePointsLayout = availablePointsLayout;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.bannerSizeReference = bannerSizeReference;
        this.bannerSizeReferenceLayout = bannerSizeReferenceLayout;
        this.btnJoinTap = btnJoinTap;
        this.collectionRv = collectionRv;
        this.expirePointAppBar = expirePointAppBar;
        this.expirePointLayout = expirePointLayout;
        this.footLinkRv = footLinkRv;
        this.indicatorContainer = indicatorContainer;
        this.introView = introView;
        this.ivMysteryBagPage = ivMysteryBagPage;
        this.ivPlaceholder = ivPlaceholder;
        this.ivPtLogo = ivPtLogo;
        this.ivSingleBanner = ivSingleBanner;
        this.labelAvailablePoints = labelAvailablePoints;
        this.llAgreeBtnLayout = llAgreeBtnLayout;
        this.loadingView = loadingView;
        this.mysteryBagPageLayout = mysteryBagPageLayout;
        this.notAgreedTipsLayout = notAgreedTipsLayout;
        this.scrollView = scrollView;
        this.singleBannerCard = singleBannerCard;
        this.startCommonView = startCommonView;
        this.tvAvailablePoints = tvAvailablePoints;
        this.tvDetails = tvDetails;
        this.tvExpirePoint = tvExpirePoint;
        this.tvExpirePointDate = tvExpirePointDate;
        this.tvExpirePointUnit = tvExpirePointUnit;
        this.tvGachaEnPointLabel = tvGachaEnPointLabel;
        this.tvGachaJpLabel = tvGachaJpLabel;
        this.tvMysteryBagPoints = tvMysteryBagPoints;
        this.tvPointHistory = tvPointHistory;
        this.userRewardsRv = userRewardsRv;
        this.userRewardsTitleView = userRewardsTitleView;
        this.viewBottomMargin = viewBottomMargin;
        this.viewShadow = viewShadow;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use frame-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout parameters from, so the root's
     * layout attributes from the XML are not applied.
     */
    @NonNull
    public static FragmentMmrMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets a parent supply layout parameters for the root while leaving the choice of attaching to
     * the caller. Both inflate overloads funnel into bind, so lookup rules and failures are the
     * same whichever is used.
     */
    @NonNull
    public static FragmentMmrMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root instead of parent, which
        // is the view bind must start from. When parent is non-null, it is still used to generate
        // the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_mmr_main, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly. The
        // view is attached before bind runs, so it is already in parent if a lookup then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that already holds this layout, such as one inflated elsewhere. Ids are
     * searched among rootView's descendants, and the first lookup that returns null ends the
     * method with an exception.
     */
    @NonNull
    public static FragmentMmrMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the error.
        int id;
        // The labeled block gives one exit for every failed lookup. Each break skips the remaining
        // lookups and the constructor call, landing on the error code below with id still set to
        // the lookup that failed.
        missingId: {
            id = R.id.availablePointsLayout;
            // findChildViewById is generic, so the type check happens on this assignment. A view
            // with the right id but another class throws ClassCastException here rather than
            // taking the missing-id path.
            ConstraintLayout availablePointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (availablePointsLayout == null) {
                break missingId;
            }

            // Worked case: if availablePointsLayout is found but banner is not, id holds
            // R.id.banner when the break runs. The message then names banner, and none of the
            // later ids are looked up.
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.bannerSizeReference;
            ImageView bannerSizeReference = ViewBindings.findChildViewById(rootView, id);
            if (bannerSizeReference == null) {
                break missingId;
            }

            id = R.id.bannerSizeReferenceLayout;
            FrameLayout bannerSizeReferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerSizeReferenceLayout == null) {
                break missingId;
            }

            id = R.id.btnJoinTap;
            Button btnJoinTap = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinTap == null) {
                break missingId;
            }

            id = R.id.collectionRv;
            RecyclerView collectionRv = ViewBindings.findChildViewById(rootView, id);
            if (collectionRv == null) {
                break missingId;
            }

            id = R.id.expirePointAppBar;
            AppBarLayout expirePointAppBar = ViewBindings.findChildViewById(rootView, id);
            if (expirePointAppBar == null) {
                break missingId;
            }

            id = R.id.expirePointLayout;
            LinearLayout expirePointLayout = ViewBindings.findChildViewById(rootView, id);
            if (expirePointLayout == null) {
                break missingId;
            }

            id = R.id.footLinkRv;
            RecyclerView footLinkRv = ViewBindings.findChildViewById(rootView, id);
            if (footLinkRv == null) {
                break missingId;
            }

            id = R.id.indicatorContainer;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            // introView is required like every other view here; there is no optional lookup, so
            // any inflated layout without it fails to bind.
            id = R.id.introView;
            LottieAnimationView introView = ViewBindings.findChildViewById(rootView, id);
            if (introView == null) {
                break missingId;
            }

            id = R.id.ivMysteryBagPage;
            ImageView ivMysteryBagPage = ViewBindings.findChildViewById(rootView, id);
            if (ivMysteryBagPage == null) {
                break missingId;
            }

            id = R.id.ivPlaceholder;
            ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholder == null) {
                break missingId;
            }

            id = R.id.ivPtLogo;
            ImageView ivPtLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPtLogo == null) {
                break missingId;
            }

            id = R.id.ivSingleBanner;
            ImageView ivSingleBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivSingleBanner == null) {
                break missingId;
            }

            id = R.id.labelAvailablePoints;
            TextView labelAvailablePoints = ViewBindings.findChildViewById(rootView, id);
            if (labelAvailablePoints == null) {
                break missingId;
            }

            id = R.id.llAgreeBtnLayout;
            LinearLayout llAgreeBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAgreeBtnLayout == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mysteryBagPageLayout;
            androidx.cardview.widget.CardView mysteryBagPageLayout = ViewBindings.findChildViewById(rootView, id);
            if (mysteryBagPageLayout == null) {
                break missingId;
            }

            id = R.id.notAgreedTipsLayout;
            ConstraintLayout notAgreedTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (notAgreedTipsLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.singleBannerCard;
            androidx.cardview.widget.CardView singleBannerCard = ViewBindings.findChildViewById(rootView, id);
            if (singleBannerCard == null) {
                break missingId;
            }

            // The same id name is looked up by the opt-in binding too, but each lookup searches
            // only the rootView it is given, so the two bindings never pick up each other's views.
            id = R.id.startCommonView;
            MMRStartCommonView startCommonView = ViewBindings.findChildViewById(rootView, id);
            if (startCommonView == null) {
                break missingId;
            }

            id = R.id.tvAvailablePoints;
            TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailablePoints == null) {
                break missingId;
            }

            id = R.id.tvDetails;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tvExpirePoint;
            TextView tvExpirePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirePoint == null) {
                break missingId;
            }

            id = R.id.tvExpirePointDate;
            TextView tvExpirePointDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirePointDate == null) {
                break missingId;
            }

            id = R.id.tvExpirePointUnit;
            TextView tvExpirePointUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirePointUnit == null) {
                break missingId;
            }

            id = R.id.tvGachaEnPointLabel;
            TextView tvGachaEnPointLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGachaEnPointLabel == null) {
                break missingId;
            }

            id = R.id.tvGachaJpLabel;
            TextView tvGachaJpLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGachaJpLabel == null) {
                break missingId;
            }

            id = R.id.tvMysteryBagPoints;
            TextView tvMysteryBagPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMysteryBagPoints == null) {
                break missingId;
            }

            id = R.id.tvPointHistory;
            TextView tvPointHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvPointHistory == null) {
                break missingId;
            }

            id = R.id.userRewardsRv;
            RecyclerView userRewardsRv = ViewBindings.findChildViewById(rootView, id);
            if (userRewardsRv == null) {
                break missingId;
            }

            id = R.id.userRewardsTitleView;
            MMRTitleView userRewardsTitleView = ViewBindings.findChildViewById(rootView, id);
            if (userRewardsTitleView == null) {
                break missingId;
            }

            id = R.id.viewBottomMargin;
            View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomMargin == null) {
                break missingId;
            }

            // Last lookup; getting past it means every required view was found.
            id = R.id.viewShadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all lookups succeed. A root of another type
            // therefore passes every lookup and then throws ClassCastException here instead of the
            // missing-view exception.
            return new FragmentMmrMainBinding((FrameLayout) rootView, availablePointsLayout, banner,
                    bannerLayout, bannerSizeReference, bannerSizeReferenceLayout, btnJoinTap,
                    collectionRv, expirePointAppBar, expirePointLayout, footLinkRv,
                    indicatorContainer, introView, ivMysteryBagPage, ivPlaceholder, ivPtLogo,
                    ivSingleBanner, labelAvailablePoints, llAgreeBtnLayout, loadingView,
                    mysteryBagPageLayout, notAgreedTipsLayout, scrollView, singleBannerCard,
                    startCommonView, tvAvailablePoints, tvDetails, tvExpirePoint, tvExpirePointDate,
                    tvExpirePointUnit, tvGachaEnPointLabel, tvGachaJpLabel, tvMysteryBagPoints,
                    tvPointHistory, userRewardsRv, userRewardsTitleView, viewBottomMargin,
                    viewShadow);
        }
        // getResourceName turns the numeric id into its full resource name, which carries the
        // package, type and entry, so the message shows the view by name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning a partial binding is what lets every
        // public field carry @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

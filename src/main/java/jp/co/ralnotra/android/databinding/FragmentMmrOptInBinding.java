/*
 * Gathers the views of the fragment_mmr_opt_in layout into final, typed fields for direct access.
 * Either inflate overload inflates the layout and passes its root to bind, and callers may also
 * call bind directly on a view they already have. bind checks each required id in order, stops at
 * the first missing one and throws a NullPointerException naming its resource. Otherwise it builds
 * the binding through the private constructor. The root must be a ConstraintLayout, the type bind
 * casts it to and getRoot returns.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.MMRStartCommonView;

/**
 * Only bind creates instances; every field is set once, so each binding belongs to one inflated
 * tree.
 */
public final class FragmentMmrOptInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView agreeCard;

    /**
     * BlurView comes from the imported blurview package and is found by id like the platform
     * views; the binding only stores it and does not configure it.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final Button btnGetStarted;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout learnMoreLayout;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final MMRStartCommonView startCommonView;

    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final TextView tvLearnMore;

    @NonNull
    public final TextView tvTerms;

    @NonNull
    public final TextView tvTermsTips;

    @NonNull
    public final TextView tvTips;

    /**
     * Arguments must arrive in bind's order. The runs of same-typed parameters, such as the four
     * TextViews at the end, would still compile if swapped but would fill the wrong fields.
     */
    private FragmentMmrOptInBinding(@NonNull ConstraintLayout rootView, @NonNull CardView agreeCard,
            @NonNull BlurView blurView, @NonNull Button btnGetStarted, @NonNull ImageView ivLogo,
            @NonNull LinearLayout learnMoreLayout, @NonNull NestedScrollView scrollContent,
            @NonNull MMRStartCommonView startCommonView, @NonNull LinearLayout termsLayout,
            @NonNull TextView tvLearnMore, @NonNull TextView tvTerms, @NonNull TextView tvTermsTips,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.agreeCard = agreeCard;
        this.blurView = blurView;
        this.btnGetStarted = btnGetStarted;
        this.ivLogo = ivLogo;
        this.learnMoreLayout = learnMoreLayout;
        this.scrollContent = scrollContent;
        this.startCommonView = startCommonView;
        this.termsLayout = termsLayout;
        this.tvLearnMore = tvLearnMore;
        this.tvTerms = tvTerms;
        this.tvTermsTips = tvTermsTips;
        this.tvTips = tvTips;
    }

    /**
     * Returns the ConstraintLayout root so callers need no cast from View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMmrOptInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMmrOptInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false passed here, the inflater returns the layout root rather than parent. When
        // parent is given, it only supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_mmr_opt_in, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it. The root
        // is attached before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMmrOptInBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this block with id still naming that view, skipping the
        // constructor. For example, if agreeCard and blurView are found but btnGetStarted is not,
        // the error names btnGetStarted and the remaining ids are never searched.
        missingId: {
            id = R.id.agreeCard;
            CardView agreeCard = ViewBindings.findChildViewById(rootView, id);
            if (agreeCard == null) {
                break missingId;
            }

            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnGetStarted;
            Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.learnMoreLayout;
            LinearLayout learnMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreLayout == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.startCommonView;
            MMRStartCommonView startCommonView = ViewBindings.findChildViewById(rootView, id);
            if (startCommonView == null) {
                break missingId;
            }

            id = R.id.termsLayout;
            LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
            if (termsLayout == null) {
                break missingId;
            }

            id = R.id.tvLearnMore;
            TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnMore == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.tvTermsTips;
            TextView tvTermsTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsTips == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all twelve lookups succeed, so a root of
            // another type throws ClassCastException here rather than the missing-view exception.
            return new FragmentMmrOptInBinding((ConstraintLayout) rootView, agreeCard, blurView,
                    btnGetStarted, ivLogo, learnMoreLayout, scrollContent, startCommonView,
                    termsLayout, tvLearnMore, tvTerms, tvTermsTips, tvTips);
        }
        // The numeric id is turned into its full resource name so the message is readable. An
        // exception is thrown instead of returning a partial binding, which is why every public
        // field can be @NonNull.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the terms screen layout and exposes its nine required child views, from the
 * agree button to the scrollable terms text, as final fields next to the ConstraintLayout root.
 * Both inflate overloads lead into bind, which finds each child by id under the root and only then
 * calls the private constructor. Every instance therefore holds non-null views from one inflated
 * tree, and a missing id makes bind throw rather than return a partial binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NewWrapTextView;

// ViewBinding-generated binding class.
public final class FragmentMonstInstantWinTutorialTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton agreeButton;

    /**
     * Typed as plain View, so bind accepts any view type that carries guideline_terms_bottom,
     * unlike the two Guideline fields below it.
     */
    @NonNull
    public final View guidelineTermsBottom;

    @NonNull
    public final Guideline guidelineTermsLeft;

    @NonNull
    public final Guideline guidelineTermsRight;

    @NonNull
    public final ScrollView layoutTerms;

    @NonNull
    public final ConstraintLayout layoutTermsBottom;

    @NonNull
    public final ImageView layoutTermsText;

    @NonNull
    public final ImageView layoutTermsTop;

    @NonNull
    public final NewWrapTextView termsText;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever
     * assigned null.
     */
    private FragmentMonstInstantWinTutorialTermsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton agreeButton, @NonNull View guidelineTermsBottom,
            @NonNull Guideline guidelineTermsLeft, @NonNull Guideline guidelineTermsRight,
            @NonNull ScrollView layoutTerms, @NonNull ConstraintLayout layoutTermsBottom,
            @NonNull ImageView layoutTermsText, @NonNull ImageView layoutTermsTop,
            @NonNull NewWrapTextView termsText) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.guidelineTermsBottom = guidelineTermsBottom;
        this.guidelineTermsLeft = guidelineTermsLeft;
        this.guidelineTermsRight = guidelineTermsRight;
        this.layoutTerms = layoutTerms;
        this.layoutTermsBottom = layoutTermsBottom;
        this.layoutTermsText = layoutTermsText;
        this.layoutTermsTop = layoutTermsTop;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonstInstantWinTutorialTermsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
        // LayoutParams; use the three-argument form when a parent exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonstInstantWinTutorialTermsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent,
        // and bind gets the right view. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_monst_instant_win_tutorial_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonstInstantWinTutorialTermsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its search, so a null result breaks out with id naming that
        // view. If several views are missing, the earliest in this order is reported, for example
        // agreeButton before termsText. Assigning a found view to a narrower type such as
        // ImageButton throws ClassCastException if the view with that id has another type.
        missingId: {
            id = R.id.agreeButton;
            ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.guideline_terms_bottom;
            View guidelineTermsBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTermsBottom == null) {
                break missingId;
            }

            id = R.id.guideline_terms_left;
            Guideline guidelineTermsLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTermsLeft == null) {
                break missingId;
            }

            id = R.id.guideline_terms_right;
            Guideline guidelineTermsRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTermsRight == null) {
                break missingId;
            }

            id = R.id.layout_terms;
            ScrollView layoutTerms = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerms == null) {
                break missingId;
            }

            id = R.id.layout_terms_bottom;
            ConstraintLayout layoutTermsBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermsBottom == null) {
                break missingId;
            }

            id = R.id.layout_terms_text;
            ImageView layoutTermsText = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermsText == null) {
                break missingId;
            }

            id = R.id.layout_terms_top;
            ImageView layoutTermsTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermsTop == null) {
                break missingId;
            }

            id = R.id.termsText;
            NewWrapTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, even after all nine lookups have succeeded.
            return new FragmentMonstInstantWinTutorialTermsBinding((ConstraintLayout) rootView,
                    agreeButton, guidelineTermsBottom, guidelineTermsLeft, guidelineTermsRight,
                    layoutTerms, layoutTermsBottom, layoutTermsText, layoutTermsTop, termsText);
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tutorial terms layout. It holds an agree button inside its own container, a scrollable
 * terms text view bounded by two Guideline views, and two Space views named as guidelines around
 * the button. inflate builds the tree and delegates to bind, which looks up nine required
 * descendants in a fixed order and returns a holder only when all are found. Unlike the other
 * content bindings in this package, content_container here is a child found by ID, not the root
 * itself, so getRoot and contentContainer are different views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NewWrapTextView;

public final class ContentCoffeestampInstantWinTutorialTermsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The agree button.
     */
    @NonNull
    public final ImageButton agreeButton;

    @NonNull
    public final ConstraintLayout agreeButtonContainer;

    /**
     * Looked up by ID below the root, so this is a distinct view from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Typed as Space even though the name says guideline. If the layout puts a view of another
     * class at this ID, the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Space guidelineAgreeButtonBottom;

    @NonNull
    public final Space guidelineAgreeButtonTop;

    @NonNull
    public final Guideline guidelineTermsScrollviewEnd;

    @NonNull
    public final Guideline guidelineTermsScrollviewStart;

    /**
     * The scroll view.
     */
    @NonNull
    public final ScrollView termsScrollview;

    /**
     * The text view to show terms.
     */
    @NonNull
    public final NewWrapTextView termsText;

    /**
     * Private so that instances come only from bind, which guarantees every argument is non-null.
     */
    private ContentCoffeestampInstantWinTutorialTermsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton agreeButton,
        @NonNull ConstraintLayout agreeButtonContainer,
        @NonNull ConstraintLayout contentContainer,
        @NonNull Space guidelineAgreeButtonBottom,
        @NonNull Space guidelineAgreeButtonTop,
        @NonNull Guideline guidelineTermsScrollviewEnd,
        @NonNull Guideline guidelineTermsScrollviewStart,
        @NonNull ScrollView termsScrollview,
        @NonNull NewWrapTextView termsText
    ) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.agreeButtonContainer = agreeButtonContainer;
        this.contentContainer = contentContainer;
        this.guidelineAgreeButtonBottom = guidelineAgreeButtonBottom;
        this.guidelineAgreeButtonTop = guidelineAgreeButtonTop;
        this.guidelineTermsScrollviewEnd = guidelineTermsScrollviewEnd;
        this.guidelineTermsScrollviewStart = guidelineTermsScrollviewStart;
        this.termsScrollview = termsScrollview;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCoffeestampInstantWinTutorialTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCoffeestampInstantWinTutorialTermsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false returns the layout root itself. The manual addView afterwards
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_coffeestamp_instant_win_tutorial_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCoffeestampInstantWinTutorialTermsBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order, and the first absent ID goes into the error message. For
        // example, a layout lacking both terms_scrollview and terms_text reports terms_scrollview,
        // because id was last set to that ID before the break.
        missingId: {
            id = R.id.agree_button;
            ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.agree_button_container;
            ConstraintLayout agreeButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (agreeButtonContainer == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.guideline_agree_button_bottom;
            Space guidelineAgreeButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineAgreeButtonBottom == null) {
                break missingId;
            }

            id = R.id.guideline_agree_button_top;
            Space guidelineAgreeButtonTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineAgreeButtonTop == null) {
                break missingId;
            }

            id = R.id.guideline_terms_scrollview_end;
            Guideline guidelineTermsScrollviewEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTermsScrollviewEnd == null) {
                break missingId;
            }

            id = R.id.guideline_terms_scrollview_start;
            Guideline guidelineTermsScrollviewStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTermsScrollviewStart == null) {
                break missingId;
            }

            id = R.id.terms_scrollview;
            ScrollView termsScrollview = ViewBindings.findChildViewById(rootView, id);
            if (termsScrollview == null) {
                break missingId;
            }

            id = R.id.terms_text;
            NewWrapTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // The root is cast only here, after all nine lookups, so a missing ID is reported
            // before a wrong root type would fail with ClassCastException.
            return new ContentCoffeestampInstantWinTutorialTermsBinding((ConstraintLayout) rootView,
                agreeButton, agreeButtonContainer, contentContainer, guidelineAgreeButtonBottom,
                guidelineAgreeButtonTop, guidelineTermsScrollviewEnd, guidelineTermsScrollviewStart,
                termsScrollview, termsText);
        }
        // Turns the numeric ID into its package:type/name resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

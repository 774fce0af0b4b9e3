/*
 * Binds a layout with a RelativeLayout root to nine typed descendant views, two of them custom
 * classes from the app's view.common package. inflate creates the tree from the layout resource
 * and always finishes through bind. bind resolves the ids one after another and stops at the first
 * absent one. It then throws a NullPointerException carrying that id's resource name, so a
 * returned binding always has every field set.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;
import jp.co.ralnotra.android.view.common.NewWrapTextView;

public final class FragmentRakutenInstantWinTutorialTermsBinding implements ViewBinding {
    /**
     * Exposed through getRoot, with the concrete RelativeLayout type rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton agreeButton;

    /**
     * Typed as the custom AdjustSizeConstraintLayout, so the view under this id must be that class
     * or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AdjustSizeConstraintLayout guidelineBottom;

    @NonNull
    public final Guideline guidelineButtonLeft;

    @NonNull
    public final Guideline guidelineButtonRight;

    /**
     * Declared as plain View, so any view class under this id binds.
     */
    @NonNull
    public final View guidelineFooter;

    @NonNull
    public final ImageView imageFooter;

    @NonNull
    public final ImageView imageTitle;

    @NonNull
    public final LinearLayout layoutTerms;

    @NonNull
    public final NewWrapTextView termsText;

    /**
     * Reached only from bind, after all nine lookups have returned non-null.
     */
    private FragmentRakutenInstantWinTutorialTermsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton agreeButton, @NonNull AdjustSizeConstraintLayout guidelineBottom,
            @NonNull Guideline guidelineButtonLeft, @NonNull Guideline guidelineButtonRight,
            @NonNull View guidelineFooter, @NonNull ImageView imageFooter,
            @NonNull ImageView imageTitle, @NonNull LinearLayout layoutTerms,
            @NonNull NewWrapTextView termsText) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.guidelineBottom = guidelineBottom;
        this.guidelineButtonLeft = guidelineButtonLeft;
        this.guidelineButtonRight = guidelineButtonRight;
        this.guidelineFooter = guidelineFooter;
        this.imageFooter = imageFooter;
        this.imageTitle = imageTitle;
        this.layoutTerms = layoutTerms;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRakutenInstantWinTutorialTermsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The returned root has no parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRakutenInstantWinTutorialTermsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root even
        // when a parent is given. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_tutorial_terms, parent,
                false);
        // Attaching is done by hand after inflation, and it needs a non-null parent, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRakutenInstantWinTutorialTermsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and each failure jumps past the return to the error
        // lines with id set to the missing id. For example, if agreeButton is found but
        // guidelineBottom is not, id is R.id.guidelineBottom, and the seven later lookups never
        // run.
        missingId: {
            id = R.id.agreeButton;
            // findChildViewById searches the views beneath rootView and returns null when no
            // descendant has the id.
            ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.guidelineBottom;
            AdjustSizeConstraintLayout guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_button_left;
            Guideline guidelineButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineButtonLeft == null) {
                break missingId;
            }

            id = R.id.guideline_button_right;
            Guideline guidelineButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineButtonRight == null) {
                break missingId;
            }

            id = R.id.guideline_footer;
            View guidelineFooter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFooter == null) {
                break missingId;
            }

            id = R.id.image_footer;
            ImageView imageFooter = ViewBindings.findChildViewById(rootView, id);
            if (imageFooter == null) {
                break missingId;
            }

            id = R.id.image_title;
            ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
            if (imageTitle == null) {
                break missingId;
            }

            id = R.id.layout_terms;
            LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
            if (layoutTerms == null) {
                break missingId;
            }

            id = R.id.termsText;
            // Last check. Reaching the constructor means all nine views were found.
            NewWrapTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a RelativeLayout, and any other root class
            // throws ClassCastException.
            return new FragmentRakutenInstantWinTutorialTermsBinding((RelativeLayout) rootView,
                    agreeButton, guidelineBottom, guidelineButtonLeft, guidelineButtonRight,
                    guidelineFooter, imageFooter, imageTitle, layoutTerms, termsText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

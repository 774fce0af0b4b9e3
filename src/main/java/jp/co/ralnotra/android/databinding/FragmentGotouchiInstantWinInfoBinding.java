/*
 * Gives typed access to the fragment_gotouchi_instant_win_info layout. Its root is a ScrollView.
 * Inside are agreeButton and termsButton image buttons, each flanked by left and right guidelines,
 * a footerTutorial container and two tutorial images. inflate builds the tree and calls bind. bind
 * finds eight children by ID and takes the scroll view from the root itself. It returns a complete
 * binding or throws naming the first missing ID.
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

public final class FragmentGotouchiInstantWinInfoBinding implements ViewBinding {
    /**
     * The same object as scrollView: bind fills both from the single root view.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton agreeButton;

    @NonNull
    public final Guideline agreeButtonLeft;

    @NonNull
    public final Guideline agreeButtonRight;

    /**
     * Found by ID like any leaf view; bind does not look at its children.
     */
    @NonNull
    public final ConstraintLayout footerTutorial;

    @NonNull
    public final ImageView imageTutorial1;

    @NonNull
    public final ImageView imageTutorial2;

    /**
     * Not looked up by ID. bind casts the root to produce it, so it always equals getRoot.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageButton termsButton;

    @NonNull
    public final Guideline termsButtonLeft;

    @NonNull
    public final Guideline termsButtonRight;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private FragmentGotouchiInstantWinInfoBinding(@NonNull ScrollView rootView, @NonNull ImageButton agreeButton,
            @NonNull Guideline agreeButtonLeft, @NonNull Guideline agreeButtonRight,
            @NonNull ConstraintLayout footerTutorial, @NonNull ImageView imageTutorial1,
            @NonNull ImageView imageTutorial2, @NonNull ScrollView scrollView, @NonNull ImageButton termsButton,
            @NonNull Guideline termsButtonLeft, @NonNull Guideline termsButtonRight) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.agreeButtonLeft = agreeButtonLeft;
        this.agreeButtonRight = agreeButtonRight;
        this.footerTutorial = footerTutorial;
        this.imageTutorial1 = imageTutorial1;
        this.imageTutorial2 = imageTutorial2;
        this.scrollView = scrollView;
        this.termsButton = termsButton;
        this.termsButtonLeft = termsButtonLeft;
        this.termsButtonRight = termsButtonRight;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGotouchiInstantWinInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the root receives no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGotouchiInstantWinInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that root is the ScrollView itself. If the inflater
        // attached it, it would return the parent instead. The parent still provides layout
        // parameters when present.
        View root = inflater.inflate(R.layout.fragment_gotouchi_instant_win_info, parent, false);
        // With attachToParent true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGotouchiInstantWinInfoBinding bind(@NonNull View rootView) {
        int id;
        // Before every lookup its ID goes into id, so a break leaves id pointing at the first view
        // not found. The error path below depends on that.
        missingId: {
            // Lookups run in the field order, so if agreeButton and termsButton are both missing,
            // agreeButton is the one reported.
            id = R.id.agreeButton;
            ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }

            id = R.id.agreeButtonLeft;
            Guideline agreeButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (agreeButtonLeft == null) {
                break missingId;
            }

            id = R.id.agreeButtonRight;
            Guideline agreeButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (agreeButtonRight == null) {
                break missingId;
            }

            id = R.id.footerTutorial;
            ConstraintLayout footerTutorial = ViewBindings.findChildViewById(rootView, id);
            if (footerTutorial == null) {
                break missingId;
            }

            id = R.id.imageTutorial1;
            ImageView imageTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (imageTutorial1 == null) {
                break missingId;
            }

            id = R.id.imageTutorial2;
            ImageView imageTutorial2 = ViewBindings.findChildViewById(rootView, id);
            if (imageTutorial2 == null) {
                break missingId;
            }

            // The scroll view is the root, so it is taken by a cast rather than an ID lookup. It
            // needs no ID and can never cause the missing-view error. A root that is not a
            // ScrollView throws ClassCastException here.
            ScrollView scrollView = (ScrollView) rootView;

            // Lookups resume after the cast. id still holds imageTutorial2 until this assignment,
            // which matters only if a later lookup fails.
            id = R.id.termsButton;
            ImageButton termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.termsButtonLeft;
            Guideline termsButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (termsButtonLeft == null) {
                break missingId;
            }

            id = R.id.termsButtonRight;
            Guideline termsButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (termsButtonRight == null) {
                break missingId;
            }

            // rootView and scrollView are passed as the same ScrollView instance.
            return new FragmentGotouchiInstantWinInfoBinding((ScrollView) rootView, agreeButton, agreeButtonLeft,
                    agreeButtonRight, footerTutorial, imageTutorial1, imageTutorial2, scrollView, termsButton,
                    termsButtonLeft, termsButtonRight);
        }
        // The thrown message names the absent view by full resource name, for example one ending
        // in id/termsButtonRight when only that guideline is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

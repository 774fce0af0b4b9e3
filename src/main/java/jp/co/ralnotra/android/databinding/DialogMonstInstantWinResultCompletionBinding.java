/*
 * Gives typed access to the dialog_monst_instant_win_result_completion layout: a banner area with
 * its button and title, a close image, a main container and a trailer image. The inflate overloads
 * build the tree and forward its root to bind. bind checks the children through nested null tests
 * in a fixed order, and the first failed lookup falls through to a single exception. The root is
 * kept twice, as the private rootView returned by getRoot and as the public container field.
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

public final class DialogMonstInstantWinResultCompletionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton bannerButton;
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final ImageView bannerTitle;
    /**
     * Declared as ImageView, so the lookup accepts any view with this id that is an ImageView or
     * one of its subclasses.
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * This refers to the root view itself, not a nested child.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final ImageView trailerImage;

    private DialogMonstInstantWinResultCompletionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer, @NonNull ImageView bannerTitle, @NonNull ImageView closeButton, @NonNull ConstraintLayout container, @NonNull ConstraintLayout mainContainer, @NonNull ImageView trailerImage) {
        this.rootView = rootView;
        this.bannerButton = bannerButton;
        this.bannerContainer = bannerContainer;
        this.bannerTitle = bannerTitle;
        this.closeButton = closeButton;
        this.container = container;
        this.mainContainer = mainContainer;
        this.trailerImage = trailerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMonstInstantWinResultCompletionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMonstInstantWinResultCompletionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The attach flag given to the inflater is always false. The parent only supplies layout
        // parameters, and the manual addView below requires a non-null viewGroup when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_monst_instant_win_result_completion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogMonstInstantWinResultCompletionBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup. When an inner check fails, control drops out
        // of every enclosing if with id still set to the view that was missing.
        int id = R.id.bannerButton;
        ImageButton bannerButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (bannerButton != null) {
            id = R.id.bannerContainer;
            ConstraintLayout bannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (bannerContainer != null) {
                id = R.id.bannerTitle;
                ImageView bannerTitle = (ImageView) ViewBindings.findChildViewById(view, id);
                if (bannerTitle != null) {
                    id = R.id.closeButton;
                    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (closeButton != null) {
                        // The root is cast directly because findChildViewById searches only the
                        // root's descendants, never the root itself. A root of another type fails
                        // here with ClassCastException.
                        ConstraintLayout container = (ConstraintLayout) view;
                        id = R.id.mainContainer;
                        ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (mainContainer != null) {
                            id = R.id.trailerImage;
                            ImageView trailerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (trailerImage != null) {
                                // This is reached only when all six lookups have returned non-null
                                // views. Every public field is therefore set to a real view.
                                return new DialogMonstInstantWinResultCompletionBinding((ConstraintLayout) view, bannerButton, bannerContainer, bannerTitle, closeButton, container, mainContainer, trailerImage);
                            }
                        }
                    }
                }
            }
        }
        // For example, if bannerButton is present but bannerContainer is absent, the second if
        // fails, id equals R.id.bannerContainer, and that full resource name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

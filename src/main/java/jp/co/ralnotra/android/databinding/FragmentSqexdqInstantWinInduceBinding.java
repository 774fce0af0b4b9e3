/*
 * Maps a layout with a ConstraintLayout root to six typed children: two Guidelines, two ImageViews
 * and two ImageButtons. Callers obtain an instance only through inflate or bind, and inflate
 * always ends in bind. bind runs six id lookups in a fixed order and constructs the binding only
 * when all succeed. Otherwise it throws a NullPointerException with the resource name of the first
 * id that was absent.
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

public final class FragmentSqexdqInstantWinInduceBinding implements ViewBinding {
    /**
     * The ConstraintLayout the six fields sit under, handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline fields are bound like any other view, so their ids must exist in the layout just
     * as the buttons' ids must.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageButton loginButton;

    @NonNull
    public final ImageButton registerButton;

    /**
     * Private so the only path to an instance is bind's full set of checks.
     */
    private FragmentSqexdqInstantWinInduceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull ImageView headerImage, @NonNull ImageView imageView,
            @NonNull ImageButton loginButton, @NonNull ImageButton registerButton) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.headerImage = headerImage;
        this.imageView = imageView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSqexdqInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the caller places the returned root into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSqexdqInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only for generating layout params. With attachToRoot false, inflate
        // returns the new root, which bind casts.
        View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_induce, parent, false);
        // This needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSqexdqInstantWinInduceBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out here with id set to the failing id. Later lookups are
        // skipped, so at most one missing id is reported even if several are absent.
        missingId: {
            id = R.id.guideline_left;
            // findChildViewById returns null when no descendant of rootView has this id, and that
            // null sends control to the throw.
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

            // If headerImage and imageView were both missing, only headerImage would be reported,
            // since its check runs first.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.loginButton;
            ImageButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.registerButton;
            ImageButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new FragmentSqexdqInstantWinInduceBinding((ConstraintLayout) rootView,
                    guidelineLeft, guidelineRight, headerImage, imageView, loginButton,
                    registerButton);
        }
        // getResourceName converts the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

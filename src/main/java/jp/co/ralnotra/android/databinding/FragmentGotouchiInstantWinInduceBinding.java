/*
 * Binds the fragment_gotouchi_instant_win_induce layout to typed fields. These are three Guideline
 * positions (left, right, top), a header image, a second image and a loginButton image button.
 * inflate produces the tree and hands its top view to bind. bind resolves the six children in a
 * set order, guidelines first. It returns the binding only when every one is present; otherwise it
 * throws with the resource name of the first absent ID.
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

public final class FragmentGotouchiInstantWinInduceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines draw nothing and only position other views in the ConstraintLayout. bind still
     * requires them, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView headerImageView;

    @NonNull
    public final ImageView imageView;

    /**
     * The layout must declare an ImageButton (or subclass) under loginButton. A plain ImageView
     * there fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final ImageButton loginButton;

    /**
     * Reached only from bind, so each argument is known to be non-null.
     */
    private FragmentGotouchiInstantWinInduceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
            @NonNull ImageView headerImageView, @NonNull ImageView imageView, @NonNull ImageButton loginButton) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.headerImageView = headerImageView;
        this.imageView = imageView;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGotouchiInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment. The caller is responsible for adding getRoot to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGotouchiInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. The parent, when given, only supplies layout parameters,
        // and attachment happens on the next lines so root stays the inflated layout itself.
        View root = inflater.inflate(R.layout.fragment_gotouchi_instant_win_induce, parent, false);
        // Attaching requires a non-null parent; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGotouchiInstantWinInduceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error path.
        // id still holds the ID that was being looked up.
        missingId: {
            // Guidelines are checked before the images and button. A layout missing both
            // guideline_left and loginButton therefore reports guideline_left.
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

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.headerImageView;
            ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
            if (headerImageView == null) {
                break missingId;
            }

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

            // The top view is cast to ConstraintLayout; a different root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentGotouchiInstantWinInduceBinding((ConstraintLayout) rootView, guidelineLeft,
                    guidelineRight, guidelineTop, headerImageView, imageView, loginButton);
        }
        // The message uses the full resource name of the ID left in id, for example one ending in
        // id/headerImageView when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

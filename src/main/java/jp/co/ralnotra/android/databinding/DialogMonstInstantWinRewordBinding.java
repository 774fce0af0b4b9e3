/*
 * Binds the dialog_monst_instant_win_reword layout's close image, title image and RecyclerView,
 * along with the root itself, to final fields. inflate creates the tree and calls bind. bind
 * resolves the three children by id in nested checks, and the first missing one is reported in a
 * NullPointerException. The root doubles as the public container.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogMonstInstantWinRewordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Only the view is bound here. Any adapter or layout manager is left for the caller to attach.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView titleImage;

    private DialogMonstInstantWinRewordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView, @NonNull ImageView titleImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMonstInstantWinRewordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMonstInstantWinRewordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. Attaching is done by hand
        // below, which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_monst_instant_win_reword, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogMonstInstantWinRewordBinding bind(@NonNull View view) {
        // Whichever id was assigned last before a failed check is the one named in the exception.
        int id = R.id.closeButton;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            // Taken from the root rather than by id, since findChildViewById does not match the
            // root view. A non-ConstraintLayout root causes a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.titleImage;
                ImageView titleImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (titleImage != null) {
                    return new DialogMonstInstantWinRewordBinding((ConstraintLayout) view, closeButton, container, recyclerView, titleImage);
                }
            }
        }
        // For example, if closeButton and recyclerView resolve but titleImage does not, id is
        // R.id.titleImage and its resource name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

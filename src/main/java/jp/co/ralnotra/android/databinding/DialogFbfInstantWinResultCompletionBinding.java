/*
 * Binds the instant-win result completion dialog layout to typed fields through the same
 * inflate-then-bind path. inflate always inflates detached, optionally adds the view to the
 * parent, and passes the root to bind. bind resolves three child views by ID, reuses the root
 * itself as container, and builds the instance. A missing child raises NullPointerException naming
 * its resource.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogFbfInstantWinResultCompletionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final ImageView mainImage;

    private DialogFbfInstantWinResultCompletionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout mainContainer, @NonNull ImageView mainImage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.mainContainer = mainContainer;
        this.mainImage = mainImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFbfInstantWinResultCompletionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFbfInstantWinResultCompletionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately keeps the inflated layout as the view that
        // is bound. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_fbf_instant_win_result_completion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFbfInstantWinResultCompletionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup, so a break leaves it at the ID that failed; that ID
        // is turned into a resource name after the block.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // container is not looked up. It is the root view itself, so it needs no null check
            // and refers to the same object as rootView.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.mainContainer;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            // Both casts assume the layout root is a ConstraintLayout. Because container and
            // rootView are the same view, getRoot() and container return the same object.
            return new DialogFbfInstantWinResultCompletionBinding((ConstraintLayout) rootView,
                    closeButton, container, mainContainer, mainImage);
        }
        // Example: if mainContainer is absent, id still holds R.id.mainContainer, mainImage is
        // never checked, and the message ends with mainContainer's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

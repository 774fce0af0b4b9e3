/*
 * Wraps the single-image content layout. inflate builds the view tree, and bind checks for the one
 * required child ImageView before returning a holder of the root and that view. A root that is not
 * a ConstraintLayout fails the cast in bind, and a missing image_view raises NullPointerException
 * naming the ID.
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

public final class ContentCoffeestampInstantWinImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ContentCoffeestampInstantWinImageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentCoffeestampInstantWinImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentCoffeestampInstantWinImageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false keeps the returned view as the inflated root. Attaching it by hand
        // afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.content_coffeestamp_instant_win_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentCoffeestampInstantWinImageBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: breaking out skips the return and falls through to the error, with id
        // still holding the ID that was not found.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ContentCoffeestampInstantWinImageBinding((ConstraintLayout) rootView,
                imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

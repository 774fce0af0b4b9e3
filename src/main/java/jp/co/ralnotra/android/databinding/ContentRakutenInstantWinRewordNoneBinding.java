/*
 * Holds the views of a layout with a ConstraintLayout root: three images, two plain View anchors,
 * an inner info container and the root itself. Either inflate overload creates the view and passes
 * it to bind, and bind can also wrap a root inflated elsewhere. Bind resolves the six children in
 * a fixed order and only then calls the private constructor. Every field of a returned instance is
 * therefore non-null, and container is the same object as the root.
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

/**
 * A view binding class for the layout {@link jp.co.ralnotra.android.R.layout#content_rakuten_instant_win_reword_none}.
 */
public final class ContentRakutenInstantWinRewordNoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public alias of the root; getRoot returns the same ConstraintLayout, so changes made through
     * either name affect one view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final View footerImageTop;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final View indexContainerTop;

    @NonNull
    public final ImageView indexImage;

    @NonNull
    public final ConstraintLayout infoContainer;

    private ContentRakutenInstantWinRewordNoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView footerImage,
            @NonNull View footerImageTop, @NonNull ImageView imageView2,
            @NonNull View indexContainerTop, @NonNull ImageView indexImage,
            @NonNull ConstraintLayout infoContainer) {
        this.rootView = rootView;
        this.container = container;
        this.footerImage = footerImage;
        this.footerImageTop = footerImageTop;
        this.imageView2 = imageView2;
        this.indexContainerTop = indexContainerTop;
        this.indexImage = indexImage;
        this.infoContainer = infoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRakutenInstantWinRewordNoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRakutenInstantWinRewordNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root for bind.
        // Attaching is then done by addView, which throws NullPointerException if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.content_rakuten_instant_win_reword_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRakutenInstantWinRewordNoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even if children are also missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.footerImage;
            // The found view is cast to the declared type on assignment, so a view with this id
            // but another class throws ClassCastException instead of reaching the break.
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.footerImageTop;
            View footerImageTop = ViewBindings.findChildViewById(rootView, id);
            if (footerImageTop == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.indexContainerTop;
            View indexContainerTop = ViewBindings.findChildViewById(rootView, id);
            if (indexContainerTop == null) {
                break missingId;
            }

            id = R.id.indexImage;
            ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
            if (indexImage == null) {
                break missingId;
            }

            // Lookups run in declaration order: with both imageView2 and infoContainer absent, the
            // block stops at imageView2 and only that name is reported.
            id = R.id.infoContainer;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            return new ContentRakutenInstantWinRewordNoneBinding((ConstraintLayout) rootView,
                    container, footerImage, footerImageTop, imageView2, indexContainerTop,
                    indexImage, infoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of a small layout with a ConstraintLayout root and three images: footer, header
 * and a second image. The inflate overloads create the root and hand it to bind, which checks the
 * three children in order and builds the instance only when all are found. container and getRoot
 * return the same root view.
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
 * A view binding class for the layout {@link jp.co.ralnotra.android.R.layout#content_sqexdq_instant_win_reword_none}.
 */
public final class ContentSqexdqInstantWinRewordNoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView imageView2;

    private ContentSqexdqInstantWinRewordNoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView footerImage,
            @NonNull ImageView headerImage, @NonNull ImageView imageView2) {
        this.rootView = rootView;
        this.container = container;
        this.footerImage = footerImage;
        this.headerImage = headerImage;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSqexdqInstantWinRewordNoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSqexdqInstantWinRewordNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects.
        // Attaching happens afterwards through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_sqexdq_instant_win_reword_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSqexdqInstantWinRewordNoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The root cast runs before the lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.footerImage;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            // With footerImage and headerImage found but imageView2 absent, id still holds
            // R.id.imageView2 at the break, and that name ends up in the message.
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // rootView and container are the same cast object passed twice, once for getRoot and
            // once for the public field.
            return new ContentSqexdqInstantWinRewordNoneBinding((ConstraintLayout) rootView,
                    container, footerImage, headerImage, imageView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds content_monst_instant_win_reword_none_top with the same view set and checks as
 * ContentMonstInstantWinRewordNoneBinding: a ConstraintLayout root, exposed again as container,
 * and three required ImageViews. inflate produces the tree and bind validates it, casting the root
 * and then searching for footerImage, imageView1 and imageView2 in turn. Only the layout resource
 * differs, so both bindings fail the same way when an ID is missing.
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

public final class ContentMonstInstantWinRewordNoneTopBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ルートのレイアウト自身
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Located by findChildViewById among the root's descendants, never the root itself.
     */
    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    private ContentMonstInstantWinRewordNoneTopBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container,
        @NonNull ImageView footerImage,
        @NonNull ImageView imageView1,
        @NonNull ImageView imageView2
    ) {
        this.rootView = rootView;
        this.container = container;
        this.footerImage = footerImage;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMonstInstantWinRewordNoneTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMonstInstantWinRewordNoneTopBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching keeps the return value as the layout root. With
        // attachToParent true, parent cannot be null because addView is called on it.
        View root = inflater.inflate(R.layout.content_monst_instant_win_reword_none_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMonstInstantWinRewordNoneTopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before the lookups, so a non-ConstraintLayout root fails with
            // ClassCastException before any missing ID is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.footerImage;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            // Last required view. If imageView2 alone is absent, id holds R.id.imageView2 when
            // control breaks to the error.
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            return new ContentMonstInstantWinRewordNoneTopBinding((ConstraintLayout) rootView,
                container, footerImage, imageView1, imageView2);
        }
        // getResourceName turns the integer ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of one inflated layout whose root is a ConstraintLayout: a banner ImageButton,
 * its container, a title ImageView and the root itself. Both inflate overloads end in bind, which
 * can also be called directly on a root inflated elsewhere. Bind looks up every child by id before
 * the private constructor runs, so a returned instance has no null fields. The container field and
 * getRoot hand back the same root object.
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

/**
 * A view binding class for the layout {@link jp.co.ralnotra.android.R.layout#content_rakuten_instant_win_reword_last}.
 */
public final class ContentRakutenInstantWinRewordLastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton bannerButton;

    @NonNull
    public final ConstraintLayout bannerButtonContainer;

    @NonNull
    public final ImageView bannerTitle;

    @NonNull
    public final ConstraintLayout container;

    private ContentRakutenInstantWinRewordLastBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerButtonContainer,
            @NonNull ImageView bannerTitle, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.bannerButton = bannerButton;
        this.bannerButtonContainer = bannerButtonContainer;
        this.bannerTitle = bannerTitle;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRakutenInstantWinRewordLastBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // root's layout_width and layout_height attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRakutenInstantWinRewordLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the call returns the layout root itself, which bind
        // needs, rather than the parent. When attachToParent is true the view is added by hand,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.content_rakuten_instant_win_reword_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRakutenInstantWinRewordLastBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.bannerButton;
            ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerButton == null) {
                break missingId;
            }

            id = R.id.bannerButtonContainer;
            ConstraintLayout bannerButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerButtonContainer == null) {
                break missingId;
            }

            id = R.id.bannerTitle;
            ImageView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            // The cast comes after the three lookups here, so a missing child is reported before a
            // root of the wrong type raises ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ContentRakutenInstantWinRewordLastBinding((ConstraintLayout) rootView,
                    bannerButton, bannerButtonContainer, bannerTitle, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout whose only bound view is its ConstraintLayout root, exposed both through getRoot
 * and through the container field. inflate creates the tree and hands it to bind. bind does no ID
 * lookups, so it never fails with a missing-view error.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class ContentMonstInstantWinRewordLastBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ルートのレイアウト自身
     */
    @NonNull
    public final ConstraintLayout container;

    private ContentMonstInstantWinRewordLastBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMonstInstantWinRewordLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMonstInstantWinRewordLastBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false the call returns the inflated root. Attaching it afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.content_monst_instant_win_reword_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMonstInstantWinRewordLastBinding bind(@NonNull View rootView) {
        // Explicit null check, since bind does no lookup that would otherwise fail on a null root;
        // the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root is not a ConstraintLayout. Otherwise container
        // and rootView are the same object.
        ConstraintLayout container = (ConstraintLayout) rootView;

        return new ContentMonstInstantWinRewordLastBinding((ConstraintLayout) rootView, container);
    }
}

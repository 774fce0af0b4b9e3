/*
 * Binds layout_section_error to typed fields. btnRetry, hintText, hintText2 and warnImage are
 * looked up as children, while errorState is never looked up because it is the root view itself.
 * inflate builds the tree and hands it to bind, which checks the four children in order, throws
 * for the first absent one, and otherwise constructs the object. getRoot and errorState therefore
 * return the same ConstraintLayout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutSectionErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnRetry;

    /**
     * Same object as rootView, so changing it, for example its visibility, changes the whole
     * layout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout errorState;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView hintText2;

    @NonNull
    public final ImageView warnImage;

    private LayoutSectionErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnRetry, @NonNull ConstraintLayout errorState,
            @NonNull TextView hintText, @NonNull TextView hintText2,
            @NonNull ImageView warnImage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.errorState = errorState;
        this.hintText = hintText;
        this.hintText2 = hintText2;
        this.warnImage = warnImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand, so the ConstraintLayout root is
     * returned rather than parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutSectionErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_section_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSectionErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnRetry;
            TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // The root view itself is the error state container.
            ConstraintLayout errorState = (ConstraintLayout) rootView;

            // By here the root has already been cast for errorState, so a root that is not a
            // ConstraintLayout throws ClassCastException before the remaining lookups. Otherwise
            // id is reset before each lookup, so the message names the view that is absent.
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.hintText2;
            TextView hintText2 = ViewBindings.findChildViewById(rootView, id);
            if (hintText2 == null) {
                break missingId;
            }

            id = R.id.warnImage;
            ImageView warnImage = ViewBindings.findChildViewById(rootView, id);
            if (warnImage == null) {
                break missingId;
            }

            // Passes rootView twice, once as the root and once as errorState, and only after all
            // four lookups have succeeded.
            return new LayoutSectionErrorBinding((ConstraintLayout) rootView, btnRetry, errorState,
                    hintText, hintText2, warnImage);
        }
        // Runs only after a break; getResourceName supplies the package:type/entry name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

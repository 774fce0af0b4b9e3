/*
 * Gives typed access to the views of the fragment_dpoint_set_success layout: a close image, a
 * second image, the openDPointApp button and a title. The inflate overloads build the view tree
 * and pass its top view to bind. bind finds the four children by ID and returns a binding whose
 * fields stay fixed, or throws if any child is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentDpointSetSuccessBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button openDPointApp;

    @NonNull
    public final TextView title;

    private FragmentDpointSetSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
            @NonNull ImageView image, @NonNull Button openDPointApp, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.image = image;
        this.openDPointApp = openDPointApp;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDpointSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDpointSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is still passed so the inflater can build
        // layout parameters for the root. Attaching by hand below keeps root as the layout's own
        // top view, not the parent that inflate would return if it attached.
        View root = inflater.inflate(R.layout.fragment_dpoint_set_success, parent, false);
        // With attachToParent true and a null parent, addView throws, so a caller that asks for
        // attachment must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDpointSetSuccessBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID of the first view not
        // found. The order of the checks decides which missing view is reported.
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.openDPointApp;
            Button openDPointApp = ViewBindings.findChildViewById(rootView, id);
            if (openDPointApp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout. Any other root type
            // throws ClassCastException rather than the missing-view error.
            return new FragmentDpointSetSuccessBinding((ConstraintLayout) rootView, closeBtn, image,
                    openDPointApp, title);
        }
        // getResourceName returns the package:type/entry form. For example, a layout that has
        // closeBtn but lacks image produces a message ending in id/image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds btnRetry, errorText and icWarn from layout_screen_content_error to typed fields. inflate
 * builds the view tree and passes it to bind, which looks the three up in that order. bind throws
 * for the first one missing and otherwise builds the object around the ConstraintLayout root that
 * getRoot returns.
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

public final class LayoutScreenContentErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView icWarn;

    /**
     * Private so that only bind creates instances, and only after every lookup has succeeded.
     */
    private LayoutScreenContentErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnRetry, @NonNull TextView errorText, @NonNull ImageView icWarn) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.errorText = errorText;
        this.icWarn = icWarn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScreenContentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate and adds the view to parent itself, so the returned
     * root is this layout's ConstraintLayout rather than parent. attachToParent set to true
     * requires a non-null parent.
     */
    @NonNull
    public static LayoutScreenContentErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_screen_content_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScreenContentErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If btnRetry and errorText exist but icWarn does not, id equals R.id.icWarn at the
            // break and the exception names icWarn.
            id = R.id.btnRetry;
            TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.icWarn;
            ImageView icWarn = ViewBindings.findChildViewById(rootView, id);
            if (icWarn == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutScreenContentErrorBinding((ConstraintLayout) rootView, btnRetry,
                    errorText, icWarn);
        }
        // Runs only after a break; getResourceName turns the id into a readable package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

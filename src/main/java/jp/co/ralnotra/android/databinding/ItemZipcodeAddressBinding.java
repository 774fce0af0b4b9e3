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

/**
 * Binds a zipcode-address list row to typed fields: a ConstraintLayout root, an address TextView,
 * a radio ImageView and a plain View named line. inflate builds R.layout.item_zipcode_address and
 * passes the result to bind. bind resolves each child by id and calls the private constructor only
 * after all three are found.
 */
public final class ItemZipcodeAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressName;

    @NonNull
    public final ImageView ivRadio;

    @NonNull
    public final View line;

    private ItemZipcodeAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addressName, @NonNull ImageView ivRadio, @NonNull View line) {
        this.rootView = rootView;
        this.addressName = addressName;
        this.ivRadio = ivRadio;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZipcodeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZipcodeAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the row itself is returned. The parent, if given,
        // only provides layout params unless attaching is requested below.
        View root = inflater.inflate(R.layout.item_zipcode_address, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZipcodeAddressBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. A break leaves it at the first missing child, checked
        // in the order addressName, ivRadio, line.
        missingId: {
            id = R.id.addressName;
            TextView addressName = ViewBindings.findChildViewById(rootView, id);
            if (addressName == null) {
                break missingId;
            }

            id = R.id.ivRadio;
            ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.line;
            // Typed as View, so the layout can use any widget class for this id.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemZipcodeAddressBinding((ConstraintLayout) rootView, addressName, ivRadio,
                    line);
        }
        // For example, if ivRadio is absent, id still holds R.id.ivRadio here, and its resource
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the support contact dialog layout and hands back typed references to its root
 * LinearLayout and its support_contact_apps container. Both inflate overloads funnel into bind,
 * which looks the child up and throws if it is absent, so every instance built here holds two
 * non-null views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout/dialog_support_contact.xml.
 */
public final class DialogSupportContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout supportContactApps;

    @NonNull
    public static DialogSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new root gets no parent layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportContactBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root rather than
        // the parent; when attachToParent is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_support_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogSupportContactBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout supportContactApps) {
        this.rootView = rootView;
        this.supportContactApps = supportContactApps;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportContactBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the throw,
        // with id holding the view that could not be found.
        missingId: {
            LinearLayout supportContactApps = ViewBindings.findChildViewById(rootView, R.id.support_contact_apps);
            if (supportContactApps == null) {
                id = R.id.support_contact_apps;
                break missingId;
            }

            return new DialogSupportContactBinding((LinearLayout) rootView, supportContactApps);
        }
        // getResourceName turns the numeric id into its package:type/name text, so the exception
        // names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

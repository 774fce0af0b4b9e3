/*
 * Binds the payment-status checking dialog layout to typed fields: a LinearLayout root with a
 * cancel TextView and a message TextView. inflate creates
 * R.layout.layout_checking_payment_status_dialog and delegates to bind. bind is the sole caller of
 * the private constructor and fails fast if either text view is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutCheckingPaymentStatusDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelPayment;

    @NonNull
    public final TextView dialogMessage;

    private LayoutCheckingPaymentStatusDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelPayment, @NonNull TextView dialogMessage) {
        this.rootView = rootView;
        this.cancelPayment = cancelPayment;
        this.dialogMessage = dialogMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckingPaymentStatusDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckingPaymentStatusDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned View is the dialog content root. Attaching, if
        // any, happens explicitly below.
        View root = inflater.inflate(R.layout.layout_checking_payment_status_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckingPaymentStatusDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id on the first missing view:
        // cancelPayment is checked before dialogMessage.
        missingId: {
            id = R.id.cancelPayment;
            TextView cancelPayment = ViewBindings.findChildViewById(rootView, id);
            if (cancelPayment == null) {
                break missingId;
            }

            id = R.id.dialogMessage;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutCheckingPaymentStatusDialogBinding((LinearLayout) rootView,
                    cancelPayment, dialogMessage);
        }
        // Names the missing view by resource name in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the layout_mds_edt_confirm_dialog layout: a LinearLayout
 * root with ten TextView children and one ImageView child. Both inflate overloads end in bind, and
 * callers with an already inflated root can call bind directly. bind looks up every child before
 * it constructs anything, so an instance exists only when all eleven views were found. A missing
 * view instead stops construction with a NullPointerException that names its id. The fields are
 * final, so an instance keeps the same views for its whole life.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutMdsEdtConfirmDialogBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout to match the cast bind applies to its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and set only from the private constructor, which bind calls
     * after checking each lookup, so none of them is null on a built instance.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView estimatedDeliveryTime;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView payInCashHint;

    @NonNull
    public final TextView pilotStoreNote;

    @NonNull
    public final TextView todayOrTomorrow;

    @NonNull
    public final ImageView uberEatsIcon;

    @NonNull
    public final TextView uberEatsMessage;

    @NonNull
    public final TextView uberEatsTimeChangeHint;

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a parent and
     * stays detached until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static LayoutMdsEdtConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMdsEdtConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can resolve the root's layout attributes
        // against it. false keeps the inflater returning the inflated root rather than the parent,
        // which bind needs as its argument.
        View root = inflater.inflate(R.layout.layout_mds_edt_confirm_dialog, parent, false);
        if (attachToParent) {
            // Attaching happens before bind. If a required child is missing, the root is already
            // in parent when bind throws. A true attachToParent with a null parent fails here with
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutMdsEdtConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
            @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull TextView estimatedDeliveryTime,
            @NonNull TextView okButton, @NonNull TextView payInCashHint, @NonNull TextView pilotStoreNote,
            @NonNull TextView todayOrTomorrow, @NonNull ImageView uberEatsIcon, @NonNull TextView uberEatsMessage,
            @NonNull TextView uberEatsTimeChangeHint) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.estimatedDeliveryTime = estimatedDeliveryTime;
        this.okButton = okButton;
        this.payInCashHint = payInCashHint;
        this.pilotStoreNote = pilotStoreNote;
        this.todayOrTomorrow = todayOrTomorrow;
        this.uberEatsIcon = uberEatsIcon;
        this.uberEatsMessage = uberEatsMessage;
        this.uberEatsTimeChangeHint = uberEatsTimeChangeHint;
    }

    @NonNull
    public static LayoutMdsEdtConfirmDialogBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. When a lookup returns null and breaks out of
        // missingId, id still holds the id that failed, and later lookups are skipped.
        int id;
        missingId: {
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.dialogMessage;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }
            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.estimatedDeliveryTime;
            TextView estimatedDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (estimatedDeliveryTime == null) {
                break missingId;
            }
            id = R.id.okButton;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.payInCashHint;
            TextView payInCashHint = ViewBindings.findChildViewById(rootView, id);
            if (payInCashHint == null) {
                break missingId;
            }
            id = R.id.pilotStoreNote;
            TextView pilotStoreNote = ViewBindings.findChildViewById(rootView, id);
            if (pilotStoreNote == null) {
                break missingId;
            }
            id = R.id.todayOrTomorrow;
            TextView todayOrTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (todayOrTomorrow == null) {
                break missingId;
            }
            id = R.id.uberEatsIcon;
            ImageView uberEatsIcon = ViewBindings.findChildViewById(rootView, id);
            if (uberEatsIcon == null) {
                break missingId;
            }
            id = R.id.uberEatsMessage;
            TextView uberEatsMessage = ViewBindings.findChildViewById(rootView, id);
            if (uberEatsMessage == null) {
                break missingId;
            }
            id = R.id.uberEatsTimeChangeHint;
            TextView uberEatsTimeChangeHint = ViewBindings.findChildViewById(rootView, id);
            if (uberEatsTimeChangeHint == null) {
                break missingId;
            }
            return new LayoutMdsEdtConfirmDialogBinding((LinearLayout) rootView, cancelButton, dialogMessage, dialogTitle, estimatedDeliveryTime, okButton, payInCashHint, pilotStoreNote, todayOrTomorrow, uberEatsIcon, uberEatsMessage, uberEatsTimeChangeHint);
        }
        // For example, if cancelButton is found but dialogMessage is not, id equals
        // R.id.dialogMessage, and the message ends with that id's full resource name in
        // package:id/dialogMessage form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_mds_late_night_no_store_dialog layout to a ConstraintLayout root plus six
 * TextView fields. Inflating through either overload creates the root and passes it to bind, which
 * finds each child by id before it builds the binding. If any child is absent, binding fails with
 * a NullPointerException naming it, so a successful result always holds all six views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutMdsLateNightNoStoreDialogBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts its argument to ConstraintLayout before
     * storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btConfirm;

    @NonNull
    public final TextView bullet1Dot;

    @NonNull
    public final TextView bullet1Text;

    @NonNull
    public final TextView bullet2Dot;

    @NonNull
    public final TextView bullet2Text;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static LayoutMdsLateNightNoStoreDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMdsLateNightNoStoreDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root for bind. Attaching, when asked for,
        // is done below through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_mds_late_night_no_store_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private LayoutMdsLateNightNoStoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btConfirm,
            @NonNull TextView bullet1Dot, @NonNull TextView bullet1Text, @NonNull TextView bullet2Dot,
            @NonNull TextView bullet2Text, @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.bullet1Dot = bullet1Dot;
        this.bullet1Text = bullet1Text;
        this.bullet2Dot = bullet2Dot;
        this.bullet2Text = bullet2Text;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    public static LayoutMdsLateNightNoStoreDialogBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break out of missingId it still identifies
        // the child that could not be found.
        int id;
        missingId: {
            id = R.id.btConfirm;
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }
            id = R.id.bullet1Dot;
            TextView bullet1Dot = ViewBindings.findChildViewById(rootView, id);
            if (bullet1Dot == null) {
                break missingId;
            }
            id = R.id.bullet1Text;
            TextView bullet1Text = ViewBindings.findChildViewById(rootView, id);
            if (bullet1Text == null) {
                break missingId;
            }
            id = R.id.bullet2Dot;
            TextView bullet2Dot = ViewBindings.findChildViewById(rootView, id);
            if (bullet2Dot == null) {
                break missingId;
            }
            id = R.id.bullet2Text;
            TextView bullet2Text = ViewBindings.findChildViewById(rootView, id);
            if (bullet2Text == null) {
                break missingId;
            }
            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded. The cast requires the layout root to be
            // a ConstraintLayout.
            return new LayoutMdsLateNightNoStoreDialogBinding((ConstraintLayout) rootView, btConfirm,
                    bullet1Dot, bullet1Text, bullet2Dot, bullet2Text, dialogTitle);
        }
        // For example, a root without dialogTitle passes the first five lookups and fails on the
        // last, so id is R.id.dialogTitle and the message names package:id/dialogTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the layout_mds_late_night_cart_validation_dialog layout onto typed fields: a
 * ConstraintLayout root, five TextViews and two ImageViews. The inflate overloads create the root
 * and then call bind, and bind can also wrap a root inflated elsewhere. bind checks every child in
 * a fixed order and builds the instance only when all seven exist. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id.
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

public final class LayoutMdsLateNightCartValidationDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot. A root that is not a ConstraintLayout fails at the cast in bind
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btConfirm;

    /**
     * The two icon fields are ImageViews while the other children are TextViews. Each lookup's
     * declared type must match its view in the layout, or the assignment from findChildViewById
     * fails with a ClassCastException.
     */
    @NonNull
    public final ImageView bullet1Icon;
    @NonNull
    public final TextView bullet1Text;

    @NonNull
    public final ImageView bullet2Icon;

    @NonNull
    public final TextView bullet2Text;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public static LayoutMdsLateNightCartValidationDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed only when attachToParent is true. In that case the root is added
     * to it after inflating.
     */
    @NonNull
    public static LayoutMdsLateNightCartValidationDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false, so the result is the new root and not the parent. The parent
        // is still used to create the root's layout parameters.
        View root = inflater.inflate(R.layout.layout_mds_late_night_cart_validation_dialog, parent, false);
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

    private LayoutMdsLateNightCartValidationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btConfirm, @NonNull ImageView bullet1Icon, @NonNull TextView bullet1Text,
            @NonNull ImageView bullet2Icon, @NonNull TextView bullet2Text, @NonNull TextView dialogMessage,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.bullet1Icon = bullet1Icon;
        this.bullet1Text = bullet1Text;
        this.bullet2Icon = bullet2Icon;
        this.bullet2Text = bullet2Text;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    public static LayoutMdsLateNightCartValidationDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup. When a lookup returns null, the break leaves this holding the
        // unresolved id for the message.
        int id;
        missingId: {
            id = R.id.btConfirm;
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }
            id = R.id.bullet1Icon;
            ImageView bullet1Icon = ViewBindings.findChildViewById(rootView, id);
            if (bullet1Icon == null) {
                break missingId;
            }
            id = R.id.bullet1Text;
            TextView bullet1Text = ViewBindings.findChildViewById(rootView, id);
            if (bullet1Text == null) {
                break missingId;
            }
            id = R.id.bullet2Icon;
            ImageView bullet2Icon = ViewBindings.findChildViewById(rootView, id);
            if (bullet2Icon == null) {
                break missingId;
            }
            id = R.id.bullet2Text;
            TextView bullet2Text = ViewBindings.findChildViewById(rootView, id);
            if (bullet2Text == null) {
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
            // Every argument here has already passed its null check, so all seven fields are
            // non-null.
            return new LayoutMdsLateNightCartValidationDialogBinding((ConstraintLayout) rootView,
                    btConfirm, bullet1Icon, bullet1Text, bullet2Icon, bullet2Text, dialogMessage,
                    dialogTitle);
        }
        // If only dialogMessage is missing, the first five lookups succeed and id ends as
        // R.id.dialogMessage. The message then names package:id/dialogMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the layout_mds_full3pr_start layout, a ConstraintLayout root holding eleven
 * TextViews and one ImageView, to typed final fields. The inflate overloads create the root from
 * the layout resource and then delegate to bind, which can also be called directly on an existing
 * root. bind finds each child by id in a fixed order and constructs the binding only when all
 * twelve are present. The first absent view ends the lookups and raises a NullPointerException
 * naming that view's resource.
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

public final class LayoutMdsFull3prStartBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. Typed as ConstraintLayout because bind casts its
     * argument to that class, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These fields are final and assigned once by the private constructor, and bind only calls the
     * constructor after every lookup succeeded. A built instance therefore never holds a null
     * view.
     */
    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btConfirm;

    @NonNull
    public final TextView btOrderWithCash;

    @NonNull
    public final ImageView dialogImage;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogMessage2;

    @NonNull
    public final TextView dialogMessage2Dot;

    @NonNull
    public final TextView dialogMessageDot;

    @NonNull
    public final TextView dialogMessageDotPart2;

    @NonNull
    public final TextView dialogMessagePart2;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView dialogWebLink;

    /**
     * Delegates with no parent and no attaching. The returned root carries no parent-derived
     * layout parameters, and the caller decides where to add it.
     */
    @NonNull
    public static LayoutMdsFull3prStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. With true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static LayoutMdsFull3prStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the new root itself. Passing
        // parent still lets it build layout parameters for the root from that parent.
        View root = inflater.inflate(R.layout.layout_mds_full3pr_start, parent, false);
        // The view is added before bind runs, so it stays attached even when bind then throws for
        // a missing child.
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

    private LayoutMdsFull3prStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
            @NonNull TextView btConfirm, @NonNull TextView btOrderWithCash, @NonNull ImageView dialogImage,
            @NonNull TextView dialogMessage, @NonNull TextView dialogMessage2, @NonNull TextView dialogMessage2Dot,
            @NonNull TextView dialogMessageDot, @NonNull TextView dialogMessageDotPart2,
            @NonNull TextView dialogMessagePart2, @NonNull TextView dialogTitle, @NonNull TextView dialogWebLink) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.btOrderWithCash = btOrderWithCash;
        this.dialogImage = dialogImage;
        this.dialogMessage = dialogMessage;
        this.dialogMessage2 = dialogMessage2;
        this.dialogMessage2Dot = dialogMessage2Dot;
        this.dialogMessageDot = dialogMessageDot;
        this.dialogMessageDotPart2 = dialogMessageDotPart2;
        this.dialogMessagePart2 = dialogMessagePart2;
        this.dialogTitle = dialogTitle;
        this.dialogWebLink = dialogWebLink;
    }

    @NonNull
    public static LayoutMdsFull3prStartBinding bind(@NonNull View rootView) {
        // Shared by all lookups and reassigned just before each one. On a failed lookup it keeps
        // the failing id for the message after the block.
        int id;
        // A labeled block gives the whole chain one exit. Any null lookup breaks out and skips the
        // remaining lookups and the return, landing on the throw.
        missingId: {
            id = R.id.btCancel;
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }
            id = R.id.btConfirm;
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }
            id = R.id.btOrderWithCash;
            TextView btOrderWithCash = ViewBindings.findChildViewById(rootView, id);
            if (btOrderWithCash == null) {
                break missingId;
            }
            id = R.id.dialogImage;
            ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogImage == null) {
                break missingId;
            }
            id = R.id.dialogMessage;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }
            id = R.id.dialogMessage2;
            TextView dialogMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage2 == null) {
                break missingId;
            }
            id = R.id.dialogMessage2Dot;
            TextView dialogMessage2Dot = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage2Dot == null) {
                break missingId;
            }
            id = R.id.dialogMessageDot;
            TextView dialogMessageDot = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessageDot == null) {
                break missingId;
            }
            id = R.id.dialogMessageDotPart2;
            TextView dialogMessageDotPart2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessageDotPart2 == null) {
                break missingId;
            }
            id = R.id.dialogMessagePart2;
            TextView dialogMessagePart2 = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessagePart2 == null) {
                break missingId;
            }
            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.dialogWebLink;
            TextView dialogWebLink = ViewBindings.findChildViewById(rootView, id);
            if (dialogWebLink == null) {
                break missingId;
            }
            // Reached only after all twelve lookups returned non-null views. The cast assumes the
            // layout root is a ConstraintLayout.
            return new LayoutMdsFull3prStartBinding((ConstraintLayout) rootView, btCancel, btConfirm, btOrderWithCash, dialogImage, dialogMessage, dialogMessage2, dialogMessage2Dot, dialogMessageDot, dialogMessageDotPart2, dialogMessagePart2, dialogTitle, dialogWebLink);
        }
        // Turns the numeric id into its full resource name. If btConfirm is absent, id holds
        // R.id.btConfirm, and the exception text ends with the name package:id/btConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

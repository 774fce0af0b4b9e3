/*
 * Gives typed access to a LinearLayout root with two required text children, a confirm control and
 * a message, of the payment-service dialog layout. inflate creates the view tree and passes it to
 * bind, which finds each child by id and throws a NullPointerException naming the first missing id
 * if either is absent.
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

public final class DialogPaymentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public static DialogPaymentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the root is added to it below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogPaymentServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.dialogMessage = dialogMessage;
  }

  @NonNull
  public static DialogPaymentServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; btConfirm
    // is checked first and is the one reported if both are missing.
    missingId: {
      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws here.
      return new DialogPaymentServiceBinding((LinearLayout) rootView, btConfirm, dialogMessage);
    }
    // The resource name, not the bare integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

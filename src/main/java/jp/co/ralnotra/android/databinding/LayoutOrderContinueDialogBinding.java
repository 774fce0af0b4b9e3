/*
 * Binds the order-continue dialog layout: a LinearLayout root with a cancel text, an image, a
 * message text and an ok text. inflate builds the tree, adds it to a parent only on request, and
 * passes the root to bind. bind looks up the four children by id and throws, naming the first one
 * missing.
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

public final class LayoutOrderContinueDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView okButton;

  private LayoutOrderContinueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView dialogImage,
      @NonNull TextView dialogMessage, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderContinueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added in the next step when
    // requested, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_order_continue_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderContinueDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves the id of the first missing view; the
      // checks run in the order cancel, image, message, ok.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise this cast throws.
      return new LayoutOrderContinueDialogBinding((LinearLayout) rootView, cancelButton,
          dialogImage, dialogMessage, okButton);
    }
    // Reached only after a break; converts the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

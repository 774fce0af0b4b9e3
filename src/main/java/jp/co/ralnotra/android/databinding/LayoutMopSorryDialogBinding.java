/*
 * Binds the sorry dialog layout, whose LinearLayout root holds an image, a title, a message and a
 * continue-order text view. Both inflate overloads end in bind, which resolves the four IDs in a
 * fixed order. Only when every ID is found does it build the instance through the private
 * constructor; otherwise it throws NullPointerException naming the first missing ID.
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

public final class LayoutMopSorryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvContinueOrder;

  private LayoutMopSorryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogImage, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView tvContinueOrder) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.tvContinueOrder = tvContinueOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMopSorryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMopSorryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. When
    // attachToParent is true, the view is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mop_sorry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMopSorryDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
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

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tvContinueOrder;
      TextView tvContinueOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueOrder == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new LayoutMopSorryDialogBinding((LinearLayout) rootView, dialogImage, dialogMessage,
          dialogTitle, tvContinueOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

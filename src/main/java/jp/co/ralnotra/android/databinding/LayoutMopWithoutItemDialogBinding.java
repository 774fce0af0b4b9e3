/*
 * Binds the without-item dialog layout: a LinearLayout root with an image, a title, a message and
 * a continue-order view, exposed as final fields. It matches LayoutMopSorryDialogBinding in IDs,
 * lookup order and failure handling, and differs only in the layout resource it inflates. Each
 * inflate path ends in bind, which either returns a complete binding or throws
 * NullPointerException for the first ID it cannot find.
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

public final class LayoutMopWithoutItemDialogBinding implements ViewBinding {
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

  private LayoutMopWithoutItemDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMopWithoutItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMopWithoutItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not parent. parent must
    // be non-null when attachToParent is true, since it is used to add the view.
    View root = inflater.inflate(R.layout.layout_mop_without_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMopWithoutItemDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return, leaving id set to the view that
    // was missing.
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

      return new LayoutMopWithoutItemDialogBinding((LinearLayout) rootView, dialogImage,
          dialogMessage, dialogTitle, tvContinueOrder);
    }
    // getResourceName gives the package:id/name form; for example, the name ends in id/dialogTitle
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

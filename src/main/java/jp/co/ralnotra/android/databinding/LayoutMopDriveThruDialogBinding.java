/*
 * Holds direct references to the six child views of the drive-through dialog layout, so callers
 * can reach them without repeated ID lookups. Both inflate overloads end in bind, which resolves
 * every ID in a fixed order and builds the one instance through the private constructor. The
 * fields are final, so a binding stays tied to the views found at bind time, and getRoot returns
 * the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutMopDriveThruDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivNoDrivethrough;

  @NonNull
  public final TextView tvContinueOrder;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument was found and is non-null.
   */
  private LayoutMopDriveThruDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull LinearLayout hintLayout, @NonNull ImageView imageView6,
      @NonNull ImageView ivNoDrivethrough, @NonNull TextView tvContinueOrder) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.hintLayout = hintLayout;
    this.imageView6 = imageView6;
    this.ivNoDrivethrough = ivNoDrivethrough;
    this.tvContinueOrder = tvContinueOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMopDriveThruDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMopDriveThruDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach it would return the parent instead
    // of the inflated root, and bind needs the root. The parent is still passed so the root gets
    // layout parameters from it. Attaching is then done by hand, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mop_drive_thru_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMopDriveThruDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a lookup fails and the labeled block is left, the
    // code below can name the exact view that was absent.
    int id;
    missingId: {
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

      id = R.id.hintLayout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_no_drivethrough;
      ImageView ivNoDrivethrough = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDrivethrough == null) {
        break missingId;
      }

      id = R.id.tvContinueOrder;
      TextView tvContinueOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueOrder == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMopDriveThruDialogBinding((ConstraintLayout) rootView, dialogMessage,
          dialogTitle, hintLayout, imageView6, ivNoDrivethrough, tvContinueOrder);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight views of a warning dialog layout rooted in a
 * ConstraintLayout: title, message and URL text, a top image, a checkbox inside its own row, an OK
 * text button and an inner topLayout. Callers reach it through inflate, which inflates the layout
 * and can add it to a parent, or through bind on an existing root. Either way, bind checks every
 * ID before the private constructor stores the views, so no public field is ever null.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NiceImageView;

public final class LayoutUber3prWarningNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * NiceImageView is a project view class, and the ID lookup is cast to it, so the layout must
   * declare that type under dialogTopImage.
   */
  @NonNull
  public final NiceImageView dialogTopImage;

  @NonNull
  public final TextView okButton;

  /**
   * A nested ConstraintLayout separate from rootView. Both have the same type but are found in
   * different ways: the root by the cast in bind and this one by its ID.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView urlText;

  private LayoutUber3prWarningNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout checkboxLayout,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull NiceImageView dialogTopImage, @NonNull TextView okButton,
      @NonNull ConstraintLayout topLayout, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.dialogTopImage = dialogTopImage;
    this.okButton = okButton;
    this.topLayout = topLayout;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUber3prWarningNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUber3prWarningNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, comes back for bind. Attaching
    // then happens here, which assumes a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_uber_3pr_warning_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUber3prWarningNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in the return below, once all eight views are found, or in a
    // break that leaves id at the first ID whose lookup returned null.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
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

      id = R.id.dialogTopImage;
      NiceImageView dialogTopImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopImage == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.urlText;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      return new LayoutUber3prWarningNewBinding((ConstraintLayout) rootView, checkbox, checkboxLayout,
          dialogMessage, dialogTitle, dialogTopImage, okButton, topLayout, urlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, for example
    // naming urlText if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

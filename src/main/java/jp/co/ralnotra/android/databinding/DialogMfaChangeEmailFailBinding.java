/*
 * Binds the dialog_mfa_change_email_fail layout (a LinearLayout root holding a confirm TextView
 * and a subtitle) to final fields. inflate builds the tree, and bind looks both views up by id,
 * throwing if either is missing.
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

/**
 * A view binding class for the layout/dialog_mfa_change_email_fail.xml.
 */
public final class DialogMfaChangeEmailFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView subtitle;

  private DialogMfaChangeEmailFailBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMfaChangeEmailFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMfaChangeEmailFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root; the manual addView
    // then needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mfa_change_email_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMfaChangeEmailFailBinding bind(@NonNull View rootView) {
    int id;
    // btConfirm is checked before subtitle, so when both are absent the exception names btConfirm.
    missingId: {
      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new DialogMfaChangeEmailFailBinding((LinearLayout) rootView, btConfirm, subtitle);
    }
    // Reached only through a break above; the id's resource name identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

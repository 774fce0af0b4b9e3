/*
 * Looks up the two labels and two edit fields of the dialog_http_auth layout and keeps them with
 * its percent-layout root. inflate builds the views, and bind checks each required id in turn. The
 * first id that is missing stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogHttpAuthBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView dauthPasstext;

  @NonNull
  public final TextView dauthUsertext;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText usernameEdit;

  private DialogHttpAuthBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView dauthPasstext, @NonNull TextView dauthUsertext,
      @NonNull EditText passwordEdit, @NonNull EditText usernameEdit) {
    this.rootView = rootView;
    this.dauthPasstext = dauthPasstext;
    this.dauthUsertext = dauthUsertext;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHttpAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHttpAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent's layout params
    // apply. The root is then added by hand only if asked.
    View root = inflater.inflate(R.layout.dialog_http_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHttpAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. On a break, id still holds the first view that was
    // missing.
    missingId: {
      id = R.id.dauth_passtext;
      TextView dauthPasstext = ViewBindings.findChildViewById(rootView, id);
      if (dauthPasstext == null) {
        break missingId;
      }

      id = R.id.dauth_usertext;
      TextView dauthUsertext = ViewBindings.findChildViewById(rootView, id);
      if (dauthUsertext == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.username_edit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a PercentRelativeLayout; another root type throws
      // ClassCastException here.
      return new DialogHttpAuthBinding((PercentRelativeLayout) rootView, dauthPasstext,
          dauthUsertext, passwordEdit, usernameEdit);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

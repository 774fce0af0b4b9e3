/*
 * Gives typed access to the two text views of the dialog_dt_pickup layout under a LinearLayout
 * root; inflation and binding follow one path, ending in bind, which fails when either view is
 * absent.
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

public final class DialogDtPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDtLink;

  @NonNull
  public final TextView tvDtOk;

  private DialogDtPickupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDtLink,
      @NonNull TextView tvDtOk) {
    this.rootView = rootView;
    this.tvDtLink = tvDtLink;
    this.tvDtOk = tvDtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDtPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDtPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back for bind; a true attachToParent then adds
    // it via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dt_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDtPickupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvDtLink is looked up before tvDtOk, and id always names the view currently being sought, so
    // a break reports that one.
    missingId: {
      id = R.id.tvDtLink;
      TextView tvDtLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDtLink == null) {
        break missingId;
      }

      id = R.id.tvDtOk;
      TextView tvDtOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDtOk == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind was given a root of another
      // type.
      return new DialogDtPickupBinding((LinearLayout) rootView, tvDtLink, tvDtOk);
    }
    // For a missing tvDtOk the message becomes the fixed prefix followed by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

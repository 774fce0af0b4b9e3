/*
 * Wraps the dialog_mds_open_gps layout, whose root is a LinearLayout holding four TextViews: two
 * buttons, a hint and a title. inflate builds the view tree and passes it on to bind, and bind can
 * also take a view that already exists. bind checks all four ids in turn and constructs the
 * binding only when every one resolves. If any is absent, it throws a NullPointerException that
 * names that id.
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

public final class DialogMdsOpenGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btRequestPermission;

  @NonNull
  public final TextView tvOpenGpsHint;

  @NonNull
  public final TextView tvOpenGpsTitle;

  private DialogMdsOpenGpsBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btRequestPermission, @NonNull TextView tvOpenGpsHint,
      @NonNull TextView tvOpenGpsTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRequestPermission = btRequestPermission;
    this.tvOpenGpsHint = tvOpenGpsHint;
    this.tvOpenGpsTitle = tvOpenGpsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMdsOpenGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMdsOpenGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching happens only through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mds_open_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMdsOpenGpsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Checked in the order of the fields; if btRequestPermission and tvOpenGpsTitle were both
      // missing, only btRequestPermission would appear in the message.
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btRequestPermission;
      TextView btRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btRequestPermission == null) {
        break missingId;
      }

      id = R.id.tvOpenGpsHint;
      TextView tvOpenGpsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGpsHint == null) {
        break missingId;
      }

      id = R.id.tvOpenGpsTitle;
      TextView tvOpenGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGpsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new DialogMdsOpenGpsBinding((LinearLayout) rootView, btCancel, btRequestPermission,
          tvOpenGpsHint, tvOpenGpsTitle);
    }
    // id is the value left by the last assignment before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

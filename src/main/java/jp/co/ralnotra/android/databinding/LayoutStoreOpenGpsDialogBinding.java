/*
 * Gives typed access to the two text buttons of the store GPS dialog layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind. Both paths end in bind, which looks up each child by ID and stops with an
 * exception if one is absent.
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

public final class LayoutStoreOpenGpsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btRequestPermission;

  private LayoutStoreOpenGpsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btRequestPermission) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRequestPermission = btRequestPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreOpenGpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreOpenGpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind gets the right view. Attaching then happens by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_store_open_gps_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreOpenGpsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID,
    // which becomes the resource name in the exception. The cast below throws ClassCastException
    // if the root is not a LinearLayout.
    missingId: {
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

      return new LayoutStoreOpenGpsDialogBinding((LinearLayout) rootView, btCancel,
          btRequestPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

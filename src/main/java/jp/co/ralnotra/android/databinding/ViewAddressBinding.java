/*
 * Wraps the views of the view_address layout: a LinearLayout root holding two ImageViews, two
 * TextViews, a plain View named bottomLine and a FragmentContainerView with id map. inflate builds
 * the layout and passes its root to bind. bind requires all six children; otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressCheck;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final ImageView locationIcon;

  /**
   * The binding references only the container view, not any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView map;

  private ViewAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView addressCheck,
      @NonNull TextView addressName, @NonNull View bottomLine, @NonNull TextView editAddress,
      @NonNull ImageView locationIcon, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.addressCheck = addressCheck;
    this.addressName = addressName;
    this.bottomLine = bottomLine;
    this.editAddress = editAddress;
    this.locationIcon = locationIcon;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // inflated layout itself rather than the parent. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addressCheck;
      ImageView addressCheck = ViewBindings.findChildViewById(rootView, id);
      if (addressCheck == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.editAddress;
      TextView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // map is the last lookup; if only it is missing, id holds R.id.map when the block exits.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the six children are stored as found.
      return new ViewAddressBinding((LinearLayout) rootView, addressCheck, addressName, bottomLine,
          editAddress, locationIcon, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

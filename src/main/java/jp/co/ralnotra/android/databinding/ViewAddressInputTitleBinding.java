/*
 * Binds the title row of an address input, with its title, required and optional labels, into one
 * object. The layout is inflated into the given parent, and that parent becomes the root returned
 * by getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewAddressInputTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optional;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView title;

  private ViewAddressInputTitleBinding(@NonNull View rootView, @NonNull TextView optional,
      @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.optional = optional;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressInputTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_address_input_title, parent);
    // The layout's views were added into parent, so bind searches parent's subtree for them,
    // alongside any children parent already had.
    return bind(parent);
  }

  @NonNull
  public static ViewAddressInputTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order optional, required, title and stop at the first miss.
    // getResourceName then turns the stored int ID into its resource name for the exception text,
    // so the failure names the view rather than a raw number.
    missingId: {
      id = R.id.optional;
      TextView optional = ViewBindings.findChildViewById(rootView, id);
      if (optional == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAddressInputTitleBinding(rootView, optional, required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

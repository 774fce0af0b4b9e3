/*
 * Binds an address input layout's edit field and error label into one object. The layout is
 * inflated straight into a caller-supplied parent, which then serves as the binding root. bind
 * finds each child by ID and throws if one is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewAddressInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorMsg;

  private ViewAddressInputBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView errorMsg) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorMsg = errorMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Two-argument inflate attaches the layout to parent, so a null parent is rejected up front
    // with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_address_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddressInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; with editText present but errorMsg absent, the message below names errorMsg.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      return new ViewAddressInputBinding(rootView, editText, errorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store-finder first-open dialog layout, a LinearLayout root with three required text
 * children: an OK text, a title and a subtitle. inflate builds the tree and passes it to bind.
 * bind finds each child by id in a fixed order and builds the holder only when all three are
 * present; otherwise it throws a NullPointerException naming the first id it could not resolve.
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

public final class DialogStoreFinderFirstOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static DialogStoreFinderFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreFinderFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout root; with attachToParent true
    // the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_store_finder_first_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogStoreFinderFirstOpenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOK, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOK = tvOK;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogStoreFinderFirstOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so after a break id names the missing view; tvOK is checked
    // first and wins when several are missing.
    missingId: {
      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws a ClassCastException.
      return new DialogStoreFinderFirstOpenBinding((LinearLayout) rootView, tvOK, tvSubTitle,
          tvTitle);
    }
    // Gives the exception the readable resource name of the failed id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

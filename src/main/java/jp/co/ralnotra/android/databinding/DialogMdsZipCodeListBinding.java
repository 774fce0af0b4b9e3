/*
 * Wraps the dialog_mds_zip_code_list layout: a ConstraintLayout root with two TextView buttons, a
 * MaxHeightRecyclerView, and the subtitle and title texts. Inflating through either overload leads
 * to bind, which may also be called by itself on a view that already exists. bind fetches all five
 * children and creates the binding only if none is missing. Otherwise it throws a
 * NullPointerException that carries the first missing id's name.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mds.MaxHeightRecyclerView;

public final class DialogMdsZipCodeListBinding implements ViewBinding {
  /**
   * Returned from getRoot as the same instance that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogMdsZipCodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btConfirm,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMdsZipCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Both parent and attach are omitted, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMdsZipCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it, so a parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mds_zip_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMdsZipCodeListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order matters only for the message: if recyclerView and title are both missing,
      // recyclerView is named.
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup result is typed as MaxHeightRecyclerView, so the view under this id has to be
      // that class.
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogMdsZipCodeListBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          recyclerView, subtitle, title);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

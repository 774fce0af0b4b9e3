/*
 * Binds the dialog_mds_delete_address layout: a ConstraintLayout root with two TextView buttons, a
 * FragmentContainerView, and the subtitle and title texts. Both inflate overloads funnel into
 * bind, and bind can also be used alone on a view that is already inflated. bind finds all five
 * children first and calls the private constructor only after every lookup succeeds, so no
 * instance ever holds a partial set. A missing child instead ends in a NullPointerException that
 * carries that view's resource name.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogMdsDeleteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogMdsDeleteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btConfirm,
      @NonNull FragmentContainerView mapFragment, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.mapFragment = mapFragment;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMdsDeleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result stands alone and the caller adds it to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMdsDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a parent, when given, only shapes the
    // layout params, and the addView that follows needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_mds_delete_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMdsDeleteAddressBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookup order decides the error text: with both subtitle and title missing, the exception
      // names subtitle.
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

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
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

      // Throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new DialogMdsDeleteAddressBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          mapFragment, subtitle, title);
    }
    // Only reached after a break, so id still holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

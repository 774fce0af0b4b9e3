/*
 * Wraps the store-confirmation dialog layout, a ConstraintLayout root with seven required
 * children: cancel and confirm texts, a title and subtitle, a distance text with its logo image,
 * and a fragment container for a map. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order and builds the holder only if all seven are present; the first
 * missing one is named in a thrown NullPointerException. The map container is only referenced; no
 * fragment is added here.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogStoreConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final ImageView ivDistanceLogo;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public static DialogStoreConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always sees the layout root; with attachToParent
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_store_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogStoreConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btConfirm, @NonNull ImageView ivDistanceLogo,
      @NonNull FragmentContainerView mapFragment, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.ivDistanceLogo = ivDistanceLogo;
    this.mapFragment = mapFragment;
    this.subtitle = subtitle;
    this.title = title;
    this.tvDistance = tvDistance;
  }

  @NonNull
  public static DialogStoreConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; leaving the block with break keeps the id that failed, so
    // the first missing view in this order is the one reported.
    missingId: {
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

      id = R.id.ivDistanceLogo;
      ImageView ivDistanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceLogo == null) {
        break missingId;
      }

      // The FragmentContainerView is found like any other view; putting a fragment into it is left
      // to the caller.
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

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogStoreConfirmBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          ivDistanceLogo, mapFragment, subtitle, title, tvDistance);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

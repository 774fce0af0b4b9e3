/*
 * Gives typed access to the views of the dialog_check_in_confirm layout, a ConstraintLayout
 * holding a map, text buttons, title and message text, images and two frame containers. Both
 * inflate methods end in bind, which resolves each required child by ID and either builds the
 * binding or throws naming the first ID it could not find. A built binding holds only these view
 * references and no other state.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;

public final class DialogCheckInConfirmBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arriveCheckLayout;

  @NonNull
  public final TextView btArrived;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final LinearLayout googlePayIconText;

  @NonNull
  public final ImageView ivArriveStoreCheck;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvArriveStore;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final FrameLayout variableLayout;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogCheckInConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arriveCheckLayout, @NonNull TextView btArrived, @NonNull TextView btBack,
      @NonNull LinearLayout googlePayIconText, @NonNull ImageView ivArriveStoreCheck,
      @NonNull ImageView ivHint, @NonNull MapView map, @NonNull TextView tvArriveStore,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle,
      @NonNull FrameLayout variableLayout) {
    this.rootView = rootView;
    this.arriveCheckLayout = arriveCheckLayout;
    this.btArrived = btArrived;
    this.btBack = btBack;
    this.googlePayIconText = googlePayIconText;
    this.ivArriveStoreCheck = ivArriveStoreCheck;
    this.ivHint = ivHint;
    this.map = map;
    this.tvArriveStore = tvArriveStore;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.variableLayout = variableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is left unattached and its layout params are not built from any
   * parent, so the caller must place it.
   */
  @NonNull
  public static DialogCheckInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given: the parent still supplies layout params, and
    // the inflater returns the layout's own root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_check_in_confirm, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing all eleven IDs below; any other root type fails
   * with ClassCastException at the constructor call.
   */
  @NonNull
  public static DialogCheckInConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first missing
    // view; views are checked in field order and later ones are not reached.
    missingId: {
      id = R.id.arriveCheckLayout;
      FrameLayout arriveCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (arriveCheckLayout == null) {
        break missingId;
      }

      id = R.id.btArrived;
      TextView btArrived = ViewBindings.findChildViewById(rootView, id);
      if (btArrived == null) {
        break missingId;
      }

      id = R.id.btBack;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.googlePayIconText;
      LinearLayout googlePayIconText = ViewBindings.findChildViewById(rootView, id);
      if (googlePayIconText == null) {
        break missingId;
      }

      id = R.id.ivArriveStoreCheck;
      ImageView ivArriveStoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivArriveStoreCheck == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.map;
      // The map view is only located here; a MapView still needs its lifecycle calls such as
      // onCreate and onResume forwarded by whoever owns the binding.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvArriveStore;
      TextView tvArriveStore = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveStore == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.variableLayout;
      FrameLayout variableLayout = ViewBindings.findChildViewById(rootView, id);
      if (variableLayout == null) {
        break missingId;
      }

      return new DialogCheckInConfirmBinding((ConstraintLayout) rootView, arriveCheckLayout,
          btArrived, btBack, googlePayIconText, ivArriveStoreCheck, ivHint, map, tvArriveStore,
          tvDialogMessage, tvDialogTitle, variableLayout);
    }
    // Example: if btBack is absent, id holds R.id.btBack and the message ends with its full
    // resource name in package:id/btBack form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

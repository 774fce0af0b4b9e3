/*
 * Gives typed access to view_login_switch: a RelativeLayout root holding a SwitchCompat, a
 * LinearLayout, an ImageView and two TextViews, each kept as a final field. inflate builds the
 * tree and passes it to bind. bind resolves the five children in order and either returns a fully
 * populated instance or throws, naming the first absent id. ViewLoginSwitchMangoBinding uses the
 * same fields and lookup order but inflates a different layout.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewLoginSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginEditErrorTextView;

  @NonNull
  public final ImageView loginEditImageView;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * bind casts this child to SwitchCompat, so the layout must use that class or a subclass under
   * this id.
   */
  @NonNull
  public final SwitchCompat loginSwitch;

  /**
   * Called only from bind, once all five lookups have produced non-null views.
   */
  private ViewLoginSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginEditErrorTextView, @NonNull ImageView loginEditImageView,
      @NonNull TextView loginEditTextView, @NonNull LinearLayout loginLayout,
      @NonNull SwitchCompat loginSwitch) {
    this.rootView = rootView;
    this.loginEditErrorTextView = loginEditErrorTextView;
    this.loginEditImageView = loginEditImageView;
    this.loginEditTextView = loginEditTextView;
    this.loginLayout = loginLayout;
    this.loginSwitch = loginSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container LayoutParams until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only decides the root's LayoutParams, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.view_login_switch, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing child throws after the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewLoginSwitchBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // A break skips the return and lands on the throw, and id still holds the id that failed.
    missingId: {
      id = R.id.loginEditErrorTextView;
      TextView loginEditErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditErrorTextView == null) {
        break missingId;
      }

      id = R.id.loginEditImageView;
      ImageView loginEditImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditImageView == null) {
        break missingId;
      }

      id = R.id.loginEditTextView;
      TextView loginEditTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginSwitch;
      // If a different widget has this id, the cast throws ClassCastException instead of returning
      // null.
      SwitchCompat loginSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (loginSwitch == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast fails with ClassCastException.
      return new ViewLoginSwitchBinding((RelativeLayout) rootView, loginEditErrorTextView,
          loginEditImageView, loginEditTextView, loginLayout, loginSwitch);
    }
    // For example, if only loginSwitch is missing, the first four lookups succeed, id is
    // R.id.loginSwitch, and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

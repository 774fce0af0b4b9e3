/*
 * Gives typed access to view_login_switch_mango, exposing the same five children, with the same
 * names and types, as ViewLoginSwitchBinding: a SwitchCompat, a LinearLayout, an ImageView and two
 * TextViews under a RelativeLayout root. Either the inflate path or a direct bind call ends in one
 * lookup pass. That pass keeps each child in a final field or throws, naming the first id it could
 * not find.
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

public final class ViewLoginSwitchMangoBinding implements ViewBinding {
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
   * bind casts this child to SwitchCompat, so view_login_switch_mango must declare that type or a
   * subclass for this id.
   */
  @NonNull
  public final SwitchCompat loginSwitch;

  /**
   * Only bind invokes this, with every argument already checked against null.
   */
  private ViewLoginSwitchMangoBinding(@NonNull RelativeLayout rootView,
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
  public static ViewLoginSwitchMangoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached; its layout_ attributes have no
    // container to apply to yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginSwitchMangoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies matching
    // LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_login_switch_mango, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewLoginSwitchMangoBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // Each break leaves this block for the throw below, and id keeps the value of the lookup that
    // returned null.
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
      // If this id belongs to some other widget type, the cast throws ClassCastException rather
      // than the missing-view error.
      SwitchCompat loginSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (loginSwitch == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even after every
      // child is found.
      return new ViewLoginSwitchMangoBinding((RelativeLayout) rootView, loginEditErrorTextView,
          loginEditImageView, loginEditTextView, loginLayout, loginSwitch);
    }
    // For example, if loginEditImageView is absent, only the first lookup has succeeded, and the
    // message names R.id.loginEditImageView; the remaining three ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

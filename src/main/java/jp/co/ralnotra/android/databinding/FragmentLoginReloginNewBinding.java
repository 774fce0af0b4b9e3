/*
 * Binds the ten views of the fragment_login_relogin_new layout to final typed fields. Callers go
 * through either inflate overload, which inflates the layout and hands its root to bind, or call
 * bind on a root they already have. bind looks each view up by id in a fixed order and builds the
 * binding only when all are present, so no public field of an instance is ever null. The first
 * absent view ends binding with a NullPointerException carrying its resource name.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.views.LoginEditView;

public final class FragmentLoginReloginNewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and otherwise not exposed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundBottom;

  @NonNull
  public final ImageView backgroundTop;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final LoginEditView mailAddressView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LoginEditView passwordView;

  @NonNull
  public final Button reLoginButton;

  @NonNull
  public final TextView switchRegisterButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout twitterButton;

  /**
   * Only bind calls this constructor, after each view has been found, so the fields need no
   * further null checks.
   */
  private FragmentLoginReloginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundBottom, @NonNull ImageView backgroundTop,
      @NonNull TextView forgetPasswordButton, @NonNull LoginEditView mailAddressView,
      @NonNull McdToolBar mcdToolBar, @NonNull LoginEditView passwordView,
      @NonNull Button reLoginButton, @NonNull TextView switchRegisterButton,
      @NonNull Toolbar toolbar, @NonNull FrameLayout twitterButton) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.forgetPasswordButton = forgetPasswordButton;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.passwordView = passwordView;
    this.reLoginButton = reLoginButton;
    this.switchRegisterButton = switchRegisterButton;
    this.toolbar = toolbar;
    this.twitterButton = twitterButton;
  }

  /**
   * Returns the RelativeLayout root in place of ViewBinding's plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, leaving the root detached for the caller to place.
   */
  @NonNull
  public static FragmentLoginReloginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginReloginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent lets the inflater derive layout params for the root, while false
    // keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_login_relogin_new, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginReloginNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id left at the id that failed; only a
    // run with no break reaches the constructor. For example, if forgetPasswordButton is the first
    // view missing, the later lookups never run and its name is the one reported.
    missingId: {
      id = R.id.backgroundBottom;
      ImageView backgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.backgroundTop;
      ImageView backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButton;
      TextView forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.mailAddressView;
      LoginEditView mailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressView == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.passwordView;
      LoginEditView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.reLoginButton;
      Button reLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (reLoginButton == null) {
        break missingId;
      }

      id = R.id.switchRegisterButton;
      TextView switchRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (switchRegisterButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      FrameLayout twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a wrongly typed root surfaces as
      // ClassCastException only when every child view exists.
      return new FragmentLoginReloginNewBinding((RelativeLayout) rootView, backgroundBottom,
          backgroundTop, forgetPasswordButton, mailAddressView, mcdToolBar, passwordView,
          reLoginButton, switchRegisterButton, toolbar, twitterButton);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine views of the fragment_login_social_register layout to final typed fields. Either
 * inflate overload inflates the layout and passes the root on to bind, which can also be called on
 * an existing root. bind fetches each view by id in a fixed order and constructs the binding only
 * when all nine exist, so every public field of an instance is non-null. The first missing view
 * raises a NullPointerException with its resource name.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentLoginSocialRegisterBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundBottom;

  @NonNull
  public final ImageView backgroundTop;

  @NonNull
  public final LoginEditView mailAddressView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LoginEditView passwordView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ImageView termsCheckBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userTermsView;

  /**
   * Only bind constructs instances, and only after every view lookup has returned non-null.
   */
  private FragmentLoginSocialRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundBottom, @NonNull ImageView backgroundTop,
      @NonNull LoginEditView mailAddressView, @NonNull McdToolBar mcdToolBar,
      @NonNull LoginEditView passwordView, @NonNull Button registerButton,
      @NonNull ImageView termsCheckBox, @NonNull Toolbar toolbar, @NonNull TextView userTermsView) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.passwordView = passwordView;
    this.registerButton = registerButton;
    this.termsCheckBox = termsCheckBox;
    this.toolbar = toolbar;
    this.userTermsView = userTermsView;
  }

  /**
   * Returns the root typed as RelativeLayout rather than ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller places the root itself.
   */
  @NonNull
  public static FragmentLoginSocialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSocialRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params for the root; with attachment false the
    // call returns the layout root, and attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_login_social_register, parent, false);
    // Requires a non-null parent; a null one makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSocialRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block with id set to that view's id, skipping the constructor;
    // e.g. if both termsCheckBox and userTermsView are absent, termsCheckBox is reported because
    // it is checked first.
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

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      ImageView termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userTermsView;
      TextView userTermsView = ViewBindings.findChildViewById(rootView, id);
      if (userTermsView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, which can
      // happen only once every lookup has passed.
      return new FragmentLoginSocialRegisterBinding((RelativeLayout) rootView, backgroundBottom,
          backgroundTop, mailAddressView, mcdToolBar, passwordView, registerButton, termsCheckBox,
          toolbar, userTermsView);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

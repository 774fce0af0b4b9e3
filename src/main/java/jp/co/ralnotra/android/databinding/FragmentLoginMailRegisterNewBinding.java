/*
 * Binds the views of the fragment_login_mail_register_new layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, and a caller holding
 * an already inflated root can call bind directly. bind resolves eleven views by id in a fixed
 * order and constructs an instance only once every one is found, so each public field of a built
 * instance is non-null. A missing view aborts binding with a NullPointerException naming the
 * resource, and a root that is not a RelativeLayout fails the cast.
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

public final class FragmentLoginMailRegisterNewBinding implements ViewBinding {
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
  public final TextView switchReloginButton;

  @NonNull
  public final ImageView termsCheckBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout twitterButton;

  @NonNull
  public final TextView userTermsView;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed its null check.
   */
  private FragmentLoginMailRegisterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundBottom, @NonNull ImageView backgroundTop,
      @NonNull LoginEditView mailAddressView, @NonNull McdToolBar mcdToolBar,
      @NonNull LoginEditView passwordView, @NonNull Button registerButton,
      @NonNull TextView switchReloginButton, @NonNull ImageView termsCheckBox,
      @NonNull Toolbar toolbar, @NonNull FrameLayout twitterButton, @NonNull TextView userTermsView) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.passwordView = passwordView;
    this.registerButton = registerButton;
    this.switchReloginButton = switchReloginButton;
    this.termsCheckBox = termsCheckBox;
    this.toolbar = toolbar;
    this.twitterButton = twitterButton;
    this.userTermsView = userTermsView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentLoginMailRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMailRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // kept false here and done below, so root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_mail_register_new, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMailRegisterNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path with id still holding the
    // failing id; reaching the return means all eleven lookups succeeded. Because lookups run in
    // the listed order, if both backgroundTop and passwordView are absent only backgroundTop is
    // reported.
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

      id = R.id.switchReloginButton;
      TextView switchReloginButton = ViewBindings.findChildViewById(rootView, id);
      if (switchReloginButton == null) {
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

      id = R.id.twitterButton;
      FrameLayout twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.userTermsView;
      TextView userTermsView = ViewBindings.findChildViewById(rootView, id);
      if (userTermsView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds and throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentLoginMailRegisterNewBinding((RelativeLayout) rootView, backgroundBottom,
          backgroundTop, mailAddressView, mcdToolBar, passwordView, registerButton,
          switchReloginButton, termsCheckBox, toolbar, twitterButton, userTermsView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

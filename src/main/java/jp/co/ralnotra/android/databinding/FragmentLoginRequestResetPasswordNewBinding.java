/*
 * Binds the four views of the fragment_login_request_reset_password_new layout, whose root is a
 * LinearLayout, to final typed fields. The inflate overloads inflate the layout and pass its root
 * to bind; bind looks up each view by id in order and creates the binding only if none is missing.
 * A missing view stops binding with a NullPointerException naming its resource, so every field of
 * a built instance is non-null.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.views.LoginEditView;

public final class FragmentLoginRequestResetPasswordNewBinding implements ViewBinding {
  /**
   * Layout root, typed LinearLayout to match the cast in bind and the getRoot return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginEditView mailAddressView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final Button requestResetPasswordButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which has already confirmed all four views exist.
   */
  private FragmentLoginRequestResetPasswordNewBinding(@NonNull LinearLayout rootView,
      @NonNull LoginEditView mailAddressView, @NonNull McdToolBar mcdToolBar,
      @NonNull Button requestResetPasswordButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.requestResetPasswordButton = requestResetPasswordButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so placing the root is left to the caller.
   */
  @NonNull
  public static FragmentLoginRequestResetPasswordNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRequestResetPasswordNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is false so root is the inflated
    // layout, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_login_request_reset_password_new, parent, false);
    // A null parent with attachToParent true makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRequestResetPasswordNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the error path, with id naming that view; for
    // example, if mcdToolBar is absent, requestResetPasswordButton and toolbar are never looked
    // up.
    missingId: {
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

      id = R.id.requestResetPasswordButton;
      Button requestResetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (requestResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, after all four lookups have
      // passed.
      return new FragmentLoginRequestResetPasswordNewBinding((LinearLayout) rootView,
          mailAddressView, mcdToolBar, requestResetPasswordButton, toolbar);
    }
    // Resolves the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

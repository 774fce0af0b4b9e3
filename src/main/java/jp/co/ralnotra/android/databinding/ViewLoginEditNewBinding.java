/*
 * Binds the view_login_edit_new layout: bind finds sixteen child views under a RelativeLayout
 * root, and the inflate overloads feed it freshly inflated roots. It is the same structure as the
 * date-picker binding, with edit, overlay, lock and password controls added. The editable field is
 * typed as CustomActionModeEditText, so the layout must use that class for loginEditText. Views
 * are checked in declaration order, and the first one not found aborts binding with an exception
 * naming its ID. A successful binding therefore guarantees that all sixteen public fields and the
 * root are non-null for its whole life, since every field is final.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.login.views.CustomActionModeEditText;

public final class ViewLoginEditNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout only after all
   * sixteen children were found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LinearLayout errorMessageLayout;

  @NonNull
  public final View loginEditBoldUnderLineView;

  @NonNull
  public final TextView loginEditCounterTextView;

  @NonNull
  public final TextView loginEditErrorTextView;

  @NonNull
  public final ImageView loginEditImageView;

  @NonNull
  public final ImageButton loginEditLockButton;

  @NonNull
  public final View loginEditNormalUnderLineView;

  @NonNull
  public final View loginEditOverlayView;

  @NonNull
  public final ImageButton loginEditShowPasswordButton;

  @NonNull
  public final TextView loginEditSubTitleView;

  /**
   * Typed as CustomActionModeEditText rather than EditText, so code using this binding can call
   * that class's own methods without a cast.
   */
  @NonNull
  public final CustomActionModeEditText loginEditText;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView tvLoginEditShowPassword;

  @NonNull
  public final TextView tvResetPassWord;

  private ViewLoginEditNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editLayout, @NonNull LinearLayout errorMessageLayout,
      @NonNull View loginEditBoldUnderLineView, @NonNull TextView loginEditCounterTextView,
      @NonNull TextView loginEditErrorTextView, @NonNull ImageView loginEditImageView,
      @NonNull ImageButton loginEditLockButton, @NonNull View loginEditNormalUnderLineView,
      @NonNull View loginEditOverlayView, @NonNull ImageButton loginEditShowPasswordButton,
      @NonNull TextView loginEditSubTitleView, @NonNull CustomActionModeEditText loginEditText,
      @NonNull TextView loginEditTextView, @NonNull LinearLayout loginLayout,
      @NonNull TextView tvLoginEditShowPassword, @NonNull TextView tvResetPassWord) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.errorMessageLayout = errorMessageLayout;
    this.loginEditBoldUnderLineView = loginEditBoldUnderLineView;
    this.loginEditCounterTextView = loginEditCounterTextView;
    this.loginEditErrorTextView = loginEditErrorTextView;
    this.loginEditImageView = loginEditImageView;
    this.loginEditLockButton = loginEditLockButton;
    this.loginEditNormalUnderLineView = loginEditNormalUnderLineView;
    this.loginEditOverlayView = loginEditOverlayView;
    this.loginEditShowPasswordButton = loginEditShowPasswordButton;
    this.loginEditSubTitleView = loginEditSubTitleView;
    this.loginEditText = loginEditText;
    this.loginEditTextView = loginEditTextView;
    this.loginLayout = loginLayout;
    this.tvLoginEditShowPassword = tvLoginEditShowPassword;
    this.tvResetPassWord = tvResetPassWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching; layout params from a container
    // are then not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent and bind would search the wrong view; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.view_login_edit_new, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView throws a NullPointerException and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginEditNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all sixteen lookups one shared failure exit below; the only normal
    // way out of it is the return of a finished binding.
    missingId: {
      // id is set before each lookup so that, once a break leaves the block, it still holds the ID
      // of the view that was not found. For example, if editLayout exists but errorMessageLayout
      // does not, the error names errorMessageLayout.
      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      LinearLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.loginEditBoldUnderLineView;
      View loginEditBoldUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditBoldUnderLineView == null) {
        break missingId;
      }

      id = R.id.loginEditCounterTextView;
      TextView loginEditCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditCounterTextView == null) {
        break missingId;
      }

      id = R.id.loginEditErrorTextView;
      TextView loginEditErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditErrorTextView == null) {
        break missingId;
      }

      id = R.id.loginEditImageView;
      ImageView loginEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditImageView == null) {
        break missingId;
      }

      id = R.id.loginEditLockButton;
      ImageButton loginEditLockButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEditLockButton == null) {
        break missingId;
      }

      id = R.id.loginEditNormalUnderLineView;
      View loginEditNormalUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditNormalUnderLineView == null) {
        break missingId;
      }

      id = R.id.loginEditOverlayView;
      View loginEditOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditOverlayView == null) {
        break missingId;
      }

      id = R.id.loginEditShowPasswordButton;
      ImageButton loginEditShowPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEditShowPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginEditSubTitleView;
      TextView loginEditSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditSubTitleView == null) {
        break missingId;
      }

      id = R.id.loginEditText;
      // The generic lookup's result is cast to CustomActionModeEditText on assignment, so a plain
      // EditText with this ID fails with a ClassCastException instead of breaking to the
      // missing-view path.
      CustomActionModeEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.loginEditTextView;
      TextView loginEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // tvLoginEditShowPassword and tvResetPassWord are required only by this layout's binding, so
      // a layout without these two text views cannot be bound here even if it has every other ID.
      id = R.id.tvLoginEditShowPassword;
      TextView tvLoginEditShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginEditShowPassword == null) {
        break missingId;
      }

      id = R.id.tvResetPassWord;
      TextView tvResetPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassWord == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a missing child is reported before a
      // wrong root type would be.
      return new ViewLoginEditNewBinding((RelativeLayout) rootView, editLayout, errorMessageLayout,
          loginEditBoldUnderLineView, loginEditCounterTextView, loginEditErrorTextView,
          loginEditImageView, loginEditLockButton, loginEditNormalUnderLineView,
          loginEditOverlayView, loginEditShowPasswordButton, loginEditSubTitleView, loginEditText,
          loginEditTextView, loginLayout, tvLoginEditShowPassword, tvResetPassWord);
    }
    // Converts the saved numeric ID into its resource name for the message, so a missing
    // tvResetPassWord is reported by name, not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, never by returning null, which keeps the @NonNull contract
    // of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_login_opt_edit layout. The inflate overloads inflate that layout and pass the
 * root to bind, which resolves fourteen child views under a RelativeLayout root and builds the
 * binding from them. The set matches the edit-new binding minus its two trailing text views, with
 * the same CustomActionModeEditText field. Lookups run in a fixed order and the first missing ID
 * aborts with a named error, so a constructed binding always has every field non-null. Fields are
 * final, so the references never change after construction.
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

public final class ViewLoginOptEditBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot and typed as RelativeLayout by the cast
   * in bind.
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
   * Declared with the CustomActionModeEditText class, so the layout's view with this ID must be
   * that class or a subclass of it, or bind throws a ClassCastException.
   */
  @NonNull
  public final CustomActionModeEditText loginEditText;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Private constructor taking the root and fourteen views in the same order bind finds them; it
   * only stores them.
   */
  private ViewLoginOptEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editLayout, @NonNull LinearLayout errorMessageLayout,
      @NonNull View loginEditBoldUnderLineView, @NonNull TextView loginEditCounterTextView,
      @NonNull TextView loginEditErrorTextView, @NonNull ImageView loginEditImageView,
      @NonNull ImageButton loginEditLockButton, @NonNull View loginEditNormalUnderLineView,
      @NonNull View loginEditOverlayView, @NonNull ImageButton loginEditShowPasswordButton,
      @NonNull TextView loginEditSubTitleView, @NonNull CustomActionModeEditText loginEditText,
      @NonNull TextView loginEditTextView, @NonNull LinearLayout loginLayout) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginOptEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so no container
    // layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginOptEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's own root view; if attachToRoot
    // were true, inflate would return parent and the lookups would run from it.
    View root = inflater.inflate(R.layout.view_login_opt_edit, parent, false);
    // Adding to parent is separate from inflation and requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginOptEditBinding bind(@NonNull View rootView) {
    int id;
    // Each break below jumps past the return to the code that builds the error message, so the
    // fourteen null checks share one failure path.
    missingId: {
      // Setting id before each lookup is what lets the error path name the view: when a break
      // happens, id holds the last ID tried, which is the missing one.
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
      // Like every typed lookup here, the result is cast to ImageButton on assignment, so a view
      // of another type with this ID throws rather than being reported as missing.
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
      // A CustomActionModeEditText is required here; an ordinary EditText under this ID leads to a
      // ClassCastException instead of the missing-view message.
      CustomActionModeEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.loginEditTextView;
      TextView loginEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextView == null) {
        break missingId;
      }

      // loginLayout is the last required view, so when only it is missing, every earlier lookup
      // has already run before the error is raised.
      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast comes last, so child
      // errors take precedence over a wrong root type.
      return new ViewLoginOptEditBinding((RelativeLayout) rootView, editLayout, errorMessageLayout,
          loginEditBoldUnderLineView, loginEditCounterTextView, loginEditErrorTextView,
          loginEditImageView, loginEditLockButton, loginEditNormalUnderLineView,
          loginEditOverlayView, loginEditShowPasswordButton, loginEditSubTitleView, loginEditText,
          loginEditTextView, loginLayout);
    }
    // Resolves the ID left by the failing lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding that is missing any of its fourteen views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the view_account_edit layout, a RelativeLayout root with eleven required
 * children, among them an EditText, two ImageButtons and two plain View underlines. Both inflate
 * overloads inflate that layout without attaching it and hand the root to bind. bind resolves each
 * child by id in a fixed order and builds the binding only when all eleven exist. Otherwise it
 * throws a NullPointerException naming the first missing id, so a partly built binding is never
 * returned.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ViewAccountEditBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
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
  public final ImageButton loginEditShowPasswordButton;

  @NonNull
  public final TextView loginEditSubTitleView;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ViewAccountEditBinding(@NonNull RelativeLayout rootView,
      @NonNull View loginEditBoldUnderLineView, @NonNull TextView loginEditCounterTextView,
      @NonNull TextView loginEditErrorTextView, @NonNull ImageView loginEditImageView,
      @NonNull ImageButton loginEditLockButton, @NonNull View loginEditNormalUnderLineView,
      @NonNull ImageButton loginEditShowPasswordButton, @NonNull TextView loginEditSubTitleView,
      @NonNull EditText loginEditText, @NonNull TextView loginEditTextView,
      @NonNull LinearLayout loginLayout) {
    this.rootView = rootView;
    this.loginEditBoldUnderLineView = loginEditBoldUnderLineView;
    this.loginEditCounterTextView = loginEditCounterTextView;
    this.loginEditErrorTextView = loginEditErrorTextView;
    this.loginEditImageView = loginEditImageView;
    this.loginEditLockButton = loginEditLockButton;
    this.loginEditNormalUnderLineView = loginEditNormalUnderLineView;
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
  public static ViewAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout itself and the parent
    // serves only for layout params. The addView below does the attaching, and attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.view_account_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id it is about to look for before the lookup, so when the lookup
    // returns null, id already names that view for the message below.
    missingId: {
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
      // The assignment checks the type of the found view, so a view with this id that is not an
      // EditText fails here with a ClassCastException.
      EditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.loginEditTextView;
      TextView loginEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      // This is the last check; reaching the return below means all eleven lookups succeeded.
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; with another root type, bind throws a
      // ClassCastException even though every child was found.
      return new ViewAccountEditBinding((RelativeLayout) rootView, loginEditBoldUnderLineView,
          loginEditCounterTextView, loginEditErrorTextView, loginEditImageView, loginEditLockButton,
          loginEditNormalUnderLineView, loginEditShowPasswordButton, loginEditSubTitleView,
          loginEditText, loginEditTextView, loginLayout);
    }
    // For example, if loginEditLockButton were absent, the first four lookups succeed, id is left
    // at R.id.loginEditLockButton, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_login_date_picker layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and hand the root to bind. bind looks
 * up nine child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. It stops at the first ID it cannot find and throws, so an instance exists only when
 * every field holds a non-null view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewLoginDatePickerBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, so getRoot returns that same object; bind casts it to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View loginEditBoldUnderLineView;

  @NonNull
  public final TextView loginEditCounterTextView;

  @NonNull
  public final TextView loginEditErrorTextView;

  @NonNull
  public final ImageView loginEditImageView;

  @NonNull
  public final View loginEditNormalUnderLineView;

  @NonNull
  public final TextView loginEditSubTitleView;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass in views
   * already checked for null.
   */
  private ViewLoginDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull View loginEditBoldUnderLineView, @NonNull TextView loginEditCounterTextView,
      @NonNull TextView loginEditErrorTextView, @NonNull ImageView loginEditImageView,
      @NonNull View loginEditNormalUnderLineView, @NonNull TextView loginEditSubTitleView,
      @NonNull EditText loginEditText, @NonNull TextView loginEditTextView,
      @NonNull LinearLayout loginLayout) {
    this.rootView = rootView;
    this.loginEditBoldUnderLineView = loginEditBoldUnderLineView;
    this.loginEditCounterTextView = loginEditCounterTextView;
    this.loginEditErrorTextView = loginEditErrorTextView;
    this.loginEditImageView = loginEditImageView;
    this.loginEditNormalUnderLineView = loginEditNormalUnderLineView;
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
  public static ViewLoginDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes are not turned into layout params from a
    // container; use the three-argument overload when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and adding is
    // done below. This way root is the inflated layout itself, not the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.view_login_date_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block into the shared error path below it;
    // the success path returns inside the block, so only a break reaches that path.
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id names the view that was
      // missing; because lookups run in this order, only the first missing ID is reported.
      id = R.id.loginEditBoldUnderLineView;
      View loginEditBoldUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditBoldUnderLineView == null) {
        break missingId;
      }

      id = R.id.loginEditCounterTextView;
      // The found view is cast to TextView on assignment, so a view with this ID but another type
      // throws a ClassCastException rather than giving null.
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

      id = R.id.loginEditNormalUnderLineView;
      View loginEditNormalUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditNormalUnderLineView == null) {
        break missingId;
      }

      id = R.id.loginEditSubTitleView;
      TextView loginEditSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditSubTitleView == null) {
        break missingId;
      }

      id = R.id.loginEditText;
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
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      return new ViewLoginDatePickerBinding((RelativeLayout) rootView, loginEditBoldUnderLineView,
          loginEditCounterTextView, loginEditErrorTextView, loginEditImageView,
          loginEditNormalUnderLineView, loginEditSubTitleView, loginEditText, loginEditTextView,
          loginLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by this exception, and the caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

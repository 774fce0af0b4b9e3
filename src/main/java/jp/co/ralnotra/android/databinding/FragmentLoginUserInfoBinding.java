/*
 * Inflates or wraps the login user-info layout and gives typed references to its seven named child
 * views under a RelativeLayout root. Both inflate overloads end in bind, which looks up every
 * child by ID before the private constructor runs, so a binding object exists only when all of
 * them were found. If a child is absent, binding fails with a NullPointerException that names the
 * first missing ID. The references never change once the object is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.login.views.LoginDatePickerView;
import jp.co.ralnotra.android.view.login.views.LoginEditZipCodeView;
import jp.co.ralnotra.android.view.login.views.LoginRadioView;

public final class FragmentLoginUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundBottom;

  @NonNull
  public final ImageView backgroundTop;

  @NonNull
  public final LoginDatePickerView birthdayView;

  @NonNull
  public final LoginRadioView genderView;

  @NonNull
  public final Button registerUserInfoButton;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final LoginEditZipCodeView zipCodeView;

  private FragmentLoginUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundBottom, @NonNull ImageView backgroundTop,
      @NonNull LoginDatePickerView birthdayView, @NonNull LoginRadioView genderView,
      @NonNull Button registerUserInfoButton, @NonNull TextView subTitleView,
      @NonNull LoginEditZipCodeView zipCodeView) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.birthdayView = birthdayView;
    this.genderView = genderView;
    this.registerUserInfoButton = registerUserInfoButton;
    this.subTitleView = subTitleView;
    this.zipCodeView = zipCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params for the root, and attaching is always false
    // here, so the addView below is the only place the root is attached; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are checked one at a time in the order below, and id always holds the ID of the latest
    // lookup, so after a break it names the view that came back null. For example, if birthdayView
    // is missing, the two background lookups succeed and id is left at R.id.birthdayView.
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

      id = R.id.birthdayView;
      LoginDatePickerView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.genderView;
      LoginRadioView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.registerUserInfoButton;
      Button registerUserInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (registerUserInfoButton == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.zipCodeView;
      LoginEditZipCodeView zipCodeView = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException, even though all seven children were found.
      return new FragmentLoginUserInfoBinding((RelativeLayout) rootView, backgroundBottom,
          backgroundTop, birthdayView, genderView, registerUserInfoButton, subTitleView,
          zipCodeView);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/entry, so the
    // error shows a readable view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

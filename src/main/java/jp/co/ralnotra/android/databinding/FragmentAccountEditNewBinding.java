/*
 * Wraps the account-edit screen layout so callers get each of its thirteen child views as a typed,
 * non-null field instead of looking them up by ID. Both inflate overloads funnel into bind, which
 * resolves every child under the inflated root and then hands them all to the private constructor
 * in one call. If any required child is absent, bind throws instead of returning a partly filled
 * object, so every field of a built instance is set. The binding holds only final references and
 * keeps no other state.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.views.LoginDatePickerView;
import jp.co.ralnotra.android.view.login.views.LoginEditViewNew;
import jp.co.ralnotra.android.view.login.views.LoginEditZipCodeView;
import jp.co.ralnotra.android.view.login.views.LoginGenderSpinnerView;
import jp.co.ralnotra.android.view.login.views.LoginSpinnerView;

/**
 * Instances exist only through bind, since the constructor is private; inflate reaches it
 * indirectly.
 */
public final class FragmentAccountEditNewBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns this same object, typed as the
   * RelativeLayout the cast in bind enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button accountEditButton;

  @NonNull
  public final LoginDatePickerView birthdayView;

  @NonNull
  public final LoginDatePickerView childBirthDayView;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final LoginGenderSpinnerView genderSpinnerView;

  @NonNull
  public final LoginEditViewNew mailAddressView;

  /**
   * This and the Toolbar field below are looked up under separate IDs, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LoginEditViewNew memberIdView;

  @NonNull
  public final LoginEditViewNew nickNameView;

  @NonNull
  public final LoginSpinnerView numberChildView;

  @NonNull
  public final LoginEditViewNew oldPasswordView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LoginEditZipCodeView zipCodeView;

  private FragmentAccountEditNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button accountEditButton, @NonNull LoginDatePickerView birthdayView,
      @NonNull LoginDatePickerView childBirthDayView, @NonNull Button deleteAccountButton,
      @NonNull LoginGenderSpinnerView genderSpinnerView,
      @NonNull LoginEditViewNew mailAddressView, @NonNull McdToolBar mcdToolBar,
      @NonNull LoginEditViewNew memberIdView, @NonNull LoginEditViewNew nickNameView,
      @NonNull LoginSpinnerView numberChildView, @NonNull LoginEditViewNew oldPasswordView,
      @NonNull Toolbar toolbar, @NonNull LoginEditZipCodeView zipCodeView) {
    this.rootView = rootView;
    this.accountEditButton = accountEditButton;
    this.birthdayView = birthdayView;
    this.childBirthDayView = childBirthDayView;
    this.deleteAccountButton = deleteAccountButton;
    this.genderSpinnerView = genderSpinnerView;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.memberIdView = memberIdView;
    this.nickNameView = nickNameView;
    this.numberChildView = numberChildView;
    this.oldPasswordView = oldPasswordView;
    this.toolbar = toolbar;
    this.zipCodeView = zipCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and LayoutInflater ignores the root's layout_
    // attributes, since there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_account_edit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child still fails here even when the
    // root was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountEditNewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported; if both
      // birthdayView and zipCodeView were missing, the message would name birthdayView.
      id = R.id.accountEditButton;
      Button accountEditButton = ViewBindings.findChildViewById(rootView, id);
      if (accountEditButton == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      LoginDatePickerView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.childBirthDayView;
      LoginDatePickerView childBirthDayView = ViewBindings.findChildViewById(rootView, id);
      if (childBirthDayView == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.genderSpinnerView;
      LoginGenderSpinnerView genderSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinnerView == null) {
        break missingId;
      }

      id = R.id.mailAddressView;
      LoginEditViewNew mailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressView == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.memberIdView;
      LoginEditViewNew memberIdView = ViewBindings.findChildViewById(rootView, id);
      if (memberIdView == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      LoginEditViewNew nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.numberChildView;
      LoginSpinnerView numberChildView = ViewBindings.findChildViewById(rootView, id);
      if (numberChildView == null) {
        break missingId;
      }

      id = R.id.oldPasswordView;
      LoginEditViewNew oldPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zipCodeView;
      LoginEditZipCodeView zipCodeView = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentAccountEditNewBinding((RelativeLayout) rootView, accountEditButton,
          birthdayView, childBirthDayView, deleteAccountButton, genderSpinnerView, mailAddressView,
          mcdToolBar, memberIdView, nickNameView, numberChildView, oldPasswordView, toolbar,
          zipCodeView);
    }
    // The numeric ID is turned into its resource name (package:id/entry form), so the message
    // names the missing view readably rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds each LoginBaseFragment view field from the given root view and clears the fields again on
 * unbind. The constructor first lets the superclass bind its own fields, then looks up each id in
 * source. Every lookup here is optional, so an id that is absent leaves its field null. unbind
 * nulls the same fields, can run only once, and then hands on to the superclass.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.login.views.LoginDatePickerView;
import jp.co.ralnotra.android.view.login.views.LoginEditView;
import jp.co.ralnotra.android.view.login.views.LoginRadioView;
import jp.co.ralnotra.android.view.login.views.LoginSpinnerView;

public class LoginBaseFragment_ViewBinding extends TinyToolbarFragment_ViewBinding {
  /**
   * Non-null while bound; set to null by unbind to mark the bindings as cleared.
   */
  private LoginBaseFragment target;

  @UiThread
  public LoginBaseFragment_ViewBinding(LoginBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Returns null when the id is absent and fails with the given field description when the view
    // has another type.
    target.nickNameView = Utils.findOptionalViewAsType(source, R.id.nickNameView, "field 'nickNameView'", LoginEditView.class);
    target.mailAddressView = Utils.findOptionalViewAsType(source, R.id.mailAddressView, "field 'mailAddressView'", LoginEditView.class);
    target.passwordView = Utils.findOptionalViewAsType(source, R.id.passwordView, "field 'passwordView'", LoginEditView.class);
    target.oldPasswordView = Utils.findOptionalViewAsType(source, R.id.oldPasswordView, "field 'oldPasswordView'", LoginEditView.class);
    target.zipCodeView = Utils.findOptionalViewAsType(source, R.id.zipCodeView, "field 'zipCodeView'", LoginEditView.class);
    target.genderView = Utils.findOptionalViewAsType(source, R.id.genderView, "field 'genderView'", LoginRadioView.class);
    target.birthdayView = Utils.findOptionalViewAsType(source, R.id.birthdayView, "field 'birthdayView'", LoginDatePickerView.class);
    target.memberIdView = Utils.findOptionalViewAsType(source, R.id.memberIdView, "field 'memberIdView'", LoginEditView.class);
    target.genderSpinnerView = Utils.findOptionalViewAsType(source, R.id.genderSpinnerView, "field 'genderSpinnerView'", LoginSpinnerView.class);
    target.numberChildView = Utils.findOptionalViewAsType(source, R.id.numberChildView, "field 'numberChildView'", LoginSpinnerView.class);
    target.childBirthDayView = Utils.findOptionalViewAsType(source, R.id.childBirthDayView, "field 'childBirthDayView'", LoginDatePickerView.class);
    target.userTermsView = Utils.findOptionalViewAsType(source, R.id.userTermsView, "field 'userTermsView'", TextView.class);
    // Fields typed as plain View need no cast, so a direct lookup is used, and it gives null when
    // the id is absent.
    target.twitterButton = source.findViewById(R.id.twitterButton);
    target.registerButton = source.findViewById(R.id.registerButton);
    target.switchRegisterButton = source.findViewById(R.id.switchRegisterButton);
    target.switchReloginButton = source.findViewById(R.id.switchReloginButton);
    target.reLoginButton = source.findViewById(R.id.reLoginButton);
    target.forgetPasswordButton = source.findViewById(R.id.forgetPasswordButton);
    target.requestResetPasswordButton = source.findViewById(R.id.requestResetPasswordButton);
    target.registerUserInfoButton = source.findViewById(R.id.registerUserInfoButton);
    target.changeMailButton = source.findViewById(R.id.changeMailButton);
    target.accountEditButton = source.findViewById(R.id.accountEditButton);
    target.deleteAccountButton = source.findViewById(R.id.deleteAccountButton);
    target.closeButton = source.findViewById(R.id.closeButton);
    target.termsCheckBox = Utils.findOptionalViewAsType(source, R.id.termsCheckBox, "field 'termsCheckBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginBaseFragment target = this.target;
    // A second call throws; LoginBaseFragment.onDestroyView catches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so the fragment keeps no view references after
    // unbind.
    target.nickNameView = null;
    target.mailAddressView = null;
    target.passwordView = null;
    target.oldPasswordView = null;
    target.zipCodeView = null;
    target.genderView = null;
    target.birthdayView = null;
    target.memberIdView = null;
    target.genderSpinnerView = null;
    target.numberChildView = null;
    target.childBirthDayView = null;
    target.userTermsView = null;
    target.twitterButton = null;
    target.registerButton = null;
    target.switchRegisterButton = null;
    target.switchReloginButton = null;
    target.reLoginButton = null;
    target.forgetPasswordButton = null;
    target.requestResetPasswordButton = null;
    target.registerUserInfoButton = null;
    target.changeMailButton = null;
    target.accountEditButton = null;
    target.deleteAccountButton = null;
    target.closeButton = null;
    target.termsCheckBox = null;

    // The superclass then clears the fields it bound itself.
    super.unbind();
  }
}

/*
 * Base screen for the login and registration forms, which fills a set of optional input views from
 * the fragment arguments and keeps the submit buttons enabled only while the form is valid.
 * onViewCreated binds the views, fills them, runs one validity check and only then attaches change
 * listeners. After that, each change re-runs the check over the edit views' errors, the required
 * fields and the terms checkbox. onStart builds the agreement text with clickable links, and each
 * link posts an openUrl AuthEvent carrying updateBundle's snapshot of the current values.
 * onDestroyView detaches the listeners before releasing the bindings.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.util.LanguageManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.login.views.LoginBaseView;
import jp.co.ralnotra.android.view.login.views.LoginCommonView;
import jp.co.ralnotra.android.view.login.views.LoginDatePickerView;
import jp.co.ralnotra.android.view.login.views.LoginEditView;
import jp.co.ralnotra.android.view.login.views.LoginRadioView;
import jp.co.ralnotra.android.view.login.views.LoginSpinnerView;

import org.greenrobot.eventbus.EventBus;

public class LoginBaseFragment extends TinyToolbarFragment {

  @BindView(R.id.nickNameView) @Nullable protected LoginEditView nickNameView;
  @BindView(R.id.mailAddressView) @Nullable protected LoginEditView mailAddressView;
  @BindView(R.id.passwordView) @Nullable protected LoginEditView passwordView;
  @BindView(R.id.oldPasswordView) @Nullable protected LoginEditView oldPasswordView;
  @BindView(R.id.zipCodeView) @Nullable protected LoginEditView zipCodeView;
  @BindView(R.id.genderView) @Nullable protected LoginRadioView genderView;
  @BindView(R.id.birthdayView) @Nullable protected LoginDatePickerView birthdayView;
  @BindView(R.id.memberIdView) @Nullable protected LoginEditView memberIdView;
  @BindView(R.id.genderSpinnerView) @Nullable protected LoginSpinnerView genderSpinnerView;
  @BindView(R.id.numberChildView) @Nullable protected LoginSpinnerView numberChildView;
  @BindView(R.id.childBirthDayView) @Nullable protected LoginDatePickerView childBirthDayView;
  @BindView(R.id.userTermsView) @Nullable protected TextView userTermsView;

  @BindView(R.id.twitterButton) @Nullable protected View twitterButton;
  @BindView(R.id.registerButton) @Nullable protected View registerButton;
  @BindView(R.id.switchRegisterButton) @Nullable protected View switchRegisterButton;
  @BindView(R.id.switchReloginButton) @Nullable protected View switchReloginButton;
  @BindView(R.id.reLoginButton) @Nullable protected View reLoginButton;
  @BindView(R.id.forgetPasswordButton) @Nullable protected View forgetPasswordButton;
  @BindView(R.id.requestResetPasswordButton) @Nullable protected View requestResetPasswordButton;
  @BindView(R.id.registerUserInfoButton) @Nullable protected View registerUserInfoButton;
  @BindView(R.id.changeMailButton) @Nullable protected View changeMailButton;
  @BindView(R.id.accountEditButton) @Nullable protected View accountEditButton;
  @BindView(R.id.deleteAccountButton) @Nullable protected View deleteAccountButton;
  @BindView(R.id.closeButton) @Nullable protected View closeButton;

  // 利用規約、個人情報保護方針のチェックボックス
  @BindView(R.id.termsCheckBox) @Nullable protected ImageView termsCheckBox;

  /**
   * Set in onViewCreated and released in onDestroyView.
   */
  private Unbinder unbinder;
  /**
   * Built once in onViewCreated as a fixed list that can hold nulls; used both for the error check
   * and for attaching and detaching listeners.
   */
  private List<? extends LoginCommonView> editList;

  /**
   * Text edits and integer choices both just re-run the whole form check.
   */
  private final LoginCommonView.OnValueChangeListener<CharSequence> onCharSequenceValueChangeListener = new LoginCommonView.OnValueChangeListener<CharSequence>() {
    @Override
    public void onValueChange(LoginCommonView view, CharSequence t) {
      LoginBaseFragment.this.onValueChange();
    }
  };

  private final LoginCommonView.OnValueChangeListener<Integer> onIntegerValueChangeListener = new LoginCommonView.OnValueChangeListener<Integer>() {
    @Override
    public void onValueChange(LoginCommonView view, Integer t) {
      LoginBaseFragment.this.onValueChange();
    }
  };

  /**
   * A children count below 1 disables the child birthday picker and clears its value, for example
   * 0 leaves it disabled and empty; 1 or more re-enables it.
   */
  private final LoginCommonView.OnValueChangeListener<Integer> onNumberChildChangeListener = new LoginCommonView.OnValueChangeListener<Integer>() {
    @Override
    public void onValueChange(LoginCommonView view, Integer t) {
      if (childBirthDayView != null) {
        if (t < 1) {
          childBirthDayView.setEnabled(false);
          childBirthDayView.putEditValue(null);
        } else {
          childBirthDayView.setEnabled(true);
        }
      }
      LoginBaseFragment.this.onValueChange();
    }
  };

  /**
   * The required fields are mail, password and old password, and only these six submit buttons are
   * toggled; the twitter, switch, forget-password, delete and close buttons are never changed
   * here.
   */
  protected void onValueChange() {
    onValueChange(editList, Arrays.asList(mailAddressView, passwordView, oldPasswordView), Arrays.asList(reLoginButton, registerButton, registerUserInfoButton, requestResetPasswordButton, changeMailButton, accountEditButton));
  }

  /**
   * 編集チェック
   * <p>
   * editList の項目にエラーがなく、requireList の必須項目がすべて入力されていれば ckButtons を有効化し、
   * そうでなければ無効化する
   */
  private void onValueChange(List<? extends LoginCommonView> editList, List<? extends LoginCommonView> requireList, List<? extends View> ckButtons) {

    // 利用規約・個人情報保護方針のチェックが外された場合は無効化する
    if (termsCheckBox != null && !termsCheckBox.isSelected()) {
      // The checkbox rule wins over everything else; without the agreement, no field state can
      // enable the buttons.
      setEnabled(ckButtons, false);
      return;
    }

    for (LoginCommonView item : editList) {
      if (item == null) {
        continue;
      }
      if (item instanceof LoginBaseView && ((LoginBaseView) item).isPasswordView()) {
        // パスワードが一致していて検証結果が NG の場合はエラー判定を飛ばす
        if (((LoginBaseView) item).isMatchedPassword(item.getEditValue().toString())) {
          if (!((LoginBaseView) item).validateResult()) {
            continue;
          }
        }
      }
      // Only a non-null, non-empty error counts, and the first one found disables the buttons and
      // ends the check.
      if (item.getError() != null && !"".equals(item.getError().toString())) {
        setEnabled(ckButtons, false);
        return;
      }
    }

    for (LoginCommonView item : requireList) {
      if (item == null) {
        continue;
      }
      // A LoginEditView that is not focusable is not treated as required, even when it is empty.
      if (item instanceof LoginEditView && !((LoginEditView) item).getViewFocusable()) {
        continue;
      }

      if (item.getEditValue() == null || "".equals(item.getEditValue().toString())) {
        setEnabled(ckButtons, false);
        return;
      }
    }
    // Reached only when no error was found and every required field has a value.
    setEnabled(ckButtons, true);
  }

  /**
   * Null entries are skipped because the layout may not contain that button.
   */
  private void setEnabled(List<? extends View> ckButtons, boolean b) {
    for (View button : ckButtons) {
      if (button == null) {
        continue;
      }
      button.setEnabled(b);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Listeners are removed first, while editList still holds the view references that unbind does
    // not clear.
    for (LoginCommonView item : editList) {
      if (item != null) {
        item.setOnValueChangeListener(null);
      }
    }
    // A second unbind throws IllegalStateException ("Bindings already cleared"), which is
    // swallowed here.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (final IllegalStateException ignored) {
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // sendEvent runs on every resume; the base version does nothing and subclasses override it.
    this.sendEvent();
  }

  protected void sendEvent() {
    // do nothing
  }

  @Override
  public void onStart() {
    super.onStart();

    // The agreement text is rebuilt on each start, in English or Japanese depending on
    // LanguageManager.
    if (userTermsView != null) {

      final String rawText;
      if (LanguageManager.INSTANCE.isEnglish()) {
        rawText = "I agree to the {terms}Terms of Service{/terms} and {privacy}Privacy Policy{/privacy}.";
      } else {
        rawText = "{terms}利用規約{/terms}、{privacy}個人情報保護方針{/privacy}に同意します。";
      }
      final SpannableStringBuilder sb = new SpannableStringBuilder();

      String tmpText = rawText;
      while (true) {
        // Group 2 is the tag name and \2 makes the closing tag match it; group 3 is the visible
        // link text.
        final String patternStr = "([{](terms|privacy)[}](.*)[{]/\\2[}])";
        final Pattern pattern = Pattern.compile(patternStr);
        final Matcher matcher = pattern.matcher(tmpText);
        if (matcher.find()) {
          sb.append(tmpText.substring(0, matcher.start()));
          // An empty link text drops the tags without creating a span.
          if (matcher.groupCount() == 3 && matcher.group(3).length() > 0) {
            // The span offsets are taken from the builder, not from tmpText, because earlier tags
            // have already been removed.
            final int spanSt = sb.toString().length();
            final String type = matcher.group(2);
            sb.append(matcher.group(3));
            final int spanEd = spanSt + matcher.group(3).length();
            // Each span captures its own type, and the click goes through the McdClickGuard
            // wrapper.
            final ClickGuard.GuardedOnClickListener userTermsViewListener = McdClickGuard.wrap(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The event bundle holds the current form values plus the url and title that match
                // the clicked link.
                final Bundle bundle = updateBundle();
                if ("terms".equals(type)) {
                  bundle.putString("url", getResources().getString(R.string.setting_url_terms_and_condition));
                  bundle.putString("title", getString(R.string.setting_information_terms));
                } else {
                  bundle.putString("url", getResources().getString(R.string.setting_url_privacy_policy));
                  bundle.putString("title", getString(R.string.setting_information_privacy_policy));
                }
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.openUrl, AuthEvent.EventType.none, bundle, null));
              }
            });

            sb.setSpan(new ClickableSpan() {
              @Override
              public void onClick(View v) {
                userTermsViewListener.onClick(v);
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                // getContext() is read at draw time, so the colour lookup relies on the fragment
                // still being attached.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.c_2d2d2d));
              }
            }, spanSt, spanEd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
          // Skips past the whole closing tag so the next pass starts after this link.
          tmpText = tmpText.substring(matcher.end());
        } else {
          sb.append(tmpText);
          break;
        }
      }
      userTermsView.setText(sb);
      // Without LinkMovementMethod, taps would not reach the ClickableSpans.
      userTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    // memberIdView is left out, so it is neither error-checked nor listened to.
    editList =
        Arrays.asList(nickNameView, mailAddressView, passwordView, oldPasswordView, zipCodeView, genderView, genderSpinnerView
        , birthdayView, childBirthDayView, numberChildView);

    if (closeButton != null) {
      closeButton.setOnClickListener(onCloseClickListener);
      McdClickGuard.guard(closeButton);
    }

    if (nickNameView != null) {
      // Each view is filled from the fragment arguments under the same key that updateBundle
      // writes, so a bundle passed back in restores the form.
      nickNameView.putEditValue(getArguments().getString("nickName"));
    }

    if (mailAddressView != null) {
      mailAddressView.putEditValue(getArguments().getString("email"));
    }

    if (passwordView != null) {
      passwordView.putEditValue(getArguments().getString("password"));
    }

    if (oldPasswordView != null) {
      oldPasswordView.putEditValue(getArguments().getString("oldPassword"));
    }

    if (zipCodeView != null) {
      zipCodeView.putEditValue(getArguments().getString("zipCode"));
    }
    if (genderView != null) {
      // A missing gender is passed as -1.
      genderView.putEditValue(getArguments().getInt("gender", -1));
    }
    if (birthdayView != null) {
      birthdayView.putEditValue(getArguments().getString("birthDay"));
    }

    if (memberIdView != null) {
      memberIdView.putEditValue(getArguments().getString("memberId"));
    }

    if (genderSpinnerView != null) {
      setAdapter(genderSpinnerView, R.array.login_gender);
      // Spinner positions are one higher than the stored gender, so 0 selects position 1 and a
      // missing value (-1) selects position 0; updateBundle subtracts the one again.
      genderSpinnerView.putEditValue(getArguments().getInt("gender", -1) + 1);
    }

    if (numberChildView != null) {
      this.setAdapter(numberChildView, R.array.login_child_number);
      numberChildView.putEditValue(getArguments().getInt("numberChild", -1));
    }

    if (childBirthDayView != null) {
      childBirthDayView.putEditValue(getArguments().getString("childBirthDay"));
    }
    // Runs before any listener is attached, so filling the views above sets the button state once
    // instead of once per field.
    onValueChange();

    // Text-based LoginBaseView items get the text listener, radio and spinner items get the
    // integer listener, and the children-count spinner gets the listener that also drives the
    // child birthday picker.
    for (final LoginCommonView item : editList) {
      if (item == null) {
        continue;
      }
      if (item instanceof LoginBaseView) {
        item.setOnValueChangeListener(onCharSequenceValueChangeListener);
      }
      if (item instanceof LoginRadioView || item instanceof LoginSpinnerView) {
        if (item == numberChildView) {
          item.setOnValueChangeListener(onNumberChildChangeListener);
        } else {
          item.setOnValueChangeListener(onIntegerValueChangeListener);
        }
      }
    }

    if (termsCheckBox != null) {
      termsCheckBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The ImageView's selected state acts as the checkbox value, and each toggle re-runs the
          // check.
          termsCheckBox.setSelected(!termsCheckBox.isSelected());
          onValueChange();
        }
      });
    }
  }

  /**
   * Fills a spinner with the string-array labels, using the app item layout for the closed state
   * and the platform dropdown layout for the list; a null spinner is ignored.
   */
  protected void setAdapter(LoginSpinnerView spinnerView, @ArrayRes int labelResId) {
    if (spinnerView == null) {
      return;
    }
    final String[] labels =
        getResources().getStringArray(labelResId);
    final ArrayAdapter<String> adapter =
        new ArrayAdapter<>(getContext(), R.layout.view_login_spinner_item, labels);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerView.setAdapter(adapter);
  }

  protected Bundle updateBundle() {
    final Bundle bundle = new Bundle();
    // Starts from a copy of the arguments, so keys this screen does not edit pass through
    // unchanged.
    bundle.putAll(getArguments());
    if (nickNameView != null) {
      bundle.putString("nickName", nickNameView.getEditValue().toString());
    }
    if (mailAddressView != null) {
      bundle.putString("email", mailAddressView.getEditValue().toString());
    }
    if (passwordView != null) {
      bundle.putString("password", passwordView.getEditValue().toString());
    }
    if (oldPasswordView != null) {
      bundle.putString("oldPassword", oldPasswordView.getEditValue().toString());
    }
    if (zipCodeView != null) {
      bundle.putString("zipCode", zipCodeView.getEditValue().toString());
    }
    if (genderView != null) {
      final Integer gender = genderView.getEditValue();
      bundle.putInt("gender", gender == null ? -1 : gender);
    }
    if (birthdayView != null) {
      final CharSequence birthDay = birthdayView.getEditValue();
      bundle.putString("birthDay", birthDay == null ? null : birthDay.toString());
    }
    if (memberIdView != null) {
      bundle.putString("memberId", memberIdView.getEditValue().toString());
    }

    // genderView and genderSpinnerView both write "gender"; if both exist, the spinner's value is
    // written last and wins.
    if (genderSpinnerView != null) {
      final Integer gender = genderSpinnerView.getEditValue();
      // Converts back from spinner position: position 2 gives gender 1, and no selection gives -1.
      bundle.putInt("gender", gender != null ? gender - 1 : -1);
    }

    if (numberChildView != null) {
      // The Integer is unboxed directly, unlike the gender and birthday values above, which fall
      // back when null.
      bundle.putInt("numberChild", numberChildView.getEditValue());
    }
    if (childBirthDayView != null) {
      final CharSequence birthDay = childBirthDayView.getEditValue();
      bundle.putString("childBirthDay", birthDay != null ? birthDay.toString() : null);
    }
    return bundle;
  }
}

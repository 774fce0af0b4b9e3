/*
 * Lets the user review and edit profile values and reach the mail-change, password-change and
 * delete-account screens. The save button's enabled state doubles as the unsaved-changes flag.
 * onViewCreated binds the views, wires the toolbar back arrow and the read-only mail and password
 * rows, and copies the starting values from the arguments. The onValueChange override reads every
 * inherited editor and compares it with those starting values. Each action posts an AuthEvent on
 * the default EventBus carrying updateBundle(), and leaving while the button is enabled first asks
 * for confirmation.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.view.common.McdToolBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 会員情報編集画面
 * new デザイン
 */
public class AccountEditFragment extends LoginBaseFragment {
    /**
     * Starting values copied from the arguments in onViewCreated; onValueChange compares each
     * editor against these, with null meaning no value.
     */
    private String nickName = null;
    private String zipCode = null;
    /**
     * Holds the argument gender plus one, so an argument of 0 is stored as 1 and a missing
     * argument as 0.
     */
    private Integer gender = 0;
    private String birthDay = null;
    /**
     * Set from the arguments, with -1 when the key is absent, and compared directly with the
     * children-count editor.
     */
    private int numberChild = 0;
    private String childBirthDay = null;
    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.deleteAccountButton)
    Button deleteAccountButton;
    @BindView(R.id.accountEditButton)
    Button accountEditButton;
    @BindView(R.id.mcdToolBar)
    McdToolBar mcdToolBar;

    /**
     * 情報変更確認ダイアログ表示する必要か判断
     *
     * @param changeValue 変更ある値
     * @param oldValue    変更前の値
     * @return 情報変更確認ダイアログ表示する必要
     */
    private boolean isChange(String changeValue, String oldValue) {
        // Examples: "abc" against null is a change, null against "" is not, and null against "x"
        // is a change.
        if (changeValue != null && !changeValue.equals(oldValue)) {
            return true;
        } else if (changeValue == null && !TextUtils.isEmpty(oldValue)) {
            return true;
        }
        return false;
    }

    /**
     * Asks whether to leave without saving. Only the positive button finishes the whole activity,
     * and nothing is shown if the fragment is detached.
     */
    private void showSaveAccountInfoDialog() {
        if (getActivity() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MaterialDialog_Cust));

            builder.title(getString(R.string.setting_profile_confirm_title));
            builder.content(getString(R.string.setting_profile_confirm_message));
            builder.positiveText(getString(R.string.setting_profile_no_save));
            builder.negativeText(getString(R.string.common_cancel));

            // Listeners are set on the shown dialog's action buttons, replacing their default
            // handling, which is why each one dismisses the dialog itself.
            MaterialDialog dialog = builder.show();

            View confirmButton = dialog.getActionButton(DialogAction.POSITIVE);
            confirmButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            McdClickGuard.guard(confirmButton);

            dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(view -> dialog.dismiss());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // An enabled save button means unsaved changes, so back is consumed and the confirmation
        // is shown instead.
        if (accountEditButton.isEnabled()) {
            showSaveAccountInfoDialog();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @OnClick(R.id.accountEditButton)
    void onClickAccountEditButton(View view) {
        // updateBundle() runs at click time, so the event carries the form values as they are now.
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doAccountEdit,
                AuthEvent.EventType.none,
                updateBundle(), null));
    }

    @OnClick(R.id.deleteAccountButton)
    void onClickDeleteAccountButton(View view) {
        EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goDeleteAccount,
                AuthEvent.EventType.none,
                updateBundle(), null));
    }

    @OnClick(R.id.oldPasswordView)
    void onClickPassword(View view) {
        // Wrapped and invoked at once, so the same handler serves both the row click and the inner
        // edit-text click wired in onViewCreated.
        McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goChangePassword,
                        AuthEvent.EventType.none,
                        updateBundle(), null));
            }
        }).onClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call runs only for its side effects; its return value is discarded and this
        // fragment's own layout is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_account_edit_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onViewCreated never ran, and the IllegalStateException that a second
        // unbind throws is ignored.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignore) {
        }
    }

    @OnClick(R.id.mailAddressView)
    void onMailAddress(View view) {
        McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goChangeMail,
                        AuthEvent.EventType.none,
                        updateBundle(), null));
            }
        }).onClick(view);
    }

    @Override
    protected void onValueChange() {
        // Any exception is logged and leaves the button's enabled state as it was.
        try {
            String nowNickName = null;
            // Empty text becomes null so it matches a stored null; clearing a nickname whose
            // argument was null therefore counts as no change.
            if (nickNameView.getEditValue() != null && !TextUtils.isEmpty(nickNameView.getEditValue())) {
                nowNickName = nickNameView.getEditValue().toString();
            }

            String nowZipCode = null;
            if (zipCodeView.getEditValue() != null && !TextUtils.isEmpty(zipCodeView.getEditValue())) {
                nowZipCode = zipCodeView.getEditValue().toString();
            }

            // A missing spinner or count value falls back to 0.
            int nowGender = 0;
            if (genderSpinnerView.getEditValue() != null) {
                nowGender = genderSpinnerView.getEditValue();
            }

            String nowBirthDay = null;
            if (birthdayView.getEditValue() != null && !TextUtils.isEmpty(birthdayView.getEditValue())) {
                nowBirthDay = birthdayView.getEditValue().toString();
            }

            int nowNumberChild = 0;
            if (numberChildView.getEditValue() != null) {
                nowNumberChild = numberChildView.getEditValue();
            }

            String nowChildBirthDay = null;
            if (childBirthDayView.getEditValue() != null && !TextUtils.isEmpty(childBirthDayView.getEditValue())) {
                nowChildBirthDay = childBirthDayView.getEditValue().toString();
            }

            boolean isNickName = isChange(nowNickName, nickName);
            boolean isZipCode = isChange(nowZipCode, zipCode);
            boolean isBirthDay = isChange(nowBirthDay, birthDay);
            boolean isChildBirthDay = isChange(nowChildBirthDay, childBirthDay);

            // if nothing change, disable the button
            if ((((nowNickName != null && nowNickName.equals(nickName)) || (nowNickName == null && TextUtils.isEmpty(nickName))) && !isNickName)
                    && !isZipCode
                    && nowGender == gender
                    && !isBirthDay
                    && nowNumberChild == numberChild
                    && !isChildBirthDay) {
                accountEditButton.setEnabled(false);
                return;
            }

            // Even with changes, a visible error on the zip or nickname editor keeps saving
            // disabled; an empty error string counts as no error.
            if ((zipCodeView.getError() != null && !"".equals(zipCodeView.getError().toString()))
                    || (nickNameView.getError() != null && !"".equals(nickNameView.getError().toString()))) {
                accountEditButton.setEnabled(false);
                return;
            }

            accountEditButton.setEnabled(true);
        } catch (Exception e) {
            Logger.error("AccountEditFragment", e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the toolbar and buttons below are used, since those fields are null
        // until bound.
        unbinder = ButterKnife.bind(this, view);
        // The back arrow follows the same rule as the system back key.
        mcdToolBar.setTitle(R.string.setting_profile_title).setIvLeftImageCallBack(() -> {
            if (accountEditButton.isEnabled()) {
                showSaveAccountInfoDialog();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            return null;
        });
        McdClickGuard.guard(deleteAccountButton, accountEditButton);
        // The member ID, mail and password rows are made non-focusable so they cannot be typed
        // into. The inner edit text of the mail and password rows gets the row's handler, so a tap
        // anywhere on them opens the change screen.
        if (memberIdView != null) {
            memberIdView.setFocusable(false);
        }
        if (mailAddressView != null) {
            mailAddressView.setFocusable(false);
            View editText = mailAddressView.findViewById(R.id.loginEditText);
            if (editText != null) {
                editText.setOnClickListener(this::onMailAddress);
            }
        }
        if (oldPasswordView != null) {
            oldPasswordView.setFocusable(false);
            View editText = oldPasswordView.findViewById(R.id.loginEditText);
            if (editText != null) {
                editText.setOnClickListener(this::onClickPassword);
            }
        }
        TrackUtil.INSTANCE.trackAccountSettingUserInfo(getActivity());
        // Requires non-null arguments.
        nickName = getArguments().getString("nickName", null);
        zipCode = getArguments().getString("zipCode", null);
        // An empty zip code is normalised to null so it equals the null that onValueChange
        // produces for an empty zip editor.
        zipCode = TextUtils.isEmpty(zipCode) ? null : zipCode;
        // For example, an argument of 1 is stored as 2, and an absent key gives -1 + 1 = 0.
        gender = getArguments().getInt("gender", -1) + 1;
        birthDay = getArguments().getString("birthDay", null);
        numberChild = getArguments().getInt("numberChild", -1);
        childBirthDay = getArguments().getString("childBirthDay", null);
    }

    @Override
    protected void sendEvent() {
        // Records the page impression and sets the current analytics screen.
        ContentsManager.logPageImpression("change - profile", null, null, null, null);
        FirebaseEvent.setCurrentScreen(getActivity(), FirebaseEvent.ContentType.screen_user_profile_edit, null);
    }
}

/*
 * Shows one login-related dialog fragment, chosen by the dialog type extra; only the
 * NO_EXPLAIN_DIALOG case also receives the login URL type, close type and error message type. If
 * launched with an error message extra, it finishes without showing anything. When it receives a
 * new intent carrying a non-empty error message, it forwards that message to each
 * LoginDialogFragment it holds. After recreation it skips dialog creation and relies on the
 * fragment manager to restore the dialog. onDestroy releases the shared AppSession.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.dialog.BusinessPremiumDialog;
import com.ixvano.android.dpointsdk.dialog.DefaultDialog;
import com.ixvano.android.dpointsdk.dialog.LoginDialogFragment;
import com.ixvano.android.dpointsdk.dialog.NoMemberDialog;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.session.AppSession;
import com.ixvano.android.dpointsdk.type.CloseType;
import com.ixvano.android.dpointsdk.type.DialogType;
import com.ixvano.android.dpointsdk.type.LoginUrlType;
import com.ixvano.android.dpointsdk.type.MessageType;

import java.util.List;

/**
 * ログイン用のアクティビティ.
 *
 */
public class LoginActivity extends BaseSdkActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /** フラグメントタグ. */
    private static final String DIALOG_FRAGMENT_TAG = TAG + "_001";

    /** ダイアログタイプのIntentのキー. */
    public static final String EXTRA_DIALOG_TYPE = TAG + "_002";

    /** ログインURLタイプのIntentのキー. */
    public static final String EXTRA_LOGIN_URL_TYPE = TAG + "_003";

    /** ログイン終了後のアクションのIntentのキー. */
    public static final String EXTRA_CLOSE_TYPE = TAG + "_004";

    /** エラーメッセージタイプのIntentのキー */
    public static final String EXTRA_ERROR_MESSAGE_TYPE = TAG + "_005";

    /** エラーメッセージのIntentのキー */
    public static final String EXTRA_ERROR_MESSAGE = TAG + "_006";

    /**
     * エラーメッセージを取得する.
     * @param intent Intent
     * @return エラーメッセージ
     */
    @Nullable
    private String extractErrorMessage(@Nullable final Intent intent) {
        // Returning null means "no extra at all". An extra that is present but holds null becomes
        // "", so callers can tell the two cases apart.
        if (intent == null || !intent.hasExtra(EXTRA_ERROR_MESSAGE)) {
            return null;
        }

        // getStringExtra returns null both for a null value and for a value that is not a String.
        final String message = intent.getStringExtra(EXTRA_ERROR_MESSAGE);

        return message == null ? "" : message;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        final String methodTag = "onCreate";
        AppLog.info(TAG, methodTag);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_sdk);

        // On recreation the fragment manager restores the previously shown dialog. Showing another
        // one here would duplicate it.
        if (savedInstanceState != null) {
            AppLog.debug(TAG, "fragment dialog will resume");
            return;
        }

        // This check runs before the other extras are read. Any present error message extra, even
        // an empty one, closes the activity at once.
        if (extractErrorMessage(getIntent()) != null) {
            // エラーメッセージ付きで起動された場合は閉じる
            finish();
            return;
        }

        // ダイアログに設定する値を取得
        DialogType dialogType = DialogType.getDefault();
        LoginUrlType loginUrlType = LoginUrlType.getDefault();
        CloseType closeType = CloseType.getDefault();
        MessageType errorMessageType = MessageType.getDefault();

        if (getIntent() != null) {
            // ダイアログに設定する値を取得
            dialogType = DialogType.fromValue(getIntent().getIntExtra(EXTRA_DIALOG_TYPE, DialogType.getDefault().getValue()));
            loginUrlType = LoginUrlType.fromValue(getIntent().getIntExtra(EXTRA_LOGIN_URL_TYPE, LoginUrlType.getDefault().getValue()));
            // ログイン終了後のアクションを取得
            closeType = CloseType.fromValue(getIntent().getIntExtra(EXTRA_CLOSE_TYPE, CloseType.getDefault().getValue()));
            // エラーメッセージタイプを取得
            errorMessageType = MessageType.fromValue(getIntent().getIntExtra(EXTRA_ERROR_MESSAGE_TYPE, MessageType.getDefault().getValue()));
        }

        AppLog.debug(TAG,
                "onCreate param dialogType:" + dialogType +
                        " loginUrlType:" + loginUrlType +
                        " closeType:" + closeType +
                        " errorMessageType:" + errorMessageType
        );

        // 表示するダイアログを作成
        final DialogFragment dialog;
        // The NO_EXPLAIN_DIALOG case is the only one that uses loginUrlType, closeType and
        // errorMessageType. Any type not listed falls back to DefaultDialog.
        switch (dialogType) {
            case NO_EXPLAIN_DIALOG:
                dialog = LoginDialogFragment.newInstance(loginUrlType, closeType, errorMessageType);
                break;
            case BUSINESS_PREMIUM_MEMBER_EXPLAIN:
                dialog = BusinessPremiumDialog.newInstance(getApplicationContext());
                break;
            case NO_MEMBER_EXPLAIN:
                dialog = NoMemberDialog.newInstance(getApplicationContext());
                break;
            default:
                dialog = DefaultDialog.newInstance();
                break;
        }

        dialog.show(getSupportFragmentManager(), DIALOG_FRAGMENT_TAG);

    }

    @Override
    protected void onDestroy() {
        // The session is released on each destroy of this activity.
        if (AppSession.getInstance() != null) {
            AppSession.getInstance().release();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final String errorMessage = extractErrorMessage(intent);
        // TextUtils.isEmpty treats both null (no extra) and "" (null extra) as nothing to forward.
        if (!TextUtils.isEmpty(errorMessage)) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            for (final Fragment fragment : fragments) {
                // Every LoginDialogFragment in the manager is relaunched, not just the first one
                // found.
                if (fragment instanceof LoginDialogFragment) {
                    AppLog.info(TAG, "re launch LoginDialogFragment with " + errorMessage);
                    ((LoginDialogFragment) fragment).relaunch(errorMessage);
                }
            }
        }
    }
}

/*
 * Runs the card setting flow: onCreate reads the message type and request mode from the launching
 * intent, falling back to defaults, then shows the loading view and adds a headless
 * HttpTaskFragment that does the request. Results come back through the LoginResultListener
 * callbacks. Depending on the result, the activity shows a single dialog fragment (explain,
 * complete, point info error, temp card invalid or unsupported user), moves to LoginActivity with
 * a dialog type, or reports completion to AppSession and finishes. The messageType field is set
 * once in onCreate and read later by the point info error dialog. onDestroy releases the shared
 * AppSession.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.activity.listener.LoginResultListener;
import com.ixvano.android.dpointsdk.dialog.CompleteDialogs;
import com.ixvano.android.dpointsdk.dialog.ExplainDialogs;
import com.ixvano.android.dpointsdk.dialog.PointInfoErrorDialogs;
import com.ixvano.android.dpointsdk.dialog.TempCardInvalidDialogs;
import com.ixvano.android.dpointsdk.dialog.UnsupportedUserDialogs;
import com.ixvano.android.dpointsdk.fragment.HttpTaskFragment;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.model.PointInfoError;
import com.ixvano.android.dpointsdk.session.AppSession;
import com.ixvano.android.dpointsdk.storage.AppPreferences;
import com.ixvano.android.dpointsdk.type.ApiResultCode;
import com.ixvano.android.dpointsdk.type.DialogType;
import com.ixvano.android.dpointsdk.type.MessageType;
import com.ixvano.android.dpointsdk.type.RequestMode;

/**
 * dポイントカードの設定画面.
 */
public class CardSettingActivity extends BaseActivity
        implements LoginResultListener {

    private static final String TAG = CardSettingActivity.class.getSimpleName();

    /**
     * Intent keys are built from the simple class name plus a suffix, so EXTRA_MESSAGE_TYPE is
     * "CardSettingActivity_001" and EXTRA_REQUEST_MODE is "CardSettingActivity_002".
     */
    public static final String EXTRA_MESSAGE_TYPE = TAG + "_001";
    public static final String EXTRA_REQUEST_MODE = TAG + "_002";

    /** メッセージタイプ. */
    private MessageType messageType;

    /**
     * HTTP通信開始.
     */
    private void startHttpTask(@NonNull final MessageType messageType, @NonNull final RequestMode requestMode) {
        // Loading is shown before the check below, so it stays visible even when no new task is
        // added.
        showLoading();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The task is added only when the fragment manager holds no fragments at all. Any fragment
        // already present, including a dialog or a task restored after recreation, blocks a second
        // request.
        if (fragmentManager.getFragments().size() == 0) {
            final HttpTaskFragment fragment = HttpTaskFragment.newInstance(messageType, requestMode);
            fragmentManager.beginTransaction().add(fragment, "TAG_HTTP_TASK_FRAGMENT").commit();
        } else {
            AppLog.info(TAG, "some fragment is already running");
        }
    }

    /**
     * ダイアログを表示する.
     * @param tag 対象のフラグメントタグ
     * @param fragment 表示対象のフラグメント
     */
    private void showDialog(@NonNull final String tag, @NonNull final DialogFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup runs before any removal, so foundFragment reflects the state before this
        // transaction.
        Fragment foundFragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removes every fragment whose tag differs from the requested one, including the HTTP task
        // fragment. A newly shown dialog therefore replaces whatever was on screen.
        for (Fragment existingFragment : getSupportFragmentManager().getFragments()) {
            if (existingFragment != null && !TextUtils.equals(existingFragment.getTag(), tag)) {
                transaction.remove(existingFragment);
            }
        }
        // DialogFragment.show(transaction, tag) adds the dialog and commits, so the removals and
        // the add take effect together. When a fragment with this tag already exists, the new
        // instance is dropped and only the removals are committed.
        if (foundFragment == null) {
            fragment.show(transaction, tag);
        } else {
            AppLog.info(TAG, tag + " already exits explain dialog fragment");
            transaction.commit();
        }
    }

    /**
     * ログイン画面へ遷移する.
     */
    private void startLoginActivity(final boolean isBusinessPremium) {
        hideLoading();
        final Intent intent = new Intent(this, LoginActivity.class);
        // For example, true becomes BUSINESS_PREMIUM_MEMBER_EXPLAIN and false becomes
        // NO_MEMBER_EXPLAIN. Its int value is passed so LoginActivity can map it back with
        // fromValue.
        final DialogType type = isBusinessPremium ? DialogType.BUSINESS_PREMIUM_MEMBER_EXPLAIN : DialogType.NO_MEMBER_EXPLAIN;
        intent.putExtra(LoginActivity.EXTRA_DIALOG_TYPE, type.getValue());
        startActivity(intent);
        // Finishing removes this screen, so returning from LoginActivity does not land back here.
        finish();
    }

    /**
     * 完了ダイアログを表示する.
     */
    private void showCompleteDialog() {
        showDialog("TAG_COMPLETE_DIALOG", CompleteDialogs.newInstance());
    }

    /**
     * 説明ダイアログを表示する.
     */
    private void showExplainDialog() {
        showDialog("TAG_EXPLAIN_DIALOG", ExplainDialogs.newInstance());
    }

    @Override
    public void onRequestAnotherLogin(final ApiResultCode code) {
        final String methodTag = ".onRequestAnotherLogin";
        AppLog.methodStart(TAG, methodTag);

        // A null code is only logged: no navigation happens and the loading view is left as it is.
        if (code == null) {
            AppLog.warn(TAG, methodTag + ": apiResultCode is null.");
        } else {
            switch (code) {
                // A successful business premium result and a business premium error both lead to
                // the business premium explanation on the login screen.
                case API_RESULT_OK_BUSINESS_PREMIUM:
                case ERR_BUSINESS_PREMIUM:
                    startLoginActivity(true);
                    break;

                case ERR_NO_MEMBER:
                    startLoginActivity(false);
                    break;
                default:
                    AppLog.warn(TAG, "onRequestAnotherLogin: invalid code:" + code);
            }
        }

        AppLog.methodEnd(TAG, methodTag);
    }

    @Override
    public void onPointInfoError(@NonNull final PointInfoError pointInfo) {
        hideLoading();
        showDialog("TAG_POINT_INFO_ERROR_DIALOG", PointInfoErrorDialogs.newInstance(this, pointInfo, messageType));
    }

    @Override
    public boolean isLoginRequired() {
        return loginRequired;
    }

    @Override
    public void onLoginSucceed() {
        final String methodTag = "onLoginSucceed";
        AppLog.methodStart(TAG, methodTag);
        // ローディング表示を非表示にする
        hideLoading();
        AppPreferences preferences = AppSession.getInstance().getPreferences();
        // The explain dialog takes priority over the skip flag. When completion is skipped, the
        // session is notified with false and the activity finishes without showing any dialog.
        if (preferences.isExplainRequired()) {
            showExplainDialog();
        } else if (preferences.isCompleteDialogSkipped()) {
            AppSession.getInstance().onSettingFinished(getApplicationContext(), false);
            finish();
        } else {
            showCompleteDialog();
        }
        AppLog.methodEnd(TAG, methodTag);
    }

    @Override
    public void onTempCardInvalid() {
        showDialog("TAG_TEMP_CARD_INVALID_DIALOG", TempCardInvalidDialogs.newInstance(this));
    }

    @Override
    public void onUnsupportedUserLogin() {
        final String methodTag = ".onUnSupportedUserLogin";
        AppLog.methodStart(TAG, methodTag);
        // ローディング表示を非表示にする
        hideLoading();
        final DialogFragment dialogFragment = UnsupportedUserDialogs.newInstance(this);
        showDialog("TAG_UNSUPPORTED_USER_INVALID_DIALOG", dialogFragment);
        AppLog.methodEnd(TAG, methodTag);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        final String methodTag = "onCreate";
        AppLog.methodStart(TAG, methodTag + ":" + savedInstanceState + " :");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_setting);
        loadingView = findViewById(R.id.progressBar);
        // dポイントカード設定を開始
        messageType = MessageType.getDefault();
        RequestMode requestMode = RequestMode.getDefault();
        if (getIntent() != null) {
            // A missing extra yields the default's own int value, which fromValue maps back to the
            // default. The same holds for the request mode below.
            messageType = MessageType.fromValue(getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, MessageType.getDefault().getValue()));
            requestMode = RequestMode.fromValue(getIntent().getBooleanExtra(EXTRA_REQUEST_MODE, RequestMode.getDefault().getValue()));
        }
        AppLog.debug(TAG, " messageType:" + messageType);
        startHttpTask(messageType, requestMode);

        AppLog.methodEnd(TAG, methodTag + ":");
    }

    @Override
    protected void onDestroy() {
        // The session is released on each destroy of this activity, not only on a user-driven
        // finish.
        if (AppSession.getInstance() != null) {
            AppSession.getInstance().release();
        }
        super.onDestroy();
    }
}

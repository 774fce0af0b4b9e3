/*
 * Hosts one WebView-based settings screen in R.id.container, chosen by start mode: card
 * registration (normal or guide), point display setting, or point details. The start mode and
 * back-to-card flag come from intent extras on first launch and from saved state on recreation.
 * Close requests from the toolbar navigation icon and the back key both go through
 * onNavigationClicked. That method either asks the current ScrapingWebViewFragment to
 * requestClose, finishes directly, or shows a cancel confirmation dialog whose completion
 * finishes. Fragments call back through WebViewCallbacks to set the registerCompleted and
 * finishOnClose flags, which change later close handling. New intents carrying a URL are forwarded
 * to the first fragment's relaunch.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.activity.listener.WebViewCallbacks;
import com.ixvano.android.dpointsdk.analytics.Analytics;
import com.ixvano.android.dpointsdk.dialog.CommonDialogs;
import com.ixvano.android.dpointsdk.dialog.DialogBuilder;
import com.ixvano.android.dpointsdk.dialog.callback.DialogCallbacks;
import com.ixvano.android.dpointsdk.dialog.callback.DialogHost;
import com.ixvano.android.dpointsdk.fragment.CardRegisterFragment;
import com.ixvano.android.dpointsdk.fragment.PointDetailsFragment;
import com.ixvano.android.dpointsdk.fragment.PointDisplaySettingFragment;
import com.ixvano.android.dpointsdk.fragment.ScrapingWebViewFragment;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.session.AppSession;
import com.ixvano.android.dpointsdk.type.CancelMessageType;
import com.ixvano.android.dpointsdk.type.CloseType;
import com.ixvano.android.dpointsdk.type.WebViewStartMode;

import java.util.List;

/**
 * 設定用のWebViewを表示するActivity
 *
 */
public class SettingWebViewActivity extends BaseSdkActivity implements DialogHost, WebViewCallbacks {

    private static final String TAG = SettingWebViewActivity.class.getSimpleName();

    /**
     * The public EXTRA_ keys are read from the launching intent, while the private KEY_ entries
     * are used only for the saved instance state.
     */
    public static final String EXTRA_START_MODE = TAG + "_001";
    public static final String EXTRA_CLOSE_TYPE = TAG + "_002";

    private static final String KEY_START_MODE = TAG + "_003";
    private static final String KEY_IS_BACK_TO_CARD = TAG + "_004";


    /**
     * A URL extra in the launch intent makes onCreate finish at once. In a later intent, a
     * non-empty URL is forwarded to the displayed fragment.
     */
    public static final String EXTRA_URL = TAG + "_005";
    public static final String EXTRA_DETAILS_URL = TAG + "_006";

    /** Toolbar. */
    private Toolbar toolbar;

    /** dポイント設定開始モード. */
    private WebViewStartMode startMode;

    /** 登録完了フラグ. trueなら登録済み */
    private boolean registerCompleted;

    /**
     * True when the close type is BACK_TO_CARD. finishSettings then reports completion to
     * AppSession with true before finishing.
     */
    private boolean backToCard;

    /** trueなら閉じる操作で確認せずに終了する。 */
    private boolean finishOnClose;

    /**
     * URL を取得する.
     * @param intent Intent
     * @return URL
     */
    @Nullable
    private String extractUrl(@Nullable final Intent intent) {
        // A null result means the extra is absent. A present extra with a null value becomes "",
        // so onCreate still finishes for it while onNewIntent ignores it.
        if (intent == null || !intent.hasExtra(EXTRA_URL)) {
            return null;
        }

        final String url = intent.getStringExtra(EXTRA_URL);

        return url == null ? "" : url;
    }

    /**
     * フラグメントを作成するためのインターフェース
     */
    private interface FragmentFactory {

        /**
         * フラグメントを作成する
         * @return ScrapingWebViewFragment
         */
        @NonNull
        ScrapingWebViewFragment createFragment();
    }

    /**
     * 引数タグのフラグメントを表示する。無ければfactoryで作成して追加する
     * @param factory フラグメントファクトリ
     * @param targetTag 設定するフラグメントのタグ
     */
    private void showFragment(@NonNull final FragmentFactory factory, @NonNull final String targetTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment foundFragment = fragmentManager.findFragmentByTag(targetTag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment existingFragment : fragments) {
            // The loop removes only fragments whose tag equals targetTag.
            if (existingFragment != null && TextUtils.equals(existingFragment.getTag(), targetTag)) {
                transaction.remove(existingFragment);
            }
        }
        // The factory is invoked only when no fragment with this tag exists, so a new WebView
        // fragment is created just once per tag.
        if (foundFragment == null) {
            transaction.add(R.id.container, factory.createFragment(), targetTag);
        } else {
            transaction.show(foundFragment);
        }
        transaction.commit();
    }

    /**
     * Fragmentを生成して表示する.
     */
    private void showCardRegister(final boolean isNormal) {
        FragmentFactory factory = new FragmentFactory() {
            @Override
            @NonNull
            public ScrapingWebViewFragment createFragment() {
                // The anonymous factory captures isNormal. The two modes use different tags, so
                // the normal and guide registration screens are separate fragments.
                return CardRegisterFragment.newInstance(isNormal);
            }
        };
        showFragment(factory, isNormal ? "TAG_CARD_REGISTER_NORMAL_FRAGMENT"
                : "TAG_CARD_REGISTER_GUIDE_FRAGMENT");
    }

    /**
     * クローズを表示すべきチェックを行い、必要であればダイアログを表示する
     */
    private void onNavigationClicked(final String type) {
        final Fragment fragment;
        // For the display setting and details modes, a missing or non-ScrapingWebViewFragment
        // fragment means the close request is ignored entirely.
        switch (startMode) {
            case WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING:
                fragment = getSupportFragmentManager().findFragmentByTag("TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
                if (!(fragment instanceof ScrapingWebViewFragment)) {
                    // 引数のFragmentが見つからなければ閉じてはいけない
                    return;
                }
                break;
            case WEB_VIEW_START_MODE_POINT_DETAILS:
                fragment = getSupportFragmentManager().findFragmentByTag("TAG_POINT_DETAILS_FRAGMENT");
                if (!(fragment instanceof ScrapingWebViewFragment)) {
                    return;
                }
                break;
            case WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL:
            case WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE:
            default:
                // Registration modes and any unlisted mode land here. A completed registration
                // asks the fragment to close; finishOnClose ends without asking; otherwise a
                // confirmation dialog is shown.
                if (registerCompleted) {
                    Analytics.sendEvent("SDK_Registered", type, "Close");
                    // For example, GUIDE mode looks up "TAG_CARD_REGISTER_GUIDE_FRAGMENT", and
                    // NORMAL or any other mode looks up "TAG_CARD_REGISTER_NORMAL_FRAGMENT".
                    String tag = (WebViewStartMode.WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE == startMode) ? "TAG_CARD_REGISTER_GUIDE_FRAGMENT" : "TAG_CARD_REGISTER_NORMAL_FRAGMENT";
                    fragment = getSupportFragmentManager().findFragmentByTag(tag);
                    if (!(fragment instanceof ScrapingWebViewFragment)) {
                        // 引数のFragmentが見つからなければ閉じてはいけない
                        AppLog.warn(TAG, "onNavigationClicked but fragment was empty");
                        return;
                    }
                } else if (finishOnClose) {
                    finishSettings();
                    return;
                } else {
                    Analytics.sendEvent("SDK_Register", type, "Close");
                    // 登録完了していない場合は確認ダイアログを表示する
                    final Fragment found = getSupportFragmentManager().findFragmentByTag("TAG_CARD_REGISTER_CANCEL_DIALOG");
                    // A resumed dialog with the same tag is already on screen, so repeated taps or
                    // back presses do not stack a second one.
                    if (found != null && found.isResumed()) {
                        AppLog.debug(TAG, "already register cancel dialog showing");
                        return;
                    }
                    // 登録キャンセルの削除確認ダイアログ
                    CommonDialogs.newInstance(new DialogBuilder(SettingWebViewActivity.this)
                            .setMessageType(CancelMessageType.CANCEL_REGISTRATION_D_POINT_CARD)
                            .build())
                            .show(getSupportFragmentManager(), "TAG_CARD_REGISTER_CANCEL_DIALOG");
                    return;
                }
                break;
        }
        ((ScrapingWebViewFragment) fragment).requestClose();
    }

    /**
     * 引数URLのポイント詳細画面を表示する
     * @param detailsUrl 詳細URL
     */
    private void showPointDetails(final String detailsUrl) {
        FragmentFactory factory = new FragmentFactory() {
            @Override
            @NonNull
            public ScrapingWebViewFragment createFragment() {
                return PointDetailsFragment.newInstance(detailsUrl);
            }
        };
        showFragment(factory, "TAG_POINT_DETAILS_FRAGMENT");
    }

    /**
     * 設定画面を閉じる
     */
    private void finishSettings() {
        // The session is told about the finish only when backToCard is set.
        if (backToCard) {
            AppSession.getInstance().onSettingFinished(getApplicationContext(), true);
        }
        finish();
    }

    /**
     * 情報表示設定を行う
     */
    private void showPointDisplaySetting() {
        FragmentFactory factory = new FragmentFactory() {
            @Override
            @NonNull
            public ScrapingWebViewFragment createFragment() {
                return PointDisplaySettingFragment.newInstance();
            }
        };
        showFragment(factory, "TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
    }

    @Override
    public void setToolbarTitle(final String title) {
        // The display setting mode keeps the fixed title set in onCreate. Other modes take the
        // title supplied by the fragment.
        if (toolbar != null && WebViewStartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING != startMode) {
            toolbar.setTitle(title);
        }
    }

    @Nullable
    @Override
    public DialogCallbacks createDialogCallbacks(final String tag) {
        // Only the registration cancel dialog gets callbacks; any other tag gets null.
        if (!TextUtils.equals("TAG_CARD_REGISTER_CANCEL_DIALOG", tag)) {
            return null;
        }
        // 登録キャンセルの確認コールバック
        return new DialogCallbacks() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
            }

            // Only completion of the cancel dialog has an effect: it closes the settings,
            // honouring backToCard. The other three callbacks do nothing.
            @Override
            public void onComplete() {
                finishSettings();
            }
        };
    }

    @Override
    public void markFinishOnClose() {
        // This flag is only ever set to true in this class, so once marked, later close requests
        // finish without confirmation, unless registration is completed.
        finishOnClose = true;
    }

    @Override
    public void markRegisterCompleted() {
        // Once set, closing asks the registration fragment to requestClose instead of showing the
        // cancel dialog.
        registerCompleted = true;
    }

    @Override
    public void onBackPressed() {
        final String methodTag = ".onBackPressed:";
        AppLog.methodStart(TAG, methodTag);

        // The back key goes through the same close logic as the toolbar icon. super.onBackPressed
        // is never called, so back never finishes the activity directly.
        onNavigationClicked("BackKey");

        AppLog.methodEnd(TAG, methodTag);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String methodTag = ".onCreate:";
        AppLog.methodStart(TAG, methodTag);

        // 起動モードとクローズアクションを取得
        startMode = WebViewStartMode.WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL;
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent, so a recreated activity keeps the mode
            // it started with.
            startMode = WebViewStartMode.fromValue(savedInstanceState.getInt(KEY_START_MODE));
            backToCard = savedInstanceState.getBoolean(KEY_IS_BACK_TO_CARD);
        } else if (getIntent() != null) {
            startMode = WebViewStartMode.fromValue(getIntent().getIntExtra(EXTRA_START_MODE, WebViewStartMode.getDefault().getValue()));
            // A missing close type extra defaults to BACK_TO_CARD, so backToCard is true unless
            // the caller passes another close type.
            backToCard = CloseType.fromValue(getIntent().getIntExtra(EXTRA_CLOSE_TYPE, CloseType.BACK_TO_CARD.getValue())) == CloseType.BACK_TO_CARD;
        }

        // This check uses the current intent even after recreation, and it runs before any layout
        // is set.
        if (extractUrl(getIntent()) != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_setting_webview);

        toolbar = findViewById(R.id.toolbar);
        // Only the display setting mode gets a fixed title. Other modes start with an empty title
        // that setToolbarTitle fills in later.
        toolbar.setTitle(startMode == WebViewStartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING
                ? getString(R.string.point_info_display_setting_web_view_toolbar_title) : "");
        toolbar.setNavigationIcon(R.drawable.icon_navi_close);

        setSupportActionBar(toolbar);

        // After recreation the fragment manager restores the fragments, so none are created here.
        if (savedInstanceState != null) {
            AppLog.verbose(TAG, "fragment is also launched self");
            return;
        }

        switch (startMode) {
            case WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING:
                showPointDisplaySetting();
                break;
            case WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE:
                showCardRegister(false);
                break;
            case WEB_VIEW_START_MODE_POINT_DETAILS:
                // The details URL is passed exactly as read from the intent.
                showPointDetails(getIntent().getStringExtra(EXTRA_DETAILS_URL));
                break;
            case WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL:
            default:
                showCardRegister(true);
                break;
        }

        AppLog.methodEnd(TAG, methodTag);
    }

    @Override
    protected void onDestroy() {
        if (AppSession.getInstance() != null) {
            AppSession.getInstance().release();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final String url = extractUrl(intent);
        // Only the first fragment in the manager's list is checked, and only when it is a
        // ScrapingWebViewFragment.
        if (!TextUtils.isEmpty(url)) {
            Fragment fragment = null;
            if (getSupportFragmentManager().getFragments().size() > 0) {
                fragment = getSupportFragmentManager().getFragments().get(0);
            }
            if (fragment instanceof ScrapingWebViewFragment) {
                AppLog.info(TAG, "re launch ScrapingWebView with " + url);
                ((ScrapingWebViewFragment) fragment).relaunch(url, true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The home item is the close navigation icon, which becomes active through
        // setSupportActionBar in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onNavigationClicked("ButtonTap");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        // These values are read back in onCreate when savedInstanceState is present.
        outState.putInt(KEY_START_MODE, startMode.getValue());
        outState.putBoolean(KEY_IS_BACK_TO_CARD, backToCard);
    }
}

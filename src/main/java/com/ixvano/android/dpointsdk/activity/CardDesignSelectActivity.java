/*
 * Runs the card-design selection screen, built from a CardDesignListFragment plus, on demand, a
 * SearchFragment picker and terms, privacy or error dialogs. The activity is the
 * CardDesignSelectListener for those fragments: each listener call first closes the picker, then
 * applies the design or opens a dialog. Back and Up close an open picker first; otherwise they
 * leave, tell the list fragment the flow ended, and return to the card when EXTRA_BACK_TO_CARD was
 * set. The store ID seen at first creation survives recreation and is compared again in onDestroy,
 * which starts the store service only if it changed.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.activity.listener.CardDesignSelectListener;
import com.ixvano.android.dpointsdk.analytics.Analytics;
import com.ixvano.android.dpointsdk.dialog.NoticeDialogFragment;
import com.ixvano.android.dpointsdk.dialog.TermsDialogFragment;
import com.ixvano.android.dpointsdk.fragment.CardDesignListFragment;
import com.ixvano.android.dpointsdk.fragment.SearchFragment;
import com.ixvano.android.dpointsdk.session.AppSession;

import java.util.ArrayList;

public class CardDesignSelectActivity extends BaseSdkActivity implements CardDesignSelectListener {
    private static final String LOG_TAG = CardDesignSelectActivity.class.getSimpleName();
    public static final String EXTRA_BACK_TO_CARD = LOG_TAG + ".backToCard";
    private static final String STATE_STORE_ID = LOG_TAG + ".storeId";
    private String storeId;
    /**
     * Read from the saved state when recreated, else from the launching intent, defaulting to
     * false.
     */
    private boolean backToCard;
    /**
     * True between onResume and onPause; exposed through isActivityResumed.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            backToCard = savedInstanceState.getBoolean(EXTRA_BACK_TO_CARD);
        } else if (getIntent() != null) {
            backToCard = getIntent().getBooleanExtra(EXTRA_BACK_TO_CARD, false);
        }
        setContentView(R.layout.activity_card_design_select);
        // Set the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_card_design_select);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // On recreation the fragment manager restores the fragments, so none are added here.
        // storeId is restored from the saved state on this path.
        if (savedInstanceState != null) {
            storeId = savedInstanceState.getString(STATE_STORE_ID);
            return;
        }
        // Clears any fragments already attached before the default list fragment is added, so the
        // list is the only fragment.
        removeAllFragments();
        // Add the default fragment
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CardDesignListFragment fragment = new CardDesignListFragment();

        // The tag is the class's simple name, which getCardDesignFragment and notifyCardFragment
        // look up.
        transaction.add(R.id.container, fragment, CardDesignListFragment.class.getSimpleName());

        transaction.commit();

        // 終了時に変更を検出するため、開始時のストアIDを保持する
        storeId = AppSession.getInstance().getStoreId();
    }

    @Nullable
    private CardDesignListFragment getCardDesignFragment() {
        Fragment fr = findFragmentByTagName(CardDesignListFragment.class.getSimpleName());
        if (fr instanceof CardDesignListFragment) {
            return (CardDesignListFragment) fr;
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Nullable
    private SearchFragment getSelectionFragment() {
        Fragment fr = findFragmentByTagName(SearchFragment.class.getSimpleName());
        if (fr instanceof SearchFragment) {
            return (SearchFragment) fr;
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_BACK_TO_CARD, backToCard);
        outState.putString(STATE_STORE_ID, storeId);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // An open picker is closed instead of leaving the screen.
        if (popInnerFragment()) {
            return true;
        }

        // The analytics event is sent only when Up actually leaves the screen.
        Analytics.sendEvent("SDK_CardDesignSetting", "Click", "Back");
        finish();

        onFinishFlow();

        return true;
    }

    @Override
    public void onBackPressed() {
        if (popInnerFragment()) {
            return;
        }

        // Unlike Up, no analytics event is sent on this path.
        super.onBackPressed();

        onFinishFlow();
    }

    @Override
    protected void onDestroy() {
        if (AppSession.getInstance() != null) {
            AppSession.getInstance().onActivityDestroyed();
        }
        // Runs after the session is notified and before super.onDestroy; startStoreService itself
        // returns early when the session is gone.
        startStoreService();
        super.onDestroy();
    }

    /**
     * Returns true when a picker was open and has been dismissed, which tells both back paths to
     * stay on this screen.
     */
    private boolean popInnerFragment() {
        Fragment fr = getSelectionFragment();
        if (fr == null) {
            return false;
        }

        dismissFragments();

        return true;
    }

    /**
     * SdkFlowの最終処理をします。
     */
    private void onFinishFlow() {
        notifyCardFragment();

        if (backToCard) {
            // Only when the screen was opened with EXTRA_BACK_TO_CARD set to true.
            AppSession.getInstance().returnToCard();
        }
    }

    private void startStoreService() {
        if (AppSession.getInstance() == null) {
            return;
        }
        // ストアIDが変わっていなければ何もしない
        if (TextUtils.equals(storeId, AppSession.getInstance().getStoreId())) {
            // TextUtils.equals treats two nulls as equal: a start ID of "A" and a current ID of
            // "B" go on to start the service, while "A" and "A" stop here.
            return;
        }
        if (AppSession.getInstance().getStoreServiceProvider() == null) {
            return;
        }
        Intent service = AppSession.getInstance().getStoreServiceProvider().createServiceIntent(this);
        // No service is started when either the provider or the intent it builds is null.
        if (service == null) {
            return;
        }
        startService(service);
    }

    private void removeAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Null entries in the fragment list are skipped; all removals go into one commit.
        for (Fragment fr : getSupportFragmentManager().getFragments()) {
            if (fr != null) {
                transaction.remove(fr);
            }
        }
        transaction.commit();
    }

    private void notifyCardFragment() {
        Fragment fr = getSupportFragmentManager().findFragmentByTag(CardDesignListFragment.class.getSimpleName());
        if (!(fr instanceof CardDesignListFragment)) {
            return;
        }

        ((CardDesignListFragment) fr).notifyFinished();
    }


    private Fragment findFragmentByTagName(@NonNull String tagName) {
        return getSupportFragmentManager().findFragmentByTag(tagName);
    }

    private void dismissFragments() {
        CardDesignListFragment fr = getCardDesignFragment();
        if (fr != null) {
            // The list fragment's selection flag is cleared before the picker is removed, so both
            // reflect a closed picker.
            fr.setSelectionShown(false);
        }

        SearchFragment dialogFragment = getSelectionFragment();
        if (dialogFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(dialogFragment).commit();
        }
    }

    /**
     * 選択されたカードデザインを反映します。
     *
     * @param selectedDesignId 選択されたカードデザインID
     */
    @Override
    public void applyCardDesign(@NonNull String selectedDesignId) {
        // The picker is dismissed before the design is recorded and applied on the list fragment;
        // nothing is applied when that fragment is absent.
        dismissFragments();

        CardDesignListFragment fr = getCardDesignFragment();
        if (fr != null) {
            fr.setSelectedDesign(selectedDesignId);
            fr.applySelectedDesign();
        }
    }

    /**
     * プライバシーポリシー表示用のDialogFragmentを表示します。
     */
    @Override
    public void showPrivacyPolicy() {
        dismissFragments();

        // false selects the privacy-policy variant of TermsDialogFragment; showTermsOfService
        // passes true and reuses the same tag.
        TermsDialogFragment.newInstance(getApplicationContext(), false).show(getSupportFragmentManager(), TermsDialogFragment.class.getSimpleName());
    }

    /**
     * 利用規約表示用のDialogFragmentを表示します。
     */
    @Override
    public void showTermsOfService() {
        dismissFragments();

        TermsDialogFragment.newInstance(getApplicationContext(), true).show(getSupportFragmentManager(), TermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void showErrorNotice(@NonNull String message) {
        dismissFragments();

        NoticeDialogFragment.newInstance(getApplicationContext(), message).show(getSupportFragmentManager(), NoticeDialogFragment.class.getSimpleName());
    }

    @Override
    public boolean isActivityResumed() {
        return resumed;
    }

    /**
     * カードデザイン選択画面を表示します。
     *
     * @param designIds            カードデザインIDのリスト
     * @param selectedDesignId     選択中のカードデザインID
     * @param selectedDesignName   選択カード名
     * @return 既に選択画面が表示されている場合はfalse
     */
    public boolean addSelectionFragment(@NonNull ArrayList<String> designIds, @NonNull String selectedDesignId, @NonNull String selectedDesignName) {
        // At most one picker: when one is already found by tag, nothing is added and false is
        // returned.
        if (getSelectionFragment() != null) {
            return false;
        }


        SearchFragment fragment = SearchFragment.newInstance(designIds, selectedDesignId, selectedDesignName);
        // Added without a container and tagged with its class's simple name, which is the tag
        // getSelectionFragment searches for.
        getSupportFragmentManager().beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commit();

        return true;
    }
}

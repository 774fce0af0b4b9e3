/*
 * Runs the scan tab of the instant-win flow. A scanned barcode counts only when its raw value is a
 * key of the configured eventCodes map. When one counts, scanning stops, the code is stored on the
 * shared InstantWinEvent, and that event is posted on the default EventBus with action type
 * reGetLoyaltyCardsTransactionId. Scan lifecycle hooks from the parent class log analytics events
 * and show the timeout container. The re-scan button hides that container again before it restarts
 * the scan. ScanEvent restarts scanning from outside, and RestrictedModeEvent can pause it.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBarcodeFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.ScanEvent;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIWBarcodeFragment extends IWAbstractBarcodeFragment {

    @BindView(R.id.reScanButton)
    protected   View        reScanButton;        // 再スキャンボタン

    /**
     * Made visible by onScanTimeOut and by updateViews when the scan status is 4; the re-scan
     * button hides it.
     */
    @BindView(R.id.timeoutContainer)
    protected   View        timeoutContainer;    // タイムアウト表示コンテナ

    /**
     * 生成
     *
     * @param event       イベント
     * @param layoutResID レイアウトのID
     * @return フラグメント
     */
    @NonNull
    public static GIWBarcodeFragment newInstance(@NonNull InstantWinEvent event, @LayoutRes int layoutResID) {
        final GIWBarcodeFragment fragment = new GIWBarcodeFragment();
        fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutResID));
        return fragment;
    }

    /**
     * タブのIDを取得します。
     *
     * @return タブのID
     */
    @Override
    public int getTabIndex() {
        // Fixed tab index; the info fragment reports 2.
        return 1;
    }

    @Override
    @NonNull
    protected List<Class <? extends BaseEvent>> initSubscribers() {
        // The parent's list is extended in place, so it must be modifiable, because addAll would
        // throw on a fixed-size list.
        final List <Class <? extends BaseEvent>> subscribers = super.initSubscribers();
        subscribers.addAll(Arrays.asList(ScanEvent.class, RestrictedModeEvent.class));
        return subscribers;
    }

    @Override
    protected boolean isFind(Barcode data) {
        final InstantWinConfig.GotouchiData gotouchi = event.getConfig().gotouchiData;
        // True only when all three hold: a barcode exists, it has a raw value, and that value is a
        // key in eventCodes. A raw value that is missing from the map gives false.
        return data != null && data.rawValue != null && gotouchi.eventCodes.containsKey(data.rawValue);
    }

    //region Callback events

    /**
     * 再スキャンボタンをクリックした時のイベントをハンドリングします。
     *
     * @param v 対象のView
     */
    @OnClick(R.id.reScanButton)
    void onClickReScanButton(View v) {
        timeoutContainer.setVisibility(View.INVISIBLE);   // エラー表示は一度隠す
        restartScan();
    }

    /**
     * スキャンするイベント
     *
     * @param event イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onBarCodeEvent(ScanEvent event) {
        // Priority 290 runs this before lower-priority subscribers on the same thread, and any
        // ScanEvent restarts scanning whatever it carries.
        restartScan();
    }

    /**
     * 制限モードが通知された時のイベントをハンドリングします。
     *
     * @param event イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestrictedModeEvent(RestrictedModeEvent event) {
        // Scanning pauses only when restricted mode is on and a user is logged in; otherwise the
        // event is ignored, and nothing here resumes the scan.
        if (event.isRestrictedMode() && ContentsManager.isLoggedIn()) {
            pauseScan();
        }
    }
    //endregion

    //region インターフェース実装

    @Override
    protected void onScanStart() {
        // Each scan lifecycle hook logs an analytics event with a campaignQr- name and no extra
        // parameters.
        logEvent("campaignQr-Search-Start", null);
    }

    @Override
    protected void onScanTimeOut() {
        logEvent("campaignQr-Search-Timeout", null);
        // Reveals the re-scan prompt; onClickReScanButton hides it again.
        timeoutContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onScanned(@NonNull String barcode) {
        logEvent("campaignQr-Next", null);
        // Scanning stops first, then the code goes onto the shared event, so the event that is
        // posted carries the scanned value.
        stopScan();
        event.setEventCode(barcode);
        // Whatever updateViews returns after setting reGetLoyaltyCardsTransactionId is what goes
        // on the bus.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.reGetLoyaltyCardsTransactionId));
    }
    //endregion

    //region パブリックメソッド

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        McdClickGuard.guard(reScanButton);
    }

    //endregion


    //region Override methods

    @Override
    protected void updateViews() {
        super.updateViews();
        // Status 4 shows the timeout container and any other value hides it, so each redraw sets
        // its visibility from the current scan status, not from earlier clicks.
        timeoutContainer.setVisibility(getScanStatus() == 4 ?
                View.VISIBLE : View.INVISIBLE);
    }

    //endregion

    @Override
    protected void sendEvent() {
        logEvent("campaignQr-Display", null);
    }
}

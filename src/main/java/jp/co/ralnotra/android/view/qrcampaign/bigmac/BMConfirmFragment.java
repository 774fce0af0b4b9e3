/*
 * Confirmation screen of the campaign entry: it shows the nickname, state name and store name
 * stored in preferences, and the entry button sends them with BigMacJob.setUser while loading is
 * shown. The answer arrives as a BigMacSetUserEvent on the main thread. A communication failure
 * offers a retry dialog that repeats the same call, a failing status shows an error dialog, and OK
 * or Registered moves to the campaign top. Screen changes are requested only by posting
 * BigMacClickEvent ids on the default EventBus, and analytics events are logged at display, start
 * and result.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMSetUser;
import jp.co.ralnotra.android.model.bigmac.BMSetUserResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacSetUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BMConfirmFragment
 * <pre>
 * チェインキャンペーン・BigMac50周年 ログイン済み確認画面のフラグメントクラス
 * </pre>
 */
public class BMConfirmFragment extends BMBaseFragment {

    /**
     * These fields are filled by the binding in onViewCreated and set to null by unbind, so they
     * are usable only between onViewCreated and onDestroyView.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.value_confirm_nickname)
    TextView valueConfirmNickname;
    @BindView(R.id.value_confirm_state)
    TextView  valueConfirmSate;
    @BindView(R.id.value_confirm_store)
    TextView  valueConfirmStore;
    @BindView(R.id.btn_entry)
    ImageButton btnEntry;
    @BindView(R.id.btn_modify)
    ImageButton btnModify;

    /**
     * Separate from the base class's private binder; it holds the binding made in this class's
     * onViewCreated.
     */
    private Unbinder unbinder;

    /**
     * このクラスのインスタンス化とフラグメント引数のセットを行い、そのインスタンスを返す
     *
     * @return BMConfirmFragment
     */
    public static BMConfirmFragment newInstance() {
        // An empty Bundle as arguments gives the base class a non-null args when there is no saved
        // state.
        BMConfirmFragment fragment = new BMConfirmFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    /**
     * Consumes the back key and does what the on-screen back button does, posting goBack.
     */
    @Override
    public boolean onBackKey() {
        // 戻るボタンの処理
        this.onClickBackButton();

        return true;
    }

    /**
     * イベントが発生するとコールされる
     *
     * @param event イベント情報
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacSetUserEvent(BigMacSetUserEvent event) {
        // Other BigMacSetUserEvent ids are ignored without touching the loading indicator.
        if (event.getEventId() != BigMacEvent.EventId.bmSetUser) {
            return;
        }

        // ローディングを終了する
        this.showLoading(false);

        // 通信結果を判定
        Exception exception = event.getException();
        BMSetUser response = event.getResponse();
        // Any one of these counts as a communication failure: an exception, no response, an
        // unsuccessful response, or no first result.
        if ((exception != null) || (response == null) || (!response.isSuccess()) || (response.first() == null)) {
            // 「リトライするボタン」ダイアログを表示
            this.showBigMacRetryDialog(R.string.dialog_bm_failure_connection, R.string.dialog_bm_button_ok, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // リトライ処理
                    showLoading(true);
                    // The retry reads the preferences again at tap time and sends them exactly as
                    // onClickEntryButton does; loading stays shown until the next event arrives.
                    BigMacJob.setUser(ContentsManager.Preference.getBigMacNickname(), ContentsManager.Preference.getBigMacState().getCode(), ContentsManager.Preference.getBigMacStoreEID());
                }
            }, new View.OnClickListener() {

                // The negative button only closes the dialog, which the base dialog listener
                // already does before calling this.
                @Override
                public void onClick(View view) {
                    // 何もしない
                }
            });

            return;
        }

        // 結果を判定
        final BMSetUserResult result = response.first();
        // OK and Registered are the two success statuses; any other status leads to an error
        // dialog.
        if ((result.status != BMSetUserResult.StatusType.OK) && (result.status != BMSetUserResult.StatusType.Registered)) {
            // エラーメッセージの判定
            int  msgRes = R.string.dialog_bm_failure_connection;
            int btnMsgRes = R.string.dialog_bm_button_ok;
            // Statuses other than the three below keep the generic connection-failure message;
            // only OutsidePeriod also changes the button text, to the back string.
            if (result.status == BMSetUserResult.StatusType.SiteCodeError) {
                msgRes = R.string.dialog_bm_failure_set_user_sitecode;
            } else if (result.status == BMSetUserResult.StatusType.PrefecturCodeError) {
                msgRes = R.string.dialog_bm_failure_set_user_prefecturcode;
            } else if (result.status == BMSetUserResult.StatusType.OutsidePeriod) {
                msgRes = R.string.dialog_bm_failure_set_user_outside;
                btnMsgRes = R.string.dialog_bm_button_back;
            }

            // エラーダイアログを表示
            this.showBigMacDialog("", this.getString(msgRes), this.getString(btnMsgRes), new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // キャンペーン期間外は画面を閉じる
                    if (result.status == BMSetUserResult.StatusType.OutsidePeriod) {
                        // Only OutsidePeriod closes the screen; for other errors the tap just
                        // dismisses the dialog and the user stays on this screen.
                        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));
                    }
                }
            });

        } else {
          // The two success statuses log different analytics events but both go on to the top
          // screen.
          if (result.status == BMSetUserResult.StatusType.OK) {
              ContentsManager.logEvent("BIGMac50th-registration-Successful",null);
          } else {
              ContentsManager.logEvent("BIGMac50th-registration-Attempted",null);
          }
            // BigMac TOPへ遷移
            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goFirstTop));
        }
    }

    /**
     * 「Back」ボタンクリック
     */
    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        // 前の画面に戻る
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBack));
    }

    /**
     * 「エントリー」ボタンクリック
     */
    @OnClick(R.id.btn_entry)
    void onClickEntryButton() {
        // エントリー
        this.showLoading(true);
        // Logged before the request is sent, so the start is recorded even when the request later
        // fails.
        ContentsManager.logEvent("BIGMac50th-registration-Start",null);

        BigMacJob.setUser(ContentsManager.Preference.getBigMacNickname(), ContentsManager.Preference.getBigMacState().getCode(), ContentsManager.Preference.getBigMacStoreEID());
    }

    /**
     * 「再設定」ボタンクリック
     */
    @OnClick(R.id.btn_modify)
    void onClickModifyButton() {
        // ニックネーム・居住地・来たお店の設定画面へ遷移
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goNickname));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for the base side effect of setting args; the view it returns is discarded in
        // favour of the inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);

        // 画面のレイアウトIDからインスタンスを構築
        return inflater.inflate(R.layout.fragment_bm_confirm, container, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Same guard as the base class: unbinding an already cleared binding throws
        // IllegalStateException, which is absorbed here.
        try {
            // Unbinder#unbind()を呼び出して全コンポーネントを破棄しないとメモリリークが発生する
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // 何もしない
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns to this screen, not only on first display.
        ContentsManager.logEvent("BIGMac50th-registration-Display",null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base binds first, then this class binds into its own field; the click guard and
        // texts must come after binding because the view fields are null before it.
        super.onViewCreated(view, savedInstanceState);

        // Unbinder#unbind()を呼び出して全コンポーネントを破棄しないとメモリリークが発生する
        unbinder = ButterKnife.bind(this, view);

        // クリックガードを設定
        McdClickGuard.guard(btnEntry, btnModify, btnBack);

        // 入力された情報を表示
        valueConfirmNickname.setText(ContentsManager.Preference.getBigMacNickname());
        // The state's display name is shown here, while setUser sends its code.
        valueConfirmSate.setText(ContentsManager.Preference.getBigMacState().getName());
        valueConfirmStore.setText(ContentsManager.Preference.getBigMacStoreName());
    }

}

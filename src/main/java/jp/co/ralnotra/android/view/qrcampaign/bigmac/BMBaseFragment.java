/*
 * Base behaviour for the campaign fragments. It keeps the fragment arguments across recreation and
 * turns the BigMacEvent subscriber on and off with the lifecycle and with tab visibility. It also
 * binds views with ButterKnife, forwards loading display to the hosting activity and builds the
 * campaign's modal dialogs. Subscriber control is keyed by the BigMacEvent class name: onCreate,
 * onPause and onHide pause it, onStart, onResume and onShow resume it, and onDestroyView releases
 * it. Subclasses use the dialog helpers and getStarResourceId, and may override onBackKey.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;

/**
 * BMBaseFragment
 * <pre>
 * フラグメントが持つ基本的な処理をまとめたクラス
 * </pre>
 */
public class BMBaseFragment extends BaseFragment {

    /** アクティビティ引数（一時変数） */
    protected Bundle       args;
    /**
     * Filled in onViewCreated and unbound in onDestroyView; it is private, so a subclass that
     * binds again must keep its own binder field.
     */
    private Unbinder     unbinder;

    /**
     * Default back handling returns false, meaning the key is not handled here; BMConfirmFragment
     * overrides this to handle it and return true.
     */
    public boolean onBackKey() {

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Because onCreate runs before onStart and onResume, the subscriber stays paused from
        // creation until one of those resumes it.
        super.onCreate(savedInstanceState);

        // イベントバスの操作を一時停止する
        MyApplication.getContext().pauseSubscriber(BigMacEvent.class.getName(), BigMacEvent.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // アクティビティ引数を取得
        args = (savedInstanceState != null) ? savedInstanceState : getArguments();

        // 親フラグメントの初期化を実行
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        // Unlike onPause and onHide, this releases the subscriber instead of pausing it, after the
        // parent has torn down its view.
        super.onDestroyView();

        // イベントバスの操作を停止する
        MyApplication.getContext().releaseSubscriber(BigMacEvent.class.getName());

        // A ButterKnife binding's unbind throws IllegalStateException once its bindings are
        // already cleared (see the ViewBinding classes), so a repeated unbind is absorbed here
        // instead of crashing.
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
     * タブ番号が非表示になった際に処理して欲しい内容をまとめる
     */
    public void onHide() {

        // イベントバスの操作を一時停止する
        MyApplication.getContext().pauseSubscriber(BigMacEvent.class.getName(), BigMacEvent.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        // イベントバスの操作を一時停止する
        MyApplication.getContext().pauseSubscriber(BigMacEvent.class.getName(), BigMacEvent.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Together with onStart this resumes the subscriber, and onPause pauses it again, so while
        // visible it is active from onStart/onResume until onPause.
        super.onResume();

        // イベントバスの操作を再開する
        MyApplication.getContext().resumeSubscriber(BigMacEvent.class.getName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copying args into outState lets onCreateView on recreation read the same values from
        // savedInstanceState instead of getArguments; with args null nothing extra is stored.
        super.onSaveInstanceState(outState);

        // アクティビティ引数を保存しておく
        if (args != null) {
            outState.putAll(args);
        }
    }

    /**
     * タブ番号が表示された際に処理して欲しい内容をまとめる
     */
    public void onShow() {

        // イベントバスの操作を再開する
        MyApplication.getContext().resumeSubscriber(BigMacEvent.class.getName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();

        // イベントバスの操作を再開する
        MyApplication.getContext().resumeSubscriber(BigMacEvent.class.getName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        // Hides any loading indicator left on when the fragment stops; this goes through
        // showLoading below, so it has an effect only under BMEntryActivity.
        super.onStop();

        // ローディングを終了する
        showLoading(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ButterKnife.bind(this, view) binds for the runtime class of this, so a subclass's
        // @BindView fields and @OnClick methods are wired here as well.
        super.onViewCreated(view, savedInstanceState);

        // Unbinder#unbind()を呼び出して全コンポーネントを破棄しないとメモリリークが発生する
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * OKボタンタイトルを指定しないBigMac用のダイアログを表示する（遷移先ボタンを表示しない）
     *
     * @param title タイトル
     * @param message メッセージ
     * @param posiPressed OKボタンクリックコマンド
     */
    protected void showBigMacDialog(String title, String message,  View.OnClickListener posiPressed) {
        // Uses the OK string resource as the button text and passes no negative text, so only the
        // positive button is shown.
        this.showBigMacDialog(title, message, this.getString(R.string.dialog_bm_button_ok), posiPressed, null, null);
    }

    /**
     * 「リトライする」ボタンと否定ボタンを表示するリトライダイアログを表示する
     *
     * @param msgRes メッセージリソースID
     * @param negaRes 否定ボタンテキストリソースID
     * @param posiPressed リトライボタンクリックコマンド
     * @param negaPressed 否定ボタンクリックコマンド
     */
    protected void showBigMacRetryDialog(int msgRes, int negaRes,  View.OnClickListener posiPressed, final View.OnClickListener negaPressed) {
        // The title is empty and the positive text is the retry string; the negative button
        // appears only if negaRes resolves to non-empty text.
        this.showBigMacDialog("", this.getString(msgRes), this.getString(R.string.dialog_bm_button_retry), posiPressed, this.getString(negaRes), negaPressed);
    }

    /**
     * ローディングの表示・非表示を行う
     *
     * @param result 「TRUE」の場合はローディングを表示する／「FALSE」の場合はローディングを非表示にする
     */
    @Override
    protected void showLoading(Boolean result) {
        // A null activity (fragment detached) or a host other than BMEntryActivity makes this a
        // no-op; the Boolean is passed on unchanged.
        FragmentActivity activity = this.getActivity();
        if ((activity != null) && (activity instanceof BMEntryActivity)) {
            ((BMEntryActivity) activity).showLoading(result);
        }
    }

    /**
     * 「OK」ボタンのみのBigMac用のダイアログを表示する
     *
     * @param title タイトル
     * @param message メッセージ
     * @param posiText 「OK」ボタンテキスト
     * @param posiPressed 「OK」ボタンクリックコマンド
     */
    protected void showBigMacDialog(String title, String message, String posiText, View.OnClickListener posiPressed) {
        // Same as the full form with no negative text, giving a single-button dialog with
        // caller-chosen button text.
        this.showBigMacDialog(title, message, posiText, posiPressed, null, null);
    }

    /**
     * BigMac用のダイアログを表示する
     *
     * @param title タイトル
     * @param message メッセージ
     * @param posiText 「OK」ボタンテキスト
     * @param posiPressed 「OK」ボタンクリックコマンド
     * @param negaText 「キャンセル」ボタンテキスト
     * @param negaPressed 「キャンセル」ボタンクリックコマンド
     */
    private void showBigMacDialog(String title, String message, String posiText, final View.OnClickListener posiPressed, String negaText, final View.OnClickListener negaPressed) {
        // ダイアログを生成
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this.getContext(), R.style.MaterialDialog_Cust));
        builder.title(title);
        builder.content(message);
        // Cancelation is turned off on the builder and again on the shown dialog, for both the
        // back key and outside touches, so the dialog closes only through its buttons.
        builder.cancelable(false);
        builder.positiveText(posiText);
        // A negative button is added only for non-null, non-empty text; the same test below
        // decides whether its listener is attached, keeping the two in step.
        if ((negaText != null) && (!negaText.isEmpty())) {
            builder.negativeText(negaText);
        }

        // show() creates and displays the dialog at once; the action buttons are fetched from the
        // shown dialog afterwards.
        final MaterialDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 「はい」ボタンのリスナーを設定
        TextView btnPosi = dialog.getActionButton(DialogAction.POSITIVE);
        // Replaces the positive button's listener directly: the dialog is dismissed first and then
        // the caller's callback runs with the clicked view; a null callback just closes the
        // dialog.
        btnPosi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (posiPressed != null) {
                    posiPressed.onClick(view);
                }
            }
        });

        // クリックガードを設定
        McdClickGuard.guard(btnPosi);

        // 「いいえ」ボタンのリスナーを設定
        if ((negaText != null) && (!negaText.isEmpty())) {
            TextView btnNega = dialog.getActionButton(DialogAction.NEGATIVE);
            // Same pattern as the positive button: dismiss first, then an optional callback.
            btnNega.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    if (negaPressed != null) {
                        negaPressed.onClick(view);
                    }
                }
            });

            // クリックガードを設定
            McdClickGuard.guard(btnNega);
        }
    }

    /**
     * 星取得条件リソース取得
     *
     * @return 星取得条件リソースID
     */
    protected int getStarResourceId() {
        // 星取得条件を取得
        String point = ContentsManager.Preference.getBigMacTotalPoint();
        // Missing, empty or non-numeric stored points leave gatPoint at 0, which selects the
        // lowest star image.
        int gatPoint = 0;
        if ((point != null) && (!point.isEmpty())) {
            try {
                gatPoint =  Integer.parseInt(point);
            } catch (NumberFormatException e) {
                // 何もしない
            }
        }

        // 条件から星画像を判定
        if (gatPoint < 200) {
            // Ranges are half-open [low, high) and negatives fall here too. E.g. stored "1500"
            // parses to 1500, passes the checks below until [1000, 2000) and returns
            // bm_star_1000_gold; exactly 2000 gets the 2000 image.
            return R.drawable.bm_star_0_yellow;

        } else if ((200 <= gatPoint) && (gatPoint < 500)) {
            return R.drawable.bm_star_200_orange;

        } else if ((500 <= gatPoint) && (gatPoint < 1000)) {
            return R.drawable.bm_star_500_s_green;

        } else if ((1000 <= gatPoint) && (gatPoint < 2000)) {
            return R.drawable.bm_star_1000_gold;

        } else if ((2000 <= gatPoint) && (gatPoint < 3000)) {
            return R.drawable.bm_star_2000_purple;

        } else if ((3000 <= gatPoint) && (gatPoint < 4000)) {
            return R.drawable.bm_star_3000_pink;

        } else if ((4000 <= gatPoint) && (gatPoint < 5000)) {
            return R.drawable.bm_star_4000_silver;

        } else if ((5000 <= gatPoint) && (gatPoint < 6000)) {
            return R.drawable.bm_star_5000_bronz;

        } else if ((6000 <= gatPoint) && (gatPoint < 7000)) {
            return R.drawable.bm_star_6000_block;

        } else if ((7000 <= gatPoint) && (gatPoint < 8000)) {
            return R.drawable.bm_star_7000_white;

        } else if ((8000 <= gatPoint) && (gatPoint < 9000)) {
            return R.drawable.bm_star_8000_r_green;

        } else if ((9000 <= gatPoint) && (gatPoint < 10000)) {
            return R.drawable.bm_star_9000_camo;

        } else if ((10000 <= gatPoint) && (gatPoint < 20000)) {
            return R.drawable.bm_star_10000_stripe;

        } else if ((20000 <= gatPoint) && (gatPoint < 30000)) {
            return R.drawable.bm_star_20000_hyou;

        } else if (30000 <= gatPoint) {
            // 30000 and above, with no upper bound.
            return R.drawable.bm_star_30000_rainbow;
        }

        // Returned only if no branch above matched; the branches already span every int value.
        return R.drawable.bm_star_0_yellow;
    }

}

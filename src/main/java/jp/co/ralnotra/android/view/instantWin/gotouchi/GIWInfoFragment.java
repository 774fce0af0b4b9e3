/*
 * Shows the terms and tutorial tab. Each updateViews requests tutorial contents and shows loading
 * with the agree footer hidden. A successful TutorialEvent loads two local images. A background
 * thread waits on a two-count latch until both loads succeed, then posts the private
 * ImageLoadEvent, whose main-thread handler reveals the footer and hides loading. A failed
 * TutorialEvent opens a dialog that the user cannot cancel, offering a retry or finishing the
 * activity. The agree button records in preferences that the terms were shown. The showBottom flag
 * makes the first layout after contents arrive scroll to the bottom.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIWInfoFragment extends GIWBaseFragment {
    
    //region 内部クラス
    class BundleKeys {
        /**
         * The same key serves both the arguments built by createBundle and the saved state written
         * by storeLocalValues.
         */
        static final String     showBottom      = "GIWInfoFragment.showBottom";
    }

    //Loadしたイベント
    private class ImageLoadEvent extends BaseEvent {
        /**
         * Private signal posted by the waiting thread in onTutorialEvent once both image callbacks
         * have counted down. It is listed in initSubscribers so that onImageLoadEvent receives it.
         */
        ImageLoadEvent() {}
    }

    //endregion

    //region メンバ変数

    @BindView(R.id.agreeButton)
    ImageButton    agreeButton;        // 同意するボタン

    @BindView(R.id.footerTutorial)
    View footerTutorial;         // アグリーエリア

    /**
     * Bound in order imageTutorial1, imageTutorial2, which matches indexes 0 and 1 of the image
     * paths read in onTutorialEvent.
     */
    @BindViews({R.id.imageTutorial1, R.id.imageTutorial2})
    List<ImageView> imageTutorials;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set from the arguments or from saved state. The first layout change after contents arrive
     * uses it and then resets it to false, so later layouts don't scroll again.
     */
    private   boolean               showBottom;     // スクロールの下部に移動するフラグ

    /**
     * Held so a repeated TutorialEvent, for example after a retry, can remove the previous
     * listener before adding the new one; otherwise listeners would stack.
     */
    private   View.OnLayoutChangeListener layoutChangeListener;    // 登録中のレイアウト変更リスナー

    //endregion

    //region プライベートメソッド

    /**
     * エラーダイアログ生成
     */
    private MaterialDialog createErrorDialog() {
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        final String retry = getResources().getString(R.string.dialog_iw_button_retry);
        // The negative button shows the common OK label but works as cancel: its handler finishes
        // the activity.
        final String cancel = getResources().getString(R.string.common_ok);

        MaterialDialog materialDialog = new MaterialDialog.Builder(wrapper)
                .title(getResources().getString(R.string.dialog_iw_empty))
                .content(getResources().getString(R.string.dialog_iw_failure_connection))
                .positiveText(retry)
                .negativeText(cancel)
                .canceledOnTouchOutside(false)
                .build();
        // setCancelable(false) also blocks back-press dismissal, so the user must press one of the
        // two buttons.
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setCancelable(false);
        return materialDialog;
    }

    /**
     * チュートリアルコンテンツ取得
     */
    private void getTutorialContents() {
        // Loading stays visible and the footer hidden until onImageLoadEvent reverses both after
        // the images have loaded.
        showLoading(Boolean.TRUE);
        footerTutorial.setVisibility(View.INVISIBLE);
        InstantWinJob.getTutorialContents(event);
    }

    //endregion

    //region 生成

    /**
     * 生成
     *
     * @param event       イベント
     * @param layoutResID レイアウトのID
     * @param showBottom  スクロールを下部に移動するフラグ
     * @return フラグメント
     */
    @NonNull
    public static GIWInfoFragment newInstance(@NonNull InstantWinEvent event, @LayoutRes int layoutResID, boolean showBottom) {
        final GIWInfoFragment fragment = new GIWInfoFragment();
        // Uses the four-argument createBundle so showBottom is stored along with the event and the
        // layout ID.
        fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutResID, showBottom));
        return fragment;
    }

    @Override
    @NonNull
    protected final Bundle createBundle(@NonNull Bundle args, @NonNull InstantWinEvent event, @LayoutRes int layoutResID) {
        // The three-argument form is final and always throws, so no caller, subclasses included,
        // can build arguments without the showBottom flag.
        throw new UnsupportedOperationException();
    }

    @NonNull
    protected Bundle createBundle(@NonNull Bundle args, @NonNull InstantWinEvent event, @LayoutRes int layoutResID, boolean showBottom) {
        // Written into the same bundle before the parent adds its own entries.
        args.putBoolean(BundleKeys.showBottom, showBottom);
        return super.createBundle(args, event, layoutResID);
    }

    //endregion

    //region オーバーライドメソッド

    /**
     * タブのIDを取得します。
     *
     * @return タブのID
     */
    @Override
    public int getTabIndex() {
        // Fixed tab index; the barcode fragment reports 1.
        return 2;
    }

    @Override
    @NonNull
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        final List <Class<? extends BaseEvent>> subscribers = super.initSubscribers();
        // TutorialEvent carries the fetched contents and ImageLoadEvent the load-complete signal.
        // The parent's list must be modifiable because addAll changes it.
        subscribers.addAll(Arrays.asList(TutorialEvent.class, ImageLoadEvent.class));
        return subscribers;
    }

    @Override
    protected void restoreLocalValues(@NonNull Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // Defaults to false when the key is absent, so a state without the flag never
        // auto-scrolls.
        showBottom = savedInstanceState.getBoolean(BundleKeys.showBottom, false);
    }

    @Override
    protected void storeLocalValues(@NonNull Bundle saveInstanceState) {
        super.storeLocalValues(saveInstanceState);
        saveInstanceState.putBoolean(BundleKeys.showBottom, showBottom);
    }

    //endregion

    //region コールバックイベント

    /**
     * 下記についてのハンドリングします。
     * 　　読みこんだイベント
     *
     * @param event イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onImageLoadEvent(ImageLoadEvent event) {
        // Runs on the main thread after the latch released in the waiting thread. Priority 290
        // orders it before lower-priority subscribers.
        footerTutorial.setVisibility(View.VISIBLE);
        showLoading(Boolean.FALSE);
    }

    /**
     * チュートリアルイベントをハンドリングします。
     *
     * @param event イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialEvent(@NonNull TutorialEvent event) {
        // 受信処理
        if (event.getException() == null) {
            // The path list must hold at least two entries, since indexes 0 and 1 are read below;
            // fewer would throw IndexOutOfBoundsException.
            final List<String> tutorialUrls = event.getImagePaths();

            //受信後
            scrollView.removeOnLayoutChangeListener(layoutChangeListener);
            // Scrolls to the bottom on the first layout only if showBottom is set, then clears the
            // flag. Example: showBottom true, so the first layout calls fullScroll(FOCUS_DOWN) and
            // sets it false; the next layout does nothing.
            layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (showBottom) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                    showBottom = false;
                }
            };
            scrollView.addOnLayoutChangeListener(layoutChangeListener);

            // 2枚の画像の読み込み完了を待つ
            CountDownLatch countDownLatch = new CountDownLatch(2);

            // Each path is a local file turned into a file URI. Each success callback counts the
            // latch down once, so two successes release it.
            ImageUtil.noCacheLoadWithResize(Uri.fromFile(new File(tutorialUrls.get(0))), imageTutorials.get(0), new ApiSuccessResultCallback <Bitmap>(){
                @Override
                public void onSuccess(@Nullable Bitmap value) {
                    countDownLatch.countDown();
                }
            });
            ImageUtil.noCacheLoadWithResize(Uri.fromFile(new File(tutorialUrls.get(1))), imageTutorials.get(1), new ApiSuccessResultCallback <Bitmap>(){
                @Override
                public void onSuccess(@Nullable Bitmap value) {
                    countDownLatch.countDown();
                }
            });

            // await blocks, so the wait runs on a new thread, not the main thread. The event is
            // posted from that thread, and MAIN thread mode delivers it to onImageLoadEvent on the
            // main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                    }

                    EventBus.getDefault().post(new ImageLoadEvent());
                }
            }).start();

        } else {
            // エラーダイアログの表示
            MaterialDialog dialog = createErrorDialog();
            // 再取得ボタンの押下処理
            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(
                    McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissed before refetching; getTutorialContents shows loading and
                            // hides the footer again.
                            dialog.dismiss();
                            getTutorialContents();      // 再取得
                        }
                    })
            );
            // キャンセルボタンの押下処理
            dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(
                    McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Finishes the whole hosting activity, not only this fragment.
                            getActivity().finish(); // キャンセル前の画面に戻る
                        }
                    })
            );
            dialog.show();
        }
    }

    /**
     * 同意するボタンのクリックイベントをハンドリングします。
     *
     * @param v            対象のView
     */
    @OnClick(R.id.agreeButton)
    void onClickAgreeButton(View v) {
        // Disabled at once so the consent isn't recorded twice. The preferences key, prefix and
        // consumer ID stored here are the same three that updateViews reads to set the button
        // state.
        logEvent("terms-OK", null);
        agreeButton.setEnabled(false);
        ContentsManager.Preference.setInstantWinTermsShown(
                event.getPreferencesKey(),
                event.getPrefix(),
                event.getConsumerId());
    }

    /**
     * 利用規約ボタンのクリックイベントをハンドリングします。
     *
     * @param v            対象のView
     */
    @OnClick(R.id.termsButton)
    void onClickTermsButton(View v) {
        // Does nothing, not even logging, when infoUrl is null.
        if (event.getConfig().infoUrl != null) {
            logEvent("terms-Display", null);
            ScreenTransitionUtil.onClickThroughUrl(event.getConfig().infoUrl, Boolean.FALSE);
        }
    }
    //endregion

    //region パブリックメソッド

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        McdClickGuard.guard(agreeButton);
    }

    //endregion


    //region Override methods

    @Override
    protected void updateViews() {
        super.updateViews();
        // チュートリアルコンテンツ取得
        getTutorialContents();

        // Terms already shown means the button is disabled; not shown means enabled. Since
        // updateViews also refetches contents, every redraw restarts the tutorial load.
        boolean flg = ContentsManager.Preference.getInstantWinTermsShown(
                event.getPreferencesKey(),
                event.getPrefix(),
                event.getConsumerId());

        // 規約に同意済みなら同意ボタンを無効にする
        if(!flg){
            agreeButton.setEnabled(true);
        }else{
            agreeButton.setEnabled(false);
        }
    }

    //endregion

    @Override
    protected void sendEvent() {
        logEvent("tutorial-Display", null);
    }
}

/*
 * Drives one instant-win lottery campaign screen. It reacts to EventBus events from the base
 * activity, swaps the first- and second-level fragments, shows the completion and reward-list
 * dialogs, and fills in per-coupon footer and description image names. A CountDownLatch in mLatch
 * ties the result flow to the first-load animation: onCustomInstantWinEvent arms it when loyalty
 * cards are requested, startLoading plays the animation and counts the latch down when it ends,
 * and background threads in the loyalty-card handlers wait on it before posting the next control
 * event. Each dialog's event travels as a Gson JSON string in its fragment arguments, so
 * onCreateDialog can rebuild the dialog from those arguments alone.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.common.AnimationDrawableWithCallback;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractSNSActivity;
import jp.co.ralnotra.android.view.instantWin.common.IWBaseFragment;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.SNSShareEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowWebViewDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽選画面を表示するActivityクラス。
 */
public class SIWActivity extends IWAbstractSNSActivity {

    /**
     * Bundle keys under which show*Dialog stores the serialized InstantWinEvent and create*Dialog
     * reads it back. Each dialog has its own key, so the two never collide.
     */
    class DialogBundleKeys {

        class ResultCompletionDialog {

            static final String instantWinEvent = "ResultCompletionDialog_instantWinEvent";
        }

        class RewordDialog {

            static final String instantWinEvent = "RewordDialog_instantWinEvent";
        }
    }

    public static final String logEventPrefix = "CPN_SQEXDQ_1908-";

    /**
     * Image whose AnimationDrawable plays before results appear. onCreate wraps its drawable so
     * that startLoading can attach a finish listener.
     */
    @BindView(R.id.check_in_loading_1st)
    ImageView loading1st;
    @BindView(R.id.footerTopButton)
    ImageButton footerTopButton;
    @BindView(R.id.footerRewordButton)
    ImageButton footerRewordButton;
    @BindView(R.id.footerInfoButton)
    ImageButton footerInfoButton;

    /**
     * Armed by onCustomInstantWinEvent and released when the first loading animation ends; null
     * means there is nothing to wait for. It is volatile because worker threads and startLoading
     * read it without a lock, while the arming and clearing writes happen under synchronized on
     * the activity.
     */
    private volatile CountDownLatch mLatch;

    @LayoutRes
    @Override
    protected int getContentId() {
        return R.layout.activity_sqexdq_instant_win;
    }

    @Override
    protected String getBaseUrl() {
        return this.getResources().getString(R.string.siw_storage_url);
    }

    @Override
    protected String getDefaultPrefix() {
        return "Sqexdq_";
    }

    @Override
    protected String getLogEventPrefix() {
        return logEventPrefix;
    }

    @Override
    protected RewordCoupon.UpdateRewardTypeListener getUpdateRewardTypeListener() {
        return updateRewardTypeListener;
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        List<Class<? extends BaseEvent>> eventClasses = super.initSubscribers();
        // Adds the two event types handled by the @Subscribe methods below to the superclass list;
        // addAll requires that list to be mutable.
        eventClasses.addAll(Arrays.asList(SNSShareEvent.class, ShowWebViewDialogEvent.class));
        return eventClasses;
    }

    @Override
    protected String getShareTag() {
        return config.shareHashTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面下ボタンの連打抑止
        List<ImageButton> buttons = Arrays.asList(footerTopButton, footerRewordButton, footerInfoButton);
        // A button missing from the layout is skipped instead of being guarded.
        for (ImageButton button : buttons) {
            if (button != null) {
                McdClickGuard.guard(button);
            }
        }
        List<ImageView> imageViews = Collections.singletonList(loading1st);
        for (ImageView imageView : imageViews) {
            Drawable drawable = imageView.getDrawable();
            // Only a plain AnimationDrawable is wrapped. startLoading casts loading1st's drawable
            // to AnimationDrawableWithCallback, so without this wrap that cast would throw. A
            // drawable that is already wrapped is left as is, so it is never wrapped twice.
            if (drawable instanceof AnimationDrawable && !(drawable instanceof AnimationDrawableWithCallback)) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                imageView.setImageDrawable(new AnimationDrawableWithCallback(animationDrawable, false));
            }
        }
    }

    //============================================================================
    // クリック
    //============================================================================

    @OnClick(R.id.footerTopButton)
    void onClickFooterTopButton(View v) {
        finish();
    }

    @OnClick(R.id.footerRewordButton)
    void onClickFooterRewordButton(View v) {
        EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.getRewords));
    }

    @OnClick(R.id.footerInfoButton)
    void onClickFooterInfoButton(View v) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showInfo));
    }

    //============================================================================
    // UIイベントハンドラ/EventBus
    //============================================================================

    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    public void onSNSShareEvent(SNSShareEvent event) {
        // While an SNS request is in progress, the share event is dropped. SNS types other than
        // these two fall through the switch and do nothing. Both share texts list the event URL
        // first, then the campaign share URL.
        if (isRequestSns) {
            return;
        }
        switch (event.getSnsType()) {
            case SNSShareEvent.SNSType.twitter: {
                List<String> textList = Arrays.asList(event.getUrl(), config.sqexdqData.shareUrl);
                showTwitter(textList);
                break;
            }
            case SNSShareEvent.SNSType.facebook: {
                List<String> textList = Arrays.asList(event.getUrl(), config.sqexdqData.shareUrl);
                showFacebook(textList);
                break;
            }
        }
    }

    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    public void onShowWebViewDialogEvent(ShowWebViewDialogEvent event) {
        // A null URL does nothing, not even the log event.
        if (event.getUrl() != null) {
            logEvent("campaignTieUpInfo-Display", null);
            ScreenTransitionUtil.onClickThroughUrl(event.getUrl(), Boolean.FALSE);
        }
    }

    //============================================================================
    // 共通イベントハンドラ
    //============================================================================

    @Override
    protected boolean setUpActivity() {
        // When the base setup returns false, this requests the campaign config by posting
        // getConfig. The method reports true either way.
        if (!super.setUpActivity()) {
            InstantWinEvent event = createInstantWinEvent(InstantWinEvent.ActionType.getConfig);
            EventBus.getDefault().post(event);
        }
        return true;
    }

    @Override
    protected void onInstantWinInitialized(InstantWinEvent event) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
    }

    @Override
    protected void onGetRewords(InstantWinEvent event) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showReword, event));
    }

    /**
     * Posts goResultFailed from a new thread once the current latch, if any, is released. This
     * keeps the failure screen from appearing before the first loading animation finishes.
     * onLoyaltyCardExpired and onAddLoyaltyCard use the same pattern.
     */
    @Override
    protected void onLoyaltyCardExecuted(final InstantWinEvent event) {
        // 遅延タイミング処理をまとめる
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The latch is read once. If it is null, the event is posted at once. An interrupt
                // also ends the wait, and the event is still posted.
                final CountDownLatch latch = mLatch;
                if (latch != null) {
                    try {
                        Logger.error("~!MCD(CPN_SQEXDQ)", "CountDownLatch:await");
                        latch.await(); // スレッド停止
                    } catch (InterruptedException ignored) {
                    }
                }
                // The field is cleared only if it still holds the latch that was waited on. A
                // latch armed meanwhile by a newer getLoyaltyCards request is therefore kept.
                synchronized (SIWActivity.this) {
                    if (mLatch == latch) {
                        mLatch = null;
                    }
                }
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultFailed, event));
            }
        }).start();
    }

    @Override
    protected void onLoyaltyCardExpired(final InstantWinEvent event) {

        // Same latch wait as onLoyaltyCardExecuted, but the event posted afterwards is
        // goResultCoupon.
        Logger.error("~!MCD(CPN_SQEXDQ)", "onLoyaltyCardExpired");

        // 遅延タイミング処理をまとめる
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CountDownLatch latch = mLatch;
                if (latch != null) {
                    try {
                        Logger.error("~!MCD(CPN_SQEXDQ)", "CountDownLatch:await");
                        latch.await(); // スレッド停止
                    } catch (InterruptedException ignored) {
                    }
                }
                synchronized (SIWActivity.this) {
                    if (mLatch == latch) {
                        mLatch = null;
                    }
                }
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
            }
        }).start();
    }

    @Override
    protected void onLoyaltyCardNotFound(InstantWinEvent event) {

        Logger.error("~!MCD(CPN_SQEXDQ)", "onLoyaltyCardNotFound");

        // Unlike the expired case, this posts on the calling thread at once, without waiting on
        // the latch.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
    }

    @Override
    protected void onGetLoyaltyCard(InstantWinEvent event) {

        Logger.error("~!MCD(CPN_SQEXDQ)", "onGetLoyaltyCard");

        // Reposts the same event with its action switched. This continues the chain
        // getLoyaltyCard, then getLoyaltyCardsTransactionId, then addLoyaltyCardsPoints.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
    }

    @Override
    protected void onGetLoyaltyCardsTransactionId(InstantWinEvent event) {
        // Each request gets a fresh random UUID string as its transaction id before points are
        // added.
        event.getPointsTransaction().setEncriptId(UUID.randomUUID().toString());
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.addLoyaltyCardsPoints));
    }

    @Override
    protected boolean onCustomInstantWinEvent(InstantWinEvent event, IWAbstractBaseActivity.ErrorMessage errorMessage) {

        // Arms a new one-count latch only for a getLoyaltyCards action whose event type is none.
        // Every other event passes through unchanged, and the method returns false in every case.
        if (event.getActionType() == InstantWinEvent.ActionType.getLoyaltyCards && event.getEventType() == InstantWinEvent.EventType.none) {
            Logger.error("~!MCD(CPN_SQEXDQ)", "CountDownLatch:1");
            synchronized (this) {
                mLatch = new CountDownLatch(1);
            }
        }

        return false;
    }

    @Override
    protected void onAddLoyaltyCard(final InstantWinEvent event, RewordCoupon coupon) {

        // 遅延タイミング処理をまとめる
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CountDownLatch latch = mLatch;
                if (latch != null) {
                    try {
                        Logger.error("~!MCD(CPN_SQEXDQ)", "CountDownLatch:await");
                        latch.await(); // スレッド停止
                    } catch (InterruptedException ignored) {
                    }
                }
                synchronized (SIWActivity.this) {
                    if (mLatch == latch) {
                        mLatch = null;
                    }
                }
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRun, event));
            }
        }).start();
    }

    //============================================================================
    // 内部処理
    //============================================================================

    @Override
    protected void showIWTopFragment(RIWControlEvent controlEvent) {
        InstantWinEvent event = controlEvent.getEvent();
        // Top, tutorial and induce screens go into the first fragment slot. The run and result
        // screens below use the second slot.
        SIWTopFragment fragment = SIWTopFragment.newInstance(event, R.layout.fragment_sqexdq_instant_win_top);
        set1stFragment(fragment);
    }

    @Override
    protected void showIWTutorialFragment(RIWControlEvent controlEvent) {
        InstantWinEvent event = controlEvent.getEvent();
        SIWTutorialFragment fragment = SIWTutorialFragment.newInstance(event, R.layout.fragment_sqexdq_instant_win_tutorial);
        set1stFragment(fragment);
    }

    @Override
    protected void showIWInduceFragment(RIWControlEvent controlEvent) {
        InstantWinEvent event = controlEvent.getEvent();
        IWInduceFragment fragment = IWInduceFragment.newInstance(event, R.layout.fragment_sqexdq_instant_win_induce);
        set1stFragment(fragment);
    }

    @Override
    protected void showIWInfoFragment(RIWControlEvent controlEvent) {
        // No fragment is shown for info. The running flag is cleared, and when config.infoUrl is
        // set, it is logged and opened through ScreenTransitionUtil.
        setIsJobRunning(false);
        if (config.infoUrl != null) {
            logEvent("campaignInfo-Display", null);
            ScreenTransitionUtil.onClickThroughUrl(config.infoUrl, Boolean.FALSE);
        }
    }

    @Override
    protected void showIWRunFragment(RIWControlEvent controlEvent) {
        SIWRunFragment fragment = SIWRunFragment.newInstance(controlEvent.getEvent(), R.layout.fragment_sqexdq_instant_win_run);
        set2ndFragment(fragment);
    }

    @Override
    protected void showIWResultFragment(RIWControlEvent controlEvent) {
        SIWResultFragment fragment = SIWResultFragment.newInstance(controlEvent.getEvent(), R.layout.fragment_sqexdq_instant_win_result);
        set2ndFragment(fragment);
    }

    @Override
    protected void showIWResultCompletionFragment(RIWControlEvent controlEvent) {
        // Completion and reward screens are shown as dialogs, so the running flag is cleared
        // before showing them.
        setIsJobRunning(false);
        showResultCompletionDialog(controlEvent.getEvent());
    }

    @Override
    protected void showIWRewordFragment(RIWControlEvent controlEvent) {
        setIsJobRunning(false);
        showRewordDialog(controlEvent.getEvent());
    }

    @Override
    protected void startLoading() {
        // Two animations are involved: the background of loading loops, while loading1st plays
        // once per armed latch.
        AnimationDrawable drawable = (AnimationDrawable) loading.getBackground();
        AnimationDrawableWithCallback drawable1st = (AnimationDrawableWithCallback) loading1st.getDrawable();

        if (!drawable.isRunning()) {
            drawable.start();
        }
        CountDownLatch latch = mLatch;
        // The first-load animation plays only while a latch is still pending and that animation is
        // not already running. Example: after a getLoyaltyCards request arms a latch with count 1,
        // the first startLoading call plays it; a second call during playback skips this block.
        // The regular loading view stays hidden until the animation ends.
        if (latch != null && latch.getCount() > 0 && !drawable1st.isRunning()) {
            drawable1st.setAnimationFinishListener(new AnimationDrawableWithCallback.IAnimationFinishListener() {
                @Override
                public void onAnimationFinished(AnimationDrawable drawable) {
                    // Counts down whichever latch is current when the animation finishes.
                    // Releasing it frees any waiting loyalty-card thread.
                    if (mLatch != null) {
                        mLatch.countDown();
                    }
                    loading.setVisibility(View.VISIBLE);
                }
            });
            loading.setVisibility(View.INVISIBLE);
            // Playback restarts from the first frame.
            drawable1st.selectDrawable(0);
            drawable1st.start(true);
        }
    }

    @Override
    protected void stopLoading() {
        // Only the background animation is stopped. loading1st keeps running to its end, and that
        // end is what releases the latch.
        AnimationDrawable drawable = (AnimationDrawable) loading.getBackground();
        if (drawable.isRunning()) {
            drawable.stop();
        }
    }

    @Override
    protected void showFooter(Boolean isUpdateContent) {
        // Footer images are re-leveled only when content changes. A current fragment that is not
        // an SIWBaseFragment puts all three buttons at level 0.
        if (isUpdateContent) {
            int footerImageLevel = 0;
            IWBaseFragment fragment = getCurrentFragment();
            if (fragment instanceof SIWBaseFragment) {
                footerImageLevel = ((SIWBaseFragment) fragment).getFooterImageLevel();
            }
            List<ImageButton> buttons = Arrays.asList(footerTopButton, footerRewordButton, footerInfoButton);
            for (ImageButton button : buttons) {
                if (button != null) {
                    button.setImageLevel(footerImageLevel);
                }
            }
        }
        super.showFooter(isUpdateContent);
    }

    @Override
    public Dialog onCreateDialog(final WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {

        // フラグメント内のArgumentsを取得
        Bundle bundle = dialogFragment.getArguments();

        // The layout id decides which builder handles the dialog. Any other id, or no id, falls
        // back to the superclass.
        if (bundle.containsKey("WrapperDialog_layoutRes")) {
            int layoutRes = bundle.getInt("WrapperDialog_layoutRes");
            switch (layoutRes) {
                case R.layout.dialog_sqexdq_instant_win_result_completion:
                    return createResultCompletionDialog(dialogFragment, savedInstanceState);
                case R.layout.dialog_sqexdq_instant_win_reword:
                    return createRewordDialog(dialogFragment, savedInstanceState);
            }
        }

        return super.onCreateDialog(dialogFragment, savedInstanceState);
    }

    private void showResultCompletionDialog(InstantWinEvent event) {
        logEvent("campaignCompletion-Display", null);

        Bundle arguments = new Bundle();
        // The event goes in as a JSON string, so the dialog fragment can rebuild it from its
        // arguments without a reference back to this object.
        arguments.putString(DialogBundleKeys.ResultCompletionDialog.instantWinEvent, new Gson().toJson(event));

        showWrapperDialog(arguments, R.layout.dialog_sqexdq_instant_win_result_completion);
    }

    /**
     * Builds the completion dialog for the card just stamped. It finds the card's position, picks
     * the matching reward entry, sizes the dialog by whether a trailer image exists, and wires its
     * two buttons.
     */
    private Dialog createResultCompletionDialog(final WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {

        // フラグメント内のArgumentsを取得
        final Bundle arguments = dialogFragment.getArguments();
        InstantWinEvent event = new Gson().fromJson(arguments.getString(DialogBundleKeys.ResultCompletionDialog.instantWinEvent), InstantWinEvent.class);

        Rewords rewords = event.getRewords();

        LoyaltyCard nowCard = event.getLoyaltyCard();
        // Position of the current card in the event's card list, matched by id. It stays -1 when
        // the card is absent.
        int nowCardIndex = -1;
        for (int i = 0; i < event.getLoyaltyCards().size(); i++) {
            int itemCardId = event.getLoyaltyCards().get(i).getId();
            if (itemCardId == nowCard.getId()) {
                nowCardIndex = i;
                break;
            }
        }

        // The loop relies on entries being in ascending index order. It picks an entry whose index
        // equals nowCardIndex (the last such entry wins) and stops at the first larger index; if
        // nothing matches, the last entry is kept. Example: with indices 0, 2 and 4, nowCardIndex
        // 2 picks index 2. nowCardIndex 3 stops at 4 and keeps the last entry, index 4.
        // nowCardIndex -1 stops at 0 and also keeps index 4.
        RewordInfo rewordInfo = rewords.getRewordCouponIds().get(rewords.getRewordCouponIds().size() - 1);
        for (int i = 0; i < rewords.getRewordCouponIds().size(); i++) {
            RewordInfo tmpRewordInfo = rewords.getRewordCouponIds().get(i);
            if (tmpRewordInfo.getIndex().intValue() == nowCardIndex) {
                rewordInfo = tmpRewordInfo;
            } else if (tmpRewordInfo.getIndex().intValue() > nowCardIndex) {
                break;
            }
        }

        // スタンプ番目のnexts(イベント画像リスト)を取得
        InstantWinConfig.SqexdqData.Event eventObj = event.getConfig().sqexdqData.events.get(rewordInfo.getIndex());

        // With a trailer image, the dialog rate is 582x982; without one, it is the shorter
        // 582x889. createWrapperDialog reads these rates from the arguments.
        if (!eventObj.nexts.get(1).isEmpty()) {
            arguments.putFloat("WrapperDialog_widthRate", 582.0f);
            arguments.putFloat("WrapperDialog_heightRate", 982.0f);
        } else {
            arguments.putFloat("WrapperDialog_widthRate", 582.0f);
            arguments.putFloat("WrapperDialog_heightRate", 889.0f);
        }

        final MaterialDialog md = createWrapperDialog(dialogFragment, arguments);

        ImageView imageView = (ImageView) md.findViewById(R.id.couponImage);
        // The coupon is looked up by the chosen entry's coupon id.
        RewordCoupon rewordCoupon = rewords.getRewordCoupons().get(rewordInfo.getCouponId());
        // Trims the reward id list down to the chosen entry. This trimmed event is what the
        // trailer button posts with goResultCoupon.
        rewords.getRewordCouponIds().clear();
        rewords.getRewordCouponIds().add(rewordInfo);
        ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), imageView);

        View container = md.findViewById(R.id.container4);
        ImageButton imageButton = (ImageButton) md.findViewById(R.id.trailerButton);

        // With no trailer image, the whole container4 view is hidden.
        if (!eventObj.nexts.get(1).isEmpty()) { // next があれば読み込み
            Uri imagePath = InstantWinJob.getImagePath(event, eventObj.nexts.get(1));
            ImageUtil.noCacheLoad(imagePath, imageButton, null);
        } else { // next が無ければ非表示
            container.setVisibility(View.GONE);
        }

        // Both buttons dismiss the dialog before posting, and each listener is wrapped by
        // McdClickGuard.
        md.findViewById(R.id.rewordButton).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                md.dismiss();

                // Requests the reward list, which returns through onGetRewords as a showReword
                // control event.
                EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.getRewords));
            }
        }));
        md.findViewById(R.id.trailerButton).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                md.dismiss();
                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
            }
        }));

        return md;
    }

    private void showRewordDialog(InstantWinEvent event) {
        logEvent("campaignPresent-Display", null);

        Bundle arguments = new Bundle();
        arguments.putString(DialogBundleKeys.RewordDialog.instantWinEvent, new Gson().toJson(event));

        showWrapperDialog(arguments, R.layout.dialog_sqexdq_instant_win_reword);
    }

    private Dialog createRewordDialog(final WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {

        // フラグメント内のArgumentsを取得
        final Bundle arguments = dialogFragment.getArguments();
        // The reward list uses a fixed 630x1221 rate, written before createWrapperDialog reads the
        // arguments.
        arguments.putFloat("WrapperDialog_widthRate", 630);
        arguments.putFloat("WrapperDialog_heightRate", 1221);

        InstantWinEvent event = new Gson().fromJson(arguments.getString(DialogBundleKeys.RewordDialog.instantWinEvent), InstantWinEvent.class);

        MaterialDialog md = createWrapperDialog(dialogFragment, arguments);

        final RecyclerView recyclerView = (RecyclerView) md.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SIWRewordAdapter rewordAdapter = new SIWRewordAdapter(event);
        recyclerView.setAdapter(rewordAdapter);

        md.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Detaches the adapter on dismiss, so the RecyclerView no longer holds it or its
                // item views.
                recyclerView.setAdapter(null);
            }
        });

        return md;
    }

    // クーポンの報酬種別に応じて説明画像とフッター画像を設定する
    RewordCoupon.UpdateRewardTypeListener updateRewardTypeListener = new RewordCoupon.UpdateRewardTypeListener() {
        @Override
        public void updateRewardType(RewordCoupon rewordCoupon, Coupon coupon, int position, boolean isLast) {

            String assetsFooterImageName = rewordCoupon.getAssetsFooterImageName();
            String assetsDescImageName = rewordCoupon.getAssetsDescImageName();

            switch (rewordCoupon.getRewardType()) {

                case RewordCoupon.RewardType.Reward_Value:
                    // Value, coupon and high-value rewards always lose their description image.
                    rewordCoupon.setAssetsDescImageName(null);
                    if (assetsFooterImageName == null || assetsFooterImageName.isEmpty()) {
                        rewordCoupon.setAssetsFooterImageName(isLast ? "reword_footer_normal_last.png" : "reword_footer_normal.png");
                    }
                    break;

                case RewordCoupon.RewardType.Reward_Coupon:
                case RewordCoupon.RewardType.Reward_HighValue:
                    rewordCoupon.setAssetsDescImageName(null);
                    if (assetsFooterImageName == null || assetsFooterImageName.isEmpty()) {
                        rewordCoupon.setAssetsFooterImageName(isLast ? "reword_footer_rare_last.png" : "reword_footer_rare.png");
                    }
                    break;

                default:
                    // Any other reward type keeps its own description image, defaulting to
                    // reword_desc_none.png when it is empty.
                    if (assetsDescImageName == null || assetsDescImageName.isEmpty()) {
                        rewordCoupon.setAssetsDescImageName("reword_desc_none.png");
                    }
                    if (assetsFooterImageName == null || assetsFooterImageName.isEmpty()) {
                        rewordCoupon.setAssetsFooterImageName(isLast ? "reword_footer_none_last.png" : "reword_footer_none.png");
                    }
                    break;
            }
        }
    };
}

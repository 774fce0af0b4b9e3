/*
 * Runs one instant-win campaign screen on IWAbstractDLActivity and fills in its hooks: the layout,
 * log prefix, image prefix, storage URL and share tag, and the fragment or dialog that answers
 * each RIWControlEvent. Most control passes over the default EventBus. Footer buttons and job
 * callbacks post InstantWinEvent or RIWControlEvent objects, and the overriding show and on
 * methods mostly respond by posting the next event or opening a screen. Dialogs are built through
 * WrapperDialogFragment: the event is stored in the fragment arguments as a JSON string, and
 * onCreateDialog picks the builder by layout id. The inherited config field supplies the card
 * count, URLs and hashtag used throughout.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import java.util.Date;
import java.util.List;
import java.util.UUID;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractDLActivity;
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

public class MIWActivity extends IWAbstractDLActivity {

    public static final String logEventPrefix = "CPN_MONST-";

    /**
     * Bundle keys under which each dialog receives its InstantWinEvent as JSON. The trailer and
     * result-completion paths both use the ResultCompletionDialog key, because they share one
     * layout and one builder.
     */
    class DialogBundleKeys {
        class RewordDialog {
            static final String instantWinEvent = "RewordDialog_instantWinEvent";
        }

        class ResultCompletionDialog {
            static final String instantWinEvent = "ResultCompletionDialog_instantWinEvent";
        }
    }

    @BindView(R.id.footerTopButton) ImageButton footerTopButton;
    @BindView(R.id.footerRewordButton) ImageButton footerRewordButton;
    @BindView(R.id.footerInfoButton) ImageButton footerInfoButton;

    @OnClick(R.id.footerTopButton) void onClickFooterTopButton(View view) {
        finish();
    }

    /**
     * Posts a getRewords action event, built by the base class, for the job to handle.
     */
    @OnClick(R.id.footerRewordButton) void onClickFooterRewordButton(View view) {
        EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.getRewords));
    }

    /**
     * Asks for the info screen, which showIWInfoFragment answers by opening config.infoUrl.
     */
    @OnClick(R.id.footerInfoButton) void onClickFooterInfoButton(View view) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showInfo));
    }

    /**
     * Fills in default asset names on a reward coupon. The header name is always cleared, while
     * the description and footer names are set only when they are null or empty. Footer example: a
     * Reward_Coupon type gives the prefix rare, so isRare true yields reword_footer_rare_last.png;
     * any other type with isRare false yields reword_footer_srare.png.
     */
    RewordCoupon.UpdateRewardTypeListener updateRewardTypeListener = new RewordCoupon.UpdateRewardTypeListener() {
        @Override
        public void updateRewardType(RewordCoupon rewordCoupon, Coupon coupon, int index, boolean isRare) {

            // 画像ファイル名が未設定の場合はデフォルトの画像ファイル名をセットする
            String footerImageName = rewordCoupon.getAssetsFooterImageName();
            String descImageName = rewordCoupon.getAssetsDescImageName();
            String prefix = rewordCoupon.getRewardType() == RewordCoupon.RewardType.Reward_Coupon ? "rare" : "srare";

            rewordCoupon.setAssetsHeaderImageName(null);

            if (descImageName == null || descImageName.isEmpty()) {
                // For an offer id of 12 this yields reword_desc_12.png.
                rewordCoupon.setAssetsDescImageName("reword_desc_" + rewordCoupon.getOfferId() + ".png");
            }
            if (footerImageName == null || footerImageName.isEmpty()) {
                rewordCoupon.setAssetsFooterImageName("reword_footer_" + prefix + (isRare ? "_last" : "") +".png");
            }
        }
    };

    /**
     * Builds the trailer dialog from the event JSON that showTrailerDialog stored. The bundle it
     * reads is always the fragment's own arguments, whatever onCreateDialog passed in.
     */
    private Dialog createResultCompletionDialog(WrapperDialogFragment fragment, Bundle arguments) {

        arguments = fragment.getArguments();

        // 引数のトレイラー情報を取得
        Gson gson = new Gson();
        InstantWinEvent instantWinEvent = gson.fromJson(arguments.getString(DialogBundleKeys.ResultCompletionDialog.instantWinEvent), InstantWinEvent.class);
        InstantWinConfig.MonstData.Event trailerData;
        int index;
        {

            Rewords rewords = instantWinEvent.getRewords();
            RewordInfo rewordInfo = null;
            // The trailer shown is the configured event at the first reward entry's index. With no
            // rewards it falls back to the last configured event. After showResultCompletionDialog
            // the list holds a single entry, so get(0) is the chosen one.
            if (rewords != null && !rewords.getRewordCouponIds().isEmpty()) {
                rewordInfo = rewords.getRewordCouponIds().get(0);
            }
            // Example: with three configured events and no reward entries, index is 2 and the
            // third event is used.
            index = (rewordInfo != null) ? rewordInfo.getIndex() : instantWinEvent.getConfig().monstData.events.size() - 1;
            trailerData = instantWinEvent.getConfig().monstData.events.get(index);
        }

        MaterialDialog dialog = createWrapperDialog(fragment, arguments);

        View mainContainer = dialog.findViewById(R.id.mainContainer);
        View bannerContainer = dialog.findViewById(R.id.bannerContainer);
        ImageView trailerImage = (ImageView) dialog.findViewById(R.id.trailerImage);
        ImageButton bannerButton = (ImageButton) dialog.findViewById(R.id.bannerButton);

        {

            // 最後のイベントかどうかで背景画像を切り替える
            int bgResId = (index + 1 < config.loyaltyCardMax) ? R.drawable.monst_instant_win_dialog_bg_normal : R.drawable.monst_instant_win_dialog_bg_last;
            // The background changes on the final card. Example with loyaltyCardMax 3: index 0 or
            // 1 gives the normal background and index 2 gives the last one.
            mainContainer.setBackgroundResource(bgResId);

            Date currentTime = new Date();
            // A missing or empty bannerEnd means the banner has no end date.
            Date bannerEnd = (trailerData.bannerEnd != null && !trailerData.bannerEnd.isEmpty()) ? InstantWinJob.parseDate(trailerData.bannerEnd) : null;
            // The banner is used only when a banner image is named and the current time is
            // strictly before bannerEnd.
            if ((trailerData.banner != null && !trailerData.banner.isEmpty()) && (bannerEnd == null || currentTime.compareTo(bannerEnd) < 0)) {


              // The target URL is kept in the view tag. A click with no tag does nothing;
              // otherwise it posts ShowWebViewDialogEvent, which onShowWebViewDialogEvent in this
              // activity turns into a URL transition.
              bannerButton.setTag(trailerData.bannerUrl);
              bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (v.getTag() == null) {
                          return;
                      }
                      Logger.error("~!MCD(CPN_MONST)", "bannerButton.OnClickListener " + v.getTag().toString());
                      EventBus.getDefault().post(new ShowWebViewDialogEvent(v.getTag().toString()));
                  }
              }));

                // The container is made visible only in the success callback of the uncached image
                // load.
                ImageUtil.noCacheLoad(InstantWinJob.getImagePath(instantWinEvent, trailerData.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap result) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                });
            } else {

                // Without a current banner, the whole banner area is removed from the layout.
                bannerContainer.setVisibility(View.GONE);
            }
        }

        // トレイラー画像をセット
        ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(instantWinEvent, trailerData.trailer), trailerImage, null);

        return dialog;
    }

    /**
     * Builds the reward-list dialog from the JSON stored by showRewordDialog. The size rates are
     * written into the fragment arguments before those arguments are handed to
     * createWrapperDialog.
     */
    private Dialog createRewordDialog(WrapperDialogFragment fragment, Bundle arguments) {

        arguments = fragment.getArguments();
        {
            // 表示サイズを調整
            arguments.putFloat("WrapperDialog_widthRate", 640f);
            // Height grows with the card count. For loyaltyCardMax 3 it is 70 + 645 + 7 = 722.
            arguments.putFloat("WrapperDialog_heightRate", 70f + (215f * config.loyaltyCardMax) + 7f);
        }

        InstantWinEvent instantWinEvent = new Gson().fromJson(arguments.getString(DialogBundleKeys.RewordDialog.instantWinEvent), InstantWinEvent.class);
        MaterialDialog dialog = createWrapperDialog(fragment, arguments);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list rows are driven by the deserialized event through MIWRewordAdapter.
        recyclerView.setAdapter(new MIWRewordAdapter(instantWinEvent));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Detaches the adapter from the RecyclerView once the dialog closes.
                recyclerView.setAdapter(null);
            }
        });

        return dialog;
    }

    /**
     * Picks a builder by the layout id stored under WrapperDialog_layoutRes. A missing key or any
     * other layout id falls through to the base implementation.
     */
    @Override
    public Dialog onCreateDialog(WrapperDialogFragment fragment, Bundle savedInstanceState) {

        Bundle arguments = fragment.getArguments();
        if (arguments.containsKey("WrapperDialog_layoutRes")) {

            switch (arguments.getInt("WrapperDialog_layoutRes")) {
                case R.layout.dialog_monst_instant_win_reword: {

                    return createRewordDialog(fragment, savedInstanceState);
                }
                case R.layout.dialog_monst_instant_win_result_completion: {

                    return createResultCompletionDialog(fragment, savedInstanceState);
                }
            }
        }

        return super.onCreateDialog(fragment, savedInstanceState);
    }

    /**
     * Once the base setup has run, wraps every footer button that is already bound with
     * McdClickGuard to block rapid repeated presses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ボタンに連打防止をセット
        List<ImageButton> buttons = Arrays.asList(footerTopButton, footerRewordButton, footerInfoButton);
        // Buttons that are still null at this point are skipped.
        for (View button : buttons) {
            if (button != null) {
                McdClickGuard.guard(button);
            }
        }
    }

    /**
     * When the base setup reports false, a getConfig action is posted. Either way the method
     * returns true.
     */
    @Override
    protected boolean setUpActivity() {

        boolean setupResult = super.setUpActivity();
        {
            if (!setupResult) {
                InstantWinEvent instantWinEvent = createInstantWinEvent(InstantWinEvent.ActionType.getConfig);
                EventBus.getDefault().post(instantWinEvent);
            }
        }

        return true;
    }

    @Override
    protected void showIWTopFragment(RIWControlEvent event) {

        // Top, tutorial and induce screens go into the first fragment slot, while run and result
        // screens go into the second slot, each with its own layout.
        MIWTopFragment fg = MIWTopFragment.newInstance(event.getEvent(), R.layout.fragment_monst_instant_win_top);
        set1stFragment(fg);
    }

    @Override
    protected void showIWTutorialFragment(RIWControlEvent event) {

        MIWTutorialFragment fg = MIWTutorialFragment.newInstance(event.getEvent(), R.layout.fragment_monst_instant_win_tutorial);
        set1stFragment(fg);
    }

    @Override
    protected void showIWInfoFragment(RIWControlEvent event) {
        // The running flag is cleared first. Only when infoUrl is set is the display logged and
        // the URL opened.
        setIsJobRunning(false);
        if (config.infoUrl != null) {
            logEvent("campaignInfo-Display", null);
            ScreenTransitionUtil.onClickThroughUrl(config.infoUrl, false);
        }
    }

    @Override
    protected void showIWInduceFragment(RIWControlEvent event) {

        IWInduceFragment fg = IWInduceFragment.newInstance(event.getEvent(), R.layout.fragment_monst_instant_win_induce);
        set1stFragment(fg);
    }

    @Override
    protected void showIWRunFragment(RIWControlEvent event) {

        MIWRunFragment fg = MIWRunFragment.newInstance(event.getEvent(), R.layout.fragment_monst_instant_win_run);
        set2ndFragment(fg);
    }

    @Override
    protected void showIWResultFragment(RIWControlEvent event) {

        MIWResultFragment fg = MIWResultFragment.newInstance(event.getEvent(), R.layout.fragment_monst_instant_win_result);
        set2ndFragment(fg);
    }

    @Override
    protected void showIWRewordFragment(RIWControlEvent event) {

        // Reward, trailer and result-completion screens are dialogs, so each of them clears the
        // running flag before showing its dialog.
        setIsJobRunning(false);
        showRewordDialog(event.getEvent());
    }

    @Override
    protected void showIWTrailerFragment(RIWControlEvent event) {

        setIsJobRunning(false);
        showTrailerDialog(event.getEvent());
    }

    @Override
    protected void showIWResultCompletionFragment(RIWControlEvent event) {

        setIsJobRunning(false);
        showResultCompletionDialog(event.getEvent());
    }

    /**
     * Narrows the event to the single reward entry for the current loyalty card, then shows it in
     * the trailer dialog.
     */
    private void showResultCompletionDialog(InstantWinEvent instantWinEvent) {

        // クローンを生成する
        Gson gson = new Gson();
        // A JSON round trip copies the event, so trimming the reward list below leaves the
        // caller's event untouched. Fields that Gson skips are not carried into the copy.
        InstantWinEvent instantWinEventCopy = gson.fromJson(gson.toJson(instantWinEvent), InstantWinEvent.class);

        // 抽選したReword（トレイラー）だけ残す
        Rewords rewords = instantWinEventCopy.getRewords();
        LoyaltyCard currentLoyaltyCard = instantWinEventCopy.getLoyaltyCard();
        // Stays -1 when the current card is not in the card list.
        int index = -1;
        for (int i = 0; i < instantWinEventCopy.getLoyaltyCards().size(); i++) {

            if (instantWinEventCopy.getLoyaltyCards().get(i).getId() == currentLoyaltyCard.getId()) {

                index = i;
                break;
            }
        }
        // The default is the last reward entry, so the list must not be empty. The loop replaces
        // it on an exact index match and stops at the first larger index, so entries are read in
        // ascending index order. Example: with indices 0, 1 and 2 and the card at position 1,
        // entry 1 is chosen. A card that is not found (-1) stops at entry 0 and keeps entry 2.
        RewordInfo currentRewordInfo = rewords.getRewordCouponIds().get(rewords.getRewordCouponIds().size() - 1);
        for (RewordInfo rewordInfo : rewords.getRewordCouponIds()) {

            if (rewordInfo.getIndex() == index) {

                currentRewordInfo = rewordInfo;

            } else if (rewordInfo.getIndex() > index) {

                break;
            }
        }
        // The copy keeps only the chosen entry, which createResultCompletionDialog then reads as
        // get(0).
        rewords.getRewordCouponIds().clear();
        rewords.getRewordCouponIds().add(currentRewordInfo);

        showTrailerDialog(instantWinEventCopy);
    }

    private void showRewordDialog(InstantWinEvent instantWinEvent) {

        // Logs the display, then hands the whole event to the reward dialog as JSON under the
        // RewordDialog key.
        logEvent("campaignPresent-Display", null);

        Bundle bundle = new Bundle();
        {

            bundle.putString(DialogBundleKeys.RewordDialog.instantWinEvent, new Gson().toJson(instantWinEvent));
        }

        showWrapperDialog(bundle, R.layout.dialog_monst_instant_win_reword);
    }

    private void showTrailerDialog(InstantWinEvent instantWinEvent) { // トレイラーのダイアログ表示

        logEvent("campaignTrailer-Display", null);

        Bundle bundle = new Bundle();
        {

            // Stored under the ResultCompletionDialog key, so createResultCompletionDialog reads
            // it.
            bundle.putString(DialogBundleKeys.ResultCompletionDialog.instantWinEvent, new Gson().toJson(instantWinEvent));
        }

        showWrapperDialog(bundle, R.layout.dialog_monst_instant_win_result_completion);
    }

    @Override
    @LayoutRes
    protected int getContentId() {
        return R.layout.activity_monst_instant_win;
    }

    @Override
    protected String getLogEventPrefix() {
        return logEventPrefix;
    }

    @Override
    protected String getDefaultPrefix() {
        return "Monst_";
    }

    @Override
    protected String getBaseUrl() {
        return getResources().getString(R.string.miw_storage_url);
    }

    @Override
    protected String getShareTag() {
        return config.shareHashTag;
    }

    @Override
    protected void onInstantWinInitialized(InstantWinEvent instantWinEvent) {
        // Once the campaign is initialised, the flow moves to the top screen.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, instantWinEvent));
    }

    @Override
    protected void onAddLoyaltyCard(InstantWinEvent instantWinEvent, RewordCoupon rewordCoupon) {

        // After a card is added, the flow moves to the run screen.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRun, instantWinEvent));
    }

    @Override
    protected void onGetLoyaltyCard(InstantWinEvent instantWinEvent) {

        // Continues the chain by posting the event returned by updateActionType with the
        // transaction-id action.
        EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
    }

    @Override
    protected void onLoyaltyCardExecuted(InstantWinEvent instantWinEvent) {

        // An already executed card leads to the failed-result screen.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultFailed, instantWinEvent));
    }

    @Override
    protected void onGetRewords(InstantWinEvent instantWinEvent) {

        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showReword, instantWinEvent));
    }

    @Override
    protected void onLoyaltyCardNotFound(InstantWinEvent instantWinEvent) {
        // A card that is not found is treated like an expired one, so both lead to the trailer
        // screen.
        onLoyaltyCardExpired(instantWinEvent);
    }

    @Override
    protected void onLoyaltyCardExpired(InstantWinEvent instantWinEvent) {

        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goTrailer, instantWinEvent));
    }

    @Override
    protected void onGetLoyaltyCardsTransactionId(InstantWinEvent instantWinEvent) {

        // トランザクション番号をリセットする
        instantWinEvent.getPointsTransaction().setEncriptId(UUID.randomUUID().toString());
        EventBus.getDefault().post(instantWinEvent.updateActionType(InstantWinEvent.ActionType.addLoyaltyCardsPoints));
    }

    @Override
    protected RewordCoupon.UpdateRewardTypeListener getUpdateRewardTypeListener() {
        return updateRewardTypeListener;
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {

        // Extends the base subscriber list with the share and web-view event types that the two
        // handlers below receive.
        List<Class<? extends BaseEvent>> events = super.initSubscribers();
        events.addAll(Arrays.asList(SNSShareEvent.class, ShowWebViewDialogEvent.class));//バナーサブスクライブ

        return events;
    }

    /**
     * With priority 200, EventBus delivers to this handler before lower-priority subscribers on
     * the same thread mode. Presses are dropped while isRequestSns is set, and SNS types other
     * than twitter and facebook are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onSNSShareEvent(SNSShareEvent event) {

        String url = event.getUrl();

        // 連打中はスルーする
        if (isRequestSns) {
            return;
        }

        switch (event.getSnsType()) {
            case SNSShareEvent.SNSType.twitter: {

                showTwitter(url);
                break;
            }
            case SNSShareEvent.SNSType.facebook: {

                showFacebook(url);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onShowWebViewDialogEvent(ShowWebViewDialogEvent event) {

        // Events without a URL are dropped. Otherwise the display is logged and the banner URL is
        // opened.
        if (event.getUrl() != null) {
            logEvent("campaignTieUpInfo-Display", null);//URLの遷移
            ScreenTransitionUtil.onClickThroughUrl(event.getUrl(), Boolean.FALSE);
        }
    }
}

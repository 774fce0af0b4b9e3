/*
 * Runs the pad variant of the instant-win screen, filling in the layout, log prefixes, storage URL
 * and screen fragments that its base activity asks for. Base-class callbacks become EventBus
 * posts, either as an RIWControlEvent or as the same InstantWinEvent reposted with a new action
 * type, so loyalty-card steps chain from the card lookup to a transaction id to adding points.
 * Three footer buttons close the screen, request the reward list, or request campaign info. The
 * reward and result dialogs carry the event as Gson JSON in a Bundle, and onCreateDialog rebuilds
 * each one from its layout id.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.BaseBundle;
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

public class PIWActivity extends IWAbstractDLActivity {

    /**
     * Returned by getLogEventPrefix; it differs from the prefix returned by getDefaultPrefix, so
     * keep the two separate.
     */
    public static final String logEventPrefix = "CPN_PAD_1904-";

    @BindView(R.id.footerTopButton) ImageButton footerTopButton;
    @BindView(R.id.footerRewordButton) ImageButton footerRewordButton;
    @BindView(R.id.footerInfoButton) ImageButton footerInfoButton;

    /**
     * Bundle keys for the event JSON; the writer (showRewordDialog, showTrailerDialog) and the
     * reader (createRewordDialog, createResultCompletionDialog) must use the same string.
     */
    class DialogBundleKeys {

        class ResultCompletionDialog {

            static final String instantWinEvent = "ResultCompletionDialog_instantWinEvent";
        }

        class RewordDialog {

            static final String instantWinEvent = "RewordDialog_instantWinEvent";
        }
    }

    /**
     * Fills in missing display fields on each RewordCoupon it is handed, from the config offer
     * first and then from filename patterns, but only where the coupon has no value yet.
     */
    RewordCoupon.UpdateRewardTypeListener updateRewardTypeListener = new RewordCoupon.UpdateRewardTypeListener() {

        @Override
        public void updateRewardType(RewordCoupon rewordCoupon, Coupon coupon, int num, boolean isSkip) {

            String desc = rewordCoupon.getAssetsDescImageName();
            String footer = rewordCoupon.getAssetsFooterImageName();

            // Maps the reward type to a footer asset suffix; for example Reward_Value with no
            // footer set ends up as "reword_footer_srare.png", and any unlisted type gives
            // "reword_footer_none.png".
            String footerSuffix = "none";
            switch(rewordCoupon.getRewardType()){
                case RewordCoupon.RewardType.Reward_Coupon:
                    footerSuffix = "rare";
                    break;

                case RewordCoupon.RewardType.Reward_Value:
                    footerSuffix = "srare";
                    break;

                case RewordCoupon.RewardType.Reward_HighValue:
                    footerSuffix = "ssrare";
                    break;

                default:
                    footerSuffix = "none";
                    break;
            }

            InstantWinConfig.Offer offer = null;
            // No offer is looked up when the coupon has no offer id or the config has no offers
            // map, and the filename fallbacks below then apply.
            if (rewordCoupon.getOfferId() != null && config.offers != null) {
                offer = config.offers.get(rewordCoupon.getOfferId());
            }

            if (offer != null) {

                // The local desc is updated too, so the filename fallback at the next check is
                // skipped once the offer supplies a non-empty description.
                if (desc == null || desc.isEmpty()) {

                    desc = offer.desc;
                    rewordCoupon.setAssetsDescImageName(desc);

                }

                // Banner, banner URL and info URL are always overwritten from the offer, even with
                // nulls, while the wallpaper is only filled when it is empty.
                rewordCoupon.setBanner(offer.banner);
                rewordCoupon.setBannerUrl(offer.bannerUrl);
                rewordCoupon.setInfoUrl(offer.infoUrl);

                String wallpaper = rewordCoupon.getWallpaper();
                if (wallpaper == null || wallpaper.isEmpty()) {
                    rewordCoupon.setWallpaper(offer.wallpaper);
                }

            }

            // For offer id 7 with no description this sets "reword_desc_7.png".
            if (desc == null || desc.isEmpty()) {
                rewordCoupon.setAssetsDescImageName(
                        "reword_desc_" + rewordCoupon.getOfferId() + ".png"
                );
            }

            if (footer == null || footer.isEmpty()) {
                rewordCoupon.setAssetsFooterImageName(
                        "reword_footer_" + footerSuffix + ".png"
                );
            }
        }
    };

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {

        List<Class<? extends BaseEvent>> classes = super.initSubscribers();

        classes.addAll(Arrays.asList(
                SNSShareEvent.class,
                ShowWebViewDialogEvent.class
        ));

        return classes;
    }

    @Override
    protected String getDefaultPrefix() {
        return "PAD_1904_";
    }

    @Override
    @LayoutRes
    protected int getContentId() {
        return R.layout.activity_pad_instant_win;
    }

    @Override
    protected RewordCoupon.UpdateRewardTypeListener getUpdateRewardTypeListener() {
        return updateRewardTypeListener;
    }

    @Override
    protected String getLogEventPrefix() {
        return logEventPrefix;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null check leaves out any footer button absent from the layout, and McdClickGuard is
        // applied to the rest.
        for (View view : Arrays.asList(footerTopButton, footerRewordButton, footerInfoButton)) {
            if (view != null) {
                McdClickGuard.guard(view);
            }
        }
    }

    // event handler

    @Override
    protected boolean setUpActivity() {
        // When the base setup reports false, a getConfig request is posted to load the campaign
        // config; in both cases this returns true.
        if (!super.setUpActivity()) {
            InstantWinEvent event = createInstantWinEvent(InstantWinEvent.ActionType.getConfig);
            EventBus.getDefault().post(event);
        }

        return true;
    }

    @OnClick(R.id.footerTopButton)
    void onClickFooterTopButton(View v) {
        finish();
    }

    @OnClick(R.id.footerRewordButton)
    void onClickFooterRewordButton(View v) {
        // Posts a getRewords request; its answer comes back through onGetRewords, which opens the
        // reward dialog.
        EventBus.getDefault().post(createInstantWinEvent(InstantWinEvent.ActionType.getRewords));
    }

    @OnClick(R.id.footerInfoButton)
    void onClickFooterInfoButton(View v) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showInfo));
    }

    /**
     * Handles the event that the result dialog's banner button posts; an event without a URL does
     * nothing and logs nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onShowWebViewDialogEvent(ShowWebViewDialogEvent showWebViewDialogEvent) {

        if (showWebViewDialogEvent.getUrl() != null) {

            // ログイベント
            logEvent("campaignTieUpInfo-Display", null);

            ScreenTransitionUtil.onClickThroughUrl(showWebViewDialogEvent.getUrl(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    public void onSNSShareEvent(SNSShareEvent event) {

        String url = event.getUrl();
        // While isRequestSns is set, share events are dropped; the URL is read first but is not
        // used on that path.
        if (isRequestSns) {
            return;
        }

        switch (event.getSnsType()) {
            case SNSShareEvent.SNSType.twitter:
                showTwitter(url);
                break;
            case SNSShareEvent.SNSType.facebook:
                showFacebook(url);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onGetLoyaltyCard(InstantWinEvent event) {
        // Reposts the same event object with its action type switched to
        // getLoyaltyCardsTransactionId instead of creating a new event.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCardsTransactionId));
    }

    @Override
    protected void onAddLoyaltyCard(InstantWinEvent event, RewordCoupon rewordCoupon) {
        // Starts the run screen as soon as points are added; the coupon argument is not used here.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goRun, event));
    }

    @Override
    protected void onLoyaltyCardExecuted(InstantWinEvent event) {
        // An already executed card is sent to the failed-result state.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultFailed, event));
    }

    @Override
    protected void onLoyaltyCardNotFound(InstantWinEvent event) {
        // A card that is not found is handled the same way as an expired one, which leads to the
        // trailer.
        onLoyaltyCardExpired(event);
    }

    @Override
    protected void onLoyaltyCardExpired(InstantWinEvent event) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goTrailer, event));
    }

    @Override
    protected void onGetLoyaltyCardsTransactionId(InstantWinEvent event) {
        // A random UUID is written as the points transaction's id before the event is reposted to
        // add the points.
        event.getPointsTransaction().setEncriptId(UUID.randomUUID().toString());
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.addLoyaltyCardsPoints));
    }

    @Override
    protected void onGetRewords(InstantWinEvent event) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showReword, event));
    }

    @Override
    protected String getBaseUrl() {
        return getResources().getString(R.string.piw_storage_url);
    }

    @Override
    protected void onInstantWinInitialized(InstantWinEvent event) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
    }

    @Override
    protected void showIWTutorialFragment(RIWControlEvent riwControlEvent) {
        // Tutorial, top and induce screens use set1stFragment, while run and result use
        // set2ndFragment.
        set1stFragment(PIWTutorialFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_pad_instant_win_tutorial));
    }

    @Override
    protected void showIWTopFragment(RIWControlEvent riwControlEvent) {
        set1stFragment(PIWTopFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_pad_instant_win_top));
    }

    @Override
    protected void showIWInduceFragment(RIWControlEvent riwControlEvent) {
        set1stFragment(PIWInduceFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_pad_instant_win_induce));
    }

    @Override
    protected void showIWRunFragment(RIWControlEvent riwControlEvent) {
        set2ndFragment(PIWRunFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_pad_instant_win_run));
    }

    @Override
    protected void showIWResultFragment(RIWControlEvent riwControlEvent) {
        set2ndFragment(PIWResultFragment.newInstance(riwControlEvent.getEvent(), R.layout.fragment_pad_instant_win_result));
    }

    @Override
    protected void showIWResultCompletionFragment(RIWControlEvent riwControlEvent) {
        // The dialog-based and URL-based screens below each clear the job-running flag before they
        // show anything.
        setIsJobRunning(Boolean.FALSE);
        showResultCompletionDialog(riwControlEvent.getEvent());
    }

    @Override
    protected void showIWInfoFragment(RIWControlEvent riwControlEvent) {

        setIsJobRunning(Boolean.FALSE);

        // With no info URL in the config, the info button clears the flag but nothing is shown or
        // logged.
        if (config.infoUrl != null) {

            // ログイベント
            logEvent("campaignInfo-Display", null);

            ScreenTransitionUtil.onClickThroughUrl(config.infoUrl, false);
        }
    }

    @Override
    protected void showIWTrailerFragment(RIWControlEvent riwControlEvent) {
        setIsJobRunning(Boolean.FALSE);
        showTrailerDialog(riwControlEvent.getEvent());
    }

    @Override
    protected void showIWRewordFragment(RIWControlEvent riwControlEvent) {
        setIsJobRunning(Boolean.FALSE);
        showRewordDialog(riwControlEvent.getEvent());
    }

    @Override
    protected String getShareTag() {
        return config.shareHashTag;
    }

    /**
     * Chooses the builder from the layout id stored under "WrapperDialog_layoutRes"; any other
     * layout, or arguments without that key, falls back to the base class.
     */
    @Override
    public Dialog onCreateDialog(WrapperDialogFragment dialog, Bundle savedInstanceState) {
        BaseBundle arguments = dialog.getArguments();

        if (arguments.containsKey("WrapperDialog_layoutRes")) {
            int viewId = arguments.getInt("WrapperDialog_layoutRes");

            switch (viewId) {

                case R.layout.dialog_pad_instant_win_result_completion:
                    return createResultCompletionDialog(dialog, savedInstanceState);

                case R.layout.dialog_pad_instant_win_reword:
                    return createRewordDialog(dialog, savedInstanceState);
            }
        }

        return super.onCreateDialog(dialog, savedInstanceState);
    }

    private Dialog createRewordDialog(WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {

        Bundle arguments = dialogFragment.getArguments();
        // Size values are written into the same arguments before createWrapperDialog reads them.
        // The height grows with loyaltyCardMax; for example, 3 gives 120 + 2.5 × 261 = 772.5.
        arguments.putFloat("WrapperDialog_widthRate", 680);
        arguments.putFloat("WrapperDialog_heightRate",120+((config.loyaltyCardMax-0.5f)*261));

        // Rebuilds the event from the JSON stored by showRewordDialog, so the adapter works on a
        // copy and not on the live event.
        InstantWinEvent event = new Gson().fromJson(
                arguments.getString(DialogBundleKeys.RewordDialog.instantWinEvent),
                InstantWinEvent.class
        );

        MaterialDialog dialog = createWrapperDialog(dialogFragment, arguments);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new PIWRewordAdapter(event));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Detaches the adapter on dismiss so the RecyclerView no longer holds it or its
                // event.
                recyclerView.setAdapter(null);
            }
        });

        return dialog;
    }

    private Dialog createResultCompletionDialog(WrapperDialogFragment dialogFragment, Bundle savedInstanceState) {
        Bundle arguments = dialogFragment.getArguments();
        arguments.putFloat("WrapperDialog_widthRate", 701);
        arguments.putFloat("WrapperDialog_heightRate", 1100);

        // This literal must stay equal to DialogBundleKeys.ResultCompletionDialog.instantWinEvent,
        // which showTrailerDialog writes.
        InstantWinEvent event = new Gson().fromJson(
                arguments.getString("ResultCompletionDialog_instantWinEvent"),
                InstantWinEvent.class
        );

        Rewords rewords = event.getRewords();
        // Uses the index of the first reward entry. showResultCompletionDialog trims the list to
        // one entry, so this is the chosen reward. With no rewords or an empty list, the last pad
        // event is used.
        RewordInfo rewordInfo = (null != rewords) && !rewords.getRewordCouponIds().isEmpty() ? rewords.getRewordCouponIds().get(0) : null;
        int index = (rewordInfo != null) ? rewordInfo.getIndex() : (event.getConfig().padData.events.size() - 1);
        InstantWinConfig.PadData.Event data = event.getConfig().padData.events.get(index);

        MaterialDialog dialog = createWrapperDialog(dialogFragment, arguments);

        View bannerContainer = dialog.findViewById(R.id.bannerContainer);
        ImageView trailerImage = (ImageView) dialog.findViewById(R.id.trailerImage);
        ImageButton bannerButton = (ImageButton) dialog.findViewById(R.id.bannerButton);

        Date now = new Date();
        // The banner counts as valid when it has an image name and either no end date or an end
        // date later than now; an empty bannerEnd means no end date.
        Date bannerEndDate = (data.bannerEnd != null && !data.bannerEnd.isEmpty()) ? InstantWinJob.parseDate(data.bannerEnd) : null;
        if (
                (data.banner != null && !data.banner.isEmpty()) &&
                        (bannerEndDate == null || now.compareTo(bannerEndDate) < 0)
        ) {
            // 有効期限内
            bannerButton.setTag(data.bannerUrl);
            bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null) {
                        return;
                    }
                    Logger.error("~!MCD(CPN_PAD_1904)", "bannerButton.OnClickListener "+v.getTag().toString());

                    EventBus.getDefault().post(
                            new ShowWebViewDialogEvent(v.getTag().toString())
                    );
                }
            }));

            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, data.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {

                    // The container only becomes visible after the banner image loads, so a failed
                    // load leaves it as the layout set it.
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // 無効
            bannerContainer.setVisibility(View.GONE);
        }

        // The trailer image is loaded whether or not the banner is shown.
        ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(event, data.trailer), trailerImage, null);

        return dialog;
    }

    private void showResultCompletionDialog(InstantWinEvent event) {

        // A JSON round trip deep-copies the event, so trimming its reward list below leaves the
        // caller's event unchanged.
        event = new Gson().fromJson(new Gson().toJson(event), InstantWinEvent.class);

        Rewords rewords = event.getRewords();
        LoyaltyCard loyaltyCard = event.getLoyaltyCard();

        // dataIndex is the current card's position in the card list, or -1 if no card there has a
        // matching id.
        int dataIndex = -1;
        for (int i=0; i<event.getLoyaltyCards().size(); ++i) {
            if (event.getLoyaltyCards().get(i).getId() == loyaltyCard.getId()) {
                dataIndex = i;
                break;
            }
        }

        // 該当するリワードのみで作り直し
        RewordInfo sel = rewords.getRewordCouponIds().get(rewords.getRewordCouponIds().size() - 1);
        for (RewordInfo info : rewords.getRewordCouponIds()) {
            if (info.getIndex() == dataIndex) {
                sel = info;
                continue;
            }
            if (info.getIndex() > dataIndex) {
                break;
            }
        }

        // 該当するインデックスのみ残して、他のリワードを削除
        rewords.getRewordCouponIds().clear();
        rewords.getRewordCouponIds().add(sel);

        showTrailerDialog(event);
    }

    private void showRewordDialog(InstantWinEvent event) {

        // ログイベント
        logEvent("campaignPresent-Display", null);

        Bundle arguments = new Bundle();

        arguments.putString(DialogBundleKeys.RewordDialog.instantWinEvent,
                new Gson().toJson(event)
        );

        // This layout id matches the reword case in onCreateDialog, which reads the event back
        // from the JSON.
        showWrapperDialog(arguments, R.layout.dialog_pad_instant_win_reword);
    }

    /**
     * Used both for the trailer screen and, with a trimmed copy, for the result-completion screen;
     * both show the same dialog layout.
     */
    private void showTrailerDialog(InstantWinEvent event) {

        // ログイベント
        logEvent("campaignTrailer-Display", null);

        Bundle arguments = new Bundle();

        arguments.putString(DialogBundleKeys.ResultCompletionDialog.instantWinEvent,
                new Gson().toJson(event)
        );

        showWrapperDialog(arguments, R.layout.dialog_pad_instant_win_result_completion);
    }
}

/*
 * Shows the result of an instant-win play. updateViews takes the first awarded coupon from the
 * event's rewards and uses it to set the background color, the header image, the coupon image (an
 * animated PNG with a static fallback) and the footer image. It also picks the button and
 * background pattern by reward type, and sets up the share buttons and a time-limited banner from
 * the config. Share, coupon and banner clicks are posted to EventBus for other code to handle. The
 * rewordCoupon field is set by updateViews and then read by the click handlers and by sendEvent,
 * so those expect updateViews to have found a coupon first.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngImageLoaderCallback;
import com.github.sahasbhop.apngview.assist.ApngImageLoadingListener;

import java.util.Date;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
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

public class RIWResultFragment extends RIWBaseFragment {
    @BindView(R.id.baseContainer)
    protected View baseContainer;
    @BindView(R.id.pattern_background)
    protected ImageView backgroundPattern;
    @BindView(R.id.headerImage)
    protected ImageView headerImage;
    @BindView(R.id.couponImage)
    protected ImageView couponImage;
    @BindView(R.id.infoImage)
    protected ImageView infoImage;
    @BindView(R.id.goCouponButton)
    protected ImageButton goCouponButton;

    /**
     * Package-private, like the fields below, and assigned by the binding class in the same
     * package.
     */
    @BindView(R.id.bannerButton)
    ImageButton bannerButton;

    @BindView(R.id.facebookButton)
    ImageButton facebookButton;

    @BindView(R.id.twitterButton)
    ImageButton twitterButton;

    @BindView(R.id.bannerContainer)
    View bannerContainer;

    /**
     * Coupon chosen by updateViews; it stays null when the event carries no awarded coupon.
     */
    RewordCoupon rewordCoupon;

    /**
     * The bundle returned by the inherited createBundle, filled with the event and layout id, is
     * the one set as arguments.
     */
    public static RIWResultFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        RIWResultFragment fragment = new RIWResultFragment();
        Bundle bundle = new Bundle();
        bundle = fragment.createBundle(bundle, event, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    /**
     * The button is shown only when this share URL is non-empty and a share hashtag is configured,
     * as set in updateViews.
     */
    @OnClick(R.id.facebookButton)
    void onClickFacebookButton(View v) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.facebook, rewordCoupon.getShareUrl()));
    }

    @OnClick(R.id.goCouponButton)
    void onClickGoCouponButton(View v) {
        // The button is visible only for Reward_Coupon results.
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
    }

    @OnClick(R.id.twitterButton)
    void onClickTwitterButton(View v) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.twitter, rewordCoupon.getShareUrl()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the VM for a collection after the view and its loaded images are released; the VM
        // may ignore the request.
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner button is not guarded here; its listener is wrapped separately in
        // updateViews.
        McdClickGuard.guard(facebookButton, twitterButton, goCouponButton);
    }

    @Override
    protected void sendEvent() {
        // Reads the coupon chosen by updateViews and logs its loyalty card id and offer id with
        // the display event.
        Bundle param = new Bundle();
        param.putInt("loyaltyCardId", rewordCoupon.getLoyaltyCardId());
        param.putInt("offerId", rewordCoupon.getId());
        logEvent("campaignResult-Display", param);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        Rewords rewords = event.getRewords();
        RewordInfo rewordInfo = null;

        // Only the first awarded entry is used: its coupon id keys the coupon map, and its index
        // later selects the Rakuten event config.
        if (rewords != null && !rewords.getRewordCouponIds().isEmpty()) {
            rewordInfo = rewords.getRewordCouponIds().get(0);
        }
        rewordCoupon = rewordInfo == null ? null : rewords.getRewordCoupons().get(rewordInfo.getCouponId());

        // Without a coupon the method stops here, so no images, buttons or banner are set up
        // beyond what the base class did.
        if (rewordCoupon == null) {
            return;
        }
        // The coupon chooses among the three color resources by its own result kind.
        baseContainer.setBackgroundColor(rewordCoupon.getResultColor(
                R.color.rakuten_instant_win_result_normal_bg,
                R.color.rakuten_instant_win_result_none_bg,
                R.color.instant_win_reword_unknown_bg
        ));
        if (rewordCoupon.getAssetsHeaderImageName() != null)
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, rewordCoupon.getAssetsHeaderImageName()), headerImage, null);


        String url = rewordCoupon.getWallpaper();

        // A missing or empty wallpaper means no animation, and the static alternative image is
        // loaded directly.
        if (url == null || url.isEmpty()) {
            ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);
        } else {
            url = InstantWinJob.getImagePath(event, url).toString();
            InstantWinConfig config = event.getConfig();
            // Animation settings come from the config's entry for this offer. A missing offer,
            // result or value gives 0, so with no entry, plays and delay are both 0.
            InstantWinConfig.Offer x = rewordCoupon.getOfferId() == null || config.offers == null ? null : config.offers.get(rewordCoupon.getOfferId());
            int plays = (x == null || x.result == null || x.result.plays == null) ? 0 : x.result.plays;
            int delay = (x == null || x.result == null || x.result.delay == null) ? 0 : x.result.delay;
            try {
                // Animated PNG; falls back to the static alternative image on any failure
                ApngImageLoader.getInstance().displayImage(url, couponImage, new ApngImageLoadingListener(MyApplication.getContext(), Uri.parse(url), new ApngImageLoaderCallback() {
                    @Override
                    public void onLoadFinish(boolean result, String requestPath, View view) {
                        if (result) {
                            // The drawable is read back from the view the loader filled; if there
                            // is none, nothing starts and no fallback is loaded.
                            final ApngDrawable drawable = ApngDrawable.getFromView(view);
                            if (drawable != null) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            drawable.setNumPlays(plays);
                                            drawable.start();
                                        } catch (Throwable t) {
                                            Logger.error("~!MCD(Apng)", "ApngImageLoaderCallback.onLoadFinish.start...", t);
                                            ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);
                                        }
                                    }
                                };
                                // A positive delay posts the start to the main thread after that
                                // many milliseconds (delay 500 starts half a second later);
                                // otherwise it starts at once inside this callback.
                                if (delay > 0) {
                                    new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
                                } else {
                                    runnable.run();
                                }
                            }
                        } else {
                            ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);
                        }
                    }
                }));
            } catch (Throwable t) {
                Logger.error("~!MCD(Apng)", "displayImage...", t);
                ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);
            }
        }

        // The footer image shows when named, but a Reward_Coupon result hides it again below.
        if (rewordCoupon.getAssetsFooterImageName() != null) {
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, rewordCoupon.getAssetsFooterImageName()), infoImage, null);
            infoImage.setVisibility(View.VISIBLE);
        } else {
            infoImage.setVisibility(View.INVISIBLE);
        }
        switch (rewordCoupon.getRewardType()) {
            case RewordCoupon.RewardType.Reward_Coupon:
                // Coupon rewards show the coupon button instead of the info image.
                infoImage.setVisibility(View.INVISIBLE);
                goCouponButton.setVisibility(View.VISIBLE);
                backgroundPattern.setImageResource(R.drawable.rakuten_instant_win_top_background);
                break;
            case RewordCoupon.RewardType.Reward_Value:
            case RewordCoupon.RewardType.Reward_HighValue:
                goCouponButton.setVisibility(View.INVISIBLE);
                backgroundPattern.setImageResource(R.drawable.rakuten_instant_win_top_background);
                break;
            // Any other reward type gets the "none" pattern and no coupon button.
            default:
                goCouponButton.setVisibility(View.INVISIBLE);
                backgroundPattern.setImageResource(R.drawable.rakuten_instant_win_top_background_none);
                break;
        }

        String shareUrl = rewordCoupon.getShareUrl();

        // Only the presence of a hashtag is checked, not its value; both share buttons use the
        // same condition.
        boolean shareHashTag = event.getConfig().shareHashTag != null;
        facebookButton.setVisibility(shareUrl != null && !shareUrl.isEmpty() && shareHashTag ? View.VISIBLE : View.INVISIBLE);
        twitterButton.setVisibility(shareUrl != null && !shareUrl.isEmpty() && shareHashTag ? View.VISIBLE : View.INVISIBLE);

        // This local shadows the field, so this.event refers to the instant-win event from here
        // on. The config entry is chosen by the reward's index.
        InstantWinConfig.RakutenData.Event event = this.event.getConfig().rakutenData.events.get(rewordInfo.getIndex());
        Date now = new Date();
        // A missing or empty bannerEnd means no end; otherwise the banner shows only while now is
        // strictly before the parsed end.
        Date end = event.bannerEnd == null || event.bannerEnd.isEmpty() ? null : InstantWinJob.parseDate(event.bannerEnd);
        if (event.banner != null && !event.banner.isEmpty() && (end == null || now.compareTo(end) < 0)) {

            // The URL is kept in the tag and read back on click; a null tag makes the click do
            // nothing.
            this.bannerButton.setTag(event.bannerUrl);
            this.bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null) {
                        return;
                    }
                    Logger.error("~!MCD(CPN_MONST)", "bannerButton.OnClickListener " + v.getTag().toString());
                    EventBus.getDefault().post(new ShowWebViewDialogEvent(v.getTag().toString()));
                }
            }));
            // The container becomes visible only when the banner bitmap loads successfully.
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(this.event, event.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap obj) {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } else {
            bannerContainer.setVisibility(View.INVISIBLE);
        }

    }
}

/*
 * Shows the outcome of an instant-win draw. updateViews takes the first reward entry from the
 * event held by the base fragment, looks up its coupon, loads the coupon image, and sets up the
 * action button, the Facebook and Twitter share buttons and an optional banner. The buttons post
 * events on the default EventBus instead of acting directly, so navigation, sharing and downloads
 * are handled by subscribers. rewordCoupon is the state shared between updateViews, the click
 * handlers and sendEvent, and those later calls read the coupon that updateViews stored.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import jp.co.ralnotra.android.R;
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

public class MIWResultFragment extends MIWBaseFragment {
    @BindView(R.id.baseContainer)
    protected View baseContainer;
    @BindView(R.id.couponImage)
    protected ImageView couponImage;
    @BindView(R.id.facebookButton)
    ImageButton facebookButton;
    @BindView(R.id.twitterButton)
    ImageButton twitterButton;
    @BindView(R.id.goCouponButton)
    protected ImageButton goCouponButton;

    @BindView(R.id.bannerButton)
    ImageButton bannerButton;
    @BindView(R.id.bannerContainer)
    View bannerContainer;

    /**
     * Coupon for the first reward entry, set by updateViews. It stays null when the event has no
     * rewards or the lookup by coupon id finds nothing.
     */
    RewordCoupon rewordCoupon;

    public MIWResultFragment() {
    }

    /**
     * Packs the event and layout id into the arguments through the base class's createBundle. The
     * public no-arg constructor above is still needed because Android recreates fragments through
     * it and then reads these arguments.
     */
    public static MIWResultFragment newInstance(InstantWinEvent event, @LayoutRes int mainContextId) {
        MIWResultFragment fragment = new MIWResultFragment();

        Bundle args = fragment.createBundle(new Bundle(), event, mainContextId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    @Override
    public boolean isVisibleToolbar() {
        return false;
    }

    /**
     * Both share handlers post an SNSShareEvent carrying the coupon's share URL. updateViews only
     * shows these buttons when that URL is non-empty, so rewordCoupon is expected to be set before
     * a click.
     */
    @OnClick(R.id.facebookButton)
    void onClickFacebookButton(View view) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.facebook, rewordCoupon.getShareUrl()));
    }

    @OnClick(R.id.twitterButton)
    void onClickTwitterButton(View view) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.twitter, rewordCoupon.getShareUrl()));
    }

    /**
     * Default coupon-button action, attached by the view binding. updateViews replaces it with a
     * download listener, or clears it, for rewards that are not one of the coupon types.
     */
    @OnClick(R.id.goCouponButton)
    void onClickGoCouponButton(View view) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(facebookButton, twitterButton, goCouponButton);
    }

    @Override
    protected void sendEvent() {
        // Analytics payload. A coupon with loyalty card 12 and id 345 logs campaignResult-Display
        // with loyaltyCardId=12 and offerId=345. rewordCoupon must already be non-null here.
        Bundle bundle = new Bundle();
        bundle.putInt("loyaltyCardId", rewordCoupon.getLoyaltyCardId());
        bundle.putInt("offerId", rewordCoupon.getId());
        logEvent("campaignResult-Display", bundle);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // Only the first reward entry is shown. Missing rewords or an empty entry list leave
        // rewordInfo null; then rewordCoupon is null and the whole block below is skipped, leaving
        // the views as the layout defines them.
        Rewords rewords = event.getRewords();

        RewordInfo rewordInfo = null;
        if (rewords != null && !rewords.getRewordCouponIds().isEmpty()) {
            rewordInfo = rewords.getRewordCouponIds().get(0);
        }

        // A non-null rewordInfo implies rewords was non-null, so the coupon lookup here cannot
        // reach a null rewords.
        rewordCoupon = rewordInfo != null ? rewords.getRewordCoupons().get(rewordInfo.getCouponId()) : null;
        if (rewordCoupon != null) {
            baseContainer.setBackgroundColor(Color.BLACK);
            ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);

            // The three coupon types show the button with the full or half_btn image and keep the
            // bound goMyCoupon listener. Any other type shows a download button only when the
            // coupon has a wallpaper.
            switch (rewordCoupon.getRewardType()) {
                case RewordCoupon.RewardType.Reward_Coupon:
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_btn));
                    goCouponButton.setVisibility(View.VISIBLE);
                    break;

                case RewordCoupon.RewardType.Reward_Value:
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_half_btn));
                    goCouponButton.setVisibility(View.VISIBLE);
                    break;

                case RewordCoupon.RewardType.Reward_HighValue:
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_btn));
                    goCouponButton.setVisibility(View.VISIBLE);
                    break;

                default:
                    if (rewordCoupon.getWallpaper() != null && !rewordCoupon.getWallpaper().isEmpty()) {
                        goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_download_btn));
                        goCouponButton.setVisibility(View.VISIBLE);
                        // Replaces the bound goMyCoupon listener with one that asks for
                        // storage-write permission for the download.
                        goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Round-trips the event through JSON to get an independent copy,
                                // so clearing its reward list below does not empty the list this
                                // fragment still reads.
                                Gson gson = new Gson();
                                InstantWinEvent event = gson.fromJson(gson.toJson(MIWResultFragment.this.event), InstantWinEvent.class);
                                List<RewordInfo> list = event.getRewords().getRewordCouponIds();

                                // The copy is cut down to the first entry, taken from the original
                                // event, so the permission request carries only the reward shown
                                // on this screen.
                                list.clear();
                                list.add(MIWResultFragment.this.event.getRewords().getRewordCouponIds().get(0));
                                EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.requestPermissions4WriteExternalStorage));
                            }
                        }));
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space in the layout.
                        // Clearing the listener also drops the bound goMyCoupon action.
                        goCouponButton.setVisibility(View.INVISIBLE);
                        goCouponButton.setOnClickListener(null);
                    }
                    break;
            }

            String url = rewordCoupon.getShareUrl();
            // Share buttons appear only when the coupon has a non-empty share URL and the config
            // defines a share hashtag. For example, an empty URL or a null shareHashTag hides
            // both.
            boolean isSNSVisible = event.getConfig().shareHashTag != null;
            facebookButton.setVisibility(url != null && !url.isEmpty() && isSNSVisible ? View.VISIBLE : View.INVISIBLE);
            twitterButton.setVisibility(url != null && !url.isEmpty() && isSNSVisible ? View.VISIBLE : View.INVISIBLE);

            // Per-event settings are picked by the entry's index into the config's events list, so
            // that index must be within the list's range.
            InstantWinConfig.MonstData.Event config2 = event.getConfig().monstData.events.get(rewordInfo.getIndex());
            Date now = new Date();
            Date bannerEndDate = null;

            // A missing or empty bannerEnd means the banner has no end date.
            if (config2.bannerEnd != null && !config2.bannerEnd.isEmpty()) {
                bannerEndDate = InstantWinJob.parseDate(config2.bannerEnd);
            }

            // Hidden when no banner image is configured or when now is at or past the end date.
            // compareTo gives 0 for an exact match, so a banner ending this very moment is already
            // hidden.
            if (config2.banner == null || config2.banner.isEmpty() || (bannerEndDate != null && now.compareTo(bannerEndDate) >= 0)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                // The target URL rides on the button's tag and is read back at click time. A null
                // bannerUrl makes clicks do nothing.
                bannerButton.setTag(config2.bannerUrl);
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

                // The container becomes visible only in the success callback, so a banner whose
                // image fails to load keeps whatever visibility the layout gave it.
                ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, config2.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap result) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }
}

/*
 * Shows the result screen of an instant-win draw for the first reward in the event passed in
 * through the arguments. updateViews picks that reward's coupon, loads its image, and sets the
 * main button's image and action from the reward type. It also sets whether the share buttons show
 * and whether the campaign banner shows. The bound click methods and sendEvent read the coupon
 * stored by updateViews. Clicks are posted on the default EventBus, and the fragment does not
 * handle them itself.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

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

public class PIWResultFragment extends PIWBaseFragment {

    @BindView(R.id.baseContainer) protected View baseContainer;
    @BindView(R.id.couponImage) protected ImageView couponImage;
    @BindView(R.id.facebookButton) ImageButton facebookButton;
    @BindView(R.id.twitterButton) ImageButton twitterButton;
    @BindView(R.id.goCouponButton) protected ImageButton goCouponButton;
    @BindView(R.id.bannerButton) ImageButton bannerButton;
    @BindView(R.id.bannerContainer) View bannerContainer;

    /**
     * Coupon for the first reward, or null when the event has none; the share click handlers and
     * sendEvent read it.
     */
    RewordCoupon rewordCoupon;

    /**
     * The event and layout id are stored in the argument bundle through the base class's
     * createBundle.
     */
    public static PIWResultFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        PIWResultFragment fragment = new PIWResultFragment();
        fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutId));
        return fragment;
    }

    @OnClick(R.id.facebookButton) void onClickFacebookButton(final View v) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.facebook, rewordCoupon.getShareUrl()));
    }

    @OnClick(R.id.twitterButton) void onClickTwitterButton(final View v) {
        EventBus.getDefault().post(new SNSShareEvent(SNSShareEvent.SNSType.twitter, rewordCoupon.getShareUrl()));
    }

    @OnClick(R.id.goCouponButton) void onClickGoCouponButton(final View v) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
    }

    @Override
    public boolean isVisibleToolbar() {
        return false;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    /**
     * After the base teardown, this only asks the runtime for a collection, which it may ignore.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guards the three buttons that the binding wires to the methods above; the banner and
        // download listeners set later are wrapped one by one with McdClickGuard.wrap.
        McdClickGuard.guard(facebookButton, twitterButton, goCouponButton);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // Only the first entry of the reward id list counts. For example, an entry with couponId X
        // and index 2 looks up coupon X in the coupon map and event 2 in the pad config for the
        // banner. With no rewords, an empty list or no coupon for that id, the method returns and
        // the views keep their layout state.
        Rewords rewords = event.getRewords();
        RewordInfo rewordInfo = (rewords != null && !rewords.getRewordCouponIds().isEmpty()) ? rewords.getRewordCouponIds().get(0) : null;
        rewordCoupon = (rewordInfo != null) ? rewords.getRewordCoupons().get(rewordInfo.getCouponId()) : null;
        if (rewordCoupon == null)
            return;
        baseContainer.setBackgroundColor(Color.BLACK);
        ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);

        // Coupon and high-value rewards get the free button image, and value rewards get the half
        // button image. Both keep the binding's listener that posts goMyCoupon. Any other type
        // offers a download only when it has a wallpaper.
        switch( rewordCoupon.getRewardType() ){
            case RewordCoupon.RewardType.Reward_Coupon:
            case RewordCoupon.RewardType.Reward_HighValue:
                goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.pad_instant_win_result_free_btn));
                goCouponButton.setVisibility(View.VISIBLE);
                break;
            case RewordCoupon.RewardType.Reward_Value:
                goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.pad_instant_win_result_half_btn));
                goCouponButton.setVisibility(View.VISIBLE);
                break;
            default:
                if( rewordCoupon.getWallpaper() != null && !rewordCoupon.getWallpaper().isEmpty() ){
                    goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.pad_instant_win_result_download_btn));
                    goCouponButton.setVisibility(View.VISIBLE);
                    // Replaces the binding's goMyCoupon listener, so in this case a click asks for
                    // storage-write permission instead.
                    goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener(){
                        @Override
                        public void onClick(View view){
                            // Post a copy of the event that holds only the first reward
                            Gson gson = new Gson();
                            // A Gson round trip builds new objects, so clearing the copy's list
                            // leaves the fragment's own event unchanged.
                            InstantWinEvent clone = gson.fromJson(gson.toJson(event), InstantWinEvent.class);
                            List<RewordInfo> rewordCouponIds = clone.getRewords().getRewordCouponIds();
                            rewordCouponIds.clear();
                            rewordCouponIds.add(event.getRewords().getRewordCouponIds().get(0));
                            EventBus.getDefault().post(clone.updateActionType(InstantWinEvent.ActionType.requestPermissions4WriteExternalStorage));
                        }
                    }));
                }else{
                    // INVISIBLE keeps the button's space in the layout, and removing the listener
                    // also drops the binding's goMyCoupon action.
                    goCouponButton.setVisibility(View.INVISIBLE);
                    goCouponButton.setOnClickListener(null);
                }
                break;
        }

        String shareUrl = rewordCoupon.getShareUrl();
        // Both share buttons need a non-empty share URL and a share hash tag in the config.
        boolean hasShareHashTag = (event.getConfig().shareHashTag != null);
        facebookButton.setVisibility((shareUrl != null && !shareUrl.isEmpty() && hasShareHashTag) ? View.VISIBLE : View.INVISIBLE);
        twitterButton.setVisibility((shareUrl != null && !shareUrl.isEmpty() && hasShareHashTag) ? View.VISIBLE : View.INVISIBLE);

        InstantWinConfig.PadData.Event evt = event.getConfig().padData.events.get(rewordInfo.getIndex());
        Date today = new Date();
        // An empty or missing end date means the banner never expires.
        Date endDate = (evt.bannerEnd == null || evt.bannerEnd.isEmpty()) ? null : InstantWinJob.parseDate(evt.bannerEnd);
        // The banner is hidden when it has no image or when the current time has reached the end
        // date, since compareTo returns 0 or more from that moment on.
        if (evt.banner == null || evt.banner.isEmpty() || (endDate != null && today.compareTo(endDate) >= 0)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            // The tag carries the link for the click listener, which does nothing while the tag is
            // null.
            bannerButton.setTag(evt.bannerUrl);
            bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() == null) {
                        return;
                    }
                    Logger.error("~!MCD(CPN_PAD_1904)", "bannerButton.OnClickListener " + v.getTag().toString());
                    EventBus.getDefault().post(new ShowWebViewDialogEvent(v.getTag().toString()));
                }
            }));
            // The container becomes visible only from the success callback of this uncached load,
            // so a failed load does not show it.
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, evt.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap value) {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Logs the display with the ids of the coupon that updateViews chose.
     */
    @Override
    protected void sendEvent() {
        Bundle bundle = new Bundle();
        bundle.putInt("loyaltyCardId", rewordCoupon.getLoyaltyCardId());
        bundle.putInt("offerId", rewordCoupon.getId());
        logEvent("campaignResult-Display", bundle);
    }
}

/*
 * Top screen of the coffee stamp event. updateViews loads the top, header and bottom images and
 * the four stamp slots, then shows or hides the point card button. The card number and filled
 * stamps come from the event's loyalty card. When the view is created the first time, it checks
 * whether the campaign has ended or no loyalty card exists, and if so posts a
 * ShowCampaignEndDialogEvent. The isCheckedCampaignEnd flag is saved and restored so that check is
 * not repeated.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.ImageUtilLoader;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowCampaignEndDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;

import org.greenrobot.eventbus.EventBus;

public class CIWTopFragment extends CIWBaseFragment {
    /**
     * True once the campaign end check has run; kept in saved state so a recreated fragment does
     * not post the dialog event again.
     */
    boolean isCheckedCampaignEnd;

    @BindView(R.id.topImage)
    ImageView topImage;
    @BindView(R.id.topHeaderImage)
    ImageView topHeaderImage;
    @BindView(R.id.topHeaderText)
    TextView topHeaderText;

    @BindView(R.id.bottomImage)
    ImageView bottomImage;
    /**
     * Always four views, stamp1 to stamp4 in that order, which caps how many stamps are drawn.
     */
    @BindViews({R.id.stamp1, R.id.stamp2, R.id.stamp3, R.id.stamp4})
    List<ImageView> stampImages;

    @BindView(R.id.infoButton)
    ImageButton infoButton;
    @BindView(R.id.couponButton)
    ImageButton couponButton;

    @BindView(R.id.point_card_button)
    PointCardButtonRelativeLayout pointCardButton;

    /**
     * Besides the event and layout, stores whether the campaign end check has already been done,
     * under the same key the saved state uses.
     */
    public static CIWTopFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResId, boolean isCheckedCampaignEnd) {
        CIWTopFragment fragment = new CIWTopFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutResId);
        args.putBoolean(BundleKeys.isCheckedCampaignEnd, isCheckedCampaignEnd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void sendEvent() {

    }

    @Override
    public void storeLocalValues(Bundle savedInstanceState) {
        super.storeLocalValues(savedInstanceState);
        savedInstanceState.putBoolean(BundleKeys.isCheckedCampaignEnd, isCheckedCampaignEnd);
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // Defaults to false when the key is absent, which lets the check run.
        isCheckedCampaignEnd = savedInstanceState.getBoolean(BundleKeys.isCheckedCampaignEnd, false);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        Uri path;

        // All three images use file names from the top section of the coffee stamp config, loaded
        // without the cache.
        path = InstantWinJob.getImagePath(event, event.getConfig().coffeeStampData.top.top);
        ImageUtil.noCacheLoad(path, topImage, null);

        path = InstantWinJob.getImagePath(event, event.getConfig().coffeeStampData.top.topHeader);
        ImageUtil.noCacheLoad(path, topHeaderImage, null);

        path = InstantWinJob.getImagePath(event, event.getConfig().coffeeStampData.top.bottom);
        ImageUtil.noCacheLoad(path, bottomImage, null);

        // Without a loyalty card the defaults stand: every stamp view is drawn, the card number is
        // 0 and no stamp counts as filled.
        int maxStamp = stampImages.size();
        int cardNum = 0;
        int moreCard = 0;

        // Points split into completed cards and the remainder on the current card. For example, 4
        // required and 6 allocated give cardNum 1, moreCard 2 and maxStamp 4.
        if (event.getLoyaltyCard() != null) {
            LoyaltyCard loyaltyCard = event.getLoyaltyCard();
            final int required = loyaltyCard.getPointsRequired();
            cardNum = loyaltyCard.getPointsAllocated() / required;
            moreCard = loyaltyCard.getPointsAllocated() % required;
            maxStamp = required;
        }

        // The header shows the current card number, one based and padded to three digits: cardNum
        // 0 shows 001 and cardNum 12 shows 013.
        topHeaderText.setText(String.format(Locale.ENGLISH, "%03d", cardNum + 1));

        final InstantWinConfig.CoffeeStampData.Image stamp = event.getConfig().coffeeStampData.stamp;

        // Stops at whichever is smaller, the required points or the four views. With 3 required,
        // the fourth view is not loaded here and keeps what it had; with 6 required, only four are
        // drawn.
        for (int i = 0; i < maxStamp && i < stampImages.size(); i++) {
            ImageView image = stampImages.get(i);
            // Slots below moreCard use stamp.disabled; the rest use stamp.enabled formatted with
            // the one-based slot number. With moreCard 2, slots 1 and 2 get disabled, slot 3 gets
            // enabled with 3, and slot 4 gets enabled with 4.
            final String resName = moreCard > i ? stamp.disabled : String.format(Locale.ENGLISH, stamp.enabled, i + 1);
            ImageUtil.noCacheLoad(
                    ImageUtilLoader.getInstance(image.getContext()),
                    InstantWinJob.getImagePath(event, resName),
                    image,
                    null
            );
        }

        redrawPointCardButton();
    }

    /**
     * pointCardButton is null after unbind clears it, and the check skips the redraw in that case.
     */
    private void redrawPointCardButton() {
        if (pointCardButton != null) {
            if (PointCardJob.isEnable()) {
                pointCardButton.setVisibility(View.VISIBLE);
                // The docomo and rakuten rows are shown without the header row.
                pointCardButton.setupView(PointCardJob.getSelectType(), PointCardJob.PointCardButtonMode.no_header);
            } else {
                // GONE takes the button out of the layout as well as hiding it.
                pointCardButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // MEMO:キャンペーンが終了していないか確認し、終了時はメッセージを表示
        if (!isCheckedCampaignEnd) {
            // The flag is set before the check, so the dialog event is posted at most once even if
            // this method runs again.
            isCheckedCampaignEnd = true;
            // A single Date is shared by both isCampaignEnd calls, so the log and the decision
            // judge the same moment.
            final Date date = new Date();
            Logger.error("~!MCD(CFSTMP_2002)", "isCheckedCampaignEnd -> " + InstantWinJob.isCampaignEnd(event, date));
            Logger.error("~!MCD(CFSTMP_2002)", "isCheckedCampaignEnd -> " + event.getLoyaltyCard());
            // The dialog event is posted when the campaign has ended or when the event has no
            // loyalty card.
            if (InstantWinJob.isCampaignEnd(event, date) || event.getLoyaltyCard() == null) {
                EventBus.getDefault().post(new ShowCampaignEndDialogEvent(event));
            }
        }

        // The application font is applied only when one is available; otherwise the header keeps
        // its default typeface.
        Typeface typeface = MyApplication.getContext().getFont();
        if (typeface != null) {
            topHeaderText.setTypeface(typeface);
        }

        // Passes the info and coupon buttons to McdClickGuard together.
        McdClickGuard.guard(infoButton, couponButton);
    }

    /**
     * Posts showInfo without the fragment's event; subscribers decide what to show.
     */
    @OnClick(R.id.infoButton)
    void onClickInfoButton(View view) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showInfo));
    }

    /**
     * Posts goMyCoupon, also without the event.
     */
    @OnClick(R.id.couponButton)
    void onClickCouponButton(View view) {
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
    }

    /**
     * Bundle key shared by newInstance, storeLocalValues and restoreLocalValues; the class name
     * prefix keeps it apart from other keys in the same bundle.
     */
    class BundleKeys {
        static final String isCheckedCampaignEnd = "CIWTopFragment.isCheckedCampaignEnd";
    }
}

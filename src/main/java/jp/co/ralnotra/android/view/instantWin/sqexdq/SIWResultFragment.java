/*
 * Shows a result screen with a trailer image and an optional banner, both taken from one entry of
 * the configured event list. updateViews picks that entry from the first reward record, or the
 * last configured entry when there are no records. It then loads the trailer and decides whether
 * the banner container shows. A banner click posts the URL kept in the button's tag to the event
 * bus to open a web view dialog. The footer is shown and reports image level 1.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowWebViewDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;

public class SIWResultFragment extends SIWBaseFragment {

    /**
     * The event and layout id go into the arguments bundle through createBundle, so Android hands
     * them back when it recreates the fragment.
     */
    public static SIWResultFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        final SIWResultFragment fragment = new SIWResultFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.trailerImage)
    protected ImageView trailerImage;

    @BindView(R.id.bannerButton)
    ImageButton bannerButton;

    @BindView(R.id.bannerContainer)
    View bannerContainer;

    @Override
    protected void sendEvent() {
        logEvent("campaignTrailer-Display", null);
    }

    @Override
    public int getFooterImageLevel() {
        return 1;
    }

    @OnClick(R.id.bannerButton)
    void onClickBannerButton(View v) {
        // The tag is set only on the path that shows the banner, and then to bannerUrl, so a null
        // tag means there is no URL to open.
        if (v.getTag() == null) {
            return;
        }
        EventBus.getDefault().post(new ShowWebViewDialogEvent(v.getTag().toString()));
    }


    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // With a non-empty reward list the first record's index chooses the entry. Otherwise the
        // last configured entry is used: with three events and no rewords, idx becomes 2. The
        // configured list must hold at least one event.
        RewordInfo rewordInfo = null;
        Rewords rewords = event.getRewords();
        if (rewords != null && rewords.getRewordCouponIds().isEmpty() == false) {
            rewordInfo = rewords.getRewordCouponIds().get(0);
        }

        int idx = rewordInfo != null ? rewordInfo.getIndex() : event.getConfig().sqexdqData.events.size()-1;
        InstantWinConfig.SqexdqData.Event evt = event.getConfig().sqexdqData.events.get(idx);

        ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(event, evt.trailer), trailerImage, null);

        // bannerEnd stays null when the end string is missing or empty, which means the banner has
        // no expiry.
        Date now = new Date(),bannerEnd = null;
        if (evt.bannerEnd != null && evt.bannerEnd.isEmpty() == false) {
            bannerEnd = InstantWinJob.parseDate(evt.bannerEnd);
        }

        // The banner is hidden when it has no image or when now is at or after bannerEnd.
        // compareTo returning 0, an exact match, already counts as expired.
        if (evt.banner == null || evt.banner.isEmpty() || ( bannerEnd!=null && now.compareTo(bannerEnd) >= 0)) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            // The URL is stored on the button so the click handler can read it without looking up
            // the event entry again.
            bannerButton.setTag(evt.bannerUrl);
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, evt.banner), bannerButton, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The container is made visible only after the image loads successfully; a
                    // failed load leaves its visibility as it was.
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(bannerButton);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }
}

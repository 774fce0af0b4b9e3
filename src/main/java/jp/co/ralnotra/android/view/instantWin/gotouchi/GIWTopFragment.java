/*
 * Shows the top tab of a local instant-win campaign: it loads coupon, video, event-code and
 * message images and marks which ones the card's allocated points unlock. updateViews starts every
 * image load with one shared callback that counts down a latch. A background thread waits on that
 * latch and then posts an ImageLoadEvent, which onImageLoadEvent receives on the main thread to
 * hide the loading indicator. The autoPlay flag, kept in the instance-state bundle, and the
 * event's loyalty card points decide whether a video opens by itself. Both are cleared once the
 * first load completes, so a later refresh does not start the video again.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.BindViews;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.coupon.YouTubeActivity;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GIWTopFragment extends GIWBaseFragment {

    /**
     * Keys under which local state is stored in the saved-instance bundle.
     */
    class BundleKeys {
        static final String autoPlay = "GIWTopFragment.autoPlay";
    }

    /**
     * Builds the fragment with arguments prepared by the base class's createBundle from the
     * campaign event and the container id.
     */
    public static GIWTopFragment newInstance(InstantWinEvent event, @LayoutRes int containerId) {
        GIWTopFragment fragment = new GIWTopFragment();
        fragment.setArguments(fragment.createBundle(new Bundle(), event, containerId));
        return fragment;
    }

    @Override
    public int getTabIndex() {
        return 0;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    /**
     * Extends the base list of subscribed event classes with ImageLoadEvent, which the waiting
     * thread in updateViews posts.
     */
    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        List<Class<? extends BaseEvent>> classList = super.initSubscribers();
        classList.add(ImageLoadEvent.class);
        return classList;
    }

    /**
     * Message picture chosen from the unlock entry for the current points; it is loaded only when
     * such an entry exists.
     */
    @BindView(R.id.messageImage)
    ImageView messageImage;
    /**
     * Shown when at least one coupon row is unlocked and hidden otherwise.
     */
    @BindView(R.id.couponMessageImage)
    View couponMessageImage;

    /**
     * Event-code pictures, filled from eventThumbnails entries 1 to 3.
     */
    @BindViews({ R.id.eventCode1Image, R.id.eventCode2Image, R.id.eventCode3Image })
    List<ImageView> eventCodesImages;
    /**
     * Highlight overlays for the three event codes, switched on by the digits of the remaining
     * points.
     */
    @BindViews({ R.id.eventCode1ActiveImage, R.id.eventCode2ActiveImage, R.id.eventCode3ActiveImage })
    List<View> eventCodesActiveImages;

    /**
     * Thumbnail and lock overlay alternate for each video, so entry 2n is the thumbnail of video n
     * and entry 2n+1 is its lock; createRow depends on this pairing.
     */
    @BindViews({ R.id.youTubeThumbnail1View, R.id.youTubeThumbnail1LockState,
            R.id.youTubeThumbnail2View, R.id.youTubeThumbnail2LockState,
            R.id.youTubeThumbnail3View, R.id.youTubeThumbnail3LockState,
    })
    List<View> youTubeViews;
    /**
     * Same pairing for six coupons: the first row, A to C, sits at indices 0 to 5 and the second
     * row at 6 to 11.
     */
    @BindViews({
            R.id.coupon1AImage, R.id.coupon1ALockState,
            R.id.coupon1BImage, R.id.coupon1BLockState,
            R.id.coupon1CImage, R.id.coupon1CLockState,
            R.id.coupon2AImage, R.id.coupon2ALockState,
            R.id.coupon2BImage, R.id.coupon2BLockState,
            R.id.coupon2CImage, R.id.coupon2CLockState,
    })
    List<View> couponViews;

    /**
     * Pairs each image id with the views from index 2*offset onward, taking one image and one lock
     * overlay per id, and starts an uncached load whose success counts toward the latch. offset
     * counts items, not views: a second row of three ids passes offset 3 and so starts at index 6,
     * coupon2AImage. The first view of each pair must be an ImageView or the cast fails.
     */
    private List<ViewInfo> createRow(List<String> ids, List<View> views, int offset, ApiSuccessResultCallback<Bitmap> callback) {
        List<ViewInfo> result = new ArrayList<>();
        int i = 2 * offset;
        for(String id: ids) {
            Uri thumbnailUri = InstantWinJob.getImagePath(event, id);
            ImageView image = (ImageView) views.get(i ++);
            result.add(new ViewInfo(image, views.get(i ++), thumbnailUri.toString()));

            ImageUtil.noCacheLoad(thumbnailUri, image, callback);
        }
        return result;
    }

    /**
     * Loads every image, sets the lock state and click behaviour from the unlock entry for the
     * current points, and then waits for all loads off the main thread.
     */
    @Override
    protected void updateViews() {
        super.updateViews();

        showLoading(true);

        InstantWinConfig.GotouchiData gotouchiData = event.getConfig().gotouchiData;
        // Points modulus taken from eventLimits: eventLimits 3 gives 1000, so 1021 allocated
        // points leave 21 for the event-code highlights.
        int pointsPerCount = (int) Math.pow(10.d, gotouchiData.eventLimits);

        int pointsCampaign = event.getPointsTransaction().getPointsRequested();
        int pointsFull = event.getLoyaltyCard().getPointsAllocated();
        int pointsRemain = pointsFull % pointsPerCount;
        // Stays 0 when the event carries no loyalty card points, which blocks auto-play below.
        int loyaltyCardPointsRemain = 0;
        if(event.getLoyaltyCardPoints() != null) {
            loyaltyCardPointsRemain = event.getLoyaltyCardPoints().getPointsAllocated();
        }

        InstantWinConfig.GotouchiData.UnlockInformation unlockInformation = null;
        // Unlock entries are keyed by the full allocated points as a decimal string; with no
        // entry, the lock overlays and click listeners are left as they were.
        String key = String.valueOf(pointsFull);
        if(gotouchiData.unlockInformation.containsKey(key)) {
            unlockInformation = gotouchiData.unlockInformation.get(key);
        }

        // Must equal the number of loads that use callback below: three event codes, one per video
        // thumbnail, one per coupon id, and the message image only when an unlock entry exists. A
        // smaller count would release the waiting thread early.
        int totalCount = (eventCodesImages.size() + gotouchiData.contentThumbnails.size() + (unlockInformation != null? 1 : 0));
        for(int i = 0; i < gotouchiData.rewords.size(); i++) {
            totalCount += gotouchiData.rewords.get(i).size();
        }
        final CountDownLatch countDownLatch = new CountDownLatch(totalCount);

        // Only a successful load counts down the latch.
        ApiSuccessResultCallback<Bitmap> callback = new ApiSuccessResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                countDownLatch.countDown();
            }
        };

        List<List<ViewInfo>> couponRows = new ArrayList<>();
        for(int j = 0; j < gotouchiData.rewords.size(); j ++) {
            List<String> ids = gotouchiData.rewords.get(j);
            // Row j starts at item j times its own size, so the rows are expected to be the same
            // length.
            couponRows.add(createRow(ids, couponViews, j * ids.size(), callback));
        }

        // This local list of ViewInfo shadows the bound field of the same name.
        List<ViewInfo> youTubeViews = createRow(gotouchiData.contentThumbnails, this.youTubeViews, 0, callback);

        int k = 1; // event code thumbnails are read starting from index 1
        for(ImageView image: eventCodesImages) {
            Uri eventCodeImageUri = InstantWinJob.getImagePath(event, gotouchiData.eventThumbnails.get(k));
            ImageUtil.noCacheLoad(eventCodeImageUri, image, callback);
            k++;
        }

        Logger.error("~!MCD(CPN_GOTOUCHI)", "updateViews -> " + pointsCampaign + " >> " + loyaltyCardPointsRemain + " >> " + pointsRemain);
        // All highlights are hidden first so that digits from an earlier pass do not stay lit.
        for(View image: eventCodesActiveImages) {
            image.setVisibility(View.INVISIBLE);
        }
        // Each nonzero decimal digit of pointsRemain selects one active image by its trailing-zero count.
        // Digit 1 selects index 0, 2 selects 1 and 4 selects 2. So 21 lights index 0 and then
        // index 1.
        while(pointsRemain > 0) {
            if(pointsRemain % 10 != 0) {
                int eventCodeIndex = Integer.numberOfTrailingZeros(pointsRemain % 10);
                eventCodesActiveImages.get(eventCodeIndex).setVisibility(View.VISIBLE);
            }
            pointsRemain /= 10;
        }

        String videoIdToBePlayed = null;
        if(unlockInformation != null) {
            // The expire message replaces the normal one only when the campaign has expired and an
            // expire message is configured.
            String messageId = (!event.isCampaignExpire() || unlockInformation.expireMessage == null)? unlockInformation.message : unlockInformation.expireMessage;
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, messageId), messageImage, callback);
            int i = 0;
            for(ViewInfo item: youTubeViews) {
                final String videoId = gotouchiData.contents.get(i);
                // Bit i of unlockKey unlocks video i, whose id is contents entry i; unlockKey 5
                // (binary 101) unlocks videos 0 and 2.
                if((unlockInformation.unlockKey & (1 << i)) != 0) {
                    item.image.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle log = new Bundle();
                            log.putString("id", videoId);
                            logEvent("campaignMovie-Display", log);
                            Intent youtubeIntent = new Intent(getActivity(), YouTubeActivity.class);
                            youtubeIntent.putExtras(YouTubeActivity.newStartActivityBundle(videoId, R.layout.activity_gotouchi_instant_win_youtube, 1));
                            startActivity(youtubeIntent);
                        }
                    }));
                    // Auto-play needs the autoPlay flag, points on the loyalty card and bit i of
                    // autoPlayContent; if several videos qualify, the last one wins.
                    if(autoPlay && loyaltyCardPointsRemain > 0 && (1 << i & unlockInformation.autoPlayContent) != 0) {
                        videoIdToBePlayed = videoId;
                    }
                    item.lockState.setVisibility(View.INVISIBLE);
                } else {
                    // Clearing the listener is needed because views keep their listeners from an
                    // earlier pass.
                    item.image.setOnClickListener(null);
                    item.lockState.setVisibility(View.VISIBLE);
                }
                i++;
            }

            // Hidden first, then shown again by any unlocked coupon.
            couponMessageImage.setVisibility(View.INVISIBLE);
            int j = 0;
            for(List<ViewInfo> row : couponRows) {
                for(final ViewInfo item: row) {
                    // j advances once per row, not once per coupon, so bit j of rewordKey unlocks
                    // the whole of row j; rewordKey 2 unlocks every coupon in the second row.
                    if((1 << j & unlockInformation.rewordKey) != 0) {
                        item.image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the tapped coupon's image URI on the shared event before
                                // posting the showReword control event.
                                event.setCouponImageUrl(item.imageUrl);
                                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.showReword, event));
                            }
                        });
                        item.lockState.setVisibility(View.INVISIBLE);
                        couponMessageImage.setVisibility(View.VISIBLE);
                    } else {
                        item.image.setOnClickListener(null);
                        item.lockState.setVisibility(View.VISIBLE);
                    }
                }
                j++;
            }
        }

        // The id is captured now because autoPlay and the card points are cleared when this event
        // arrives.
        final ImageLoadEvent imageLoadEvent = new ImageLoadEvent(videoIdToBePlayed);
        // Waiting on the latch off the main thread keeps the UI responsive while loads finish; an
        // interrupt ends the wait early and still posts the event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                }
                EventBus.getDefault().post(imageLoadEvent);
            }
        }).start();
    }

    /**
     * Runs on the main thread once the latch is released. Clearing autoPlay and the event's
     * loyalty card points leaves a later updateViews no reason to auto-play, so the video opens
     * only after this first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onImageLoadEvent(ImageLoadEvent event) {
        showLoading(false);
        this.autoPlay = false;
        this.event.setLoyaltyCardPoints(null);
        if(event.autoPlayVideoId != null) {
            Bundle log = new Bundle();
            log.putString("id", event.autoPlayVideoId);
            logEvent("campaignMovie-Display", log);

            Intent youtubeIntent = new Intent(getActivity(), YouTubeActivity.class);
            youtubeIntent.putExtras(YouTubeActivity.newStartActivityBundle(event.autoPlayVideoId, R.layout.activity_gotouchi_instant_win_youtube, 1));
            startActivity(youtubeIntent);
        }
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);

        // A bundle without the key yields true, so auto-play stays enabled unless a stored false
        // is found.
        autoPlay = savedInstanceState.getBoolean(BundleKeys.autoPlay, true);
    }

    @Override
    protected void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        outState.putBoolean(BundleKeys.autoPlay, autoPlay);
    }

    /**
     * Logs that the campaign top screen was displayed.
     */
    @Override
    protected void sendEvent() {
        logEvent("campaignTop-Display", null);
    }

    /**
     * Allows one automatic video start; it is cleared in onImageLoadEvent and carried across
     * instance-state saves.
     */
    private boolean autoPlay;

    /**
     * Posted by the waiting thread; a null id means no video should start.
     */
    private class ImageLoadEvent extends BaseEvent {
        final String autoPlayVideoId;

        ImageLoadEvent(String autoPlayVideoId) {
            this.autoPlayVideoId = autoPlayVideoId;
        }
    }

    /**
     * One image, its lock overlay and the image's URI string, which is used when a coupon is
     * tapped.
     */
    private class ViewInfo {
        ImageView image;
        View lockState;
        String imageUrl;

        ViewInfo(ImageView image, View lockState, String imageUrl) {
            this.image = image;
            this.lockState = lockState;
            this.imageUrl = imageUrl;
        }
    }
}

/*
 * Lists the instant-win reward results in a RecyclerView: one row per reward coupon id, plus an
 * optional banner row at the end. Each row's type picks one of three holders. Every holder
 * re-attaches its ButterKnife bindings on each bind and releases them when recycled, so bind and
 * recycle must alternate. Result rows look up the coupon, colour the row by position parity and
 * reward result, and show either an animated APNG wallpaper or a fallback image. Clicks leave the
 * adapter only as EventBus posts: one asks for the coupon screen and one carries the banner's URL
 * for a web view dialog.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngImageLoaderCallback;
import com.github.sahasbhop.apngview.assist.ApngImageLoadingListener;

import java.util.Date;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowWebViewDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;

import org.greenrobot.eventbus.EventBus;

public class RIWRewordAdapter extends RecyclerView.Adapter<RIWRewordAdapter.BaseHolder> {
    /**
     * Taken once when the adapter is built; every banner and coupon expiry check compares against
     * this moment, not the time a row is bound.
     */
    private Date now = new Date();
    InstantWinEvent event;

    /**
     * Drawables indexed by RewordInfo.getIndex(); both arrays hold four entries, so an index
     * outside 0 to 3 throws when a row is bound.
     */
    private int[] text4None = new int[]{
            R.drawable.rakuten_instant_win_present_text1_result_none,
            R.drawable.rakuten_instant_win_present_text2_result_none,
            R.drawable.rakuten_instant_win_present_text3_result_none,
            R.drawable.rakuten_instant_win_present_text4_result_none};
    private int[] text4Normal = new int[]{
            R.drawable.rakuten_instant_win_present_text1_result,
            R.drawable.rakuten_instant_win_present_text2_result,
            R.drawable.rakuten_instant_win_present_text3_result,
            R.drawable.rakuten_instant_win_present_text4_result};

    /**
     * The last configured event while its banner is present and not yet expired, otherwise null; a
     * non-null value is what adds the banner row.
     */
    private InstantWinConfig.RakutenData.Event eventInfo;

    public RIWRewordAdapter(InstantWinEvent event) {
        this.event = event;

        // Only the last event in the list decides the banner, e.g. with three events index 2 is
        // used. An empty list gives index -1, and get throws.
        int index = this.event.getConfig().rakutenData.events.size() -1;
        eventInfo = this.event.getConfig().rakutenData.events.get(index);
        Date expire = null;
        // A missing or empty bannerEnd leaves expire null, and the banner then never expires.
        if(eventInfo.bannerEnd != null && !eventInfo.bannerEnd.isEmpty()) {
            expire = InstantWinJob.parseDate(eventInfo.bannerEnd);
        }
        // Expiry is inclusive: when now equals the parsed end, compareTo returns 0 and the banner
        // is dropped.
        if(eventInfo.banner == null || eventInfo.banner.isEmpty() ||
                (expire!= null && now.compareTo(expire) >= 0)) {
            eventInfo = null;
        }
    }

    @Override
    public int getItemCount() {
        // Example: three coupon ids with an active banner give four rows, positions 0 to 2 for
        // rewards and 3 for the banner.
        return event.getRewords().getRewordCouponIds().size() + (eventInfo == null ?  0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The banner row follows the reward rows when an active banner exists
        if(eventInfo != null && position == event.getRewords().getRewordCouponIds().size()) {
            return 2;
        }
        // Type 0 (no coupon id) goes to NoneHolder, type 1 to ResultHolder and type 2 to
        // LastHolder in onCreateViewHolder.
        RewordInfo info = event.getRewords().getRewordCouponIds().get(position);
        if(info.getCouponId() == null) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RIWRewordAdapter.BaseHolder holder, int position) {
        holder.onBindViewHolder(position);
    }

    @NonNull
    @Override
    public RIWRewordAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Any type other than 0 and 2 falls through to the result layout, so type 1 needs no
        // explicit branch.
        if(viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_rakuten_instant_win_reword_none, viewGroup, false);
            return new NoneHolder(v);
        } else if(viewType == 2) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_rakuten_instant_win_reword_last, viewGroup, false);
            return new LastHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_rakuten_instant_win_reword_result, viewGroup, false);
            return new ResultHolder(v);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RIWRewordAdapter.BaseHolder holder) {
        // Delegates to the holder so each kind can release its own state; ResultHolder also swaps
        // its coupon image view here.
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }


    /**
     * Shared by all row holders: binds view fields afresh on every bind, unbinds on recycle, and
     * hands the position to the subclass.
     */
    abstract class BaseHolder extends RecyclerView.ViewHolder {
        private Unbinder unbinder;

        BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void onBindViewHolder(int position) {
            // Binding on each bind rather than in the constructor pairs with the unbind in
            // onViewRecycled; ResultHolder relies on this to pick up the ImageView it puts in
            // place of couponImage.
            unbinder = ButterKnife.bind(this, this.itemView);
            onBindViewHolderBaseHolder(position);
        }
        public void onViewRecycled() {
            // Requires a prior onBindViewHolder, since unbinder is null until then. The unbinder
            // throws if called twice for the same binding.
            unbinder.unbind();
        }
        abstract void onBindViewHolderBaseHolder(int position);
    }

    class ResultHolder extends BaseHolder {
        @BindView(R.id.indexImage)
        ImageView indexImage;
        @BindView(R.id.couponImage)
        ImageView couponImage;
        @BindView(R.id.couponImageContainer)
        ConstraintLayout couponImageContainer;
        @BindView(R.id.headerImage)
        ImageView headerImage;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.goCouponButton)
        ImageButton goCouponButton;
        @BindView(R.id.container)
        View container;


        ResultHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The drawable is read before the view is cleared so an APNG's animation can still be
         * stopped and its bitmaps released afterwards; other drawable types are only detached.
         */
        private void recycleCouponImage() {
            Drawable drawable = couponImage.getDrawable();

            couponImage.setImageDrawable(null);

            if(drawable instanceof ApngDrawable) {

                ApngDrawable apngDrawable = (ApngDrawable)drawable;

                if(apngDrawable.isRunning()) {
                    apngDrawable.stop();
                }

                apngDrawable.recycleBitmaps();
            }
        }
        @OnClick(R.id.goCouponButton)
        void onVideo2Click(View view) {
            RIWControlEvent event = new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon);
            EventBus.getDefault().post(event);
        }
        @Override
        public void onBindViewHolderBaseHolder(final int position) {
            RewordInfo info = event.getRewords().getRewordCouponIds().get(position);
            // odd is true for even positions, e.g. position 0 gets the odd colours and position 1
            // the even ones.
            boolean odd = (position%2 == 0);
            RewordCoupon coupon = event.getRewords().getRewordCoupons().get(info.getCouponId());
            // The coupon id may be missing from the coupon map; the row is then drawn like a none
            // row and no image load starts.
            if(coupon == null) {
                indexImage.setImageResource(text4None[info.getIndex()]);
                container.setBackgroundColor(ContextCompat.getColor(container.getContext(), (odd) ?
                        R.color.rakuten_instant_win_reword_none_odd_bg : R.color.rakuten_instant_win_reword_none_even_bg));
                goCouponButton.setVisibility(View.INVISIBLE);
                imageView2.setVisibility(View.INVISIBLE);
                headerImage.setImageDrawable(null);
                recycleCouponImage();
                return;
            }
            if(odd) {
                container.setBackgroundColor(coupon.getResultColor(R.color.rakuten_instant_win_reword_normal_odd_bg,
                        R.color.rakuten_instant_win_reword_none_odd_bg,
                        R.color.instant_win_reword_unknown_bg));
            } else {
                container.setBackgroundColor(coupon.getResultColor(R.color.rakuten_instant_win_reword_normal_even_bg,
                        R.color.rakuten_instant_win_reword_none_even_bg,
                        R.color.instant_win_reword_unknown_bg));
            }

            // Without a description image name the header is cleared, so a reused row doesn't keep
            // the previous coupon's header.
            if(coupon.getAssetsDescImageName() != null) {
                ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, coupon.getAssetsDescImageName()), headerImage, null);
            } else {
                headerImage.setImageDrawable(null);
            }
            String wallpaperUrl = coupon.getWallpaper();
            // Releases any APNG left from the row's previous binding before a new image is
            // requested.
            recycleCouponImage();
            if(wallpaperUrl != null && !wallpaperUrl.isEmpty()) {
                String url = InstantWinJob.getImagePath(event, wallpaperUrl).toString();
                InstantWinConfig config = event.getConfig();
                InstantWinConfig.Offer offer = null;
                if(coupon.getOfferId() != null && config.offers != null ) {
                    offer = config.offers.get(coupon.getOfferId());
                }
                // The offer is optional; plays and delay default to 0 when the offer, its rewards
                // or either value is missing.
                int plays = 0;
                int delay = 0;
                if(offer != null && offer.rewards != null && offer.rewards.plays != null) {
                    plays = offer.rewards.plays;
                }
                if(offer != null && offer.rewards != null && offer.rewards.delay != null) {
                    delay = offer.rewards.delay;
                }
                try {
                    // Final copies of plays and delay let the callback and runnable below use
                    // them.
                    final int _numPlays = plays;
                    final int _delayStart = delay;
                    ApngImageLoader.getInstance().displayImage(url, couponImage,
                            new ApngImageLoadingListener(
                                    MyApplication.getContext(),
                                    Uri.parse(url),
                                    new ApngImageLoaderCallback() {
                                        @Override
                                        public void onLoadFinish(boolean completed, String imageUri, View loadedView) {
                                            // The holder may have been rebound to another row
                                            // while the image loaded; a result for a different
                                            // position is ignored.
                                            if (getAdapterPosition() != position) {
                                                return;
                                            }
                                            if (completed) {
                                                ApngDrawable apngDrawable = ApngDrawable.getFromView(loadedView);
                                                if (apngDrawable != null) {
                                                    Runnable runnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Checked again because a delayed start can run
                                                            // after the row was rebound or recycled, when
                                                            // couponImage may no longer hold this drawable.
                                                            if (getAdapterPosition() != position || ApngDrawable.getFromView(couponImage) != apngDrawable) {
                                                                return;
                                                            }
                                                            // If setting plays or starting fails, the coupon's
                                                            // alternative image replaces the animation.
                                                            try {
                                                                apngDrawable.setNumPlays(_numPlays);
                                                                apngDrawable.start();
                                                            } catch (Throwable t) {
                                                                Logger.error("~!MCD(Apng)", "ApngImageLoaderCallback.onLoadFinish.start...", t);
                                                                ImageUtil.load(coupon.getAlternativeImageUrl(null, null), couponImage);
                                                            }
                                                        }
                                                    };
                                                    // delay is in milliseconds for postDelayed, e.g. 500
                                                    // starts the animation half a second after loading;
                                                    // 0 or less starts it at once on the callback's
                                                    // thread.
                                                    if (_delayStart > 0) {
                                                        Handler handler = new Handler(Looper.getMainLooper());
                                                        handler.postDelayed(runnable, _delayStart);
                                                    } else {
                                                        runnable.run();
                                                    }
                                                }

                                            } else {
                                                // A load that did not complete shows the alternative
                                                // image instead.
                                                ImageUtil.load(coupon.getAlternativeImageUrl(null, null), couponImage);
                                            }
                                        }
                                    }
                            ));

                } catch (Throwable t) {
                    // Any error thrown while starting the load is logged and falls back to the
                    // same alternative image.
                    Logger.error("~!MCD(Apng)", "displayImage...", t);
                    ImageUtil.load(coupon.getAlternativeImageUrl(null, null), couponImage);
                }

            } else {
                ImageUtil.load(coupon.getAlternativeImageUrl(null, null), couponImage);
            }
            // The reward type chooses the index text and button state: value rewards use the
            // normal text without a button, coupon rewards add the button, and any other type uses
            // the none text.
            switch(coupon.getRewardType()) {
                case RewordCoupon.RewardType.Reward_Value:
                case RewordCoupon.RewardType.Reward_HighValue:
                    indexImage.setImageResource(text4Normal[info.getIndex()]);
                    goCouponButton.setVisibility(View.INVISIBLE);
                    imageView2.setVisibility(View.INVISIBLE);
                    break;
                case RewordCoupon.RewardType.Reward_Coupon:
                    indexImage.setImageResource(text4Normal[info.getIndex()]);
                    goCouponButton.setVisibility(View.VISIBLE);

                    // This event comes from the row's own index, not the banner's last event, and
                    // shadows the adapter's event field inside this case.
                    InstantWinConfig.RakutenData.Event event = RIWRewordAdapter.this.event.getConfig().rakutenData.events.get(info.getIndex());
                    Date expire = null;
                    if(event.couponEnd != null && !event.couponEnd.isEmpty()) {
                        expire = InstantWinJob.parseDate(event.couponEnd);
                    }
                    // imageView2 shows once now reaches the parsed couponEnd; with no couponEnd it
                    // stays hidden.
                    imageView2.setVisibility((expire!= null && now.compareTo(expire) >= 0) ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    indexImage.setImageResource(text4None[info.getIndex()]);
                    goCouponButton.setVisibility(View.INVISIBLE);
                    imageView2.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        /**
         * Swaps couponImage for a new ImageView with the same id and layout params before
         * unbinding, because unbind nulls the field. The next bind's ButterKnife lookup by id then
         * finds the new view.
         */
        @Override
        public void onViewRecycled() {
            recycleCouponImage();
            View view = new ImageView(couponImage.getContext());
            view.setId(couponImage.getId());
            ViewGroup.LayoutParams lp = couponImage.getLayoutParams();
            couponImageContainer.removeView(couponImage);
            couponImageContainer.addView(view, lp);
            super.onViewRecycled();
        }
    }

    class NoneHolder extends BaseHolder {
        @BindView(R.id.indexImage)
        ImageView indexImage;
        @BindView(R.id.footerImage)
        ImageView footerImage;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.container)
        View container;


        NoneHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolderBaseHolder(final int position) {
            // Uses the outer adapter's event explicitly because a local event variable below
            // shadows the name.
            RewordInfo info = RIWRewordAdapter.this.event.getRewords().getRewordCouponIds().get(position);
            boolean odd = (position%2 == 0);
            indexImage.setImageResource(text4None[info.getIndex()]);
            // The footer comes from the event at the row's index, so the config must have an event
            // for every index in use.
            InstantWinConfig.RakutenData.Event event = RIWRewordAdapter.this.event.getConfig().rakutenData.events.get(info.getIndex());
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(RIWRewordAdapter.this.event, event.footer), footerImage, null);
            // imageView2 follows the reward info's own expire flag rather than a date check.
            imageView2.setVisibility((info.getExpire()) ? View.VISIBLE : View.INVISIBLE);
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), (odd) ?
                    R.color.rakuten_instant_win_reword_none_odd_bg: R.color.rakuten_instant_win_reword_none_even_bg));

        }


    }

    class LastHolder extends BaseHolder {
        @BindView(R.id.bannerButton)
        ImageButton bannerButton;

        LastHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Bound only when eventInfo is non-null, since getItemViewType returns 2 only in that
         * case.
         */
        @Override
        public void onBindViewHolderBaseHolder(int position) {
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, eventInfo.banner), bannerButton, null);
            bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag, i.e. a missing bannerUrl, makes the click do nothing.
                    if (v.getTag() == null) {
                        return;
                    }
                    ShowWebViewDialogEvent event = new ShowWebViewDialogEvent(v.getTag().toString());
                    EventBus.getDefault().post(event);
                }
            }));
            // The tag is read at click time, so setting it after the listener still works for
            // every click.
            bannerButton.setTag(eventInfo.bannerUrl);
        }
    }

}

/*
 * Lists every reward entry of an instant-win event in a RecyclerView, one row per entry plus a
 * closing row. getItemViewType encodes whether an entry has a coupon and whether it is the first
 * row, onCreateViewHolder maps that code to a layout and holder class, and each holder's
 * onBindViewHolderBaseHolder fills its row from the shared event field. Rows with a coupon show
 * images and an action button that posts to the default EventBus. Rows without one show a frame, a
 * footer image from the event config and an expiry marker.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;

import org.greenrobot.eventbus.EventBus;

public class MIWRewordAdapter extends RecyclerView.Adapter<MIWRewordAdapter.BaseHolder> {
    /**
     * Read by every holder on each bind; the adapter keeps this reference and does not copy the
     * reward list.
     */
    InstantWinEvent event;

    public MIWRewordAdapter(InstantWinEvent event) {
        this.event = event;
    }

    @Override
    public int getItemCount() {
        // One extra row for the closing item: three entries give four rows, with the closing row
        // at position 3.
        return event.getRewords().getRewordCouponIds().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last entry is the closing row, type 9.
        if (position == event.getRewords().getRewordCouponIds().size()) {
            return 9;
        }

        // Otherwise the code is 1 for an entry with a coupon id and 0 without, plus 2 for any row
        // after the first. Entries [coupon, none, coupon] give types 1, 2 and 3, then 9 for the
        // closing row.
        return
            (event.getRewords().getRewordCouponIds().get(position).getCouponId() == null ? 0 : 1) + //
                (position == 0 ? 0 : 2);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Delegates to the holder, so each holder class decides how its row is filled. The closing
        // row's BaseHolder fills nothing.
        holder.onBindViewHolderBaseHolder(position);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 2 both become NoneHolder, with the top and middle layouts; type 2 reaches
        // the default branch. Types 1 and 3 become ResultHolder with the top and middle layouts,
        // and 9 becomes a plain BaseHolder.
        switch (viewType) {
            case 0:
                return new NoneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_monst_instant_win_reword_none_top, parent, false));

            case 1:
            case 3:
                return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.content_monst_instant_win_reword_result_top : R.layout.content_monst_instant_win_reword_result, parent, false));

            case 9:
                return new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_monst_instant_win_reword_last, parent, false));

            default:
                return new NoneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.content_monst_instant_win_reword_none, parent, false));
        }
    }

    /**
     * Binds annotated views in the constructor. ButterKnife looks up the binding for the runtime
     * class, so ResultHolder and NoneHolder get their own fields filled.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        private Unbinder unbinder;

        BaseHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        void onBindViewHolderBaseHolder(int position) {
        }
    }

    class ResultHolder extends BaseHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.imageView1)
        ImageView imageView1;
        @BindView(R.id.couponImage)
        ImageView couponImage;
        @BindView(R.id.descImage)
        ImageView descImage;
        @BindView(R.id.goCouponButton)
        ImageButton goCouponButton;

        ResultHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolderBaseHolder(int position) {
            // The view type guarantees this position is below the list size and that the entry has
            // a coupon id.
            RewordInfo rewordInfo = event.getRewords().getRewordCouponIds().get(position);

            // Row 0 keeps the top layout's own background; later rows alternate, so position 2
            // gets the even frame and position 3 the odd one. It is set on every bind because a
            // recycled holder moves between positions.
            if (position != 0) {
                container.setBackgroundResource(position % 2 == 0 ? R.drawable.monst_instant_win_dialog_reword_middle_even_frame : R.drawable.monst_instant_win_dialog_reword_middle_odd_frame);
            }

            // The entry's index picks one of three caption images, so getIndex must be 0, 1 or 2.
            List<Integer> texts = Arrays.asList(R.drawable.monst_instant_win_present_text1, R.drawable.monst_instant_win_present_text2, R.drawable.monst_instant_win_present_text3);
            imageView1.setImageResource(texts.get(rewordInfo.getIndex()));

            InstantWinConfig.MonstData.Event config = event.getConfig().monstData.events.get(rewordInfo.getIndex());
            // Coupon looked up by the entry's coupon id; a miss falls to the else branch, which
            // blanks the row.
            RewordCoupon rewordCoupon = event.getRewords().getRewordCoupons().get(rewordInfo.getCouponId());

            // descImage is loaded without cache from the path InstantWinJob builds from the event;
            // couponImage uses the normal loader.
            if (rewordCoupon != null) {
                ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, rewordCoupon.getAssetsDescImageName()), descImage, null);
                ImageUtil.load(rewordCoupon.getAlternativeImageUrl(null, null), couponImage);

                // Unlike the fragment, every case sets its own listener, because a recycled holder
                // may still carry a download listener or a null one from an earlier row.
                switch (rewordCoupon.getRewardType()) {
                    case RewordCoupon.RewardType.Reward_Coupon:
                        goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_btn));
                        goCouponButton.setVisibility(View.VISIBLE);
                        goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
                            }
                        }));
                        break;

                    case RewordCoupon.RewardType.Reward_Value:
                        goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_half_btn));
                        goCouponButton.setVisibility(View.VISIBLE);
                        goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
                            }
                        }));
                        break;

                    case RewordCoupon.RewardType.Reward_HighValue:
                        goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_btn));
                        goCouponButton.setVisibility(View.VISIBLE);
                        goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
                            }
                        }));
                        break;

                    default:
                        if (rewordCoupon.getWallpaper() != null && !rewordCoupon.getWallpaper().isEmpty()) {
                            goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.monst_instant_win_result_download_btn));
                            goCouponButton.setVisibility(View.VISIBLE);
                            goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Copies the event through JSON so its list can be cut down
                                    // without touching the adapter's event, then keeps only this
                                    // row's entry; position is the value captured when the row was
                                    // bound.
                                    Gson gson = new Gson();
                                    InstantWinEvent event = gson.fromJson(gson.toJson(MIWRewordAdapter.this.event), InstantWinEvent.class);
                                    List<RewordInfo> list = event.getRewords().getRewordCouponIds();

                                    list.clear();
                                    list.add(MIWRewordAdapter.this.event.getRewords().getRewordCouponIds().get(position));
                                    EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.requestPermissions4WriteExternalStorage));
                                }
                            }));
                        } else {
                            // Without a wallpaper there is nothing to act on, so the button is
                            // hidden and its listener removed.
                            goCouponButton.setVisibility(View.INVISIBLE);
                            goCouponButton.setOnClickListener(null);
                        }
                        break;
                }
            } else {
                // Clears images left over from an earlier row that this recycled holder showed.
                goCouponButton.setVisibility(View.INVISIBLE);
                descImage.setImageDrawable(null);
                couponImage.setImageDrawable(null);
            }
        }
    }

    class NoneHolder extends BaseHolder {
        @BindView(R.id.container)
        View container;

        @BindView(R.id.imageView1)
        ImageView imageView1;

        @BindView(R.id.footerImage)
        ImageView footerImage;

        @BindView(R.id.imageView2)
        ImageView imageView2;

        NoneHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolderBaseHolder(int position) {
            // NoneHolder rows are the entries whose coupon id is null.
            RewordInfo rewordInfo = event.getRewords().getRewordCouponIds().get(position);

            // Middle rows alternate frame and image by parity, like the result rows; row 0 keeps
            // the top layout's own.
            if (position != 0) {
                container.setBackgroundResource(position % 2 == 0 ? R.drawable.monst_instant_win_dialog_reword_middle_even_frame_none : R.drawable.monst_instant_win_dialog_reword_middle_odd_frame_none);
                imageView2.setImageResource(position % 2 == 0 ? R.drawable.monst_instant_win_present_middle_even_img : R.drawable.monst_instant_win_present_middle_odd_img);
            }

            List<Integer> texts = Arrays.asList(R.drawable.monst_instant_win_present_text1, R.drawable.monst_instant_win_present_text2, R.drawable.monst_instant_win_present_text3);
            imageView1.setImageResource(texts.get(rewordInfo.getIndex()));

            InstantWinConfig.MonstData.Event config = event.getConfig().monstData.events.get(rewordInfo.getIndex());
            // The footer image comes from the per-event config chosen by the entry's index and is
            // loaded without cache.
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, config.footer), footerImage, null);
            // imageView2 is shown only when getExpire is true. On middle rows it also holds the
            // parity image set above, so this flag decides whether that image is seen.
            imageView2.setVisibility(rewordInfo.getExpire() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

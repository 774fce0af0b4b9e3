/*
 * Shows each reward record of the event as a list row, using a no-win layout for records without a
 * coupon id and a result layout otherwise. Both holder kinds read the record at their position and
 * use its index to pick the configured event entry for header images. Each gives the last row a
 * different frame background. Result rows also show the coupon image, an optional description
 * image and a button whose image depends on the reward type; tapping it posts a control event to
 * go to the user's coupons. Every call reads the event's rewords again.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;

import org.greenrobot.eventbus.EventBus;

public class SIWRewordAdapter extends RecyclerView.Adapter<SIWRewordAdapter.BaseHolder> {
    /**
     * Read by the inner holder classes as well, which reach it through their enclosing adapter
     * instance.
     */
    InstantWinEvent event;

    public SIWRewordAdapter(InstantWinEvent event) {
        this.event = event;
    }

    @Override
    public int getItemCount() {
        // Requires event.getRewords() to be non-null, since its list is read directly.
        return event.getRewords().getRewordCouponIds().size();
    }

    @Override
    public int getItemViewType(int position) {

        // couponIdがnullならはずれ
        RewordInfo ri = event.getRewords().getRewordCouponIds().get(position);
        // 0 selects the no-win layout and 1 the result layout in onCreateViewHolder; the two
        // values must stay in step.
        return ri.getCouponId() == null ? 0 : 1;
    }

    @NonNull
    @Override
    public SIWRewordAdapter.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 falls through to the result layout.
        if (viewType == 0) {
            // はずれパターン
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_sqexdq_instant_win_reword_none, parent, false);
            return new NoneHolder(v);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_sqexdq_instant_win_reword_result, parent, false);
        return new ResultHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SIWRewordAdapter.BaseHolder holder, int position) {
        // Each holder subclass does its own binding; the BaseHolder version does nothing.
        holder.onBindViewHolderBaseHolder(position);
    }

    /**
     * A non-static inner class, so every holder can read the adapter's event field.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        private Unbinder unbinder;

        BaseHolder(@NonNull View itemView) {
            super(itemView);
            // This runs in the base constructor but fills the subclass's annotated fields, because
            // ButterKnife chooses the binding by runtime class. Those fields have no initializers,
            // so they are not reset once the subclass constructor runs.
            unbinder = ButterKnife.bind(this, itemView);
        }

        void onBindViewHolderBaseHolder(int position) {

        }
    }

    class ResultHolder extends SIWRewordAdapter.BaseHolder {

        ResultHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.headerImage)
        ImageView headerImage;

        @BindView(R.id.couponImage)
        ImageView couponImage;

        @BindView(R.id.descImage)
        ImageView descImage;

        @BindView(R.id.goCouponButton)
        ImageButton goCouponButton;

        @BindView(R.id.container)
        View container;

        @Override
        public void onBindViewHolderBaseHolder(int position) {
            RewordInfo rewordInfo = event.getRewords().getRewordCouponIds().get(position);
            // The record's index must be a valid position in the configured events list.
            InstantWinConfig.SqexdqData.Event evt = event.getConfig().sqexdqData.events.get(rewordInfo.getIndex());

            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, evt.header), headerImage, null);

            // reword is null when no coupon is stored under this record's coupon id; that case is
            // handled below.
            RewordCoupon reword = event.getRewords().getRewordCoupons().get(rewordInfo.getCouponId());
            // For example, with three records, position 2 gives 2 + 1 == 3, so that row gets the
            // last-item frame.
            boolean lastItem = position + 1 == event.getRewords().getRewordCouponIds().size();
            container.setBackgroundResource(lastItem ? R.drawable.sqexdq_instant_win_dialog_last_frame : R.drawable.sqexdq_instant_win_dialog_normal_frame);

            if (reword != null) {
                // When there is no description image, it is cleared and hidden so a recycled row
                // does not keep the previous row's image.
                if (reword.getAssetsDescImageName() != null) {
                    ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, reword.getAssetsDescImageName()), descImage, null);
                    descImage.setVisibility(View.VISIBLE);
                } else {
                    descImage.setImageDrawable(null);
                    descImage.setVisibility(View.GONE);
                }
                ImageUtil.load(reword.getAlternativeImageUrl(null,null), couponImage);

                // Value rewards use the half-size button image, coupon and high-value rewards use
                // the full one, and any other type hides the button.
                switch (reword.getRewardType()) {
                    case RewordCoupon.RewardType.Reward_Value:
                        goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.sqexdq_instant_win_dialog_reword_half_btn));
                        goCouponButton.setVisibility(View.VISIBLE);
                        break;
                    case RewordCoupon.RewardType.Reward_Coupon:
                    case RewordCoupon.RewardType.Reward_HighValue:
                        goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.sqexdq_instant_win_dialog_reword_btn));
                        goCouponButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                        goCouponButton.setVisibility(View.GONE);
                        break;
                }
            } else {
                // With no matching coupon, all reward views are cleared or hidden so a recycled
                // row shows nothing from before.
                couponImage.setImageDrawable(null);
                descImage.setVisibility(View.GONE);
                goCouponButton.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.goCouponButton)
        void onVideo2Click(View view) {
            // Whichever row was tapped, the same event is posted; the view argument is not used.
            EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
        }
    }

    class NoneHolder extends SIWRewordAdapter.BaseHolder {


        @BindView(R.id.headerImage)
        ImageView headerImage;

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
        public void onBindViewHolderBaseHolder(int position) {
            RewordInfo rewordInfo = event.getRewords().getRewordCouponIds().get(position);
            InstantWinConfig.SqexdqData.Event evt = event.getConfig().sqexdqData.events.get(rewordInfo.getIndex());

            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, evt.header), headerImage, null);
            ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, evt.footer), footerImage, null);
            // INVISIBLE, not GONE, keeps the image's space in the layout when the record has not
            // expired.
            imageView2.setVisibility(rewordInfo.getExpire() ? View.VISIBLE : View.INVISIBLE);

            boolean lastItem = position + 1 == event.getRewords().getRewordCouponIds().size();
            // The frame is set on each bind because rows are recycled and one that was last may be
            // reused at another position.
            container.setBackgroundResource(lastItem ? R.drawable.sqexdq_instant_win_dialog_last_frame : R.drawable.sqexdq_instant_win_dialog_normal_frame);
        }
    }

}

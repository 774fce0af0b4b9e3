/*
 * Feeds a RecyclerView with one row per reward entry of an instant-win event, plus an optional
 * trailing banner row. getItemViewType classifies each position by the entry's coupon id and the
 * coupon's reward type, onCreateViewHolder inflates one of three layouts for that type, and each
 * holder fills its own views. Row clicks are not handled here but posted to the default EventBus.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.net.Uri;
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

import java.util.Date;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.event.ShowWebViewDialogEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;

import org.greenrobot.eventbus.EventBus;

public class PIWRewordAdapter extends RecyclerView.Adapter<PIWRewordAdapter.BaseHolder> {

	class BaseHolder extends RecyclerView.ViewHolder{

		private Unbinder unbinder;

		BaseHolder(@NonNull View itemView) {
			super(itemView);
			unbinder = ButterKnife.bind(this, itemView);
		}

		/**
		 * Does nothing by default; subclasses override it to fill their views for the given
		 * adapter position.
		 */
		void onBindViewHolderBaseHolder(int index) {

		}
	}

	class NoneHolder extends BaseHolder {

		@BindView(R.id.container)
		View container;
		@BindView(R.id.indexImage)
		ImageView indexImage;
		@BindView(R.id.footerImage)
		ImageView footerImage;
		@BindView(R.id.imageView2)
		ImageView imageView2;

		NoneHolder(@NonNull View itemView) {
			super(itemView);
		}

		@Override
		void onBindViewHolderBaseHolder(int index) {
			// Here event is still the adapter field; the local declared two lines below shadows
			// it, which is why that line reaches the field through PIWRewordAdapter.this.
			RewordInfo info = event.getRewords().getRewordCouponIds().get(index);
			// info.getIndex() selects both the caption drawable and the pad event entry, so it
			// must lie in 0..4 for the five-entry text table and also within the events list.
			indexImage.setImageResource(text[info.getIndex()]);
			InstantWinConfig.PadData.Event event = PIWRewordAdapter.this.event.getConfig().padData.events.get(info.getIndex());
			ImageUtil.noCacheLoad(InstantWinJob.getImagePath(PIWRewordAdapter.this.event, event.footer), footerImage, null);
			imageView2.setVisibility(info.getExpire() ? View.VISIBLE : View.INVISIBLE);
		}
	}

	class ResultHolder extends BaseHolder {

		@BindView(R.id.container)
		View container;
		@BindView(R.id.indexImage)
		ImageView indexImage;
		@BindView(R.id.couponImage)
		ImageView couponImage;
		@BindView(R.id.headerImage)
		ImageView headerImage;
		@BindView(R.id.imageView2)
		ImageView imageView2;
		@BindView(R.id.goCouponButton)
		ImageButton goCouponButton;
		@BindView(R.id.goCouponBottom)
		ImageView limitImage;

		ResultHolder(@NonNull View itemView) {
			super(itemView);
		}

		@Override
		void onBindViewHolderBaseHolder(final int index) {
			RewordInfo info = event.getRewords().getRewordCouponIds().get(index);
			RewordCoupon coupon = event.getRewords().getRewordCoupons().get(info.getCouponId());
			indexImage.setImageResource(text[info.getIndex()]);
			// Each branch below sets visibility and images explicitly because RecyclerView reuses
			// holders, and a value left from a previous row would otherwise stay on screen.
			if(coupon != null) {
				if(coupon.getAssetsDescImageName() != null) {
					Uri url = InstantWinJob.getImagePath(event, coupon.getAssetsDescImageName());
					ImageUtil.noCacheLoad(url, headerImage, null);
				} else {
					headerImage.setImageDrawable(null);
				}
				ImageUtil.load(coupon.getAlternativeImageUrl(null, null), couponImage);
				switch(coupon.getRewardType()){
					case RewordCoupon.RewardType.Reward_Coupon:
					case RewordCoupon.RewardType.Reward_Value:
					case RewordCoupon.RewardType.Reward_HighValue:
						// Reward_Value gets the ..._half_btn_off drawable, while Reward_Coupon and
						// Reward_HighValue both get ..._free_btn_off.
						goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(),
								coupon.getRewardType() == RewordCoupon.RewardType.Reward_Value ? R.drawable.pad_instant_win_present_coupon_half_btn_off : R.drawable.pad_instant_win_present_coupon_free_btn_off));
						goCouponButton.setVisibility(View.VISIBLE);
						goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goMyCoupon));
							}
						}));
						InstantWinConfig.PadData.Event event = PIWRewordAdapter.this.event.getConfig().padData.events.get(info.getIndex());
						Date endCoupon = null;
						if (event.couponEnd != null && !event.couponEnd.isEmpty()) {
							endCoupon = InstantWinJob.parseDate(event.couponEnd);
						}
						// The expiry mark shows once the adapter's construction time has reached
						// the configured coupon end. When couponEnd is missing or empty, or
						// parseDate returns null, endCoupon stays null and the mark is hidden.
						imageView2.setVisibility((endCoupon != null && now.compareTo(endCoupon) >= 0) ? View.VISIBLE : View.INVISIBLE); // 有効期限

						// The limit image name is one-based: index 0 loads 1_infomation_limit.png
						// and index 4 loads 5_infomation_limit.png.
						ImageUtil.noCacheLoad(InstantWinJob.getImagePath(PIWRewordAdapter.this.event, (info.getIndex() + 1) + "_infomation_limit.png"), limitImage, null);
						limitImage.setVisibility(View.VISIBLE);

						break;
					default:
						String wallpaper = coupon.getWallpaper();
						if(wallpaper != null && !wallpaper.isEmpty()) {
							goCouponButton.setImageDrawable(ContextCompat.getDrawable(goCouponButton.getContext(), R.drawable.pad_instant_win_present_download_btn_off));
							goCouponButton.setVisibility(View.VISIBLE);
							goCouponButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Gson gson = new Gson();
									// Round-tripping the event through JSON yields an independent
									// copy, so clearing its reward list below leaves the adapter's
									// own event and rows untouched.
									InstantWinEvent newEvent = gson.fromJson(gson.toJson(PIWRewordAdapter.this.event), InstantWinEvent.class);
									List<RewordInfo> newList = newEvent.getRewords().getRewordCouponIds();
									newList.clear();
									// The copy keeps only this row's reward entry, read from the
									// adapter's list using the captured final index.
									newList.add(PIWRewordAdapter.this.event.getRewords().getRewordCouponIds().get(index));
									EventBus.getDefault().post(newEvent.updateActionType(InstantWinEvent.ActionType.requestPermissions4WriteExternalStorage));
								}
							}));
						} else {
							// Without a wallpaper the button is hidden and its listener dropped,
							// so a recycled holder cannot fire a previous row's click.
							goCouponButton.setVisibility(View.INVISIBLE);
							goCouponButton.setOnClickListener(null);
						}
						imageView2.setVisibility(View.INVISIBLE);
						limitImage.setVisibility(View.INVISIBLE);
						break;
				}
			} else {
				goCouponButton.setVisibility(View.INVISIBLE);
				imageView2.setVisibility(View.INVISIBLE);
				limitImage.setVisibility(View.INVISIBLE);
				headerImage.setImageDrawable(null);
				couponImage.setImageDrawable(null);
			}
		}
	}

	class LastHolder extends BaseHolder{

		@BindView(R.id.container)
		View container;
		@BindView(R.id.bannerButton)
		ImageButton bannerButton;

		LastHolder(@NonNull View itemView) {
			super(itemView);
		}

		@Override
		void onBindViewHolderBaseHolder(int index) {
			// The banner URL is carried on the button tag, which is set after the listener; on a
			// click the listener reads the tag back and ignores the tap when no URL was set.
			ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, eventInfo.banner), bannerButton, null);
			bannerButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getTag() == null) {
						return;
					}
					EventBus.getDefault().post(new ShowWebViewDialogEvent(v.getTag().toString()));
				}
			}));
			bannerButton.setTag(eventInfo.bannerUrl);
		}
	}

	private InstantWinConfig.PadData.Event eventInfo;

	private int text[] = new int[]{
			R.drawable.pad_instant_win_present_text1,
			R.drawable.pad_instant_win_present_text2,
			R.drawable.pad_instant_win_present_text3,
			R.drawable.pad_instant_win_present_text4,
			R.drawable.pad_instant_win_present_text5
	};
	InstantWinEvent event;
	/**
	 * Captured once when the adapter is built, so the expiry check compares against that moment
	 * rather than the time a row is bound.
	 */
	private Date now = new Date();

	public PIWRewordAdapter(InstantWinEvent event) {
		this.event = event;
	}

	@Override
	public int getItemCount() {
		// Example: three reward entries give 3 rows, or 4 when eventInfo is set, the last one
		// being the banner row.
		return event.getRewords().getRewordCouponIds().size()
				+ (eventInfo != null ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// The banner row sits right after the entries: with three entries and eventInfo set,
		// position 3 is type 1.
		if(eventInfo != null && position == event.getRewords().getRewordCouponIds().size()){
			return 1; // 最後
		}
		Integer couponId = event.getRewords().getRewordCouponIds().get(position).getCouponId();
		if(couponId == null) // couponIdがnullだとtypeはここ
			return 0;
		// Resulting types: a null coupon id gives 0, Reward_Value gives 3, other reward types
		// besides Coupon and HighValue give 2, and Coupon, HighValue or a coupon absent from the
		// lookup give 9.
		RewordCoupon coupon = event.getRewords().getRewordCoupons().get(couponId);
		if(coupon != null) {
			switch (coupon.getRewardType()) {
				case RewordCoupon.RewardType.Reward_Coupon:
				case RewordCoupon.RewardType.Reward_HighValue:
					break;
				case RewordCoupon.RewardType.Reward_Value:
					return 3;
				default:
					return 2;
			}
		}
		return 9;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseHolder baseHolder, int index) {
		baseHolder.onBindViewHolderBaseHolder(index);
	}

	@NonNull
	@Override
	public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
		// Types 2, 3 and 9 all reach the result layout; ResultHolder then tells them apart by
		// reward type when binding.
		switch(type){
			case 0: // none
				return new NoneHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_pad_instant_win_reword_none, viewGroup, false));
			case 1: // last
				return new LastHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_pad_instant_win_reword_last, viewGroup, false));
			case 2:
			case 9:
			default:
				return new ResultHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_pad_instant_win_reword_result, viewGroup, false));
		}
	}
}

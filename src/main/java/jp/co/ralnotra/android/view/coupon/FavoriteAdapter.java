/*
 * Shows a list of favorite coupons in a RecyclerView, one content_coupon item per coupon.
 * onBindViewHolder styles each item from the coupon's color, active flag, login state, redeemed
 * state and videos, and stores the coupon and a CouponLogEvent on the holder. The holder's click
 * methods then post EventBus events carrying the adapter's tag for screens to handle. Impressions
 * are logged once per merged coupon id, either on bind or from the visible range passed to
 * logOfferImpression, and only after setSendEventEnebled(true). Login state is read at
 * construction and refreshed only by calling loadUserInfo.
 */
package jp.co.ralnotra.android.view.coupon;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.YouTubeEvent;
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent;
import jp.co.ralnotra.android.event.coupon.CouponFavoriteEvent;
import jp.co.ralnotra.android.event.coupon.CouponInfoEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseEvent;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.DateUtil;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.HomeLayerActivity;

import org.greenrobot.eventbus.EventBus;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {

    private static final String TAG = "FavoriteAdapter";
    /**
     * Copied into every holder and every posted event, so subscribers can tell which screen a
     * click came from.
     */
    private final String tag;
    /**
     * Held by reference, not copied; a null list makes getItemCount report zero, but binding
     * requires a non-null list.
     */
    private List<Coupon> favoriteCouponList;

    private boolean isLoggedIn;
    private boolean isBreakfast;
    /**
     * Starts false, so nothing is logged until a caller turns it on.
     */
    private boolean sendEventEnebled;

    /**
     * screenId and subCategory go into each CouponLogEvent and impression event.
     */
    private final int screenId;
    private final String subCategory;

    /**
     * Merged coupon ids already logged as impressions; only key presence matters, and nothing here
     * removes entries, so each id is logged at most once per adapter.
     */
    private Map<String, Boolean> sendEvent;

    /**
     * Timer settings are shared by all items: the one expiry string is shown on every row whose
     * timer is visible.
     */
    private boolean isShowTimer;
    private String couponExpireTime;

    public FavoriteAdapter(String tag, int screenId, String subCategory) {
        // Starts empty; items appear after setFavoriteCouponList and a change notification.
        this(new ArrayList<Coupon>(), tag, screenId, subCategory);
    }

    @Override
    public int getItemCount() {
        if (favoriteCouponList == null) {
            return 0;
        }
        return favoriteCouponList.size();
    }

    public void loadUserInfo() {
        // Evaluated only when called, so a login or logout after construction shows up only after
        // this runs again and items are rebound.
        isLoggedIn = (ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn);

        if (HomeLayerActivity.HomeLayerTime.MORNING.contains(Calendar.getInstance())) {
            isBreakfast = true;
        } else {
            isBreakfast = false;
        }
    }

    public void logOfferImpression(int firstVisible, int lastVisible) {
        // -1 is RecyclerView's NO_POSITION, which layout managers return when no item is visible.
        if (firstVisible == -1 || lastVisible == -1) {
            // 表示されていない
            return;
        }

        // The range is inclusive: first 2 and last 4 log positions 2, 3 and 4. Any exception, such
        // as an index past the end of a list that shrank, stops the loop and skips the remaining
        // positions.
        for (int i = firstVisible; i <= lastVisible; i++) {
            try {
                Coupon coupon = favoriteCouponList.get(i);
                logOfferImpression(coupon, i);
            } catch (Exception e) {
                // 問題があれば処理中断
                break;
            }
        }
    }

    public void setCouponExpireTime(String couponExpireTime) {
        this.couponExpireTime = couponExpireTime;
    }

    public void setFavoriteCouponList(List<Coupon> couponList) {
        // Replaces the reference only; callers must notify the adapter themselves for the
        // RecyclerView to redraw.
        this.favoriteCouponList = couponList;
    }

    public void setSendEventEnebled(boolean enabled) {
        this.sendEventEnebled = enabled;
    }

    public void setShowTimer(boolean showTimer) {
        // Like the expiry time, this takes effect on the next bind.
        this.isShowTimer = showTimer;
    }

    public FavoriteAdapter(List<Coupon> couponList, String tag, int screenId, String subCategory) {
        this.favoriteCouponList = couponList;
        this.sendEvent = new HashMap<>();
        this.tag = tag;
        this.screenId = screenId;
        this.subCategory = subCategory;
        this.sendEventEnebled = false;
        // Login state is read right away, so the first binds already know whether to show the
        // locked use button.
        loadUserInfo();
    }

    private void logOfferImpression(Coupon favoriteCoupon, int position) {
        if (!sendEventEnebled) {
            return;
        }

        // Keyed by getMergedId, so a coupon already logged at any position is skipped.
        if (sendEvent.containsKey(favoriteCoupon.getMergedId())) {
            return;
        }

        // The id is recorded before either logger runs, so if one throws the impression is not
        // retried.
        sendEvent.put(favoriteCoupon.getMergedId(), true);

        ContentsManager.logOfferImpression(favoriteCoupon, "", "");

        // Each impression goes to two sinks: ContentsManager and a Firebase "viewed" event built
        // with the same screen, position and subcategory as the holder's log event.
        new FirebaseEvent("viewed", favoriteCoupon, new CouponLogEvent(screenId, position, favoriteCoupon, subCategory)).logEvent();
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        // Holders are reused, so each view touched below is set in both branches of its condition;
        // dropping one branch would leave state from a previously bound coupon.
        Coupon favoriteCoupon = favoriteCouponList.get(position);
        // Replaced on each bind so click logging reports the current position; the click handlers
        // rely on this, and a click before the first bind would find it null.
        holder.couponLogEvent = new CouponLogEvent(screenId, position, favoriteCoupon, subCategory);

        // Binding also logs impressions, so each coupon scrolled into view is counted even without
        // the range method, and the dedupe map keeps rebinds from counting twice.
        logOfferImpression(favoriteCoupon, position);

        boolean isRepeatableCoupon = false;
        // Blue, and any unknown or null color, counts as repeatable; Silver and Gold only change
        // the background. Repeatable coupons never show the timer below.
        if (TextUtils.equals(favoriteCoupon.getOfferTypeColor(), "Blue")) {
            holder.description.setBackgroundResource(R.drawable.coupon_repeatable);
            isRepeatableCoupon = true;
        } else if (TextUtils.equals(favoriteCoupon.getOfferTypeColor(), "Silver")) {
            holder.description.setBackgroundResource(R.drawable.coupon_limited_background);
        } else if (TextUtils.equals(favoriteCoupon.getOfferTypeColor(), "Gold")) {
            holder.description.setBackgroundResource(R.drawable.coupon_one_time_background);
        } else {
            holder.description.setBackgroundResource(R.drawable.coupon_repeatable);
            isRepeatableCoupon = true;
        }

        StringBuilder descriptionText = new StringBuilder();

        if (favoriteCoupon.getOfferType() != null) {
            descriptionText.append(favoriteCoupon.getOfferType());
        }

        // The line break is added even with no offer type, so the time window always sits on the
        // second line.
        descriptionText.append("\n");

        if (favoriteCoupon.getDailyStartTime() != null && favoriteCoupon.getDailyEndTime() != null) {

            // Daily times are minutes since midnight: 630 gives hours 10 and minutes 630 - 600 =
            // 30, so "10:30"; a value of 1440 prints "24:00".
            String startTime = String.format("%02d:%02d", TimeUnit.MINUTES.toHours(favoriteCoupon.getDailyStartTime())
                    , TimeUnit.MINUTES.toMinutes(favoriteCoupon.getDailyStartTime()) - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(favoriteCoupon.getDailyStartTime())));

            String endTime = String.format("%02d:%02d", TimeUnit.MINUTES.toHours(favoriteCoupon.getDailyEndTime())
                    , TimeUnit.MINUTES.toMinutes(favoriteCoupon.getDailyEndTime()) - TimeUnit.HOURS.toMinutes(TimeUnit.MINUTES.toHours(favoriteCoupon.getDailyEndTime())));

            // Both times must be present; if either is missing, only the offer type and the line
            // break are shown.
            descriptionText.append(startTime + "～" + endTime);
        }

        holder.description.setText(descriptionText.toString());

        try {
            // A parse failure is logged and the date is left blank rather than keeping text from a
            // recycled item.
            holder.endDate.setText(DateUtil.formatJST(favoriteCoupon.getEndDate()));
        } catch (ParseException e) {

            Logger.error(TAG, "", e);
            holder.endDate.setText("");
        }

        ImageUtil.load(favoriteCoupon.getImageUrl(null, null), holder.image);

        holder.title.setText(favoriteCoupon.getTitle());
        holder.subtitle.setText(favoriteCoupon.getSubTitle());
        holder.value.setText(favoriteCoupon.getTypeText());
        holder.terms.setText(favoriteCoupon.getDescription());

        // The heart is always set filled here; its click handler logs an unfavorite.
        holder.favorite.setImageResource(R.drawable.ic_coupon_heart_red_ac);
        holder.favoriteCoupon = favoriteCoupon;

        // A null active flag counts as active. Active and logged in gives an enabled plain button
        // with no icon. Active and logged out keeps the button enabled but shows the lock icon and
        // login prompt. Inactive disables the button and shows the locked message.
        if (favoriteCoupon.getActive() == null || favoriteCoupon.getActive()) {
            if (isLoggedIn) {
                holder.useButton.setBackgroundResource(R.drawable.common_button_outline_selector);
                // Resource id 0 clears any lock icon left by a previous bind.
                holder.useButtonIcon.setImageResource(0);
                holder.useButtonText.setTextColor(MyApplication.getContext().getResources().getColorStateList(R.color.common_button_outline_selector));
                holder.useButton.setEnabled(true);
                holder.useLockedText.setVisibility(View.GONE);
            } else {
                holder.useButton.setBackgroundResource(R.drawable.coupon_locked_button_selector);
                holder.useButtonIcon.setImageResource(R.drawable.coupon_locked);
                holder.useButtonText.setTextColor(MyApplication.getContext().getResources().getColorStateList(R.color.coupon_locked_button_selector));
                holder.useButton.setEnabled(true);
                holder.useLockedText.setText(R.string.coupon_use_login);
                holder.useLockedText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.coupon_use_login_text));
                holder.useLockedText.setVisibility(View.VISIBLE);
            }
        } else {
            //使用ボタン
            holder.useButton.setBackgroundResource(R.drawable.coupon_locked_button_selector);
            holder.useButtonIcon.setImageResource(R.drawable.coupon_limited);
            holder.useButtonText.setTextColor(MyApplication.getContext().getResources().getColorStateList(R.color.coupon_locked_button_selector));
            holder.useButton.setEnabled(false);
            holder.useLockedText.setText(R.string.coupon_use_locked);
            holder.useLockedText.setTextColor(MyApplication.getContext().getResources().getColor(R.color.coupon_use_locked_text));
            holder.useLockedText.setVisibility(View.VISIBLE);
        }

        View miseruRedeemedLayout = holder.miseruRedeemedLayout;

        // The timer shows only when it is enabled, an expiry string is set and the coupon is not
        // repeatable; a Gold coupon with showTimer true and an empty expiry stays hidden.
        if (isShowTimer && !TextUtils.isEmpty(couponExpireTime) && !isRepeatableCoupon) {
            holder.miseruCouponHolder.couponTimer.setVisibility(View.VISIBLE);
        } else {
            holder.miseruCouponHolder.couponTimer.setVisibility(View.GONE);
        }

        holder.miseruCouponHolder.couponTimerText.setText(couponExpireTime);

        // Activated coupons swap the use controls for the redeemed layout; every other state shows
        // the use controls and hides it.
        if (favoriteCoupon.getCouponstate() == Coupon.CouponState.Activated) {
            //使用済みクーポンの場合
            //使用ボタン、活性非活性ボタン非表示
            holder.useLayout.setVisibility(View.GONE);
            //使用済みクーポン表示
            miseruRedeemedLayout.setVisibility(View.VISIBLE);
            // With no redemption record only the suffix shows; with one, order number 3 gives
            // "3枚".
            holder.miseruCouponHolder.couponUseOrderNumber.setText("枚");

            //メッセージを設定
            holder.miseruCouponHolder.couponUseRedeemedText.setText("");
            CouponRedeemed couponRedeemed = favoriteCoupon.getCouponRedeemed();
            if (couponRedeemed != null) {
                holder.miseruCouponHolder.couponUseOrderNumber.setText(couponRedeemed.getOrderNumber() + "枚");
                holder.miseruCouponHolder.couponUseRedeemedText.setText(""
                        + couponRedeemed.getRedemptionText());
            }
        } else {
            //未使用クーポンの場合
            //使用ボタン、活性非活性ボタン表示
            holder.useLayout.setVisibility(View.VISIBLE);
            //使用済みクーポン非表示
            miseruRedeemedLayout.setVisibility(View.GONE);
            //のｘｘｘｘを非表示
            holder.miseruCouponHolder.couponUseOrderNumber.setText("");
            //メッセージを設定
            holder.miseruCouponHolder.couponUseRedeemedText.setText("");
        }

        // Set when either video link is non-empty; the explanation is shown only if at least one
        // video button is visible.
        boolean hasVideo = false;

        if (favoriteCoupon.getVideo1() != null && !favoriteCoupon.getVideo1().isEmpty()) {

            hasVideo = true;
            holder.video1.setVisibility(View.VISIBLE);
        } else {

            holder.video1.setVisibility(View.GONE);
        }

        if (favoriteCoupon.getVideo2() != null && !favoriteCoupon.getVideo2().isEmpty()) {

            hasVideo = true;
            holder.video2.setVisibility(View.VISIBLE);
        } else {

            holder.video2.setVisibility(View.GONE);
        }

        if (favoriteCoupon.getVideoExplanation() != null && !favoriteCoupon.getVideoExplanation().isEmpty()) {

            if (hasVideo) {

                holder.videoExplanation.setVisibility(View.VISIBLE);
                holder.videoExplanation.setText(favoriteCoupon.getVideoExplanation());
            } else {

                holder.videoExplanation.setVisibility(View.GONE);
            }
        } else {

            holder.videoExplanation.setVisibility(View.GONE);
        }
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // Only one view type exists, so viewType is ignored; attachToRoot is false because
        // RecyclerView adds the item view itself, while the parent still supplies layout params.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_coupon, parent, false);
        return new FavoriteHolder(view, tag);
    }

    /**
     * Holds one coupon item's views, bound by ButterKnife, plus the coupon and log event set
     * during bind; every click method reads those two fields.
     */
    public static class FavoriteHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_description)
        TextView description;

        @BindView(R.id.coupon_end_date)
        TextView endDate;

        @BindView(R.id.coupon_image)
        ImageView image;

        @BindView(R.id.coupon_video1)
        View video1;

        @BindView(R.id.coupon_video2)
        View video2;

        @BindView(R.id.coupon_video_explanation)
        TextView videoExplanation;

        @BindView(R.id.coupon_info_button)
        FrameLayout info;

        @BindView(R.id.coupon_heart_button)
        ImageView favorite;

        @BindView(R.id.coupon_title)
        TextView title;

        @BindView(R.id.coupon_subtitle)
        TextView subtitle;

        @BindView(R.id.coupon_value)
        TextView value;

        @BindView(R.id.coupon_terms)
        TextView terms;

        @BindView(R.id.coupon_use_button)
        LinearLayout useButton;

        @BindView(R.id.coupon_use_button_icon)
        ImageView useButtonIcon;

        @BindView(R.id.coupon_use_button_text)
        TextView useButtonText;

        @BindView(R.id.coupon_use_locked_text)
        TextView useLockedText;

        @BindView(R.id.coupon_layout_use)
        ViewGroup useLayout;

        @BindView(R.id.coupon_layout_redeemed_miseru)
        ViewGroup miseruRedeemedLayout;

        /**
         * Bound separately against the redeemed sub-layout, which holds the timer, order number,
         * message and cancel button.
         */
        MiseruCouponHolder miseruCouponHolder;

        private Coupon favoriteCoupon;
        private final String tag;
        CouponLogEvent couponLogEvent;

        public FavoriteHolder(View itemView) {
            // Without a tag, every posted event carries a null tag.
            this(itemView, null);
        }

        public FavoriteHolder(View itemView, String tag) {
            super(itemView);
            // Binding must come before the typeface and guard calls below, which read the bound
            // fields.
            ButterKnife.bind(this, itemView);

            // The sub-layout is looked up directly because its children are bound into a separate
            // object, not into this holder.
            View miseruHolder = itemView.findViewById(R.id.coupon_layout_redeemed_miseru);
            miseruCouponHolder = new MiseruCouponHolder();
            ButterKnife.bind(miseruCouponHolder, miseruHolder);

            this.tag = tag;

            // Custom fonts are applied only when the application provides them; otherwise the
            // layout's font stays.
            Typeface typeface = MyApplication.getContext().getFont();
            if (typeface != null) {
                miseruCouponHolder.couponUseRedeemedText.setTypeface(typeface);
            }

            typeface = MyApplication.getContext().getJapaneseFont();
            if (typeface != null) {

                videoExplanation.setTypeface(typeface);
            }

            // The four clickable views are handed to McdClickGuard once per holder at creation,
            // not on each bind.
            McdClickGuard.guard(
                    info,
                    favorite,
                    useButton,
                    miseruCouponHolder.cancelButton
            );
        }

        @OnClick(R.id.coupon_info_button)
        void onInfoClick(View view) {
            // Uses the coupon from the last bind and posts on the default EventBus with the
            // adapter's tag, as do the other click methods.
            final CouponInfoEvent event = new CouponInfoEvent();
            event.setTag(tag);
            event.setCoupon(favoriteCoupon);
            EventBus.getDefault().post(event);
        }

        @OnClick(R.id.coupon_heart_button)
        void onFavoriteClick(View v) {
            final CouponFavoriteEvent event = new CouponFavoriteEvent();
            event.setTag(tag);
            event.setCoupon(favoriteCoupon);
            // The log event is given the event before posting, so logging sees it before any
            // subscriber acts on it.
            couponLogEvent.onUnFavoriteLogEvent(event);
            EventBus.getDefault().post(event);
        }

        @OnClick(R.id.coupon_use_button)
        void onUseButtonClick(View v) {
            final CouponUseEvent event = new CouponUseEvent();
            event.setTag(tag);
            event.setCoupon(favoriteCoupon);
            couponLogEvent.onUseButtonLogEvent(event);
            EventBus.getDefault().post(event);
        }

        @OnClick(R.id.coupon_miseru_cancel_button)
        void onCancelButtonClick(View v) {
            final CouponCancelEvent event = new CouponCancelEvent();
            event.setTag(tag);
            event.setCoupon(favoriteCoupon);
            couponLogEvent.onCouponCancelEvent(event);
            EventBus.getDefault().post(event);
        }

        @OnClick(R.id.coupon_video1)
        void onVideo1Click(View v) {

            // The play is logged to ContentsManager and Firebase with the bound category and
            // position, then the left video's link is posted in a YouTubeEvent.
            ContentsManager.logEvent("Coupon - Play left video", null);

            new FirebaseEvent("play_left_video", favoriteCoupon, couponLogEvent.getCategory(), couponLogEvent.getPosition()).logEvent();

            EventBus.getDefault().post(new YouTubeEvent(tag, favoriteCoupon.getVideo1()));
        }

        @OnClick(R.id.coupon_video2)
        void onVideo2Click(View v) {

            // Same flow as the left video, using the second video link and its own event names.
            ContentsManager.logEvent("Coupon - Play right video", null);

            new FirebaseEvent("play_right_video", favoriteCoupon, couponLogEvent.getCategory(), couponLogEvent.getPosition()).logEvent();

            EventBus.getDefault().post(new YouTubeEvent(tag, favoriteCoupon.getVideo2()));
        }
    }

    /**
     * A plain object, not a ViewHolder: it only groups the redeemed sub-layout's views, and its
     * fields are filled by ButterKnife in FavoriteHolder's constructor.
     */
    public static class MiseruCouponHolder {

        @BindView(R.id.coupon_miseru_timer)
        LinearLayout couponTimer;

        @BindView(R.id.coupon_timer_text)
        TextView couponTimerText;

        @BindView(R.id.coupon_use_order_number)
        TextView couponUseOrderNumber;

        @BindView(R.id.coupon_use_redeemed_text)
        TextView couponUseRedeemedText;

        @BindView(R.id.coupon_miseru_cancel_button)
        Button cancelButton;

    }
}

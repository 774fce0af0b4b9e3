/*
 * Lists redeemed coupons in a RecyclerView, one row per CouponRedeemed, and sorts them by
 * redemption text whenever a list is set. Each bound row looks up its Coupon by merged id through
 * CouponJob, fills in the title, subtitle, discount and redemption texts, and picks a background
 * from the offer type color. Tapping a row's cancel button first logs through a CouponLogEvent
 * built for that row's position, then posts a CouponCancelEvent stamped with the adapter's tag on
 * the default EventBus. Login state is cached in isLoggedIn and refreshed through loadUserInfo.
 */
package jp.co.ralnotra.android.view.coupon;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.network.common.ContentsManager;

import org.greenrobot.eventbus.EventBus;

/**
 * マイトレイ・クーポンアダプター
 */
public class MyTrayAdapter extends RecyclerView.Adapter<MyTrayAdapter.MyTrayHolder> {
    private final static String TAG = MyTrayAdapter.class.getSimpleName();
    /**
     * Always sorted and never null once the constructor has run, because its only assignment is in
     * setCouponRedeemedList.
     */
    private List<CouponRedeemed> couponRedeemedList;
    private final String tag;
    private final int screenId;
    private final String subCategory;

    private boolean isLoggedIn;

    public MyTrayAdapter(String tag, int screenId, String subCategory) {
        this(new ArrayList<>(), tag, screenId, subCategory);
    }

    public MyTrayAdapter(List<CouponRedeemed> couponRedeemedList, String tag, int screenId, String subCategory) {
        setCouponRedeemedList(couponRedeemedList);

        this.tag = tag;
        this.screenId = screenId;
        this.subCategory = subCategory;
        loadUserInfo();
    }

    public List<CouponRedeemed> getCouponRedeemedList() {
        return couponRedeemedList;
    }

    public static class MyTrayHolder extends RecyclerView.ViewHolder {
        private CouponRedeemed couponRedeemed;
        private Coupon coupon;
        /**
         * Copied from the adapter in onCreateViewHolder; the one-argument constructor leaves it
         * null.
         */
        private final String tag;

        @BindView(R.id.my_tray_coupon_title)
        TextView title;

        @BindView(R.id.my_tray_coupon_subtitle)
        TextView subtitle;

        @BindView(R.id.my_tray_coupon_discount_value)
        TextView discountValue;

        @BindView(R.id.my_tray_coupon_order_number)
        TextView orderNumber;

        @BindView(R.id.my_tray_coupon_id)
        TextView id;

        @BindView(R.id.my_tray_coupon_type_background)
        RelativeLayout couponTypeBackground;

        /**
         * Replaced on each bind, so the cancel log carries the row's current position and coupon.
         */
        CouponLogEvent couponLogEvent;

        public MyTrayHolder(View view) {
            this(view, null);
        }

        public MyTrayHolder(View view, String tag) {
            super(view);
            ButterKnife.bind(this, view);

            this.tag = tag;

            // Applies the application font to the redemption text when one is available; otherwise
            // the layout's font stays.
            final Typeface font = MyApplication.getContext().getFont();
            if(font != null) {
                id.setTypeface(font);
            }
        }

        @OnClick(R.id.my_tray_cancel_button)
        void onCancelButtonClick(final View view) {
            final CouponCancelEvent couponCancelEvent = new CouponCancelEvent();
            couponCancelEvent.setTag(tag);
            couponCancelEvent.setCoupon(coupon);

            couponLogEvent.onCouponCancelEvent(couponCancelEvent);

            EventBus.getDefault().post(couponCancelEvent);
        }

    }

    @Override
    public int getItemCount() {
        if (couponRedeemedList == null) {
            return 0;
        }
        return couponRedeemedList.size();
    }

    public void loadUserInfo() {
        isLoggedIn = (ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn);
    }

    @Override
    public void onBindViewHolder(MyTrayHolder holder, int position) {
        final CouponRedeemed couponRedeemed = couponRedeemedList.get(position);
        holder.couponRedeemed = couponRedeemed;
        // Rows are recycled, so the coupon is looked up again on every bind; it is the coupon the
        // cancel event sends.
        holder.coupon = CouponJob.getFirstCoupon(couponRedeemed.getMergedId());

        holder.couponLogEvent = new CouponLogEvent(screenId, position, holder.coupon, subCategory);

        holder.title.setText(couponRedeemed.getTitle());
        holder.subtitle.setText(couponRedeemed.getSubTitle());

        // Example: type text "X" with order number 3 shows "X × 3", while an order number of 1 or
        // less shows "X" alone.
        if (couponRedeemed.getOrderNumber() > 1) {
            holder.discountValue.setText(couponRedeemed.getTypeText() + " ×" + " " + couponRedeemed.getOrderNumber());
        } else {
            holder.discountValue.setText(couponRedeemed.getTypeText());
        }
        // Blanked and hidden on every bind, so a recycled row never shows an earlier value.
        holder.orderNumber.setText("");
        holder.orderNumber.setVisibility(View.INVISIBLE);
        holder.id.setText(couponRedeemed.getRedemptionText());

        // A color other than Blue, Silver or Gold, including null, falls back to the same
        // background as Blue.
        if (TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Blue")){
            holder.couponTypeBackground.setBackgroundResource(R.drawable.coupon_repeatable);
        } else if (TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Silver")) {
            holder.couponTypeBackground.setBackgroundResource(R.drawable.coupon_limited_background);
        } else if (TextUtils.equals(couponRedeemed.getOfferTypeColor(), "Gold")) {
            holder.couponTypeBackground.setBackgroundResource(R.drawable.coupon_one_time_background);
        } else {
            holder.couponTypeBackground.setBackgroundResource(R.drawable.coupon_repeatable);
        }

    }

    @Override
    public MyTrayHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_my_tray_coupon, viewGroup, false);
        MyTrayHolder holder = new MyTrayHolder(v, tag);
        return holder;
    }

    /**
     * Sorts the given list in place, not a copy, and then keeps it; null is replaced by a new
     * empty list.
     */
    void setCouponRedeemedList(List<CouponRedeemed> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        Collections.sort(list, new Comparator<CouponRedeemed>() {
            // Parses base-10 text and returns null instead of throwing when the text is not a
            // whole number.
            private Integer valueOf(String s) {
                try {
                    return Integer.valueOf(s, 10);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            @Override
            public int compare(CouponRedeemed o1, CouponRedeemed o2) {
                String s1 = o1.getRedemptionText();
                String s2 = o2.getRedemptionText();

                Integer i1 = valueOf(s1);
                Integer i2 = valueOf(s2);

                // Two numeric texts compare by value, so "9" comes before "10". A non-numeric text
                // counts as Integer.MIN_VALUE and sorts ahead of numbers, so "AB" comes before
                // "-5". Two non-numeric texts compare as plain strings.
                if (i1 == null && i2 == null) {
                    return s1.compareTo(s2);
                } else {
                    if (i1 == null) {
                        i1 = Integer.MIN_VALUE;
                    }

                    if (i2 == null) {
                        i2 = Integer.MIN_VALUE;
                    }

                    return i1.compareTo(i2);
                }
            }
        });

        couponRedeemedList = list;
    }

}

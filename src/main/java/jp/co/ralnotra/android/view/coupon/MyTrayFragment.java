/*
 * Shows the in-use coupon tray. On every resume it requests coupons from CouponJob under TAG.
 * Coupon list and use-complete events arrive on the main thread and go through reloadList, which
 * sets the empty or list views, the timer row, the yen total and the adapter data. The adapter is
 * built once in the constructor and attached to each new RecyclerView in onCreateView. Timer text
 * comes separately through timer update events, and the timer is paused in onPause.
 */
package jp.co.ralnotra.android.view.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent;
import jp.co.ralnotra.android.event.coupon.CouponCancelEvent;
import jp.co.ralnotra.android.event.coupon.CouponListEvent;
import jp.co.ralnotra.android.event.coupon.CouponTimerUpdateEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseCompleteEvent;
import jp.co.ralnotra.android.event.coupon.CouponUseEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardShowDialogEvent;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.common.PointCardButtonPaddingDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTrayFragment extends BaseFragment {
	/**
	 * Identifies this screen: it is passed to CouponJob, the adapter and the dialogs, and
	 * onCouponCancelEvent compares it to pick out cancel events meant for this tray.
	 */
	private static final String TAG = MyTrayFragment.class.getSimpleName();
    private static final int GRID_COUNT = 1;
    private Unbinder unbinder;
    /**
     * Built in the constructor rather than in onCreateView, so the same adapter and its list
     * outlive view recreation while only the RecyclerView is rebuilt.
     */
    private MyTrayAdapter myTrayAdapter;

    @BindView(R.id.my_tray_header_layout)
    LinearLayout headerLayout;

    @BindView(R.id.my_tray_cancel_all_button)
    Button cancelAllButton;

    @BindView(R.id.my_tray_timer)
    LinearLayout couponTimer;

    @BindView(R.id.my_tray_timer_text)
    TextView couponTimerText;
    /**
     * Last timer text received; onCouponTimerUpdateEvent keeps it in step with couponTimerText.
     */
    private String couponExpireTime;

    @BindView(R.id.my_tray_use_nofelica_img)
    ImageView useNoFelicaImg;

    @BindView(R.id.my_tray_use_nofelica_text)
    TextView useNoFelicaText;

    @BindView(R.id.my_tray_total_value)
    TextView totalValue;

    @BindView(R.id.mytray_use_empty_layout)
    RelativeLayout emptyLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public MyTrayFragment() {
        this.myTrayAdapter = new MyTrayAdapter(TAG, 4, null);
    }

    public static MyTrayFragment newInstance() {
        Bundle args = new Bundle();
        MyTrayFragment fragment = new MyTrayFragment();
        // The arguments are an empty Bundle, because the constructor sets up all of the fragment's
        // state.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests coupons again on every resume, tagged with TAG, rather than only once at
        // creation.
        getCoupon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is paused whenever the fragment leaves the foreground; only reloadList sets it
        // up again, through initCouponTimer.
        pauseCouponTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException once the bindings are already cleared, so a repeated
        // call is absorbed here instead of crashing.
        try {
            if(unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_tray, container, false);

        // Bind View
        unbinder = ButterKnife.bind(this, rootView);

        // Setting View
        headerLayout.setVisibility(View.GONE);
        totalValue.setText("");

        McdClickGuard.guard(cancelAllButton);
        cancelAllButton.setVisibility(View.VISIBLE);
        couponTimer.setVisibility(View.GONE);
        useNoFelicaImg.setVisibility(View.VISIBLE);
        useNoFelicaText.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myTrayAdapter);
        recyclerView.addItemDecoration(new PointCardButtonPaddingDecoration(getContext(), R.dimen.point_card_height_padding_mytray, true, true));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVisibility(View.GONE);

        return rootView;
    }

    private void reloadList(List<CouponRedeemed> couponRedeemedList, long couponExpireTime) {
        // The timer is paused and then initialised with the new expiry time, so each reload starts
        // from the latest expiry value.
        pauseCouponTimer();
        initCouponTimer(couponExpireTime);

        // A null list counts as empty: the empty layout shows and the header and list hide.
        if(couponRedeemedList == null || couponRedeemedList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // CouponJob.isShowTimer decides the timer row from the same list, separately from the
        // empty check above.
        if(CouponJob.isShowTimer(couponRedeemedList)) {
            couponTimer.setVisibility(View.VISIBLE);
        } else {
            couponTimer.setVisibility(View.GONE);
        }

        updateTotalValue(couponRedeemedList);

        // User info is reloaded and the new list set before one full notifyDataSetChanged redraws
        // every row.
        myTrayAdapter.loadUserInfo();
        myTrayAdapter.setCouponRedeemedList(couponRedeemedList);
        myTrayAdapter.notifyDataSetChanged();
    }

    /**
     * Adds up price times quantity across the coupons. Yen signs, backslashes, commas and periods
     * are stripped from each type text before parsing. For example, "￥1,200" with order number 2
     * gives 1200 × 2 = 2400.
     */
    private void updateTotalValue(List<CouponRedeemed> couponRedeemedList) {
        if (couponRedeemedList == null || couponRedeemedList.isEmpty()) {
            totalValue.setText("");
            return;
        }

        long total = 0;
        for (CouponRedeemed coupon : couponRedeemedList) {
            // A coupon whose type text is null or does not parse is logged and left out of the
            // total, and the remaining coupons still count.
            try {
                Long value = Long.valueOf(coupon.getTypeText().replaceAll("[￥\\\\,\\.]", ""));
                total += value * coupon.getOrderNumber();
            } catch (Exception e) {
                Logger.error(TAG, "", e);
            }
        }

        // The "%,d" format adds grouping separators, so a total of 2400 is shown as "￥2,400".
        totalValue.setText("￥" + String.format("%,d", total));
    }

    @OnClick(R.id.my_tray_cancel_all_button)
    void onCancelAllButtonClick(View view) {
        // Declared as CouponBaseLogEvent; it carries the end log id into the cancel-all dialog
        // together with the adapter's current list.
        CouponBaseLogEvent couponUseEvent = new CouponUseEvent();
        couponUseEvent.setEndLogEventId("Coupon - In-Use basket cleared");
        // The clear click is logged to Firebase before the dialog opens.
        new FirebaseEvent(FirebaseEvent.ContentType.screen_coupon_claim, "clicked_clear").logEvent();
        showCouponCancelAllDialog(TAG, myTrayAdapter.getCouponRedeemedList(), couponUseEvent);
    }

    // region Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponListEvent(CouponListEvent e) {
        reloadList(e.getCouponRedeemedList(), e.getCouponExpireTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponTimerUpdateEvent(CouponTimerUpdateEvent e) {
        couponExpireTime = e.getTimeText();
        couponTimerText.setText(couponExpireTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCancelEvent(CouponCancelEvent e) {
        // Cancel events carry the tag of the screen that raised them, and only those tagged with
        // this TAG open a dialog here.
        if (TextUtils.equals(e.getTag(), TAG)) {
            showCouponCancelDialog(TAG,
                    e.getCoupon().getMergedId(),
                    e.getCoupon().getOfferTypeColor(),
                    e
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponUseCompleteEvent(CouponUseCompleteEvent e) {
        // A completed use brings a nested coupon list event, which refreshes the tray the same way
        // a plain list event does.
        reloadList(e.getCouponListEvent().getCouponRedeemedList(), e.getCouponListEvent().getCouponExpireTime());
    }

    public void getCoupon() {
        CouponJob.getCoupon(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardShowDialogEvent(PointCardShowDialogEvent e) {
        // Only the DisplayReset dialog id is handled, and it redraws the adapter's last item: with
        // 3 items, position 2 is refreshed.
        if (e.getDialogId() == PointCardShowDialogEvent.DialogId.DisplayReset) {
            if(myTrayAdapter != null) {
                myTrayAdapter.notifyItemChanged(myTrayAdapter.getItemCount() - 1);
            }
        }
    }
    // endregion
}

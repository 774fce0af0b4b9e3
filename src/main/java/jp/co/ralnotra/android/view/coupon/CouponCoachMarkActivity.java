/*
 * Shows a paged coupon walkthrough with a dot indicator and one button that either advances or
 * closes. A page-change listener relabels the button for the last page. The click handler uses the
 * same last-page test to decide whether to step forward, or to record the coach-mark id, return
 * RESULT_OK and finish. Both listeners reach the adapter through adapterOf, which depends on
 * onCreate having assigned it first.
 */
package jp.co.ralnotra.android.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.CoachMarkJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.util.CoachMarkUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseActivity;

public class CouponCoachMarkActivity extends BaseActivity {
    private static final String TAG = "CouponCoachMarkActivity";
    /**
     * Key passed with the coach-mark id when the last page is confirmed.
     */
    static String getTag() {
        return TAG;
    }

    @BindView(R.id.close)
    Button close;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    private Unbinder unbinder;
    private CouponCoachMarkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_coachmark);
        unbinder = ButterKnife.bind(this);
        adapter = new CouponCoachMarkAdapter(getSupportFragmentManager(), this);
        // The pager needs its adapter before the indicator is linked, because the indicator's
        // setViewPager rejects a pager with no adapter.
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last position is count - 1: with three pages, position 2 gets the closing
                // label and positions 0 and 1 get the next label.
                if(position == adapterOf(CouponCoachMarkActivity.this).getCount() - 1){
                    close.setText("閉じる");
                } else {
                    close.setText("次へ");
                }
            }
        });
        pager.setCurrentItem(0);
        this.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click on the last page records the coupon coach-mark id and ends the
                // screen; on any earlier page it moves forward one page with smooth scrolling.
                if (pager.getCurrentItem() == adapterOf(CouponCoachMarkActivity.this).getCount() - 1) {
                    CoachMarkJob.addCoachMarkId(getTag(), CoachMarkUtil.getCoachMarkId(MyApplication.getContext(), R.array.coachmark_coupon_01));
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return;
                }
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        McdClickGuard.guard(this.close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife's unbind throws IllegalStateException if the bindings were already cleared;
        // that case is ignored so destruction completes.
        try {
            if (this.unbinder != null) {
                this.unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    static CouponCoachMarkAdapter adapterOf(CouponCoachMarkActivity activity) {
        return activity.adapter;
    }
}

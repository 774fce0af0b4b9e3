/*
 * Hosts the coupon tray's tabbed pager and the point card entry points. The pager adapter is
 * created once, on the first lazy view init. Each page selection sends the adapter's event and
 * tells every child page whether it is now selected. EventBus subscribers react on the main
 * thread: leaving maintenance refetches coupons on the first MyTrayFragment page, and point card
 * start events open the d point or R point card unless restricted mode blocks a user who is not
 * logged in. The R point card's activity result clears the processing flag.
 */
package jp.co.ralnotra.android.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardInitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardSettingUpdateEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardShowDialogEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardStartEvent;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.BaseActivity;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * クーポントレイ タブ画面
 */
public class CouponTrayFragment extends BaseFragment implements BaseFragment.OnShowRegisterDialogListener {
    private static final String TAG = CouponTrayFragment.class.getSimpleName();
    /**
     * Request code passed when opening the R point card. onActivityResult matches it to reset the
     * processing flag.
     */
    private static final int REQUEST_RPOINT_SDK_BARCODE = 1001;

    private Unbinder unbinder;

    @BindView(R.id.viewPager)
    ViewPager pager;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.point_card_button)
    PointCardButtonRelativeLayout pointCardButton;

    /**
     * Calls onPageUnSelected on every other page before calling onPageSelected on the chosen one.
     * With three pages and position 1, pages 0 and 2 are unselected, then page 1 is selected.
     * instantiateItem supplies the page fragment for each position, and pages that are not a
     * CouponBaseFragment are skipped. The cast assumes the adapter is a MyTrayPagerAdapter.
     */
    private void pagerUpdate(int position) {
        MyTrayPagerAdapter adapter = (MyTrayPagerAdapter)pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != position) {
                Fragment fragment = (Fragment)adapter.instantiateItem(pager, i);
                if (fragment instanceof CouponBaseFragment) {
                    ((CouponBaseFragment)fragment).onPageUnSelected(i);
                }
            }
        }
        Fragment fragment = (Fragment)adapter.instantiateItem(pager, position);
        if (fragment instanceof CouponBaseFragment) {
            ((CouponBaseFragment)fragment).onPageSelected(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This path ignores resultCode and data, so the flag is cleared whether the card screen
        // succeeded or was cancelled.
        if (requestCode == REQUEST_RPOINT_SDK_BARCODE) {
            PointCardJob.setIsProcessingRPoint(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_tray, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding twice makes the binding throw IllegalStateException, which is ignored here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitEvent(InitEvent event) {
        switch (event.getEventId()) {
            // Only the first page whose fragment is a MyTrayFragment is asked to reload. Nothing
            // happens before the adapter exists.
            case leaveMaintenance:
                /// メンテナンス解除の場合
                if (pager.getAdapter() != null) {
                    if (pager.getAdapter() instanceof MyTrayPagerAdapter) {
                        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                            Fragment fragment = ((MyTrayPagerAdapter) pager.getAdapter()).getItem(i);
                            if (fragment instanceof MyTrayFragment) {
                                ((MyTrayFragment) fragment).getCoupon();
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The null check keeps a later call from replacing the adapter and adding a second page
        // listener.
        if(pager.getAdapter() == null){
            MyTrayPagerAdapter adapter = new MyTrayPagerAdapter(getChildFragmentManager(), getContext());
            /// 最初の選択ポジションのイベントを送信
            adapter.sendEvent(getActivity(), pager.getCurrentItem());
            pager.setAdapter(adapter);
            // Set after the adapter, so the tab strip can read the pages from it.
            tabs.setViewPager(pager);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    PagerAdapter pagerAdapter = pager.getAdapter();
                    if (pagerAdapter instanceof MyTrayPagerAdapter) {
                        /// 選択されたポジションのイベントを送信
                        ((MyTrayPagerAdapter) pagerAdapter).sendEvent(getActivity(), position);

                        pagerUpdate(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardInitEvent(PointCardInitEvent event) {
        redrawPointCardButton();
        // Only initSuccess triggers doPointCardResult, passing this class's TAG. Other event ids
        // stop after the redraw.
        switch (event.getEventId()) {
            case initSuccess:
                PointCardJob.doPointCardResult(TAG);
                break;
            default:
                break;
        }
    }

    private void redrawPointCardButton() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardSettingUpdateEvent(PointCardSettingUpdateEvent event) {
        redrawPointCardButton();
    }

    /**
     * Priority 290 lets this subscriber see the event before lower-priority ones. Only dialog id
     * 36865 is acted on, and the host activity must be a BaseActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 290)
    public void onPointCardShowDialogEvent(PointCardShowDialogEvent event) {
        switch (event.getDialogId()) {
            case 36865:
                ((BaseActivity)getActivity()).showPointCardDisplayResetting();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardStartEvent(PointCardStartEvent event) {
        // The same rule holds for both card types: with restricted mode on and no login for that
        // card, the restricted-mode dialog is shown instead of the card. Card types other than
        // dpoint and rpoint are ignored.
        if (event.getPointCardType() == PointCardJob.PointCardType.dpoint) {
            if (ContentsManager.Preference.isRestrictedModeOn() && !PointCardJob.isDPointLoggedIn()) {
                showRestrictedModeDialog();
            } else {
                PointCardJob.showDPointCard();
            }
        } else if (event.getPointCardType() == PointCardJob.PointCardType.rpoint) {
            if (ContentsManager.Preference.isRestrictedModeOn() && !PointCardJob.isRPointLoggedIn()) {
                showRestrictedModeDialog();
            } else {
                // Launched for a result with REQUEST_RPOINT_SDK_BARCODE, so onActivityResult can
                // clear the processing flag.
                PointCardJob.showRPointCard(getActivity(), REQUEST_RPOINT_SDK_BARCODE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestrictedModeEvent(RestrictedModeEvent event){
        redrawPointCardButton();
    }

    @Override
    public void onShowRegisterDialog(PendingUseCoupon pendingUseCoupon) {
        // Before onLazyInitView has set an adapter, this does nothing.
        MyTrayPagerAdapter adapter = (MyTrayPagerAdapter)pager.getAdapter();
        if (adapter != null) {
            adapter.onShowRegisterDialog(pendingUseCoupon);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back arrow calls pop(), inherited from BaseFragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }
}

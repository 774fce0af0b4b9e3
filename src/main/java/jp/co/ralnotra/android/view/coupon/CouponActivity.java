/*
 * Runs the coupon screen: a tab strip over a view pager whose pages come from CouponPagerAdapter,
 * a point-card button and an animated basket badge. onCreate builds the pager hidden and picks a
 * starting tab from launch extras or the time of day. The coupon list arrives later as a
 * CouponListEvent, which rebuilds the page set, reselects the remembered sub-category, shows the
 * pager and hands the data to the adapter. EventBus handlers on the main thread redraw the
 * point-card button, request coupons on leaveMaintenance and drive the badge. savedSubCategory,
 * targetCoupon and pendingUseCoupon carry state between these callbacks and across instance-state
 * saves.
 */
package jp.co.ralnotra.android.view.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStrip;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.event.coupon.CouponBadgeEvent;
import jp.co.ralnotra.android.event.coupon.CouponListEvent;
import jp.co.ralnotra.android.event.coupon.PendingUseCoupon;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardInitEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardSettingUpdateEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardShowDialogEvent;
import jp.co.ralnotra.android.event.pointcard.PointCardStartEvent;
import jp.co.ralnotra.android.job.CoachMarkJob;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.job.SettingJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.CoachMarkUtil;
import jp.co.ralnotra.android.util.CouponManager;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.HomeLayerActivity;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener fragments call before a register dialog, so the coupon they were about to
 * use is kept in pendingUseCoupon.
 */
public class CouponActivity extends HomeLayerActivity implements BaseFragment.OnShowRegisterDialogListener {

    private static final String TAG = CouponActivity.class.getSimpleName();

    /**
     * Extra key for a sub-category name, used in launch bundles and in saved instance state to
     * reselect a tab.
     */
    static public final String KEY_INTENT_COUPON_CATEGORY = "cat";
    /**
     * The two id keys hold strings parsed as base-10 ints in setupCouponViewPager;
     * newStartActivityBundle(Bundle) fills both from the same id.
     */
    static public final String KEY_INTENT_COUPON_MISERU_ID = "i1";
    static public final String KEY_INTENT_COUPON_KAZASU_ID = "i2";
    /**
     * Request code given to PointCardJob.showRPointCard; its result only clears the processing
     * flag.
     */
    private static final int REQUEST_RPOINT_SDK_BARCODE = 1001;
    /**
     * Key of the id in a notification bundle; newStartActivityBundle(Bundle) copies its value into
     * the two id keys and removes it.
     */
    static public final String KEY_INTENT_COUPON_GCM_ID = "couponId";
    /**
     * Request code for CouponCoachMarkActivity; a cancelled result finishes this screen and any
     * other releases the loading lock.
     */
    private static final int REQUEST_CODE_COACH_MARK = 1002;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.point_card_button)
    PointCardButtonRelativeLayout pointCardButton;
    @BindView(R.id.newBasket)
    ConstraintLayout newBasket;
    @BindView(R.id.coupon_basket_badge)
    TextView couponBasketBadge;
    @BindView(R.id.coupon_basket_badge_container)
    View couponBasketBadgeContainer;
    /**
     * Running badge animations, null when idle; each is reset by its last onStop or by the remove
     * methods, and the start methods only begin a new one while the matching field is null.
     */
    private ViewAnimator couponBasketBadgeAnimatorEnter;
    private ViewAnimator couponBasketBadgeAnimatorLeave;
    private Unbinder unbinder;
    private CouponPagerAdapter couponPagerAdapter;
    /**
     * Category last reported by sendEvent(int); a repeat of the same page id is not reported
     * again, and leaveMaintenance resets it so the next selection is logged.
     */
    private CouponPagerAdapter.Category lastSendCategory = null;

    /**
     * Coupon named by launch extras; handed once to CouponManager on leaveMaintenance and then
     * cleared.
     */
    private PendingUseCoupon targetCoupon = null;
    /**
     * Coupon reported through onShowRegisterDialog; kept across instance-state saves and sent to
     * CouponManager only for a logged-in user.
     */
    private PendingUseCoupon pendingUseCoupon = null;
    /**
     * Sub-category to reselect when the next coupon list arrives; set from saved state and cleared
     * by onCouponListEvent.
     */
    private String savedSubCategory;

    /**
     * Latest count from updateCouponBadge; the animation stop callbacks read it, so a count that
     * changed mid-animation is still the one shown.
     */
    private int currentCouponRedeemedCount = 0;

    /**
     * Registered only once a coupon list is shown; onCouponListEvent detaches it while moving the
     * pager and calls it by hand.
     */
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // Logs the page view first, then tells the fragments which page is selected.
            sendEvent(position);
            pagerUpdate(position);
        }
    };

    /**
     * Builds launch extras that open the tab for subCategory; a name with no matching tab falls
     * back to the time-of-day tab in setupCouponViewPager.
     */
    public static Bundle newStartActivityBundle(String subCategory) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_INTENT_COUPON_CATEGORY, subCategory);

        return bundle;
    }

    // 選択されたページと、それ以外のページにそれぞれ選択状態を通知
    private void pagerUpdate(int pagerPosition) {
        // instantiateItem fetches or creates the fragment at each position, so every other page
        // gets onPageUnSelected before the chosen page gets onPageSelected.
        for (int count = 0; count < couponPagerAdapter.getCount(); count++) {
            if (count != pagerPosition) {
                Fragment fragment = (Fragment) couponPagerAdapter.instantiateItem(pager, count);
                // Pages that are not CouponBaseFragment get no notification.
                if (fragment instanceof CouponBaseFragment) {
                    ((CouponBaseFragment) fragment).onPageUnSelected(count);
                }
            }
        }

        Fragment fragment = (Fragment) couponPagerAdapter.instantiateItem(pager, pagerPosition);
        if (fragment instanceof CouponBaseFragment) {
            CouponBaseFragment coupon = (CouponBaseFragment) fragment;
            coupon.onPageSelected(pagerPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Binding must come before setupCouponViewPager, which uses the bound pager and tabs.
        unbinder = ButterKnife.bind(this);

        // ドロワーメニューの設定
        getNavigationView().setCheckedItem(R.id.nav_coupon);

        disableToolbarElevation();

        // ビューページの設定をします。
        setupCouponViewPager();

        // While coupon coach-mark shots are still due (hasShots not null), loading stays locked
        // until onActivityResult handles REQUEST_CODE_COACH_MARK.
        List<CoachMark> coachMarkConfig = CoachMarkJob.getCoachMark();
        if (CoachMarkUtil.hasShots(MyApplication.getContext(),
                coachMarkConfig, Collections.singletonList(R.array.coachmark_coupon_01)) != null) {
            setLoadingLock(true);
        }
    }

    /**
     * Shows the button only when PointCardJob reports it both displayed and enabled, setting it up
     * for the selected card type; an unbound view is left alone.
     */
    private void redrawPointCardButton() {
        if (pointCardButton != null) {
            if (PointCardJob.isDisplay() && PointCardJob.isEnable()) {
                pointCardButton.setVisibility(View.VISIBLE);
                pointCardButton.setupView(PointCardJob.getSelectType());
            } else {
                pointCardButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // super creates the menu first; afterwards only the tray item is left visible.
        boolean result = super.onCreateOptionsMenu(menu);

        getMenuItemTray().setVisible(true);
        getMenuItemSearch().setVisible(false);
        getMenuItemFilter().setVisible(false);

        return result;
    }

    @Override
    public void onMyTrayClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife throws IllegalStateException when bindings were already cleared; that is
        // ignored so destruction completes.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);

        // A null bundle leaves the saved fields unchanged.
        if (bundle == null) {
            return;
        }

        // The restored sub-category waits in savedSubCategory until onCouponListEvent uses it to
        // reselect the tab.
        savedSubCategory = bundle.getString(KEY_INTENT_COUPON_CATEGORY, null);

        // Without a saved pending coupon, pendingUseCoupon keeps its current value.
        Bundle savedInstanceState = bundle.getBundle("mcd:savedInstanceState:PendingUseCoupon");
        if (savedInstanceState == null) {
            return;
        }
        pendingUseCoupon = PendingUseCoupon.fromBundle(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored as a nested bundle under the same key onRestoreInstanceState reads.
        if (pendingUseCoupon != null) {
            outState.putBundle("mcd:savedInstanceState:PendingUseCoupon", pendingUseCoupon.toBundle());
        }
        // Records the current tab's sub-category in both the field and the bundle, so a restored
        // or reloaded list reopens the same tab.
        savedSubCategory = couponPagerAdapter.getPageCategory(pager.getCurrentItem()).getSubCategory();
        outState.putString(KEY_INTENT_COUPON_CATEGORY, savedSubCategory);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Passes null to showLoading, distinct from the true set in onResume and the false set
        // once a coupon list is shown.
        showLoading(null);

        // クーポンバッジのアニメーションの設定を解除
        removeCouponBasketBadgeAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No loading indicator is shown when the activity is already finishing.
        if (!isFinishing()) {
            // ローディング
            showLoading(true);
        }
    }

    private void sendEvent(int position) {
        // Called before the adapter exists, nothing is logged.
        if (couponPagerAdapter == null) {
            return;
        }

        CouponPagerAdapter.Category category = couponPagerAdapter.getPageCategory(position);

        // Compares page ids: selecting page A twice logs once, and then selecting B logs B.
        if (lastSendCategory != null && lastSendCategory.getPageId() == category.getPageId()) {
            return;
        }

        Logger.error("~!MCD(Offer)", "sendEvent - " + category.getSubCategory() + "<" + position + ">");

        // Sends a category-viewed event, a page impression and the current screen, each built from
        // the category's tags.
        ContentsManager.logEvent(String.format("Coupon - %s category viewed", category.getFlurryTag()), null);
        ContentsManager.logPageImpression(String.format("Coupon - %s", category.getSubCategory()), null, null, null, null);

        // イベント送信(スクリーントラッキング)
        FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_coupon_tab, category.getFlurrySubTag());

        lastSendCategory = category;
    }

    // ビューページの設定をします
    private void setupCouponViewPager() {
        // Tabs and pager stay hidden until onCouponListEvent makes both visible; INVISIBLE keeps
        // the pager laid out.
        tabs.setVisibility(View.GONE);
        pager.setVisibility(View.INVISIBLE);

        couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), this, true, true);
        pager.setAdapter(couponPagerAdapter);
        // An offscreen limit of count minus one keeps every page alive, e.g. 4 pages give a limit
        // of 3, so pagerUpdate reaches live fragments.
        pager.setOffscreenPageLimit(couponPagerAdapter.getCount() - 1);

        Intent intent = getIntent();
        // Launch extras are read only when both the intent and getArgs are non-null.
        BaseBundle extras = getArgs();
        int currentPosition = -1;
        if (intent != null && extras != null) {
            String subCategory = extras.getString(KEY_INTENT_COUPON_CATEGORY);
            // A result of -1 means no matching tab, which skips the id extras and leads to the
            // time-of-day fallback.
            currentPosition = couponPagerAdapter.subCategory2Position(subCategory);
            if (currentPosition != -1) {
                if (extras.containsKey(KEY_INTENT_COUPON_MISERU_ID)
                        || extras.containsKey(KEY_INTENT_COUPON_KAZASU_ID)) {

                    try {
                        CouponPagerAdapter.Category category = couponPagerAdapter.getPageCategory(currentPosition);

                        // A missing id key defaults to Integer.MIN_VALUE as text, so parsing still
                        // works: only the first key set to "42" gives "0:42" and "0:-2147483648".
                        // A non-numeric value throws, is caught, and leaves targetCoupon null.
                        int miseruSn = Integer.parseInt(extras.getString(KEY_INTENT_COUPON_MISERU_ID, Integer.toString(Integer.MIN_VALUE)), 10);
                        int kazasuSn = Integer.parseInt(extras.getString(KEY_INTENT_COUPON_KAZASU_ID, Integer.toString(Integer.MIN_VALUE)), 10);

                        targetCoupon = new PendingUseCoupon(category.getSubCategory()
                                , String.format(Locale.ENGLISH, "%d:%d", 0, miseruSn)
                                , String.format(Locale.ENGLISH, "%d:%d", 0, kazasuSn));
                    } catch (Throwable e) {
                    }
                }

                // The three keys are removed before onNewIntent, so a later read of this intent no
                // longer finds them.
                intent.removeExtra(KEY_INTENT_COUPON_CATEGORY);
                intent.removeExtra(KEY_INTENT_COUPON_MISERU_ID);
                intent.removeExtra(KEY_INTENT_COUPON_KAZASU_ID);

                onNewIntent(intent);
            }
        }
        // With no usable category, the breakfast tab is chosen when HomeLayerTime.MORNING contains
        // the current time, else the regular tab.
        if (currentPosition == -1) {
            if (HomeLayerTime.MORNING.contains(Calendar.getInstance())) {
                // morning
                currentPosition = couponPagerAdapter.subCategory2Position("breakfast");

            } else {
                // not morning
                currentPosition = couponPagerAdapter.subCategory2Position("regular");

            }
        }

        // No page-change listener is registered yet, so this first selection is neither logged nor
        // passed to the fragments.
        tabs.setViewPager(pager);
        pager.setCurrentItem(currentPosition);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitEvent(InitEvent event) {
        super.onInitEvent(event);

        // Only the topmost activity reacts, so several open screens do not each request coupons.
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
            return;
        }
        switch (event.getEventId()) {
            case leaveMaintenance:
                if (isFinishing()) {
                    return;
                }
                // The pending coupon is passed on only for a logged-in user; otherwise null is
                // sent.
                PendingUseCoupon pendingCoupon = (ContentsManager.Preference.getLoginType() == ContentsManager.Preference.LoginType.LoggedIn) ? pendingUseCoupon : null;

                // With a pending coupon the adapter's current list is cleared before the fetch.
                if (pendingCoupon != null) {
                    couponPagerAdapter.setCouponListEvent(null);
                }
                // Reset so the first page selection after the new list is logged again.
                lastSendCategory = null;
                // Both coupons are cleared right after the request, so each is handed to
                // CouponManager only once.
                CouponManager.INSTANCE.getCoupon(TAG, pendingCoupon, targetCoupon, CouponManager.INSTANCE.currentDataSource(), false, false);
                targetCoupon = null;
                pendingUseCoupon = null;
                break;

            default:
                // NOP
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestrictedModeEvent(RestrictedModeEvent event) {
        redrawPointCardButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardSettingUpdateEvent(PointCardSettingUpdateEvent event) {
        redrawPointCardButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardInitEvent(PointCardInitEvent event) {
        redrawPointCardButton();

        // The button is redrawn in every instance, but only the top activity acts on a successful
        // init.
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
            return;
        }

        if (event.getEventId() != PointCardInitEvent.EventId.initSuccess) {
            return;
        }

        PointCardJob.doPointCardResult(TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponListEvent(final CouponListEvent event) {
        // Each list arrival marks the coupon notification as not shown through SettingJob.
        Notification notification = new Notification();
        notification.setId(Notification.NotificationId.COUPON);
        notification.setShow(false);
        SettingJob.updateNotification(TAG, notification);

        // 表示中のサブカテゴリを保持
        String oldSubCategory = savedSubCategory;
        // Prefers the saved sub-category; without one, the tab currently shown is used.
        if (oldSubCategory == null) {
            CouponPagerAdapter.Category pageCategory = couponPagerAdapter.getPageCategory(pager.getCurrentItem());
            oldSubCategory = pageCategory.getSubCategory();
        }
        // Cleared so a later list uses the live tab rather than stale saved state.
        savedSubCategory = null;

        int newPosition;
        // A null event, or a null or empty list, counts as no coupons of that kind.
        boolean isExistMyCoupon = (event != null && event.getMyCouponList() != null && event.getMyCouponList().size() > 0) ? true : false;
        boolean isExistSnack = (event != null && event.getSnackCouponList() != null && event.getSnackCouponList().size() > 0) ? true : false;

        // The page set is rebuilt only when the presence of my-coupon or snack pages changes, then
        // the offscreen limit is widened to the new count.
        if (isExistMyCoupon != couponPagerAdapter.isExistMyCoupon() || isExistSnack != couponPagerAdapter.isExistSnack()) {
            couponPagerAdapter.setIsExistCoupon(isExistMyCoupon, isExistSnack, false);
            pager.setOffscreenPageLimit(couponPagerAdapter.getCount() - 1);
        }

        // The old tab is looked up in the possibly changed page set; -1 if that page is gone.
        newPosition = couponPagerAdapter.subCategory2Position(oldSubCategory);
        if (newPosition == -1) {
            if (HomeLayerTime.MORNING.contains(Calendar.getInstance())) {
                // morning
                newPosition = couponPagerAdapter.subCategory2Position("breakfast");

            } else {
                // not morning
                newPosition = couponPagerAdapter.subCategory2Position("regular");

            }
        }
        // Last fallback: index 1 when my-coupons exist, else 0.
        if (newPosition == -1) {
            newPosition = isExistMyCoupon ? 1 : 0;
        }

        // setCurrentItem does not fire onPageSelected when the position is unchanged, so the
        // listener is removed and called once by hand; selection is then handled exactly once
        // either way, and later swipes go through it.
        pager.removeOnPageChangeListener(onPageChangeListener);
        pager.setCurrentItem(newPosition);
        onPageChangeListener.onPageSelected(newPosition);
        pager.addOnPageChangeListener(onPageChangeListener);

        tabs.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);

        // The list reaches the adapter only after the pager is positioned and visible;
        // showLoading(false) ends the loading set in onResume.
        couponPagerAdapter.setCouponListEvent(event);
        showLoading(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponBadgeEvent(CouponBadgeEvent event) {
        // Forwards to updateCouponBadge, which also runs the base class update.
        updateCouponBadge(event.getCouponRedeemedCount());
    }

    @Override
    protected void sendEvent() {
        ContentsManager.logEvent("Coupon - Coupon screen loaded", null);
    }

    @Override
    protected boolean showCoachMarkActivity() {
        // Returns false when no coupon coach-mark shots are due; otherwise opens
        // CouponCoachMarkActivity for a result and returns true.
        List<CoachMark> coachMarkConfig = CoachMarkJob.getCoachMark();
        if (CoachMarkUtil.hasShots(MyApplication.getContext(),
                coachMarkConfig, Collections.singletonList(R.array.coachmark_coupon_01)) == null) {
            return false;
        }

        Intent intent = new Intent(this, CouponCoachMarkActivity.class);
        startActivityForResult(intent, REQUEST_CODE_COACH_MARK);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the coach mark closes the coupon screen; any other result unlocks the loading
        // locked in onCreate.
        if (requestCode == REQUEST_CODE_COACH_MARK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            } else {
                setLoadingLock(false);
            }
        } else if (requestCode == REQUEST_RPOINT_SDK_BARCODE) {
            // Returning from the point-card screen clears the processing flag whatever the result.
            PointCardJob.setIsProcessingRPoint(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointCardStartEvent(PointCardStartEvent event) {
        // In restricted mode a card that is not logged in shows the restricted-mode dialog instead
        // of the card; other card types are ignored.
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
                PointCardJob.showRPointCard(this, REQUEST_RPOINT_SDK_BARCODE);
            }
        }
    }

    /**
     * Priority 290 orders this subscriber against others for the same event; higher priorities
     * receive it first.
     */
    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onPointCardShowDialogEvent(PointCardShowDialogEvent event) {
        if (event.getDialogId() == PointCardShowDialogEvent.DialogId.DisplayReset) {
            showPointCardDisplayResetting();
        }
    }

    @Override
    public void onShowRegisterDialog(PendingUseCoupon pendingCoupon) {
        // Kept until leaveMaintenance sends it to CouponManager or onSaveInstanceState stores it.
        pendingUseCoupon = pendingCoupon;
    }

    @Override
    public void updateCouponBadge(int couponRedeemedCount) {
        super.updateCouponBadge(couponRedeemedCount);

        currentCouponRedeemedCount = couponRedeemedCount;
        // A count below 2 hides the basket badge and 2 or more shows it, e.g. 1 hides it and 3
        // shows "3".
        if (couponRedeemedCount < 2) {
            startCouponBasketBadgeLeaveAnimation();
        } else {
            startCouponBasketBadgeEnterAnimation(couponRedeemedCount);
        }
    }

    private void startCouponBasketBadgeEnterAnimation(final int couponRedeemedCount) {
        // First case: basket not visible and no enter animation running, so slide the basket in,
        // then shrink and regrow the badge with the new count. Second case: basket visible with a
        // different count, so only the badge pulse runs. Otherwise nothing starts.
        if (newBasket.getVisibility() != View.VISIBLE && couponBasketBadgeAnimatorEnter == null) {
            removeCouponBasketBadgeLeaveAnimation();
            // INVISIBLE keeps the basket laid out, so waitForHeight can get a height while it
            // stays unseen until onStart.
            newBasket.setVisibility(View.INVISIBLE);
            // The slide distance is 1.15 times the basket height read when the chain is built,
            // e.g. 100 px gives 115 px, with an overshoot past it.
            couponBasketBadgeAnimatorEnter = ViewAnimator
                    .animate(newBasket)
                    .duration(500)
                    .repeatCount(0)
                    .waitForHeight()
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // Text size is 75% of the badge height in pixels, e.g. 40 px gives 30
                            // px text; scale is reset in case an earlier animation was cancelled
                            // mid-shrink.
                            couponBasketBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponBasketBadge.getHeight() * 0.75f);
                            couponBasketBadge.setScaleX(1.0f);
                            couponBasketBadge.setScaleY(1.0f);

                            newBasket.setTranslationY(0);
                            newBasket.setVisibility(View.VISIBLE);
                        }
                    })
                    .translationY(newBasket.getHeight() * 1.15f)
                    .interpolator(new OvershootInterpolator())
                    .thenAnimate(couponBasketBadgeContainer)
                    .duration(250)
                    .repeatCount(0)
                    .scale(0)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            if (couponBasketBadge != null) {
                                // The text changes while the container is scaled to 0, so the swap
                                // is not seen.
                                couponBasketBadge.setText(String.valueOf(currentCouponRedeemedCount));
                            }
                        }
                    })
                    .thenAnimate(couponBasketBadgeContainer)
                    .duration(250)
                    .repeatCount(0)
                    .scale(1)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            // Clearing at the end lets the next enter animation start.
                            couponBasketBadgeAnimatorEnter = null;
                        }
                    })
                    .start();
        } else if (newBasket.getVisibility() == View.VISIBLE && couponBasketBadgeAnimatorEnter == null && !couponBasketBadge.getText().equals(String.valueOf(currentCouponRedeemedCount))) {
            removeCouponBasketBadgeLeaveAnimation();
            couponBasketBadgeAnimatorEnter = ViewAnimator
                    .animate(couponBasketBadgeContainer)
                    .duration(250)
                    .repeatCount(0)
                    .waitForHeight()
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            couponBasketBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponBasketBadge.getHeight() * 0.75f);
                            couponBasketBadge.setScaleX(1.0f);
                            couponBasketBadge.setScaleY(1.0f);

                            // Puts the basket at the shown offset, where the first case leaves it.
                            newBasket.setTranslationY(newBasket.getHeight() * 1.15f);
                        }
                    })
                    .scale(0)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            if (couponBasketBadge != null) {
                                couponBasketBadge.setText(String.valueOf(currentCouponRedeemedCount));
                            }
                        }
                    })
                    .thenAnimate(couponBasketBadgeContainer)
                    .duration(250)
                    .repeatCount(0)
                    .scale(1)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            couponBasketBadgeAnimatorEnter = null;
                        }
                    })
                    .start();
        }
    }

    private void startCouponBasketBadgeLeaveAnimation() {
        // Runs only while the basket is visible and no leave animation is active: pulse the badge
        // to the current count, then slide the basket back to 0 and hide it. If the basket is
        // already INVISIBLE, only the text is updated.
        if (newBasket.getVisibility() == View.VISIBLE  && couponBasketBadgeAnimatorLeave == null) {
            removeCouponBasketBadgeEnterAnimation();
            couponBasketBadgeAnimatorLeave = ViewAnimator
                    .animate(couponBasketBadgeContainer)
                    .duration(250)
                    .repeatCount(0)
                    .waitForHeight()
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            couponBasketBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponBasketBadge.getHeight() * 0.75f);
                            couponBasketBadge.setScaleX(1.0f);
                            couponBasketBadge.setScaleY(1.0f);

                            newBasket.setTranslationY(newBasket.getHeight() * 1.15f);
                        }
                    })
                    .scale(0)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            if (couponBasketBadge != null) {
                                couponBasketBadge.setText(String.valueOf(currentCouponRedeemedCount));
                            }
                        }
                    })
                    .thenAnimate(couponBasketBadgeContainer)
                    .duration(250)
                    .repeatCount(0)
                    .scale(1)
                    .thenAnimate(newBasket)
                    .duration(500)
                    .repeatCount(0)
                    .waitForHeight()
                    .translationY(0)
                    .interpolator(new OvershootInterpolator())
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            if (newBasket != null) {
                                // Translation is reset to 0 so the next enter animation starts
                                // from the same place.
                                newBasket.setTranslationY(0);
                                newBasket.setVisibility(View.INVISIBLE);
                            }
                            couponBasketBadgeAnimatorLeave = null;
                        }
                    }).start();
        } else if (newBasket.getVisibility() == View.INVISIBLE && couponBasketBadgeAnimatorLeave == null) {
            if (couponBasketBadge != null) {
                couponBasketBadge.setText(String.valueOf(currentCouponRedeemedCount));
            }
        }
    }

    private void removeCouponBasketBadgeAnimation() {
        // Called from onPause; cancelling both leaves neither field set, so the next
        // updateCouponBadge can start fresh.
        removeCouponBasketBadgeEnterAnimation();
        removeCouponBasketBadgeLeaveAnimation();
    }

    private void removeCouponBasketBadgeEnterAnimation() {
        if (couponBasketBadgeAnimatorEnter != null) {
            couponBasketBadgeAnimatorEnter.cancel();
            // Nulling after cancel lets the start methods begin a new animation.
            couponBasketBadgeAnimatorEnter = null;
        }
    }

    private void removeCouponBasketBadgeLeaveAnimation() {
        if (couponBasketBadgeAnimatorLeave != null) {
            couponBasketBadgeAnimatorLeave.cancel();
            couponBasketBadgeAnimatorLeave = null;
        }
    }

    @Override
    public void showGcm(@NonNull Bundle extras) {
        // When coupon coach-mark shots are due, the notification extras go to
        // CouponCoachMarkActivity with a clickThroughUrl added, under the same request code as
        // showCoachMarkActivity; otherwise the base class handles them.
        List<CoachMark> coachMarkConfig = CoachMarkJob.getCoachMark();
        if (CoachMarkUtil.hasShots(MyApplication.getContext(),
                coachMarkConfig, Collections.singletonList(R.array.coachmark_coupon_01)) != null) {
            Intent intent = new Intent(this, CouponCoachMarkActivity.class);
            extras.putString("clickThroughUrl", "mcdonaldsjp://coupon-coachmark");
            intent.putExtras(extras);

            startActivityForResult(intent, REQUEST_CODE_COACH_MARK);
        } else {
            super.showGcm(extras);
        }
    }

    /**
     * Rewrites a notification bundle in place: the id under KEY_INTENT_COUPON_GCM_ID fills both id
     * extras and the tab is set to regular. Example: {couponId="42"} becomes {cat=regular,
     * i1="42", i2="42"}. Bundles without that key, and null, are returned unchanged.
     */
    public static Bundle newStartActivityBundle(Bundle couponIdBundle) {
        if (couponIdBundle != null && couponIdBundle.containsKey(KEY_INTENT_COUPON_GCM_ID)) {
            couponIdBundle.putString(KEY_INTENT_COUPON_CATEGORY, "regular");
            couponIdBundle.putString(KEY_INTENT_COUPON_MISERU_ID, couponIdBundle.getString(KEY_INTENT_COUPON_GCM_ID));
            couponIdBundle.putString(KEY_INTENT_COUPON_KAZASU_ID, couponIdBundle.getString(KEY_INTENT_COUPON_GCM_ID));
            couponIdBundle.remove(KEY_INTENT_COUPON_GCM_ID);
        }
        return couponIdBundle;
    }
}

/*
 * Shows the food menu as swipeable category tabs built from a MenuHeader. Each onResume shows
 * loading and calls MenuJob.syncMenu. The resulting MenuListEvent, delivered on the main thread,
 * builds a new MenuPagerAdapter and binds it to the pager and tab strip. The first load picks its
 * tab from the saved or launch bundle, or else by time of day; later loads keep the current tab.
 * Every selected tab is logged through sendEvent, which skips a category already logged since the
 * last resume, and the event subscription is paused in onCreate and onPause, resumed in onStart
 * and onResume, and released in onDestroy.
 */
package jp.co.ralnotra.android.view.menu;

import android.os.Bundle;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStrip;

import java.util.Calendar;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.Menu.MenuListEvent;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.view.HomeLayerActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends HomeLayerActivity {
    /**
     * Holds the saved state when the activity was recreated, otherwise the launch extras; it is
     * read only on the first MenuListEvent, to choose the starting tab.
     */
    Bundle bundle;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    MenuHeader menuHeader;
    MenuPagerAdapter adapter;
    /**
     * Category name of the last logged tab; while it is null the next sendEvent always logs, and
     * onResume resets it so returning to the screen logs again.
     */
    private String lastSendCategory = null;
    private Unbinder unbinder;

    /**
     * The stored value is a pager index, not a category id: onMenuListEvent passes it straight to
     * setCurrentItem.
     */
    public static Bundle newStartActivityBundle(final int initPage) {
        Bundle result = new Bundle();

        result.putInt(BundleKeys.initPage, initPage);

        return result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        unbinder = ButterKnife.bind(this);

        getNavigationView().setCheckedItem(R.id.nav_food);

        // The starting page is logged explicitly in onMenuListEvent; if setCurrentItem also fires
        // this callback for that page, the lastSendCategory check stops a second log.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {}

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

            @Override
            public void onPageSelected(final int position) {
                // ページ選択時イベント送信
                sendEvent(position);
            }
        });

        // Activityの生成に応じてEventの受信を受付
        MyApplication.getContext().pauseSubscriber(MenuListEvent.class.getName(), MenuListEvent.class);

        setTitle(getString(R.string.menu_title));

        disableToolbarElevation();

        // Saved state takes precedence, so after recreation the tab written in onSaveInstanceState
        // wins over the page passed at launch.
        bundle = savedInstanceState;
        if (null == bundle) {
            bundle = getIntent().getExtras();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu pMenu) {
        boolean result = super.onCreateOptionsMenu(pMenu);

        getMenuItemTray().setVisible(false);
        getMenuItemSearch().setVisible(false);
        getMenuItemFilter().setVisible(false);

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        bundle = null;
        if (menuHeader != null) {
            menuHeader.recycle();
            menuHeader = null;
        }

        adapter = null;
        // ButterKnife's unbind throws IllegalStateException when its bindings were already
        // cleared; swallowing it lets onDestroy go on to release the subscriber.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }

        // Activityの破棄に応じてEventの受信を破棄
        MyApplication.getContext().releaseSubscriber(MenuListEvent.class.getName());

        System.gc();
    }

    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onMenuListEvent(MenuListEvent event) {
        // Events arriving while another activity is on top are ignored, so this screen neither
        // rebuilds its pages nor logs while hidden.
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
            return;
        }

        if (event.getException() != null) {
            // exception
            showLoading(false);
        }

        // 受け取ったデータのセット
        menuHeader = event.getMenuHeader();

        int initPage = 0;

        // An existing adapter means this is a reload, for example after the sync started by a
        // later onResume, so the user stays on the current tab.
        if (adapter != null) {
            // 2度目以降
            initPage = pager.getCurrentItem();
        } else {
            if (bundle != null && bundle.containsKey(BundleKeys.initPage)) {
                initPage = bundle.getInt(BundleKeys.initPage, 0);
            } else {
                // 初回に時間帯によって初期ページ指定
                int initPageId = 0;

                // In the morning the tab whose category id is 70 is chosen, otherwise id 10; with
                // categories [10, 30, 70] that is index 2 in the morning and 0 at other times, and
                // with no match the index stays 0.
                if (HomeLayerTime.MORNING.contains(Calendar.getInstance())) {
                    initPageId = 70;
                } else {
                    initPageId = 10;
                }

                // どのカテゴリーIDが対応するのかをチェック
                if (menuHeader != null && menuHeader.realmGet$product_category_m() != null) {
                    int size = menuHeader.realmGet$product_category_m().size();

                    for (int num = 0; num < size; num++) {
                        ProductCategoryM category = menuHeader.realmGet$product_category_m().get(num);

                        if (category.realmGet$id().equals(initPageId)) {
                            initPage = num;
                            break;
                        }
                    }
                }
            }
        }

        // A fresh adapter is built for every event, replacing the previous one together with its
        // pages.
        adapter = new MenuPagerAdapter(getSupportFragmentManager(), menuHeader);

        pager.setAdapter(adapter);
        pager.setCurrentItem(initPage);
        // The starting tab is logged here because the page listener may not report a page set
        // programmatically.
        this.sendEvent(initPage);

        // The strip is attached after the new adapter is set, so it reads the current page titles.
        tabs.setViewPager(pager);

        if (event.getException() == null) {
            // 正常時
            showLoading(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        showLoading(null);

        // Activityの状態に応じてEventの受信を制御
        MyApplication.getContext().pauseSubscriber(MenuListEvent.class.getName(), MenuListEvent.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Activityの状態に応じてEventの受信を制御
        MyApplication.getContext().resumeSubscriber(MenuListEvent.class.getName());

        // The spinner stays up until onMenuListEvent hides it, on both the success and the error
        // path.
        showLoading(true);

        // ここでRealmを更新しにいく
        lastSendCategory = null;
        MenuJob.syncMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same key as the launch extras, so onCreate restores the current tab
        // when the activity is recreated.
        outState.putInt(BundleKeys.initPage, pager.getCurrentItem());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Activityの状態に応じてEventの受信を制御
        MyApplication.getContext().resumeSubscriber(MenuListEvent.class.getName());
    }

    public void sendEvent(final int position) {
        if (adapter == null) {
            return;
        }

        String categoryName = adapter.getPageCategory(position);

        if (lastSendCategory != null && lastSendCategory.equals(categoryName)) {
            // 連続で同じ画面
            return;
        }

        Bundle bundle;
        bundle = new Bundle();

        bundle.putString("Category", categoryName);
        ContentsManager.logEvent("Menu - Category viewed", bundle);

        // 画面識別のイベント送信
        String contentsId = String.format("menu - %s", categoryName);

        ContentsManager.logPageImpression(contentsId, null, null, null, null);

        // FIREBASE EVENT
        FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_menu_tab, categoryName);

        // 一度送ったら覚えておく
        lastSendCategory = categoryName;
    }

    @Override
    protected void sendEvent() {
        ContentsManager.logEvent("Menu - Menu screen loaded", null);
    }

    public class BundleKeys {
        public static final String initPage = "initPage";
    }

}

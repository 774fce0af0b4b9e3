/*
 * Shows one product menu item as detail tabs (detail, allergy, nutrition, domestic ingredients)
 * through MenuInfoPagerAdapter, loading the item via MenuJob.getMenu from the type and id in the
 * launch extras. Tab selections log Firebase events, but only when both the list category and the
 * position were passed in. Dialogs go through the platform's showDialog path, started by
 * ShowDialogEvent posts received on the main thread: onCreateDialog builds each dialog once, and
 * onPrepareDialog wires it on every show. The allergy dialog loads a web page, and a load failure
 * dismisses it and posts an error event whose dialog can post the allergy event again. The event
 * subscription is paused in onCreate and onPause, resumed in onStart and onResume, released in
 * onDestroy, and WebView timers follow onPause and onResume.
 */
package jp.co.ralnotra.android.view.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.astuetz.PagerSlidingTabStrip;

import java.util.Locale;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.Menu.ShowDialogEvent;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.ToolBarActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuInfoActivity extends ToolBarActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Loaded once in onCreate and recycled in onDestroy.
     */
    ProductMenu productMenu;
    MenuInfoPagerAdapter adapter;
    private Unbinder unbinder;

    String menuCategory;
    /**
     * Integer rather than int, so null marks that no position was passed; it is set together with
     * menuCategory or not at all.
     */
    Integer menuPosition;

    public static Bundle newStartActivityBundle(String menuCategory, int menuType, int menuId, int menuPosition) {
        Bundle result = new Bundle();

        result.putInt(BundleKeys.initMenuId, menuId);
        result.putInt(BundleKeys.initMenuType, menuType);
        result.putString(BundleKeys.initMenuCategory, menuCategory);
        result.putInt(BundleKeys.initMenuPosition, menuPosition);

        return result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_info);
        unbinder = ButterKnife.bind(this);

        // Activityの生成に応じてEventの受信を受付
        MyApplication.getContext().pauseSubscriber(ShowDialogEvent.class.getName(), ShowDialogEvent.class);

        // Intentから受け取ったデータを変換
        productMenu = MenuJob.getMenu(getIntent().getIntExtra(BundleKeys.initMenuType, -1), getIntent().getIntExtra(BundleKeys.initMenuId, -1));

        // このタイトルは動的
        setTitle(MenuJob.getMenuName(productMenu));

        Intent intent = getIntent();

        if (intent != null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                // Both keys are required: if only one is present, both fields stay null and every
                // analytics call in this class that depends on them is skipped.
                if (bundle.containsKey(BundleKeys.initMenuPosition) && bundle.containsKey(BundleKeys.initMenuCategory)) {
                    menuPosition = bundle.getInt(BundleKeys.initMenuPosition);
                    menuCategory = bundle.getString(BundleKeys.initMenuCategory);
                }
            }
        }

        disableToolbarElevation();
        setToolbarNavigationBack();

        adapter = new MenuInfoPagerAdapter(getSupportFragmentManager(), productMenu, false, false);

        pager.setAdapter(adapter);

        int initPage = 0;
        pager.setCurrentItem(initPage);

        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // 位置とカテゴリーが揃っていない場合は送信しない
                if (menuPosition == null || menuCategory == null) {
                    return;
                }

                // タブ選択のイベント送信
                MenuInfoPagerAdapter.PageType pageType = adapter.getPageType(position);

                // Page types without a case here log nothing.
                switch (pageType) {
                    case MenuDetail:
                        // 詳細
                        new FirebaseEvent("viewed_detail", menuCategory, productMenu, menuPosition).logEvent();
                        break;
                    case MenuAboutAllergy:
                        // アレルギー対応情報
                        new FirebaseEvent("viewed_allergen", menuCategory, productMenu, menuPosition).logEvent();
                        break;
                    case MenuAboutNutrition:
                        // 栄養成分
                        new FirebaseEvent("viewed_nutrition", menuCategory, productMenu, menuPosition).logEvent();
                        break;
                    case MenuAboutCountryMaterial:
                        // 国産原材料情報
                        new FirebaseEvent("viewed_country", menuCategory, productMenu, menuPosition).logEvent();
                        break;
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(final int state) {}
        };

        // 初回のイベント送信の為に最初に手動実行
        listener.onPageSelected(pager.getCurrentItem());

        pager.addOnPageChangeListener(listener);

        tabs.setViewPager(pager);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        if (id == 32770) {
            // 栄養成分
            return new MaterialDialog.Builder(contextThemeWrapper).customView(R.layout.dialog_menu_nutrition, false).cancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialogInterface) {

                }
            }).build();
        } else if (id == 32769) {
            // アレルギー対応情報
            final MaterialDialog dialog = new MaterialDialog.Builder(contextThemeWrapper).customView(R.layout.dialog_menu_allergy, false).cancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(final DialogInterface dialogInterface) {

                }
            }).build();

            DisplayMetrics metrics = getResources().getDisplayMetrics();

            // 84% of the screen in each direction, truncated by the cast: a 1080x1920 display
            // gives 907x1612.
            int width = (int) (metrics.widthPixels * 0.84);
            int height = (int) (metrics.heightPixels * 0.84);

            Window window = dialog.getWindow();

            // A transparent window background leaves only the sized custom content visible.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            ViewGroup rootView = (ViewGroup) dialog.getWindow().getDecorView();
            View inner = rootView.getChildAt(0);
            // The cast relies on the decor view's first child using FrameLayout.LayoutParams.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inner.getLayoutParams();

            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.CENTER;

            inner.setLayoutParams(layoutParams);

            View mdRootView = inner.findViewById(R.id.md_root);

            if (mdRootView != null) {
                mdRootView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }

            // コンテナのサイズを指定
            View container = dialog.findViewById(R.id.container);
            // The content container gets the same 84% size, with no margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

            params.setMargins(0, 0, 0, 0);

            container.setLayoutParams(params);

            WebView webView = (WebView) dialog.findViewById(R.id.webview);
            WebSettings settings = webView.getSettings();

            settings.setJavaScriptEnabled(true); // JavaScript設定をオンにします。
            settings.setDomStorageEnabled(true); // DOM storage API の設定をオンにします。
            settings.setSupportZoom(false);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // The smallest initial scale, together with wide viewport and overview mode, lets the
            // page zoom out to fit the view width.
            webView.setInitialScale(1);

            // Before API 24 only the older callback is called, and only for main-page errors; the
            // request-based callback also reports images, frames and other resources, so it reacts
            // only to main-frame errors.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // The broken dialog is closed before the error event is posted, so the
                        // error dialog does not open on top of it.
                        dialog.dismiss();

                        ShowDialogEvent event = new ShowDialogEvent();

                        event.setDialogId(ShowDialogEvent.DialogId.AllergyReceivedError);
                        EventBus.getDefault().post(event);
                    }
                });
            } else {
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        if (request.isForMainFrame()) {
                            dialog.dismiss();
                            ShowDialogEvent event = new ShowDialogEvent();
                            event.setDialogId(ShowDialogEvent.DialogId.AllergyReceivedError);
                            EventBus.getDefault().post(event);
                        } else {
                            super.onReceivedError(view, request, error);
                        }
                    }
                });
            }

            // Clears the cache, disk files included, before onPrepareDialog loads the URL, so the
            // page is fetched again rather than served from an earlier load.
            webView.clearCache(true); // キャッシュを破棄

            return dialog;
        } else if (id == 32771) {
            // Internet未接続時のView

            final String retryString = getResources().getString(R.string.dialog_iw_button_retry);
            final String closeString = getResources().getString(R.string.common_ok);

            final MaterialDialog dialog = new MaterialDialog.Builder(contextThemeWrapper).title(getResources().getString(R.string.dialog_iw_empty)).content(
                    getResources().getString(R.string.dialog_iw_failure_connection)).positiveText(retryString).negativeText(closeString).canceledOnTouchOutside(false).build();


            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    ShowDialogEvent event = new ShowDialogEvent();

                    event.setDialogId(ShowDialogEvent.DialogId.Allergy);
                    EventBus.getDefault().post(event);
                }
            }));

            dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }));

            return dialog;
        }

        // Ids other than the three handled here fall through to the base class.
        return super.onCreateDialog(id, args);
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

        if (productMenu != null) {
            productMenu.recycle();
            productMenu = null;
        }

        adapter = null;
        // ButterKnife's unbind throws IllegalStateException when its bindings were already
        // cleared; swallowing it lets onDestroy still release the subscriber.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }

        // Activityの破棄に応じてEventの受信を破棄
        MyApplication.getContext().releaseSubscriber(ShowDialogEvent.class.getName());

        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Activityの状態に応じてEventの受信を制御
        MyApplication.getContext().pauseSubscriber(ShowDialogEvent.class.getName(), ShowDialogEvent.class);

        try {
            // pauseTimers acts on every WebView in the process, so a throwaway instance is enough;
            // any Throwable is logged so a WebView failure cannot break onPause.
            WebView webView = new WebView(this);

            webView.pauseTimers();
        } catch (Throwable e) {
            Logger.error("~!MCD(PointCard)", "WebView.pauseTimers()", e);
        }
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        if (id == 32770 || id == 32769) {
            // 栄養成分とアレルギー対応情報に対応
            if (dialog instanceof MaterialDialog) {
                final MaterialDialog materialDialog = (MaterialDialog) dialog;
                View customView = materialDialog.getCustomView();

                if (customView != null) {
                    // Both custom layouts are expected to contain an ImageView with id close.
                    ImageView closeButton = (ImageView) customView.findViewById(R.id.close);

                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dismissDialog keeps the dialog cached for reuse by the next
                            // showDialog, unlike removeDialog, which would force onCreateDialog to
                            // run again.
                            dismissDialog(id);
                        }
                    });

                    McdClickGuard.guard(closeButton);

                    if (id == 32769) {
                        WebView mActivitiesWebView = customView.findViewById(R.id.webview);
                        mActivitiesWebView.loadUrl(getResources().getString(R.string.manu_allergy_url));
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Activityの状態に応じてEventの受信を制御
        MyApplication.getContext().resumeSubscriber(ShowDialogEvent.class.getName());

        // ここでRealmを更新しにいく
        MenuJob.syncMenu();

        try {
            // Counterpart of onPause: resumeTimers also acts process-wide, and any failure is
            // logged rather than thrown.
            WebView webView = new WebView(this);

            webView.resumeTimers();
        } catch (Throwable e) {
            Logger.error("~!MCD(PointCard)", "WebView.resumeTimers()", e);
        }
    }

    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onShowDialogEvent(ShowDialogEvent event) {
        // Only the topmost activity reacts, so a dialog request cannot open over a hidden screen.
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
            return;
        }

        // The event's bundle reaches onCreateDialog as args the first time an id is shown; cached
        // dialogs do not see later bundles.
        showDialog(event.getDialogId(), event.getBundle());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Activityの状態に応じてEventの受信を制御
        MyApplication.getContext().resumeSubscriber(ShowDialogEvent.class.getName());
    }

    @Override
    protected void sendEvent() {
        // Base logging always runs; the Firebase screen name follows only when category and
        // position were both passed, for example category "Drinks" and menu name "Cola" give
        // "Drinks_Cola".
        super.sendEvent();

        if (menuPosition == null || menuCategory == null) {
            return;
        }

        // FIREBASE EVENT
        FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_menu_detail,
                String.format(Locale.ENGLISH, "%1$s_%2$s", menuCategory, MenuJob.getMenuName(productMenu)));
    }

    /**
     * Extras keys for newStartActivityBundle; onCreate reads type and id unconditionally, and
     * category and position only when both are present.
     */
    public class BundleKeys {
        public static final String initMenuId = "initMenuId";
        public static final String initMenuType = "initMenuType";
        public static final String initMenuCategory = "initMenuCategory";
        public static final String initMenuPosition = "initMenuPosition";
    }

    public class DialogBundleKeys {
        public static final String loadingContent = "loadingContent";
    }
}

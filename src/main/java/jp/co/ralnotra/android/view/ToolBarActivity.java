/*
 * Abstract base activity that places each subclass layout inside a shared base layout with a
 * toolbar, navigation drawer, search view and loading overlay, and drives the drawer menu from the
 * user's login state. setContentView(int) builds that layout, binds the views and wires the
 * toolbar and drawer toggle, so subclasses must call it in onCreate before any bound view or the
 * toggle is used. Drawer groups and badges are refreshed in onResume and again when
 * SettingUpdateEvent or NotificationUpdateEvent arrives. Logout runs as a chain of AuthEvents on
 * EventBus: goLogout shows a confirmation, doLogout first posts doDeleteCoupon, and a callback
 * step then calls AuthJob.doLogout, whose onSuccess or onFailure resets the UI. The AuthJob
 * subscriber is paused in onCreate and onPause, resumed in onStart and onResume, and released in
 * onDestroy.
 */
package jp.co.ralnotra.android.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.braviria.sdk.debug.DiagnosticsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.lang.reflect.Field;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.event.setting.NotificationUpdateEvent;
import jp.co.ralnotra.android.event.setting.SettingUpdateEvent;
import jp.co.ralnotra.android.job.AuthJob;
import jp.co.ralnotra.android.job.CouponJob;
import jp.co.ralnotra.android.job.SettingJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.Notification;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.util.ChangeLanguage;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.TakeoverDatabase.TakeoverDatabaseUtil;
import jp.co.ralnotra.android.view.common.AnimatingRelativeLayout;
import jp.co.ralnotra.android.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is abstract and is not meant to be started itself, so lint's manifest-registration
 * check is suppressed.
 */
@SuppressLint("Registered")
public abstract class ToolBarActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "ToolBarActivity";

    /**
     * Created in initToolBarAndDrawer and null until then; onConfigurationChanged, onPostCreate
     * and onOptionsItemSelected dereference it, which is why setContentView(int) must run during
     * onCreate.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;

    /**
     * Bound by ButterKnife in setContentView; that method also has a local variable of the same
     * name, and it shadows this field.
     */
    @BindView(R.id.base_container)
    ViewGroup baseContainer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.loading_container)
    AnimatingRelativeLayout loadingContainer;

    /**
     * The four menu item fields stay null until onCreateOptionsMenu runs, so their getters and
     * updateCouponBadge can only be used after the options menu has been created.
     */
    private MenuItem menuItemFilter;
    private MenuItem menuItemSearch;
    private MenuItem menuItemTray;
    private MenuItem menuItemVoice;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set in setContentView and released in onDestroy; a null value means setContentView never
     * ran.
     */
    private Unbinder unbinder;

    /**
     * Looked up by hand in initToolBarAndDrawer rather than bound, because it lives in the
     * navigation header view and not in the activity layout.
     */
    TextView userName;

    /**
     * Shows the nickname, or a placeholder string when the config or nickname is null or empty.
     * The switch then sets the group visibility for the login type. For SkipUser, the auth,
     * regular and settings groups are shown and the account and logout groups are hidden. A login
     * type that is not one of the three cases leaves the groups as they were, since there is no
     * default branch.
     */
    private void setupMenu(JapanUserModel userConfig){

        if (userConfig != null && userConfig.getNickName() != null && !userConfig.getNickName().isEmpty()) {
            userName.setText(userConfig.getNickName());
        } else {
            userName.setText(R.string.setting_register_nackname);
        }

        switch(ContentsManager.Preference.getLoginType(userConfig)){
            case NotRegistered:
                navigationView.getMenu().setGroupVisible(R.id.group_account,    false);
                navigationView.getMenu().setGroupVisible(R.id.group_auth,       false);
                navigationView.getMenu().setGroupVisible(R.id.group_regular,    false);
                navigationView.getMenu().setGroupVisible(R.id.group_settings,   false);
                navigationView.getMenu().setGroupVisible(R.id.group_logout,     false);
                break;
            case SkipUser:
                navigationView.getMenu().setGroupVisible(R.id.group_account,    false);
                navigationView.getMenu().setGroupVisible(R.id.group_auth,       true);
                navigationView.getMenu().setGroupVisible(R.id.group_regular,    true);
                navigationView.getMenu().setGroupVisible(R.id.group_settings,   true);
                navigationView.getMenu().setGroupVisible(R.id.group_logout,     false);
                break;
            case LoggedIn:
                navigationView.getMenu().setGroupVisible(R.id.group_account,    true);
                navigationView.getMenu().setGroupVisible(R.id.group_auth,       false);
                navigationView.getMenu().setGroupVisible(R.id.group_regular,    true);
                navigationView.getMenu().setGroupVisible(R.id.group_settings,   true);
                navigationView.getMenu().setGroupVisible(R.id.group_logout,     true);
                break;
        }

        // Runs after the switch, so the debug group is hidden for every login type, including
        // unhandled ones.
        navigationView.getMenu().setGroupVisible(R.id.group_debug , false);

    }

    /**
     * Applies the stored config at once, then starts the notification and local-config jobs under
     * this class's tag. The drawer is updated again when the matching events reach the subscribers
     * below.
     */
    private void setupMenu() {
        setupMenu(ContentsManager.Preference.getUserConfig());
        SettingJob.getNotification(TAG);
        SettingJob.getLocalUserConfig(TAG);
    }

    /**
     * Reads the Toolbar's private navigation button through reflection so it can be guarded. It
     * logs the error and returns null if the field is missing or cannot be read, and that null
     * result is passed straight on to McdClickGuard.guard.
     */
    @Nullable
    public static ImageButton getNavButtonView(Toolbar toolbar) {
        try {
            // The field name must match the androidx Toolbar internals; if it differs,
            // NoSuchFieldException is thrown and the method returns null.
            Field f = Toolbar.class.getDeclaredField("mNavButtonView");
            f.setAccessible(true);
            return (ImageButton) f.get(toolbar);
        } catch (NoSuchFieldException e) {
            Logger.error(TAG, "", e);
        } catch (IllegalAccessException e) {
            Logger.error(TAG, "", e);
        }
        return null;
    }

    private void initToolBarAndDrawer() {

        // Must come before the getSupportActionBar calls below, which return the action bar set
        // here.
        setSupportActionBar(toolbar);

        // Passing the toolbar lets the toggle own the navigation icon, so tapping it opens or
        // closes the drawer.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);

        // Lets the toggle follow the drawer's slide events and animate the indicator to match.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        navigationView.setNavigationItemSelectedListener(this);

        // Assumes the navigation view has at least one header, with index 0 holding the user_name
        // view.
        userName = navigationView.getHeaderView(0).findViewById(R.id.user_name);

        McdClickGuard.guard(getNavButtonView(toolbar));
    }

    /**
     * A null or empty list hides all four badges. Otherwise only the items named in the list are
     * updated, and the others keep their previous state. For example, a list holding just COUPON
     * with isShow true makes the coupon badge visible and leaves home, food and store untouched.
     */
    private void setupMenuNotification(NotificationUpdateEvent event) {
        List<Notification> notificationList = event.getNotificationList();
        if(notificationList == null || notificationList.isEmpty()){
            navigationView.getMenu().findItem(R.id.nav_home).getActionView().findViewById(R.id.drawer_notification_icon).setVisibility(View.GONE);
            navigationView.getMenu().findItem(R.id.nav_coupon).getActionView().findViewById(R.id.drawer_notification_icon).setVisibility(View.GONE);
            navigationView.getMenu().findItem(R.id.nav_food).getActionView().findViewById(R.id.drawer_notification_icon).setVisibility(View.GONE);
            navigationView.getMenu().findItem(R.id.nav_store).getActionView().findViewById(R.id.drawer_notification_icon).setVisibility(View.GONE);
        }else{
            for (Notification notification : notificationList){
                // The 0 value is never used, because every id that does not match takes the
                // continue branch before findItem is called.
                int id = 0;
                if(notification.getId() == Notification.NotificationId.HOME){
                    id = R.id.nav_home;
                }else if(notification.getId() == Notification.NotificationId.COUPON){
                    id  = R.id.nav_coupon;
                }else if(notification.getId() == Notification.NotificationId.MENU){
                    id  = R.id.nav_food;
                }else if(notification.getId() == Notification.NotificationId.STORE){
                    id  = R.id.nav_store;
                }else{
                    continue;
                }

                if(notification.isShow()){
                    navigationView.getMenu().findItem(id).getActionView().findViewById(R.id.drawer_notification_icon).setVisibility(View.VISIBLE);
                } else {
                    navigationView.getMenu().findItem(id).getActionView().findViewById(R.id.drawer_notification_icon).setVisibility(View.GONE);
                }
            }
        }
    }

    public void disableToolbarElevation() {
        toolbar.setElevation(0);
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return actionBarDrawerToggle;
    }

    public AnimatingRelativeLayout getLoadingContainer() {
        return loadingContainer;
    }

    public MenuItem getMenuItemFilter() {
        return menuItemFilter;
    }

    public MenuItem getMenuItemSearch() {
        return menuItemSearch;
    }

    public MenuItem getMenuItemTray() {
        return menuItemTray;
    }

    public MenuItem getMenuItemVoice() {
        return menuItemVoice;
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    @MenuRes
    protected int getOptionsMenuId() {
        return R.menu.activity_menu_toolbar;
    }

    public MaterialSearchView getSearchView() {
        return searchView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public boolean isShownLoading() {
        return getLoadingContainer().isShownLoading();
    }

    /**
     * Hook for subclasses: returning true makes the doLogout steps show and hide the loading
     * overlay around AuthJob.doLogout.
     */
    protected boolean isWait4DoLogout() {
        return false;
    }

    /**
     * Priority 200 delivers AuthEvents here before lower-priority subscribers on the main thread.
     * Events are handled only while this activity is the top activity, so background instances in
     * the stack ignore them.
     */
    @Subscribe(priority = 200, threadMode = ThreadMode.MAIN)
    public void onAuthEvent(AuthEvent event) {
        if (DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
            // Registers this activity with EventBus if it is not registered; a registration
            // failure is logged and handling goes on.
            if (!EventBus.getDefault().isRegistered(this)) {
                try {
                    EventBus.getDefault().register(this);
                } catch (EventBusException e) {
                    Logger.error(getClass().getSimpleName(), "EventBus.getDefault().register", e);
                }
            }
            switch (event.getEventId()) {
                case doDeleteCoupon:
                    switch (event.getEventType()) {
                        case none:
                            AuthJob.doDeleteCoupon(event);
                            break;
                        case callback:
                            // NOP
                            break;
                        case onSuccess:
                            // NOP
                            break;
                        case onFailure:
                            // Turns the failure into a callback on the caller's id, with the same
                            // bundle. When the caller is doLogout, this becomes a doLogout
                            // callback, which calls AuthJob.doLogout, so logout goes ahead even
                            // when coupon deletion fails.
                            EventBus.getDefault().post(new AuthEvent(event.getCallerEventId(), event.getCallerEventId(), AuthEvent.EventType.callback, event.getBundle(), null));
                            break;
                    }
                    break;
                case doLogout:
                    switch (event.getEventType()) {
                        case none:
                            // Marks the account as busy; both the onSuccess and onFailure branches
                            // of doLogout clear this flag.
                            MyApplication.getContext().setAccountProcessing(true);
                            // Coupon deletion runs first. This event's id, doLogout, is passed as
                            // the caller id so the chain can come back to the doLogout handling.
                            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doDeleteCoupon, event.getEventId(), AuthEvent.EventType.none, LoginActivity.newStartActivityBundle(AuthEvent.EventId.doDeleteCoupon), null));
                            break;
                        case callback:
                            if (isWait4DoLogout()) {
                                showLoading(Boolean.TRUE);
                            }
                            AuthJob.doLogout(event);
                            break;
                        case onSuccess:
                            if (isWait4DoLogout()) {
                                showLoading(Boolean.FALSE);
                            }
                            // Order on success: hide the overlay, run the subclass hook, request
                            // coupons again, rebuild the drawer for the new login state, then
                            // clear the busy flag.
                            onSuccess4DoLogout();
                            CouponJob.getCoupon(null);
                            setupMenu();
                            MyApplication.getContext().setAccountProcessing(false);
                            break;
                        case onFailure:
                            if (isWait4DoLogout()) {
                                showLoading(Boolean.FALSE);
                            }
                            // The drawer is rebuilt even on failure, so it matches whatever login
                            // state is stored now.
                            setupMenu();
                            // A restricted-mode failure gets its own dialog instead of the generic
                            // logout-error dialog.
                            if (event.isRestrictedMode()) {
                                showRestrictedModeDialog();
                            } else {
                                final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
                                builder.title(getString(R.string.setting_logout_error_dialog_title));
                                builder.content(getString(R.string.setting_logout_error_dialog_body));
                                builder.positiveText(getString(R.string.setting_dialog_ok_button));
                                // The positive button gets its own listener that only dismisses
                                // the dialog.
                                final MaterialDialog dialog = builder.show();
                                View view = dialog.getActionButton(DialogAction.POSITIVE);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                McdClickGuard.guard(view);
                            }

                            MyApplication.getContext().setAccountProcessing(false);
                            break;
                    }
                    break;
                case goLogout:
                    switch (event.getEventType()) {
                        case none:
                            // Asks for confirmation. OK posts goLogout onSuccess, which the branch
                            // below turns into doLogout none; Cancel only closes the dialog.
                            final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
                            builder.content(getString(R.string.dialog_logout_job_go_logout_body));
                            builder.positiveText(R.string.dialog_logout_job_go_logout_ok_button);
                            builder.negativeText(R.string.dialog_logout_job_go_logout_cancel_button);
                            final MaterialDialog dialog = builder.show();
                            View view = dialog.getActionButton(DialogAction.POSITIVE);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // This constructor has no caller id, unlike the callback
                                    // events posted elsewhere in the chain.
                                    EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goLogout, AuthEvent.EventType.onSuccess, LoginActivity.newStartActivityBundle(AuthEvent.EventId.goLogout), null));
                                }
                            });
                            McdClickGuard.guard(view);

                            view = dialog.getActionButton(DialogAction.NEGATIVE);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // [Cancel]ボタンを押したなら、何もしないでダイアログを閉じましょう
                                }
                            });

                            McdClickGuard.guard(view);
                            break;
                        case onSuccess:
                            // [OK]ボタンを押したので、doLogoutを呼び出します
                            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.doLogout, AuthEvent.EventType.none, LoginActivity.newStartActivityBundle(AuthEvent.EventId.doLogout), null));
                            break;
                        case onFailure:
                            // NOP
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Back first closes an open drawer and only falls through to the normal back handling when the
     * drawer is already closed.
     */
    public void onBackPressedSupport() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update itself for the new configuration.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pauses the AuthJob subscriber for AuthEvent until onStart resumes it; onPause pauses it
        // again and onDestroy releases it.
        MyApplication.getContext().pauseSubscriber(AuthJob.class.getName(), AuthEvent.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Subclasses can change the menu through getOptionsMenuId, but the inflated menu must
        // contain all four action items, because each findItem result and its action view are used
        // without a null check.
        getMenuInflater().inflate(getOptionsMenuId(), menu);
        menuItemTray = menu.findItem(R.id.menu_action_tray);
        // Actions use custom action views, so clicks arrive here rather than through
        // onOptionsItemSelected; both paths call the same overridable hooks.
        menuItemTray.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyTrayClick();
            }
        });
        // Returning false leaves the long click unconsumed.
        menuItemTray.getActionView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        McdClickGuard.guard(menuItemTray.getActionView());
        menuItemSearch = menu.findItem(R.id.menu_action_search);
        menuItemSearch.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick();
            }
        });
        menuItemSearch.getActionView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        McdClickGuard.guard(menuItemSearch.getActionView());
        menuItemFilter = menu.findItem(R.id.menu_action_filter);
        menuItemFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterClick();
            }
        });
        menuItemFilter.getActionView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        McdClickGuard.guard(menuItemFilter.getActionView());
        menuItemVoice = menu.findItem(R.id.menu_action_voice);
        menuItemVoice.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        menuItemVoice.getActionView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        McdClickGuard.guard(menuItemVoice.getActionView());
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Null when setContentView never ran. ButterKnife throws IllegalStateException when
            // bindings were already cleared, and that exception is ignored here.
            if (unbinder != null) {
                unbinder.unbind();
            }
        }catch(IllegalStateException e){

        }
        MyApplication.getContext().releaseSubscriber(AuthJob.class.getName());
    }

    /**
     * Empty hook for subclasses; it is called from the filter action view and from
     * onOptionsItemSelected.
     */
    public void onFilterClick() {
    }

    /**
     * Empty hook for subclasses; it is called from the tray action view and from
     * onOptionsItemSelected.
     */
    public void onMyTrayClick() {
    }

    /**
     * Routes drawer items. The login, register and account-edit items open LoginActivity with a
     * bundle naming the AuthEvent id to run. Logout posts goLogout none, which opens the
     * confirmation dialog in onAuthEvent. Items with no match only close the drawer.
     */
    public boolean onNavigationItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        Intent intent;
        if (itemId == R.id.nav_debug_vmob) {
            intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, DiagnosticsActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.nav_debug_login || itemId == R.id.nav_relogin) {
            intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, LoginActivity.class);
            intent.putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goReLoginMail));
            startActivity(intent);
        } else if (itemId == R.id.nav_register) {
            intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, LoginActivity.class);
            intent.putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goRegisterMail));
            startActivity(intent);
        } else if (itemId == R.id.nav_debug_update_database) {
            Logger.debug("Toolbar", "dummeyDataRedeem");
            TakeoverDatabaseUtil.dummeyDataRedeem();
        } else if (itemId == R.id.nav_debug_change_language) {
            ChangeLanguage.setLanguage(MyApplication.getContext());
        } else if (itemId == R.id.nav_member_edit) {
            intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, LoginActivity.class);
            intent.putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goAccountEdit));
            startActivity(intent);
        } else if (itemId == R.id.nav_logout) {
            EventBus.getDefault().post(new AuthEvent(AuthEvent.EventId.goLogout, AuthEvent.EventType.none, LoginActivity.newStartActivityBundle(AuthEvent.EventId.goLogout), null));
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning false means NavigationView does not mark the tapped item as selected.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationUpdateEvent(NotificationUpdateEvent event) {
        setupMenuNotification(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's own actions are checked first. The toggle then handles the home and drawer
        // button, and anything left goes to the superclass.
        if (item.getItemId() == R.id.menu_action_tray) {
            onMyTrayClick();
            return true;
        } else if (item.getItemId() == R.id.menu_action_search) {
            onSearchClick();
            return true;
        } else if (item.getItemId() == R.id.menu_action_filter) {
            onFilterClick();
            return true;
        } else if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getContext().pauseSubscriber(AuthJob.class.getName(), AuthEvent.class);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the drawer on every resume, so login changes made in other activities show up
        // on return.
        setupMenu();
        MyApplication.getContext().resumeSubscriber(AuthJob.class.getName());
    }

    /**
     * Empty hook for subclasses; it is called from the search action view and from
     * onOptionsItemSelected.
     */
    public void onSearchClick() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingUpdateEvent(SettingUpdateEvent event) {
        // Uses the config carried by the event instead of reading the stored preference again.
        setupMenu(event.getUserConfig());
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getContext().resumeSubscriber(AuthJob.class.getName());
    }

    /**
     * Empty hook that runs after a successful logout and before the drawer is rebuilt.
     */
    protected void onSuccess4DoLogout() {}

    /**
     * Wraps the subclass layout in activity_base. The content is inflated against base_container
     * without attaching, so that container's layout params apply, and then it is added.
     * super.setContentView must run before ButterKnife.bind, which looks up views in the
     * activity's hierarchy, and bind must run before initToolBarAndDrawer, which uses the bound
     * fields.
     */
    public void setContentView(@LayoutRes int layoutResID) {

        // Inflated with a null root because it becomes the whole content view passed to
        // super.setContentView below.
        ViewGroup baseLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base, null);
        ViewGroup baseContainer = baseLayout.findViewById(R.id.base_container);

        View contentView = getLayoutInflater().inflate(layoutResID, baseContainer, false);
        baseContainer.addView(contentView);

        super.setContentView(baseLayout);

        unbinder = ButterKnife.bind(this);
        initToolBarAndDrawer();
    }

    public void setLoadingLock(boolean lock) {
        getLoadingContainer().setLock(lock);
    }

    /**
     * Turns the drawer indicator into a back arrow that finishes the activity and locks the drawer
     * closed so it cannot be swiped open. Because the toggle is used, it must be called after
     * setContentView. The navigation button is guarded again because the icon and listener were
     * replaced.
     */
    public void setToolbarNavigationBack() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setNavigationIcon(R.drawable.ic_app_bar_back_selector);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        McdClickGuard.guard(getNavButtonView(toolbar));
    }

    /**
     * Same as setToolbarNavigationBack except for the close icon; it also finishes the activity
     * and locks the drawer.
     */
    public void setToolbarNavigationClose() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setNavigationIcon(R.drawable.ic_app_bar_close_selector);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        McdClickGuard.guard(getNavButtonView(toolbar));
    }

    /**
     * Null is treated like false, so only Boolean.TRUE shows the overlay.
     */
    public void showLoading(Boolean showLoading) {
        if (showLoading != null && showLoading.booleanValue()) {
            getLoadingContainer().show();
        } else {
            getLoadingContainer().hide();
        }
    }

    /**
     * Marks the tray image as selected for any positive count; for example, 3 selects it and 0 or
     * a negative count clears it. onCreateOptionsMenu must have run, or menuItemTray is still
     * null.
     */
    public void updateCouponBadge(int couponCount) {
        ((ImageView) menuItemTray.getActionView().findViewById(R.id.coupon_basket_selector_image)).setSelected(couponCount > 0);
    }
}

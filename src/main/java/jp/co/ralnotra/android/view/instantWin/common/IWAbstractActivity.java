/*
 * Base activity for screens that stack fragments under a toolbar, with a loading overlay and event
 * subscriptions managed through the application object. onCreate sets the subclass layout, records
 * the event types, binds views and then pauses those subscriptions. onStart and onResume resume
 * them, onPause pauses them again, and onDestroy releases them. The isJobRunning flag links back
 * navigation and the overlay: while it is set, back presses do nothing and the overlay stays
 * visible.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.event.RestrictedModeEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.BaseActivity;
import jp.co.ralnotra.android.view.ToolBarActivity;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IWAbstractActivity extends ToolBarActivity implements WrapperDialogFragment.OnCreateDialogListener {

    /**
     * Bound by ButterKnife in onCreate. The layout from getContentId must contain this view,
     * because onCreate attaches a click listener to it right after binding.
     */
    @BindView(R.id.bm_loading_container)
    protected View loadingContainer;

    @BindView(R.id.check_in_loading)
    protected ImageView loading;

    /**
     * The event types added by initSubscribers. The same list drives pause, resume and release, so
     * each type's name reaches the application in all three calls.
     */
    private final List<Class<? extends BaseEvent>> subscribers = new ArrayList<>();

    private Unbinder unbinder;

    /**
     * Set only through setIsJobRunning. It blocks doBackPressed and forces the loading overlay to
     * stay on.
     */
    private boolean isJobRunning = false;

    /**
     * The layout must include bm_loading_container and check_in_loading, or binding in onCreate
     * fails.
     */
    @LayoutRes
    protected abstract int getContentId();

    /**
     * Prepended to every event name passed to logEvent.
     */
    protected abstract String getLogEventPrefix ();

    public void doBackPressed(boolean animate) {

        if (isJobRunning) {
            //jobが実行中の場合はなにもしない
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // With two or more back stack entries, back pops one entry and reinitialises the job. With
        // one or none, the activity finishes. For example, a count of 2 pops to 1, and the next
        // back press closes the screen.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
            InitJob.init(false);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {

        // Unregisters only if registered, and swallows EventBusException, so finish always reaches
        // super.finish().
        if (EventBus.getDefault().isRegistered(this)) {
            try {

                EventBus.getDefault().unregister(this);
            } catch (EventBusException exception) {
            }
        }

        super.finish();
    }

    public boolean getIsJobRunning() {
        return isJobRunning;
    }

    /**
     * イベントに対するサブスクライバーの作成を行う。
     *
     * @return List
     */
    protected List<Class<? extends BaseEvent>> initSubscribers() {

        // Appends to the shared list on each call. Subclasses can override, call super and add
        // their own event types.
        subscribers.add(RestrictedModeEvent.class);

        return subscribers;
    }

    public void logEvent(String eventName, Bundle bundle) {

        Logger.error("~!MCD(CPN_COMMON)", "logEvent: " + getLogEventPrefix() + eventName);
        // The prefixed name is both logged and sent. A prefix "iw_" with the name "open" becomes
        // "iw_open".
        ContentsManager.logEvent(getLogEventPrefix() + eventName, bundle);
    }

    @Override
    public void onBackPressedSupport() {
        // Routes system back through doBackPressed, so the running-job guard applies there too.
        doBackPressed(false);
    }

    protected void onBackStackChanged() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Uses the same threshold as doBackPressed: a back arrow when a pop is possible, and a
        // close icon when back will finish.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            getToolbar().setNavigationIcon(R.drawable.ic_app_bar_back_selector);
        } else {
            getToolbar().setNavigationIcon(R.drawable.ic_app_bar_close_selector);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, or the bound fields cannot be
        // found.
        setContentView(getContentId());

        // Subscribe
        this.initSubscribers();

        // Binding view
        unbinder = ButterKnife.bind(this);

        // Unregister all subscribers first, stop receiving any event notification.
        this.pauseSubscriber();

        // Set up toolbar
        getToolbar().setLogo(R.drawable.ic_mcdonalds_logo);
        disableToolbarElevation();
        setToolbarNavigationClose();
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar navigation goes through the same back handling as the hardware button.
                onBackPressed();
            }
        });
        getToolbar().setSubtitleTextAppearance(this, R.style.SubTitleTextStyle);

        // Fragment back stack listener
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered recursively, so the toolbar icon is refreshed whenever any fragment
            // resumes, including nested ones.
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                onBackStackChanged();
            }
        }, true);

        //ローディング中のモーダレスエリアがタッチされても何もしない（反応させないため）
        loadingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // A binding that was already cleared throws IllegalStateException on unbind. That
        // exception is ignored here, so destruction continues.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }

        for (Class<? extends BaseEvent> subscriber : subscribers) {
            MyApplication.getContext().releaseSubscriber(subscriber.getName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseSubscriber();
    }

    /**
     * Delivered on the main thread. The dialog appears only when restricted mode is on and the
     * user is logged in, and dismissing it closes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestrictedModeEvent(RestrictedModeEvent event) {

        if (event.isRestrictedMode() && ContentsManager.isLoggedIn()) {
            showRestrictedModeDialog(new BaseActivity.OnRestrictedModeDialogDismissListener() {
                @Override
                public void onRestrictedModeDialogDismiss() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeSubscriber();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Makes sure args exist, lets the subclass hook write into them, and then copies them into
        // outState before the framework saves its own state.
        if (getArgs() == null) {
            setArgs(new Bundle());
        }
        this.onSaveInstanceStateMain();
        outState.putAll(getArgs());
        super.onSaveInstanceState(outState);
    }

    protected void onSaveInstanceStateMain() {
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscriptions resume before setUpActivity runs. Its result, true when the back stack is
        // not empty, is not used here.
        resumeSubscriber();

        setUpActivity();
    }

    protected void pauseSubscriber() {

        for (Class<? extends BaseEvent> subscriber : subscribers) {
            MyApplication.getContext().pauseSubscriber(subscriber.getName(), subscriber);
        }
    }

    protected void resumeSubscriber() {

        for (Class<? extends BaseEvent> subscriber : subscribers) {
            MyApplication.getContext().resumeSubscriber(subscriber.getName());
        }
    }

    public void setIsJobRunning(Boolean isJobRunning) {

        // The Boolean is unboxed, so passing null throws NullPointerException.
        this.isJobRunning = isJobRunning;
        showLoading(isJobRunning);
    }

    protected boolean setUpActivity() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        return fragmentManager.getBackStackEntryCount() > 0;
    }

    @Override
    public void showLoading(Boolean visible) {

        boolean showLoading = false;
        // A null visible counts as false, and a running job forces the overlay on. For example,
        // showLoading(false) while isJobRunning is true still shows the overlay.
        if (visible != null && visible || isJobRunning) {
            showLoading = true;
        }

        if (showLoading) {
            startLoading();
        } else {
            stopLoading();
        }

        loadingContainer.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    protected void startLoading() {
        // Start
        AnimationDrawable as = (AnimationDrawable) loading.getBackground();

        // The background of the loading view must be an AnimationDrawable, or the cast fails.
        // Starting only when it is stopped avoids restarting the animation.
        if (!as.isRunning()) {
            as.start();
        }
    }

    protected void stopLoading() {
        // Stop
        AnimationDrawable as = (AnimationDrawable) loading.getBackground();

        // Stops only a running animation, which makes repeated hide calls harmless.
        if (as.isRunning()) {
            as.stop();
        }
    }
}

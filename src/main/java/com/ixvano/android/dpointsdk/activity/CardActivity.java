/*
 * Shows a full-screen card screen that hosts one CardFragment and layers a headless progress
 * fragment and an explain dialog over it on request. Touch input is filtered before dispatch:
 * multi-pointer events and a new press arriving within 500 ms of the previous one are dropped. On
 * resume the activity finishes itself when a TouchThrottle built from the last pause time reports
 * expiry, and on destroy it notifies the AppSession.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.dpointsdk.R;
import com.ixvano.android.dpointsdk.activity.listener.CardListener;
import com.ixvano.android.dpointsdk.activity.listener.CardListenerImpl;
import com.ixvano.android.dpointsdk.dialog.ExplainDialogFragment;
import com.ixvano.android.dpointsdk.fragment.CardFragment;
import com.ixvano.android.dpointsdk.fragment.ProgressFragment;
import com.ixvano.android.dpointsdk.log.AppLog;
import com.ixvano.android.dpointsdk.session.AppSession;
import com.ixvano.android.dpointsdk.utils.TouchThrottle;

import java.util.List;

public class CardActivity extends FragmentActivity {

    private static final String logTag = CardActivity.class.getSimpleName();
    public static final String EXTRA_CARD_INDEX = logTag + "_002";
    private static final String CARD_FRAGMENT_TAG = logTag + "_003";
    private static final String EXPLAIN_DIALOG_TAG = logTag + "_004";
    private static final String PROGRESS_FRAGMENT_TAG = logTag + "_005";
    private final CardListener cardListener = new CardListenerImpl(this);
    private boolean resumed;
    private long pauseTimeMillis;
    /**
     * Down time of the last accepted press, used by dispatchTouchEvent to drop presses that follow
     * too closely.
     */
    private long lastTouchTime = 0;

    private void showCardFragment() {
        final FragmentManager manager = getSupportFragmentManager();
        //前回いれたFragmentがあれば再利用するために取得する。
        Fragment fragment = manager.findFragmentByTag(CARD_FRAGMENT_TAG);
        boolean isNewFragment = false;
        if (fragment == null) {
            // Falls back to card index 300 when there is no intent or the extra is missing.
            fragment = CardFragment.newInstance(getIntent() != null ? getIntent().getIntExtra(EXTRA_CARD_INDEX, 300) : 300);
            isNewFragment = true;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (isNewFragment) {
            AppLog.debug(logTag, ".showCardFragment: isNewFragment.");
            transaction.add(R.id.dpoint_card_container, fragment, CARD_FRAGMENT_TAG);
            overridePendingTransition(0, 0);
        } else {
            // A restored fragment is only re-shown, not added, so a second copy never goes into
            // the container.
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Nullable
    public CardFragment getCardFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CARD_FRAGMENT_TAG);
        if (fragment instanceof CardFragment) {
            return (CardFragment) fragment;
        }
        return null;
    }

    @NonNull
    public CardListener getCardListener() {
        return cardListener;
    }

    public ProgressFragment getProgressFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PROGRESS_FRAGMENT_TAG);
        if (fragment instanceof ProgressFragment) {
            return (ProgressFragment) fragment;
        }
        return null;
    }

    public boolean isResumed() {
        return resumed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events with two or more pointers are consumed without dispatch.
        if (event.getPointerCount() > 1) { //multi touch
            AppLog.debug(logTag, "this event multi tap:");
            return true;
        }
       {
           // Every event of one gesture shares its down time, so only a new press is checked: with
           // the last accepted press at 10,000 ms, a press at 10,300 ms (gap 300) is dropped and
           // lastTouchTime stays 10,000, so a later press at 10,600 ms (gap 600) passes.
           if(event.getDownTime() != lastTouchTime             //前回と異なるダウンイベント
                &&event.getDownTime() - lastTouchTime < 500L //ダウンイベントが前回と500msより短い間隔
           ){
               AppLog.debug(logTag, "this event mey be mistake");
               return true;
           }
       }
        lastTouchTime = event.getDownTime();
        return super.dispatchTouchEvent(event);
    }

    public void showExplainDialog() {
        // When the session says no explanation is needed, the activity closes immediately without
        // a transition animation.
        if (!AppSession.getInstance().getState().shouldShowExplainDialog()) {
            AppLog.debug(logTag, "finish card activity");
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        //adding explain dialog fragment.
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(EXPLAIN_DIALOG_TAG);
        List<Fragment> fragments = manager.getFragments();
        FragmentTransaction tr = manager.beginTransaction();
        // Queues removal of every fragment except explain dialogs, so the dialog ends up alone
        // over the activity.
        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            if (f instanceof ExplainDialogFragment) {
                continue;
            }
            tr.remove(f);
        }
        if (fragment == null) {
            // DialogFragment.show commits the transaction, applying the removals together with
            // adding the dialog.
            ExplainDialogFragment.newInstance().show(tr, EXPLAIN_DIALOG_TAG);
        } else {
            AppLog.debug(logTag, "already exits explain dialog fragment");
            // The removals still need their own commit when the dialog already exists.
            tr.commit();
        }
    }

    public void showProgressFragment() {
        if (getProgressFragment()!= null) {
            return;
        }
        ProgressFragment fragment = ProgressFragment.newInstance();
        // Added without a container view, keyed only by tag so getProgressFragment and
        // hideProgressFragment can find it.
        getSupportFragmentManager().beginTransaction().add(fragment, PROGRESS_FRAGMENT_TAG).commit();
    }

    public void hideProgressFragment() {
        ProgressFragment fragment = getProgressFragment();
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @Override
    protected void onCreate(Bundle arg) {
        super.onCreate(arg);
        AppLog.enter(logTag, ".onCreate: State:" + arg + " :");
        setContentView(R.layout.activity_sdk_card);
        // On a fresh start the card fragment is added; on recreation the fragment manager restores
        // it, and if the session is gone the activity just finishes.
        if (arg == null) {
            showCardFragment();
        } else if (AppSession.getInstance() == null) {
            AppLog.warn(logTag, "sdk was removed");
            finish();
        }

        // Portrait is requested on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppLog.exit(logTag, ".onCreate:");
    }

    @Override
    protected void onDestroy() {
        if (AppSession.getInstance() != null) {
            // The session is told before super.onDestroy, and only when it still exists.
            AppSession.getInstance().onActivityDestroyed();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTimeMillis = System.currentTimeMillis();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TouchThrottle throttle = new TouchThrottle(pauseTimeMillis);
        // finish only schedules closing, so resumed is still set to true below.
        if (throttle.isExpired()) {
            finish();
        }
        resumed = true;
    }
}

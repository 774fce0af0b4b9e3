/*
 * Shows a looping check-in animation while it waits for a beacon result, and gives up after 20
 * seconds. A main-thread Handler holds at most one pending timeout. When that timeout fires, a
 * BeaconEvent carrying a TimeoutException is posted on EventBus. onBeaconEvent takes BeaconEvents
 * at priority 290 and cancels their further delivery. It restarts the timer on Started and
 * otherwise stops the timer, unregisters the fragment and forwards the event inside a
 * CheckInEvent. The application-level BeaconEvent subscriber is paused on create and pause,
 * resumed on start and resume, and released when the view is destroyed.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.concurrent.TimeoutException;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.beacon.util.BeaconEvent;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeaconFragment extends BaseFragment {

    //region Variables
    public static final String TIMEOUT_SEARCH = "TIMEOUT_SEARCH";

    @BindView(R.id.check_in_loading)
    ImageView loading;

    private Unbinder unbinder;

    private final Handler _handler;
    //endregion

    {
        // Bound to the main looper, so timeout runnables always run on the main thread, whichever
        // thread created the fragment.
        _handler = new Handler(Looper.getMainLooper());
    }

    //region Constructor
    public static BeaconFragment newInstance() {
        return new BeaconFragment();
    }
    //endregion

    //region Overrides
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        MyApplication.getContext().pauseSubscriber(BeaconEvent.class.getName(), BeaconEvent.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_loyalty_cards_beacon, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getContext().resumeSubscriber(BeaconEvent.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getContext().resumeSubscriber(BeaconEvent.class.getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.getContext().pauseSubscriber(BeaconEvent.class.getName(), BeaconEvent.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ((AnimationDrawable) loading.getBackground()).start();
        // 20 * 1000 ms is 20 seconds before the timeout event is posted if no beacon result
        // arrives.
        startTimer(20 * 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getContext().releaseSubscriber(BeaconEvent.class.getName());
        stopTimer();
        // unbind throws IllegalStateException if the bindings were already cleared, and that case
        // is swallowed so a repeated destroy does not crash.
        try {
            if (unbinder != null) unbinder.unbind();
        } catch (IllegalStateException e) {
        }
    }
    //endregion

    //region Functions
    private void startTimer(long timeout) {
        // Handler state is only touched on the main thread. On that thread the timer is reset
        // directly; from any other thread the reset is posted to the main looper.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            startTimerMain(timeout);
        } else {
            _handler.post(new Runnable() {
                @Override
                public void run() {
                    startTimerMain(timeout);
                }
            });
        }
    }

    private void startTimerMain(long timeout) {
        // Every pending callback is removed first, so at most one timeout is queued and a restart
        // replaces the old deadline instead of adding a second one. A timeout of zero or less
        // therefore only cancels.
        _handler.removeCallbacksAndMessages(null);
        if (timeout > 0) {
            _handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BeaconEvent event = new BeaconEvent();
                    event.setException(new TimeoutException(TIMEOUT_SEARCH));
                    event.setActionType(BeaconEvent.ActionType.Exception);
                    EventBus.getDefault().post(event);
                }
            }, timeout);
        }
    }

    private void stopTimer() {
        // -1 fails the timeout > 0 check, so this only clears pending timeouts.
        startTimer(-1);
    }

    private void unregisterEventBus(BeaconEvent beaconEvent) {
        stopTimer();
        // Checking registration first avoids unregistering a subscriber that was never registered
        // or was already removed by an earlier result.
        if (EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (EventBusException e) {
            }
        }
        // Posted after unregistering, so this fragment gets no further BeaconEvents. The
        // CheckInEvent constructor tags it checkInBeacon.
        EventBus.getDefault().post(new CheckInEvent(beaconEvent));
    }
    //endregion

    //region EventHandler
    @Subscribe(priority = 290, threadMode = ThreadMode.POSTING)
    public void onBeaconEvent(BeaconEvent event) {
        EventBus.getDefault().cancelEventDelivery(event);

        if (BeaconEvent.ActionType.Exception == event.getActionType()) {
            if (event.getException() instanceof TimeoutException) {
                unregisterEventBus(event);
            } else {
                unregisterEventBus(event);
            }
            return;
        }

        // A Started event restarts the 20-second window without ending the search.
        if(BeaconEvent.ActionType.Started == event.getActionType()) {
            startTimer(20 * 1000);
            return;
        }

        // Events with no event string are ignored, and the timer keeps running.
        if (event.getEvent() == null) return;

        if (event.getEvent() == null) return;

        unregisterEventBus(event);
    }
    //endregion
}

/*
 * Shows the campaign's top screen: a single run button whose tap logs a "campaignTop-Next" event
 * and posts the fragment's InstantWinEvent on the default EventBus with its action type changed to
 * getLoyaltyCards. The footer is shown, and sendEvent logs "campaignTop-Display".
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

import org.greenrobot.eventbus.EventBus;

public class SIWTopFragment extends SIWBaseFragment {

    @BindView(R.id.runInstantWinButton)
    protected View runInstantWinButton;

    /**
     * The event and layout id are stored in the arguments through createBundle, so they survive
     * the fragment being recreated by the system.
     */
    public static SIWTopFragment newInstance(InstantWinEvent event, @LayoutRes int layoutID) {
        SIWTopFragment fragment = new SIWTopFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    @OnClick(R.id.runInstantWinButton)
    void onClickRunInstantWinButton(View view) {
        logEvent("campaignTop-Next", null);
        // The posted event is what updateActionType returns; the handler that moves the flow on
        // subscribes to it elsewhere on the bus.
        EventBus.getDefault().post(this.event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the bound button is passed to McdClickGuard.guard
        // only once the view exists.
        McdClickGuard.guard(runInstantWinButton);
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignTop-Display", null);
    }
}

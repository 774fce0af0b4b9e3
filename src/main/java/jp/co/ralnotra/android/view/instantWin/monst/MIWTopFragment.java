/*
 * Shows the campaign start screen with a footer and one run button. A tap logs campaignTop-Next
 * and posts the result of updateActionType with getLoyaltyCards on the default EventBus for
 * another component to act on.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;

import org.greenrobot.eventbus.EventBus;

public class MIWTopFragment extends MIWBaseFragment {

    public static MIWTopFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        MIWTopFragment fragment = new MIWTopFragment();
        Bundle args = new Bundle();
        args = fragment.createBundle(args,event,layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    /**
     * MIWTopFragment_ViewBinding binds this field and also routes its clicks to
     * onClickRunInstantWinButton.
     */
    @BindView(R.id.runInstantWinButton)
    protected View runInstantWinButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(runInstantWinButton);
    }

    @Override
    protected void sendEvent() {
        // Sends the display log for this screen, in the same way the run screen's base logs
        // campaignGacha-Display.
        logEvent("campaignTop-Display", null);
    }


    @OnClick(R.id.runInstantWinButton)
    void onClickRunInstantWinButton(View view) {
        logEvent("campaignTop-Next", null);

        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
    }
}

/*
 * Shows the campaign top screen, with a main image and a run button. The image is loaded per event
 * through InstantWinJob.getImagePath with a fixed file name. A tap logs campaignTop-Next and posts
 * the event with its action type set to getLoyaltyCards on the default EventBus. The footer is
 * visible and sendEvent logs the display.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.EventBus;

public class PIWTopFragment extends PIWBaseFragment {
    @BindView(R.id.mainImage)
    ImageView mainImage;

    @BindView(R.id.runInstantWinButton)
    protected View runInstantWinButton;

    public static PIWTopFragment newInstance(InstantWinEvent event,
                                             @LayoutRes int layoutId) {
        PIWTopFragment fragment = new PIWTopFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isVisibleFooter() {
        return true;
    }

    @OnClick(R.id.runInstantWinButton)
    void onClickRunInstantWinButton(View view) {
        logEvent("campaignTop-Next", null);
        // The value returned by updateActionType is what gets posted, so subscribers receive the
        // event carrying getLoyaltyCards.
        EventBus.getDefault().post(event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button is handed to McdClickGuard.guard after the superclass call, once the view
        // hierarchy exists.
        McdClickGuard.guard(runInstantWinButton);
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignTop-Display", null);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // The file name is fixed and the folder comes from the event; ImageUtil.noCacheLoad
        // receives null as its third argument.
        ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, "c_top_image_main.png"), mainImage, null);
    }
}

/*
 * Fragment that shows a main image and two login buttons for a coffee stamp instant-win event.
 * newInstance packs the event and layout into the arguments through createBundle. updateViews
 * loads the image without caching and shows or hides the strip below it depending on whether a
 * bitmap arrived. Each button posts an RIWControlEvent on the default EventBus, carrying the
 * fragment's event, for some other subscriber to act on.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.net.Uri;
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
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.EventBus;

public class CIWInduceCardFragment extends CIWBaseFragment {
    @BindView(R.id.mainImage)
    ImageView mainImage;
    @BindView(R.id.mainImageBottom)
    View mainImageBottom;
    @BindView(R.id.loginDButton)
    protected View loginDButton;
    @BindView(R.id.loginRButton)
    protected View loginRButton;

    /**
     * Builds the fragment with the event and layout resource stored in its arguments bundle, so
     * they come back after the fragment is recreated.
     */
    public static CIWInduceCardFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResId) {
        CIWInduceCardFragment fragment = new CIWInduceCardFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends nothing for this screen.
     */
    @Override
    protected void sendEvent() {

    }

    @Override
    protected void updateViews() {
        super.updateViews();
        // The image comes from the event's image path under a fixed file name, and the load skips
        // the cache so each update fetches it again.
        final ImageView mainImageView = mainImage;

        Uri host = InstantWinJob.getImagePath(event, "c_uncooperative_text.png");
        // hide the bottom part while the main image could not be loaded
        ImageUtil.noCacheLoad(host, mainImageView,
                bitmap -> mainImageBottom.setVisibility(bitmap == null ? View.INVISIBLE : View.VISIBLE));
    }

    /**
     * Posts goRPoint; the target screen is left to whoever subscribes to RIWControlEvent.
     */
    @OnClick(R.id.loginRButton)
    void onClickLoginRButton(View view) {
        // The local variable is also named event, so the qualified
        // CIWInduceCardFragment.this.event is needed to reach the fragment's field.
        RIWControlEvent event = new RIWControlEvent(RIWControlEvent.EventId.goRPoint, CIWInduceCardFragment.this.event);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts goDPoint with the fragment's event.
     */
    @OnClick(R.id.loginDButton)
    void onClickLoginDButton(View view) {
        RIWControlEvent event = new RIWControlEvent(RIWControlEvent.EventId.goDPoint, CIWInduceCardFragment.this.event);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes both login buttons to McdClickGuard together, once the superclass setup has run.
        McdClickGuard.guard(loginDButton, loginRButton);
    }
}

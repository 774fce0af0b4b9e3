/*
 * Induce screen for the coffee stamp event that reuses IWInduceFragment and adds one main image.
 * After the parent's updateViews runs, it loads a fixed image file from the event's image path
 * without the cache. newInstance stores the event and layout in the arguments.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

public class CIWInduceFragment extends IWInduceFragment {
    @BindView(R.id.mainImage)
    ImageView mainImage;

    /**
     * Creates the fragment with the event and layout resource kept in its arguments bundle.
     */
    public static CIWInduceFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResId) {
        CIWInduceFragment fragment = new CIWInduceFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        Uri path = InstantWinJob.getImagePath(event, "c_unregistered_text.png");
        // Passing null as the callback means nothing happens after the load, whether it succeeds
        // or fails.
        ImageUtil.noCacheLoad(path, mainImage, null);
    }
}

/*
 * Shows the pad induce screen. newInstance packs the event and layout id into the fragment
 * arguments through createBundle, and updateViews, after the base update, loads one fixed image
 * into mainImage.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

public class PIWInduceFragment extends IWInduceFragment {

    @BindView(R.id.mainImage) ImageView mainImage;

    public static PIWInduceFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        PIWInduceFragment fragment = new PIWInduceFragment();

        Bundle arguments = new Bundle();

        fragment.setArguments(
                fragment.createBundle(arguments, event, layoutId)
        );

        return fragment;
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // The image name is resolved against the event by InstantWinJob.getImagePath and loaded
        // without the cache, with no callback.
        ImageUtil.noCacheLoad(InstantWinJob.getImagePath(event, "c_unregistered_text.png"), mainImage, null);

    }
}

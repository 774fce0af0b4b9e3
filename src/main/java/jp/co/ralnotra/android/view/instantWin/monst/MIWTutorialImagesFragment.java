/*
 * Shows one tutorial image page inside the pager. newInstance puts the page index and image path
 * list into the arguments through the five-argument createBundle, and restoreLocalValues reads
 * them back. updateViews shows loading, loads the first image path from a file without caching,
 * and hides loading once the bitmap arrives. The next button posts a TutorialPagerEvent for the
 * following index, which MIWTutorialFragment uses to move the pager.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialPagerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The Monst instant win tutorial images fragment.
 */

public class MIWTutorialImagesFragment extends MIWBaseFragment {

    @BindView(R.id.imageTutorial)
    ImageView imageTutorial;
    @BindView(R.id.nextButton)
    View nextButton;
    
    /**
     * This page's pager position, used to compute the next page's index.
     */
    private int index;
    private ArrayList<String> imagePaths;
    
    class BundleKeys {
        static final String index = "MIWTutorialImagesFragment.index";
        static final String imagePaths = "MIWTutorialImagesFragment.imagePaths";        
    }
    
    @Override
    protected void restoreLocalValues(final Bundle bundle) {
        super.restoreLocalValues(bundle);

        // Defaults to 0 when the key is missing.
        index = bundle.getInt(BundleKeys.index);
        imagePaths = bundle.getStringArrayList(BundleKeys.imagePaths);
    }

    @Override
    public void storeLocalValues(final Bundle bundle) {
        // Adds nothing of its own, so index and imagePaths are only restored from what
        // createBundle put in the arguments.
        super.storeLocalValues(bundle);
    }

    public static MIWTutorialImagesFragment newInstance(final InstantWinEvent event,
                                                        @LayoutRes final int layoutId,
                                                        final int index, final ArrayList<String> imagePaths) {
        MIWTutorialImagesFragment f = new MIWTutorialImagesFragment();
        f.setArguments(f.createBundle(new Bundle(), event, layoutId,
                index, imagePaths));
        return f;
    }

    protected Bundle createBundle(final Bundle bundle, final InstantWinEvent event,
                                  @LayoutRes final int layoutId, final int index, final ArrayList<String> imagePaths) {
        bundle.putInt(BundleKeys.index, index);
        bundle.putStringArrayList(BundleKeys.imagePaths, imagePaths);
        return super.createBundle(bundle, event, layoutId);
    }

    @Override
    protected final Bundle createBundle(final Bundle bundle, final InstantWinEvent event,
                                  @LayoutRes final int layoutId) {
        throw new UnsupportedOperationException();
    }

    protected void updateViews() {
        super.updateViews();

        showLoading(true);
        // Always loads element 0, whatever the index, so imagePaths must hold at least one entry
        // or get(0) throws.
        ImageUtil.noCacheLoad(Uri.fromFile(new File(imagePaths.get(0))),
                imageTutorial, new ApiSuccessResultCallback<Bitmap>() {
            @Override
            public void onSuccess(final Bitmap result) {
                showLoading(false);
            }
        });
    }

    /**
     * Handle click next button.
     *
     * @param v the view
     */
    @OnClick(R.id.nextButton)
    void onClickNextButton(View v) {
        // Page 0 posts index 1, which in the two-page adapter is the terms page.
        EventBus.getDefault().post(new TutorialPagerEvent(index + 1));
    }

    
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(nextButton);
    }   
}

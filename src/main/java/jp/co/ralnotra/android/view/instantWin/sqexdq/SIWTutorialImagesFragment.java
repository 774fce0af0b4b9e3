/*
 * Shows one tutorial page made of images read from local files. The page index and file paths
 * travel in the fragment arguments: createBundle writes them and restoreLocalValues reads them
 * back. updateViews rebuilds the image column and starts one uncached load per path. Each load
 * callback resizes its view and counts down a shared latch, and a short-lived worker thread waits
 * on that latch before hiding the loading indicator on the UI thread. The next button posts a
 * pager event for the following page.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialPagerEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tutorial page that stacks images loaded from local file paths vertically. The loading indicator
 * is hidden once every image load has ended.
 */
public class SIWTutorialImagesFragment extends SIWBaseFragment {
    class BundleKeys {
        static final String index = "SIWTutorialImagesFragment.index";
        static final String imagePaths = "SIWTutorialImagesFragment.imagePaths";
    }

    public static SIWTutorialImagesFragment newInstance(InstantWinEvent event, @LayoutRes int layoutID,
                                           int index, ArrayList<String> imagePaths) {
        SIWTutorialImagesFragment fragment = new SIWTutorialImagesFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutID, index, imagePaths);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Final and throwing, so a bundle lacking the index and image paths can't be built through the
     * base signature; callers use the five-argument overload.
     */
    @Override
    protected final Bundle createBundle(Bundle bundle, InstantWinEvent event, @LayoutRes int layoutID) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the page values first, then lets the base class add the event and layout into the
     * same bundle and returns its result.
     */
    protected Bundle createBundle(Bundle bundle, InstantWinEvent event, @LayoutRes int layoutID, int index, ArrayList<String> imagePaths) {
        bundle.putInt(BundleKeys.index, index);
        bundle.putStringArrayList(BundleKeys.imagePaths, imagePaths);
        return super.createBundle(bundle, event, layoutID);
    }

    @Override
    protected void restoreLocalValues(Bundle bundle) {
        super.restoreLocalValues(bundle);
        index = bundle.getInt(BundleKeys.index);
        // Must yield a list before updateViews runs, since that method calls size() on it; an
        // absent key gives null.
        imagePaths = bundle.getStringArrayList(BundleKeys.imagePaths);
    }

    @Override
    public void storeLocalValues(Bundle bundle) {
        super.storeLocalValues(bundle);
    }


    @BindView(R.id.pager)
    LinearLayout viewPager;
    @BindView(R.id.nextButton)
    View nextButton;

    private ArrayList<String> imagePaths;
    private int index;

    @OnClick(R.id.nextButton)
    void onClickNextButton(View view) {
        // Asks for the page after this one; for example, page 2 posts 3.
        EventBus.getDefault().post(new TutorialPagerEvent(index + 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(nextButton);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        showLoading(true);

        // Clears views from an earlier call so repeated updates don't stack duplicate images.
        viewPager.removeAllViews();
        // One count per path; with an empty list the count is 0, so await returns at once and the
        // indicator is hidden right away.
        final CountDownLatch countDownLatch = new CountDownLatch(imagePaths.size());
        for(int i = 0; i < imagePaths.size(); ++i){
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewPager.addView(imageView, params);
            ImageUtil.noCacheLoad(Uri.fromFile(new File(imagePaths.get(i))), imageView, new ApiSuccessResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap result) {
                    // A failed load arrives as a null bitmap: the view keeps its size, and it
                    // counts down too, so the indicator is hidden once every load has ended.
                    if (result != null) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // Keeps the bitmap's aspect ratio at the view's measured width,
                        // multiplying before dividing: width 1080 with a 720x1280 bitmap gives
                        // 1080*1280/720 = 1920.
                        params.height = imageView.getMeasuredWidth() * result.getHeight() / result.getWidth();
                        imageView.setLayoutParams(params);
                    }
                    countDownLatch.countDown();
                }
            });
        }

        // Hide the loading indicator once every image load has ended
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this worker, not the UI thread, until every callback has counted
                    // down; an interrupt falls through and still hides the indicator.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                }
                // Read once into a local because unbind sets viewPager to null; once the view is
                // gone, nothing is posted.
                final View pager = viewPager;
                if (pager == null) {
                    return;
                }
                // showLoading runs on the view's UI thread, since views may only be touched from
                // that thread.
                pager.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                    }
                });
            }
        });
        thread.start();
    }
}

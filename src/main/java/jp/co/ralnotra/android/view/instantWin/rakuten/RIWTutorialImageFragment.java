/*
 * One tutorial image page. The five-argument createBundle writes its position and image file path
 * into the arguments, restoreLocalValues reads them back, and updateViews loads the image from
 * that local file without caching. Pressing next posts a TutorialPagerEvent for the following
 * position, which RIWTutorialFragment handles by moving its pager.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialPagerEvent;

import org.greenrobot.eventbus.EventBus;

public class RIWTutorialImageFragment extends RIWBaseFragment {
  private int index;
  private String imagePath;

  class BundleKeys {
    static final String index = "RIWTutorialImageFragment.index";
    static final String imagePath = "RIWTutorialImageFragment.imagePath";
  }

  // View Resources
  @BindView(R.id.nextButton) View nextButton;
  @BindView(R.id.image_tutorial) ImageView imageTutorial;

  // Event

  public static RIWTutorialImageFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResourceId, int index, String imagePath) {
    RIWTutorialImageFragment fragment = new RIWTutorialImageFragment();
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutResourceId, index, imagePath));
    return fragment;
  }

  @OnClick(R.id.nextButton)
  void onClickNextButton(View view) {
    // From the last image page, index + 1 is the terms page, because the adapter places terms
    // after all images.
    EventBus.getDefault().post(new TutorialPagerEvent(index + 1));
  }


  // BaseFragment

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    McdClickGuard.guard(nextButton);
  }

  // RIWBaseFragment

  @Override protected final Bundle createBundle(Bundle args, InstantWinEvent event, int layoutResourceId) {
    // The inherited three-argument form always throws here, so arguments can only be built through
    // the five-argument overload that adds index and imagePath.
    throw new UnsupportedOperationException();
  }

  protected Bundle createBundle(Bundle args, InstantWinEvent event, int layoutResourceId, int index, String imagePath) {
    args.putInt(BundleKeys.index, index);
    args.putString(BundleKeys.imagePath, imagePath);
    // Writes this page's own keys first, then lets the base class add the event and layout id to
    // the same Bundle.
    return super.createBundle(args, event, layoutResourceId);
  }

  @Override protected void restoreLocalValues(Bundle args) {
    super.restoreLocalValues(args);

    index = args.getInt(BundleKeys.index);
    imagePath = args.getString(BundleKeys.imagePath);
  }


  @Override protected void updateViews() {
    super.updateViews();
    // imagePath is a file-system path; a null value would make new File throw a
    // NullPointerException.
    ImageUtil.noCacheLoad(Uri.fromFile(new File(imagePath)), imageTutorial, null);
  }
}

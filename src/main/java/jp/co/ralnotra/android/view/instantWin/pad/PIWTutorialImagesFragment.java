/*
 * Displays one tutorial page: the image at the first stored file path, and a next button that asks
 * the pager for the following page. newInstance builds the arguments through the five-argument
 * createBundle, which stores the page index and path list before delegating to the base.
 * restoreLocalValues reads both back from the bundle it receives. updateViews then shows the
 * loading state and loads the image, clearing the loading state from the success callback.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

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

public class PIWTutorialImagesFragment extends PIWBaseFragment {

  /* Views */

  @BindView(R.id.nextButton)
  View nextButton;

  @BindView(R.id.imageTutorial)
  ImageView imageTutorial;

  /* Bundleキー */

  class BundleKeys {
    static final String index = "PIWTutorialImagesFragment.index";
    static final String imagePaths = "PIWTutorialImagesFragment.imagePaths";
  }

  /* ローカル変数 */

  private int index;
  /**
   * Paths of local image files; updateViews reads only the entry at position 0, so the list must
   * hold at least one path by then.
   */
  private ArrayList<String> imagePaths;

  /* Factory */

  /**
   * コンストラクタ
   */
  public PIWTutorialImagesFragment() {

  }

  /**
   * ファクトリメソッド
   *
   * @param event
   * @param index
   * @param imagePaths
   * @return
   */
  public static PIWTutorialImagesFragment newInstance(
      InstantWinEvent event,
      @LayoutRes int layoutId,
      int index,
      ArrayList<String> imagePaths) {
    PIWTutorialImagesFragment fragment = new PIWTutorialImagesFragment();
    // The bundle is built on the new instance so the overridden createBundle chain runs, and the
    // result is then set as its arguments.
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutId, index, imagePaths));
    return fragment;
  }

  protected Bundle createBundle(
      Bundle bundle,
      InstantWinEvent event,
      @LayoutRes int layoutId,
      int index,
      ArrayList<String> imagePaths) {
    bundle.putInt(BundleKeys.index, index);
    bundle.putStringArrayList(BundleKeys.imagePaths, imagePaths);
    return super.createBundle(bundle, event, layoutId);
  }

  @Override
  protected final Bundle createBundle(Bundle bundle, InstantWinEvent event, @LayoutRes int layoutId) {
    // Sealing the base signature with a throw forces callers through the overload above, so index
    // and paths cannot be left out by calling the base form.
    throw new UnsupportedOperationException();
  }

  /* イベントリスナー */

  @OnClick(R.id.nextButton)
  void onClickNextButton(View v) {
    // Carries the next page number, e.g. index 2 posts 3; no upper bound is checked here.
    EventBus.getDefault().post(new TutorialPagerEvent(index + 1));
  }

  /* ライフサイクル */

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    McdClickGuard.guard(nextButton);
  }

  @Override
  protected void restoreLocalValues(Bundle savedInstanceState) {
    super.restoreLocalValues(savedInstanceState);
    // Bundle.getInt yields 0 and getStringArrayList yields null when a key is absent.
    index = savedInstanceState.getInt(BundleKeys.index);
    imagePaths = savedInstanceState.getStringArrayList(BundleKeys.imagePaths);
  }

  @Override
  public void storeLocalValues(Bundle savedInstanceState) {
    // Only the base state is written; index and paths are not re-stored here.
    super.storeLocalValues(savedInstanceState);
  }

  @Override
  protected void updateViews() {
    super.updateViews();

    // 画像を表示
    showLoading(true);
    // The file path is wrapped as a file URI; the loading state is cleared only in onSuccess.
    ImageUtil.noCacheLoad(Uri.fromFile(new File(imagePaths.get(0))), imageTutorial, new ApiSuccessResultCallback<Bitmap>() {
      @Override
      public void onSuccess(Bitmap result) {
        showLoading(false);
      }
    });
  }
}

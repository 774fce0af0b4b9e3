/*
 * Binds the images page's next button and image view into the fragment, routing clicks through a
 * DebouncingOnClickListener to onClickNextButton, and undoes both on unbind.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MIWTutorialImagesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MIWTutorialImagesFragment target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View nextButtonView;

  @UiThread
  public MIWTutorialImagesFragment_ViewBinding(final MIWTutorialImagesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message names both the field and the click method it feeds in the error raised if the
    // view is missing.
    target.nextButton = view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNextButton'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNextButton(clicked);
      }
    });
    target.imageTutorial = Utils.findRequiredViewAsType(source, R.id.imageTutorial, "field 'imageTutorial'", ImageView.class);
  }

  @Override
  public void unbind() {
    MIWTutorialImagesFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.imageTutorial = null;

    // Removing the listener drops the reference to the fragment held by the click callback.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}

/*
 * Binds the tutorial image fragment's views from the source view and routes next-button clicks to
 * onClickNextButton; unbind releases everything and may run only once.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWTutorialImagesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PIWTutorialImagesFragment target;

  private View nextButtonView;

  @UiThread
  public PIWTutorialImagesFragment_ViewBinding(final PIWTutorialImagesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNextButton'");
    target.nextButton = view;
    nextButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextButton(p0);
      }
    });
    target.imageTutorial = Utils.findRequiredViewAsType(source, R.id.imageTutorial, "field 'imageTutorial'", ImageView.class);
  }

  @Override
  public void unbind() {
    PIWTutorialImagesFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.imageTutorial = null;

    // The listener is detached through the kept reference, since the fragment's field was already
    // cleared.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}

/*
 * Binds RIWTutorialImageFragment's next button and tutorial ImageView, and routes debounced clicks
 * on the button to onClickNextButton. The button view is also kept here so unbind can remove its
 * listener after clearing the fragment's fields. unbind throws if it is called a second time.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWTutorialImageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RIWTutorialImageFragment target;

  private View nextButtonView;

  @UiThread
  public RIWTutorialImageFragment_ViewBinding(final RIWTutorialImageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNextButton'");
    target.nextButton = view;
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextButton(v);
      }
    });
    target.imageTutorial = Utils.findRequiredViewAsType(source, R.id.image_tutorial, "field 'imageTutorial'", ImageView.class);
  }

  @Override
  public void unbind() {
    RIWTutorialImageFragment target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.imageTutorial = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}

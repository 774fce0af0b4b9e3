/*
 * Binds the images tutorial fragment to its inflated views. It looks up the required next button
 * and pager container, stores them in the fragment's fields, and routes clicks through a
 * debouncing listener to onClickNextButton. unbind reverses every step and clears target, so a
 * second call throws.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SIWTutorialImagesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SIWTutorialImagesFragment target;

  private View nextButtonView;

  @UiThread
  public SIWTutorialImagesFragment_ViewBinding(final SIWTutorialImagesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when this view id is missing.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClickNextButton'");
    target.nextButton = view;
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNextButton(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SIWTutorialImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.viewPager = null;

    // Detaches the listener so the view no longer holds the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}

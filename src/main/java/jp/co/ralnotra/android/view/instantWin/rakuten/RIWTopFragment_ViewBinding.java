/*
 * Binds RIWTopFragment's views once its layout is inflated. The three chapter ImageViews and the
 * run button are looked up in the source view and assigned to the fragment's fields. Clicks on the
 * button pass through a ButterKnife DebouncingOnClickListener to onClickRunInstantWinButton.
 * unbind undoes all of this and may run only once, because a second call finds target already
 * cleared and throws.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RIWTopFragment target;

  /**
   * Held apart from target.runInstantWinButton so that unbind can still detach the click listener
   * after the fragment's field has been nulled.
   */
  private View runInstantWinButtonView;

  @UiThread
  public RIWTopFragment_ViewBinding(final RIWTopFragment target, View source) {
    super(target, source);

    this.target = target;

    target.chapter1AnimationImage = Utils.findRequiredViewAsType(source, R.id.chapter1AnimationImage, "field 'chapter1AnimationImage'", ImageView.class);
    target.chapter2AnimationImage = Utils.findRequiredViewAsType(source, R.id.chapter2AnimationImage, "field 'chapter2AnimationImage'", ImageView.class);
    target.chapter3AnimationImage = Utils.findRequiredViewAsType(source, R.id.chapter3AnimationImage, "field 'chapter3AnimationImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.runInstantWinButton, "field 'runInstantWinButton' and method 'onClickRunInstantWinButton'");
    target.runInstantWinButton = view;
    runInstantWinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRunInstantWinButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    RIWTopFragment target = this.target;
    // A null target means unbind has already run, so a second release fails here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapter1AnimationImage = null;
    target.chapter2AnimationImage = null;
    target.chapter3AnimationImage = null;
    target.runInstantWinButton = null;

    runInstantWinButtonView.setOnClickListener(null);
    runInstantWinButtonView = null;

    // The fragment fields and listener are cleared before the base class releases its own
    // bindings.
    super.unbind();
  }
}

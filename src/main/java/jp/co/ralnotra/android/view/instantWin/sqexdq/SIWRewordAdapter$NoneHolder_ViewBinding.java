/*
 * Looks up the four views of a no-win row in the source view and stores them on the holder. Every
 * lookup is required, so a layout missing any of these ids fails while binding. unbind nulls the
 * fields and can run only once.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class SIWRewordAdapter$NoneHolder_ViewBinding implements Unbinder {
  private SIWRewordAdapter.NoneHolder target;

  @UiThread
  public SIWRewordAdapter$NoneHolder_ViewBinding(SIWRewordAdapter.NoneHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.footerImage = Utils.findRequiredViewAsType(source, R.id.footerImage, "field 'footerImage'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SIWRewordAdapter.NoneHolder target = this.target;
    // target is nulled right after this check, so calling unbind a second time always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.headerImage = null;
    target.footerImage = null;
    target.imageView2 = null;
  }
}

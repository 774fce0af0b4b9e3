/*
 * Binds a NoneHolder row by copying four required child views, found by id, into the holder's
 * fields; unbind nulls them again and throws if already called. A missing id makes the constructor
 * throw, so both layouts inflated for NoneHolder must contain container, imageView1, footerImage
 * and imageView2.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MIWRewordAdapter$NoneHolder_ViewBinding implements Unbinder {
  private MIWRewordAdapter.NoneHolder target;

  @UiThread
  public MIWRewordAdapter$NoneHolder_ViewBinding(MIWRewordAdapter.NoneHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.footerImage = Utils.findRequiredViewAsType(source, R.id.footerImage, "field 'footerImage'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MIWRewordAdapter.NoneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imageView1 = null;
    target.footerImage = null;
    target.imageView2 = null;
  }
}

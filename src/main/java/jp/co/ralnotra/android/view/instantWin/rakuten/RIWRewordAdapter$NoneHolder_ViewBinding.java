/*
 * Fills the none holder's container, indexImage, footerImage and imageView2 fields from a row
 * view, and nulls them again in unbind. A binding serves one holder for one bind; after unbind the
 * target is gone and another unbind throws.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class RIWRewordAdapter$NoneHolder_ViewBinding implements Unbinder {
  private RIWRewordAdapter.NoneHolder target;

  @UiThread
  public RIWRewordAdapter$NoneHolder_ViewBinding(RIWRewordAdapter.NoneHolder target, View source) {
    this.target = target;

    // container only needs to be a View, so no type check is made; the three lookups below also
    // require an ImageView.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.indexImage = Utils.findRequiredViewAsType(source, R.id.indexImage, "field 'indexImage'", ImageView.class);
    target.footerImage = Utils.findRequiredViewAsType(source, R.id.footerImage, "field 'footerImage'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RIWRewordAdapter.NoneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.indexImage = null;
    target.footerImage = null;
    target.imageView2 = null;
  }
}

/*
 * Binds the four views of a row whose reward entry has no coupon. Each required view is looked up
 * by id in the inflated row and written into the holder's package-visible fields, and unbind nulls
 * them so the holder no longer references the views.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class PIWRewordAdapter$NoneHolder_ViewBinding implements Unbinder {
  private PIWRewordAdapter.NoneHolder target;

  @UiThread
  public PIWRewordAdapter$NoneHolder_ViewBinding(PIWRewordAdapter.NoneHolder target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, if the layout lacks the id, so the row
    // layout must define all four ids.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.indexImage = Utils.findRequiredViewAsType(source, R.id.indexImage, "field 'indexImage'", ImageView.class);
    target.footerImage = Utils.findRequiredViewAsType(source, R.id.footerImage, "field 'footerImage'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PIWRewordAdapter.NoneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.indexImage = null;
    target.footerImage = null;
    target.imageView2 = null;
  }
}

/*
 * Binds the seven views of a reward row that shows a coupon or wallpaper result. Each required
 * view is written into the holder's fields at construction and nulled on unbind, and the adapter's
 * holder reads these fields when a position is bound.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class PIWRewordAdapter$ResultHolder_ViewBinding implements Unbinder {
  private PIWRewordAdapter.ResultHolder target;

  @UiThread
  public PIWRewordAdapter$ResultHolder_ViewBinding(PIWRewordAdapter.ResultHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.indexImage = Utils.findRequiredViewAsType(source, R.id.indexImage, "field 'indexImage'", ImageView.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.goCouponButton = Utils.findRequiredViewAsType(source, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
    // The field limitImage is filled from the view id goCouponBottom, the same id its @BindView
    // annotation in the adapter names, so renaming either side must keep the two paired.
    target.limitImage = Utils.findRequiredViewAsType(source, R.id.goCouponBottom, "field 'limitImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PIWRewordAdapter.ResultHolder target = this.target;
    // Unbind works once: after the target is cleared, a repeated call throws instead of touching
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.indexImage = null;
    target.couponImage = null;
    target.headerImage = null;
    target.imageView2 = null;
    target.goCouponButton = null;
    target.limitImage = null;
  }
}

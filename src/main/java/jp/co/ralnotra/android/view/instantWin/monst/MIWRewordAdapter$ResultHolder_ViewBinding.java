/*
 * Binds a ResultHolder row by finding five required child views by id and storing them in the
 * holder's fields; unbind clears them and throws on a second call. The top and middle result
 * layouts both go into ResultHolder, so each must contain container, imageView1, couponImage,
 * descImage and goCouponButton. No click listener is attached here, because the holder sets its
 * own.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MIWRewordAdapter$ResultHolder_ViewBinding implements Unbinder {
  private MIWRewordAdapter.ResultHolder target;

  @UiThread
  public MIWRewordAdapter$ResultHolder_ViewBinding(MIWRewordAdapter.ResultHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    target.descImage = Utils.findRequiredViewAsType(source, R.id.descImage, "field 'descImage'", ImageView.class);
    target.goCouponButton = Utils.findRequiredViewAsType(source, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MIWRewordAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.imageView1 = null;
    target.couponImage = null;
    target.descImage = null;
    target.goCouponButton = null;
  }
}

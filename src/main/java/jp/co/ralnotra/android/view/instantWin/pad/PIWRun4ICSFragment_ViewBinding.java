/*
 * Binds the fragment's SurfaceView from id backgroundImage after the base class binds its own
 * views, and on unbind clears that field before letting the base class clear the rest.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWRun4ICSFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PIWRun4ICSFragment target;

  @UiThread
  public PIWRun4ICSFragment_ViewBinding(PIWRun4ICSFragment target, View source) {
    super(target, source);
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'playerView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    PIWRun4ICSFragment target = this.target;
    // A repeated unbind throws here, before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;

    super.unbind();
  }
}

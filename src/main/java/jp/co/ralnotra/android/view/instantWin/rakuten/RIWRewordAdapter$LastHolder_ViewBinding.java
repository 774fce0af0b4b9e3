/*
 * Attaches the last holder's banner button from a row view and detaches it in unbind. The target
 * is cleared before its field, so unbind works once per construction and a second call throws
 * IllegalStateException.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class RIWRewordAdapter$LastHolder_ViewBinding implements Unbinder {
  private RIWRewordAdapter.LastHolder target;

  @UiThread
  public RIWRewordAdapter$LastHolder_ViewBinding(RIWRewordAdapter.LastHolder target, View source) {
    this.target = target;

    // Fails if the row lacks this id or the view found is not an ImageButton.
    target.bannerButton = Utils.findRequiredViewAsType(source, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RIWRewordAdapter.LastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerButton = null;
  }
}

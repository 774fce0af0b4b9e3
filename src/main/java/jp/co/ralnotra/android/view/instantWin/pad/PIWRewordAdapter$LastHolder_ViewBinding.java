/*
 * Butter Knife style binding for the last-row holder of the reward list: the constructor looks up
 * the container and banner button inside the row view and stores them in the holder, and unbind
 * clears them again.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class PIWRewordAdapter$LastHolder_ViewBinding implements Unbinder {
  private PIWRewordAdapter.LastHolder target;

  @UiThread
  public PIWRewordAdapter$LastHolder_ViewBinding(PIWRewordAdapter.LastHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.bannerButton = Utils.findRequiredViewAsType(source, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PIWRewordAdapter.LastHolder target = this.target;
    // A second unbind call fails here, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.bannerButton = null;
  }
}

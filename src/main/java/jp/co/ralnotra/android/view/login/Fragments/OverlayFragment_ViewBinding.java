/*
 * Wires the view with id overlay so that a tap calls OverlayFragment.onClickOverlay through a
 * DebouncingOnClickListener. No field is assigned, so only the view reference is kept for unbind.
 * Unbind may run once: it clears the target, throws IllegalStateException on a repeat, and
 * detaches the listener; @CallSuper requires any overriding version to call it.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class OverlayFragment_ViewBinding implements Unbinder {
  private OverlayFragment target;

  private View overlayView;

  @UiThread
  public OverlayFragment_ViewBinding(final OverlayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.overlay, "method 'onClickOverlay'");
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOverlay(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    overlayView.setOnClickListener(null);
    overlayView = null;
  }
}

/*
 * Binds BMShareFragment's back button and background image to its fields on top of the animation
 * base binding, wiring the button to onClickBackButton through a debounced listener; unbind clears
 * both fields, detaches the listener and then calls the base unbind, and it throws if called
 * twice.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class BMShareFragment_ViewBinding extends BMAnimationBaseFragment_ViewBinding {
  private BMShareFragment target;

  private View btnBackView;

  @UiThread
  public BMShareFragment_ViewBinding(final BMShareFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    // Has no listener, so unbind only clears this field.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imageBg = null;

    // Detached before the base unbind runs, so the view no longer calls into the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}

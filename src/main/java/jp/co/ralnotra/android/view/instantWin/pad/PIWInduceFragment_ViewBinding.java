/*
 * Binds the induce fragment's mainImage on top of the base induce bindings. unbind sets the field
 * to null, throws if called twice, and then releases the base bindings.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWInduceFragment_ViewBinding;

public class PIWInduceFragment_ViewBinding extends IWInduceFragment_ViewBinding {
  private PIWInduceFragment target;

  @UiThread
  public PIWInduceFragment_ViewBinding(PIWInduceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout passed to newInstance has no mainImage view.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PIWInduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;

    super.unbind();
  }
}

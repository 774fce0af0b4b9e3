/*
 * Extends the base fragment binding to also bind the fragment's RecyclerView field to the required
 * view under the source. Unbind clears that field once, throwing on a second call, and then
 * delegates to the base unbind.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class CIWTutorialFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CIWTutorialFragment target;

  @UiThread
  public CIWTutorialFragment_ViewBinding(CIWTutorialFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CIWTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The super call comes last, after this class has cleared its own field and null-checked its
    // target.
    super.unbind();
  }
}

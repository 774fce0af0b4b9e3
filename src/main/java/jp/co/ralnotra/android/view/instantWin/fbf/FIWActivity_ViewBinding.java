/*
 * Binding for FIWActivity that adds the required bottom sheet view to the base activity binding.
 * unbind clears that field and then the base bindings, and throws if called twice.
 */
package jp.co.ralnotra.android.view.instantWin.fbf;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity_ViewBinding;

public class FIWActivity_ViewBinding extends IWAbstractBaseActivity_ViewBinding {
  private FIWActivity target;

  @UiThread
  public FIWActivity_ViewBinding(FIWActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIWActivity_ViewBinding(FIWActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a BottomSheetLayout,
    // unlike the optional button lookups.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheet'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    FIWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheet = null;

    super.unbind();
  }
}

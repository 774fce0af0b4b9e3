/*
 * Binds the course row's container and flexbox fields to views found under the given source view,
 * and clears them again when unbound.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import jp.co.ralnotra.android.R;

public class CIWTutorialFragmentAdapter$CourseHolder_ViewBinding implements Unbinder {
  private CIWTutorialFragmentAdapter.CourseHolder target;

  @UiThread
  public CIWTutorialFragmentAdapter$CourseHolder_ViewBinding(CIWTutorialFragmentAdapter.CourseHolder target, View source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType, which throws if the id is absent or the
    // view has another type, so the layout must contain both ids.
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ConstraintLayout.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexboxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CIWTutorialFragmentAdapter.CourseHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.flexboxLayout = null;
  }
}

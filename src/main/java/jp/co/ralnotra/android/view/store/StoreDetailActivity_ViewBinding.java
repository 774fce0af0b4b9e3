/*
 * Binds StoreDetailActivity's two view fields. The constructor looks each view up by id in the
 * given root, the window's decor view by default, and fails if a view is missing or has the wrong
 * type. unbind nulls both fields, delegates to the parent binding, and throws
 * IllegalStateException on a second call because target is cleared first.
 */
package jp.co.ralnotra.android.view.store;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

public class StoreDetailActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private StoreDetailActivity target;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.goMapButton = Utils.findRequiredViewAsType(source, R.id.go_map_button, "field 'goMapButton'", Button.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheet'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Clearing target before nulling the fields makes every repeated unbind fail here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goMapButton = null;
    target.bottomSheet = null;

    super.unbind();
  }
}

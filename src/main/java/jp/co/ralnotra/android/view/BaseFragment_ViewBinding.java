/*
 * Binds BaseFragment's toolbar point-name TextView and select ImageView from the given source view
 * by id, and nulls them again on unbind. The lookups are optional, so a layout without either id
 * leaves that field null instead of failing. Subclass bindings fill their own fields after this
 * constructor and clear them before calling this unbind.
 */
package jp.co.ralnotra.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.toolBarTvPointName = Utils.findOptionalViewAsType(source, R.id.toolBarTvPointName, "field 'toolBarTvPointName'", TextView.class);
    target.toolBarIvSelect = Utils.findOptionalViewAsType(source, R.id.toolBarIvSelect, "field 'toolBarIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTvPointName = null;
    target.toolBarIvSelect = null;
  }
}

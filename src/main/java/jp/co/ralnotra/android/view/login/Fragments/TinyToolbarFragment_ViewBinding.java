package jp.co.ralnotra.android.view.login.Fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

/**
 * Binds TinyToolbarFragment's optional toolbar on top of the views BaseFragment_ViewBinding binds;
 * the binding the other login fragments' bindings build on.
 */
public class TinyToolbarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TinyToolbarFragment target;

  @UiThread
  public TinyToolbarFragment_ViewBinding(TinyToolbarFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TinyToolbarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}

/*
 * Binds MenuInfoActivity's pager and tabs fields after the superclass has bound the toolbar part
 * of the same activity. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches any given root. unbind clears these two fields, then lets the
 * superclass clear its own, and throws if it is called a second time.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

/**
 * ButterKnife binding for MenuInfoActivity; its toolbar's views are bound by ToolBarActivity_ViewBinding first.
 */
public class MenuInfoActivity_ViewBinding extends ToolBarActivity_ViewBinding<MenuInfoActivity> {
  private MenuInfoActivity target;

  @UiThread
  public MenuInfoActivity_ViewBinding(MenuInfoActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuInfoActivity_ViewBinding(MenuInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    MenuInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;

    // Reached only after the repeated-call check above has passed, so the superclass clears its
    // fields just once.
    super.unbind();
  }
}

/*
 * Finds the toolbar screen's shared views by id and stores them in the activity's fields, then
 * clears those fields again on unbind. Binding happens in a constructor, and unbind may run only
 * once per binding.
 */
package jp.co.ralnotra.android.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingRelativeLayout;

/**
 * The binding ButterKnife generates for ToolBarActivity's @BindView fields; the bindings of its
 * subclasses call this constructor first and this unbind last.
 */
public class ToolBarActivity_ViewBinding<T extends ToolBarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ToolBarActivity_ViewBinding(T target) {
    // The window's decor view is the search root, so a view anywhere in the activity's layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolBarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type, so a layout
    // missing any of these six views fails here rather than later.
    target.baseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'baseContainer'", ViewGroup.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", AnimatingRelativeLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.baseContainer = null;
    target.drawerLayout = null;
    target.loadingContainer = null;
    target.navigationView = null;
    target.searchView = null;
    target.toolbar = null;
  }
}

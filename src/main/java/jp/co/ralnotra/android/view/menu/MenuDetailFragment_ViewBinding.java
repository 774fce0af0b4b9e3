/*
 * Connects MenuDetailFragment's annotated fields to views in its inflated layout. The constructor
 * looks up each view id under the source view, assigns the result to the matching fragment field,
 * and wires the footer frame's click to onClickMenuFooter through a debouncing listener. unbind
 * reverses this by nulling the fields and removing that listener, and it may be called only once.
 */
package jp.co.ralnotra.android.view.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class MenuDetailFragment_ViewBinding implements Unbinder {
  private MenuDetailFragment target;

  private View menuFooterFrameView;

  @UiThread
  public MenuDetailFragment_ViewBinding(final MenuDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImage'", ImageView.class);
    target.menuIconLimitedArea = Utils.findRequiredViewAsType(source, R.id.menu_icon_limited_area, "field 'menuIconLimitedArea'", ImageView.class);
    target.menuIconLimitedShop = Utils.findRequiredViewAsType(source, R.id.menu_icon_limited_shop, "field 'menuIconLimitedShop'", ImageView.class);
    target.menuIconLimitedTime = Utils.findRequiredViewAsType(source, R.id.menu_icon_limited_time, "field 'menuIconLimitedTime'", ImageView.class);
    target.menuIconLimitedQuantityList = Utils.findRequiredViewAsType(source, R.id.menu_icon_limited_quantity_list, "field 'menuIconLimitedQuantityList'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
    target.menuPrice = Utils.findRequiredViewAsType(source, R.id.menu_price, "field 'menuPrice'", TextView.class);
    target.menuDesc = Utils.findRequiredViewAsType(source, R.id.menu_desc, "field 'menuDesc'", TextView.class);
    target.menuUpdateDate = Utils.findRequiredViewAsType(source, R.id.menu_update_date, "field 'menuUpdateDate'", TextView.class);
    // The footer view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.menu_footer_frame, "method 'onClickMenuFooter'");
    menuFooterFrameView = view;
    // DebouncingOnClickListener drops a click that follows too soon after the previous one, before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenuFooter(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuDetailFragment target = this.target;
    // A second call throws here; MenuDetailFragment.onDestroyView catches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind sees the bindings as already gone.
    this.target = null;

    target.menuImage = null;
    target.menuIconLimitedArea = null;
    target.menuIconLimitedShop = null;
    target.menuIconLimitedTime = null;
    target.menuIconLimitedQuantityList = null;
    target.menuName = null;
    target.menuPrice = null;
    target.menuDesc = null;
    target.menuUpdateDate = null;

    menuFooterFrameView.setOnClickListener(null);
    menuFooterFrameView = null;
  }
}

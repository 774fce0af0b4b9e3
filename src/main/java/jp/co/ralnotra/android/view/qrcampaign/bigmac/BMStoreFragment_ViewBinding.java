/*
 * Connects a BMStoreFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches listeners that pass clicks, editor
 * actions and focus changes on to fragment methods. The three views with listeners are also kept
 * in private fields so that unbind can detach those listeners later. unbind may run only once
 * after construction: it clears the fragment's view fields and the listeners, then calls the base
 * class's unbind.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMStoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment that receives the views and callbacks. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private BMStoreFragment target;

  /**
   * Views like this one are kept only so that unbind can remove their listeners afterwards.
   */
  private View btnBackView;

  private View searchViewView;

  private View btnSearchCancelView;

  @UiThread
  public BMStoreFragment_ViewBinding(final BMStoreFragment target, View source) {
    // The base binding runs first with the same target and source, before any field of this class
    // is assigned.
    super(target, source);

    this.target = target;

    // If the id is missing from source or the view has a different type, the lookup throws, and
    // the quoted description appears in the error message.
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", PercentRelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onClickBackButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    // This one view gets three listeners: click, editor action and focus change. All three forward
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView', method 'onClick', method 'onEditorAction', and method 'onFocusChange'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", EditText.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's boolean is returned unchanged and tells the framework whether the editor
        // action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.locationToggle = Utils.findRequiredViewAsType(source, R.id.store_location_toggle, "field 'locationToggle'", ToggleButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'btnSearchCancel' and method 'onClickSearchCancelButton'");
    target.btnSearchCancel = Utils.castView(view, R.id.btn_search_cancel, "field 'btnSearchCancel'", Button.class);
    btnSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchCancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    BMStoreFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStore = null;
    target.btnBack = null;
    target.searchView = null;
    target.locationToggle = null;
    target.recyclerView = null;
    target.btnSearchCancel = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    searchViewView.setOnClickListener(null);
    ((TextView) searchViewView).setOnEditorActionListener(null);
    searchViewView.setOnFocusChangeListener(null);
    searchViewView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;

    // The base class unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}

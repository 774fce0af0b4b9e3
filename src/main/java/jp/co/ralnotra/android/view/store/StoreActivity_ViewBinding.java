/*
 * Binds six view fields of StoreActivity (filter container, filter list, list button, sliding
 * panel, RecyclerView and location toggle) after ToolBarActivity_ViewBinding has bound its own.
 * unbind clears them before the base class clears its fields. Each lookup throws if the id is
 * missing or the view has another type.
 */
package jp.co.ralnotra.android.view.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

public class StoreActivity_ViewBinding extends ToolBarActivity_ViewBinding {
    private StoreActivity target;

    /**
     * Uses the window's decor view as the root, so all six ids are searched in the whole activity
     * view tree. If it is called before the content view that holds them is set, the lookups
     * throw.
     */
    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target, View source) {
        // The base binding runs first, so toolbar fields exist before these are bound.
        super(target, source);

        this.target = target;

        target.storeFilterContainer = Utils.findRequiredViewAsType(source, R.id.store_filter_container, "field 'storeFilterContainer'", LinearLayout.class);
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_up_panel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.storeFilterList = Utils.findRequiredViewAsType(source, R.id.store_filter_list, "field 'storeFilterList'", LinearLayout.class);
        target.storeListButton = Utils.findRequiredViewAsType(source, R.id.store_list_button, "field 'storeListButton'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.locationToggle = Utils.findRequiredViewAsType(source, R.id.store_location_toggle, "field 'locationToggle'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        StoreActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeFilterContainer = null;
        target.slidingUpPanelLayout = null;
        target.storeFilterList = null;
        target.storeListButton = null;
        target.recyclerView = null;
        target.locationToggle = null;

        // The base unbind runs after this class's fields are cleared.
        super.unbind();
    }
}

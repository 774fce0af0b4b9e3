/*
 * Binds the thirteen views of a StoreAdapter.StoreHolder row from its item view: the
 * store_container ViewGroup, the name and address TextViews, and ten service ImageViews. Each
 * lookup uses Utils.findRequiredViewAsType, which throws if an id is missing or the view has
 * another type, so the row layout must contain all thirteen ids. unbind nulls the same fields in
 * the same order.
 */
package jp.co.ralnotra.android.view.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * Implements Unbinder itself rather than extending a base binding, so neither the constructor nor
 * unbind chains to a superclass.
 */
public class StoreAdapter$StoreHolder_ViewBinding implements Unbinder {
    private StoreAdapter.StoreHolder target;

    @UiThread
    public StoreAdapter$StoreHolder_ViewBinding(StoreAdapter.StoreHolder target, View source) {
        this.target = target;

        target.storeContainer = Utils.findRequiredViewAsType(source, R.id.store_container, "field 'storeContainer'", ViewGroup.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.serviceWifi = Utils.findRequiredViewAsType(source, R.id.store_service_wifi, "field 'serviceWifi'", ImageView.class);
        target.service24h = Utils.findRequiredViewAsType(source, R.id.store_service_24h, "field 'service24h'", ImageView.class);
        target.serviceBreakfast = Utils.findRequiredViewAsType(source, R.id.store_service_breakfast, "field 'serviceBreakfast'", ImageView.class);
        target.serviceMccafe = Utils.findRequiredViewAsType(source, R.id.store_service_mccafe, "field 'serviceMccafe'", ImageView.class);
        target.serviceThrough = Utils.findRequiredViewAsType(source, R.id.store_service_through, "field 'serviceThrough'", ImageView.class);
        target.serviceParking = Utils.findRequiredViewAsType(source, R.id.store_service_parking, "field 'serviceParking'", ImageView.class);
        target.servicePlayland = Utils.findRequiredViewAsType(source, R.id.store_service_playland, "field 'servicePlayland'", ImageView.class);
        target.serviceBig = Utils.findRequiredViewAsType(source, R.id.store_service_big, "field 'serviceBig'", ImageView.class);
        target.serviceBirthdayparty = Utils.findRequiredViewAsType(source, R.id.store_service_birthdayparty, "field 'serviceBirthdayparty'", ImageView.class);
        target.serviceMcadventure = Utils.findRequiredViewAsType(source, R.id.store_service_mcadventure, "field 'serviceMcadventure'", ImageView.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this one, so these fields still
     * get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreAdapter.StoreHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here; a field added to one list must
        // be added to the other.
        target.storeContainer = null;
        target.storeName = null;
        target.storeAddress = null;
        target.serviceWifi = null;
        target.service24h = null;
        target.serviceBreakfast = null;
        target.serviceMccafe = null;
        target.serviceThrough = null;
        target.serviceParking = null;
        target.servicePlayland = null;
        target.serviceBig = null;
        target.serviceBirthdayparty = null;
        target.serviceMcadventure = null;
    }
}

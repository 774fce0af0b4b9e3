/*
 * Fills the view fields of one BMStoreSearchHolder from its row view: a store name and address
 * text, plus ten service icon images. The constructor does every lookup at once, and unbind nulls
 * the same fields again. Nothing is detached, because no listeners are attached here.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class BMStoreSearchAdapter$BMStoreSearchHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which marks the binding as cleared.
   */
  private BMStoreSearchAdapter.BMStoreSearchHolder target;

  @UiThread
  public BMStoreSearchAdapter$BMStoreSearchHolder_ViewBinding(
      BMStoreSearchAdapter.BMStoreSearchHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so a row layout must
    // contain all twelve views.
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

  @Override
  @CallSuper
  public void unbind() {
    BMStoreSearchAdapter.BMStoreSearchHolder target = this.target;
    // Calling unbind a second time throws, because target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the holder stops referencing the
    // row's views.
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

/*
 * Copies views out of a StoreDetailFragment layout into the fragment's fields and later clears
 * them. The constructor first lets BaseFragment_ViewBinding bind its own fields, then looks up
 * each view by resource id and assigns it to the field of the same role. unbind() reverses this in
 * the opposite order: it clears this class's fields first and then hands off to the base binding.
 * Only one unbind() call is allowed per binding, because the stored target is the marker for
 * whether bindings are still live.
 */
package jp.co.ralnotra.android.view.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class StoreDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind(); a null here means the bindings were already cleared.
   */
  private StoreDetailFragment target;

  @UiThread
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    // Runs before the lookups below, so base-class fields are bound first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not the given type, so a layout change that drops one of
    // these ids fails at bind time.
    target.storeDetailName = Utils.findRequiredViewAsType(source, R.id.store_detail_name, "field 'storeDetailName'", TextView.class);
    target.storeDetailAddress = Utils.findRequiredViewAsType(source, R.id.store_detail_address, "field 'storeDetailAddress'", TextView.class);
    target.storeDetailAddressRow = Utils.findRequiredViewAsType(source, R.id.store_detail_address_row, "field 'storeDetailAddressRow'", LinearLayout.class);
    target.storeDetailPhone = Utils.findRequiredViewAsType(source, R.id.store_detail_phone, "field 'storeDetailPhone'", TextView.class);
    target.storeDetailPhoneRow = Utils.findRequiredViewAsType(source, R.id.store_detail_phone_row, "field 'storeDetailPhoneRow'", LinearLayout.class);
    target.storeDetailOpenHourDay = Utils.findRequiredViewAsType(source, R.id.store_detail_open_hour_day, "field 'storeDetailOpenHourDay'", TextView.class);
    target.storeDetailOpenHourTime = Utils.findRequiredViewAsType(source, R.id.store_detail_open_hour_time, "field 'storeDetailOpenHourTime'", TextView.class);
    target.storeDetailDrivethroughOpenHourDay = Utils.findRequiredViewAsType(source, R.id.store_detail_drivethrough_open_hour_day, "field 'storeDetailDrivethroughOpenHourDay'", TextView.class);
    target.storeDetailDrivethroughOpenHourTime = Utils.findRequiredViewAsType(source, R.id.store_detail_drivethrough_open_hour_time, "field 'storeDetailDrivethroughOpenHourTime'", TextView.class);
    target.storeDetailSeats = Utils.findRequiredViewAsType(source, R.id.store_detail_seats, "field 'storeDetailSeats'", TextView.class);
    target.storeDetailPark = Utils.findRequiredViewAsType(source, R.id.store_detail_park, "field 'storeDetailPark'", TextView.class);
    target.storeDetailInfo = Utils.findRequiredViewAsType(source, R.id.store_detail_info, "field 'storeDetailInfo'", TextView.class);
    // The field name and the id differ here: feedbackBanner is bound from
    // store_detail_feedback_banner.
    target.feedbackBanner = Utils.findRequiredViewAsType(source, R.id.store_detail_feedback_banner, "field 'feedbackBanner'", ImageView.class);
    target.serviceWifi = Utils.findRequiredViewAsType(source, R.id.store_detail_service_wifi, "field 'serviceWifi'", ImageView.class);
    target.service24h = Utils.findRequiredViewAsType(source, R.id.store_detail_service_24h, "field 'service24h'", ImageView.class);
    target.serviceBreakfast = Utils.findRequiredViewAsType(source, R.id.store_detail_service_breakfast, "field 'serviceBreakfast'", ImageView.class);
    target.serviceMccafe = Utils.findRequiredViewAsType(source, R.id.store_detail_service_mccafe, "field 'serviceMccafe'", ImageView.class);
    target.serviceThrough = Utils.findRequiredViewAsType(source, R.id.store_detail_service_through, "field 'serviceThrough'", ImageView.class);
    target.serviceParking = Utils.findRequiredViewAsType(source, R.id.store_detail_service_parking, "field 'serviceParking'", ImageView.class);
    target.servicePlayland = Utils.findRequiredViewAsType(source, R.id.store_detail_service_playland, "field 'servicePlayland'", ImageView.class);
    target.serviceBig = Utils.findRequiredViewAsType(source, R.id.store_detail_service_big, "field 'serviceBig'", ImageView.class);
    target.serviceBirthdayparty = Utils.findRequiredViewAsType(source, R.id.store_detail_service_birthdayparty, "field 'serviceBirthdayparty'", ImageView.class);
    target.serviceMcadventure = Utils.findRequiredViewAsType(source, R.id.store_detail_service_mcadventure, "field 'serviceMcadventure'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the clearing below still has
    // the fragment while this binding is already marked as spent.
    StoreDetailFragment target = this.target;
    // A second unbind() lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once the fragment's view is torn down, while the
    // fragment instance itself may live on.
    target.storeDetailName = null;
    target.storeDetailAddress = null;
    target.storeDetailAddressRow = null;
    target.storeDetailPhone = null;
    target.storeDetailPhoneRow = null;
    target.storeDetailOpenHourDay = null;
    target.storeDetailOpenHourTime = null;
    target.storeDetailDrivethroughOpenHourDay = null;
    target.storeDetailDrivethroughOpenHourTime = null;
    target.storeDetailSeats = null;
    target.storeDetailPark = null;
    target.storeDetailInfo = null;
    target.feedbackBanner = null;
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

    // Base fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}

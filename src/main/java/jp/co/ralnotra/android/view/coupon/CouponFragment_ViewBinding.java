/*
 * Fills CouponFragment's view fields from the fragment's root and nulls them in unbind, so the
 * fragment stops referencing the views once they are released. The base fragment binding runs
 * first when binding and last when unbinding.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

/**
 * Binds CouponFragment's views from its inflated root. Every view is required, so a missing id or
 * wrong type throws during binding.
 */
public class CouponFragment_ViewBinding extends BaseFragment_ViewBinding {
	private CouponFragment target;

	/**
	 * Only the two-argument form exists, so the caller passes the inflated root as source.
	 */
	@UiThread
	public CouponFragment_ViewBinding(CouponFragment target, View source) {
		super(target, source);

		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
		target.couponKodoLayout = Utils.findRequiredViewAsType(source, R.id.coupon_kodo_layout, "field 'couponKodoLayout'", LinearLayout.class);
		target.ivKodoBanner = Utils.findRequiredViewAsType(source, R.id.ivKodoBanner, "field 'ivKodoBanner'", ImageView.class);
		target.tvKodoEmpty = Utils.findRequiredViewAsType(source, R.id.tvKodoEmpty, "field 'tvKodoEmpty'", TextView.class);
		target.hmEmptyLayout = Utils.findRequiredViewAsType(source, R.id.coupon_hm_empty_layout, "field 'hmEmptyLayout'", RelativeLayout.class);
		// The error layout is typed as a plain ViewGroup, so any container class in the layout
		// fits.
		target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		CouponFragment target = this.target;
		// Guards against a second unbind: target is set to null on the first, so repeating it
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.coordinatorLayout = null;
		target.couponKodoLayout = null;
		target.ivKodoBanner = null;
		target.tvKodoEmpty = null;
		target.hmEmptyLayout = null;
		target.errorLayout = null;

		// The base fields are cleared after this class's fields, the reverse of the binding order.
		super.unbind();
	}
}

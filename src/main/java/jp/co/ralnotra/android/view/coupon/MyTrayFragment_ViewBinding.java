/*
 * Binds MyTrayFragment's view fields to a root view and clears them again. The constructor finds
 * each view by id and assigns it to the fragment, failing at once if a view is missing or of the
 * wrong type. It also routes cancel-all clicks through a debouncing listener to
 * onCancelAllButtonClick. unbind reverses this by detaching that listener and nulling every field.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MyTrayFragment_ViewBinding extends BaseFragment_ViewBinding {
	private MyTrayFragment target;

	/**
	 * Holds the cancel-all button so unbind can still remove its click listener after the
	 * fragment's own field has been nulled.
	 */
	private View view7f0a05da;

	@UiThread
	public MyTrayFragment_ViewBinding(final MyTrayFragment target, View source) {
		// The base bindings are set up first here and torn down last in unbind, so the base and
		// subclass bindings nest.
		super(target, source);

		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.headerLayout = Utils.findRequiredViewAsType(source, R.id.my_tray_header_layout, "field 'headerLayout'", LinearLayout.class);
		target.totalValue = Utils.findRequiredViewAsType(source, R.id.my_tray_total_value, "field 'totalValue'", TextView.class);
		// Looked up as a plain View first, because the same view serves both the field cast just
		// below and the click listener.
		view = Utils.findRequiredView(source, R.id.my_tray_cancel_all_button, "field 'cancelAllButton' and method 'onCancelAllButtonClick'");
		target.cancelAllButton = Utils.castView(view, R.id.my_tray_cancel_all_button, "field 'cancelAllButton'", Button.class);
		view7f0a05da = view;
		// DebouncingOnClickListener drops a click that comes too soon after another, so one tap
		// cannot start the cancel-all flow twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onCancelAllButtonClick(clickedView);
			}
		});
		target.couponTimer = Utils.findRequiredViewAsType(source, R.id.my_tray_timer, "field 'couponTimer'", LinearLayout.class);
		target.couponTimerText = Utils.findRequiredViewAsType(source, R.id.my_tray_timer_text, "field 'couponTimerText'", TextView.class);
		target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.mytray_use_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
		target.useNoFelicaImg = Utils.findRequiredViewAsType(source, R.id.my_tray_use_nofelica_img, "field 'useNoFelicaImg'", ImageView.class);
		target.useNoFelicaText = Utils.findRequiredViewAsType(source, R.id.my_tray_use_nofelica_text, "field 'useNoFelicaText'", TextView.class);
	}

	@Override
	public void unbind() {
		MyTrayFragment target = this.target;
		// A second unbind throws here; MyTrayFragment.onDestroyView catches this exception.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.headerLayout = null;
		target.totalValue = null;
		target.cancelAllButton = null;
		target.couponTimer = null;
		target.couponTimerText = null;
		target.emptyLayout = null;
		target.useNoFelicaImg = null;
		target.useNoFelicaText = null;

		view7f0a05da.setOnClickListener(null);
		view7f0a05da = null;

		super.unbind();
	}
}

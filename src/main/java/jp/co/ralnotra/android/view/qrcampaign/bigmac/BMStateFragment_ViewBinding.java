/*
 * Binds BMStateFragment's back button, prefecture spinner and entry button, sending clicks through
 * debounced listeners to onClickBackButton and onClickStateEntryButton. ButterKnife.bind in the
 * fragment creates it. unbind clears all three fields and both listeners before the base unbind,
 * and it throws IllegalStateException if called again, which the fragment's onDestroyView catches.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMStateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BMStateFragment target;

  private View btnBackView;

  private View btnStateEntryView;

  @UiThread
  public BMStateFragment_ViewBinding(final BMStateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    // The spinner gets no click listener here, because the fragment sets its own item selection
    // listener.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_state_entry, "field 'btnStateEntry' and method 'onClickStateEntryButton'");
    target.btnStateEntry = Utils.castView(view, R.id.btn_state_entry, "field 'btnStateEntry'", ImageButton.class);
    btnStateEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStateEntryButton();
      }
    });
  }

  @Override
  public void unbind() {
    BMStateFragment target = this.target;
    // Because target is nulled on the first call, any later call lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.spinnerState = null;
    target.btnStateEntry = null;

    // The listeners are removed so the views no longer reach the fragment through their closures.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnStateEntryView.setOnClickListener(null);
    btnStateEntryView = null;

    super.unbind();
  }
}

/*
 * Links SupportFragment's five view fields to views in the inflated layout and clears them again,
 * on top of the base fragment binding.
 */
package jp.co.ralnotra.android.view.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SupportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SupportFragment target;

  @UiThread
  public SupportFragment_ViewBinding(SupportFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type, so
    // the layout must contain all five views.
    target.qa = Utils.findRequiredViewAsType(source, R.id.support_qa, "field 'qa'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.support_contact, "field 'contact'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.support_rating, "field 'rating'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.support_share, "field 'share'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheet'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    SupportFragment target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw, which
    // SupportFragment.onDestroyView catches; the fields are cleared before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qa = null;
    target.contact = null;
    target.rating = null;
    target.share = null;
    target.bottomSheet = null;

    super.unbind();
  }
}

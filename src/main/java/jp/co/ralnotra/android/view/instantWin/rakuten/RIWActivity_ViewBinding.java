/*
 * Binds the activity's three footer buttons and its badge text view, wiring each button to its own
 * click handler through a debouncing listener. Each button view is kept in its own field so unbind
 * can detach the listener after the activity's fields are nulled. The parent binding then releases
 * its own views.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity_ViewBinding;

public class RIWActivity_ViewBinding extends IWAbstractBaseActivity_ViewBinding {
  private RIWActivity target;

  private View topButtonView;

  private View rewordButtonView;

  private View infoButtonView;

  @UiThread
  public RIWActivity_ViewBinding(RIWActivity target) {
    // For an activity, the window's decor view serves as the root under which all ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RIWActivity_ViewBinding(final RIWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing; the same view is stored on the activity and in topButtonView.
    view = Utils.findRequiredView(source, R.id.footerTopButton, "field 'footerTopButton' and method 'onClickFooterTopButton'");
    target.footerTopButton = view;
    topButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterTopButton(p0);
      }
    });
    // Same pattern as the top button: required lookup, view stored twice, and a debounced click
    // routed to its handler.
    view = Utils.findRequiredView(source, R.id.footerRewordButton, "field 'footerRewordButton' and method 'onClickFooterRewordButton'");
    target.footerRewordButton = view;
    rewordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterRewordButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footerInfoButton, "field 'footerInfoButton' and method 'onClickFooterInfoButton'");
    target.footerInfoButton = view;
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterInfoButton(p0);
      }
    });
    // Throws unless a TextView with this id exists.
    target.badgeText = Utils.findRequiredViewAsType(source, R.id.badgeText, "field 'badgeText'", TextView.class);
  }

  @Override
  public void unbind() {
    RIWActivity target = this.target;
    // A second unbind throws because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerTopButton = null;
    target.footerRewordButton = null;
    target.footerInfoButton = null;
    target.badgeText = null;

    // Listeners are removed in the same order the buttons were bound, using the kept views.
    topButtonView.setOnClickListener(null);
    topButtonView = null;
    rewordButtonView.setOnClickListener(null);
    rewordButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;

    super.unbind();
  }
}

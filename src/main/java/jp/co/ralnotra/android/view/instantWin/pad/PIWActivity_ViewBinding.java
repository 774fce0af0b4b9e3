/*
 * Connects PIWActivity to its view tree by looking up the three footer ImageButtons, storing them
 * in the activity's fields and attaching DebouncingOnClickListeners that call the matching onClick
 * methods. The base binding handles the parent class's views first. unbind undoes this, clearing
 * the fields and listeners, and a second call throws.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity_ViewBinding;

public class PIWActivity_ViewBinding extends IWAbstractBaseActivity_ViewBinding {
  private PIWActivity target;

  /**
   * The bound views are kept here so unbind can remove their listeners after the activity's fields
   * are set to null.
   */
  private View footerTopButtonView;
  private View footerRewordButtonView;
  private View footerInfoButtonView;

  @UiThread
  public PIWActivity_ViewBinding(PIWActivity target) {
    // Uses the window's decor view as the root, so the buttons must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PIWActivity_ViewBinding(final PIWActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks any of the three ids, whereas onCreate in the
    // activity checks for null.
    view = Utils.findRequiredView(source, R.id.footerTopButton, "field 'footerTopButton' and method 'onClickFooterTopButton'");
    target.footerTopButton = Utils.castView(view, R.id.footerTopButton, "field 'footerTopButton'", ImageButton.class);
    footerTopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterTopButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footerRewordButton, "field 'footerRewordButton' and method 'onClickFooterRewordButton'");
    target.footerRewordButton = Utils.castView(view, R.id.footerRewordButton, "field 'footerRewordButton'", ImageButton.class);
    footerRewordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterRewordButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footerInfoButton, "field 'footerInfoButton' and method 'onClickFooterInfoButton'");
    target.footerInfoButton = Utils.castView(view, R.id.footerInfoButton, "field 'footerInfoButton'", ImageButton.class);
    footerInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFooterInfoButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PIWActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerTopButton = null;
    target.footerRewordButton = null;
    target.footerInfoButton = null;

    footerTopButtonView.setOnClickListener(null);
    footerTopButtonView = null;
    footerRewordButtonView.setOnClickListener(null);
    footerRewordButtonView = null;
    footerInfoButtonView.setOnClickListener(null);
    footerInfoButtonView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}

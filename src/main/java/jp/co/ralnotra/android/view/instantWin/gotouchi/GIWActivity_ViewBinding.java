/*
 * Connects GIWActivity to its layout: the constructor finds the footer views in the source view,
 * fills the activity's footerGuideContainer and footerButtons fields, and sends clicks on the
 * three footer buttons to their handlers through debounced listeners. unbind undoes this, and a
 * second call throws.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity_ViewBinding;

public class GIWActivity_ViewBinding extends IWAbstractBaseActivity_ViewBinding {
  private GIWActivity target;

  private View footerTopButtonView;

  private View footerRunButtonView;

  private View footerInfoButtonView;

  @UiThread
  public GIWActivity_ViewBinding(GIWActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GIWActivity_ViewBinding(final GIWActivity target, View source) {
    // Base bindings are made first; unbind clears this class's bindings before calling the base.
    super(target, source);

    this.target = target;

    target.footerGuideContainer = Utils.findRequiredView(source, R.id.footerGuideContainer, "field 'footerGuideContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.footerTopButton, "method 'onClickFooterTopButton'");
    // Each view is kept so unbind can remove its listener.
    footerTopButtonView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFooterTopButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.footerRunButton, "method 'onClickFooterRunButton'");
    footerRunButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFooterRunButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.footerInfoButton, "method 'onClickFooterTutorialButton'");
    footerInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFooterTutorialButton(clickedView);
      }
    });
    // Built in top, run, info order, which fixes the tab indices the activity relies on.
    target.footerButtons = Utils.listFilteringNull(
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.footerTopButton, "field 'footerButtons'", ImageButton.class), 
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.footerRunButton, "field 'footerButtons'", ImageButton.class), 
        Utils.<ImageButton>findRequiredViewAsType(source, R.id.footerInfoButton, "field 'footerButtons'", ImageButton.class));
  }

  @Override
  public void unbind() {
    GIWActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerGuideContainer = null;
    target.footerButtons = null;

    // Removing listeners stops the views calling back into the released activity.
    footerTopButtonView.setOnClickListener(null);
    footerTopButtonView = null;
    footerRunButtonView.setOnClickListener(null);
    footerRunButtonView = null;
    footerInfoButtonView.setOnClickListener(null);
    footerInfoButtonView = null;

    super.unbind();
  }
}

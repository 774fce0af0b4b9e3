/*
 * Connects a BMTopFragment to its layout. The constructor assigns the image and label fields, and
 * attaches debounced click listeners to the info button and the news area. Those listeners call
 * onClickInfoButton and onClickNewsButton. unbind may run only once: it nulls the fields, detaches
 * both listeners, and calls the base unbind last.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMTopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BMTopFragment target;

  private View btnInfoView;

  /**
   * Held only to remove its listener in unbind, because the fragment has no field for this view.
   */
  private View layoutNewsView;

  @UiThread
  public BMTopFragment_ViewBinding(final BMTopFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onClickInfoButton'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", ImageButton.class);
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoButton();
      }
    });
    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.labelNickname = Utils.findRequiredViewAsType(source, R.id.label_nickname, "field 'labelNickname'", TextView.class);
    target.labelStore = Utils.findRequiredViewAsType(source, R.id.label_store, "field 'labelStore'", TextView.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.labelSubCopy = Utils.findRequiredViewAsType(source, R.id.label_sub_copy, "field 'labelSubCopy'", TextView.class);
    target.labelPoint = Utils.findRequiredViewAsType(source, R.id.label_point, "field 'labelPoint'", TextView.class);
    target.labelNewsHeadline = Utils.findRequiredViewAsType(source, R.id.label_news_headline, "field 'labelNewsHeadline'", TextView.class);
    // layout_news is looked up only to attach the click listener. Unlike btn_info, it is never
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.layout_news, "method 'onClickNewsButton'");
    layoutNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewsButton();
      }
    });
  }

  @Override
  public void unbind() {
    BMTopFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInfo = null;
    target.imageStar = null;
    target.labelNickname = null;
    target.labelStore = null;
    target.imageTitle = null;
    target.labelSubCopy = null;
    target.labelPoint = null;
    target.labelNewsHeadline = null;

    // Listeners are detached so the views no longer call into the fragment after teardown.
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    layoutNewsView.setOnClickListener(null);
    layoutNewsView = null;

    super.unbind();
  }
}

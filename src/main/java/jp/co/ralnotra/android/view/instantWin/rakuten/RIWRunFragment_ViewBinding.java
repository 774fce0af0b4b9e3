/*
 * Connects RIWRunFragment's view fields to the views in its layout. The constructor looks up each
 * id under source after the base class binds its own views. unbind clears them before the base
 * class clears its own. Every lookup is a required one, so a missing view, or one of the wrong
 * type where a class is given, fails during binding.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;

public class RIWRunFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment; it is null after unbind.
   */
  private RIWRunFragment target;

  @UiThread
  public RIWRunFragment_ViewBinding(RIWRunFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fields typed as View are found without a type check, while the rest are also checked as
    // ImageView or AdjustSizeConstraintLayout.
    target.runContainer = Utils.findRequiredView(source, R.id.runContainer, "field 'runContainer'");
    target.introductionImage = Utils.findRequiredViewAsType(source, R.id.introductionImage, "field 'introductionImage'", ImageView.class);
    target.introductionBackgroundImage = Utils.findRequiredView(source, R.id.introductionBackgroundImage, "field 'introductionBackgroundImage'");
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.toggleShadowImage = Utils.findRequiredView(source, R.id.toggleShadowImage, "field 'toggleShadowImage'");
    target.toggleImage = Utils.findRequiredViewAsType(source, R.id.toggleImage, "field 'toggleImage'", ImageView.class);
    target.footer2ndImage = Utils.findRequiredViewAsType(source, R.id.footer2ndImage, "field 'footer2ndImage'", ImageView.class);
    target.finalBackgroundImage = Utils.findRequiredView(source, R.id.finalBackgroundImage, "field 'finalBackgroundImage'");
    target.finalCapsuleImage = Utils.findRequiredViewAsType(source, R.id.finalCapsuleImage, "field 'finalCapsuleImage'", ImageView.class);
    target.finalFlashImage = Utils.findRequiredViewAsType(source, R.id.finalFlashImage, "field 'finalFlashImage'", ImageView.class);
    target.finalLeftFooterImage = Utils.findRequiredViewAsType(source, R.id.finalLeftFooterImage, "field 'finalLeftFooterImage'", ImageView.class);
    target.finalRightFooterImage = Utils.findRequiredViewAsType(source, R.id.finalRightFooterImage, "field 'finalRightFooterImage'", ImageView.class);
    target.finalLightImage = Utils.findRequiredViewAsType(source, R.id.finalLightImage, "field 'finalLightImage'", ImageView.class);
    target.finalForegroundImage = Utils.findRequiredView(source, R.id.finalForegroundImage, "field 'finalForegroundImage'");
    target.chapter02Container = Utils.findRequiredViewAsType(source, R.id.chapter02Container, "field 'chapter02Container'", AdjustSizeConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RIWRunFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree.
    target.runContainer = null;
    target.introductionImage = null;
    target.introductionBackgroundImage = null;
    target.headerImage = null;
    target.toggleShadowImage = null;
    target.toggleImage = null;
    target.footer2ndImage = null;
    target.finalBackgroundImage = null;
    target.finalCapsuleImage = null;
    target.finalFlashImage = null;
    target.finalLeftFooterImage = null;
    target.finalRightFooterImage = null;
    target.finalLightImage = null;
    target.finalForegroundImage = null;
    target.chapter02Container = null;

    super.unbind();
  }
}

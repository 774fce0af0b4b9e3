/*
 * Binds the completion fragment's trailer image, banner button and banner container. No click
 * listeners are set here, because the fragment attaches the banner's listener itself. unbind nulls
 * the three fields once.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWResultCompletionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RIWResultCompletionFragment target;

  @UiThread
  public RIWResultCompletionFragment_ViewBinding(RIWResultCompletionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.trailerImage = Utils.findRequiredViewAsType(source, R.id.trailerImage, "field 'trailerImage'", ImageView.class);
    target.bannerButton = Utils.findRequiredViewAsType(source, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
    // The container is bound as a plain View; the fragment only changes its visibility.
    target.bannerContainer = Utils.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'");
  }

  @Override
  public void unbind() {
    RIWResultCompletionFragment target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trailerImage = null;
    target.bannerButton = null;
    target.bannerContainer = null;

    super.unbind();
  }
}

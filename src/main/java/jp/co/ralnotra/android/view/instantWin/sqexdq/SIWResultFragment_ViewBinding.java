/*
 * Fills the result fragment's three view fields from the inflated layout and routes banner button
 * clicks to onClickBannerButton through a debouncing listener. unbind undoes this once: it clears
 * the fields and the click listener, then lets the parent binding unbind.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SIWResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SIWResultFragment target;

  private View bannerButtonView;

  @UiThread
  public SIWResultFragment_ViewBinding(final SIWResultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.trailerImage = Utils.findRequiredViewAsType(source, R.id.trailerImage, "field 'trailerImage'", ImageView.class);
    View view;
    // The raw view is kept in bannerButtonView so unbind can still remove the listener after the
    // fragment's field has been nulled.
    view = Utils.findRequiredView(source, R.id.bannerButton, "field 'bannerButton' and method 'onClickBannerButton'");
    target.bannerButton = Utils.castView(view, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
    bannerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerButton(p0);
      }
    });
    target.bannerContainer = Utils.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'");
  }

  @Override
  public void unbind() {
    SIWResultFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trailerImage = null;
    target.bannerButton = null;
    target.bannerContainer = null;

    bannerButtonView.setOnClickListener(null);
    bannerButtonView = null;

    super.unbind();
  }
}

/*
 * Connects MIWResultFragment to its layout. The constructor finds each required view by id, stores
 * it in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's three click handlers; unbind reverses this. The share and coupon views are also kept
 * here, so their listeners can still be removed after the fragment's fields are nulled.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MIWResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MIWResultFragment target;

  private View facebookButtonView;

  private View twitterButtonView;

  private View goCouponButtonView;

  /**
   * Each lookup throws an exception naming the field when the id is missing from the view or has
   * the wrong type. The layout and the fragment's fields must therefore stay in step.
   */
  @UiThread
  public MIWResultFragment_ViewBinding(MIWResultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.baseContainer = Utils.findRequiredView(source, R.id.baseContainer, "field 'baseContainer'");
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.facebookButton, "field 'facebookButton' and method 'onClickFacebookButton'");
    target.facebookButton = Utils.castView(view, R.id.facebookButton, "field 'facebookButton'", ImageButton.class);
    facebookButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebookButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterButton, "field 'twitterButton' and method 'onClickTwitterButton'");
    target.twitterButton = Utils.castView(view, R.id.twitterButton, "field 'twitterButton'", ImageButton.class);
    twitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitterButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goCouponButton, "field 'goCouponButton' and method 'onClickGoCouponButton'");
    target.goCouponButton = Utils.castView(view, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
    goCouponButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoCouponButton(p0);
      }
    });
    target.bannerButton = Utils.findRequiredViewAsType(source, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
    target.bannerContainer = Utils.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'");
  }

  /**
   * Works only once: a second call finds target null and throws. The fragment's fields and the
   * three click listeners are cleared here, then super.unbind runs last so the base binding clears
   * its own part afterward.
   */
  @Override
  public void unbind() {
    MIWResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseContainer = null;
    target.couponImage = null;
    target.facebookButton = null;
    target.twitterButton = null;
    target.goCouponButton = null;
    target.bannerButton = null;
    target.bannerContainer = null;

    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
    goCouponButtonView.setOnClickListener(null);
    goCouponButtonView = null;

    super.unbind();
  }
}

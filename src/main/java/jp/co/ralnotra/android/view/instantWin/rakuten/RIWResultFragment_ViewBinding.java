/*
 * Binds RIWResultFragment's fields to views in the inflated layout and routes clicks on three of
 * them to its handler methods. The constructor runs the base binding first, then looks up each
 * view by id, assigns the fragment's fields, and attaches debounced listeners. It keeps the three
 * clicked views so that unbind can detach their listeners. unbind works once: it clears the fields
 * and listeners, then calls the base unbind, and a second call throws.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class RIWResultFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private RIWResultFragment target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View facebookClickView;
  private View twitterClickView;
  private View goCouponClickView;

  @UiThread
  public RIWResultFragment_ViewBinding(final RIWResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id makes the lookup fail; the AsType variants also check the view's class, and the
    // description string names the field in that error.
    target.baseContainer = Utils.findRequiredView(source, R.id.baseContainer, "field 'baseContainer'");
    target.backgroundPattern = Utils.findRequiredViewAsType(source, R.id.pattern_background, "field 'backgroundPattern'", ImageView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, so the field and the listener refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.facebookButton, "field 'facebookButton' and method 'onClickFacebookButton'");
    target.facebookButton = Utils.castView(view, R.id.facebookButton, "field 'facebookButton'", ImageButton.class);
    facebookClickView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the next main-loop
    // pass, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFacebookButton(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterButton, "field 'twitterButton' and method 'onClickTwitterButton'");
    target.twitterButton = Utils.castView(view, R.id.twitterButton, "field 'twitterButton'", ImageButton.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTwitterButton(clicked);
      }
    });
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.infoImage, "field 'infoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goCouponButton, "field 'goCouponButton' and method 'onClickGoCouponButton'");
    target.goCouponButton = Utils.castView(view, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
    goCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGoCouponButton(clicked);
      }
    });
    target.bannerButton = Utils.findRequiredViewAsType(source, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
    target.bannerContainer = Utils.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'");
  }

  @Override
  public void unbind() {
    RIWResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above rather than halfway
    // through.
    this.target = null;

    target.baseContainer = null;
    target.backgroundPattern = null;
    target.headerImage = null;
    target.couponImage = null;
    target.facebookButton = null;
    target.twitterButton = null;
    target.infoImage = null;
    target.goCouponButton = null;
    target.bannerButton = null;
    target.bannerContainer = null;

    // The listeners capture the target, so removing them releases the fragment from these views.
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;
    goCouponClickView.setOnClickListener(null);
    goCouponClickView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

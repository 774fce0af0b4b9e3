/*
 * Connects BMAnimationBaseFragment to its layout: after the base fragment's bindings, each view
 * field is filled from the root view and the two share buttons are wired to the fragment's click
 * methods. Every lookup here is required, so a layout lacking any of these ids fails in the
 * constructor with an error naming the field. unbind may run only once; it clears the fields and
 * listeners and then the base bindings.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMAnimationBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BMAnimationBaseFragment target;

  /**
   * Keeps the Twitter button itself, so unbind can detach its listener after btnTwitter on the
   * fragment has been nulled.
   */
  private View view7f0a00fa;

  /**
   * Same role for the Facebook button.
   */
  private View view7f0a00e8;

  @UiThread
  public BMAnimationBaseFragment_ViewBinding(final BMAnimationBaseFragment target, View source) {
    // The base class binds its own fields first, before these are looked up in the same source
    // view.
    super(target, source);

    this.target = target;

    target.imageBgRotate = Utils.findRequiredViewAsType(source, R.id.image_bg_rotate, "field 'imageBgRotate'", ImageView.class);
    target.imageGetPoint = Utils.findRequiredViewAsType(source, R.id.image_get_point, "field 'imageGetPoint'", ImageView.class);
    target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layoutLogo'", PercentRelativeLayout.class);
    // viewWhite and viewConfetti are plain View fields, so no type cast is checked for them.
    target.viewWhite = Utils.findRequiredView(source, R.id.viewWhite, "field 'viewWhite'");
    target.imageStarShadow = Utils.findRequiredViewAsType(source, R.id.image_star_shadow, "field 'imageStarShadow'", ImageView.class);
    target.imageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'imageStar'", ImageView.class);
    target.imageRankup = Utils.findRequiredViewAsType(source, R.id.image_rankup, "field 'imageRankup'", ImageView.class);
    target.labelRankupTitle = Utils.findRequiredViewAsType(source, R.id.label_rankup_title, "field 'labelRankupTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", ImageView.class);
    target.layoutRibon = Utils.findRequiredViewAsType(source, R.id.layout_ribon, "field 'layoutRibon'", PercentRelativeLayout.class);
    target.labelSubCopy = Utils.findRequiredViewAsType(source, R.id.label_sub_copy, "field 'labelSubCopy'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", PercentRelativeLayout.class);
    target.labelPoint = Utils.findRequiredViewAsType(source, R.id.label_point, "field 'labelPoint'", TextView.class);
    target.viewConfetti = Utils.findRequiredView(source, R.id.view_confetti, "field 'viewConfetti'");
    View view;
    // The description names both the field and the click method, so an error for a missing button
    // reports both.
    view = Utils.findRequiredView(source, R.id.btn_twitter, "field 'btnTwitter' and method 'onClickTwitterButton'");
    target.btnTwitter = Utils.castView(view, R.id.btn_twitter, "field 'btnTwitter'", ImageButton.class);
    view7f0a00fa = view;
    // DebouncingOnClickListener ignores a click that follows another before its posted re-enable
    // has run, so a quick double tap reaches onClickTwitterButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTwitterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "field 'btnFacebook' and method 'onClickFacebookButton'");
    target.btnFacebook = Utils.castView(view, R.id.btn_facebook, "field 'btnFacebook'", ImageButton.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFacebookButton();
      }
    });
  }

  @Override
  public void unbind() {
    BMAnimationBaseFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBgRotate = null;
    target.imageGetPoint = null;
    target.layoutLogo = null;
    target.viewWhite = null;
    target.imageStarShadow = null;
    target.imageStar = null;
    target.imageRankup = null;
    target.labelRankupTitle = null;
    target.layoutTitle = null;
    target.imageTitle = null;
    target.layoutRibon = null;
    target.labelSubCopy = null;
    target.layoutBottom = null;
    target.labelPoint = null;
    target.viewConfetti = null;
    target.btnTwitter = null;
    target.btnFacebook = null;

    // Listeners are removed through the kept views, since the button fields were nulled above.
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}

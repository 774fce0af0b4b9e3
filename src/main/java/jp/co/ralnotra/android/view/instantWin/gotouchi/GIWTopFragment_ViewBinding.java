/*
 * Binds the views of the top tab's layout into GIWTopFragment's fields with ButterKnife's helpers
 * and releases them again. The constructor looks up each id in source, so every listed view must
 * exist in the inflated layout. unbind is the constructor's counterpart and may run only once per
 * binding.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class GIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GIWTopFragment target;

  @UiThread
  public GIWTopFragment_ViewBinding(GIWTopFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView and findRequiredViewAsType fail with an exception that names the field if
    // an id is missing or, for the typed form, if the view has the wrong type.
    target.messageImage = Utils.findRequiredViewAsType(source, R.id.messageImage, "field 'messageImage'", ImageView.class);
    target.couponMessageImage = Utils.findRequiredView(source, R.id.couponMessageImage, "field 'couponMessageImage'");
    // Each list keeps the order of its ids; listFilteringNull drops null entries, and none arise
    // here because every lookup is required.
    target.eventCodesImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.eventCode1Image, "field 'eventCodesImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.eventCode2Image, "field 'eventCodesImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.eventCode3Image, "field 'eventCodesImages'", ImageView.class));
    target.eventCodesActiveImages = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.eventCode1ActiveImage, "field 'eventCodesActiveImages'"), 
        Utils.findRequiredView(source, R.id.eventCode2ActiveImage, "field 'eventCodesActiveImages'"), 
        Utils.findRequiredView(source, R.id.eventCode3ActiveImage, "field 'eventCodesActiveImages'"));
    // Thumbnail and lock views stay interleaved in this order, which the fragment's createRow
    // reads two at a time.
    target.youTubeViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.youTubeThumbnail1View, "field 'youTubeViews'"), 
        Utils.findRequiredView(source, R.id.youTubeThumbnail1LockState, "field 'youTubeViews'"), 
        Utils.findRequiredView(source, R.id.youTubeThumbnail2View, "field 'youTubeViews'"), 
        Utils.findRequiredView(source, R.id.youTubeThumbnail2LockState, "field 'youTubeViews'"), 
        Utils.findRequiredView(source, R.id.youTubeThumbnail3View, "field 'youTubeViews'"), 
        Utils.findRequiredView(source, R.id.youTubeThumbnail3LockState, "field 'youTubeViews'"));
    // Twelve coupon views in image and lock pairs, with the first row at indices 0 to 5 and the
    // second row at 6 to 11.
    target.couponViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.coupon1AImage, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon1ALockState, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon1BImage, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon1BLockState, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon1CImage, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon1CLockState, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon2AImage, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon2ALockState, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon2BImage, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon2BLockState, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon2CImage, "field 'couponViews'"), 
        Utils.findRequiredView(source, R.id.coupon2CLockState, "field 'couponViews'"));
  }

  /**
   * Clears the stored target first so that a second call throws, then nulls every bound field so
   * the fragment keeps no views once its layout is gone, and finally lets the base binding release
   * its own fields.
   */
  @Override
  public void unbind() {
    GIWTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageImage = null;
    target.couponMessageImage = null;
    target.eventCodesImages = null;
    target.eventCodesActiveImages = null;
    target.youTubeViews = null;
    target.couponViews = null;

    super.unbind();
  }
}

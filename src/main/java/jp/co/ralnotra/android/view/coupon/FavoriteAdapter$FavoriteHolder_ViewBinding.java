/*
 * Connects a FavoriteHolder to the views of one inflated coupon item. The constructor finds each
 * field by resource id in the item view and casts it to the declared type. For the six clickable
 * views it also keeps a private reference and attaches a debouncing listener that forwards to the
 * holder's matching click method. unbind reverses this by nulling the holder's fields and removing
 * the six listeners, and it may run only once per instance. The cancel button is looked up here
 * only for its click listener; its typed field is filled by the MiseruCouponHolder binding.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class FavoriteAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private FavoriteAdapter.FavoriteHolder target;

  /**
   * The six View fields keep the clicked views so unbind can detach their listeners after the
   * holder's fields are cleared; the cancel button has no holder field here at all.
   */
  private View video1View;

  private View video2View;

  private View favoriteView;

  private View infoView;

  private View useButtonView;

  private View cancelButtonView;

  @UiThread
  public FavoriteAdapter$FavoriteHolder_ViewBinding(final FavoriteAdapter.FavoriteHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the item layout or the view has another type;
    // the quoted text names the field in that error message.
    target.description = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'description'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.coupon_end_date, "field 'endDate'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_image, "field 'image'", ImageView.class);
    // For views that are both a field and a click target, one lookup serves both; video1 and
    // video2 stay plain View, while info, favorite and useButton are cast afterwards.
    view = Utils.findRequiredView(source, R.id.coupon_video1, "field 'video1' and method 'onVideo1Click'");
    target.video1 = view;
    video1View = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap does not post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_video2, "field 'video2' and method 'onVideo2Click'");
    target.video2 = view;
    video2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo2Click(p0);
      }
    });
    target.videoExplanation = Utils.findRequiredViewAsType(source, R.id.coupon_video_explanation, "field 'videoExplanation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_info_button, "field 'info' and method 'onInfoClick'");
    target.info = Utils.castView(view, R.id.coupon_info_button, "field 'info'", FrameLayout.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_heart_button, "field 'favorite' and method 'onFavoriteClick'");
    target.favorite = Utils.castView(view, R.id.coupon_heart_button, "field 'favorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.coupon_subtitle, "field 'subtitle'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'value'", TextView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.coupon_terms, "field 'terms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_use_button, "field 'useButton' and method 'onUseButtonClick'");
    target.useButton = Utils.castView(view, R.id.coupon_use_button, "field 'useButton'", LinearLayout.class);
    useButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseButtonClick(p0);
      }
    });
    target.useButtonIcon = Utils.findRequiredViewAsType(source, R.id.coupon_use_button_icon, "field 'useButtonIcon'", ImageView.class);
    target.useButtonText = Utils.findRequiredViewAsType(source, R.id.coupon_use_button_text, "field 'useButtonText'", TextView.class);
    target.useLockedText = Utils.findRequiredViewAsType(source, R.id.coupon_use_locked_text, "field 'useLockedText'", TextView.class);
    target.useLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout_use, "field 'useLayout'", ViewGroup.class);
    target.miseruRedeemedLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout_redeemed_miseru, "field 'miseruRedeemedLayout'", ViewGroup.class);
    // Only the listener is attached here: the cancel button sits inside the redeemed sub-layout,
    // and its typed field belongs to MiseruCouponHolder, whose binding finds the same id.
    view = Utils.findRequiredView(source, R.id.coupon_miseru_cancel_button, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.FavoriteHolder target = this.target;
    // A second unbind fails loudly instead of writing into a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.endDate = null;
    target.image = null;
    target.video1 = null;
    target.video2 = null;
    target.videoExplanation = null;
    target.info = null;
    target.favorite = null;
    target.title = null;
    target.subtitle = null;
    target.value = null;
    target.terms = null;
    target.useButton = null;
    target.useButtonIcon = null;
    target.useButtonText = null;
    target.useLockedText = null;
    target.useLayout = null;
    target.miseruRedeemedLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a holder whose fields are now null.
    video1View.setOnClickListener(null);
    video1View = null;
    video2View.setOnClickListener(null);
    video2View = null;
    infoView.setOnClickListener(null);
    infoView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    useButtonView.setOnClickListener(null);
    useButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}

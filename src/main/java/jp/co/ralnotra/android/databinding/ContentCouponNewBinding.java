/*
 * Gives typed access to the views of the content_coupon_new layout, whose root is a
 * RelativeLayout. Callers either call inflate, which creates the view tree and passes its root to
 * bind, or call bind on a tree that is already inflated. bind looks up 49 ids in a fixed order
 * below the root and either builds the binding from all of them or throws NullPointerException
 * naming the first id it could not find. The private constructor only stores the references, so an
 * instance always reflects the tree as it was at bind time.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NiceImageView;
import jp.co.ralnotra.android.view.widget.DiscountBadgeView;

/**
 * Holds one final reference per looked-up view plus the root; instances come only from bind, so a
 * caller never sees a binding with a null field.
 */
public final class ContentCouponNewBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is found by id below the root during bind and is never reassigned. If
   * the view tree is changed afterwards, for example a child is replaced, the field still points
   * to the object found at bind time.
   */
  @NonNull
  public final LinearLayout couponBtnsRoot;

  @NonNull
  public final LinearLayout couponCountContentLayout;

  @NonNull
  public final FrameLayout couponCountLayout;

  @NonNull
  public final TextView couponDisclaimer;

  /**
   * Declared with the app's own DiscountBadgeView type, so the view behind this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final DiscountBadgeView couponDiscountLayout;

  @NonNull
  public final TextView couponEndDate;

  @NonNull
  public final TextView couponEndDateEnglish;

  @NonNull
  public final LinearLayout couponEnglishExpireLayout;

  @NonNull
  public final LinearLayout couponExpireLayout;

  @NonNull
  public final TextView couponExpireText;

  @NonNull
  public final TextView couponExpireTextEn;

  /**
   * Like couponDiscountLayout, typed with an app class, so the layout must declare this id with
   * NiceImageView or a subclass.
   */
  @NonNull
  public final NiceImageView couponImage;

  @NonNull
  public final TextView couponInfoButton;

  @NonNull
  public final LinearLayout couponLayoutRedeemed;

  @NonNull
  public final TextView couponMdsButton;

  @NonNull
  public final LinearLayout couponMenuCancelLayout;

  @NonNull
  public final TextView couponMiseruCancelButton;

  @NonNull
  public final ImageView couponMobileIcon;

  @NonNull
  public final TextView couponMobileOrder;

  @NonNull
  public final LinearLayout couponPlayVideo;

  @NonNull
  public final TextView couponRedeemedMobileOrder;

  @NonNull
  public final TextView couponSubtitle;

  /**
   * Only the RecyclerView reference is stored here; nothing in this class sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView couponTagRv;

  @NonNull
  public final LinearLayout couponTimerLayout;

  @NonNull
  public final TextView couponTimerText;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponUseRedeemedText;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView couponVideoExplanation;

  @NonNull
  public final ImageView ivCouponsMargin;

  @NonNull
  public final ImageView ivTriangleArrowRed;

  @NonNull
  public final FrameLayout layoutSelectedMask;

  /**
   * Typed as plain View, so any view class carrying this id is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View lineBtnsTop;

  @NonNull
  public final LinearLayout mobileOrder;

  @NonNull
  public final LinearLayout numberContentLayout;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final ConstraintLayout realPriceLayout;

  @NonNull
  public final TextView stampDisableOrderButton;

  @NonNull
  public final FrameLayout stampDisabledLayout;

  @NonNull
  public final TextView stampOrderButton;

  @NonNull
  public final FrameLayout stampOrderLayout;

  @NonNull
  public final CardView topContentLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRealPriceLabel;

  @NonNull
  public final TextView useButton;

  /**
   * Private so that bind is the only way to build an instance. Many parameters share the type
   * TextView or LinearLayout, so the compiler cannot catch two of them swapped; the call in bind
   * must keep exactly this order.
   */
  private ContentCouponNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponBtnsRoot, @NonNull LinearLayout couponCountContentLayout,
      @NonNull FrameLayout couponCountLayout, @NonNull TextView couponDisclaimer,
      @NonNull DiscountBadgeView couponDiscountLayout, @NonNull TextView couponEndDate,
      @NonNull TextView couponEndDateEnglish, @NonNull LinearLayout couponEnglishExpireLayout,
      @NonNull LinearLayout couponExpireLayout, @NonNull TextView couponExpireText,
      @NonNull TextView couponExpireTextEn, @NonNull NiceImageView couponImage,
      @NonNull TextView couponInfoButton, @NonNull LinearLayout couponLayoutRedeemed,
      @NonNull TextView couponMdsButton, @NonNull LinearLayout couponMenuCancelLayout,
      @NonNull TextView couponMiseruCancelButton, @NonNull ImageView couponMobileIcon,
      @NonNull TextView couponMobileOrder, @NonNull LinearLayout couponPlayVideo,
      @NonNull TextView couponRedeemedMobileOrder, @NonNull TextView couponSubtitle,
      @NonNull RecyclerView couponTagRv, @NonNull LinearLayout couponTimerLayout,
      @NonNull TextView couponTimerText, @NonNull TextView couponTitle,
      @NonNull TextView couponUseRedeemedText, @NonNull TextView couponValue,
      @NonNull TextView couponVideoExplanation, @NonNull ImageView ivCouponsMargin,
      @NonNull ImageView ivTriangleArrowRed, @NonNull FrameLayout layoutSelectedMask,
      @NonNull View lineBtnsTop, @NonNull LinearLayout mobileOrder,
      @NonNull LinearLayout numberContentLayout, @NonNull TextView priceUnit,
      @NonNull ConstraintLayout realPriceLayout, @NonNull TextView stampDisableOrderButton,
      @NonNull FrameLayout stampDisabledLayout, @NonNull TextView stampOrderButton,
      @NonNull FrameLayout stampOrderLayout, @NonNull CardView topContentLayout,
      @NonNull TextView tvCount, @NonNull TextView tvCountLabel, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvRealPrice,
      @NonNull TextView tvRealPriceLabel, @NonNull TextView useButton) {
    // No null checks here: the @NonNull annotations are only hints for tools, and nulls are kept
    // out because bind breaks out before reaching the constructor.
    this.rootView = rootView;
    this.couponBtnsRoot = couponBtnsRoot;
    this.couponCountContentLayout = couponCountContentLayout;
    this.couponCountLayout = couponCountLayout;
    this.couponDisclaimer = couponDisclaimer;
    this.couponDiscountLayout = couponDiscountLayout;
    this.couponEndDate = couponEndDate;
    this.couponEndDateEnglish = couponEndDateEnglish;
    this.couponEnglishExpireLayout = couponEnglishExpireLayout;
    this.couponExpireLayout = couponExpireLayout;
    this.couponExpireText = couponExpireText;
    this.couponExpireTextEn = couponExpireTextEn;
    this.couponImage = couponImage;
    this.couponInfoButton = couponInfoButton;
    this.couponLayoutRedeemed = couponLayoutRedeemed;
    this.couponMdsButton = couponMdsButton;
    this.couponMenuCancelLayout = couponMenuCancelLayout;
    this.couponMiseruCancelButton = couponMiseruCancelButton;
    this.couponMobileIcon = couponMobileIcon;
    this.couponMobileOrder = couponMobileOrder;
    this.couponPlayVideo = couponPlayVideo;
    this.couponRedeemedMobileOrder = couponRedeemedMobileOrder;
    this.couponSubtitle = couponSubtitle;
    this.couponTagRv = couponTagRv;
    this.couponTimerLayout = couponTimerLayout;
    this.couponTimerText = couponTimerText;
    this.couponTitle = couponTitle;
    this.couponUseRedeemedText = couponUseRedeemedText;
    this.couponValue = couponValue;
    this.couponVideoExplanation = couponVideoExplanation;
    this.ivCouponsMargin = ivCouponsMargin;
    this.ivTriangleArrowRed = ivTriangleArrowRed;
    this.layoutSelectedMask = layoutSelectedMask;
    this.lineBtnsTop = lineBtnsTop;
    this.mobileOrder = mobileOrder;
    this.numberContentLayout = numberContentLayout;
    this.priceUnit = priceUnit;
    this.realPriceLayout = realPriceLayout;
    this.stampDisableOrderButton = stampDisableOrderButton;
    this.stampDisabledLayout = stampDisabledLayout;
    this.stampOrderButton = stampOrderButton;
    this.stampOrderLayout = stampOrderLayout;
    this.topContentLayout = topContentLayout;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvPlayVideo = tvPlayVideo;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRealPrice = tvRealPrice;
    this.tvRealPriceLabel = tvRealPriceLabel;
    this.useButton = useButton;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call.
    return rootView;
  }

  /**
   * Convenience form for a root with no parent. With a null parent the inflater has no parent type
   * to build layout params from, so the root element's own layout_ attributes are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static ContentCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.content_coupon_new, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so a missing view still leaves the root
    // attached when bind throws.
    return bind(root);
  }

  /**
   * Expects the root of this layout: lookups search only below rootView, never rootView itself,
   * and the cast to RelativeLayout at the end throws ClassCastException if the root has another
   * class. That cast happens only after all 49 lookups succeed, so a missing child is reported
   * before a wrong root type.
   */
  @NonNull
  public static ContentCouponNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names that view.
    int id;
    // The block's only normal exit is the return at its end; leaving it any other way means a
    // lookup returned null, so the code after the block handles just that case.
    missingId: {
      // Lookups follow the constructor's parameter order. id is assigned before each lookup so
      // that, on a break, it still holds the id of the view that failed.
      id = R.id.couponBtnsRoot;
      // findChildViewById is generic, so the conversion to LinearLayout is an unchecked cast. If a
      // view with this id exists but has another class, this line throws ClassCastException
      // instead of taking the break.
      LinearLayout couponBtnsRoot = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnsRoot == null) {
        break missingId;
      }

      // Example: if couponBtnsRoot is found but this lookup returns null, id stays
      // R.id.couponCountContentLayout and the error names couponCountContentLayout. Views later in
      // the list are not checked, so fixing one missing id can expose the next on the following
      // run.
      id = R.id.couponCountContentLayout;
      LinearLayout couponCountContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCountContentLayout == null) {
        break missingId;
      }

      id = R.id.couponCountLayout;
      FrameLayout couponCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCountLayout == null) {
        break missingId;
      }

      id = R.id.couponDisclaimer;
      TextView couponDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (couponDisclaimer == null) {
        break missingId;
      }

      id = R.id.couponDiscountLayout;
      DiscountBadgeView couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      // The resource name differs from the field name here (coupon_end_date versus couponEndDate),
      // and an error message uses the resource form, so search the layout for that form.
      id = R.id.coupon_end_date;
      TextView couponEndDate = ViewBindings.findChildViewById(rootView, id);
      if (couponEndDate == null) {
        break missingId;
      }

      id = R.id.coupon_end_date_english;
      TextView couponEndDateEnglish = ViewBindings.findChildViewById(rootView, id);
      if (couponEndDateEnglish == null) {
        break missingId;
      }

      id = R.id.couponEnglishExpireLayout;
      LinearLayout couponEnglishExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponEnglishExpireLayout == null) {
        break missingId;
      }

      id = R.id.couponExpireLayout;
      LinearLayout couponExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponExpireLayout == null) {
        break missingId;
      }

      id = R.id.couponExpireText;
      TextView couponExpireText = ViewBindings.findChildViewById(rootView, id);
      if (couponExpireText == null) {
        break missingId;
      }

      id = R.id.couponExpireTextEn;
      TextView couponExpireTextEn = ViewBindings.findChildViewById(rootView, id);
      if (couponExpireTextEn == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      NiceImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_info_button;
      TextView couponInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoButton == null) {
        break missingId;
      }

      id = R.id.coupon_layout_redeemed;
      LinearLayout couponLayoutRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (couponLayoutRedeemed == null) {
        break missingId;
      }

      id = R.id.couponMdsButton;
      TextView couponMdsButton = ViewBindings.findChildViewById(rootView, id);
      if (couponMdsButton == null) {
        break missingId;
      }

      id = R.id.couponMenuCancelLayout;
      LinearLayout couponMenuCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponMenuCancelLayout == null) {
        break missingId;
      }

      id = R.id.coupon_miseru_cancel_button;
      TextView couponMiseruCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (couponMiseruCancelButton == null) {
        break missingId;
      }

      id = R.id.couponMobileIcon;
      ImageView couponMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponMobileIcon == null) {
        break missingId;
      }

      id = R.id.couponMobileOrder;
      TextView couponMobileOrder = ViewBindings.findChildViewById(rootView, id);
      if (couponMobileOrder == null) {
        break missingId;
      }

      id = R.id.couponPlayVideo;
      LinearLayout couponPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (couponPlayVideo == null) {
        break missingId;
      }

      id = R.id.couponRedeemedMobileOrder;
      TextView couponRedeemedMobileOrder = ViewBindings.findChildViewById(rootView, id);
      if (couponRedeemedMobileOrder == null) {
        break missingId;
      }

      id = R.id.coupon_subtitle;
      TextView couponSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (couponSubtitle == null) {
        break missingId;
      }

      id = R.id.couponTagRv;
      RecyclerView couponTagRv = ViewBindings.findChildViewById(rootView, id);
      if (couponTagRv == null) {
        break missingId;
      }

      id = R.id.couponTimerLayout;
      LinearLayout couponTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponTimerLayout == null) {
        break missingId;
      }

      id = R.id.coupon_timer_text;
      TextView couponTimerText = ViewBindings.findChildViewById(rootView, id);
      if (couponTimerText == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_use_redeemed_text;
      TextView couponUseRedeemedText = ViewBindings.findChildViewById(rootView, id);
      if (couponUseRedeemedText == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.coupon_video_explanation;
      TextView couponVideoExplanation = ViewBindings.findChildViewById(rootView, id);
      if (couponVideoExplanation == null) {
        break missingId;
      }

      id = R.id.ivCouponsMargin;
      ImageView ivCouponsMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsMargin == null) {
        break missingId;
      }

      id = R.id.ivTriangleArrowRed;
      ImageView ivTriangleArrowRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleArrowRed == null) {
        break missingId;
      }

      id = R.id.layout_selected_mask;
      FrameLayout layoutSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedMask == null) {
        break missingId;
      }

      id = R.id.lineBtnsTop;
      // Assigned as plain View, so this is the one lookup that cannot throw ClassCastException for
      // a wrong view class; only a missing id makes it break.
      View lineBtnsTop = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnsTop == null) {
        break missingId;
      }

      id = R.id.mobileOrder;
      LinearLayout mobileOrder = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrder == null) {
        break missingId;
      }

      id = R.id.numberContentLayout;
      LinearLayout numberContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberContentLayout == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.realPriceLayout;
      ConstraintLayout realPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPriceLayout == null) {
        break missingId;
      }

      id = R.id.stampDisableOrderButton;
      TextView stampDisableOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (stampDisableOrderButton == null) {
        break missingId;
      }

      id = R.id.stampDisabledLayout;
      FrameLayout stampDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampDisabledLayout == null) {
        break missingId;
      }

      id = R.id.stampOrderButton;
      TextView stampOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (stampOrderButton == null) {
        break missingId;
      }

      id = R.id.stampOrderLayout;
      FrameLayout stampOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampOrderLayout == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      CardView topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvRealPriceLabel;
      TextView tvRealPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPriceLabel == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 49 lookups found a view.
      id = R.id.useButton;
      TextView useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order one by one. Same-typed views in
      // swapped positions compile but leave fields pointing at the wrong widgets. rootView is cast
      // here, the only place a ClassCastException can come from the root.
      return new ContentCouponNewBinding((RelativeLayout) rootView, couponBtnsRoot,
          couponCountContentLayout, couponCountLayout, couponDisclaimer, couponDiscountLayout,
          couponEndDate, couponEndDateEnglish, couponEnglishExpireLayout, couponExpireLayout,
          couponExpireText, couponExpireTextEn, couponImage, couponInfoButton, couponLayoutRedeemed,
          couponMdsButton, couponMenuCancelLayout, couponMiseruCancelButton, couponMobileIcon,
          couponMobileOrder, couponPlayVideo, couponRedeemedMobileOrder, couponSubtitle,
          couponTagRv, couponTimerLayout, couponTimerText, couponTitle, couponUseRedeemedText,
          couponValue, couponVideoExplanation, ivCouponsMargin, ivTriangleArrowRed,
          layoutSelectedMask, lineBtnsTop, mobileOrder, numberContentLayout, priceUnit,
          realPriceLayout, stampDisableOrderButton, stampDisabledLayout, stampOrderButton,
          stampOrderLayout, topContentLayout, tvCount, tvCountLabel, tvPlayVideo, tvPriceLabel,
          tvRealPrice, tvRealPriceLabel, useButton);
    }
    // This is reached only after a break, so id holds an R.id value and getResourceName resolves
    // it. The result has the form "package:type/entry", for example
    // "jp.co.ralnotra.android:id/useButton" when useButton is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception with no partial binding returned. It is raised after the
    // root may already have been added to a parent by inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

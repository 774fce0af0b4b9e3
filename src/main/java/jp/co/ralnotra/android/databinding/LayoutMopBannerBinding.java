/*
 * Binds a large layout whose root is a ConstraintLayout and exposes thirty descendant views of
 * mixed types: cards, guidelines, image and text views, nested layouts and an EmergenciesNotifier.
 * Both inflate overloads create the root and hand it to bind, which looks up every view in a fixed
 * order and builds the binding only when all thirty are present. The first absent id stops the
 * search and is reported by resource name in a NullPointerException, so a binding instance never
 * holds a null field.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.EmergenciesNotifier;

public final class LayoutMopBannerBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after the cast; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appMessageLayout;

  /**
   * Guideline extends View, so it is looked up by id like the other children and is just as
   * required.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final EmergenciesNotifier emergenciesNotifier;

  @NonNull
  public final ImageView homeHavePendingOrdersBanner;

  @NonNull
  public final CardView homeMdsBannerLayout;

  @NonNull
  public final ConstraintLayout homePendingOrderLayout;

  @NonNull
  public final CardView homeTopOnOrderShadowLayout;

  @NonNull
  public final AppCompatTextView homeTvPendingOrderNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePickUpNotice;

  @NonNull
  public final ImageView ivPendingImage;

  @NonNull
  public final ImageView ivPendingImageAnim;

  @NonNull
  public final ImageView ivSigh;

  @NonNull
  public final ImageView ivTakeOutPendingImageAnim;

  @NonNull
  public final RelativeLayout limitionLayout;

  @NonNull
  public final Guideline mdsBannerGuideline;

  @NonNull
  public final RelativeLayout mdsBreakOrderBanner;

  @NonNull
  public final AppCompatTextView mdsDeliveryScheduleForEn;

  @NonNull
  public final AppCompatTextView mdsDeliveryScheduleForJp;

  @NonNull
  public final AppCompatTextView mdsOrderEdt;

  @NonNull
  public final ConstraintLayout mdsPaidOrderBanner;

  @NonNull
  public final TextView mdsUnfinishedOrderResumeBtn;

  @NonNull
  public final TextView mdsUnfinishedOrderTitle;

  @NonNull
  public final FrameLayout pendingImages;

  @NonNull
  public final ImageView pendingMdsOrderImage;

  @NonNull
  public final CardView pickUpNoticeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topContentLayout;

  @NonNull
  public final TextView tvAppMessage;

  @NonNull
  public final TextView tvMsgPickUpNotice;

  /**
   * The constructor is private, so bind is the only way to create an instance; its 31 parameters
   * follow the lookup order in bind, with the root first.
   */
  private LayoutMopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appMessageLayout, @NonNull Guideline centerGuideline,
      @NonNull EmergenciesNotifier emergenciesNotifier,
      @NonNull ImageView homeHavePendingOrdersBanner, @NonNull CardView homeMdsBannerLayout,
      @NonNull ConstraintLayout homePendingOrderLayout,
      @NonNull CardView homeTopOnOrderShadowLayout,
      @NonNull AppCompatTextView homeTvPendingOrderNum, @NonNull ImageView ivClose,
      @NonNull ImageView ivClosePickUpNotice, @NonNull ImageView ivPendingImage,
      @NonNull ImageView ivPendingImageAnim, @NonNull ImageView ivSigh,
      @NonNull ImageView ivTakeOutPendingImageAnim, @NonNull RelativeLayout limitionLayout,
      @NonNull Guideline mdsBannerGuideline, @NonNull RelativeLayout mdsBreakOrderBanner,
      @NonNull AppCompatTextView mdsDeliveryScheduleForEn,
      @NonNull AppCompatTextView mdsDeliveryScheduleForJp, @NonNull AppCompatTextView mdsOrderEdt,
      @NonNull ConstraintLayout mdsPaidOrderBanner, @NonNull TextView mdsUnfinishedOrderResumeBtn,
      @NonNull TextView mdsUnfinishedOrderTitle, @NonNull FrameLayout pendingImages,
      @NonNull ImageView pendingMdsOrderImage, @NonNull CardView pickUpNoticeLayout,
      @NonNull TextView title, @NonNull ConstraintLayout topContentLayout,
      @NonNull TextView tvAppMessage, @NonNull TextView tvMsgPickUpNotice) {
    // This step only assigns fields; no view is checked here because bind has already rejected any
    // null.
    this.rootView = rootView;
    this.appMessageLayout = appMessageLayout;
    this.centerGuideline = centerGuideline;
    this.emergenciesNotifier = emergenciesNotifier;
    this.homeHavePendingOrdersBanner = homeHavePendingOrdersBanner;
    this.homeMdsBannerLayout = homeMdsBannerLayout;
    this.homePendingOrderLayout = homePendingOrderLayout;
    this.homeTopOnOrderShadowLayout = homeTopOnOrderShadowLayout;
    this.homeTvPendingOrderNum = homeTvPendingOrderNum;
    this.ivClose = ivClose;
    this.ivClosePickUpNotice = ivClosePickUpNotice;
    this.ivPendingImage = ivPendingImage;
    this.ivPendingImageAnim = ivPendingImageAnim;
    this.ivSigh = ivSigh;
    this.ivTakeOutPendingImageAnim = ivTakeOutPendingImageAnim;
    this.limitionLayout = limitionLayout;
    this.mdsBannerGuideline = mdsBannerGuideline;
    this.mdsBreakOrderBanner = mdsBreakOrderBanner;
    this.mdsDeliveryScheduleForEn = mdsDeliveryScheduleForEn;
    this.mdsDeliveryScheduleForJp = mdsDeliveryScheduleForJp;
    this.mdsOrderEdt = mdsOrderEdt;
    this.mdsPaidOrderBanner = mdsPaidOrderBanner;
    this.mdsUnfinishedOrderResumeBtn = mdsUnfinishedOrderResumeBtn;
    this.mdsUnfinishedOrderTitle = mdsUnfinishedOrderTitle;
    this.pendingImages = pendingImages;
    this.pendingMdsOrderImage = pendingMdsOrderImage;
    this.pickUpNoticeLayout = pickUpNoticeLayout;
    this.title = title;
    this.topContentLayout = topContentLayout;
    this.tvAppMessage = tvAppMessage;
    this.tvMsgPickUpNotice = tvMsgPickUpNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed narrowly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutMopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false: the root is
    // created without container layout params, and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params here and is not
    // modified until the explicit addView below.
    View root = inflater.inflate(R.layout.layout_mop_banner, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null; with attachToParent false a null
      // parent is accepted.
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a lookup fails, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere, as long as it is a ConstraintLayout whose
   * descendants include all thirty ids with matching view types.
   */
  @NonNull
  public static LayoutMopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // findChildViewById returns null when rootView is not a ViewGroup and otherwise asks each
    // child in turn. Nested views at any depth are found, and with duplicate ids the first child
    // subtree holding a match wins.
    missingId: {
      id = R.id.appMessageLayout;
      // The generic lookup casts its result to the local's type, so a view of an unrelated class
      // under this id fails with a ClassCastException instead of breaking out.
      CardView appMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMessageLayout == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.emergenciesNotifier;
      // Matches only if the view inflated under this id is an EmergenciesNotifier or a subclass of
      // it.
      EmergenciesNotifier emergenciesNotifier = ViewBindings.findChildViewById(rootView, id);
      if (emergenciesNotifier == null) {
        break missingId;
      }

      id = R.id.homeHavePendingOrdersBanner;
      ImageView homeHavePendingOrdersBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeHavePendingOrdersBanner == null) {
        break missingId;
      }

      id = R.id.homeMdsBannerLayout;
      CardView homeMdsBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMdsBannerLayout == null) {
        break missingId;
      }

      id = R.id.homePendingOrderLayout;
      ConstraintLayout homePendingOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePendingOrderLayout == null) {
        break missingId;
      }

      id = R.id.homeTopOnOrderShadowLayout;
      CardView homeTopOnOrderShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopOnOrderShadowLayout == null) {
        break missingId;
      }

      // This local is declared as AppCompatTextView, so a plain TextView under this id would fail
      // the cast; the later TextView locals accept either class, since AppCompatTextView extends
      // TextView.
      id = R.id.homeTvPendingOrderNum;
      AppCompatTextView homeTvPendingOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (homeTvPendingOrderNum == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClosePickUpNotice;
      ImageView ivClosePickUpNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePickUpNotice == null) {
        break missingId;
      }

      id = R.id.ivPendingImage;
      ImageView ivPendingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingImage == null) {
        break missingId;
      }

      id = R.id.ivPendingImageAnim;
      ImageView ivPendingImageAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingImageAnim == null) {
        break missingId;
      }

      // The id is iv_sigh while the local and field are ivSigh, the only pair here whose names
      // differ, so a missing-view message for this view shows iv_sigh.
      id = R.id.iv_sigh;
      ImageView ivSigh = ViewBindings.findChildViewById(rootView, id);
      if (ivSigh == null) {
        break missingId;
      }

      id = R.id.ivTakeOutPendingImageAnim;
      ImageView ivTakeOutPendingImageAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeOutPendingImageAnim == null) {
        break missingId;
      }

      id = R.id.limitionLayout;
      RelativeLayout limitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitionLayout == null) {
        break missingId;
      }

      // A second Guideline; if it is missing, the binding fails just as it would for a missing
      // visible view.
      id = R.id.mdsBannerGuideline;
      Guideline mdsBannerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mdsBannerGuideline == null) {
        break missingId;
      }

      id = R.id.mdsBreakOrderBanner;
      RelativeLayout mdsBreakOrderBanner = ViewBindings.findChildViewById(rootView, id);
      if (mdsBreakOrderBanner == null) {
        break missingId;
      }

      // The En and Jp schedule views are both required, so a layout that omits either one cannot
      // be bound.
      id = R.id.mdsDeliveryScheduleForEn;
      AppCompatTextView mdsDeliveryScheduleForEn = ViewBindings.findChildViewById(rootView, id);
      if (mdsDeliveryScheduleForEn == null) {
        break missingId;
      }

      id = R.id.mdsDeliveryScheduleForJp;
      AppCompatTextView mdsDeliveryScheduleForJp = ViewBindings.findChildViewById(rootView, id);
      if (mdsDeliveryScheduleForJp == null) {
        break missingId;
      }

      id = R.id.mdsOrderEdt;
      AppCompatTextView mdsOrderEdt = ViewBindings.findChildViewById(rootView, id);
      if (mdsOrderEdt == null) {
        break missingId;
      }

      id = R.id.mdsPaidOrderBanner;
      ConstraintLayout mdsPaidOrderBanner = ViewBindings.findChildViewById(rootView, id);
      if (mdsPaidOrderBanner == null) {
        break missingId;
      }

      id = R.id.mdsUnfinishedOrderResumeBtn;
      TextView mdsUnfinishedOrderResumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mdsUnfinishedOrderResumeBtn == null) {
        break missingId;
      }

      id = R.id.mdsUnfinishedOrderTitle;
      TextView mdsUnfinishedOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdsUnfinishedOrderTitle == null) {
        break missingId;
      }

      // pendingImages and pendingMdsOrderImage are each looked up from rootView, not from one
      // another, so their nesting in the layout does not matter to bind.
      id = R.id.pendingImages;
      FrameLayout pendingImages = ViewBindings.findChildViewById(rootView, id);
      if (pendingImages == null) {
        break missingId;
      }

      id = R.id.pendingMdsOrderImage;
      ImageView pendingMdsOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (pendingMdsOrderImage == null) {
        break missingId;
      }

      id = R.id.pickUpNoticeLayout;
      CardView pickUpNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickUpNoticeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      ConstraintLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.tvAppMessage;
      TextView tvAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMessage == null) {
        break missingId;
      }

      // Each lookup runs only after all earlier ones have succeeded; if only tvMsgPickUpNotice is
      // missing, 29 views are found before the throw.
      id = R.id.tvMsgPickUpNotice;
      TextView tvMsgPickUpNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPickUpNotice == null) {
        break missingId;
      }

      // Reached only when all thirty locals are non-null; the cast to ConstraintLayout throws a
      // ClassCastException for any other root, even one that contains every id.
      return new LayoutMopBannerBinding((ConstraintLayout) rootView, appMessageLayout,
          centerGuideline, emergenciesNotifier, homeHavePendingOrdersBanner, homeMdsBannerLayout,
          homePendingOrderLayout, homeTopOnOrderShadowLayout, homeTvPendingOrderNum, ivClose,
          ivClosePickUpNotice, ivPendingImage, ivPendingImageAnim, ivSigh, ivTakeOutPendingImageAnim,
          limitionLayout, mdsBannerGuideline, mdsBreakOrderBanner, mdsDeliveryScheduleForEn,
          mdsDeliveryScheduleForJp, mdsOrderEdt, mdsPaidOrderBanner, mdsUnfinishedOrderResumeBtn,
          mdsUnfinishedOrderTitle, pendingImages, pendingMdsOrderImage, pickUpNoticeLayout, title,
          topContentLayout, tvAppMessage, tvMsgPickUpNotice);
    }
    // getResourceName returns the full package:type/entry form, so the message names the id
    // exactly; a missing mdsOrderEdt, for example, yields a name ending in id/mdsOrderEdt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_vs_main layout as a ViewBinding whose public final fields hold the
 * layout's 43 views that have ids, typed as RelativeLayout parts and custom classes such as
 * AnimatingLayout, FrameSurfaceView and McdToolBar. Either inflate overload inflates the layout
 * and hands the root to bind, or a caller passes an already inflated root to bind directly. bind
 * looks up every id under the root in a fixed order and builds the object only when all lookups
 * succeed, so a finished binding never holds a null view. Once built the object is immutable and
 * just exposes those references plus the root.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; the fields therefore keep the exact view objects found in one tree, and two bindings of
 * two inflations hold separate views.
 */
public final class ActivityVsMainBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the root it was given; getRoot returns this same
   * object, not a copy or a re-lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView DPointLayout;

  @NonNull
  public final CardView RPointLayout;

  @NonNull
  public final TextView btMobileOrderCTA;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final CardView couponCTALayout;

  /**
   * A ConstraintLayout Group, which has no drawing of its own; setting its visibility is applied
   * to the views it references in the layout, so callers can show or hide that set with one call.
   */
  @NonNull
  public final Group couponViewGroup;

  @NonNull
  public final Group dateGroup;

  @NonNull
  public final TextView endTip;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivTopHeader;

  /**
   * Found under the id loading_container, so the field name and the resource id differ in
   * spelling; the same holds for loadingImage and loading_image.
   */
  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final CardView menuCTALayout;

  @NonNull
  public final Group menuGroup;

  /**
   * Declared as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View orLine;

  @NonNull
  public final NestedScrollView parentScrollView;

  /**
   * A ConstraintLayout Guideline, an invisible anchor other views in the layout are constrained
   * against; moving it through its layout params shifts those views.
   */
  @NonNull
  public final Guideline pointGuideline;

  @NonNull
  public final LinearLayout pointOpenNoteLayout;

  @NonNull
  public final CardView privacyCTALayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ImageView stamp1;

  @NonNull
  public final ImageView stamp2;

  @NonNull
  public final ImageView stamp3;

  @NonNull
  public final ImageView stamp4;

  @NonNull
  public final ConstraintLayout stampLayout;

  @NonNull
  public final TextView stampNote;

  @NonNull
  public final TextView toolBarTvPointName;

  @NonNull
  public final TextView tvCouponCtaNote;

  @NonNull
  public final TextView tvCouponExpiryTips;

  @NonNull
  public final TextView tvCouponLinkTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateNote;

  @NonNull
  public final TextView tvMainNote;

  @NonNull
  public final TextView tvMenuSubTitle;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvMobileOrderTitle;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPointNote;

  @NonNull
  public final TextView tvPointSubTitle;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Takes the root first, then one argument per field in the same order bind passes them; a
   * mismatch between the two argument lists would compile whenever neighbouring types match, such
   * as two TextViews, and silently swap views.
   */
  private ActivityVsMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView DPointLayout,
      @NonNull CardView RPointLayout, @NonNull TextView btMobileOrderCTA,
      @NonNull TextView cardNumber, @NonNull CardView couponCTALayout,
      @NonNull Group couponViewGroup, @NonNull Group dateGroup, @NonNull TextView endTip,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivTopHeader,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull McdToolBar mcdToolBar, @NonNull CardView menuCTALayout, @NonNull Group menuGroup,
      @NonNull View orLine, @NonNull NestedScrollView parentScrollView,
      @NonNull Guideline pointGuideline, @NonNull LinearLayout pointOpenNoteLayout,
      @NonNull CardView privacyCTALayout, @NonNull RecyclerView rvProduct,
      @NonNull ImageView stamp1, @NonNull ImageView stamp2, @NonNull ImageView stamp3,
      @NonNull ImageView stamp4, @NonNull ConstraintLayout stampLayout,
      @NonNull TextView stampNote, @NonNull TextView toolBarTvPointName,
      @NonNull TextView tvCouponCtaNote, @NonNull TextView tvCouponExpiryTips,
      @NonNull TextView tvCouponLinkTitle, @NonNull TextView tvDate, @NonNull TextView tvDateNote,
      @NonNull TextView tvMainNote, @NonNull TextView tvMenuSubTitle, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvMobileOrderTitle, @NonNull TextView tvOr, @NonNull TextView tvPointNote,
      @NonNull TextView tvPointSubTitle, @NonNull TextView tvPointTitle,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.DPointLayout = DPointLayout;
    this.RPointLayout = RPointLayout;
    this.btMobileOrderCTA = btMobileOrderCTA;
    this.cardNumber = cardNumber;
    this.couponCTALayout = couponCTALayout;
    this.couponViewGroup = couponViewGroup;
    this.dateGroup = dateGroup;
    this.endTip = endTip;
    this.headerLayout = headerLayout;
    this.ivTopHeader = ivTopHeader;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.menuCTALayout = menuCTALayout;
    this.menuGroup = menuGroup;
    this.orLine = orLine;
    this.parentScrollView = parentScrollView;
    this.pointGuideline = pointGuideline;
    this.pointOpenNoteLayout = pointOpenNoteLayout;
    this.privacyCTALayout = privacyCTALayout;
    this.rvProduct = rvProduct;
    this.stamp1 = stamp1;
    this.stamp2 = stamp2;
    this.stamp3 = stamp3;
    this.stamp4 = stamp4;
    this.stampLayout = stampLayout;
    this.stampNote = stampNote;
    this.toolBarTvPointName = toolBarTvPointName;
    this.tvCouponCtaNote = tvCouponCtaNote;
    this.tvCouponExpiryTips = tvCouponExpiryTips;
    this.tvCouponLinkTitle = tvCouponLinkTitle;
    this.tvDate = tvDate;
    this.tvDateNote = tvDateNote;
    this.tvMainNote = tvMainNote;
    this.tvMenuSubTitle = tvMenuSubTitle;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMobileOrderTitle = tvMobileOrderTitle;
    this.tvOr = tvOr;
    this.tvPointNote = tvPointNote;
    this.tvPointSubTitle = tvPointSubTitle;
    this.tvPointTitle = tvPointTitle;
    this.tvPrivacy = tvPrivacy;
    this.tvTutorial = tvTutorial;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can pass the result to
   * setContentView or add it to a parent without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the XML root are not turned into layout params;
   * use the three-argument form when the root must be sized by a known parent.
   */
  @NonNull
  public static ActivityVsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly in addView;
   * with false, parent may be null.
   */
  @NonNull
  public static ActivityVsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach set to false lets the inflater build layout params
    // for that parent type while deferring the add until after inflation finishes.
    View root = inflater.inflate(R.layout.activity_vs_main, parent, false);
    // The root is added to parent before bind runs, so on a missing id the exception is thrown
    // after the view has already been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so a layout that lacks any expected id fails here, at
    // inflation time, instead of later at first use.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from a layout that contains all 43 ids; the root itself must
   * be a RelativeLayout or the cast before the constructor call throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityVsMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Every lookup either falls through to the next one or breaks out of this labelled block; only
    // the return at its end leaves the method normally, so reaching the code after the block
    // always means a lookup returned null.
    missingId: {
      // Each step first assigns id, then searches the tree under rootView for it; assigning before
      // the search keeps id pointing at the view that failed when the break happens.
      id = R.id.DPointLayout;
      CardView DPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (DPointLayout == null) {
        break missingId;
      }

      id = R.id.RPointLayout;
      CardView RPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (RPointLayout == null) {
        break missingId;
      }

      id = R.id.btMobileOrderCTA;
      TextView btMobileOrderCTA = ViewBindings.findChildViewById(rootView, id);
      if (btMobileOrderCTA == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.couponCTALayout;
      CardView couponCTALayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCTALayout == null) {
        break missingId;
      }

      id = R.id.couponViewGroup;
      Group couponViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponViewGroup == null) {
        break missingId;
      }

      id = R.id.dateGroup;
      Group dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.endTip;
      TextView endTip = ViewBindings.findChildViewById(rootView, id);
      if (endTip == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivTopHeader;
      ImageView ivTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHeader == null) {
        break missingId;
      }

      // This id is spelled with an underscore, unlike most others here, and is shared by name with
      // the terms layout's binding, which looks up the same id.
      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.menuCTALayout;
      CardView menuCTALayout = ViewBindings.findChildViewById(rootView, id);
      if (menuCTALayout == null) {
        break missingId;
      }

      id = R.id.menuGroup;
      Group menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.orLine;
      // A null check still applies although the type is plain View, so the id must exist even if
      // nothing else uses it.
      View orLine = ViewBindings.findChildViewById(rootView, id);
      if (orLine == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.pointGuideline;
      Guideline pointGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pointGuideline == null) {
        break missingId;
      }

      id = R.id.pointOpenNoteLayout;
      LinearLayout pointOpenNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointOpenNoteLayout == null) {
        break missingId;
      }

      id = R.id.privacyCTALayout;
      CardView privacyCTALayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyCTALayout == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.stamp1;
      ImageView stamp1 = ViewBindings.findChildViewById(rootView, id);
      if (stamp1 == null) {
        break missingId;
      }

      id = R.id.stamp2;
      ImageView stamp2 = ViewBindings.findChildViewById(rootView, id);
      if (stamp2 == null) {
        break missingId;
      }

      id = R.id.stamp3;
      ImageView stamp3 = ViewBindings.findChildViewById(rootView, id);
      if (stamp3 == null) {
        break missingId;
      }

      id = R.id.stamp4;
      ImageView stamp4 = ViewBindings.findChildViewById(rootView, id);
      if (stamp4 == null) {
        break missingId;
      }

      id = R.id.stampLayout;
      ConstraintLayout stampLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampLayout == null) {
        break missingId;
      }

      id = R.id.stampNote;
      TextView stampNote = ViewBindings.findChildViewById(rootView, id);
      if (stampNote == null) {
        break missingId;
      }

      id = R.id.toolBarTvPointName;
      TextView toolBarTvPointName = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTvPointName == null) {
        break missingId;
      }

      id = R.id.tvCouponCtaNote;
      TextView tvCouponCtaNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCtaNote == null) {
        break missingId;
      }

      id = R.id.tvCouponExpiryTips;
      TextView tvCouponExpiryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpiryTips == null) {
        break missingId;
      }

      id = R.id.tvCouponLinkTitle;
      TextView tvCouponLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateNote;
      TextView tvDateNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNote == null) {
        break missingId;
      }

      id = R.id.tvMainNote;
      TextView tvMainNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNote == null) {
        break missingId;
      }

      id = R.id.tvMenuSubTitle;
      TextView tvMenuSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileOrderTitle;
      TextView tvMobileOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPointNote;
      TextView tvPointNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNote == null) {
        break missingId;
      }

      id = R.id.tvPointSubTitle;
      TextView tvPointSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPointTitle;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Reached only when all 43 lookups returned non-null, which is what makes the constructor's
      // @NonNull parameters hold.
      return new ActivityVsMainBinding((RelativeLayout) rootView, DPointLayout, RPointLayout,
          btMobileOrderCTA, cardNumber, couponCTALayout, couponViewGroup, dateGroup, endTip,
          headerLayout, ivTopHeader, loadingContainer, loadingImage, mcdToolBar, menuCTALayout,
          menuGroup, orLine, parentScrollView, pointGuideline, pointOpenNoteLayout, privacyCTALayout,
          rvProduct, stamp1, stamp2, stamp3, stamp4, stampLayout, stampNote, toolBarTvPointName,
          tvCouponCtaNote, tvCouponExpiryTips, tvCouponLinkTitle, tvDate, tvDateNote, tvMainNote,
          tvMenuSubTitle, tvMenuTitle, tvMobileOrderTitle, tvOr, tvPointNote, tvPointSubTitle,
          tvPointTitle, tvPrivacy, tvTutorial);
    }
    // Turns the numeric id into its full resource name, such as package:id/tvTutorial when the
    // last lookup fails; if the id has no name in these resources, Resources.NotFoundException is
    // thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order; for example, if both cardNumber and
    // stamp3 are absent, the message names cardNumber, since its lookup runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the typed view holder for the reward detail screen. Both inflate overloads inflate
 * R.layout.activity_mmr_reward_detail and pass the root to bind. bind looks up every listed child
 * by id, wraps the included couponDetailContent subtree in its own
 * LayoutMmrCouponDetailContentBinding, and passes all results to the private constructor. So an
 * instance exists only when every required view was found. The root must be a LinearLayout because
 * bind casts it. If any lookup fails, bind throws a NullPointerException that names the first
 * missing id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mmr.widget.CouponBadgeImageView;
import jp.co.ralnotra.android.view.mmr.widget.MMRCouponImageView;
import jp.co.ralnotra.android.view.widget.LoadingView;

/**
 * Holds direct references to the views found once in bind, so callers read these final fields
 * instead of searching the view tree again.
 */
public final class ActivityMmrRewardDetailBinding implements ViewBinding {
  /**
   * This is the same view object given to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierRewardLinkTerms;

  @NonNull
  public final FrameLayout btnLoading;

  @NonNull
  public final LinearLayout clrBtnGroup;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * This is a nested binding object, not a View. Its fields are filled by
   * LayoutMmrCouponDetailContentBinding.bind on the child with id couponDetailContent.
   */
  @NonNull
  public final LayoutMmrCouponDetailContentBinding couponDetailContent;

  @NonNull
  public final MMRCouponImageView couponImageView;

  @NonNull
  public final RecyclerView couponTagRv;

  /**
   * This is typed as plain View, like placeHolderView and titleBottomPlace, so only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final ConstraintLayout discountCodeContainer;

  @NonNull
  public final LinearLayout discountCodeCopyLayout;

  @NonNull
  public final ConstraintLayout discountCodeLayout;

  @NonNull
  public final CouponBadgeImageView discountImageView;

  @NonNull
  public final ImageView ivTierClose;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final FrameLayout redeemLayout;

  @NonNull
  public final FrameLayout rewardTierTitleLayout;

  @NonNull
  public final View titleBottomPlace;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvClrMop;

  @NonNull
  public final TextView tvClrStore;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDiscountCode;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteLabel;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvRedeemDisabled;

  @NonNull
  public final TextView tvRewardDetails;

  @NonNull
  public final TextView tvRewardDetailsLabel;

  @NonNull
  public final TextView tvRewardDetailsLink;

  @NonNull
  public final TextView tvRewardPartnershipTerms;

  @NonNull
  public final TextView tvRewardTierNameHint;

  @NonNull
  public final TextView tvRewardTierTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. Every parameter
   * reaching it has already passed a null check there.
   */
  private ActivityMmrRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierRewardLinkTerms, @NonNull FrameLayout btnLoading,
      @NonNull LinearLayout clrBtnGroup, @NonNull ConstraintLayout contentContainer,
      @NonNull LayoutMmrCouponDetailContentBinding couponDetailContent,
      @NonNull MMRCouponImageView couponImageView, @NonNull RecyclerView couponTagRv,
      @NonNull View dashLine, @NonNull ConstraintLayout discountCodeContainer,
      @NonNull LinearLayout discountCodeCopyLayout, @NonNull ConstraintLayout discountCodeLayout,
      @NonNull CouponBadgeImageView discountImageView, @NonNull ImageView ivTierClose,
      @NonNull LoadingView loadingView, @NonNull McdToolBar mcdToolBar,
      @NonNull View placeHolderView, @NonNull FrameLayout redeemLayout,
      @NonNull FrameLayout rewardTierTitleLayout, @NonNull View titleBottomPlace,
      @NonNull TextView tvAlert, @NonNull TextView tvClrMop, @NonNull TextView tvClrStore,
      @NonNull TextView tvCouponTag, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvDiscountCode, @NonNull TextView tvNote,
      @NonNull TextView tvNoteLabel, @NonNull TextView tvRedeem,
      @NonNull TextView tvRedeemDisabled, @NonNull TextView tvRewardDetails,
      @NonNull TextView tvRewardDetailsLabel, @NonNull TextView tvRewardDetailsLink,
      @NonNull TextView tvRewardPartnershipTerms, @NonNull TextView tvRewardTierNameHint,
      @NonNull TextView tvRewardTierTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.barrierRewardLinkTerms = barrierRewardLinkTerms;
    this.btnLoading = btnLoading;
    this.clrBtnGroup = clrBtnGroup;
    this.contentContainer = contentContainer;
    this.couponDetailContent = couponDetailContent;
    this.couponImageView = couponImageView;
    this.couponTagRv = couponTagRv;
    this.dashLine = dashLine;
    this.discountCodeContainer = discountCodeContainer;
    this.discountCodeCopyLayout = discountCodeCopyLayout;
    this.discountCodeLayout = discountCodeLayout;
    this.discountImageView = discountImageView;
    this.ivTierClose = ivTierClose;
    this.loadingView = loadingView;
    this.mcdToolBar = mcdToolBar;
    this.placeHolderView = placeHolderView;
    this.redeemLayout = redeemLayout;
    this.rewardTierTitleLayout = rewardTierTitleLayout;
    this.titleBottomPlace = titleBottomPlace;
    this.tvAlert = tvAlert;
    this.tvClrMop = tvClrMop;
    this.tvClrStore = tvClrStore;
    this.tvCouponTag = tvCouponTag;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDiscountCode = tvDiscountCode;
    this.tvNote = tvNote;
    this.tvNoteLabel = tvNoteLabel;
    this.tvRedeem = tvRedeem;
    this.tvRedeemDisabled = tvRedeemDisabled;
    this.tvRewardDetails = tvRewardDetails;
    this.tvRewardDetailsLabel = tvRewardDetailsLabel;
    this.tvRewardDetailsLink = tvRewardDetailsLink;
    this.tvRewardPartnershipTerms = tvRewardPartnershipTerms;
    this.tvRewardTierNameHint = tvRewardTierNameHint;
    this.tvRewardTierTitle = tvRewardTierTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * This overrides ViewBinding.getRoot with a narrower return type, so callers get the
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root is not attached anywhere. LayoutInflater also
   * creates no parent-derived layout params for it.
   */
  @NonNull
  public static ActivityMmrRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so LayoutInflater returns the layout's own root rather than
    // parent. parent is used only to build the root's layout params. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_mmr_reward_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. If a required view is missing, the exception is
    // thrown while the root is already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayout. Any other root type makes the
   * final cast throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityMmrRewardDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps straight past the return to the throw statement. At that point id still
    // holds the value assigned just before the failed lookup.
    missingId: {
      // The lookups run in field order, and that order decides which id is reported. For example,
      // if both tvAlert and tvNote are missing, tvAlert is checked first, so only tvAlert appears
      // in the message.
      id = R.id.barrierRewardLinkTerms;
      // findChildViewById is generic, so the result is cast to Barrier when it is assigned here.
      // If the id belongs to a view of another class, this line throws ClassCastException rather
      // than taking the missing-id path.
      Barrier barrierRewardLinkTerms = ViewBindings.findChildViewById(rootView, id);
      if (barrierRewardLinkTerms == null) {
        break missingId;
      }

      id = R.id.btnLoading;
      FrameLayout btnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.clrBtnGroup;
      LinearLayout clrBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (clrBtnGroup == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.couponDetailContent;
      // The included layout's root is first looked up as a plain View, so the null check can
      // report this id before the nested binding is built.
      View couponDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailContent == null) {
        break missingId;
      }
      // The nested bind performs its own required-view checks. A view missing inside the included
      // layout throws from there, before any of the lookups below run.
      LayoutMmrCouponDetailContentBinding binding_couponDetailContent = LayoutMmrCouponDetailContentBinding.bind(couponDetailContent);

      id = R.id.couponImageView;
      MMRCouponImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.couponTagRv;
      RecyclerView couponTagRv = ViewBindings.findChildViewById(rootView, id);
      if (couponTagRv == null) {
        break missingId;
      }

      id = R.id.dashLine;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.discountCodeContainer;
      ConstraintLayout discountCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeContainer == null) {
        break missingId;
      }

      id = R.id.discountCodeCopyLayout;
      LinearLayout discountCodeCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeCopyLayout == null) {
        break missingId;
      }

      id = R.id.discountCodeLayout;
      ConstraintLayout discountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeLayout == null) {
        break missingId;
      }

      id = R.id.discountImageView;
      CouponBadgeImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.ivTierClose;
      ImageView ivTierClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTierClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.redeemLayout;
      FrameLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.rewardTierTitleLayout;
      FrameLayout rewardTierTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTierTitleLayout == null) {
        break missingId;
      }

      id = R.id.titleBottomPlace;
      View titleBottomPlace = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomPlace == null) {
        break missingId;
      }

      // The twenty TextView lookups from here to tvSubTitle all share one type. A swapped id would
      // still compile and bind, but to the wrong field.
      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvClrMop;
      TextView tvClrMop = ViewBindings.findChildViewById(rootView, id);
      if (tvClrMop == null) {
        break missingId;
      }

      id = R.id.tvClrStore;
      TextView tvClrStore = ViewBindings.findChildViewById(rootView, id);
      if (tvClrStore == null) {
        break missingId;
      }

      id = R.id.tvCouponTag;
      TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDiscountCode;
      TextView tvDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteLabel;
      TextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvRedeemDisabled;
      TextView tvRedeemDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemDisabled == null) {
        break missingId;
      }

      id = R.id.tvRewardDetails;
      TextView tvRewardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetails == null) {
        break missingId;
      }

      id = R.id.tvRewardDetailsLabel;
      TextView tvRewardDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvRewardDetailsLink;
      TextView tvRewardDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetailsLink == null) {
        break missingId;
      }

      id = R.id.tvRewardPartnershipTerms;
      TextView tvRewardPartnershipTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPartnershipTerms == null) {
        break missingId;
      }

      id = R.id.tvRewardTierNameHint;
      TextView tvRewardTierNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTierNameHint == null) {
        break missingId;
      }

      id = R.id.tvRewardTierTitle;
      TextView tvRewardTierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTierTitle == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 36 child lookups succeeded and
      // the nested binding was created.
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // type TextView, so a transposition would compile and silently swap fields.
      return new ActivityMmrRewardDetailBinding((LinearLayout) rootView, barrierRewardLinkTerms,
          btnLoading, clrBtnGroup, contentContainer, binding_couponDetailContent, couponImageView,
          couponTagRv, dashLine, discountCodeContainer, discountCodeCopyLayout, discountCodeLayout,
          discountImageView, ivTierClose, loadingView, mcdToolBar, placeHolderView, redeemLayout,
          rewardTierTitleLayout, titleBottomPlace, tvAlert, tvClrMop, tvClrStore, tvCouponTag,
          tvCouponTitle, tvDisclaimer, tvDiscountCode, tvNote, tvNoteLabel, tvRedeem,
          tvRedeemDisabled, tvRewardDetails, tvRewardDetailsLabel, tvRewardDetailsLink,
          tvRewardPartnershipTerms, tvRewardTierNameHint, tvRewardTierTitle, tvSubTitle);
    }
    // This local String shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so there is no clash. getResourceName returns the full
    // package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message carries the resource name, for
    // example the entry tvNote when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

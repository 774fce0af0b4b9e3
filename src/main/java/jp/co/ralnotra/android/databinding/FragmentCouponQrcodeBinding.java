/*
 * Holds typed references to every view in the coupon QR code layout, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves the
 * nineteen child views in field order and hands them, with the root, to the private constructor.
 * The resulting instance never changes its references. A missing view aborts construction with a
 * NullPointerException that names its resource.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentCouponQrcodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout;
   * bind casts the given root to that type, so a root of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponCodeTitle;

  @NonNull
  public final TextView couponHint;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponPriceTitle;

  /**
   * The three Guideline fields are invisible anchors for ConstraintLayout constraints; they are
   * looked up like any other view and must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView qrcodeDisplayFailedHint;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView retryButton;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references, so a single call shows or hides that whole set.
   */
  @NonNull
  public final Group retryViewGroup;

  @NonNull
  public final TextView sorryHint1;

  @NonNull
  public final TextView sorryHint2;

  @NonNull
  public final ImageView sorryImage;

  /**
   * Works like retryViewGroup, covering its own set of referenced views.
   */
  @NonNull
  public final Group sorryViewGroup;

  @NonNull
  public final TextView tapRetryHint;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentCouponQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponCode,
      @NonNull TextView couponCodeTitle, @NonNull TextView couponHint, @NonNull TextView couponName,
      @NonNull TextView couponPrice, @NonNull TextView couponPriceTitle,
      @NonNull Guideline guideline0, @NonNull Guideline guideline1,
      @NonNull Guideline guidelineTop, @NonNull TextView priceUnit,
      @NonNull TextView qrcodeDisplayFailedHint, @NonNull ImageView qrcodeImage,
      @NonNull TextView retryButton, @NonNull Group retryViewGroup, @NonNull TextView sorryHint1,
      @NonNull TextView sorryHint2, @NonNull ImageView sorryImage, @NonNull Group sorryViewGroup,
      @NonNull TextView tapRetryHint) {
    this.rootView = rootView;
    this.couponCode = couponCode;
    this.couponCodeTitle = couponCodeTitle;
    this.couponHint = couponHint;
    this.couponName = couponName;
    this.couponPrice = couponPrice;
    this.couponPriceTitle = couponPriceTitle;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guidelineTop = guidelineTop;
    this.priceUnit = priceUnit;
    this.qrcodeDisplayFailedHint = qrcodeDisplayFailedHint;
    this.qrcodeImage = qrcodeImage;
    this.retryButton = retryButton;
    this.retryViewGroup = retryViewGroup;
    this.sorryHint1 = sorryHint1;
    this.sorryHint2 = sorryHint2;
    this.sorryImage = sorryImage;
    this.sorryViewGroup = sorryViewGroup;
    this.tapRetryHint = tapRetryHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; equivalent to the
   * three-argument form with null and false.
   */
  @NonNull
  public static FragmentCouponQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent rather
    // than the new root, which bind cannot use. Passing parent still gives the root layout params
    // that fit it. Attaching is done by hand below, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the
    // resource that was not found, while a full pass returns from inside and never reaches the
    // throw.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported; for example, if
      // couponName and priceUnit are both absent, id is R.id.couponName when the block breaks and
      // the message names that one.
      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCodeTitle;
      TextView couponCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeTitle == null) {
        break missingId;
      }

      id = R.id.couponHint;
      TextView couponHint = ViewBindings.findChildViewById(rootView, id);
      if (couponHint == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponPriceTitle;
      TextView couponPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTitle == null) {
        break missingId;
      }

      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.qrcodeDisplayFailedHint;
      TextView qrcodeDisplayFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDisplayFailedHint == null) {
        break missingId;
      }

      id = R.id.qrcodeImage;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryViewGroup;
      Group retryViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (retryViewGroup == null) {
        break missingId;
      }

      id = R.id.sorryHint1;
      TextView sorryHint1 = ViewBindings.findChildViewById(rootView, id);
      if (sorryHint1 == null) {
        break missingId;
      }

      id = R.id.sorryHint2;
      TextView sorryHint2 = ViewBindings.findChildViewById(rootView, id);
      if (sorryHint2 == null) {
        break missingId;
      }

      id = R.id.sorryImage;
      ImageView sorryImage = ViewBindings.findChildViewById(rootView, id);
      if (sorryImage == null) {
        break missingId;
      }

      id = R.id.sorryViewGroup;
      Group sorryViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (sorryViewGroup == null) {
        break missingId;
      }

      id = R.id.tapRetryHint;
      TextView tapRetryHint = ViewBindings.findChildViewById(rootView, id);
      if (tapRetryHint == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast on the root is the last check
      // that can still fail.
      return new FragmentCouponQrcodeBinding((ConstraintLayout) rootView, couponCode,
          couponCodeTitle, couponHint, couponName, couponPrice, couponPriceTitle, guideline0,
          guideline1, guidelineTop, priceUnit, qrcodeDisplayFailedHint, qrcodeImage, retryButton,
          retryViewGroup, sorryHint1, sorryHint2, sorryImage, sorryViewGroup, tapRetryHint);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twenty-one required child views of a drive-thru header layout, whose root must be a
 * LinearLayout, to final fields. Unlike bindings that inflate into a parent, this one inflates the
 * layout as its own root. It can optionally add that root to a parent, and then it binds the new
 * root. bind checks every child in a fixed order and builds the binding only when all are present.
 * The first missing view causes a NullPointerException that names its resource, and a root of
 * another class causes a ClassCastException in the final cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutClrDrivethruHeaderBinding implements ViewBinding {
  /**
   * Holds the layout's own top view, narrowed to LinearLayout by the cast in bind; getRoot returns
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout driveThruModeContainer;

  @NonNull
  public final LinearLayout errorCartNotFoundContainer;

  @NonNull
  public final LinearLayout errorStateContainer;

  @NonNull
  public final ImageView ivDriveThruModeIcon;

  @NonNull
  public final ImageView ivDriveThruUnderline;

  @NonNull
  public final ImageView ivErrorIcon;

  /**
   * The two store-header containers are separate FrameLayouts; both must exist in the layout, even
   * though a caller may show only one of them.
   */
  @NonNull
  public final FrameLayout storeHeaderEnglish;

  @NonNull
  public final FrameLayout storeHeaderJapanese;

  @NonNull
  public final LinearLayout timerOnlyContainer;

  @NonNull
  public final TextView tvDriveThruModeInstructions;

  @NonNull
  public final TextView tvDriveThruModeNumber;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvOneTimeCouponWarning;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreNameEn;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvStoreTypeEn;

  @NonNull
  public final TextView tvTimerOnly;

  /**
   * Typed as plain View, so any view class under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View viewDriveThruBackground;

  private LayoutClrDrivethruHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRetry, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout driveThruModeContainer,
      @NonNull LinearLayout errorCartNotFoundContainer, @NonNull LinearLayout errorStateContainer,
      @NonNull ImageView ivDriveThruModeIcon, @NonNull ImageView ivDriveThruUnderline,
      @NonNull ImageView ivErrorIcon, @NonNull FrameLayout storeHeaderEnglish,
      @NonNull FrameLayout storeHeaderJapanese, @NonNull LinearLayout timerOnlyContainer,
      @NonNull TextView tvDriveThruModeInstructions, @NonNull TextView tvDriveThruModeNumber,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvOneTimeCouponWarning,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreNameEn,
      @NonNull TextView tvStoreType, @NonNull TextView tvStoreTypeEn, @NonNull TextView tvTimerOnly,
      @NonNull View viewDriveThruBackground) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentContainer = contentContainer;
    this.driveThruModeContainer = driveThruModeContainer;
    this.errorCartNotFoundContainer = errorCartNotFoundContainer;
    this.errorStateContainer = errorStateContainer;
    this.ivDriveThruModeIcon = ivDriveThruModeIcon;
    this.ivDriveThruUnderline = ivDriveThruUnderline;
    this.ivErrorIcon = ivErrorIcon;
    this.storeHeaderEnglish = storeHeaderEnglish;
    this.storeHeaderJapanese = storeHeaderJapanese;
    this.timerOnlyContainer = timerOnlyContainer;
    this.tvDriveThruModeInstructions = tvDriveThruModeInstructions;
    this.tvDriveThruModeNumber = tvDriveThruModeNumber;
    this.tvErrorMessage = tvErrorMessage;
    this.tvOneTimeCouponWarning = tvOneTimeCouponWarning;
    this.tvStoreName = tvStoreName;
    this.tvStoreNameEn = tvStoreNameEn;
    this.tvStoreType = tvStoreType;
    this.tvStoreTypeEn = tvStoreTypeEn;
    this.tvTimerOnly = tvTimerOnly;
    this.viewDriveThruBackground = viewDriveThruBackground;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root then has no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutClrDrivethruHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true with a null
   * parent, the call to parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutClrDrivethruHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build layout
    // params for the root without adding it yet; adding is handled by the explicit step below.
    View root = inflater.inflate(R.layout.layout_clr_drivethru_header, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params built during inflation, so it measures as if it had
      // been attached by the inflater.
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so the lookups search only this layout's own views.
    return bind(root);
  }

  @NonNull
  public static LayoutClrDrivethruHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block is the single exit for a failed lookup. Each step sets id first, so after
    // a break, id holds the failing ID. For example, if btnRetry and contentContainer are found
    // but driveThruModeContainer is missing, the error names driveThruModeContainer and the
    // eighteen later lookups are skipped.
    missingId: {
      id = R.id.btnRetry;
      // The generic lookup is cast to the declared field type on assignment; a view of a different
      // class under this ID throws ClassCastException instead of taking the null branch.
      LinearLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.driveThruModeContainer;
      LinearLayout driveThruModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (driveThruModeContainer == null) {
        break missingId;
      }

      id = R.id.errorCartNotFoundContainer;
      LinearLayout errorCartNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorCartNotFoundContainer == null) {
        break missingId;
      }

      id = R.id.errorStateContainer;
      LinearLayout errorStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorStateContainer == null) {
        break missingId;
      }

      id = R.id.ivDriveThruModeIcon;
      ImageView ivDriveThruModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveThruModeIcon == null) {
        break missingId;
      }

      id = R.id.ivDriveThruUnderline;
      ImageView ivDriveThruUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveThruUnderline == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      // The English and Japanese headers are looked up separately, and a missing one fails the
      // whole bind like any other view.
      id = R.id.storeHeaderEnglish;
      FrameLayout storeHeaderEnglish = ViewBindings.findChildViewById(rootView, id);
      if (storeHeaderEnglish == null) {
        break missingId;
      }

      id = R.id.storeHeaderJapanese;
      FrameLayout storeHeaderJapanese = ViewBindings.findChildViewById(rootView, id);
      if (storeHeaderJapanese == null) {
        break missingId;
      }

      id = R.id.timerOnlyContainer;
      LinearLayout timerOnlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerOnlyContainer == null) {
        break missingId;
      }

      id = R.id.tvDriveThruModeInstructions;
      TextView tvDriveThruModeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveThruModeInstructions == null) {
        break missingId;
      }

      id = R.id.tvDriveThruModeNumber;
      TextView tvDriveThruModeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveThruModeNumber == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvOneTimeCouponWarning;
      TextView tvOneTimeCouponWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeCouponWarning == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreNameEn;
      TextView tvStoreNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameEn == null) {
        break missingId;
      }

      id = R.id.tvStoreType;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tvStoreTypeEn;
      TextView tvStoreTypeEn = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTypeEn == null) {
        break missingId;
      }

      id = R.id.tvTimerOnly;
      TextView tvTimerOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOnly == null) {
        break missingId;
      }

      id = R.id.viewDriveThruBackground;
      // This lookup needs no particular subclass, so only absence can fail it.
      View viewDriveThruBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewDriveThruBackground == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed; the root cast is checked here, so a root
      // that is not a LinearLayout fails with ClassCastException.
      return new LayoutClrDrivethruHeaderBinding((LinearLayout) rootView, btnRetry, contentContainer,
          driveThruModeContainer, errorCartNotFoundContainer, errorStateContainer,
          ivDriveThruModeIcon, ivDriveThruUnderline, ivErrorIcon, storeHeaderEnglish,
          storeHeaderJapanese, timerOnlyContainer, tvDriveThruModeInstructions, tvDriveThruModeNumber,
          tvErrorMessage, tvOneTimeCouponWarning, tvStoreName, tvStoreNameEn, tvStoreType, tvStoreTypeEn,
          tvTimerOnly, viewDriveThruBackground);
    }
    // getResourceName converts the numeric ID in id to its resource name, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

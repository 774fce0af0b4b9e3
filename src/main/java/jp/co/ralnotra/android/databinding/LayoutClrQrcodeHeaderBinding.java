/*
 * Holds typed references to the views of the layout_clr_qrcode_header layout, so callers reach its
 * containers, images and text views without looking them up by id. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each required child id in a fixed order, then
 * either builds the holder through the private constructor or throws. The root must be a
 * LinearLayout, because bind casts it to that type. Every reference is resolved once at
 * construction and stays final, so a holder only ever refers to the one view tree it was bound to.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutClrQrcodeHeaderBinding implements ViewBinding {
  /**
   * The bound view itself, typed as LinearLayout because bind casts the view it receives. A root
   * of any other type makes bind throw ClassCastException, and this happens only after all child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDriveThruOrder;

  @NonNull
  public final ProgressBar btnDriveThruOrderLoading;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout driveThruOrderButtonContainer;

  @NonNull
  public final LinearLayout errorCartNotFoundContainer;

  @NonNull
  public final LinearLayout errorStateContainer;

  @NonNull
  public final ImageView ivDriveThruIcon;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout qrcodeInstructionsContainer;

  /**
   * Both store header FrameLayouts are required by bind, so the layout must contain both of them
   * for binding to succeed, whichever one a caller shows.
   */
  @NonNull
  public final FrameLayout storeHeaderEnglish;

  @NonNull
  public final FrameLayout storeHeaderJapanese;

  @NonNull
  public final LinearLayout timerOnlyContainer;

  @NonNull
  public final LinearLayout timerWithDividerModeContainer;

  @NonNull
  public final TextView tvDriveThruOrderText;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvInstructions;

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
  public final TextView tvSubInstructions;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerOnly;

  private LayoutClrQrcodeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDriveThruOrder, @NonNull ProgressBar btnDriveThruOrderLoading,
      @NonNull LinearLayout btnRetry, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout driveThruOrderButtonContainer,
      @NonNull LinearLayout errorCartNotFoundContainer,
      @NonNull LinearLayout errorStateContainer, @NonNull ImageView ivDriveThruIcon,
      @NonNull ImageView ivErrorIcon, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout qrcodeInstructionsContainer,
      @NonNull FrameLayout storeHeaderEnglish, @NonNull FrameLayout storeHeaderJapanese,
      @NonNull LinearLayout timerOnlyContainer,
      @NonNull LinearLayout timerWithDividerModeContainer,
      @NonNull TextView tvDriveThruOrderText, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvInstructions, @NonNull TextView tvOneTimeCouponWarning,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreNameEn,
      @NonNull TextView tvStoreType, @NonNull TextView tvStoreTypeEn,
      @NonNull TextView tvSubInstructions, @NonNull TextView tvTimer,
      @NonNull TextView tvTimerOnly) {
    this.rootView = rootView;
    this.btnDriveThruOrder = btnDriveThruOrder;
    this.btnDriveThruOrderLoading = btnDriveThruOrderLoading;
    this.btnRetry = btnRetry;
    this.contentContainer = contentContainer;
    this.driveThruOrderButtonContainer = driveThruOrderButtonContainer;
    this.errorCartNotFoundContainer = errorCartNotFoundContainer;
    this.errorStateContainer = errorStateContainer;
    this.ivDriveThruIcon = ivDriveThruIcon;
    this.ivErrorIcon = ivErrorIcon;
    this.ivQrcode = ivQrcode;
    this.qrcodeInstructionsContainer = qrcodeInstructionsContainer;
    this.storeHeaderEnglish = storeHeaderEnglish;
    this.storeHeaderJapanese = storeHeaderJapanese;
    this.timerOnlyContainer = timerOnlyContainer;
    this.timerWithDividerModeContainer = timerWithDividerModeContainer;
    this.tvDriveThruOrderText = tvDriveThruOrderText;
    this.tvErrorMessage = tvErrorMessage;
    this.tvInstructions = tvInstructions;
    this.tvOneTimeCouponWarning = tvOneTimeCouponWarning;
    this.tvStoreName = tvStoreName;
    this.tvStoreNameEn = tvStoreNameEn;
    this.tvStoreType = tvStoreType;
    this.tvStoreTypeEn = tvStoreTypeEn;
    this.tvSubInstructions = tvSubInstructions;
    this.tvTimer = tvTimer;
    this.tvTimerOnly = tvTimerOnly;
  }

  /**
   * Returns the same LinearLayout that bind received, so after the three-argument inflate with
   * attachToParent true this view is already a child of parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutClrQrcodeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClrQrcodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without adding it, so attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_clr_qrcode_header, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in field order, and builds the holder only when none
   * is absent.
   */
  @NonNull
  public static LayoutClrQrcodeHeaderBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    // Each step stores the id it is about to look up before searching. So when a lookup returns
    // null and breaks out of this labelled block, id still names the missing view. For example, if
    // every view up to tvSubInstructions is found but tvTimer is not, id holds R.id.tvTimer, and
    // the lookup for tvTimerOnly never runs.
    missingId: {
      id = R.id.btnDriveThruOrder;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches; that null is the only sign of a missing view here.
      LinearLayout btnDriveThruOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDriveThruOrder == null) {
        break missingId;
      }

      id = R.id.btnDriveThruOrderLoading;
      ProgressBar btnDriveThruOrderLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnDriveThruOrderLoading == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      LinearLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.driveThruOrderButtonContainer;
      LinearLayout driveThruOrderButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (driveThruOrderButtonContainer == null) {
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

      id = R.id.ivDriveThruIcon;
      ImageView ivDriveThruIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveThruIcon == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.qrcodeInstructionsContainer;
      LinearLayout qrcodeInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeInstructionsContainer == null) {
        break missingId;
      }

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

      id = R.id.timerWithDividerModeContainer;
      LinearLayout timerWithDividerModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerWithDividerModeContainer == null) {
        break missingId;
      }

      id = R.id.tvDriveThruOrderText;
      TextView tvDriveThruOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveThruOrderText == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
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

      id = R.id.tvSubInstructions;
      TextView tvSubInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInstructions == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimerOnly;
      TextView tvTimerOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerOnly == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast of rootView to LinearLayout happens
      // here, after the searches.
      return new LayoutClrQrcodeHeaderBinding((LinearLayout) rootView, btnDriveThruOrder,
          btnDriveThruOrderLoading, btnRetry, contentContainer, driveThruOrderButtonContainer,
          errorCartNotFoundContainer, errorStateContainer, ivDriveThruIcon, ivErrorIcon, ivQrcode,
          qrcodeInstructionsContainer, storeHeaderEnglish, storeHeaderJapanese,
          timerOnlyContainer, timerWithDividerModeContainer, tvDriveThruOrderText, tvErrorMessage,
          tvInstructions, tvOneTimeCouponWarning, tvStoreName, tvStoreNameEn, tvStoreType,
          tvStoreTypeEn, tvSubInstructions, tvTimer, tvTimerOnly);
    }
    // Turns the numeric id into its full resource name so the message names the missing view, such
    // as the tvTimer entry in the case above. getResourceName throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception instead of a null field, so callers never
    // receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

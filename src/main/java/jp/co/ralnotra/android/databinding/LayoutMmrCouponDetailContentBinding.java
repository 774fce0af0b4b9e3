/*
 * Binds the layout_mmr_coupon_detail_content layout, rooted at a ConstraintLayout, exposing its
 * labels, point and expiry text views, icon and a Group as final fields. Both inflate methods end
 * in bind, which looks up twelve children in a fixed order and throws, naming the first missing
 * id, if any lookup returns null. The root is exposed twice: privately through getRoot and
 * publicly as rootLayout, both referring to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutMmrCouponDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to every view it references.
   */
  @NonNull
  public final Group expireGroup;

  @NonNull
  public final ImageView iconPoint;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ConstraintLayout pointDetailLayout;

  @NonNull
  public final ConstraintLayout pointLayout;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAvailablePoints;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public final TextView tvUsagePoints;

  @NonNull
  public final TextView unit;

  /**
   * Private, so instances come only from bind after its null checks; rootView and rootLayout
   * arrive as the same view.
   */
  private LayoutMmrCouponDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group expireGroup, @NonNull ImageView iconPoint, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3,
      @NonNull ConstraintLayout pointDetailLayout, @NonNull ConstraintLayout pointLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvAvailablePoints,
      @NonNull TextView tvExpireDate, @NonNull TextView tvPointValue,
      @NonNull TextView tvUsagePoints, @NonNull TextView unit) {
    this.rootView = rootView;
    this.expireGroup = expireGroup;
    this.iconPoint = iconPoint;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.pointDetailLayout = pointDetailLayout;
    this.pointLayout = pointLayout;
    this.rootLayout = rootLayout;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvExpireDate = tvExpireDate;
    this.tvPointValue = tvPointValue;
    this.tvUsagePoints = tvUsagePoints;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static LayoutMmrCouponDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root's layout params come from parent even though attachToRoot is false; it is attached
   * only when attachToParent is true, which also requires parent to be non-null.
   */
  @NonNull
  public static LayoutMmrCouponDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mmr_coupon_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a ConstraintLayout, and the order of checks matters. The cast that
   * produces rootLayout runs after the first seven lookups, so a wrong root type shows up as a
   * ClassCastException partway through.
   */
  @NonNull
  public static LayoutMmrCouponDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here to the exception below, with id still naming the view that was
    // missing. Only the first missing id is reported, even if later views are also absent.
    missingId: {
      id = R.id.expireGroup;
      Group expireGroup = ViewBindings.findChildViewById(rootView, id);
      if (expireGroup == null) {
        break missingId;
      }

      id = R.id.iconPoint;
      ImageView iconPoint = ViewBindings.findChildViewById(rootView, id);
      if (iconPoint == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.pointDetailLayout;
      ConstraintLayout pointDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointDetailLayout == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      ConstraintLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no lookup and no null check. id is not updated
      // here, so this step can never lead to the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvAvailablePoints;
      TextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tvUsagePoints;
      TextView tvUsagePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUsagePoints == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new LayoutMmrCouponDetailContentBinding((ConstraintLayout) rootView, expireGroup,
          iconPoint, label1, label2, label3, pointDetailLayout, pointLayout, rootLayout,
          tvAvailablePoints, tvExpireDate, tvPointValue, tvUsagePoints, unit);
    }
    // getResourceName turns the last assigned id into readable text. If label2 were the first view
    // absent, the message would end with label2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to layout content_coupon_mmr_group: a FrameLayout root with one required
 * CouponMMRGroupView child. The inflate overloads inflate the layout detached, add it to a parent
 * if asked and pass the root to bind. bind finds the child by id, throwing if it is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.CouponMMRGroupView;

public final class ContentCouponMmrGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CouponMMRGroupView mmrTop;

  private ContentCouponMmrGroupBinding(@NonNull FrameLayout rootView,
      @NonNull CouponMMRGroupView mmrTop) {
    this.rootView = rootView;
    this.mmrTop = mmrTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCouponMmrGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponMmrGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.content_coupon_mmr_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCouponMmrGroupBinding bind(@NonNull View rootView) {
    // Leaves the block when the child is missing; id then names that child.
    int id;
    missingId: {
      id = R.id.mmrTop;
      // A view under this id of another class throws ClassCastException here instead of the
      // missing-view error.
      CouponMMRGroupView mmrTop = ViewBindings.findChildViewById(rootView, id);
      if (mmrTop == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ContentCouponMmrGroupBinding((FrameLayout) rootView, mmrTop);
    }
    // Only one lookup exists, so id here always names mmrTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

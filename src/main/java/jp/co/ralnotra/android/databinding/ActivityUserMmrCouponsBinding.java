/*
 * Binds the activity_user_mmr_coupons layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the RecyclerView and the title bar by id and throws as
 * soon as either is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

/**
 * A view binding class for the layout/activity_user_mmr_coupons.xml.
 */
public final class ActivityUserMmrCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final McdToolBar titleBar;

  private ActivityUserMmrCouponsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView, @NonNull McdToolBar titleBar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMmrCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMmrCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, and bind receives the view it expects; the addView below then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_mmr_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMmrCouponsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return with id still naming the view that was
    // not found; e.g. a missing titleBar leaves id set to R.id.titleBar, and its resource name
    // goes into the exception message.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      McdToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserMmrCouponsBinding((LinearLayout) rootView, recycleView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

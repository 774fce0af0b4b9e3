/*
 * Holds typed references to the views of the fragment_coupon layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes it to bind. bind checks each required
 * child by id and either returns a complete holder or throws, naming the first id it could not
 * find. The errorLayout child is not kept as a plain view: bind wraps it in a
 * LayoutScreenContentErrorBinding, and the views inside it are reached through that nested holder.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind casts the root itself into this field rather than searching
   * for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView couponHmEmptyImg;

  @NonNull
  public final RelativeLayout couponHmEmptyLayout;

  @NonNull
  public final LinearLayout couponKodoLayout;

  /**
   * A nested binding built by LayoutScreenContentErrorBinding.bind from the view found under
   * R.id.errorLayout.
   */
  @NonNull
  public final LayoutScreenContentErrorBinding errorLayout;

  @NonNull
  public final ImageView ivKodoBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvKodoEmpty;

  private FragmentCouponBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView couponHmEmptyImg,
      @NonNull RelativeLayout couponHmEmptyLayout, @NonNull LinearLayout couponKodoLayout,
      @NonNull LayoutScreenContentErrorBinding errorLayout, @NonNull ImageView ivKodoBanner,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvKodoEmpty) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.couponHmEmptyImg = couponHmEmptyImg;
    this.couponHmEmptyLayout = couponHmEmptyLayout;
    this.couponKodoLayout = couponKodoLayout;
    this.errorLayout = errorLayout;
    this.ivKodoBanner = ivKodoBanner;
    this.recyclerView = recyclerView;
    this.tvKodoEmpty = tvKodoEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so when attachToParent is true the single addView below is the
    // only attach; a null parent with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with a
      // ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.coupon_hm_empty_img;
      ImageView couponHmEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (couponHmEmptyImg == null) {
        break missingId;
      }

      id = R.id.coupon_hm_empty_layout;
      RelativeLayout couponHmEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponHmEmptyLayout == null) {
        break missingId;
      }

      id = R.id.coupon_kodo_layout;
      LinearLayout couponKodoLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponKodoLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // Looked up as a plain View because the holder keeps a binding built from it, not the view
      // itself.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; any views
      // missing inside the included layout are left for that bind to handle.
      LayoutScreenContentErrorBinding binding_errorLayout = LayoutScreenContentErrorBinding.bind(errorLayout);

      id = R.id.ivKodoBanner;
      ImageView ivKodoBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivKodoBanner == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so if both recycler_view and tvKodoEmpty are missing, the
      // error names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvKodoEmpty;
      TextView tvKodoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvKodoEmpty == null) {
        break missingId;
      }

      return new FragmentCouponBinding((CoordinatorLayout) rootView, coordinatorLayout,
          couponHmEmptyImg, couponHmEmptyLayout, couponKodoLayout, binding_errorLayout,
          ivKodoBanner, recyclerView, tvKodoEmpty);
    }
    // Reached only through a break, with id still holding the last id searched, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

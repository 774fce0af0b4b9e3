/*
 * Binds the content_news layout, a LinearLayout root with card views, a guideline, an image, a
 * RecyclerView and nested layouts, into typed fields. The inflate methods build the view and call
 * bind, which looks up nine children and reuses the root itself for the tenth field. Lookups stop
 * at the first missing view, and bind then throws naming it, so any returned binding has all ten
 * fields set. The fields are final and public, so callers use them directly for the life of the
 * view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeImageView;

public final class ContentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView aRLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final CardView kodoLayout;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout newsBackground;

  /**
   * Typed as the app's own AdjustSizeImageView, so the view with id news_image must be of that
   * class or a subclass.
   */
  @NonNull
  public final AdjustSizeImageView newsImage;

  @NonNull
  public final LinearLayout recommendedProductsLayout;

  @NonNull
  public final RecyclerView rvRecommendedProducts;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final CardView storeFinderLayout;

  private ContentNewsBinding(@NonNull LinearLayout rootView, @NonNull CardView aRLayout,
      @NonNull CardView cardView, @NonNull Guideline guideline1, @NonNull CardView kodoLayout,
      @NonNull LinearLayout newsBackground, @NonNull AdjustSizeImageView newsImage,
      @NonNull LinearLayout recommendedProductsLayout, @NonNull RecyclerView rvRecommendedProducts,
      @NonNull LinearLayout serviceLayout, @NonNull CardView storeFinderLayout) {
    this.rootView = rootView;
    this.aRLayout = aRLayout;
    this.cardView = cardView;
    this.guideline1 = guideline1;
    this.kodoLayout = kodoLayout;
    this.newsBackground = newsBackground;
    this.newsImage = newsImage;
    this.recommendedProductsLayout = recommendedProductsLayout;
    this.rvRecommendedProducts = rvRecommendedProducts;
    this.serviceLayout = serviceLayout;
    this.storeFinderLayout = storeFinderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is a separate
    // step below that requires a non-null parent.
    View root = inflater.inflate(R.layout.content_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Nine ids are checked in this order, aRLayout first and storeFinderLayout last; only the
      // first missing one is reported.
      id = R.id.aRLayout;
      CardView aRLayout = ViewBindings.findChildViewById(rootView, id);
      if (aRLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.kodoLayout;
      CardView kodoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kodoLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view itself serves as newsBackground, so it
      // cannot be missing, and the cast fails only if the root is not a LinearLayout.
      LinearLayout newsBackground = (LinearLayout) rootView;

      id = R.id.news_image;
      AdjustSizeImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.recommendedProductsLayout;
      LinearLayout recommendedProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductsLayout == null) {
        break missingId;
      }

      id = R.id.rvRecommendedProducts;
      // A view with this id that is not a RecyclerView throws ClassCastException on this
      // assignment, not a missing-view error.
      RecyclerView rvRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedProducts == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.storeFinderLayout;
      CardView storeFinderLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeFinderLayout == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as newsBackground, so getRoot and newsBackground
      // return the same view.
      return new ContentNewsBinding((LinearLayout) rootView, aRLayout, cardView, guideline1,
          kodoLayout, newsBackground, newsImage, recommendedProductsLayout, rvRecommendedProducts,
          serviceLayout, storeFinderLayout);
    }
    // id still holds the first lookup that returned null, never the root, since the root is not
    // looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout that holds image views, two image buttons, Guideline anchors and several
 * nested containers under a ConstraintLayout root. inflate creates the tree from the layout
 * resource and passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * checks each required child in a fixed order and stops at the first absent one. A returned
 * instance therefore has all twenty public fields set, and the guidelines and containers are
 * exposed next to the images and buttons they position.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogSqexdqInstantWinResultCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as rootView; bind reuses the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout container1;

  /**
   * Typed as plain View, so any view class with this id is accepted; the same holds for
   * container5.
   */
  @NonNull
  public final View container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ConstraintLayout container4;

  @NonNull
  public final ConstraintLayout container4a;

  @NonNull
  public final ConstraintLayout container4b;

  @NonNull
  public final View container5;

  @NonNull
  public final ImageView couponImage;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn; it only positions the views
   * constrained to it.
   */
  @NonNull
  public final Guideline couponImageBottom;

  @NonNull
  public final Guideline couponImageTop;

  @NonNull
  public final ImageView couponTitleImage;

  @NonNull
  public final Guideline couponTitleImageBottom;

  @NonNull
  public final Guideline couponTitleImageTop;

  @NonNull
  public final ImageButton rewordButton;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final Guideline titleImageBottom;

  @NonNull
  public final Guideline titleImageTop;

  @NonNull
  public final ImageButton trailerButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private DialogSqexdqInstantWinResultCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout container1, @NonNull View container2,
      @NonNull ConstraintLayout container3, @NonNull ConstraintLayout container4,
      @NonNull ConstraintLayout container4a, @NonNull ConstraintLayout container4b,
      @NonNull View container5, @NonNull ImageView couponImage,
      @NonNull Guideline couponImageBottom, @NonNull Guideline couponImageTop,
      @NonNull ImageView couponTitleImage, @NonNull Guideline couponTitleImageBottom,
      @NonNull Guideline couponTitleImageTop, @NonNull ImageButton rewordButton,
      @NonNull ImageView titleImage, @NonNull Guideline titleImageBottom,
      @NonNull Guideline titleImageTop, @NonNull ImageButton trailerButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container4a = container4a;
    this.container4b = container4b;
    this.container5 = container5;
    this.couponImage = couponImage;
    this.couponImageBottom = couponImageBottom;
    this.couponImageTop = couponImageTop;
    this.couponTitleImage = couponTitleImage;
    this.couponTitleImageBottom = couponTitleImageBottom;
    this.couponTitleImageTop = couponTitleImageTop;
    this.rewordButton = rewordButton;
    this.titleImage = titleImage;
    this.titleImageBottom = titleImageBottom;
    this.titleImageTop = titleImageTop;
    this.trailerButton = trailerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSqexdqInstantWinResultCompletionBinding bind(@NonNull View view) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(view, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is used as the container rather than searched for, since lookups only cover the
      // root's children; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) view;

      // Each result of the generic lookup is cast to the declared type on assignment. A view with
      // the right id but the wrong class therefore throws ClassCastException instead of breaking
      // out of the block.
      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(view, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      View container2 = ViewBindings.findChildViewById(view, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(view, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      ConstraintLayout container4 = ViewBindings.findChildViewById(view, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.container4a;
      ConstraintLayout container4a = ViewBindings.findChildViewById(view, id);
      if (container4a == null) {
        break missingId;
      }

      id = R.id.container4b;
      ConstraintLayout container4b = ViewBindings.findChildViewById(view, id);
      if (container4b == null) {
        break missingId;
      }

      id = R.id.container5;
      View container5 = ViewBindings.findChildViewById(view, id);
      if (container5 == null) {
        break missingId;
      }

      // Checks run in declaration order. If couponImage and trailerButton were both absent, id
      // would hold couponImage when the block exits, and only that name would be reported.
      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(view, id);
      if (couponImage == null) {
        break missingId;
      }

      // Each image is paired with top and bottom guidelines, which are looked up like any other
      // child and are equally required.
      id = R.id.couponImageBottom;
      Guideline couponImageBottom = ViewBindings.findChildViewById(view, id);
      if (couponImageBottom == null) {
        break missingId;
      }

      id = R.id.couponImageTop;
      Guideline couponImageTop = ViewBindings.findChildViewById(view, id);
      if (couponImageTop == null) {
        break missingId;
      }

      id = R.id.couponTitleImage;
      ImageView couponTitleImage = ViewBindings.findChildViewById(view, id);
      if (couponTitleImage == null) {
        break missingId;
      }

      id = R.id.couponTitleImageBottom;
      Guideline couponTitleImageBottom = ViewBindings.findChildViewById(view, id);
      if (couponTitleImageBottom == null) {
        break missingId;
      }

      id = R.id.couponTitleImageTop;
      Guideline couponTitleImageTop = ViewBindings.findChildViewById(view, id);
      if (couponTitleImageTop == null) {
        break missingId;
      }

      // rewordButton and trailerButton are ImageButtons, so the layout must give those ids to an
      // ImageButton or a subclass.
      id = R.id.rewordButton;
      ImageButton rewordButton = ViewBindings.findChildViewById(view, id);
      if (rewordButton == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(view, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleImageBottom;
      Guideline titleImageBottom = ViewBindings.findChildViewById(view, id);
      if (titleImageBottom == null) {
        break missingId;
      }

      id = R.id.titleImageTop;
      Guideline titleImageTop = ViewBindings.findChildViewById(view, id);
      if (titleImageTop == null) {
        break missingId;
      }

      id = R.id.trailerButton;
      ImageButton trailerButton = ViewBindings.findChildViewById(view, id);
      if (trailerButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, so both fields refer to one view.
      return new DialogSqexdqInstantWinResultCompletionBinding((ConstraintLayout) view, closeButton,
          container, container1, container2, container3, container4, container4a, container4b,
          container5, couponImage, couponImageBottom, couponImageTop, couponTitleImage,
          couponTitleImageBottom, couponTitleImageTop, rewordButton, titleImage, titleImageBottom,
          titleImageTop, trailerButton);
    }
    // getResourceName gives the package:type/name form, e.g.
    // jp.co.ralnotra.android:id/couponImage, which identifies the missing view.
    String missingId = view.getResources().getResourceName(id);
    // Thrown before any instance exists, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSqexdqInstantWinResultCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSqexdqInstantWinResultCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root that bind
    // needs. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_sqexdq_instant_win_result_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

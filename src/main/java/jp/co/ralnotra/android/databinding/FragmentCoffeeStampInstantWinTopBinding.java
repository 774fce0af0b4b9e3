/*
 * Binds the fragment_coffee_stamp_instant_win_top layout to typed fields for its twenty-six
 * required child views plus the root. Either inflate overload creates the view tree from that
 * layout and passes the root to bind. bind finds every child by id in a fixed sequence, throws
 * naming the first one absent, and otherwise passes all of them to the private constructor. The
 * resulting object keeps those references unchanged; callers reach children through the public
 * final fields and the root through getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

public final class FragmentCoffeeStampInstantWinTopBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout there. A layout root of another type
   * fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdjustSizeConstraintLayout bottomContainer;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageButton couponButton;

  /**
   * The twelve guideline fields from here on are Space widgets, which draw nothing and only occupy
   * room in the layout. They are exposed like any other child and checked for presence the same
   * way.
   */
  @NonNull
  public final Space guidelineButtonContainerBottom;

  @NonNull
  public final Space guidelineButtonContainerEnd;

  @NonNull
  public final Space guidelineButtonContainerStart;

  @NonNull
  public final Space guidelineHeaderBottom;

  @NonNull
  public final Space guidelineHeaderTop;

  @NonNull
  public final Space guidelinePointCardButtonBottom;

  @NonNull
  public final Space guidelinePointCardButtonCenter;

  @NonNull
  public final Space guidelinePointCardButtonEnd;

  @NonNull
  public final Space guidelinePointCardButtonStart;

  @NonNull
  public final Space guidelineStampContainerEnd;

  @NonNull
  public final Space guidelineStampContainerStart;

  @NonNull
  public final Space guidelineStampContainerTop;

  @NonNull
  public final ImageButton infoButton;

  /**
   * Typed as plain View, so callers get only View methods from it unless they cast.
   */
  @NonNull
  public final View mainImageTop;

  /**
   * The field name and the resource id differ. This view is looked up as R.id.point_card_button,
   * so a missing button is reported under that name, not pointCardButton.
   */
  @NonNull
  public final PointCardButtonRelativeLayout pointCardButton;

  /**
   * The four stamp images are separate fields, each looked up and checked on its own. Code that
   * walks them in order has to list stamp1 to stamp4 itself.
   */
  @NonNull
  public final ImageView stamp1;

  @NonNull
  public final ImageView stamp2;

  @NonNull
  public final ImageView stamp3;

  @NonNull
  public final ImageView stamp4;

  @NonNull
  public final AdjustSizeConstraintLayout topContainer;

  @NonNull
  public final ImageView topHeaderImage;

  @NonNull
  public final TextView topHeaderText;

  @NonNull
  public final ImageView topImage;

  /**
   * Private; bind is the only caller. It supplies a checked, non-null view for each of the
   * twenty-six child parameters, in the same order the fields are declared.
   */
  private FragmentCoffeeStampInstantWinTopBinding(@NonNull RelativeLayout rootView,
      @NonNull AdjustSizeConstraintLayout bottomContainer, @NonNull ImageView bottomImage,
      @NonNull ImageButton couponButton, @NonNull Space guidelineButtonContainerBottom,
      @NonNull Space guidelineButtonContainerEnd, @NonNull Space guidelineButtonContainerStart,
      @NonNull Space guidelineHeaderBottom, @NonNull Space guidelineHeaderTop,
      @NonNull Space guidelinePointCardButtonBottom,
      @NonNull Space guidelinePointCardButtonCenter, @NonNull Space guidelinePointCardButtonEnd,
      @NonNull Space guidelinePointCardButtonStart, @NonNull Space guidelineStampContainerEnd,
      @NonNull Space guidelineStampContainerStart, @NonNull Space guidelineStampContainerTop,
      @NonNull ImageButton infoButton, @NonNull View mainImageTop,
      @NonNull PointCardButtonRelativeLayout pointCardButton, @NonNull ImageView stamp1,
      @NonNull ImageView stamp2, @NonNull ImageView stamp3, @NonNull ImageView stamp4,
      @NonNull AdjustSizeConstraintLayout topContainer, @NonNull ImageView topHeaderImage,
      @NonNull TextView topHeaderText, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomImage = bottomImage;
    this.couponButton = couponButton;
    this.guidelineButtonContainerBottom = guidelineButtonContainerBottom;
    this.guidelineButtonContainerEnd = guidelineButtonContainerEnd;
    this.guidelineButtonContainerStart = guidelineButtonContainerStart;
    this.guidelineHeaderBottom = guidelineHeaderBottom;
    this.guidelineHeaderTop = guidelineHeaderTop;
    this.guidelinePointCardButtonBottom = guidelinePointCardButtonBottom;
    this.guidelinePointCardButtonCenter = guidelinePointCardButtonCenter;
    this.guidelinePointCardButtonEnd = guidelinePointCardButtonEnd;
    this.guidelinePointCardButtonStart = guidelinePointCardButtonStart;
    this.guidelineStampContainerEnd = guidelineStampContainerEnd;
    this.guidelineStampContainerStart = guidelineStampContainerStart;
    this.guidelineStampContainerTop = guidelineStampContainerTop;
    this.infoButton = infoButton;
    this.mainImageTop = mainImageTop;
    this.pointCardButton = pointCardButton;
    this.stamp1 = stamp1;
    this.stamp2 = stamp2;
    this.stamp3 = stamp3;
    this.stamp4 = stamp4;
    this.topContainer = topContainer;
    this.topHeaderImage = topHeaderImage;
    this.topHeaderText = topHeaderText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, namely the view bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left detached and gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinTopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only shapes the root's layout parameters.
    // Attaching happens through addView below, and only when asked. Either way, the returned
    // binding's root is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_coffee_stamp_instant_win_top, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block ends early on the first missing view, and falling out of it reaches the
    // throw below with id still naming that view. A full pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      // Lookups run in field order, so with several views absent only the earliest is reported.
      // Example: if both couponButton and stamp3 are missing, bottomContainer and bottomImage
      // pass, the third lookup breaks out, and the message names couponButton.
      id = R.id.bottomContainer;
      // findChildViewById returns a generic type, so the assignment checks the found view's class.
      // A view with this id but of another class throws ClassCastException here rather than
      // breaking out.
      AdjustSizeConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.couponButton;
      ImageButton couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.guidelineButtonContainerBottom;
      Space guidelineButtonContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonContainerBottom == null) {
        break missingId;
      }

      id = R.id.guidelineButtonContainerEnd;
      Space guidelineButtonContainerEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonContainerEnd == null) {
        break missingId;
      }

      id = R.id.guidelineButtonContainerStart;
      Space guidelineButtonContainerStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonContainerStart == null) {
        break missingId;
      }

      id = R.id.guidelineHeaderBottom;
      Space guidelineHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderBottom == null) {
        break missingId;
      }

      id = R.id.guidelineHeaderTop;
      Space guidelineHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeaderTop == null) {
        break missingId;
      }

      id = R.id.guidelinePointCardButtonBottom;
      Space guidelinePointCardButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePointCardButtonBottom == null) {
        break missingId;
      }

      id = R.id.guidelinePointCardButtonCenter;
      Space guidelinePointCardButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePointCardButtonCenter == null) {
        break missingId;
      }

      id = R.id.guidelinePointCardButtonEnd;
      Space guidelinePointCardButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePointCardButtonEnd == null) {
        break missingId;
      }

      id = R.id.guidelinePointCardButtonStart;
      Space guidelinePointCardButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePointCardButtonStart == null) {
        break missingId;
      }

      id = R.id.guidelineStampContainerEnd;
      Space guidelineStampContainerEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStampContainerEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStampContainerStart;
      Space guidelineStampContainerStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStampContainerStart == null) {
        break missingId;
      }

      id = R.id.guidelineStampContainerTop;
      Space guidelineStampContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStampContainerTop == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.mainImageTop;
      View mainImageTop = ViewBindings.findChildViewById(rootView, id);
      if (mainImageTop == null) {
        break missingId;
      }

      id = R.id.point_card_button;
      PointCardButtonRelativeLayout pointCardButton = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButton == null) {
        break missingId;
      }

      id = R.id.stamp1;
      ImageView stamp1 = ViewBindings.findChildViewById(rootView, id);
      if (stamp1 == null) {
        break missingId;
      }

      id = R.id.stamp2;
      ImageView stamp2 = ViewBindings.findChildViewById(rootView, id);
      if (stamp2 == null) {
        break missingId;
      }

      id = R.id.stamp3;
      ImageView stamp3 = ViewBindings.findChildViewById(rootView, id);
      if (stamp3 == null) {
        break missingId;
      }

      id = R.id.stamp4;
      ImageView stamp4 = ViewBindings.findChildViewById(rootView, id);
      if (stamp4 == null) {
        break missingId;
      }

      id = R.id.topContainer;
      AdjustSizeConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topHeaderImage;
      ImageView topHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderImage == null) {
        break missingId;
      }

      id = R.id.topHeaderText;
      TextView topHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderText == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-six lookups found a
      // view.
      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type.
      return new FragmentCoffeeStampInstantWinTopBinding((RelativeLayout) rootView, bottomContainer,
          bottomImage, couponButton, guidelineButtonContainerBottom, guidelineButtonContainerEnd,
          guidelineButtonContainerStart, guidelineHeaderBottom, guidelineHeaderTop,
          guidelinePointCardButtonBottom, guidelinePointCardButtonCenter,
          guidelinePointCardButtonEnd, guidelinePointCardButtonStart, guidelineStampContainerEnd,
          guidelineStampContainerStart, guidelineStampContainerTop, infoButton, mainImageTop,
          pointCardButton, stamp1, stamp2, stamp3, stamp4, topContainer, topHeaderImage,
          topHeaderText, topImage);
    }
    // getResourceName turns the int id into its package:type/entry form. For the example above,
    // the message therefore ends in id/couponButton after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

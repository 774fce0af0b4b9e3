/*
 * Binds the fragment_coffee_stamp_instant_win_tutorial layout to typed fields, among them a
 * ViewPager, two ImageButtons beside it and the LinearLayout layoutPagerIndicator. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up the nine required children
 * by id, throws naming the first absent one, and otherwise constructs the binding. Callers then
 * reach children through the fields and the root RelativeLayout through getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;

public final class FragmentCoffeeStampInstantWinTutorialBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to RelativeLayout there, so a root of another type fails in
   * bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space guidelineFrameBottom;

  @NonNull
  public final Space guidelineFrameTop;

  /**
   * Unlike the frame guidelines, which are Space, both navigator guidelines are typed
   * AdjustSizeConstraintLayout and expose that class's methods.
   */
  @NonNull
  public final AdjustSizeConstraintLayout guidelineNavigatorBottom;

  @NonNull
  public final AdjustSizeConstraintLayout guidelineNavigatorTop;

  /**
   * Looked up as R.id.layout_pager_indicator, so a missing indicator is reported under that
   * snake-case name.
   */
  @NonNull
  public final LinearLayout layoutPagerIndicator;

  @NonNull
  public final ImageButton nextPageButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AdjustSizeConstraintLayout pagerIndicatorContainer;

  @NonNull
  public final ImageButton prevPageButton;

  private FragmentCoffeeStampInstantWinTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull Space guidelineFrameBottom, @NonNull Space guidelineFrameTop,
      @NonNull AdjustSizeConstraintLayout guidelineNavigatorBottom,
      @NonNull AdjustSizeConstraintLayout guidelineNavigatorTop,
      @NonNull LinearLayout layoutPagerIndicator, @NonNull ImageButton nextPageButton,
      @NonNull ViewPager pager, @NonNull AdjustSizeConstraintLayout pagerIndicatorContainer,
      @NonNull ImageButton prevPageButton) {
    this.rootView = rootView;
    this.guidelineFrameBottom = guidelineFrameBottom;
    this.guidelineFrameTop = guidelineFrameTop;
    this.guidelineNavigatorBottom = guidelineNavigatorBottom;
    this.guidelineNavigatorTop = guidelineNavigatorTop;
    this.layoutPagerIndicator = layoutPagerIndicator;
    this.nextPageButton = nextPageButton;
    this.pager = pager;
    this.pagerIndicatorContainer = pagerIndicatorContainer;
    this.prevPageButton = prevPageButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinTutorialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not the parent, is what bind receives.
    // Attaching, when asked, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coffee_stamp_instant_win_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks follow field order, and the first null breaks out with id left on that view. Example:
    // with pager and prevPageButton both absent, six lookups pass, pager's lookup breaks out, and
    // the message names pager only.
    missingId: {
      id = R.id.guidelineFrameBottom;
      Space guidelineFrameBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFrameBottom == null) {
        break missingId;
      }

      id = R.id.guidelineFrameTop;
      Space guidelineFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFrameTop == null) {
        break missingId;
      }

      id = R.id.guidelineNavigatorBottom;
      AdjustSizeConstraintLayout guidelineNavigatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNavigatorBottom == null) {
        break missingId;
      }

      id = R.id.guidelineNavigatorTop;
      AdjustSizeConstraintLayout guidelineNavigatorTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNavigatorTop == null) {
        break missingId;
      }

      id = R.id.layout_pager_indicator;
      LinearLayout layoutPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagerIndicator == null) {
        break missingId;
      }

      id = R.id.nextPageButton;
      ImageButton nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view with this id that is not a ViewPager fails with ClassCastException at this
      // assignment instead of breaking out.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagerIndicatorContainer;
      AdjustSizeConstraintLayout pagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.prevPageButton;
      ImageButton prevPageButton = ViewBindings.findChildViewById(rootView, id);
      if (prevPageButton == null) {
        break missingId;
      }

      return new FragmentCoffeeStampInstantWinTutorialBinding((RelativeLayout) rootView,
          guidelineFrameBottom, guidelineFrameTop, guidelineNavigatorBottom, guidelineNavigatorTop,
          layoutPagerIndicator, nextPageButton, pager, pagerIndicatorContainer, prevPageButton);
    }
    // getResourceName yields the package:type/entry form of the id that broke out, and that name
    // becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

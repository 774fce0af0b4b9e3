/*
 * Binds a layout holding a ViewPager and a LinearLayout to fields. inflate builds the tree, and
 * bind finds both views by id under a ConstraintLayout root. A missing view raises a
 * NullPointerException that names its id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPagerIndicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Private; reached only through bind once both views were found.
   */
  private FragmentRakutenInstantWinTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPagerIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.layoutPagerIndicator = layoutPagerIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRakutenInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRakutenInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind needs; attaching is done
    // next by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRakutenInstantWinTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // layout_pager_indicator is checked first, so if both views are missing the message names it
    // and pager is never looked up.
    missingId: {
      id = R.id.layout_pager_indicator;
      LinearLayout layoutPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentRakutenInstantWinTutorialBinding((ConstraintLayout) rootView,
          layoutPagerIndicator, pager);
    }
    // id still holds whichever lookup failed and is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

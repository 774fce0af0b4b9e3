/*
 * Binds the fragment_sqexdq_instant_win_tutorial layout to a holder with typed fields. Both
 * inflate overloads lead into bind, which looks up the two required child views by ID and wraps
 * them with the RelativeLayout root. An instance is built only when both views are found, so every
 * field it holds is non-null.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import jp.co.ralnotra.android.R;

public final class FragmentSqexdqInstantWinTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPagerIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentSqexdqInstantWinTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutPagerIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.layoutPagerIndicator = layoutPagerIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_tutorial, parent, false);
    // Inflating with attachToRoot false while still passing parent lets the parent supply layout
    // params. Attaching afterwards means the returned root is always the inflated view, never the
    // parent. If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id set to the first view
    // that is missing. For example, if the indicator exists but pager does not, the exception
    // reports R.id.pager.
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

      return new FragmentSqexdqInstantWinTutorialBinding((RelativeLayout) rootView,
          layoutPagerIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_pad_instant_win_tutorial layout and exposes its RelativeLayout
 * root, the indicator LinearLayout and the ViewPager as final fields. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. An instance therefore exists
 * only when each required child was found; otherwise bind throws a NullPointerException naming the
 * missing ID.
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

public final class FragmentPadInstantWinTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutPagerIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentPadInstantWinTutorialBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPadInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so this call returns the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_pad_instant_win_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadInstantWinTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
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

      return new FragmentPadInstantWinTutorialBinding((RelativeLayout) rootView,
          layoutPagerIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

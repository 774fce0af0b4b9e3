/*
 * Binds the fragment_monst_instant_win_tutorial layout: a RelativeLayout root holding a
 * LinearLayout and a ViewPager. The inflate overloads delegate to bind. bind looks up the two
 * children in order and throws, naming the first one missing, if either is absent.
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

public final class FragmentMonstInstantWinTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id layout_pager_indicator, whose spelling differs from this field name.
   */
  @NonNull
  public final LinearLayout layoutPagerIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentMonstInstantWinTutorialBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMonstInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstInstantWinTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching is done by addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monst_instant_win_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstInstantWinTutorialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // With both views absent, the message names layout_pager_indicator, since it is checked first.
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

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new FragmentMonstInstantWinTutorialBinding((RelativeLayout) rootView,
          layoutPagerIndicator, pager);
    }
    // The resource name of the saved id makes the message identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

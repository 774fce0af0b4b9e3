/*
 * Binds the fragment_monst_instant_win_run layout. That layout exposes its ConstraintLayout root
 * and a single WebView child, runContainer. The inflate overloads delegate to bind. bind performs
 * one lookup and throws if that view is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMonstInstantWinRunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind rather than searched for.
   */
  @NonNull
  public final ConstraintLayout baseContainer;

  /**
   * The only looked-up child. A missing view error from this class therefore always names
   * runContainer.
   */
  @NonNull
  public final WebView runContainer;

  private FragmentMonstInstantWinRunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseContainer, @NonNull WebView runContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.runContainer = runContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonstInstantWinRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstInstantWinRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_monst_instant_win_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstInstantWinRunBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type raises ClassCastException ahead of
      // any missing-id check.
      ConstraintLayout baseContainer = (ConstraintLayout) rootView;

      id = R.id.runContainer;
      WebView runContainer = ViewBindings.findChildViewById(rootView, id);
      if (runContainer == null) {
        break missingId;
      }

      return new FragmentMonstInstantWinRunBinding((ConstraintLayout) rootView, baseContainer,
          runContainer);
    }
    // Reached only when runContainer was null, so id is always R.id.runContainer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

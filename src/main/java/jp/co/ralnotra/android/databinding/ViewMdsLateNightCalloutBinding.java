/*
 * Gives typed access to view_mds_late_night_callout, whose only bound view is its LinearLayout
 * root. No child lookups are made, so binding succeeds for any non-null LinearLayout, whatever it
 * contains.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class ViewMdsLateNightCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMdsLateNightCalloutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMdsLateNightCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached, with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMdsLateNightCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the LayoutParams, and addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.view_mds_late_night_callout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMdsLateNightCalloutBinding bind(@NonNull View rootView) {
    // No lookup here would fail on a null root, and a cast lets null through, so this explicit
    // check is the only guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LinearLayout, this throws ClassCastException.
    return new ViewMdsLateNightCalloutBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps a layout whose root is itself a Button, so the binding holds that one view under two
 * names. inflate creates it detached and optionally adds it to a parent; bind casts the root
 * without any child lookup.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class ViewCoachmarkButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button showcaseButton;

  private ViewCoachmarkButtonBinding(@NonNull Button rootView, @NonNull Button showcaseButton) {
    this.rootView = rootView;
    this.showcaseButton = showcaseButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoachmarkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoachmarkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent shapes the layout parameters but attachment is left to
    // the step below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_coachmark_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoachmarkButtonBinding bind(@NonNull View rootView) {
    // No lookup happens here, so this check is the only null guard; a root that is not a Button
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button showcaseButton = (Button) rootView;

    return new ViewCoachmarkButtonBinding((Button) rootView, showcaseButton);
  }
}

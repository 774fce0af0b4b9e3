/*
 * Wraps the dialog_loading_spinner_layout, whose root view is itself the ProgressBar. Because of
 * this, bind looks nothing up: the same view is stored both as the root and as
 * genericDialogLoadingSpinner.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class DialogLoadingSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar genericDialogLoadingSpinner;

  private DialogLoadingSpinnerLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar genericDialogLoadingSpinner) {
    this.rootView = rootView;
    this.genericDialogLoadingSpinner = genericDialogLoadingSpinner;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Explicit check on a parameter marked NonNull. A null view fails here with the message
    // "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and spinner are the same object, so any change made through either field affects the
    // one view.
    ProgressBar genericDialogLoadingSpinner = (ProgressBar) rootView;

    return new DialogLoadingSpinnerLayoutBinding((ProgressBar) rootView,
        genericDialogLoadingSpinner);
  }
}

/*
 * Binds the delivery root layout, a ConstraintLayout holding a FrameLayout container, a Guideline
 * and a LoadingView. Callers inflate through either inflate method or pass an existing root to
 * bind. bind resolves the three children in order, throws a NullPointerException naming the first
 * absent id, and otherwise builds the holder.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.LoadingView;

public final class FragmentDeliveryRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * An invisible Guideline used as a constraint anchor; it is still a view and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Guideline line30percent;

  @NonNull
  public final LoadingView loadingView;

  private FragmentDeliveryRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull Guideline line30percent,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.line30percent = line30percent;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; attaching by hand follows
    // when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryRootBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.line30percent;
      Guideline line30percent = ViewBindings.findChildViewById(rootView, id);
      if (line30percent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The result is cast to LoadingView on assignment, so an element with this id of another
      // class fails with a ClassCastException, not at the null check.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all three children are found.
      return new FragmentDeliveryRootBinding((ConstraintLayout) rootView, flContainer,
          line30percent, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

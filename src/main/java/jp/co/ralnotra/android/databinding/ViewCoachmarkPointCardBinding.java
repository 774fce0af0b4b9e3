/*
 * Binds the point-card coachmark layout, whose RelativeLayout root holds a close Button. inflate
 * inflates the layout detached, adds it to parent when asked, and passes the root to bind. bind
 * requires the close button and exposes the root twice, as getRoot() and as
 * coachmarkPointCardContainer.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewCoachmarkPointCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button coachmarkPointCardClose;

  /**
   * Same object as rootView, because the container view is the layout root itself rather than a
   * child.
   */
  @NonNull
  public final RelativeLayout coachmarkPointCardContainer;

  private ViewCoachmarkPointCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button coachmarkPointCardClose,
      @NonNull RelativeLayout coachmarkPointCardContainer) {
    this.rootView = rootView;
    this.coachmarkPointCardClose = coachmarkPointCardClose;
    this.coachmarkPointCardContainer = coachmarkPointCardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoachmarkPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoachmarkPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_coachmark_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoachmarkPointCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the close button is looked up; if it is absent, break leaves id at its resource id and
    // the code below throws a NullPointerException naming it.
    missingId: {
      id = R.id.coachmark_point_card_close;
      Button coachmarkPointCardClose = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkPointCardClose == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout coachmarkPointCardContainer = (RelativeLayout) rootView;

      return new ViewCoachmarkPointCardBinding((RelativeLayout) rootView, coachmarkPointCardClose,
          coachmarkPointCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

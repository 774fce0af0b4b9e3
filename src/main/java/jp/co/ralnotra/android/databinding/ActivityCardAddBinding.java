/*
 * Binds the card-add layout, a LinearLayout root holding a toolbar and a FrameLayout container, to
 * typed fields. inflate always ends in bind, and bind throws a NullPointerException naming the
 * first of the two ids it cannot find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final McdToolBar mcdToolBar;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private ActivityCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull McdToolBar mcdToolBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.mcdToolBar = mcdToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the layout params
    // from parent while still returning the inflated root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardAddBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // fl_container is looked up first, so a layout missing both views reports R.id.fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast fails for any other root type.
      return new ActivityCardAddBinding((LinearLayout) rootView, flContainer, mcdToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for activity_open_source_lisence, whose root must be a LinearLayout holding a
 * RelativeLayout container and a toolbar. inflate builds the tree and passes its root to bind.
 * bind looks up each required child by id and throws with the missing id's resource name if any is
 * absent.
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

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityOpenSourceLisenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final McdToolBar mcdToolBar;

  private ActivityOpenSourceLisenceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull McdToolBar mcdToolBar) {
    this.rootView = rootView;
    this.container = container;
    this.mcdToolBar = mcdToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSourceLisenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSourceLisenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_open_source_lisence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSourceLisenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the view that was missing.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      // The cast requires the given view to be the layout's LinearLayout root.
      return new ActivityOpenSourceLisenceBinding((LinearLayout) rootView, container, mcdToolBar);
    }
    // Turns the numeric id into its resource name, so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

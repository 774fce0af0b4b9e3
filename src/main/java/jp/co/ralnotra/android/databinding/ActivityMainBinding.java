/*
 * View binding for R.layout.activity_main. bind looks up the loading container and the splash icon
 * under a root it casts to ConstraintLayout, and inflate creates the layout, attaches it when
 * asked and delegates to bind. A missing view raises NullPointerException naming the first id not
 * found, checking loading_container before splash_icon.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLoadingRelativeLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatingLoadingRelativeLayout loadingContainer;

  @NonNull
  public final ImageView splashIcon;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatingLoadingRelativeLayout loadingContainer, @NonNull ImageView splashIcon) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.splashIcon = splashIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root is returned and bound; a non-null parent still supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup. If both views are absent, the block exits at the first check and id
    // stays R.id.loading_container.
    int id;
    missingId: {
      id = R.id.loading_container;
      AnimatingLoadingRelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ActivityMainBinding((ConstraintLayout) rootView, loadingContainer, splashIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

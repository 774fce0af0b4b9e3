/*
 * Binds the loading overlay layout, whose AnimatingLayout root contains a FrameSurfaceView.
 * inflate creates the tree detached and optionally attaches it. bind then casts the root, finds
 * the one child by ID and returns both.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * A view binding for the layout file view_loading.xml.
 */
public final class ViewLoadingBinding implements ViewBinding {
  /**
   * Declared with the fully qualified class name while the field below uses the import; both name
   * the same AnimatingLayout type.
   */
  @NonNull
  private final jp.co.ralnotra.android.view.common.AnimatingLayout rootView;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  private ViewLoadingBinding(@NonNull jp.co.ralnotra.android.view.common.AnimatingLayout rootView,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public jp.co.ralnotra.android.view.common.AnimatingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the loading container.
      AnimatingLayout loadingContainer = (AnimatingLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not an AnimatingLayout
      // fails with ClassCastException before any ID is checked.
      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      return new ViewLoadingBinding((AnimatingLayout) rootView, loadingContainer, loadingImage);
    }
    // Only loading_image can reach here, as the single lookup; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

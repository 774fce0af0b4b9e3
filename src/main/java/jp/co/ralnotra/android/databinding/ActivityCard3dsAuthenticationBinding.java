/*
 * Binds the card 3-D Secure authentication layout to typed fields. The layout is rooted in a
 * PercentRelativeLayout and holds a loading overlay with its frame-animation view, a toolbar, a
 * progress bar and a WebView. Both inflate overloads pass the inflated root to bind, which finds
 * the five views in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * Once constructed, the binding only reads the views: the fields are final references into the
 * view tree and are never reassigned.
 */
public final class ActivityCard3dsAuthenticationBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  private ActivityCard3dsAuthenticationBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull McdToolBar mcdToolBar, @NonNull ProgressBar progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCard3dsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCard3dsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater and applied by hand afterwards, so the
    // returned binding always wraps the layout's own root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_card_3ds_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCard3dsAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup order decides which id is reported. If both progress and webView are absent, the
    // block exits at progress, and the message names R.id.progress.
    missingId: {
      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded; the root must also be a
      // PercentRelativeLayout, or the cast throws.
      return new ActivityCard3dsAuthenticationBinding((PercentRelativeLayout) rootView,
          loadingContainer, loadingImage, mcdToolBar, progress, webView);
    }
    // id still holds the failing lookup's resource id when the block is left early, so this names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_gotouchi_instant_win_youtube layout, whose root is a RelativeLayout, to typed
 * fields. Inflating hands the new tree to bind, which requires three descendants. bind also uses
 * the root itself as topLevelContainer, so that field and getRoot return the same object.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;

public final class ActivityGotouchiInstantWinYoutubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout topLevelContainer;

  @NonNull
  public final FrameLayout youtubeLayout;

  @NonNull
  public final AdjustSizeConstraintLayout youtubexLayout;

  private ActivityGotouchiInstantWinYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout topLevelContainer,
      @NonNull FrameLayout youtubeLayout, @NonNull AdjustSizeConstraintLayout youtubexLayout) {
    this.rootView = rootView;
    this.close = close;
    this.topLevelContainer = topLevelContainer;
    this.youtubeLayout = youtubeLayout;
    this.youtubexLayout = youtubexLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGotouchiInstantWinYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGotouchiInstantWinYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built from it. Attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gotouchi_instant_win_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGotouchiInstantWinYoutubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order: close, then the root cast, then youtube_layout, then
    // youtubex_layout. A root that is not a RelativeLayout fails with ClassCastException, but only
    // after close has been found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root view itself is the top level container.
      RelativeLayout topLevelContainer = (RelativeLayout) rootView;

      id = R.id.youtube_layout;
      FrameLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      id = R.id.youtubex_layout;
      AdjustSizeConstraintLayout youtubexLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubexLayout == null) {
        break missingId;
      }

      // The same root object fills both the private root and topLevelContainer.
      return new ActivityGotouchiInstantWinYoutubeBinding(topLevelContainer, close,
          topLevelContainer, youtubeLayout, youtubexLayout);
    }
    // id still holds the last id tried, which is the missing one, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a completion variant of the result screen to typed fields, following the same
 * path: inflate builds the tree and hands its root to bind. bind resolves five children by id and
 * fails on the first one absent, and it also exposes the root itself as baseContainer.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinResultCompletionBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind places the same object in baseContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bannerButton;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView bannerTitle;

  @NonNull
  public final RelativeLayout baseContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView trailerImage;

  private FragmentRakutenInstantWinResultCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer,
      @NonNull ImageView bannerTitle, @NonNull RelativeLayout baseContainer,
      @NonNull ImageView headerImage, @NonNull ImageView trailerImage) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerContainer = bannerContainer;
    this.bannerTitle = bannerTitle;
    this.baseContainer = baseContainer;
    this.headerImage = headerImage;
    this.trailerImage = trailerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRakutenInstantWinResultCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRakutenInstantWinResultCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs the root's layout parameters, and attaching happens below.
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_result_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRakutenInstantWinResultCompletionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the first absent view in this
    // order: bannerButton, bannerContainer, bannerTitle, headerImage, trailerImage.
    missingId: {
      id = R.id.bannerButton;
      ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      ImageView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // Taken by a cast rather than looked up, since the lookup helper searches only descendants;
      // a root of another class throws ClassCastException here.
      RelativeLayout baseContainer = (RelativeLayout) rootView;

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.trailerImage;
      ImageView trailerImage = ViewBindings.findChildViewById(rootView, id);
      if (trailerImage == null) {
        break missingId;
      }

      return new FragmentRakutenInstantWinResultCompletionBinding((RelativeLayout) rootView,
          bannerButton, bannerContainer, bannerTitle, baseContainer, headerImage, trailerImage);
    }
    // For example, with only headerImage absent, the first three lookups pass and the message
    // carries headerImage's resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

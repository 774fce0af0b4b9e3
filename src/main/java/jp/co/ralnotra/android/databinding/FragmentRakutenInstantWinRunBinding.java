/*
 * Binds the views of the run screen layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree from the layout resource and passes its root to bind. bind resolves
 * sixteen children by id in a fixed order and takes runContainer from the root itself. It then
 * either builds an instance with every field set or throws a NullPointerException naming the first
 * absent child. A Guideline and an AdjustSizeConstraintLayout are found by the same id lookup as
 * the image views.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;

public final class FragmentRakutenInstantWinRunBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind stores the same object in runContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Declared as AdjustSizeConstraintLayout, so the view found under this id must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdjustSizeConstraintLayout chapter02Container;

  @NonNull
  public final ImageView finalBackgroundImage;

  @NonNull
  public final ImageView finalCapsuleImage;

  @NonNull
  public final ImageView finalFlashImage;

  /**
   * Unlike its neighbours, this field is typed as plain View, so the layout may use any view class
   * under this id.
   */
  @NonNull
  public final View finalForegroundImage;

  @NonNull
  public final ImageView finalLeftFooterImage;

  @NonNull
  public final ImageView finalLightImage;

  @NonNull
  public final ImageView finalRightFooterImage;

  @NonNull
  public final ImageView footer2ndImage;

  /**
   * A Guideline is a ConstraintLayout helper view. It must still exist in the layout, because bind
   * treats it as a required child like any other.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView introductionBackgroundImage;

  @NonNull
  public final ImageView introductionImage;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout runContainer;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final ImageView toggleShadowImage;

  /**
   * Private, so the only path to an instance is bind, after all sixteen lookups have succeeded.
   */
  private FragmentRakutenInstantWinRunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull AdjustSizeConstraintLayout chapter02Container,
      @NonNull ImageView finalBackgroundImage, @NonNull ImageView finalCapsuleImage,
      @NonNull ImageView finalFlashImage, @NonNull View finalForegroundImage,
      @NonNull ImageView finalLeftFooterImage, @NonNull ImageView finalLightImage,
      @NonNull ImageView finalRightFooterImage, @NonNull ImageView footer2ndImage,
      @NonNull Guideline guidelineBottom, @NonNull ImageView headerImage,
      @NonNull ImageView introductionBackgroundImage, @NonNull ImageView introductionImage,
      @NonNull ConstraintLayout runContainer, @NonNull ImageView toggleImage,
      @NonNull ImageView toggleShadowImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.chapter02Container = chapter02Container;
    this.finalBackgroundImage = finalBackgroundImage;
    this.finalCapsuleImage = finalCapsuleImage;
    this.finalFlashImage = finalFlashImage;
    this.finalForegroundImage = finalForegroundImage;
    this.finalLeftFooterImage = finalLeftFooterImage;
    this.finalLightImage = finalLightImage;
    this.finalRightFooterImage = finalRightFooterImage;
    this.footer2ndImage = footer2ndImage;
    this.guidelineBottom = guidelineBottom;
    this.headerImage = headerImage;
    this.introductionBackgroundImage = introductionBackgroundImage;
    this.introductionImage = introductionImage;
    this.runContainer = runContainer;
    this.toggleImage = toggleImage;
    this.toggleShadowImage = toggleShadowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRakutenInstantWinRunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRakutenInstantWinRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters, and attaching is done by addView
    // below. attachToParent true therefore needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRakutenInstantWinRunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding the first absent
    // child in declaration order. That id is what the error path reports.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.chapter02Container;
      AdjustSizeConstraintLayout chapter02Container = ViewBindings.findChildViewById(rootView, id);
      if (chapter02Container == null) {
        break missingId;
      }

      id = R.id.finalBackgroundImage;
      ImageView finalBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (finalBackgroundImage == null) {
        break missingId;
      }

      id = R.id.finalCapsuleImage;
      ImageView finalCapsuleImage = ViewBindings.findChildViewById(rootView, id);
      if (finalCapsuleImage == null) {
        break missingId;
      }

      id = R.id.finalFlashImage;
      ImageView finalFlashImage = ViewBindings.findChildViewById(rootView, id);
      if (finalFlashImage == null) {
        break missingId;
      }

      id = R.id.finalForegroundImage;
      View finalForegroundImage = ViewBindings.findChildViewById(rootView, id);
      if (finalForegroundImage == null) {
        break missingId;
      }

      id = R.id.finalLeftFooterImage;
      ImageView finalLeftFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (finalLeftFooterImage == null) {
        break missingId;
      }

      id = R.id.finalLightImage;
      ImageView finalLightImage = ViewBindings.findChildViewById(rootView, id);
      if (finalLightImage == null) {
        break missingId;
      }

      id = R.id.finalRightFooterImage;
      ImageView finalRightFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (finalRightFooterImage == null) {
        break missingId;
      }

      id = R.id.footer2ndImage;
      ImageView footer2ndImage = ViewBindings.findChildViewById(rootView, id);
      if (footer2ndImage == null) {
        break missingId;
      }

      // Searched by the underscore id guideline_bottom, while the field uses the camel-case name
      // guidelineBottom.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.introductionBackgroundImage;
      ImageView introductionBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (introductionBackgroundImage == null) {
        break missingId;
      }

      id = R.id.introductionImage;
      ImageView introductionImage = ViewBindings.findChildViewById(rootView, id);
      if (introductionImage == null) {
        break missingId;
      }

      // The root is cast here because the helper searches only descendants. If it is not a
      // ConstraintLayout, ClassCastException is thrown after the first fourteen lookups pass, so a
      // missing toggleImage or toggleShadowImage is then never reported.
      ConstraintLayout runContainer = (ConstraintLayout) rootView;

      id = R.id.toggleImage;
      ImageView toggleImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleImage == null) {
        break missingId;
      }

      id = R.id.toggleShadowImage;
      ImageView toggleShadowImage = ViewBindings.findChildViewById(rootView, id);
      if (toggleShadowImage == null) {
        break missingId;
      }

      return new FragmentRakutenInstantWinRunBinding((ConstraintLayout) rootView, backgroundImage,
          chapter02Container, finalBackgroundImage, finalCapsuleImage, finalFlashImage,
          finalForegroundImage, finalLeftFooterImage, finalLightImage, finalRightFooterImage,
          footer2ndImage, guidelineBottom, headerImage, introductionBackgroundImage,
          introductionImage, runContainer, toggleImage, toggleShadowImage);
    }
    // For example, with chapter02Container absent, only backgroundImage has been found, id still
    // holds R.id.chapter02Container, and the message ends with :id/chapter02Container after the
    // package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

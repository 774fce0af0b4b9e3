/*
 * Wraps one inflated layout in an object whose public final fields hold its views, so callers
 * reach them without repeated lookups. inflate creates the view tree and hands its root to bind.
 * bind looks up sixteen ids beneath that root in a fixed order. If any id is absent it stops and
 * throws; otherwise it passes the found views to the private constructor. The root must be a
 * ConstraintLayout, and it is exposed twice: through getRoot and as runContainer.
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

/**
 * Instances come only from bind, so every field is non-null once an instance is returned; the
 * object holds references and has no behaviour beyond getRoot.
 */
public final class FragmentRakutenInstantWinRunOomBinding implements ViewBinding {
  /**
   * Same object as runContainer; kept private and returned by getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AdjustSizeConstraintLayout chapter02Container;

  @NonNull
  public final ImageView finalBackgroundImage;

  @NonNull
  public final ImageView finalCapsuleImage;

  @NonNull
  public final ImageView finalFlashImage;

  /**
   * Typed as View rather than ImageView, so bind accepts whatever view class carries this id.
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

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView introductionBackgroundImage;

  @NonNull
  public final ImageView introductionImage;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout runContainer;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final ImageView toggleShadowImage;

  /**
   * Private, so bind is the only way to obtain an instance and every argument has already been
   * found; the constructor stores references and checks nothing.
   */
  private FragmentRakutenInstantWinRunOomBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent, the root is left unattached and gets no layout params from a container; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentRakutenInstantWinRunOomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it; when
   * false, parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentRakutenInstantWinRunOomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own top view; with true it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_run_oom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view; rootView must be a ConstraintLayout, or the casts below
   * throw ClassCastException, and that only happens after every lookup has succeeded.
   */
  @NonNull
  public static FragmentRakutenInstantWinRunOomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the block to the throw, and the return at its end is the only
    // normal exit. Only the first missing view in this order is reported: with backgroundImage
    // present but chapter02Container absent, id stays R.id.chapter02Container and the fourteen
    // later lookups never run.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.chapter02Container;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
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

      // Taken from the root, not looked up, so id is left unchanged and no missing-view check
      // applies; the cast throws ClassCastException if the root is another class.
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

      // Reached only when all sixteen lookups returned views; the same root object fills both the
      // rootView and runContainer slots.
      return new FragmentRakutenInstantWinRunOomBinding((ConstraintLayout) rootView,
          backgroundImage, chapter02Container, finalBackgroundImage, finalCapsuleImage,
          finalFlashImage, finalForegroundImage, finalLeftFooterImage, finalLightImage,
          finalRightFooterImage, footer2ndImage, guidelineBottom, headerImage,
          introductionBackgroundImage, introductionImage, runContainer, toggleImage,
          toggleShadowImage);
    }
    // Reached only through a break, so id holds the first id that was not found. The message
    // carries its full resource name, for example "jp.co.ralnotra.android:id/headerImage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_pad_instant_win_result_completion layout: a banner area with its button, a
 * close image, a guideline, a main container and a trailer image, plus the root as container.
 * Callers use an inflate overload, which inflates the layout and hands the root to bind, or they
 * call bind directly on an existing tree. bind runs its lookups in field order inside a labelled
 * block, and a break on the first null skips construction and reaches the exception. Each public
 * field is non-null once an instance exists.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogPadInstantWinResultCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bannerButton;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Guideline bound by id. It must exist in the layout or bind fails, even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineBannerButtonBottom;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView trailerImage;

  private DialogPadInstantWinResultCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineBannerButtonBottom, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageView trailerImage) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerContainer = bannerContainer;
    this.closeButton = closeButton;
    this.container = container;
    this.guidelineBannerButtonBottom = guidelineBannerButtonBottom;
    this.mainContainer = mainContainer;
    this.trailerImage = trailerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPadInstantWinResultCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPadInstantWinResultCompletionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still supplies layout parameters.
    // attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.dialog_pad_instant_win_result_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPadInstantWinResultCompletionBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the exception after the block can name whichever lookup
    // broke out.
    int id;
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

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root itself is used because the child search covers only descendants. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, after the first three
      // lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineBannerButtonBottom;
      Guideline guidelineBannerButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBannerButtonBottom == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.trailerImage;
      ImageView trailerImage = ViewBindings.findChildViewById(rootView, id);
      if (trailerImage == null) {
        break missingId;
      }

      // The root appears twice: once as the private rootView and once as container. Both fields
      // refer to the same view.
      return new DialogPadInstantWinResultCompletionBinding((ConstraintLayout) rootView, bannerButton,
          bannerContainer, closeButton, container, guidelineBannerButtonBottom, mainContainer,
          trailerImage);
    }
    // For example, if closeButton is found but guidelineBannerButtonBottom is not, id holds
    // R.id.guidelineBannerButtonBottom, and the message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

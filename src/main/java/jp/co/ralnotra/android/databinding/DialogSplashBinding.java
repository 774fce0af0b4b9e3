/*
 * Binds the splash dialog layout: a ConstraintLayout root, a close-button image, a main image
 * inside its own ConstraintLayout, and three plain Views. inflate creates the tree and hands it to
 * bind. bind looks up the five id-bearing children and the main container in order, and uses the
 * root itself as the container field. The holder is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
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

public final class DialogSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View endBottomView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View startTopView;

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout root; attaching afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout container, @NonNull View endBottomView,
      @NonNull ConstraintLayout mainContainer, @NonNull ImageView mainImage,
      @NonNull View spaceView, @NonNull View startTopView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.endBottomView = endBottomView;
    this.mainContainer = mainContainer;
    this.mainImage = mainImage;
    this.spaceView = spaceView;
    this.startTopView = startTopView;
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break keeps the id of the view that was not
    // found.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and no null check; container
      // and rootView refer to the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // endBottomView, spaceView and startTopView are typed only as View, so any view type with
      // these ids satisfies the lookup.
      id = R.id.endBottomView;
      View endBottomView = ViewBindings.findChildViewById(rootView, id);
      if (endBottomView == null) {
        break missingId;
      }

      // The result type comes from the assignment; a view with this id that is not a
      // ConstraintLayout fails with a ClassCastException rather than taking the missing-view path.
      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.startTopView;
      View startTopView = ViewBindings.findChildViewById(rootView, id);
      if (startTopView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as container, matching the alias above.
      return new DialogSplashBinding((ConstraintLayout) rootView, closeButton, container,
          endBottomView, mainContainer, mainImage, spaceView, startTopView);
    }
    // Reports the failed id by its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the content_pad_instant_win_reword_none layout: its root ConstraintLayout
 * plus six required children. inflate builds the layout and bind fills the fields from it by id
 * lookups. bind either returns a binding with every field set or throws and names the first child
 * it could not find. The root serves both as getRoot and as the container field.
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

public final class ContentPadInstantWinRewordNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the cast root rather than a lookup, so moving or hiding container affects the
   * entire layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final View footerImageTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View indexContainerTop;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private ContentPadInstantWinRewordNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView footerImage,
      @NonNull View footerImageTop, @NonNull ImageView imageView2,
      @NonNull View indexContainerTop, @NonNull ImageView indexImage,
      @NonNull ConstraintLayout infoContainer) {
    this.rootView = rootView;
    this.container = container;
    this.footerImage = footerImage;
    this.footerImageTop = footerImageTop;
    this.imageView2 = imageView2;
    this.indexContainerTop = indexContainerTop;
    this.indexImage = indexImage;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPadInstantWinRewordNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPadInstantWinRewordNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams during inflation; attaching is left to the explicit addView
    // so the return value is always this binding.
    View root = inflater.inflate(R.layout.content_pad_instant_win_reword_none, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPadInstantWinRewordNoneBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong class throws ClassCastException even
    // if every child is present.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;
    int id;
    // The six lookups run in field order; a null from any of them breaks out with id set to that
    // view. For example, if footerImage and footerImageTop are found but imageView2 is not, id
    // equals R.id.imageView2 at the break.
    missingId: {
      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footerImageTop;
      View footerImageTop = ViewBindings.findChildViewById(rootView, id);
      if (footerImageTop == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.indexContainerTop;
      View indexContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (indexContainerTop == null) {
        break missingId;
      }

      id = R.id.indexImage;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // rootView_ is passed for both the root and container parameters, which is why the two
      // fields always refer to the same view.
      return new ContentPadInstantWinRewordNoneBinding(rootView_, rootView_, footerImage,
          footerImageTop, imageView2, indexContainerTop, indexImage, infoContainer);
    }
    // For the example above, getResourceName yields a name ending in id/imageView2, and that name
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

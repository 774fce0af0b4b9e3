/*
 * Holds typed references to the views of a dialog layout whose content area is a RecyclerView,
 * alongside a close button and a title image. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind on its own can wrap a tree that was inflated
 * elsewhere. Either path returns a fully populated instance or throws, so no field is null
 * afterwards.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogRakutenInstantWinRewordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root in for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImage;

  private DialogRakutenInstantWinRewordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRakutenInstantWinRewordBinding bind(@NonNull View view) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(view, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookups start from the root's children, so the root is taken as the container directly; a
      // root of another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(view, id);
      if (titleImage == null) {
        break missingId;
      }

      return new DialogRakutenInstantWinRewordBinding((ConstraintLayout) view, closeButton,
          container, recyclerView, titleImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRakutenInstantWinRewordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent skips building layout parameters for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRakutenInstantWinRewordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, which bind expects.
    // Attaching is done afterwards by hand, and it throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_rakuten_instant_win_reword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

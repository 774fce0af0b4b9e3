/*
 * Holds the views of the dialog_pad_instant_win_reword layout: the close image, the title image,
 * the RecyclerView and four positioning views, with the root exposed as container. inflate builds
 * the tree and passes it to bind. bind resolves each child by id in a fixed order and breaks out
 * at the first miss. The exception that follows names that id, so only one missing view is
 * reported per call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogPadInstantWinRewordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineCloseLeft;

  /**
   * Typed as a plain View rather than Guideline, so any view type carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View guidelineCloseTop;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImage;

  private DialogPadInstantWinRewordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineCloseLeft, @NonNull View guidelineCloseTop,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.guidelineCloseLeft = guidelineCloseLeft;
    this.guidelineCloseTop = guidelineCloseTop;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.recyclerView = recyclerView;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPadInstantWinRewordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPadInstantWinRewordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout parameters only. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pad_instant_win_reword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPadInstantWinRewordBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it identifies the view that could not be found.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken from the root because the child search does not include the root view itself. A root
      // of another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The four guideline ids are snake_case resource names, while their fields use camelCase.
      // Renaming an id in the layout requires changing the matching R.id reference here.
      id = R.id.guideline_close_left;
      Guideline guidelineCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCloseLeft == null) {
        break missingId;
      }

      id = R.id.guideline_close_top;
      View guidelineCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCloseTop == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // This is reached only when all seven child lookups returned views. The root is cast again
      // for rootView, so it equals container.
      return new DialogPadInstantWinRewordBinding((ConstraintLayout) rootView, closeButton,
          container, guidelineCloseLeft, guidelineCloseTop, guidelineLeft, guidelineRight,
          recyclerView, titleImage);
    }
    // For example, if guideline_close_left and guideline_close_top resolve but guideline_left does
    // not, id is R.id.guideline_left and that full resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides direct field access to the views of a dialog layout made of a close button, a title
 * image and a RecyclerView inside a ConstraintLayout root. An instance is built through inflate,
 * which reads the layout resource and calls bind, or through bind on a tree the caller already
 * has. bind verifies the three children in order and throws on the first one missing, so an
 * instance never holds a null view.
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

public final class DialogSqexdqInstantWinRewordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Aliases rootView, because bind supplies the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogSqexdqInstantWinRewordBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSqexdqInstantWinRewordBinding bind(@NonNull View view) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(view, id);
      if (closeButton == null) {
        break missingId;
      }

      // Taken from the root itself, since the child lookups never return the root; a root of any
      // other type throws ClassCastException.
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

      return new DialogSqexdqInstantWinRewordBinding((ConstraintLayout) view, closeButton, container,
          recyclerView, titleImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSqexdqInstantWinRewordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSqexdqInstantWinRewordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps its return value the layout root for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sqexdq_instant_win_reword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

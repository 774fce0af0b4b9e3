/*
 * Binds the item_cs_tutorial layout, whose root is a VerticalScrollView wrapping a tutorial image,
 * a note and a title. Inflation leads into bind, which checks ivTutorial, tvTutorialNote and
 * tvTutorialTitle in that order. It throws a NullPointerException with the resource name of the
 * first one missing. Its fields, IDs and lookup order match ItemVsTutorialBinding; only the
 * inflated layout differs.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenor.common.widget.VerticalScrollView;

import jp.co.ralnotra.android.R;

public final class ItemCsTutorialBinding implements ViewBinding {
  @NonNull
  private final VerticalScrollView rootView;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView tvTutorialNote;

  @NonNull
  public final TextView tvTutorialTitle;

  private ItemCsTutorialBinding(@NonNull VerticalScrollView rootView,
      @NonNull ImageView ivTutorial, @NonNull TextView tvTutorialNote,
      @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
    this.tvTutorialNote = tvTutorialNote;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public VerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params. If attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_cs_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it holds the ID that failed. For
    // example, a layout lacking only the note reports R.id.tvTutorialNote.
    missingId: {
      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tvTutorialNote;
      TextView tvTutorialNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialNote == null) {
        break missingId;
      }

      id = R.id.tvTutorialTitle;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the VerticalScrollView root. Any other
      // root fails here, only after all three children were found.
      return new ItemCsTutorialBinding((VerticalScrollView) rootView, ivTutorial, tvTutorialNote,
          tvTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

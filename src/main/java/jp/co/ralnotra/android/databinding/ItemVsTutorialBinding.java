/*
 * Binds the item_vs_tutorial layout into a holder for its VerticalScrollView root, tutorial image,
 * note text and title text. Both inflate overloads inflate detached, optionally add the view to
 * parent, and pass it to bind. bind finds the three children in order and fails on the first one
 * absent. The IDs match the three used by ItemCsTutorialBinding, so the field names and types line
 * up with that class.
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

public final class ItemVsTutorialBinding implements ViewBinding {
  @NonNull
  private final VerticalScrollView rootView;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView tvTutorialNote;

  @NonNull
  public final TextView tvTutorialTitle;

  private ItemVsTutorialBinding(@NonNull VerticalScrollView rootView,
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
  public static ItemVsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vs_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVsTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id naming that view. The code after the block uses
    // getResourceName to turn it into package:type/entry text for the exception message.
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

      return new ItemVsTutorialBinding((VerticalScrollView) rootView, ivTutorial, tvTutorialNote,
          tvTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom section of the menu list: a ConstraintLayout root with a single text view,
 * tvCollectionAnnotationHtml. Both inflate overloads funnel into bind, and the one-argument form
 * inflates with no parent and no attachment. bind needs its one lookup to succeed before it builds
 * an instance, and otherwise throws a NullPointerException naming the missing ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutMenuListBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectionAnnotationHtml;

  private LayoutMenuListBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectionAnnotationHtml) {
    this.rootView = rootView;
    this.tvCollectionAnnotationHtml = tvCollectionAnnotationHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied as params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuListBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCollectionAnnotationHtml;
      TextView tvCollectionAnnotationHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAnnotationHtml == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, for example
      // when bind is handed the root of some other layout.
      return new LayoutMenuListBottomBinding((ConstraintLayout) rootView,
          tvCollectionAnnotationHtml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

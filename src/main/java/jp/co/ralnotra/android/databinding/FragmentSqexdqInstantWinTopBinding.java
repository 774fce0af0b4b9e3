/*
 * Holds typed references to the five views that the bind method looks up in the
 * fragment_sqexdq_instant_win_top layout. Both inflate overloads inflate that layout without
 * attaching, add it to the parent only on request, then call bind. Bind checks each child in order
 * and throws on the first missing id, so every field of a built binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentSqexdqInstantWinTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View footerContainer;

  @NonNull
  public final ImageView footerView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageButton runInstantWinButton;

  private FragmentSqexdqInstantWinTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerContainer, @NonNull ImageView footerView, @NonNull ImageView headerImage,
      @NonNull ImageView mainImage, @NonNull ImageButton runInstantWinButton) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerView = footerView;
    this.headerImage = headerImage;
    this.mainImage = mainImage;
    this.runInstantWinButton = runInstantWinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSqexdqInstantWinTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout attributes even when the root is not attached; attachment happens
    // on the next line only if requested.
    View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the run screen's binding, no field refers to the root itself; the root must still be a
   * ConstraintLayout or the cast in the return throws.
   */
  @NonNull
  public static FragmentSqexdqInstantWinTopBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    // A failed lookup leaves id set to that view's resource id and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.footerContainer;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerView;
      ImageView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.runInstantWinButton;
      ImageButton runInstantWinButton = ViewBindings.findChildViewById(rootView, id);
      if (runInstantWinButton == null) {
        break missingId;
      }

      return new FragmentSqexdqInstantWinTopBinding((ConstraintLayout) rootView, footerContainer,
          footerView, headerImage, mainImage, runInstantWinButton);
    }
    // For a layout without mainImage, id is R.id.mainImage and the message ends in id/mainImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

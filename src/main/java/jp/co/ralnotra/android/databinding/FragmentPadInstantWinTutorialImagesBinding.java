/*
 * Binds the fragment_pad_instant_win_tutorial_images layout, giving typed access to its
 * RelativeLayout root, the tutorial ImageView and the next ImageButton. Callers either inflate
 * through one of the two inflate methods or pass an already inflated view to bind. Both routes run
 * the same ordered lookups, so a missing child fails before any instance is built.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentPadInstantWinTutorialImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTutorial;

  @NonNull
  public final ImageButton nextButton;

  private FragmentPadInstantWinTutorialImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTutorial, @NonNull ImageButton nextButton) {
    this.rootView = rootView;
    this.imageTutorial = imageTutorial;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadInstantWinTutorialImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadInstantWinTutorialImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pad_instant_win_tutorial_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadInstantWinTutorialImagesBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // For example, if imageTutorial exists but nextButton does not, id is R.id.nextButton when the
    // error message is built.
    missingId: {
      id = R.id.imageTutorial;
      ImageView imageTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageTutorial == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // lookups succeeded.
      return new FragmentPadInstantWinTutorialImagesBinding((RelativeLayout) rootView, imageTutorial,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

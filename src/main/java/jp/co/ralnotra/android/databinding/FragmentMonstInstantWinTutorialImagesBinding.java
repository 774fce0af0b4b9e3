/*
 * Binds the fragment_monst_instant_win_tutorial_images layout: an image view and a button under a
 * RelativeLayout root. The inflate overloads delegate to bind. bind finds both children in order
 * and throws for the first one that is missing.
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

public final class FragmentMonstInstantWinTutorialImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.imageTutorial in bind.
   */
  @NonNull
  public final ImageView imageTutorial;

  /**
   * Found by R.id.nextButton in bind.
   */
  @NonNull
  public final ImageButton nextButton;

  private FragmentMonstInstantWinTutorialImagesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMonstInstantWinTutorialImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstInstantWinTutorialImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_monst_instant_win_tutorial_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstInstantWinTutorialImagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // imageTutorial is checked first, so if both views are absent the exception names
    // imageTutorial.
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

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMonstInstantWinTutorialImagesBinding((RelativeLayout) rootView,
          imageTutorial, nextButton);
    }
    // id holds whichever lookup returned null, because it is assigned just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

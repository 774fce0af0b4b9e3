/*
 * Builds a typed holder for the mmr_intro_view layout: inflate creates the view tree and bind
 * looks up each child image by ID, failing fast with the resource name of the first one it cannot
 * find. The root must itself be a ConstraintLayout, because it is exposed both through getRoot and
 * as mmrIntroRoot. All lookups happen once in bind, so the fields stay fixed for the life of the
 * holder.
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

public final class MmrIntroViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView burgerImageView;

  @NonNull
  public final ImageView coin2ImageView;

  @NonNull
  public final ImageView coin3ImageView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final ImageView fryImageView;

  @NonNull
  public final ImageView introCircleImageView;

  @NonNull
  public final ConstraintLayout mmrIntroRoot;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final ImageView shadowImageView;

  private MmrIntroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView burgerImageView, @NonNull ImageView coin2ImageView,
      @NonNull ImageView coin3ImageView, @NonNull ImageView coinImageView,
      @NonNull ImageView fryImageView, @NonNull ImageView introCircleImageView,
      @NonNull ConstraintLayout mmrIntroRoot, @NonNull ImageView phoneImageView,
      @NonNull ImageView shadowImageView) {
    this.rootView = rootView;
    this.burgerImageView = burgerImageView;
    this.coin2ImageView = coin2ImageView;
    this.coin3ImageView = coin3ImageView;
    this.coinImageView = coinImageView;
    this.fryImageView = fryImageView;
    this.introCircleImageView = introCircleImageView;
    this.mmrIntroRoot = mmrIntroRoot;
    this.phoneImageView = phoneImageView;
    this.shadowImageView = shadowImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmrIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmrIntroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so the bound root is
    // the layout's own root rather than the parent; with attachToParent true a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.mmr_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmrIntroViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first missing view; if coin3ImageView is absent, the two earlier
    // lookups succeed and the exception reports that view's resource name.
    missingId: {
      id = R.id.burgerImageView;
      ImageView burgerImageView = ViewBindings.findChildViewById(rootView, id);
      if (burgerImageView == null) {
        break missingId;
      }

      id = R.id.coin2ImageView;
      ImageView coin2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (coin2ImageView == null) {
        break missingId;
      }

      id = R.id.coin3ImageView;
      ImageView coin3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (coin3ImageView == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.fryImageView;
      ImageView fryImageView = ViewBindings.findChildViewById(rootView, id);
      if (fryImageView == null) {
        break missingId;
      }

      id = R.id.introCircleImageView;
      ImageView introCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (introCircleImageView == null) {
        break missingId;
      }

      // The root takes the place of a looked-up child here; a root that is not a ConstraintLayout
      // fails with ClassCastException.
      ConstraintLayout mmrIntroRoot = (ConstraintLayout) rootView;

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.shadowImageView;
      ImageView shadowImageView = ViewBindings.findChildViewById(rootView, id);
      if (shadowImageView == null) {
        break missingId;
      }

      return new MmrIntroViewBinding((ConstraintLayout) rootView, burgerImageView, coin2ImageView,
          coin3ImageView, coinImageView, fryImageView, introCircleImageView, mmrIntroRoot,
          phoneImageView, shadowImageView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

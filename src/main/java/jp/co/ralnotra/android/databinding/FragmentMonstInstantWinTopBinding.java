/*
 * Binds the fragment_monst_instant_win_top layout: a footer View, two image views and a button
 * under a ConstraintLayout root. The inflate overloads delegate to bind. bind searches the
 * children in a fixed order and either returns a binding holding all four or throws for the first
 * missing one.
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

public final class FragmentMonstInstantWinTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View footerContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView mainImage;

  /**
   * Found by R.id.runInstantWinButton in bind.
   */
  @NonNull
  public final ImageButton runInstantWinButton;

  private FragmentMonstInstantWinTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerContainer, @NonNull ImageView headerImage, @NonNull ImageView mainImage,
      @NonNull ImageButton runInstantWinButton) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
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
  public static FragmentMonstInstantWinTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstInstantWinTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params. addView below attaches it explicitly, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_monst_instant_win_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstInstantWinTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Order matters for the message. For example, if headerImage and mainImage are both absent,
    // the exception names headerImage.
    missingId: {
      id = R.id.footerContainer;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMonstInstantWinTopBinding((ConstraintLayout) rootView, footerContainer,
          headerImage, mainImage, runInstantWinButton);
    }
    // id is the failed lookup's id, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

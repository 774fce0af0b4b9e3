/*
 * Wraps a fragment layout whose RelativeLayout root holds a main image, login and register
 * buttons, and two Space views. inflate turns the layout resource into a view tree and hands its
 * root to bind, and bind can also be called on a tree inflated elsewhere. No container field
 * exists, so the root is reached only through getRoot. Each of the five children is looked up by
 * id, and all of them are required.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentCoffeeStampInstantWinInduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Space draws nothing; this field and space matter only for their position and size in the
   * layout.
   */
  @NonNull
  public final Space guidelineBottom;

  @NonNull
  public final ImageButton loginButton;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageButton registerButton;

  @NonNull
  public final Space space;

  /**
   * Only bind reaches this constructor, so all five views are known to be present.
   */
  private FragmentCoffeeStampInstantWinInduceBinding(@NonNull RelativeLayout rootView,
      @NonNull Space guidelineBottom, @NonNull ImageButton loginButton,
      @NonNull ImageView mainImage, @NonNull ImageButton registerButton, @NonNull Space space) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.loginButton = loginButton;
    this.mainImage = mainImage;
    this.registerButton = registerButton;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinInduceBinding bind(@NonNull View view) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every field here is a child found by id, and none is taken from the root itself. Lookups
    // follow declaration order, so guidelineBottom is the one reported when it and any later view
    // are both missing.
    missingId: {
      id = R.id.guidelineBottom;
      Space guidelineBottom = ViewBindings.findChildViewById(view, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.loginButton;
      ImageButton loginButton = ViewBindings.findChildViewById(view, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(view, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.registerButton;
      ImageButton registerButton = ViewBindings.findChildViewById(view, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(view, id);
      if (space == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's root is not a RelativeLayout.
      return new FragmentCoffeeStampInstantWinInduceBinding((RelativeLayout) view, guidelineBottom,
          loginButton, mainImage, registerButton, space);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinInduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root's layout attributes are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoffeeStampInstantWinInduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_coffee_stamp_instant_win_induce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

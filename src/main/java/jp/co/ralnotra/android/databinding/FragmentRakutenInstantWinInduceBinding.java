/*
 * Wraps an inflated layout with a RelativeLayout root, exposing two ConstraintLayout containers,
 * four Guidelines, one ImageView, and login and register ImageButtons as final fields. The
 * single-argument inflate delegates to the three-argument one, which inflates, optionally
 * attaches, and hands the root to bind. bind resolves each child by ID and builds the instance
 * only when all nine are found. Otherwise it throws, so a returned binding never holds a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinInduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton loginButton;

  @NonNull
  public final ImageButton registerButton;

  @NonNull
  public final ConstraintLayout subContainer;

  private FragmentRakutenInstantWinInduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageView,
      @NonNull ImageButton loginButton, @NonNull ImageButton registerButton,
      @NonNull ConstraintLayout subContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRakutenInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied when inflating, and the caller
    // must add the view to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRakutenInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root, which bind
    // needs. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_induce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRakutenInstantWinInduceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // The nine lookups follow constructor order, starting at buttonContainer and ending at
    // subContainer. The first one that comes back null exits this block with id pointing at it.
    missingId: {
      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // R.id.guideline_left is also looked up by the terms tutorial binding. Each lookup searches
      // only beneath the root it is given, so each binding finds only the copy inside its own
      // layout.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      ImageButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      ImageButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.subContainer;
      ConstraintLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type passes every lookup but fails at this
      // cast with ClassCastException.
      return new FragmentRakutenInstantWinInduceBinding((RelativeLayout) rootView, buttonContainer,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, imageView, loginButton,
          registerButton, subContainer);
    }
    // If the root holds none of these children, the message names buttonContainer, the first ID
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

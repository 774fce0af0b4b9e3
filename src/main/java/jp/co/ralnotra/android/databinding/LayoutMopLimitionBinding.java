/*
 * Binds the limitation layout, whose root is a BlurView, by finding the close-button guideline,
 * the close icon and the title below it and exposing them as final fields along with the root.
 * Inflation funnels into bind, which checks the IDs in order and throws NullPointerException
 * naming the first one it cannot find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import jp.co.ralnotra.android.R;

public final class LayoutMopLimitionBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final Guideline guidelineCloseButtonLeft;

  @NonNull
  public final ImageView ivMopLimitionClose;

  @NonNull
  public final BlurView mopBlurView;

  @NonNull
  public final TextView title;

  private LayoutMopLimitionBinding(@NonNull BlurView rootView,
      @NonNull Guideline guidelineCloseButtonLeft, @NonNull ImageView ivMopLimitionClose,
      @NonNull BlurView mopBlurView, @NonNull TextView title) {
    this.rootView = rootView;
    this.guidelineCloseButtonLeft = guidelineCloseButtonLeft;
    this.ivMopLimitionClose = ivMopLimitionClose;
    this.mopBlurView = mopBlurView;
    this.title = title;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMopLimitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMopLimitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the BlurView root rather than the parent.
    // Attaching by hand afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mop_limition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMopLimitionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves it pointing at the missing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.guidelineCloseButtonLeft;
      Guideline guidelineCloseButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCloseButtonLeft == null) {
        break missingId;
      }

      id = R.id.ivMopLimitionClose;
      ImageView ivMopLimitionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMopLimitionClose == null) {
        break missingId;
      }

      // The root view itself is the blur view
      BlurView mopBlurView = (BlurView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and mopBlurView are the same object here, so getRoot() and the mopBlurView field
      // return one instance. The earlier cast already required the root to be a BlurView, before
      // the title lookup ran.
      return new LayoutMopLimitionBinding((BlurView) rootView, guidelineCloseButtonLeft,
          ivMopLimitionClose, mopBlurView, title);
    }
    // Turns the numeric ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

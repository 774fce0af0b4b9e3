/*
 * Wraps the fragment_login_overlay layout, whose root is itself the only bound view. bind does no
 * child lookups: it casts the root to RelativeLayout and stores that same object both as the
 * private root and as the public overlay field.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.ralnotra.android.R;

public final class FragmentLoginOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout overlay;

  private FragmentLoginOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout overlay) {
    this.rootView = rootView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so root stays the inflated view; attachToParent true with a
    // null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOverlayBinding bind(@NonNull View rootView) {
    // With no per-view lookups to fail, this check is the only null guard; a root that is not a
    // RelativeLayout then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout overlay = (RelativeLayout) rootView;

    return new FragmentLoginOverlayBinding((RelativeLayout) rootView, overlay);
  }
}

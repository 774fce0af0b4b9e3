/*
 * Binds the layout_popwin_point layout: a LinearLayout root containing a content LinearLayout and
 * two FrameLayout cards. inflate hands the inflated view to bind. bind looks up contentLayout and
 * then the two card frames, building the holder only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutPopwinPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentLayout is a LinearLayout below the root, separate from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout pointCardDocomo;

  @NonNull
  public final FrameLayout pointCardRakuten;

  private LayoutPopwinPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout pointCardDocomo,
      @NonNull FrameLayout pointCardRakuten) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pointCardDocomo = pointCardDocomo;
    this.pointCardRakuten = pointCardRakuten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopwinPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwinPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popwin_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwinPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order decides which ID is reported. If both card frames are absent, the message
      // names the one checked first, because the block exits at the first null.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pointCardDocomo;
      FrameLayout pointCardDocomo = ViewBindings.findChildViewById(rootView, id);
      if (pointCardDocomo == null) {
        break missingId;
      }

      id = R.id.pointCardRakuten;
      FrameLayout pointCardRakuten = ViewBindings.findChildViewById(rootView, id);
      if (pointCardRakuten == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes bind received this layout's root, not a child or a view
      // from another layout.
      return new LayoutPopwinPointBinding((LinearLayout) rootView, contentLayout, pointCardDocomo,
          pointCardRakuten);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a layout whose root is a LinearLayout and binds three of its descendants by id. Both
 * inflate overloads lead to bind, which either returns a binding holding the root and the three
 * views or throws a NullPointerException naming the first id it could not find.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mmr.widget.MMRStartCommonView;

public final class LayoutMmrStartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoinTap;

  @NonNull
  public final MMRStartCommonView startCommonView;

  @NonNull
  public final TextView tvNotNow;

  private LayoutMmrStartDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoinTap,
      @NonNull MMRStartCommonView startCommonView, @NonNull TextView tvNotNow) {
    this.rootView = rootView;
    this.btnJoinTap = btnJoinTap;
    this.startCommonView = startCommonView;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmrStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMmrStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the view is not
    // added yet; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_mmr_start_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMmrStartDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // findChildViewById searches the children of rootView, so each match must lie below the root
    // and cannot be the root itself.
    missingId: {
      id = R.id.btnJoinTap;
      TextView btnJoinTap = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTap == null) {
        break missingId;
      }

      id = R.id.startCommonView;
      MMRStartCommonView startCommonView = ViewBindings.findChildViewById(rootView, id);
      if (startCommonView == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // The cast means bind only accepts a LinearLayout root; any other view type fails here with
      // a ClassCastException, even one that holds all three ids.
      return new LayoutMmrStartDialogBinding((LinearLayout) rootView, btnJoinTap, startCommonView,
          tvNotNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

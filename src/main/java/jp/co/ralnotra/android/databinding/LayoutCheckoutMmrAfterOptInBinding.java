/*
 * Binds the five required child views of a checkout layout to final fields, so callers reach them
 * without repeated lookups. inflate adds the layout's content straight into a caller's parent and
 * then binds that parent, so the parent becomes the root. bind can also be called on a view that
 * is already filled in. A binding is built only when every required view is found; otherwise a
 * NullPointerException names the first missing ID.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.GradientTextView;

public final class LayoutCheckoutMmrAfterOptInBinding implements ViewBinding {
  /**
   * The container handed to bind; after inflate it is the caller's parent, not a view created by
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView earnPoints;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvBonusLabel;

  @NonNull
  public final GradientTextView tvBonusPoints;

  @NonNull
  public final TextView tvNotes;

  private LayoutCheckoutMmrAfterOptInBinding(@NonNull View rootView, @NonNull TextView earnPoints,
      @NonNull LinearLayout llInfo, @NonNull TextView tvBonusLabel, @NonNull GradientTextView tvBonusPoints,
      @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.earnPoints = earnPoints;
    this.llInfo = llInfo;
    this.tvBonusLabel = tvBonusLabel;
    this.tvBonusPoints = tvBonusPoints;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the two-argument LayoutInflater.inflate attaches the content to it,
   * and the lookups then search that parent.
   */
  @NonNull
  public static LayoutCheckoutMmrAfterOptInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails early with a plain "parent"
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_checkout_mmr_after_opt_in, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckoutMmrAfterOptInBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores the ID before its lookup, so after a break id holds the failing one; if
    // earnPoints is found but llInfo is not, the error names llInfo and the last three views go
    // unchecked.
    missingId: {
      id = R.id.earnPoints;
      TextView earnPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnPoints == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvBonusLabel;
      TextView tvBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusLabel == null) {
        break missingId;
      }

      id = R.id.tvBonusPoints;
      GradientTextView tvBonusPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoints == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      return new LayoutCheckoutMmrAfterOptInBinding(rootView, earnPoints, llInfo, tvBonusLabel,
          tvBonusPoints, tvNotes);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds twelve required child views of a checkout layout to final fields. The caller can then set
 * text, images and click handling on them directly. inflate puts the layout's content into a
 * caller-supplied parent and binds that parent, which becomes the root. bind also accepts any view
 * that already holds these children. Lookups run in a fixed order, and the first view not found
 * stops the process with a NullPointerException that names its resource. No partly filled binding
 * is ever returned.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.widget.GradientTextView;

public final class LayoutCheckoutMmrOptInBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view the caller supplies, not a
   * view inflated here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView btnJoin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout joinContent;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvBonusLabel;

  /**
   * Declared as the custom GradientTextView, so the view found under this ID must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientTextView tvBonusPoints;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final GradientTextView tvSubtitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private LayoutCheckoutMmrOptInBinding(@NonNull View rootView, @NonNull CardView btnJoin,
      @NonNull ImageView ivCheck, @NonNull ImageView ivLogo, @NonNull ConstraintLayout joinContent,
      @NonNull LinearLayout llInfo, @NonNull TextView tvBonusLabel,
      @NonNull GradientTextView tvBonusPoints, @NonNull TextView tvJoin, @NonNull TextView tvNotes,
      @NonNull GradientTextView tvSubtitle, @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.joinContent = joinContent;
    this.llInfo = llInfo;
    this.tvBonusLabel = tvBonusLabel;
    this.tvBonusPoints = tvBonusPoints;
    this.tvJoin = tvJoin;
    this.tvNotes = tvNotes;
    this.tvSubtitle = tvSubtitle;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the two-argument LayoutInflater.inflate attaches
   * the content to the parent and bind then searches that parent.
   */
  @NonNull
  public static LayoutCheckoutMmrOptInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime; this check reports "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_checkout_mmr_opt_in, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckoutMmrOptInBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block acts as a single failure exit: each null check breaks out of it. Because
    // id is set before each lookup, it still holds the ID that failed. For example, if btnJoin,
    // ivCheck and ivLogo are found but joinContent is missing, the message names joinContent and
    // the eight later views are not looked up.
    missingId: {
      id = R.id.btnJoin;
      // findChildViewById is generic, so the result is cast to the declared type here; a view of
      // another class under this ID throws ClassCastException rather than returning null.
      CardView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.joinContent;
      ConstraintLayout joinContent = ViewBindings.findChildViewById(rootView, id);
      if (joinContent == null) {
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

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      GradientTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new LayoutCheckoutMmrOptInBinding(rootView, btnJoin, ivCheck, ivLogo, joinContent,
          llInfo, tvBonusLabel, tvBonusPoints, tvJoin, tvNotes, tvSubtitle, tvTerms, tvTitle);
    }
    // The numeric ID is turned into its resource name so the error points to the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_cs_rpoint_prompt layout's show-point button, its two images and its three text
 * views to final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up the six children by id in declaration order and stops at the first one that is
 * missing. Unlike the other dialog bindings, this one keeps no separate container field; the root
 * is reachable only through getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogCsRpointPromptBinding implements ViewBinding {
  /**
   * Never null once bind returns. It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowPoint;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPointPrompt;

  @NonNull
  public final TextView tvPointPromptNote;

  @NonNull
  public final TextView tvPointPromptTitle;

  @NonNull
  public final TextView tvRPointAgreement;

  private DialogCsRpointPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowPoint, @NonNull ImageView ivCheck, @NonNull ImageView ivPointPrompt,
      @NonNull TextView tvPointPromptNote, @NonNull TextView tvPointPromptTitle,
      @NonNull TextView tvRPointAgreement) {
    this.rootView = rootView;
    this.btnShowPoint = btnShowPoint;
    this.ivCheck = ivCheck;
    this.ivPointPrompt = ivPointPrompt;
    this.tvPointPromptNote = tvPointPromptNote;
    this.tvPointPromptTitle = tvPointPromptTitle;
    this.tvRPointAgreement = tvRPointAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCsRpointPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCsRpointPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so the inflater only uses the parent
    // for layout parameters. Attaching happens below and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.dialog_cs_rpoint_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCsRpointPromptBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it holds the id that failed.
    int id;
    missingId: {
      // The lookups follow a fixed order. If several views are missing, only the first one in this
      // order is reported.
      id = R.id.btnShowPoint;
      Button btnShowPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPoint == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivPointPrompt;
      ImageView ivPointPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPointPrompt == null) {
        break missingId;
      }

      id = R.id.tvPointPromptNote;
      TextView tvPointPromptNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPromptNote == null) {
        break missingId;
      }

      id = R.id.tvPointPromptTitle;
      TextView tvPointPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPromptTitle == null) {
        break missingId;
      }

      id = R.id.tvRPointAgreement;
      TextView tvRPointAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRPointAgreement == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new DialogCsRpointPromptBinding((ConstraintLayout) rootView, btnShowPoint, ivCheck,
          ivPointPrompt, tvPointPromptNote, tvPointPromptTitle, tvRPointAgreement);
    }
    // For example, if the first five views are found but tvRPointAgreement is not, id is
    // R.id.tvRPointAgreement, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

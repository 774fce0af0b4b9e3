/*
 * Binds the rewards consent dialog layout, a ConstraintLayout root with eight named children. They
 * are a header LinearLayout with an ImageView logo, a terms LinearLayout with its text and link
 * views, and three agree-join views: a FrameLayout container, a TextView and a ProgressBar. Either
 * inflate overload produces the tree and passes it to bind, which must find all eight children
 * before it calls the private constructor. The fields are public and final, so callers read and
 * change the views directly but cannot swap one view for another.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutMmrConsentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgreeJoin;

  @NonNull
  public final FrameLayout btnAgreeJoinContainer;

  /**
   * The ProgressBar sits beside the btnAgreeJoin text view and its FrameLayout container. The
   * binding only holds these views and never changes their visibility.
   */
  @NonNull
  public final ProgressBar btnAgreeJoinLoading;

  @NonNull
  public final ImageView ivRewardsLogo;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView tvTermsLink;

  @NonNull
  public final TextView tvTermsText;

  private LayoutMmrConsentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgreeJoin, @NonNull FrameLayout btnAgreeJoinContainer,
      @NonNull ProgressBar btnAgreeJoinLoading, @NonNull ImageView ivRewardsLogo,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTerms,
      @NonNull TextView tvTermsLink, @NonNull TextView tvTermsText) {
    this.rootView = rootView;
    this.btnAgreeJoin = btnAgreeJoin;
    this.btnAgreeJoinContainer = btnAgreeJoinContainer;
    this.btnAgreeJoinLoading = btnAgreeJoinLoading;
    this.ivRewardsLogo = ivRewardsLogo;
    this.layoutHeader = layoutHeader;
    this.layoutTerms = layoutTerms;
    this.tvTermsLink = tvTermsLink;
    this.tvTermsText = tvTermsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMmrConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMmrConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: the parent is used for layout params and attach
    // is false, so the dialog root comes back for bind. addView then runs only when attachToParent
    // is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mmr_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMmrConsentDialogBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order and the first null breaks out. If only tvTermsLink were
    // missing, the six lookups before it pass, id is left as R.id.tvTermsLink, and tvTermsText is
    // never searched.
    missingId: {
      id = R.id.btnAgreeJoin;
      TextView btnAgreeJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeJoin == null) {
        break missingId;
      }

      id = R.id.btnAgreeJoinContainer;
      FrameLayout btnAgreeJoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeJoinContainer == null) {
        break missingId;
      }

      id = R.id.btnAgreeJoinLoading;
      ProgressBar btnAgreeJoinLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeJoinLoading == null) {
        break missingId;
      }

      id = R.id.ivRewardsLogo;
      ImageView ivRewardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardsLogo == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTerms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.tvTermsLink;
      TextView tvTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLink == null) {
        break missingId;
      }

      id = R.id.tvTermsText;
      TextView tvTermsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the bound root is another type.
      return new LayoutMmrConsentDialogBinding((ConstraintLayout) rootView, btnAgreeJoin,
          btnAgreeJoinContainer, btnAgreeJoinLoading, ivRewardsLogo, layoutHeader, layoutTerms,
          tvTermsLink, tvTermsText);
    }
    // The name is resolved from the ID saved by the failing lookup, so the message points at the
    // exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

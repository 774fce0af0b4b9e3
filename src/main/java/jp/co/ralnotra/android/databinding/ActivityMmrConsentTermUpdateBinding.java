/*
 * Wraps the views of the activity_mmr_consent_term_update layout so callers reach them as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds every
 * required child by ID. The private constructor is reachable only from bind, so every instance
 * holds a full set of non-null views. A layout that lacks one of the IDs fails at once with a
 * NullPointerException naming that resource, rather than producing a partly filled binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ActivityMmrConsentTermUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnAgreeJoin;

  @NonNull
  public final FrameLayout btnAgreeJoinContainer;

  @NonNull
  public final ProgressBar btnAgreeJoinLoading;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout webviewContainer;

  private ActivityMmrConsentTermUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnAgreeJoin,
      @NonNull FrameLayout btnAgreeJoinContainer, @NonNull ProgressBar btnAgreeJoinLoading,
      @NonNull ImageView closeButton, @NonNull ImageView ivClose, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivShare, @NonNull TextView tvTitle, @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAgreeJoin = btnAgreeJoin;
    this.btnAgreeJoinContainer = btnAgreeJoinContainer;
    this.btnAgreeJoinLoading = btnAgreeJoinLoading;
    this.closeButton = closeButton;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmrConsentTermUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and stays detached; the
    // caller must attach it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrConsentTermUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is then used only to build
    // layout params, and bind always receives the layout's own root rather than the parent.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mmr_consent_term_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmrConsentTermUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order written. If both bottomLayout and tvTitle are absent, id still
    // holds R.id.bottomLayout at the break, and only that name is reported.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout ID is webview_container while the field is webviewContainer; this line is the
      // only link between the two names.
      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root. Binding a view of another
      // type throws ClassCastException here, after all the lookups have succeeded.
      return new ActivityMmrConsentTermUpdateBinding((LinearLayout) rootView, bottomLayout,
          btnAgreeJoin, btnAgreeJoinContainer, btnAgreeJoinLoading, closeButton, ivClose, ivRefresh,
          ivShare, tvTitle, webviewContainer);
    }
    // Reached only through a break, so id is the ID that was not found; getResourceName turns it
    // into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

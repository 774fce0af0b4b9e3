/*
 * Gives a consent screen typed access to twelve child views: a bottom bar, the agree button, its
 * container and a progress bar, a cancel button, close, refresh and share icons, a title, a minor
 * consent text and a container layout. inflate always routes through bind, which resolves the
 * twelve ids in declaration order. bind either returns a binding whose fields are all non-null or
 * throws naming the first id it could not find.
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

public final class ActivityMmrConsentTermBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. bind fills it by casting the view it was given to
   * LinearLayout.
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
  public final TextView btnCancel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvMinorConsent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only this container layout is bound; this class holds no WebView reference.
   */
  @NonNull
  public final RelativeLayout webviewContainer;

  @NonNull
  public static ActivityMmrConsentTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the layout's root parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrConsentTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when requested, which avoids adding it twice.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_mmr_consent_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityMmrConsentTermBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnAgreeJoin,
      @NonNull FrameLayout btnAgreeJoinContainer, @NonNull ProgressBar btnAgreeJoinLoading,
      @NonNull TextView btnCancel, @NonNull ImageView closeButton, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivShare, @NonNull TextView tvMinorConsent,
      @NonNull TextView tvTitle, @NonNull RelativeLayout webviewContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAgreeJoin = btnAgreeJoin;
    this.btnAgreeJoinContainer = btnAgreeJoinContainer;
    this.btnAgreeJoinLoading = btnAgreeJoinLoading;
    this.btnCancel = btnCancel;
    this.closeButton = closeButton;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.tvMinorConsent = tvMinorConsent;
    this.tvTitle = tvTitle;
    this.webviewContainer = webviewContainer;
  }

  @NonNull
  public static ActivityMmrConsentTermBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. After a break it still holds the id that returned
    // null, and that id is what the message reports.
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

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // closeButton and ivClose are two separate required views, so a layout lacking either one
      // makes bind throw.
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

      id = R.id.tvMinorConsent;
      TextView tvMinorConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorConsent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup uses the resource id webview_container, so renaming the camel-case field does
      // not change which view is found.
      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new ActivityMmrConsentTermBinding((LinearLayout) rootView, bottomLayout,
          btnAgreeJoin, btnAgreeJoinContainer, btnAgreeJoinLoading, btnCancel, closeButton,
          ivClose, ivRefresh, ivShare, tvMinorConsent, tvTitle, webviewContainer);
    }
    // Resolves the failing id to its package:type/name resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

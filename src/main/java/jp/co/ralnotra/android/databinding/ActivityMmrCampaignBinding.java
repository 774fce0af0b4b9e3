/*
 * Gives a web campaign screen typed access to its toolbar row, back, close and refresh icons,
 * title and web view. inflate creates the layout and hands it to bind, and bind can also be called
 * directly on an existing root. bind looks up six children in a fixed order and stops at the first
 * one absent, throwing with that view's resource name. A binding that is returned therefore holds
 * non-null references only.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ActivityMmrCampaignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Only the lookup happens here; this class does not configure the web view.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActivityMmrCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even though the view is not attached here. Attachment
    // happens below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_mmr_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityMmrCampaignBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flToolBar, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefresh, @NonNull WebView mWebView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flToolBar = flToolBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivRefresh = ivRefresh;
    this.mWebView = mWebView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMmrCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from flToolBar to tvTitle. If several views are missing, the exception names the
    // earliest one; with flToolBar and ivBack both absent, it names flToolBar.
    missingId: {
      id = R.id.flToolBar;
      LinearLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityMmrCampaignBinding((RelativeLayout) rootView, flToolBar, ivBack, ivClose,
          ivRefresh, mWebView, tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message. The
    // NullPointerException is thrown from bind itself, not from a later use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

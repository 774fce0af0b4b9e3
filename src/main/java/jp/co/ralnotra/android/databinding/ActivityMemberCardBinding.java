/*
 * Holds direct references to the member-card screen's views so that callers need no id lookups.
 * inflate loads the layout and passes the root to bind. bind finds twelve required child views by
 * id and builds the binding, or throws naming the first id it could not find. Every view field is
 * final and set once in the private constructor, so an instance can only be obtained through
 * inflate or bind.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

/**
 * A view binding class for the layout file {@code activity_member_card.xml}.
 */
public final class ActivityMemberCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts the given root to this
   * type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final Group loadErrorGroup;

  @NonNull
  public final TextView loadErrorHint;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout retryButton;

  @NonNull
  public final Group timeOutGroup;

  @NonNull
  public final TextView timeOutHint;

  @NonNull
  public final McdToolBar titleBar;

  @NonNull
  public final View topStrip;

  private ActivityMemberCardBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView about,
      @NonNull Group loadErrorGroup, @NonNull TextView loadErrorHint,
      @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
      @NonNull ImageView logo, @NonNull ImageView qrCode, @NonNull LinearLayout retryButton,
      @NonNull Group timeOutGroup, @NonNull TextView timeOutHint, @NonNull McdToolBar titleBar,
      @NonNull View topStrip) {
    this.rootView = rootView;
    this.about = about;
    this.loadErrorGroup = loadErrorGroup;
    this.loadErrorHint = loadErrorHint;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.logo = logo;
    this.qrCode = qrCode;
    this.retryButton = retryButton;
    this.timeOutGroup = timeOutGroup;
    this.timeOutHint = timeOutHint;
    this.titleBar = titleBar;
    this.topStrip = topStrip;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view comes back detached, and the root's XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_member_card, parent, false);
    if (attachToParent) {
      // parent is annotated nullable, but a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCardBinding bind(@NonNull View rootView) {
    // id always holds the id currently being checked, so when the labelled block is left early it
    // identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.about;
      // The lookup covers the views under rootView; a null result means the inflated tree lacks
      // this id.
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        // Leaves the block at the first missing view, so later ids are never checked.
        break missingId;
      }

      id = R.id.loadErrorGroup;
      Group loadErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorGroup == null) {
        break missingId;
      }

      id = R.id.loadErrorHint;
      TextView loadErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorHint == null) {
        break missingId;
      }

      id = R.id.loading_container;
      AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.retryButton;
      LinearLayout retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.timeOutGroup;
      Group timeOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeOutGroup == null) {
        break missingId;
      }

      id = R.id.timeOutHint;
      TextView timeOutHint = ViewBindings.findChildViewById(rootView, id);
      if (timeOutHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      McdToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topStrip;
      View topStrip = ViewBindings.findChildViewById(rootView, id);
      if (topStrip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ActivityMemberCardBinding((PercentRelativeLayout) rootView, about, loadErrorGroup,
          loadErrorHint, loadingContainer, loadingImage, logo, qrCode, retryButton, timeOutGroup,
          timeOutHint, titleBar, topStrip);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing retryButton is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

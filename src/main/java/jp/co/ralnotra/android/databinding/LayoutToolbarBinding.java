/*
 * Binds the toolbar layout, whose root is an appcompat Toolbar, to nine typed child views:
 * separate delivery and store bars, back and user areas with a TopTabIconView, an image and three
 * text views. inflate inflates the layout without attaching it, optionally adds the root to a
 * parent, and passes it to bind. bind resolves every child by ID and builds the holder only when
 * all nine are found.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.TopTabIconView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout deliveryToolBar;

  @NonNull
  public final ImageView ivMcd;

  @NonNull
  public final LinearLayout mainLlBack;

  @NonNull
  public final LinearLayout mainLlUser;

  /**
   * A custom view type. The generic lookup result is assigned straight to this type, so a view of
   * another class under mainTvUser fails with ClassCastException.
   */
  @NonNull
  public final TopTabIconView mainTvUser;

  @NonNull
  public final FrameLayout storeToolBar;

  @NonNull
  public final TextView tvMcdTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout deliveryToolBar, @NonNull ImageView ivMcd,
      @NonNull LinearLayout mainLlBack, @NonNull LinearLayout mainLlUser,
      @NonNull TopTabIconView mainTvUser, @NonNull FrameLayout storeToolBar,
      @NonNull TextView tvMcdTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deliveryToolBar = deliveryToolBar;
    this.ivMcd = ivMcd;
    this.mainLlBack = mainLlBack;
    this.mainLlUser = mainLlUser;
    this.mainTvUser = mainTvUser;
    this.storeToolBar = storeToolBar;
    this.tvMcdTitle = tvMcdTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the Toolbar itself rather than parent. The
    // addView call below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id naming that view, so only
    // the first missing ID is reported even if several are absent.
    missingId: {
      id = R.id.deliveryToolBar;
      LinearLayout deliveryToolBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToolBar == null) {
        break missingId;
      }

      id = R.id.ivMcd;
      ImageView ivMcd = ViewBindings.findChildViewById(rootView, id);
      if (ivMcd == null) {
        break missingId;
      }

      id = R.id.mainLlBack;
      LinearLayout mainLlBack = ViewBindings.findChildViewById(rootView, id);
      if (mainLlBack == null) {
        break missingId;
      }

      id = R.id.mainLlUser;
      LinearLayout mainLlUser = ViewBindings.findChildViewById(rootView, id);
      if (mainLlUser == null) {
        break missingId;
      }

      id = R.id.mainTvUser;
      TopTabIconView mainTvUser = ViewBindings.findChildViewById(rootView, id);
      if (mainTvUser == null) {
        break missingId;
      }

      id = R.id.storeToolBar;
      FrameLayout storeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (storeToolBar == null) {
        break missingId;
      }

      id = R.id.tvMcdTitle;
      TextView tvMcdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMcdTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a Toolbar throws
      // ClassCastException here.
      return new LayoutToolbarBinding((Toolbar) rootView, deliveryToolBar,
          ivMcd, mainLlBack, mainLlUser, mainTvUser, storeToolBar, tvMcdTitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, for
    // example the ivMcd entry when that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

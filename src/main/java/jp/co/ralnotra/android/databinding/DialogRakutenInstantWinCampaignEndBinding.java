/*
 * Wraps a dialog layout's view tree and holds typed references to its close button, message image
 * and two ConstraintLayouts. Callers can use inflate, which builds the tree from the layout
 * resource and then calls bind. They can also pass a tree inflated elsewhere straight to bind.
 * Either path ends with every field filled or an exception thrown, so later access to a view is a
 * plain field read with no lookup.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogRakutenInstantWinCampaignEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView messageImage;

  private DialogRakutenInstantWinCampaignEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout mainContainer, @NonNull ImageView messageImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.mainContainer = mainContainer;
    this.messageImage = messageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRakutenInstantWinCampaignEndBinding bind(@NonNull View view) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(view, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is not searched for, since the child lookups only cover the root's children; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(view, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(view, id);
      if (messageImage == null) {
        break missingId;
      }

      return new DialogRakutenInstantWinCampaignEndBinding((ConstraintLayout) view, closeButton,
          container, mainContainer, messageImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRakutenInstantWinCampaignEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout parameters from the root element's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRakutenInstantWinCampaignEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_rakuten_instant_win_campaign_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

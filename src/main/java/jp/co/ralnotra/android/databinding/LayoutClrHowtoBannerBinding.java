/*
 * Turns the how-to banner layout into an object with a typed final reference to each view: a
 * ConstraintLayout root with scan and close images and title and link text views. The inflate
 * overloads inflate the banner and pass its root to bind, which finds the four children by id and
 * throws on the first one absent. The root is exposed twice, through getRoot and as
 * clrHowtoBannerContainer, and both are the same object.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class LayoutClrHowtoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up among the children; bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout clrHowtoBannerContainer;

  @NonNull
  public final ImageView ivClrHowtoClose;

  @NonNull
  public final ImageView ivClrHowtoScan;

  @NonNull
  public final TextView tvClrHowtoLink;

  @NonNull
  public final TextView tvClrHowtoTitle;

  private LayoutClrHowtoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clrHowtoBannerContainer, @NonNull ImageView ivClrHowtoClose,
      @NonNull ImageView ivClrHowtoScan, @NonNull TextView tvClrHowtoLink,
      @NonNull TextView tvClrHowtoTitle) {
    this.rootView = rootView;
    this.clrHowtoBannerContainer = clrHowtoBannerContainer;
    this.ivClrHowtoClose = ivClrHowtoClose;
    this.ivClrHowtoScan = ivClrHowtoScan;
    this.tvClrHowtoLink = tvClrHowtoLink;
    this.tvClrHowtoTitle = tvClrHowtoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClrHowtoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClrHowtoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the banner's own root comes back; a given parent only supplies
    // layout params, and a true attachToParent needs that parent to be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_clr_howto_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClrHowtoBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout clrHowtoBannerContainer = (ConstraintLayout) rootView;

      id = R.id.ivClrHowtoClose;
      ImageView ivClrHowtoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClrHowtoClose == null) {
        break missingId;
      }

      id = R.id.ivClrHowtoScan;
      ImageView ivClrHowtoScan = ViewBindings.findChildViewById(rootView, id);
      if (ivClrHowtoScan == null) {
        break missingId;
      }

      id = R.id.tvClrHowtoLink;
      TextView tvClrHowtoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvClrHowtoLink == null) {
        break missingId;
      }

      id = R.id.tvClrHowtoTitle;
      TextView tvClrHowtoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClrHowtoTitle == null) {
        break missingId;
      }

      return new LayoutClrHowtoBannerBinding((ConstraintLayout) rootView,
          clrHowtoBannerContainer, ivClrHowtoClose, ivClrHowtoScan, tvClrHowtoLink,
          tvClrHowtoTitle);
    }
    // id holds the child that failed; if both ivClrHowtoScan and tvClrHowtoLink are absent, the
    // message names ivClrHowtoScan because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

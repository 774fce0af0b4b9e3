/*
 * Wraps the inflated activity_vs_terms layout, whose root is a ConstraintLayout, as a ViewBinding
 * holding eight child views that include a TermsWebView and an agree Button. Construction follows
 * the same path: inflate creates the tree and calls bind, which requires every id to be found
 * before building the immutable holder.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.instantWin.coffeestamp.TermsWebView;

public final class ActivityVsTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final AnimatingLayout loadingContainer;

  @NonNull
  public final FrameSurfaceView loadingImage;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout termsBottomView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TermsWebView webView;

  /**
   * Private, reached only from bind after every lookup has succeeded; arguments must stay in field
   * order.
   */
  private ActivityVsTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull ImageView ivTitle, @NonNull AnimatingLayout loadingContainer,
      @NonNull FrameSurfaceView loadingImage, @NonNull McdToolBar mcdToolBar,
      @NonNull LinearLayout termsBottomView, @NonNull TextView tips, @NonNull TermsWebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.ivTitle = ivTitle;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.mcdToolBar = mcdToolBar;
    this.termsBottomView = termsBottomView;
    this.tips = tips;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVsTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVsTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied so layout params match its type, but attaching waits until the next step.
    View root = inflater.inflate(R.layout.activity_vs_terms, parent, false);
    // When attachToParent is true, parent must be non-null; the view is attached before bind can
    // still throw on a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVsTermsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Eight lookups run in this order; the first that returns null ends the block and leaves id on
    // that view.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Same loading_container id as in the main layout's binding; each layout carries its own
      // copy.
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

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.termsBottomView;
      LinearLayout termsBottomView = ViewBindings.findChildViewById(rootView, id);
      if (termsBottomView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.webView;
      // Requires the view with this id to be a TermsWebView; a lookup returning a different view
      // type fails at this assignment with ClassCastException instead of the missing-view message.
      TermsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all children were
      // found.
      return new ActivityVsTermsBinding((ConstraintLayout) rootView, btnAgree, ivTitle,
          loadingContainer, loadingImage, mcdToolBar, termsBottomView, tips, webView);
    }
    // Builds the message from the id's resource name, for example package:id/webView if only the
    // web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

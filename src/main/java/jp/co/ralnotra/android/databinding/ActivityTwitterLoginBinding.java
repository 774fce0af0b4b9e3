/*
 * Builds a typed holder for one inflated layout: a root FrameLayout that holds a ProgressBar and a
 * WebView. Either inflate overload turns the activity_twitter_login layout into views and passes
 * the root to bind, which looks up each required child by ID. bind builds the holder only when
 * every child is found, so callers get non-null, final references and do not need repeated
 * findViewById calls.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ActivityTwitterLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wvLogin;

  private ActivityTwitterLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView wvLogin) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.wvLogin = wvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwitterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_ attributes get no parent to
    // resolve against and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwitterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets LayoutParams suited to it, but attaching is left to the
    // flag so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_twitter_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwitterLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so a break leaves id holding the missing view's
      // ID; progressBar is checked first, so if both views are missing only it is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wvLogin;
      WebView wvLogin = ViewBindings.findChildViewById(rootView, id);
      if (wvLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and a ClassCastException is
      // thrown if it is another type.
      return new ActivityTwitterLoginBinding((FrameLayout) rootView, progressBar, wvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

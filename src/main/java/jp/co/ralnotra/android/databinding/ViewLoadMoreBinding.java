/*
 * Binds a load-more footer layout whose FrameLayout root holds separate views for the loading,
 * complete, end and fail states, plus a progress bar, loading text and a prompt label. inflate
 * builds the tree detached, attaches it only on request, then bind looks up all seven children by
 * ID and wraps them with the root. The class sets no visibility; it only holds references.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreLoadCompleteView;

  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  @NonNull
  public final LinearLayout loadMoreLoadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvPrompt;

  /**
   * All seven children are required, and the constructor is private, so instances come only from
   * bind after every lookup has succeeded.
   */
  private ViewLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadCompleteView, @NonNull FrameLayout loadMoreLoadEndView,
      @NonNull FrameLayout loadMoreLoadFailView, @NonNull LinearLayout loadMoreLoadingView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent supplies layout parameters without attaching; addView below
    // attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs are snake_case while fields are camelCase, so load_more_load_complete_view
      // fills loadMoreLoadCompleteView; each ID is stored in id before its lookup so a break
      // reports the right one.
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      // If the four state containers are found but loading_progress is absent, the block is left
      // here and the message names loading_progress; loading_text and tv_prompt are never
      // searched.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, so a root of a different class surfaces as
      // ClassCastException after all children were found.
      return new ViewLoadMoreBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText, tvPrompt);
    }
    // getResourceName renders the int ID as its full resource name, giving a readable message
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

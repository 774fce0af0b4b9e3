/*
 * Gives typed access to the history-list layout: a FrameLayout root, the RecyclerView historyRv,
 * and a nested LayoutScreenContentErrorBinding for the retry view. Both inflate overloads inflate
 * R.layout.fragment_mmr_history and end in bind. bind resolves historyRv, then the view at
 * R.id.retryLayout, and wraps that view in its own binding. A missing ID raises a
 * NullPointerException naming it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMmrHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView historyRv;

  /**
   * Holds the nested binding built from the view under R.id.retryLayout, not the view itself.
   */
  @NonNull
  public final LayoutScreenContentErrorBinding retryLayout;

  private FragmentMmrHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView historyRv,
      @NonNull LayoutScreenContentErrorBinding retryLayout) {
    this.rootView = rootView;
    this.historyRv = historyRv;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; the tree is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mmr_history, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmrHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup sets id first, so if historyRv is present but retryLayout is not, the message
    // names retryLayout.
    missingId: {
      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // The nested binding is created only once the retry view is known to exist, and it resolves
      // its own children from that view.
      LayoutScreenContentErrorBinding binding_retryLayout = LayoutScreenContentErrorBinding.bind(retryLayout);

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new FragmentMmrHistoryBinding((FrameLayout) rootView, historyRv, binding_retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

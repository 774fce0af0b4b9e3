/*
 * Gives typed access to the expiring-list layout: a FrameLayout root, the RecyclerView expiringRv,
 * and a nested LayoutScreenContentErrorBinding for the view found by R.id.retryLayout. Both
 * inflate overloads inflate R.layout.fragment_mmr_expiring and pass the root to bind. bind checks
 * both IDs in order, then builds the nested binding from the retry view before constructing this
 * object.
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

public final class FragmentMmrExpiringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView expiringRv;

  /**
   * A binding object rather than a View; its root is the view found under R.id.retryLayout.
   */
  @NonNull
  public final LayoutScreenContentErrorBinding retryLayout;

  private FragmentMmrExpiringBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView expiringRv, @NonNull LayoutScreenContentErrorBinding retryLayout) {
    this.rootView = rootView;
    this.expiringRv = expiringRv;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmrExpiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmrExpiringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent, so the root receives LayoutParams for that container.
    View root = inflater.inflate(R.layout.fragment_mmr_expiring, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmrExpiringBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is updated before each lookup, so a break leaves in id the first ID that was not found.
    missingId: {
      id = R.id.expiringRv;
      RecyclerView expiringRv = ViewBindings.findChildViewById(rootView, id);
      if (expiringRv == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      // Looked up as a plain View because LayoutScreenContentErrorBinding.bind, not this method,
      // gives it a type and reads its children.
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      LayoutScreenContentErrorBinding binding_retryLayout = LayoutScreenContentErrorBinding.bind(retryLayout);

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new FragmentMmrExpiringBinding((FrameLayout) rootView, expiringRv, binding_retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

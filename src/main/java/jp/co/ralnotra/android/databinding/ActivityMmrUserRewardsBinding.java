/*
 * Binds the user rewards screen, a LinearLayout root holding a RecyclerView and a McdToolBar.
 * inflate inflates R.layout.activity_mmr_user_rewards, optionally adds the root to the given
 * parent, then calls bind. bind finds both children or throws a NullPointerException naming the
 * first missing id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivityMmrUserRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView availableRewardsRv;

  @NonNull
  public final McdToolBar mcdToolBar;

  /**
   * Private, so instances come only from bind after both lookups succeeded.
   */
  private ActivityMmrUserRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableRewardsRv, @NonNull McdToolBar mcdToolBar) {
    this.rootView = rootView;
    this.availableRewardsRv = availableRewardsRv;
    this.mcdToolBar = mcdToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmrUserRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmrUserRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself. The parent only supplies
    // layout params, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_mmr_user_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the return casts it.
   */
  @NonNull
  public static ActivityMmrUserRewardsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // availableRewardsRv is checked before mcdToolBar. When both are missing, only
      // availableRewardsRv is reported.
      id = R.id.availableRewardsRv;
      RecyclerView availableRewardsRv = ViewBindings.findChildViewById(rootView, id);
      if (availableRewardsRv == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      return new ActivityMmrUserRewardsBinding((LinearLayout) rootView, availableRewardsRv,
          mcdToolBar);
    }
    // The break leaves id set to the failed lookup's id, which is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

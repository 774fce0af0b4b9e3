/*
 * Binds the fragment_mmr_restricted layout, a LinearLayout root with one required learnMoreLink
 * TextView. inflate builds the tree, and bind finds the link by id or throws, naming the link.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout/fragment_mmr_restricted.xml.
 */
public final class FragmentMmrRestrictedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView learnMoreLink;

  private FragmentMmrRestrictedBinding(@NonNull LinearLayout rootView, @NonNull TextView learnMoreLink) {
    this.rootView = rootView;
    this.learnMoreLink = learnMoreLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMmrRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMmrRestrictedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mmr_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMmrRestrictedBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure leaves id as R.id.learnMoreLink, so the exception can only
    // name that view.
    missingId: {
      id = R.id.learnMoreLink;
      TextView learnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLink == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentMmrRestrictedBinding((LinearLayout) rootView, learnMoreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

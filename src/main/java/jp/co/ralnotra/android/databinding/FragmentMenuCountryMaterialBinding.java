/*
 * Inflates or wraps the menu country-material layout and exposes its one RecyclerView under a
 * LinearLayout root. The inflate overloads pass the inflated root to bind, which creates the
 * binding only when the list exists and otherwise throws a NullPointerException naming the ID.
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

public final class FragmentMenuCountryMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the snake-case ID recycler_view, not by the field name, so the layout must keep
   * that ID for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMenuCountryMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCountryMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCountryMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the parent only shapes the root's layout params;
    // the addView below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_country_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuCountryMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Only one view is required, so after a break id can only be R.id.recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; any other root element fails with
      // ClassCastException here.
      return new FragmentMenuCountryMaterialBinding((LinearLayout) rootView, recyclerView);
    }
    // The numeric ID is converted to its package:id/recycler_view name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the product addition choice list layout, whose root is a frame layout, and its single
 * required recycler view. The inflate methods create the views, and bind either finds the recycler
 * view or fails.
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

public final class FragmentProductSauseChoiceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView productAdditionChoiceRv;

  private FragmentProductSauseChoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView productAdditionChoiceRv) {
    this.rootView = rootView;
    this.productAdditionChoiceRv = productAdditionChoiceRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSauseChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSauseChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. When attachToParent is true, the view is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_product_sause_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSauseChoiceListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to one shared error path that names the id
    // it could not find.
    missingId: {
      id = R.id.productAdditionChoiceRv;
      RecyclerView productAdditionChoiceRv = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionChoiceRv == null) {
        break missingId;
      }

      // The cast fails if the given root view is not a frame layout.
      return new FragmentProductSauseChoiceListBinding((FrameLayout) rootView,
          productAdditionChoiceRv);
    }
    // The numeric id is resolved to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

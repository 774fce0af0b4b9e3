/*
 * Binds a layout whose root is a LinearLayout containing one required RecyclerView. inflate builds
 * the view tree and hands its root to bind, which looks up the RecyclerView by id and throws
 * NullPointerException naming that id when it is absent.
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

public final class FragmentProductAdditionChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productAdditionChoiceRv;

  private FragmentProductAdditionChoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productAdditionChoiceRv) {
    this.rootView = rootView;
    this.productAdditionChoiceRv = productAdditionChoiceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductAdditionChoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductAdditionChoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so the inflated layout's root is
    // what gets bound either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_addition_choice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductAdditionChoiceListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared throw that reports the
    // missing id's resource name.
    missingId: {
      id = R.id.productAdditionChoiceRv;
      RecyclerView productAdditionChoiceRv = ViewBindings.findChildViewById(rootView, id);
      if (productAdditionChoiceRv == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's LinearLayout root; any other view type fails
      // with ClassCastException.
      return new FragmentProductAdditionChoiceListBinding((LinearLayout) rootView,
          productAdditionChoiceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

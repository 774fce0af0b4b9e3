/*
 * Gives typed access to the paired upsell layout, whose root is a LinearLayout holding a
 * RecyclerView with id pairedUpsellRv. Both inflate overloads end in bind, which looks the list up
 * and either builds the binding or fails.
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

public final class FragmentProductDetailPairedUpsellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pairedUpsellRv;

  private FragmentProductDetailPairedUpsellBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pairedUpsellRv) {
    this.rootView = rootView;
    this.pairedUpsellRv = pairedUpsellRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailPairedUpsellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailPairedUpsellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_detail_paired_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailPairedUpsellBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block to the code that names the absent id;
    // otherwise the binding is returned inside the block.
    missingId: {
      id = R.id.pairedUpsellRv;
      RecyclerView pairedUpsellRv = ViewBindings.findChildViewById(rootView, id);
      if (pairedUpsellRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProductDetailPairedUpsellBinding((LinearLayout) rootView, pairedUpsellRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a collection section: a LinearLayout root holding a RecyclerView, itemRv, and an
 * MMRTitleView, itemTitleView. The inflate overloads create the layout without attaching it during
 * inflation and pass its root to bind. bind resolves the two children in that order, builds the
 * binding, or throws naming the first absent ID.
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
import jp.co.ralnotra.android.view.mmr.widget.MMRTitleView;

public final class ItemMmrMainCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final MMRTitleView itemTitleView;

  @NonNull
  public static ItemMmrMainCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMmrMainCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so that it returns the layout root; parent only provides layout
    // params unless attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.item_mmr_main_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMmrMainCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemRv;
      // bind only stores the RecyclerView reference and sets neither an adapter nor a layout
      // manager; the holder of the binding must supply both.
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.itemTitleView;
      MMRTitleView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another class throws
      // ClassCastException.
      return new ItemMmrMainCollectionBinding((LinearLayout) rootView, itemRv, itemTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemMmrMainCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRv, @NonNull MMRTitleView itemTitleView) {
    this.rootView = rootView;
    this.itemRv = itemRv;
    this.itemTitleView = itemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root handed to bind, typed narrowly so no cast is needed.
    return rootView;
  }
}

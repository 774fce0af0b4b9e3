/*
 * Binds the content_store_filter layout, a LinearLayout root holding a check box, an icon and a
 * name label, into typed fields. Inflating calls bind, which looks up the three children in order
 * and throws at the first one missing. Every field is therefore non-null in any binding that is
 * returned.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentStoreFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox storeFilterCheckbox;

  @NonNull
  public final ImageView storeFilterIcon;

  @NonNull
  public final TextView storeFilterName;

  private ContentStoreFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox storeFilterCheckbox, @NonNull ImageView storeFilterIcon,
      @NonNull TextView storeFilterName) {
    this.rootView = rootView;
    this.storeFilterCheckbox = storeFilterCheckbox;
    this.storeFilterIcon = storeFilterIcon;
    this.storeFilterName = storeFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; addView below attaches it
    // only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStoreFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The check box is looked up first, so if it and later views are absent the exception names
      // store_filter_checkbox.
      id = R.id.store_filter_checkbox;
      // Assigning to AppCompatCheckBox casts the result, so a view with this id of another class
      // throws ClassCastException here.
      AppCompatCheckBox storeFilterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (storeFilterCheckbox == null) {
        break missingId;
      }

      id = R.id.store_filter_icon;
      ImageView storeFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeFilterIcon == null) {
        break missingId;
      }

      id = R.id.store_filter_name;
      TextView storeFilterName = ViewBindings.findChildViewById(rootView, id);
      if (storeFilterName == null) {
        break missingId;
      }

      // Built only after all three lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ContentStoreFilterBinding((LinearLayout) rootView, storeFilterCheckbox,
          storeFilterIcon, storeFilterName);
    }
    // id holds the lookup that failed, which getResourceName turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

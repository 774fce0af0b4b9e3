/*
 * Gives a view binding for activity_select_order_pickup_type. bind looks up the cancel and submit
 * buttons, the toolbar and an included pick-up type layout under the root. It either returns a
 * binding holding all four or throws naming the first id it could not find. The inflate methods
 * inflate the layout and then go through bind, so every path checks the same views.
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
import jp.co.ralnotra.android.view.common.McdToolBar;

public final class ActivitySelectOrderPickupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final McdToolBar mcdToolBar;

  /**
   * Holds the binding of the included layout, built from its root view by
   * LayoutOrderPickUpTypeNewBinding.bind.
   */
  @NonNull
  public final LayoutOrderPickUpTypeNewBinding pickUpTypeLayoutInclude;

  private ActivitySelectOrderPickupTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btSubmit, @NonNull McdToolBar mcdToolBar,
      @NonNull LayoutOrderPickUpTypeNewBinding pickUpTypeLayoutInclude) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.mcdToolBar = mcdToolBar;
    this.pickUpTypeLayoutInclude = pickUpTypeLayoutInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOrderPickupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrderPickupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_order_pickup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOrderPickupTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves the
    // missing view's id for the error message. The checks run in a fixed order: btCancel,
    // btSubmit, mcdToolBar, then the include.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.pick_up_type_layout_include;
      View pickUpTypeLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTypeLayoutInclude == null) {
        break missingId;
      }
      // The include is found as a plain view and then wrapped by its own binding class.
      LayoutOrderPickUpTypeNewBinding binding_pickUpTypeLayoutInclude = LayoutOrderPickUpTypeNewBinding.bind(pickUpTypeLayoutInclude);

      // The root cast requires the view passed in to be a LinearLayout.
      return new ActivitySelectOrderPickupTypeBinding((LinearLayout) rootView, btCancel, btSubmit,
          mcdToolBar, binding_pickUpTypeLayoutInclude);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing mcdToolBar produces a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_mds_slots_list layout, which has a ConstraintLayout root and nine required
 * views below it. These are two TextView buttons, a clock ImageView, two LinearLayouts, a
 * MaxHeightRecyclerView, and the slot name, subtitle and title texts. Both inflate overloads
 * create the view tree and pass it to bind, which can also be called directly on an existing view.
 * bind resolves the nine ids one after another and builds the binding only once all of them are
 * found. The first id that fails stops the search, and the exception reports that id's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mds.MaxHeightRecyclerView;

public final class DialogMdsSlotsListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the view originally passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared with the app's own MaxHeightRecyclerView type, so a view with this id of any other
   * class fails to bind.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final LinearLayout singleSlotLayout;

  @NonNull
  public final TextView slotName;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogMdsSlotsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull ImageView clockIcon,
      @NonNull LinearLayout contentLayout, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull LinearLayout singleSlotLayout, @NonNull TextView slotName,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.clockIcon = clockIcon;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.singleSlotLayout = singleSlotLayout;
    this.slotName = slotName;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMdsSlotsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMdsSlotsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because the addView below attaches the
    // view; it throws if parent is null in that case.
    View root = inflater.inflate(R.layout.dialog_mds_slots_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMdsSlotsListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Nine lookups run in field order, and only the first failure is reported; with both
      // clockIcon and slotName absent, the message names clockIcon.
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is assigned to a MaxHeightRecyclerView variable, so the view found under this
      // id must be of that type.
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.singleSlotLayout;
      LinearLayout singleSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleSlotLayout == null) {
        break missingId;
      }

      id = R.id.slotName;
      TextView slotName = ViewBindings.findChildViewById(rootView, id);
      if (slotName == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogMdsSlotsListBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          clockIcon, contentLayout, recyclerView, singleSlotLayout, slotName, subtitle, title);
    }
    // The label is left when any check fails, and id still holds the id of that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

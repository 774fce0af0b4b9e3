/*
 * Gives typed access to the dialog_buy_plastic_bags layout. inflate creates the tree, and bind
 * resolves the cancel and confirm TextViews, the subtitle and the title by id, failing with the id
 * of the first one it cannot find. All four views are required, so a built binding holds no null
 * field.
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
 * A view binding class for the layout/dialog_buy_plastic_bags.xml.
 */
public final class DialogBuyPlasticBagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogBuyPlasticBagsBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPlasticBagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPlasticBagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned for bind; when
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_buy_plastic_bags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPlasticBagsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, confirm, subtitle, title, and the first miss breaks out
    // with id still set to it; e.g. if only subtitle is absent, the message names R.id.subtitle,
    // and title is never checked.
    missingId: {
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

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogBuyPlasticBagsBinding((LinearLayout) rootView, btCancel, btConfirm, subtitle, title);
    }
    // Turns the numeric id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

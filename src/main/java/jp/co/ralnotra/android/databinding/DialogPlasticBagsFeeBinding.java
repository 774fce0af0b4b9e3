/*
 * Wraps the plastic-bag-fee dialog layout, a ConstraintLayout root with four required children: a
 * confirm text, an image, a subtitle and a title. inflate creates the tree and passes it to bind.
 * bind searches the tree for each child by id in a fixed order and builds the holder only when
 * every lookup succeeds; the first failed lookup ends the search and becomes the subject of the
 * thrown NullPointerException.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class DialogPlasticBagsFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final ImageView icMfaAuth;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogPlasticBagsFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlasticBagsFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root; when
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_plastic_bags_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogPlasticBagsFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btConfirm, @NonNull ImageView icMfaAuth, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.icMfaAuth = icMfaAuth;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DialogPlasticBagsFeeBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before searching; a break out of this labeled block therefore
    // leaves id naming the absent view. With both icMfaAuth and title missing, icMfaAuth is
    // reported because it is looked up first.
    missingId: {
      id = R.id.btConfirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.icMfaAuth;
      ImageView icMfaAuth = ViewBindings.findChildViewById(rootView, id);
      if (icMfaAuth == null) {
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

      // Requires a ConstraintLayout root; another root type causes a ClassCastException.
      return new DialogPlasticBagsFeeBinding((ConstraintLayout) rootView, btConfirm, icMfaAuth,
          subtitle, title);
    }
    // Converts the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

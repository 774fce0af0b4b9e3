/*
 * Gives typed access to view_menu_button: a RelativeLayout root containing one Button,
 * menuCustomButton, kept as a final field. inflate builds the tree and passes it to bind, which
 * confirms that the button exists before creating the instance.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewMenuButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button menuCustomButton;

  private ViewMenuButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button menuCustomButton) {
    this.rootView = rootView;
    this.menuCustomButton = menuCustomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and no attach, so it has no container LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's LayoutParams, and
    // addView does the attaching.
    View root = inflater.inflate(R.layout.view_menu_button, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuButtonBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so the error path below can name it.
    int id;
    missingId: {
      id = R.id.menuCustomButton;
      // If a non-Button view holds this id, the cast throws ClassCastException instead of yielding
      // null.
      Button menuCustomButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (menuCustomButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewMenuButtonBinding((RelativeLayout) rootView, menuCustomButton);
    }
    // This line is reached only when menuCustomButton is absent, since that lookup is the block's
    // only break, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

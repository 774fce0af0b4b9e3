/*
 * Connects the two views of the activity_base_drawer_header layout, a user name text and a submenu
 * container, to typed fields. inflate creates the layout and hands its root to bind, which either
 * returns an instance or throws naming the missing id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ActivityBaseDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userSubmenuLayout;

  private ActivityBaseDrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userName, @NonNull LinearLayout userSubmenuLayout) {
    this.rootView = rootView;
    this.userName = userName;
    this.userSubmenuLayout = userSubmenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks user_name first, then user_submenu_layout. If both are absent, only user_name is
   * reported, because the block is left at the first failure.
   */
  @NonNull
  public static ActivityBaseDrawerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_submenu_layout;
      LinearLayout userSubmenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSubmenuLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a header layout with a different root type fails here
      // with a ClassCastException.
      return new ActivityBaseDrawerHeaderBinding((RelativeLayout) rootView, userName,
          userSubmenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

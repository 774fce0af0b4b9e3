/*
 * Binds an emergency notification layout rooted in a RelativeLayout with an info icon, a content
 * label and an arrow image. inflate creates the tree detached and adds it to a parent only when
 * asked. bind then finds the three children by ID, casts the root and returns them together; a
 * missing child raises an exception naming it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding for the layout file view_emergency_notification.xml.
 */
public final class ViewEmergencyNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blackArrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView infoIcon;

  private ViewEmergencyNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blackArrow, @NonNull TextView content, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.blackArrow = blackArrow;
    this.content = content;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmergencyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmergencyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_emergency_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmergencyNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is blackArrow, content, infoIcon; id is rewritten before each lookup so the failure
      // message names the view that was not found.
      id = R.id.blackArrow;
      ImageView blackArrow = ViewBindings.findChildViewById(rootView, id);
      if (blackArrow == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all three views are found; a root of another class
      // fails with ClassCastException.
      return new ViewEmergencyNotificationBinding((RelativeLayout) rootView, blackArrow, content,
          infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

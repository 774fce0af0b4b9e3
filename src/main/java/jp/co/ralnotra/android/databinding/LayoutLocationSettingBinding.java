/*
 * Binds the location-setting layout, a LinearLayout root with two tappable-looking text views for
 * declining and for updating the setting. The inflate overloads create the tree and pass the root
 * to bind. Bind looks up both children by id in order and throws naming the first one missing, so
 * a returned instance always has both views.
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

public final class LayoutLocationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvUpdateSetting;

  private LayoutLocationSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotNow,
      @NonNull TextView tvUpdateSetting) {
    this.rootView = rootView;
    this.tvNotNow = tvNotNow;
    this.tvUpdateSetting = tvUpdateSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. With attachToParent true, it must be non-null because
    // it is added to directly.
    View root = inflater.inflate(R.layout.layout_location_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvNotNow is absent, id still holds its value at the break and tvUpdateSetting is never
    // searched.
    missingId: {
      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvUpdateSetting;
      TextView tvUpdateSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutLocationSettingBinding((LinearLayout) rootView, tvNotNow, tvUpdateSetting);
    }
    // Translates the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

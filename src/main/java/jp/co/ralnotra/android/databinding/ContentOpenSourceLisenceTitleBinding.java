/*
 * Binds the content_open_source_lisence_title layout, a LinearLayout root with a single required
 * TextView, to a typed field. Inflation goes through bind, which throws if that TextView is
 * absent.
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

public final class ContentOpenSourceLisenceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView informationOpenSourceLicenseTitle;

  private ContentOpenSourceLisenceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView informationOpenSourceLicenseTitle) {
    this.rootView = rootView;
    this.informationOpenSourceLicenseTitle = informationOpenSourceLicenseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOpenSourceLisenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes get no parent params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOpenSourceLisenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching, if requested, is done below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_open_source_lisence_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOpenSourceLisenceTitleBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labelled block used where several
    // lookups share one error path.
    int id = R.id.information_open_source_license_title;
    // The assignment casts the lookup result to TextView, so a view with this id of another class
    // throws ClassCastException here.
    TextView informationOpenSourceLicenseTitle = ViewBindings.findChildViewById(rootView, id);
    if (informationOpenSourceLicenseTitle == null) {
      // getResourceName gives the resource name of the missing id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout; a different root type fails here after the child was
    // found.
    return new ContentOpenSourceLisenceTitleBinding((LinearLayout) rootView,
        informationOpenSourceLicenseTitle);
  }
}

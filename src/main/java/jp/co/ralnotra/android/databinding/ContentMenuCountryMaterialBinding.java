/*
 * Binds a layout with a LinearLayout root and eight named descendants: two RelativeLayouts, an
 * ImageView, three TextViews and two plain Views, each kept as a public final field. Both inflate
 * overloads inflate and pass the root to bind. bind resolves the eight ids one after another in
 * the order of the fields and returns a holder only when all of them are found. If any lookup
 * yields null, bind stops at once and throws a NullPointerException naming that id, so views later
 * in the order are never searched.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ContentMenuCountryMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageFrame;

  @NonNull
  public final View menuBottomMargine;

  @NonNull
  public final RelativeLayout menuContent;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuInfo;

  @NonNull
  public final TextView menuLink;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final View menuUnderLine;

  /**
   * Takes the views in the same order bind finds them; it is private, so a holder with a null
   * field cannot be built from outside.
   */
  private ContentMenuCountryMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageFrame, @NonNull View menuBottomMargine,
      @NonNull RelativeLayout menuContent, @NonNull ImageView menuImage, @NonNull TextView menuInfo,
      @NonNull TextView menuLink, @NonNull TextView menuName, @NonNull View menuUnderLine) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.menuBottomMargine = menuBottomMargine;
    this.menuContent = menuContent;
    this.menuImage = menuImage;
    this.menuInfo = menuInfo;
    this.menuLink = menuLink;
    this.menuName = menuName;
    this.menuUnderLine = menuUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMenuCountryMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the other overload with a null parent and false, which leaves the root
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuCountryMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_menu_country_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuCountryMaterialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_frame;
      RelativeLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.menu_bottom_margine;
      View menuBottomMargine = ViewBindings.findChildViewById(rootView, id);
      if (menuBottomMargine == null) {
        break missingId;
      }

      id = R.id.menu_content;
      RelativeLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_info;
      TextView menuInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuInfo == null) {
        break missingId;
      }

      id = R.id.menu_link;
      TextView menuLink = ViewBindings.findChildViewById(rootView, id);
      if (menuLink == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_under_line;
      View menuUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (menuUnderLine == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. With any other root, all eight lookups can
      // pass and the call still fails with ClassCastException.
      return new ContentMenuCountryMaterialBinding((LinearLayout) rootView, imageFrame,
          menuBottomMargine, menuContent, menuImage, menuInfo, menuLink, menuName, menuUnderLine);
    }
    // id still holds the value set just before the failing lookup, for example the link id when
    // the five earlier views were found. getResourceName expands it to a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

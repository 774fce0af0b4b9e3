/*
 * Binds the views of the point card button layout to typed fields, so callers reach each child
 * without their own lookups. Either inflate method inflates the layout resource and hands the root
 * to bind. bind looks up seventeen children under that root in a fixed order and builds the
 * binding only when all are found. A missing child ends the lookup at once with an exception
 * naming its resource id.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * Instances come only from bind, through the two inflate methods or directly, so each field is set
 * once and points into one inflated view tree.
 */
public final class ViewPointCardButtonBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout whose root is another type fails there
   * with ClassCastException instead of building a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pointCardButtonArrow;

  @NonNull
  public final RelativeLayout pointCardButtonBase;

  @NonNull
  public final Button pointCardButtonBody;

  @NonNull
  public final RelativeLayout pointCardButtonDocomo;

  @NonNull
  public final ImageView pointCardButtonDocomoIcon;

  @NonNull
  public final RelativeLayout pointCardButtonHeader;

  @NonNull
  public final ImageView pointCardButtonHideMenu;

  /**
   * The three horizontal separators and the vertical one are typed as plain View, so any view
   * class used for them in the layout will bind.
   */
  @NonNull
  public final View pointCardButtonHorizontalSeparate1;

  @NonNull
  public final View pointCardButtonHorizontalSeparate2;

  @NonNull
  public final View pointCardButtonHorizontalSeparate3;

  @NonNull
  public final ImageView pointCardButtonIcon;

  @NonNull
  public final TextView pointCardButtonLabel;

  @NonNull
  public final RelativeLayout pointCardButtonLayout;

  @NonNull
  public final RelativeLayout pointCardButtonList;

  @NonNull
  public final RelativeLayout pointCardButtonRakuten;

  @NonNull
  public final ImageView pointCardButtonRakutenIcon;

  @NonNull
  public final View pointCardButtonVerticalSeparate;

  /**
   * Private so that the null checks in bind are the only way in; every argument has already been
   * found when this runs.
   */
  private ViewPointCardButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button pointCardButtonArrow, @NonNull RelativeLayout pointCardButtonBase,
      @NonNull Button pointCardButtonBody, @NonNull RelativeLayout pointCardButtonDocomo,
      @NonNull ImageView pointCardButtonDocomoIcon,
      @NonNull RelativeLayout pointCardButtonHeader,
      @NonNull ImageView pointCardButtonHideMenu,
      @NonNull View pointCardButtonHorizontalSeparate1,
      @NonNull View pointCardButtonHorizontalSeparate2,
      @NonNull View pointCardButtonHorizontalSeparate3, @NonNull ImageView pointCardButtonIcon,
      @NonNull TextView pointCardButtonLabel, @NonNull RelativeLayout pointCardButtonLayout,
      @NonNull RelativeLayout pointCardButtonList,
      @NonNull RelativeLayout pointCardButtonRakuten,
      @NonNull ImageView pointCardButtonRakutenIcon, @NonNull View pointCardButtonVerticalSeparate) {
    this.rootView = rootView;
    this.pointCardButtonArrow = pointCardButtonArrow;
    this.pointCardButtonBase = pointCardButtonBase;
    this.pointCardButtonBody = pointCardButtonBody;
    this.pointCardButtonDocomo = pointCardButtonDocomo;
    this.pointCardButtonDocomoIcon = pointCardButtonDocomoIcon;
    this.pointCardButtonHeader = pointCardButtonHeader;
    this.pointCardButtonHideMenu = pointCardButtonHideMenu;
    this.pointCardButtonHorizontalSeparate1 = pointCardButtonHorizontalSeparate1;
    this.pointCardButtonHorizontalSeparate2 = pointCardButtonHorizontalSeparate2;
    this.pointCardButtonHorizontalSeparate3 = pointCardButtonHorizontalSeparate3;
    this.pointCardButtonIcon = pointCardButtonIcon;
    this.pointCardButtonLabel = pointCardButtonLabel;
    this.pointCardButtonLayout = pointCardButtonLayout;
    this.pointCardButtonList = pointCardButtonList;
    this.pointCardButtonRakuten = pointCardButtonRakuten;
    this.pointCardButtonRakutenIcon = pointCardButtonRakutenIcon;
    this.pointCardButtonVerticalSeparate = pointCardButtonVerticalSeparate;
  }

  /**
   * Returns the same object passed to bind, already cast, so callers can add it to a hierarchy or
   * set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the layout root's layout_ attributes
   * against, so they are dropped until the caller adds the root to a container.
   */
  @NonNull
  public static ViewPointCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced without a
   * check.
   */
  @NonNull
  public static ViewPointCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is always
    // left to the step below.
    View root = inflater.inflate(R.layout.view_point_card_button, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating keeps the return value the layout root itself, not the
      // parent that inflate would return when attaching.
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure here leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Fails fast on the first missing child in declaration order; later children are not looked up
   * once one is absent.
   */
  @NonNull
  public static ViewPointCardButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The block only ends normally by returning, so reaching the code after it means a break
    // happened and id holds the failing lookup.
    missingId: {
      // Assigning id before each lookup is what ties the error to the right view: if arrow and
      // base are found but body is not, the break leaves id set to the body id and the message
      // names that entry.
      id = R.id.point_card_button_arrow;
      // The generic return type is inferred from the variable, so a child with this id but an
      // incompatible class throws ClassCastException here rather than yielding null.
      Button pointCardButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonArrow == null) {
        break missingId;
      }

      id = R.id.point_card_button_base;
      RelativeLayout pointCardButtonBase = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonBase == null) {
        break missingId;
      }

      id = R.id.point_card_button_body;
      Button pointCardButtonBody = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonBody == null) {
        break missingId;
      }

      id = R.id.point_card_button_docomo;
      RelativeLayout pointCardButtonDocomo = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonDocomo == null) {
        break missingId;
      }

      id = R.id.point_card_button_docomo_icon;
      ImageView pointCardButtonDocomoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonDocomoIcon == null) {
        break missingId;
      }

      id = R.id.point_card_button_header;
      RelativeLayout pointCardButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonHeader == null) {
        break missingId;
      }

      id = R.id.point_card_button_hide_menu;
      ImageView pointCardButtonHideMenu = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonHideMenu == null) {
        break missingId;
      }

      // Each separator still must exist; typing it as View loosens only the class check, not the
      // presence check.
      id = R.id.point_card_button_horizontal_separate1;
      View pointCardButtonHorizontalSeparate1 = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonHorizontalSeparate1 == null) {
        break missingId;
      }

      id = R.id.point_card_button_horizontal_separate2;
      View pointCardButtonHorizontalSeparate2 = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonHorizontalSeparate2 == null) {
        break missingId;
      }

      id = R.id.point_card_button_horizontal_separate3;
      View pointCardButtonHorizontalSeparate3 = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonHorizontalSeparate3 == null) {
        break missingId;
      }

      id = R.id.point_card_button_icon;
      ImageView pointCardButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonIcon == null) {
        break missingId;
      }

      id = R.id.point_card_button_label;
      TextView pointCardButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonLabel == null) {
        break missingId;
      }

      id = R.id.point_card_button_layout;
      RelativeLayout pointCardButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonLayout == null) {
        break missingId;
      }

      id = R.id.point_card_button_list;
      RelativeLayout pointCardButtonList = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonList == null) {
        break missingId;
      }

      id = R.id.point_card_button_rakuten;
      RelativeLayout pointCardButtonRakuten = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonRakuten == null) {
        break missingId;
      }

      id = R.id.point_card_button_rakuten_icon;
      ImageView pointCardButtonRakutenIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonRakutenIcon == null) {
        break missingId;
      }

      id = R.id.point_card_button_vertical_separate;
      View pointCardButtonVerticalSeparate = ViewBindings.findChildViewById(rootView, id);
      if (pointCardButtonVerticalSeparate == null) {
        break missingId;
      }

      // All seventeen lookups succeeded at this point, which is what lets the constructor's
      // non-null annotations hold.
      return new ViewPointCardButtonBinding((LinearLayout) rootView, pointCardButtonArrow,
          pointCardButtonBase, pointCardButtonBody, pointCardButtonDocomo, pointCardButtonDocomoIcon,
          pointCardButtonHeader, pointCardButtonHideMenu, pointCardButtonHorizontalSeparate1,
          pointCardButtonHorizontalSeparate2, pointCardButtonHorizontalSeparate3,
          pointCardButtonIcon, pointCardButtonLabel, pointCardButtonLayout, pointCardButtonList,
          pointCardButtonRakuten, pointCardButtonRakutenIcon, pointCardButtonVerticalSeparate);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, giving a
    // readable message; it can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the method's non-null contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

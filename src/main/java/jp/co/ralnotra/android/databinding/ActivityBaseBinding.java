/*
 * Connects the views of the activity_base layout to typed fields, so code can reach the drawer,
 * navigation view, toolbar, search view and loading views without its own lookups. inflate creates
 * the layout and passes its root to bind, or callers pass an existing root to bind directly. bind
 * resolves nine ids in order and either builds an instance or throws naming the first missing one.
 * An instance only holds references to views that stay in the hierarchy.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingRelativeLayout;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts it to RelativeLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseContainer;

  @NonNull
  public final PercentRelativeLayout baseTopContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AnimatingRelativeLayout loadingContainer;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null; the argument
   * order must match that call.
   */
  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseContainer, @NonNull PercentRelativeLayout baseTopContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull AnimatingRelativeLayout loadingContainer,
      @NonNull ImageView loadingImage, @NonNull NavigationView navigationView,
      @NonNull MaterialSearchView searchView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseTopContainer = baseTopContainer;
    this.drawerLayout = drawerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingImage = loadingImage;
    this.navigationView = navigationView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the root passed to bind, which callers use as the screen content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the returned view is the layout root itself, which
    // bind needs; attachment is done afterwards by hand.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root built from activity_base. The id variable is set before each search, so a
   * break carries the failing id out of the block.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so the exception names the earliest missing one, for
      // example base_container before toolbar.
      id = R.id.base_container;
      RelativeLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.base_top_container;
      PercentRelativeLayout baseTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseTopContainer == null) {
        break missingId;
      }

      // A view whose type differs from the declared local type fails with a cast error, not a null
      // result.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.loading_container;
      AnimatingRelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of any other type throws a ClassCastException
      // even when all nine children were found.
      return new ActivityBaseBinding((RelativeLayout) rootView, baseContainer, baseTopContainer,
          drawerLayout, loadingContainer, loadingImage, navigationView, searchView, toolbar,
          toolbarLayout);
    }
    // Only reached through a break; the resource name of the failing id makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

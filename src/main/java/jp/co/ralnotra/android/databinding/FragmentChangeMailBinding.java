/*
 * Wraps the fragment_change_mail layout so callers reach its views through typed final fields
 * instead of repeated lookups. inflate builds the view tree and hands it to bind, while bind can
 * also be called on a tree that already exists. bind finds each required child by id and only then
 * builds the holder through the private constructor, so every field is non-null once an instance
 * exists.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.login.views.LoginEditView;

public final class FragmentChangeMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeMailButton;

  @NonNull
  public final LoginEditView mailAddressView;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChangeMailBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeMailButton, @NonNull LoginEditView mailAddressView,
      @NonNull McdToolBar mcdToolBar, @NonNull TextView subTitleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeMailButton = changeMailButton;
    this.mailAddressView = mailAddressView;
    this.mcdToolBar = mcdToolBar;
    this.subTitleView = subTitleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the parent only supplies layout params; attaching, when
    // requested, happens once through addView below.
    View root = inflater.inflate(R.layout.fragment_change_mail, parent, false);
    // Passing true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the first missing view in this order; if only mailAddressView is absent, the
    // changeMailButton check passes and the break leaves id at R.id.mailAddressView.
    missingId: {
      id = R.id.changeMailButton;
      Button changeMailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeMailButton == null) {
        break missingId;
      }

      id = R.id.mailAddressView;
      LoginEditView mailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (mailAddressView == null) {
        break missingId;
      }

      id = R.id.mcdToolBar;
      McdToolBar mcdToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mcdToolBar == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a LinearLayout shows
      // up as a ClassCastException, not as the missing-view error.
      return new FragmentChangeMailBinding((LinearLayout) rootView, changeMailButton,
          mailAddressView, mcdToolBar, subTitleView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

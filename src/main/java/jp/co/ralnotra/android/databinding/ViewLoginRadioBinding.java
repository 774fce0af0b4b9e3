/*
 * Gives typed access to the view tree of the view_login_radio layout: a RelativeLayout root and
 * eleven child views, including paired female and male check boxes, each with its own layout and
 * text. Callers get an instance only through inflate or bind. inflate builds the tree and hands it
 * to bind, which looks up every child once and keeps the results in final fields. After that, no
 * field is ever looked up again, and the instance holds nothing but these references.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * The class is final and its constructor private, so each instance comes from bind, which has
 * already checked that every field is non-null.
 */
public final class ViewLoginRadioBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose narrowed RelativeLayout return
   * type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox femaleCheckBox;

  @NonNull
  public final RelativeLayout femaleLayoyt;

  @NonNull
  public final TextView femaleTextView;

  @NonNull
  public final TextView loginEditCounterTextView;

  @NonNull
  public final TextView loginEditErrorTextView;

  @NonNull
  public final ImageView loginEditImageView;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AppCompatCheckBox maleCheckBox;

  @NonNull
  public final RelativeLayout maleLayoyt;

  @NonNull
  public final TextView maleTextView;

  private ViewLoginRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox femaleCheckBox, @NonNull RelativeLayout femaleLayoyt,
      @NonNull TextView femaleTextView, @NonNull TextView loginEditCounterTextView,
      @NonNull TextView loginEditErrorTextView, @NonNull ImageView loginEditImageView,
      @NonNull TextView loginEditTextView, @NonNull LinearLayout loginLayout,
      @NonNull AppCompatCheckBox maleCheckBox, @NonNull RelativeLayout maleLayoyt,
      @NonNull TextView maleTextView) {
    this.rootView = rootView;
    this.femaleCheckBox = femaleCheckBox;
    this.femaleLayoyt = femaleLayoyt;
    this.femaleTextView = femaleTextView;
    this.loginEditCounterTextView = loginEditCounterTextView;
    this.loginEditErrorTextView = loginEditErrorTextView;
    this.loginEditImageView = loginEditImageView;
    this.loginEditTextView = loginEditTextView;
    this.loginLayout = loginLayout;
    this.maleCheckBox = maleCheckBox;
    this.maleLayoyt = maleLayoyt;
    this.maleTextView = maleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes get no container to turn into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static ViewLoginRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and attaching is done below by
    // hand; parent is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.view_login_radio, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root already sits inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewLoginRadioBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // id being looked up; a complete run returns from inside and never reaches the throw.
    missingId: {
      id = R.id.femaleCheckBox;
      // If a view with this id exists but is not an AppCompatCheckBox, the cast throws
      // ClassCastException; only absence gives null.
      AppCompatCheckBox femaleCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (femaleCheckBox == null) {
        break missingId;
      }

      id = R.id.femaleLayoyt;
      RelativeLayout femaleLayoyt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (femaleLayoyt == null) {
        break missingId;
      }

      id = R.id.femaleTextView;
      TextView femaleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (femaleTextView == null) {
        break missingId;
      }

      id = R.id.loginEditCounterTextView;
      TextView loginEditCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditCounterTextView == null) {
        break missingId;
      }

      id = R.id.loginEditErrorTextView;
      TextView loginEditErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditErrorTextView == null) {
        break missingId;
      }

      id = R.id.loginEditImageView;
      ImageView loginEditImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditImageView == null) {
        break missingId;
      }

      id = R.id.loginEditTextView;
      TextView loginEditTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginEditTextView == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.maleCheckBox;
      AppCompatCheckBox maleCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (maleCheckBox == null) {
        break missingId;
      }

      id = R.id.maleLayoyt;
      RelativeLayout maleLayoyt = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (maleLayoyt == null) {
        break missingId;
      }

      id = R.id.maleTextView;
      TextView maleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maleTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other root
      // throws ClassCastException here even when all children are found.
      return new ViewLoginRadioBinding((RelativeLayout) rootView, femaleCheckBox, femaleLayoyt,
          femaleTextView, loginEditCounterTextView, loginEditErrorTextView, loginEditImageView,
          loginEditTextView, loginLayout, maleCheckBox, maleLayoyt, maleTextView);
    }
    // For example, if loginLayout is absent, the seven earlier lookups succeed and id equals
    // R.id.loginLayout here; getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

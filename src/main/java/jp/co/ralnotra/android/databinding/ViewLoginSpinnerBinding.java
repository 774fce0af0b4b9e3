/*
 * Gives typed access to the view_login_spinner layout: a RelativeLayout root with a Spinner, two
 * TextViews, an ImageView, a LinearLayout and two plain Views, each kept as a final field. inflate
 * creates the tree and passes it to bind. bind resolves all seven children in a single pass and
 * throws as soon as one is absent, so a returned instance has every field set.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ViewLoginSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a plain View, so bind stores the lookup result without a cast and
   * accepts any kind of view with this id; the same holds for loginEditNormalUnderLineView.
   */
  @NonNull
  public final View loginEditBoldUnderLineView;

  @NonNull
  public final TextView loginEditErrorTextView;

  @NonNull
  public final ImageView loginEditImageView;

  @NonNull
  public final View loginEditNormalUnderLineView;

  @NonNull
  public final Spinner loginEditSpinnerText;

  @NonNull
  public final TextView loginEditTextView;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ViewLoginSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull View loginEditBoldUnderLineView, @NonNull TextView loginEditErrorTextView,
      @NonNull ImageView loginEditImageView, @NonNull View loginEditNormalUnderLineView,
      @NonNull Spinner loginEditSpinnerText, @NonNull TextView loginEditTextView,
      @NonNull LinearLayout loginLayout) {
    this.rootView = rootView;
    this.loginEditBoldUnderLineView = loginEditBoldUnderLineView;
    this.loginEditErrorTextView = loginEditErrorTextView;
    this.loginEditImageView = loginEditImageView;
    this.loginEditNormalUnderLineView = loginEditNormalUnderLineView;
    this.loginEditSpinnerText = loginEditSpinnerText;
    this.loginEditTextView = loginEditTextView;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root gets no LayoutParams from a container
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when a parent is given, it only shapes the root's LayoutParams,
    // and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.view_login_spinner, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewLoginSpinnerBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported.
    int id;
    // Every break jumps past the return to the throw below, so the exception names whichever id
    // was assigned last.
    missingId: {
      id = R.id.loginEditBoldUnderLineView;
      View loginEditBoldUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditBoldUnderLineView == null) {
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

      id = R.id.loginEditNormalUnderLineView;
      View loginEditNormalUnderLineView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditNormalUnderLineView == null) {
        break missingId;
      }

      id = R.id.loginEditSpinnerText;
      // If another widget type sits under this id, the cast throws ClassCastException rather than
      // the missing-view error.
      Spinner loginEditSpinnerText = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (loginEditSpinnerText == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ViewLoginSpinnerBinding((RelativeLayout) rootView, loginEditBoldUnderLineView,
          loginEditErrorTextView, loginEditImageView, loginEditNormalUnderLineView,
          loginEditSpinnerText, loginEditTextView, loginLayout);
    }
    // For example, if the spinner is absent, the four earlier lookups succeed, id stays at
    // R.id.loginEditSpinnerText, and its resource name is what the message reports; the later two
    // ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

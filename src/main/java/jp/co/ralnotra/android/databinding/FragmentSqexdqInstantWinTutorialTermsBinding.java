/*
 * Binds the fragment_sqexdq_instant_win_tutorial_terms layout, whose root is a
 * PercentRelativeLayout. Inflation goes through bind, which resolves five descendants in the order
 * LinearLayout, agreeButton, image_title, layout_terms, termsText. It stops at the first one
 * absent and reports its resource name in a NullPointerException. The resulting instance holds
 * every view as a final non-null field, so callers can reach the agree button and terms text
 * without further lookups.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NewWrapTextView;

public final class FragmentSqexdqInstantWinTutorialTermsBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The field, the constructor parameter and the local in bind all reuse the widget class name
   * LinearLayout as a variable name. This compiles because each declaration's leading LinearLayout
   * is read as the type.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final ImageButton agreeButton;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ScrollView layoutTerms;

  @NonNull
  public final NewWrapTextView termsText;

  private FragmentSqexdqInstantWinTutorialTermsBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull ImageButton agreeButton,
      @NonNull ImageView imageTitle, @NonNull ScrollView layoutTerms,
      @NonNull NewWrapTextView termsText) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.agreeButton = agreeButton;
    this.imageTitle = imageTitle;
    this.layoutTerms = layoutTerms;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialTermsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only then added to parent, so the returned
    // binding's root is the new view in either case.
    View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_tutorial_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LinearLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.agreeButton;
      ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      ScrollView layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.termsText;
      // The generic findChildViewById result is assigned to NewWrapTextView, so a view of another
      // class under termsText in the layout fails with a ClassCastException here.
      NewWrapTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      return new FragmentSqexdqInstantWinTutorialTermsBinding((PercentRelativeLayout) rootView,
          LinearLayout, agreeButton, imageTitle, layoutTerms, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

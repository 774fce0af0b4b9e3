/*
 * Binds the fragment_pad_instant_win_tutorial_terms layout, whose root is a ConstraintLayout, and
 * exposes eleven children. These are the agree ImageButton, four Guidelines, a plain View at
 * guideline_terms_bottom, the terms ScrollView, a nested ConstraintLayout, two ImageViews and a
 * NewWrapTextView. Both inflate methods route through bind, which checks the eleven IDs one after
 * another and builds the instance only when all are present. Because the constructor is private,
 * every public field of an instance refers to a child found under the root.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.NewWrapTextView;

public final class FragmentPadInstantWinTutorialTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton agreeButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as plain View, not Guideline, so bind accepts any view type under
   * guideline_terms_bottom, and callers get only View methods on it.
   */
  @NonNull
  public final View guidelineTermsBottom;

  @NonNull
  public final Guideline guidelineTermsLeft;

  @NonNull
  public final Guideline guidelineTermsRight;

  @NonNull
  public final ScrollView layoutTerms;

  @NonNull
  public final ConstraintLayout layoutTermsBottom;

  @NonNull
  public final ImageView layoutTermsText;

  @NonNull
  public final ImageView layoutTermsTop;

  /**
   * The view found at R.id.termsText must be a NewWrapTextView, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final NewWrapTextView termsText;

  private FragmentPadInstantWinTutorialTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton agreeButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull View guidelineTermsBottom,
      @NonNull Guideline guidelineTermsLeft, @NonNull Guideline guidelineTermsRight,
      @NonNull ScrollView layoutTerms, @NonNull ConstraintLayout layoutTermsBottom,
      @NonNull ImageView layoutTermsText, @NonNull ImageView layoutTermsTop,
      @NonNull NewWrapTextView termsText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTermsBottom = guidelineTermsBottom;
    this.guidelineTermsLeft = guidelineTermsLeft;
    this.guidelineTermsRight = guidelineTermsRight;
    this.layoutTerms = layoutTerms;
    this.layoutTermsBottom = layoutTermsBottom;
    this.layoutTermsText = layoutTermsText;
    this.layoutTermsTop = layoutTermsTop;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadInstantWinTutorialTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadInstantWinTutorialTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root itself; attaching is
    // then done by hand through addView. When attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_pad_instant_win_tutorial_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadInstantWinTutorialTermsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // The lookups run in constructor-argument order, so when several IDs are absent the message
    // names the earliest one. For example, with both layout_terms and termsText missing, id is
    // R.id.layout_terms at the break.
    missingId: {
      id = R.id.agreeButton;
      ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_terms_bottom;
      View guidelineTermsBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTermsBottom == null) {
        break missingId;
      }

      id = R.id.guideline_terms_left;
      Guideline guidelineTermsLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTermsLeft == null) {
        break missingId;
      }

      id = R.id.guideline_terms_right;
      Guideline guidelineTermsRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTermsRight == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      ScrollView layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.layout_terms_bottom;
      ConstraintLayout layoutTermsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsBottom == null) {
        break missingId;
      }

      id = R.id.layout_terms_text;
      ImageView layoutTermsText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsText == null) {
        break missingId;
      }

      id = R.id.layout_terms_top;
      ImageView layoutTermsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsTop == null) {
        break missingId;
      }

      id = R.id.termsText;
      NewWrapTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. The lookups search only its children, so the
      // root's own ID is never checked.
      return new FragmentPadInstantWinTutorialTermsBinding((ConstraintLayout) rootView, agreeButton,
          guidelineLeft, guidelineRight, guidelineTermsBottom, guidelineTermsLeft,
          guidelineTermsRight, layoutTerms, layoutTermsBottom, layoutTermsText, layoutTermsTop,
          termsText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // exception is thrown instead of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

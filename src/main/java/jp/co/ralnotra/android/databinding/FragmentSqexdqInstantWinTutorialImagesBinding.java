/*
 * Binds the fragment_sqexdq_instant_win_tutorial_images layout to typed fields. Both inflate
 * overloads inflate the layout and hand the result to bind. bind finds five required descendants
 * in a fixed order, then either builds the holder with a ConstraintLayout root or throws, naming
 * the first ID it could not find. The fields are final and set once in the private constructor, so
 * a caller only gets an instance whose views were all present.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentSqexdqInstantWinTutorialImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineButtonLeft;

  @NonNull
  public final Guideline guidelineButtonRight;

  @NonNull
  public final ScrollView layoutTerms;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Although named pager, this is a LinearLayout here, unlike the ViewPager with the same ID in
   * FragmentSqexdqInstantWinTutorialBinding. Code that uses R.id.pager across both layouts must
   * not assume one view type.
   */
  @NonNull
  public final LinearLayout pager;

  private FragmentSqexdqInstantWinTutorialImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineButtonLeft, @NonNull Guideline guidelineButtonRight,
      @NonNull ScrollView layoutTerms, @NonNull ImageButton nextButton,
      @NonNull LinearLayout pager) {
    this.rootView = rootView;
    this.guidelineButtonLeft = guidelineButtonLeft;
    this.guidelineButtonRight = guidelineButtonRight;
    this.layoutTerms = layoutTerms;
    this.nextButton = nextButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_tutorial_images, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent works for the
    // detached case, which the one-argument overload uses.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSqexdqInstantWinTutorialImagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out with id still
    // holding the ID just searched, and the code after the block turns that ID into the message.
    missingId: {
      id = R.id.guideline_button_left;
      Guideline guidelineButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonLeft == null) {
        break missingId;
      }

      id = R.id.guideline_button_right;
      Guideline guidelineButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonRight == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      ScrollView layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      LinearLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the caller passed this layout's ConstraintLayout root. Any other root
      // type fails here with a ClassCastException, even after all lookups have succeeded.
      return new FragmentSqexdqInstantWinTutorialImagesBinding((ConstraintLayout) rootView,
          guidelineButtonLeft, guidelineButtonRight, layoutTerms, nextButton, pager);
    }
    // getResourceName gives the full package:type/entry form, so the message names, for example,
    // the nextButton entry when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

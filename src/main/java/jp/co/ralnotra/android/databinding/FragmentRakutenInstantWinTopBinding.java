/*
 * Binds the views of one inflated layout to public final fields. inflate builds the tree and
 * passes its root to bind, which looks up eleven ids in a fixed order and builds the binding only
 * if all of them are found. A missing id ends the lookups at once and is reported by resource name
 * in a NullPointerException. The root must be a ConstraintLayout; it is held privately and
 * returned by getRoot.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentRakutenInstantWinTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout baseContainere;

  @NonNull
  public final ImageView chapter1AnimationImage;

  @NonNull
  public final ImageView chapter2AnimationImage;

  @NonNull
  public final ImageView chapter3AnimationImage;

  /**
   * Typed View, unlike guidelineLeft and guidelineRight, so bind accepts any view class under this
   * id; the same holds for the two fields after it.
   */
  @NonNull
  public final View guidelineButtonTop;

  @NonNull
  public final View guidelineChapter1Top;

  @NonNull
  public final View guidelineChapter2Top;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView image2View;

  @NonNull
  public final ImageButton runInstantWinButton;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null; the constructor
   * itself checks nothing.
   */
  private FragmentRakutenInstantWinTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout baseContainere, @NonNull ImageView chapter1AnimationImage,
      @NonNull ImageView chapter2AnimationImage, @NonNull ImageView chapter3AnimationImage,
      @NonNull View guidelineButtonTop, @NonNull View guidelineChapter1Top,
      @NonNull View guidelineChapter2Top, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView image2View,
      @NonNull ImageButton runInstantWinButton) {
    this.rootView = rootView;
    this.baseContainere = baseContainere;
    this.chapter1AnimationImage = chapter1AnimationImage;
    this.chapter2AnimationImage = chapter2AnimationImage;
    this.chapter3AnimationImage = chapter3AnimationImage;
    this.guidelineButtonTop = guidelineButtonTop;
    this.guidelineChapter1Top = guidelineChapter1Top;
    this.guidelineChapter2Top = guidelineChapter2Top;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.image2View = image2View;
    this.runInstantWinButton = runInstantWinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentRakutenInstantWinTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it after inflation.
   */
  @NonNull
  public static FragmentRakutenInstantWinTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would
    // return parent, and bind would look under the wrong view.
    View root = inflater.inflate(R.layout.fragment_rakuten_instant_win_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is a view of another class, every lookup can still pass, and then the
   * ConstraintLayout cast throws ClassCastException.
   */
  @NonNull
  public static FragmentRakutenInstantWinTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still set to the id that failed. For
    // example, if baseContainere is found but chapter1AnimationImage is not, the nine later
    // lookups are skipped and only that id is reported.
    missingId: {
      id = R.id.baseContainere;
      RelativeLayout baseContainere = ViewBindings.findChildViewById(rootView, id);
      if (baseContainere == null) {
        break missingId;
      }

      id = R.id.chapter1AnimationImage;
      ImageView chapter1AnimationImage = ViewBindings.findChildViewById(rootView, id);
      if (chapter1AnimationImage == null) {
        break missingId;
      }

      id = R.id.chapter2AnimationImage;
      ImageView chapter2AnimationImage = ViewBindings.findChildViewById(rootView, id);
      if (chapter2AnimationImage == null) {
        break missingId;
      }

      id = R.id.chapter3AnimationImage;
      ImageView chapter3AnimationImage = ViewBindings.findChildViewById(rootView, id);
      if (chapter3AnimationImage == null) {
        break missingId;
      }

      id = R.id.guideline_button_top;
      View guidelineButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonTop == null) {
        break missingId;
      }

      id = R.id.guideline_chapter1_top;
      View guidelineChapter1Top = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChapter1Top == null) {
        break missingId;
      }

      id = R.id.guideline_chapter2_top;
      View guidelineChapter2Top = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChapter2Top == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Assigning to Guideline casts the result, so a non-Guideline view with this id throws
      // ClassCastException rather than breaking out.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image2View;
      ImageView image2View = ViewBindings.findChildViewById(rootView, id);
      if (image2View == null) {
        break missingId;
      }

      id = R.id.runInstantWinButton;
      ImageButton runInstantWinButton = ViewBindings.findChildViewById(rootView, id);
      if (runInstantWinButton == null) {
        break missingId;
      }

      return new FragmentRakutenInstantWinTopBinding((ConstraintLayout) rootView, baseContainere,
          chapter1AnimationImage, chapter2AnimationImage, chapter3AnimationImage,
          guidelineButtonTop, guidelineChapter1Top, guidelineChapter2Top, guidelineLeft,
          guidelineRight, image2View, runInstantWinButton);
    }
    // Only a break reaches here, so id is the first missing id; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

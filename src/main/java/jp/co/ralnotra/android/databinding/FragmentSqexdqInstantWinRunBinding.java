/*
 * Holds typed references to every view that the bind method looks up in the
 * fragment_sqexdq_instant_win_run layout, and builds them in one step. Both inflate overloads
 * inflate that layout and hand the root to bind, which looks up each required child by id in a
 * fixed order. If every lookup succeeds, bind passes them all to the private constructor. The
 * first id that cannot be found stops the sequence and becomes part of a NullPointerException
 * message, so a binding never exists with a null field.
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
import jp.co.ralnotra.android.view.common.AdjustSizeConstraintLayout;

public final class FragmentSqexdqInstantWinRunBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts it from the View it receives, so
   * the layout's root must be a RelativeLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns it from the root itself instead of a child
   * lookup, because findChildViewById searches only the root's children and would never match the
   * root's own id.
   */
  @NonNull
  public final RelativeLayout baseContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Each field's declared type must match the view class in the layout, or the generic lookup in
   * bind fails with ClassCastException when the result is assigned.
   */
  @NonNull
  public final ImageButton castSpell1Button;

  @NonNull
  public final ImageButton castSpell2Button;

  @NonNull
  public final ImageButton castSpell3Button;

  @NonNull
  public final ImageView couponImage;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; the same holds
   * for goCouponButtonBottom, monsterBottomImage and monsterTopImage.
   */
  @NonNull
  public final View effectView;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageButton footerNextButton;

  @NonNull
  public final ImageButton goCouponButton;

  @NonNull
  public final View goCouponButtonBottom;

  @NonNull
  public final ConstraintLayout goCouponContainer;

  /**
   * Guidelines are kept like any other view, so a layout that drops one makes bind throw even if
   * no caller reads the field.
   */
  @NonNull
  public final Guideline guidelineCouponBottom;

  @NonNull
  public final Guideline guidelineCouponInfoLeft;

  @NonNull
  public final Guideline guidelineCouponInfoRight;

  @NonNull
  public final Guideline guidelineCouponTop;

  @NonNull
  public final Guideline guidelineGoCouponTop;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ImageButton messageNextButton;

  @NonNull
  public final ImageView monsterBackImage;

  @NonNull
  public final View monsterBottomImage;

  @NonNull
  public final ConstraintLayout monsterContainer;

  @NonNull
  public final ImageView monsterImage;

  @NonNull
  public final Guideline monsterImageBottom;

  @NonNull
  public final Guideline monsterImageTop;

  @NonNull
  public final Guideline monsterNameBottom;

  @NonNull
  public final ImageView monsterNameImage;

  @NonNull
  public final Guideline monsterNameTop;

  @NonNull
  public final View monsterTopImage;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Typed as the app's own AdjustSizeConstraintLayout, so the layout must use that class for
   * resultContainer and runContainer, not a plain ConstraintLayout.
   */
  @NonNull
  public final AdjustSizeConstraintLayout resultContainer;

  @NonNull
  public final AdjustSizeConstraintLayout runContainer;

  @NonNull
  public final ImageView spellEffectImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final Guideline statusImageBottom;

  @NonNull
  public final Guideline statusImageTop;

  @NonNull
  public final ImageView subCouponImage;

  @NonNull
  public final ImageButton twitterButton;

  /**
   * Private, so bind is the only path in; it calls this only after all lookups are non-null, which
   * is what makes the NonNull field annotations hold.
   */
  private FragmentSqexdqInstantWinRunBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull ImageButton castSpell1Button, @NonNull ImageButton castSpell2Button,
      @NonNull ImageButton castSpell3Button, @NonNull ImageView couponImage,
      @NonNull View effectView, @NonNull ImageButton facebookButton,
      @NonNull ConstraintLayout footerContainer, @NonNull ImageView footerImage,
      @NonNull ImageButton footerNextButton, @NonNull ImageButton goCouponButton,
      @NonNull View goCouponButtonBottom, @NonNull ConstraintLayout goCouponContainer,
      @NonNull Guideline guidelineCouponBottom, @NonNull Guideline guidelineCouponInfoLeft,
      @NonNull Guideline guidelineCouponInfoRight, @NonNull Guideline guidelineCouponTop,
      @NonNull Guideline guidelineGoCouponTop, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout messageContainer,
      @NonNull ImageView messageImage, @NonNull ImageButton messageNextButton,
      @NonNull ImageView monsterBackImage, @NonNull View monsterBottomImage,
      @NonNull ConstraintLayout monsterContainer, @NonNull ImageView monsterImage,
      @NonNull Guideline monsterImageBottom, @NonNull Guideline monsterImageTop,
      @NonNull Guideline monsterNameBottom, @NonNull ImageView monsterNameImage,
      @NonNull Guideline monsterNameTop, @NonNull View monsterTopImage,
      @NonNull ImageButton nextButton, @NonNull AdjustSizeConstraintLayout resultContainer,
      @NonNull AdjustSizeConstraintLayout runContainer, @NonNull ImageView spellEffectImage,
      @NonNull ImageView statusImage, @NonNull Guideline statusImageBottom,
      @NonNull Guideline statusImageTop, @NonNull ImageView subCouponImage,
      @NonNull ImageButton twitterButton) {
    // Plain assignments in parameter order; the argument list in bind must keep this same order,
    // since several adjacent parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.bottomContainer = bottomContainer;
    this.castSpell1Button = castSpell1Button;
    this.castSpell2Button = castSpell2Button;
    this.castSpell3Button = castSpell3Button;
    this.couponImage = couponImage;
    this.effectView = effectView;
    this.facebookButton = facebookButton;
    this.footerContainer = footerContainer;
    this.footerImage = footerImage;
    this.footerNextButton = footerNextButton;
    this.goCouponButton = goCouponButton;
    this.goCouponButtonBottom = goCouponButtonBottom;
    this.goCouponContainer = goCouponContainer;
    this.guidelineCouponBottom = guidelineCouponBottom;
    this.guidelineCouponInfoLeft = guidelineCouponInfoLeft;
    this.guidelineCouponInfoRight = guidelineCouponInfoRight;
    this.guidelineCouponTop = guidelineCouponTop;
    this.guidelineGoCouponTop = guidelineGoCouponTop;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.messageContainer = messageContainer;
    this.messageImage = messageImage;
    this.messageNextButton = messageNextButton;
    this.monsterBackImage = monsterBackImage;
    this.monsterBottomImage = monsterBottomImage;
    this.monsterContainer = monsterContainer;
    this.monsterImage = monsterImage;
    this.monsterImageBottom = monsterImageBottom;
    this.monsterImageTop = monsterImageTop;
    this.monsterNameBottom = monsterNameBottom;
    this.monsterNameImage = monsterNameImage;
    this.monsterNameTop = monsterNameTop;
    this.monsterTopImage = monsterTopImage;
    this.nextButton = nextButton;
    this.resultContainer = resultContainer;
    this.runContainer = runContainer;
    this.spellEffectImage = spellEffectImage;
    this.statusImage = statusImage;
    this.statusImageBottom = statusImageBottom;
    this.statusImageTop = statusImageTop;
    this.subCouponImage = subCouponImage;
    this.twitterButton = twitterButton;
  }

  /**
   * Returns the same instance as baseContainer, typed as RelativeLayout rather than the
   * interface's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentSqexdqInstantWinRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still given to the inflater even when attachToParent is false, so the root's
   * layout attributes are resolved against it.
   */
  @NonNull
  public static FragmentSqexdqInstantWinRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout's own root, not the parent, which
    // bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_sqexdq_instant_win_run, parent, false);
    // Attaching by hand after inflation yields the same tree as letting the inflater attach, but
    // keeps root pointing at the layout root; a null parent here would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a view missing from the layout fails inside inflate
    // the same way as in a direct bind call.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, such as a fragment's view, and fails with
   * NullPointerException rather than returning null when any required child is absent.
   */
  @NonNull
  public static FragmentSqexdqInstantWinRunBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported below.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, while success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Taken from the root without a check, because the root is the argument itself and cannot be
      // missing.
      RelativeLayout baseContainer = (RelativeLayout) rootView;

      // Setting id before each lookup is what lets the error path report the exact view that
      // failed; a lookup that did not update id first would blame the previous one.
      id = R.id.bottomContainer;
      // findChildViewById returns null both for an absent id and when the root has no children to
      // search, and either case ends the sequence here.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The three cast-spell buttons are looked up one after another; if the second is missing, id
      // still holds R.id.castSpell2Button when the break happens and the error names that view.
      id = R.id.castSpell1Button;
      ImageButton castSpell1Button = ViewBindings.findChildViewById(rootView, id);
      if (castSpell1Button == null) {
        break missingId;
      }

      id = R.id.castSpell2Button;
      ImageButton castSpell2Button = ViewBindings.findChildViewById(rootView, id);
      if (castSpell2Button == null) {
        break missingId;
      }

      id = R.id.castSpell3Button;
      ImageButton castSpell3Button = ViewBindings.findChildViewById(rootView, id);
      if (castSpell3Button == null) {
        break missingId;
      }

      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.effectView;
      View effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerImage;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footerNextButton;
      ImageButton footerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (footerNextButton == null) {
        break missingId;
      }

      id = R.id.goCouponButton;
      ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButton == null) {
        break missingId;
      }

      id = R.id.goCouponButtonBottom;
      View goCouponButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButtonBottom == null) {
        break missingId;
      }

      id = R.id.goCouponContainer;
      ConstraintLayout goCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (goCouponContainer == null) {
        break missingId;
      }

      // Guideline ids are looked up through their underscore names such as
      // guideline_coupon_bottom, while the fields use camel case; the field names and the lookup
      // ids differ in this way.
      id = R.id.guideline_coupon_bottom;
      Guideline guidelineCouponBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCouponBottom == null) {
        break missingId;
      }

      id = R.id.guideline_coupon_info_left;
      Guideline guidelineCouponInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCouponInfoLeft == null) {
        break missingId;
      }

      id = R.id.guideline_coupon_info_right;
      Guideline guidelineCouponInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCouponInfoRight == null) {
        break missingId;
      }

      id = R.id.guideline_coupon_top;
      Guideline guidelineCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCouponTop == null) {
        break missingId;
      }

      id = R.id.guideline_go_coupon_top;
      Guideline guidelineGoCouponTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGoCouponTop == null) {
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

      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageNextButton;
      ImageButton messageNextButton = ViewBindings.findChildViewById(rootView, id);
      if (messageNextButton == null) {
        break missingId;
      }

      id = R.id.monsterBackImage;
      ImageView monsterBackImage = ViewBindings.findChildViewById(rootView, id);
      if (monsterBackImage == null) {
        break missingId;
      }

      id = R.id.monsterBottomImage;
      View monsterBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (monsterBottomImage == null) {
        break missingId;
      }

      id = R.id.monsterContainer;
      ConstraintLayout monsterContainer = ViewBindings.findChildViewById(rootView, id);
      if (monsterContainer == null) {
        break missingId;
      }

      id = R.id.monsterImage;
      ImageView monsterImage = ViewBindings.findChildViewById(rootView, id);
      if (monsterImage == null) {
        break missingId;
      }

      id = R.id.monsterImageBottom;
      Guideline monsterImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (monsterImageBottom == null) {
        break missingId;
      }

      id = R.id.monsterImageTop;
      Guideline monsterImageTop = ViewBindings.findChildViewById(rootView, id);
      if (monsterImageTop == null) {
        break missingId;
      }

      id = R.id.monsterNameBottom;
      Guideline monsterNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (monsterNameBottom == null) {
        break missingId;
      }

      id = R.id.monsterNameImage;
      ImageView monsterNameImage = ViewBindings.findChildViewById(rootView, id);
      if (monsterNameImage == null) {
        break missingId;
      }

      id = R.id.monsterNameTop;
      Guideline monsterNameTop = ViewBindings.findChildViewById(rootView, id);
      if (monsterNameTop == null) {
        break missingId;
      }

      id = R.id.monsterTopImage;
      View monsterTopImage = ViewBindings.findChildViewById(rootView, id);
      if (monsterTopImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Lookups stop at the first missing id, so when several views are absent only the earliest
      // in this order is reported.
      id = R.id.resultContainer;
      AdjustSizeConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.runContainer;
      AdjustSizeConstraintLayout runContainer = ViewBindings.findChildViewById(rootView, id);
      if (runContainer == null) {
        break missingId;
      }

      id = R.id.spellEffectImage;
      ImageView spellEffectImage = ViewBindings.findChildViewById(rootView, id);
      if (spellEffectImage == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusImageBottom;
      Guideline statusImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (statusImageBottom == null) {
        break missingId;
      }

      id = R.id.statusImageTop;
      Guideline statusImageTop = ViewBindings.findChildViewById(rootView, id);
      if (statusImageTop == null) {
        break missingId;
      }

      id = R.id.subCouponImage;
      ImageView subCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (subCouponImage == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local holds a non-null view.
      id = R.id.twitterButton;
      ImageButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // The first argument casts rootView again although baseContainer already holds it; both
      // fields end up as the same RelativeLayout.
      return new FragmentSqexdqInstantWinRunBinding((RelativeLayout) rootView, baseContainer,
          bottomContainer, castSpell1Button, castSpell2Button, castSpell3Button, couponImage,
          effectView, facebookButton, footerContainer, footerImage, footerNextButton,
          goCouponButton, goCouponButtonBottom, goCouponContainer, guidelineCouponBottom,
          guidelineCouponInfoLeft, guidelineCouponInfoRight, guidelineCouponTop,
          guidelineGoCouponTop, guidelineLeft, guidelineRight, messageContainer, messageImage,
          messageNextButton, monsterBackImage, monsterBottomImage, monsterContainer, monsterImage,
          monsterImageBottom, monsterImageTop, monsterNameBottom, monsterNameImage, monsterNameTop,
          monsterTopImage, nextButton, resultContainer, runContainer, spellEffectImage, statusImage,
          statusImageBottom, statusImageTop, subCouponImage, twitterButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // messageImage gives a message ending in id/messageImage; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing view; callers catching other exception types will
    // not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_fbf_instant_win_top layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind. bind looks
 * up each required child id in a fixed order and builds the object through the private constructor
 * only when every one of them is present. The root must be a ScrollView; it is exposed through
 * getRoot and also as rootScrollView. If a child is missing, bind throws a NullPointerException
 * naming the first absent id, so a layout edit that drops or renames one of these ids fails at
 * bind time rather than later.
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

public final class FragmentFbfInstantWinTopBinding implements ViewBinding {
  /**
   * Held for getRoot; bind also casts the same root object into rootScrollView, so both references
   * name one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton agreeButton;

  @NonNull
  public final ConstraintLayout agreedView;

  @NonNull
  public final ConstraintLayout footerTutorial;

  @NonNull
  public final ImageView imageCampaignEnd;

  @NonNull
  public final ImageView imageTutorial1;

  @NonNull
  public final ImageView imageTutorial2;

  @NonNull
  public final ImageView imageTutorial3;

  @NonNull
  public final ConstraintLayout preAgreedView;

  /**
   * Filled from the root by a cast, not by an id lookup, so it is the object getRoot returns.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Found by id among the root's descendants, unlike rootScrollView, which is the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline sendMessageButtonLeft;

  @NonNull
  public final Guideline sendMessageButtonLeftAgreed;

  @NonNull
  public final Guideline sendMessageButtonRight;

  @NonNull
  public final Guideline sendMessageButtonRightAgreed;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton shareButtonAgreed;

  @NonNull
  public final ImageView termsAttentionBottom;

  @NonNull
  public final ImageView termsAttentionBottomAgreeded;

  @NonNull
  public final ImageView termsAttentionTop;

  @NonNull
  public final NewWrapTextView termsText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentFbfInstantWinTopBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton agreeButton, @NonNull ConstraintLayout agreedView,
      @NonNull ConstraintLayout footerTutorial, @NonNull ImageView imageCampaignEnd,
      @NonNull ImageView imageTutorial1, @NonNull ImageView imageTutorial2,
      @NonNull ImageView imageTutorial3, @NonNull ConstraintLayout preAgreedView,
      @NonNull ScrollView rootScrollView, @NonNull ScrollView scrollView,
      @NonNull Guideline sendMessageButtonLeft, @NonNull Guideline sendMessageButtonLeftAgreed,
      @NonNull Guideline sendMessageButtonRight, @NonNull Guideline sendMessageButtonRightAgreed,
      @NonNull ImageButton shareButton, @NonNull ImageButton shareButtonAgreed,
      @NonNull ImageView termsAttentionBottom, @NonNull ImageView termsAttentionBottomAgreeded,
      @NonNull ImageView termsAttentionTop, @NonNull NewWrapTextView termsText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreedView = agreedView;
    this.footerTutorial = footerTutorial;
    this.imageCampaignEnd = imageCampaignEnd;
    this.imageTutorial1 = imageTutorial1;
    this.imageTutorial2 = imageTutorial2;
    this.imageTutorial3 = imageTutorial3;
    this.preAgreedView = preAgreedView;
    this.rootScrollView = rootScrollView;
    this.scrollView = scrollView;
    this.sendMessageButtonLeft = sendMessageButtonLeft;
    this.sendMessageButtonLeftAgreed = sendMessageButtonLeftAgreed;
    this.sendMessageButtonRight = sendMessageButtonRight;
    this.sendMessageButtonRightAgreed = sendMessageButtonRightAgreed;
    this.shareButton = shareButton;
    this.shareButtonAgreed = shareButtonAgreed;
    this.termsAttentionBottom = termsAttentionBottom;
    this.termsAttentionBottomAgreeded = termsAttentionBottomAgreeded;
    this.termsAttentionTop = termsAttentionTop;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no parent-derived layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentFbfInstantWinTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentFbfInstantWinTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind expects; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_fbf_instant_win_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in field order and returns a binding, or throws on the first
   * absent one; rootView must be a ScrollView or a cast fails with ClassCastException.
   */
  @NonNull
  public static FragmentFbfInstantWinTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried,
    // so the code after the block knows which view was missing; reaching the return inside means
    // all lookups succeeded.
    missingId: {
      id = R.id.agreeButton;
      ImageButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreedView;
      ConstraintLayout agreedView = ViewBindings.findChildViewById(rootView, id);
      if (agreedView == null) {
        break missingId;
      }

      id = R.id.footerTutorial;
      ConstraintLayout footerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (footerTutorial == null) {
        break missingId;
      }

      id = R.id.imageCampaignEnd;
      ImageView imageCampaignEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaignEnd == null) {
        break missingId;
      }

      id = R.id.imageTutorial1;
      ImageView imageTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (imageTutorial1 == null) {
        break missingId;
      }

      id = R.id.imageTutorial2;
      ImageView imageTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (imageTutorial2 == null) {
        break missingId;
      }

      id = R.id.imageTutorial3;
      ImageView imageTutorial3 = ViewBindings.findChildViewById(rootView, id);
      if (imageTutorial3 == null) {
        break missingId;
      }

      id = R.id.preAgreedView;
      ConstraintLayout preAgreedView = ViewBindings.findChildViewById(rootView, id);
      if (preAgreedView == null) {
        break missingId;
      }

      // The root itself is used here, so a root that is not a ScrollView throws ClassCastException
      // at this point, after the eight lookups above have passed and before scrollView is
      // searched.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendMessageButtonLeft;
      Guideline sendMessageButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButtonLeft == null) {
        break missingId;
      }

      id = R.id.sendMessageButtonLeftAgreed;
      Guideline sendMessageButtonLeftAgreed = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButtonLeftAgreed == null) {
        break missingId;
      }

      id = R.id.sendMessageButtonRight;
      Guideline sendMessageButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButtonRight == null) {
        break missingId;
      }

      id = R.id.sendMessageButtonRightAgreed;
      Guideline sendMessageButtonRightAgreed = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButtonRightAgreed == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareButtonAgreed;
      ImageButton shareButtonAgreed = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonAgreed == null) {
        break missingId;
      }

      id = R.id.termsAttentionBottom;
      ImageView termsAttentionBottom = ViewBindings.findChildViewById(rootView, id);
      if (termsAttentionBottom == null) {
        break missingId;
      }

      id = R.id.termsAttentionBottomAgreeded;
      ImageView termsAttentionBottomAgreeded = ViewBindings.findChildViewById(rootView, id);
      if (termsAttentionBottomAgreeded == null) {
        break missingId;
      }

      id = R.id.termsAttentionTop;
      ImageView termsAttentionTop = ViewBindings.findChildViewById(rootView, id);
      if (termsAttentionTop == null) {
        break missingId;
      }

      id = R.id.termsText;
      NewWrapTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Casting rootView again gives the rootView field the same object as rootScrollView.
      return new FragmentFbfInstantWinTopBinding((ScrollView) rootView, agreeButton, agreedView,
          footerTutorial, imageCampaignEnd, imageTutorial1, imageTutorial2, imageTutorial3,
          preAgreedView, rootScrollView, scrollView, sendMessageButtonLeft,
          sendMessageButtonLeftAgreed, sendMessageButtonRight, sendMessageButtonRightAgreed,
          shareButton, shareButtonAgreed, termsAttentionBottom, termsAttentionBottomAgreeded,
          termsAttentionTop, termsText);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // termsText is absent, id is R.id.termsText and the message ends with id/termsText.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block; it propagates out of both
    // inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

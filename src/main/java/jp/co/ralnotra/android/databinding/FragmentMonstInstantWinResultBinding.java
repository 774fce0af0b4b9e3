/*
 * Binds the views of the fragment_monst_instant_win_result layout to typed fields. The fields are
 * buttons, image views, nested ConstraintLayouts, two Guidelines and a plain View. Both inflate
 * overloads funnel into bind. bind checks thirteen child lookups in a fixed order and throws on
 * the first one that returns null. baseContainer is not looked up: it is the root itself, so it
 * and getRoot() refer to one object. The binding keeps only these references and has no other
 * state or call order beyond creation through inflate or bind.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMonstInstantWinResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as baseContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton bannerButton;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * Set from the root view by cast rather than by a child lookup, so it can never trigger the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final ImageButton facebookButton;

  /**
   * Typed as plain View, so the binding puts no requirement on its concrete class.
   */
  @NonNull
  public final View footerContainer;

  @NonNull
  public final ImageButton goCouponButton;

  /**
   * Looked up under the id guideline_button_left, whose spelling differs from this field name.
   * Renaming either side must keep the R.id reference in bind in step.
   */
  @NonNull
  public final Guideline guidelineButtonLeft;

  @NonNull
  public final Guideline guidelineButtonRight;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageButton twitterButton;

  /**
   * Private, so callers obtain instances only through bind, which guarantees every argument is
   * non-null.
   */
  private FragmentMonstInstantWinResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bannerButton, @NonNull ConstraintLayout bannerContainer,
      @NonNull ConstraintLayout baseContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout couponContainer,
      @NonNull ImageView couponImage, @NonNull ImageButton facebookButton,
      @NonNull View footerContainer, @NonNull ImageButton goCouponButton,
      @NonNull Guideline guidelineButtonLeft, @NonNull Guideline guidelineButtonRight,
      @NonNull ConstraintLayout infoContainer, @NonNull ImageButton twitterButton) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerContainer = bannerContainer;
    this.baseContainer = baseContainer;
    this.bottomContainer = bottomContainer;
    this.constraintLayout = constraintLayout;
    this.couponContainer = couponContainer;
    this.couponImage = couponImage;
    this.facebookButton = facebookButton;
    this.footerContainer = footerContainer;
    this.goCouponButton = goCouponButton;
    this.guidelineButtonLeft = guidelineButtonLeft;
    this.guidelineButtonRight = guidelineButtonRight;
    this.infoContainer = infoContainer;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonstInstantWinResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonstInstantWinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attachment, if requested, happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monst_instant_win_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonstInstantWinResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in declaration order, so the exception names the first missing view. For
    // example, with couponImage and twitterButton both absent, it reports couponImage.
    missingId: {
      id = R.id.bannerButton;
      ImageButton bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails here with ClassCastException, after bannerButton and
      // bannerContainer were already found.
      ConstraintLayout baseContainer = (ConstraintLayout) rootView;

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponImage;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.goCouponButton;
      ImageButton goCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (goCouponButton == null) {
        break missingId;
      }

      // Guideline lookups use the underscore-style ids guideline_button_left and
      // guideline_button_right.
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

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This is the same object already assigned to
      // baseContainer.
      return new FragmentMonstInstantWinResultBinding((ConstraintLayout) rootView, bannerButton,
          bannerContainer, baseContainer, bottomContainer, constraintLayout, couponContainer,
          couponImage, facebookButton, footerContainer, goCouponButton, guidelineButtonLeft,
          guidelineButtonRight, infoContainer, twitterButton);
    }
    // getResourceName turns the saved id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

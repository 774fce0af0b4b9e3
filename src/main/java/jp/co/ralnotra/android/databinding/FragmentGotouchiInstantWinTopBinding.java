/*
 * Binds the views of the fragment_gotouchi_instant_win_top layout to typed final fields, so
 * callers can reach each one without looking it up again. Callers start from inflate, which builds
 * the hierarchy from the layout resource, or from bind, which takes a root that is already
 * inflated; both routes end in bind. bind looks up each required id under the root in a fixed
 * order, stops at the first one that is absent, and reports that id by resource name in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, so
 * any instance it returns has every field set and non-null.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * Holds one final reference per view; nothing here changes after construction, and the binding
 * keeps no other state.
 */
public final class FragmentGotouchiInstantWinTopBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; bind casts it to ScrollView, so a layout
   * whose root is some other class fails with a ClassCastException before any of these fields are
   * filled.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backBottomImage;

  @NonNull
  public final ImageView backTopImage;

  @NonNull
  public final FrameLayout coupon1AContainer;

  @NonNull
  public final ImageView coupon1AImage;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class the layout uses under
   * this id; only a missing id makes it fail, never a type mismatch.
   */
  @NonNull
  public final View coupon1ALockState;

  @NonNull
  public final FrameLayout coupon1BContainer;

  @NonNull
  public final ImageView coupon1BImage;

  @NonNull
  public final View coupon1BLockState;

  @NonNull
  public final FrameLayout coupon1CContainer;

  @NonNull
  public final ImageView coupon1CImage;

  @NonNull
  public final View coupon1CLockState;

  /**
   * Typed ConstraintLayout, so the view under this id must be a ConstraintLayout or a subclass; a
   * different class makes bind throw a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout coupon1Container;

  @NonNull
  public final FrameLayout coupon2AContainer;

  @NonNull
  public final ImageView coupon2AImage;

  @NonNull
  public final View coupon2ALockState;

  @NonNull
  public final FrameLayout coupon2BContainer;

  @NonNull
  public final ImageView coupon2BImage;

  @NonNull
  public final View coupon2BLockState;

  @NonNull
  public final FrameLayout coupon2CContainer;

  @NonNull
  public final ImageView coupon2CImage;

  @NonNull
  public final View coupon2CLockState;

  @NonNull
  public final ConstraintLayout coupon2Container;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing; it is still a view with an id, so
   * it is looked up and required like any other field.
   */
  @NonNull
  public final Guideline couponBottom;

  @NonNull
  public final Guideline couponLeft;

  @NonNull
  public final Guideline couponMessageBottom;

  @NonNull
  public final ImageView couponMessageImage;

  @NonNull
  public final Guideline couponMessageTop;

  @NonNull
  public final Guideline couponRight;

  @NonNull
  public final Guideline couponTop;

  /**
   * Each eventCode slot has two ImageView fields, a plain one and an active one; bind requires
   * both to exist under their own ids.
   */
  @NonNull
  public final ImageView eventCode1ActiveImage;

  @NonNull
  public final ImageView eventCode1Image;

  @NonNull
  public final ImageView eventCode2ActiveImage;

  @NonNull
  public final ImageView eventCode2Image;

  @NonNull
  public final ImageView eventCode3ActiveImage;

  @NonNull
  public final ImageView eventCode3Image;

  @NonNull
  public final Guideline eventCodeBottom;

  @NonNull
  public final Guideline eventCodeLeft;

  @NonNull
  public final Guideline eventCodeRight;

  @NonNull
  public final Guideline eventCodeTop;

  @NonNull
  public final Guideline messageBottom;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final Guideline messageTop;

  /**
   * Not a separate view: bind fills this from the root itself, so it is the same object that
   * rootView and getRoot hold.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The three youTubeThumbnail groups follow one pattern: a ConstraintLayout container, a View
   * typed as plain View, and an ImageView, each looked up by its own id.
   */
  @NonNull
  public final ConstraintLayout youTubeThumbnail1Container;

  @NonNull
  public final View youTubeThumbnail1LockState;

  @NonNull
  public final ImageView youTubeThumbnail1View;

  @NonNull
  public final ConstraintLayout youTubeThumbnail2Container;

  @NonNull
  public final View youTubeThumbnail2LockState;

  @NonNull
  public final ImageView youTubeThumbnail2View;

  @NonNull
  public final ConstraintLayout youTubeThumbnail3Container;

  @NonNull
  public final View youTubeThumbnail3LockState;

  @NonNull
  public final ImageView youTubeThumbnail3View;

  /**
   * The four youTubeThumbnail guidelines are looked up last in bind, so when several ids are
   * missing they are the last to be reported.
   */
  @NonNull
  public final Guideline youTubeThumbnailBottom;

  @NonNull
  public final Guideline youTubeThumbnailLeft;

  @NonNull
  public final Guideline youTubeThumbnailRight;

  @NonNull
  public final Guideline youTubeThumbnailTop;

  /**
   * Private so that bind is the only caller and the only way to obtain an instance. Arguments are
   * positional and many share a type, so swapping two ImageView or Guideline parameters here or in
   * the call in bind still compiles but wires fields to the wrong views; keep both orders in step.
   */
  private FragmentGotouchiInstantWinTopBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backBottomImage, @NonNull ImageView backTopImage,
      @NonNull FrameLayout coupon1AContainer, @NonNull ImageView coupon1AImage,
      @NonNull View coupon1ALockState, @NonNull FrameLayout coupon1BContainer,
      @NonNull ImageView coupon1BImage, @NonNull View coupon1BLockState,
      @NonNull FrameLayout coupon1CContainer, @NonNull ImageView coupon1CImage,
      @NonNull View coupon1CLockState, @NonNull ConstraintLayout coupon1Container,
      @NonNull FrameLayout coupon2AContainer, @NonNull ImageView coupon2AImage,
      @NonNull View coupon2ALockState, @NonNull FrameLayout coupon2BContainer,
      @NonNull ImageView coupon2BImage, @NonNull View coupon2BLockState,
      @NonNull FrameLayout coupon2CContainer, @NonNull ImageView coupon2CImage,
      @NonNull View coupon2CLockState, @NonNull ConstraintLayout coupon2Container,
      @NonNull Guideline couponBottom, @NonNull Guideline couponLeft,
      @NonNull Guideline couponMessageBottom, @NonNull ImageView couponMessageImage,
      @NonNull Guideline couponMessageTop, @NonNull Guideline couponRight,
      @NonNull Guideline couponTop, @NonNull ImageView eventCode1ActiveImage,
      @NonNull ImageView eventCode1Image, @NonNull ImageView eventCode2ActiveImage,
      @NonNull ImageView eventCode2Image, @NonNull ImageView eventCode3ActiveImage,
      @NonNull ImageView eventCode3Image, @NonNull Guideline eventCodeBottom,
      @NonNull Guideline eventCodeLeft, @NonNull Guideline eventCodeRight,
      @NonNull Guideline eventCodeTop, @NonNull Guideline messageBottom,
      @NonNull ImageView messageImage, @NonNull Guideline messageTop,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout youTubeThumbnail1Container,
      @NonNull View youTubeThumbnail1LockState, @NonNull ImageView youTubeThumbnail1View,
      @NonNull ConstraintLayout youTubeThumbnail2Container,
      @NonNull View youTubeThumbnail2LockState, @NonNull ImageView youTubeThumbnail2View,
      @NonNull ConstraintLayout youTubeThumbnail3Container,
      @NonNull View youTubeThumbnail3LockState, @NonNull ImageView youTubeThumbnail3View,
      @NonNull Guideline youTubeThumbnailBottom, @NonNull Guideline youTubeThumbnailLeft,
      @NonNull Guideline youTubeThumbnailRight, @NonNull Guideline youTubeThumbnailTop) {
    // rootView and scrollView receive the same object from bind, so the two fields always refer to
    // one view.
    this.rootView = rootView;
    this.backBottomImage = backBottomImage;
    this.backTopImage = backTopImage;
    this.coupon1AContainer = coupon1AContainer;
    this.coupon1AImage = coupon1AImage;
    this.coupon1ALockState = coupon1ALockState;
    this.coupon1BContainer = coupon1BContainer;
    this.coupon1BImage = coupon1BImage;
    this.coupon1BLockState = coupon1BLockState;
    this.coupon1CContainer = coupon1CContainer;
    this.coupon1CImage = coupon1CImage;
    this.coupon1CLockState = coupon1CLockState;
    this.coupon1Container = coupon1Container;
    this.coupon2AContainer = coupon2AContainer;
    this.coupon2AImage = coupon2AImage;
    this.coupon2ALockState = coupon2ALockState;
    this.coupon2BContainer = coupon2BContainer;
    this.coupon2BImage = coupon2BImage;
    this.coupon2BLockState = coupon2BLockState;
    this.coupon2CContainer = coupon2CContainer;
    this.coupon2CImage = coupon2CImage;
    this.coupon2CLockState = coupon2CLockState;
    this.coupon2Container = coupon2Container;
    this.couponBottom = couponBottom;
    this.couponLeft = couponLeft;
    this.couponMessageBottom = couponMessageBottom;
    this.couponMessageImage = couponMessageImage;
    this.couponMessageTop = couponMessageTop;
    this.couponRight = couponRight;
    this.couponTop = couponTop;
    this.eventCode1ActiveImage = eventCode1ActiveImage;
    this.eventCode1Image = eventCode1Image;
    this.eventCode2ActiveImage = eventCode2ActiveImage;
    this.eventCode2Image = eventCode2Image;
    this.eventCode3ActiveImage = eventCode3ActiveImage;
    this.eventCode3Image = eventCode3Image;
    this.eventCodeBottom = eventCodeBottom;
    this.eventCodeLeft = eventCodeLeft;
    this.eventCodeRight = eventCodeRight;
    this.eventCodeTop = eventCodeTop;
    this.messageBottom = messageBottom;
    this.messageImage = messageImage;
    this.messageTop = messageTop;
    this.scrollView = scrollView;
    this.youTubeThumbnail1Container = youTubeThumbnail1Container;
    this.youTubeThumbnail1LockState = youTubeThumbnail1LockState;
    this.youTubeThumbnail1View = youTubeThumbnail1View;
    this.youTubeThumbnail2Container = youTubeThumbnail2Container;
    this.youTubeThumbnail2LockState = youTubeThumbnail2LockState;
    this.youTubeThumbnail2View = youTubeThumbnail2View;
    this.youTubeThumbnail3Container = youTubeThumbnail3Container;
    this.youTubeThumbnail3LockState = youTubeThumbnail3LockState;
    this.youTubeThumbnail3View = youTubeThumbnail3View;
    this.youTubeThumbnailBottom = youTubeThumbnailBottom;
    this.youTubeThumbnailLeft = youTubeThumbnailLeft;
    this.youTubeThumbnailRight = youTubeThumbnailRight;
    this.youTubeThumbnailTop = youTubeThumbnailTop;
  }

  /**
   * Satisfies the ViewBinding contract by returning the top view of the inflated hierarchy, typed
   * as ScrollView instead of plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_* attributes on the root element are not
   * resolved against any container; the caller adds the returned root wherever it is needed.
   */
  @NonNull
  public static FragmentGotouchiInstantWinTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly; with false, parent only supplies layout params for the root during inflation.
   */
  @NonNull
  public static FragmentGotouchiInstantWinTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually below, because
    // LayoutInflater.inflate with attach true returns the parent instead of the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_gotouchi_instant_win_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated hierarchy goes through the same checked lookups, so a layout that
    // lacks a required id fails here with the missing-view error.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ScrollView and must contain every required id among
   * its descendants. Lookups run in declaration order and stop at the first gap, so the order
   * decides which id is reported: if couponTop and messageImage are both absent, the error names
   * couponTop, because it is checked first.
   */
  @NonNull
  public static FragmentGotouchiInstantWinTopBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block with the missing view's id.
    int id;
    // A labeled block used as an early exit: each break skips straight to the error code after the
    // block, and only the return at the end leaves the method normally.
    missingId: {
      // id is set before each lookup so that, when the break fires, it still holds the id that was
      // just searched for and the error names the right view.
      id = R.id.backBottomImage;
      // findChildViewById infers its return type from the variable it is assigned to, so the cast
      // to ImageView happens here; a view of another class under this id throws ClassCastException
      // at this line rather than breaking out of the block.
      ImageView backBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (backBottomImage == null) {
        break missingId;
      }

      id = R.id.backTopImage;
      ImageView backTopImage = ViewBindings.findChildViewById(rootView, id);
      if (backTopImage == null) {
        break missingId;
      }

      id = R.id.coupon1AContainer;
      FrameLayout coupon1AContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupon1AContainer == null) {
        break missingId;
      }

      id = R.id.coupon1AImage;
      ImageView coupon1AImage = ViewBindings.findChildViewById(rootView, id);
      if (coupon1AImage == null) {
        break missingId;
      }

      id = R.id.coupon1ALockState;
      // Plain View as the target type means no cast can fail here; only a null result stops the
      // binding.
      View coupon1ALockState = ViewBindings.findChildViewById(rootView, id);
      if (coupon1ALockState == null) {
        break missingId;
      }

      id = R.id.coupon1BContainer;
      FrameLayout coupon1BContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupon1BContainer == null) {
        break missingId;
      }

      id = R.id.coupon1BImage;
      ImageView coupon1BImage = ViewBindings.findChildViewById(rootView, id);
      if (coupon1BImage == null) {
        break missingId;
      }

      id = R.id.coupon1BLockState;
      View coupon1BLockState = ViewBindings.findChildViewById(rootView, id);
      if (coupon1BLockState == null) {
        break missingId;
      }

      id = R.id.coupon1CContainer;
      FrameLayout coupon1CContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupon1CContainer == null) {
        break missingId;
      }

      id = R.id.coupon1CImage;
      ImageView coupon1CImage = ViewBindings.findChildViewById(rootView, id);
      if (coupon1CImage == null) {
        break missingId;
      }

      id = R.id.coupon1CLockState;
      View coupon1CLockState = ViewBindings.findChildViewById(rootView, id);
      if (coupon1CLockState == null) {
        break missingId;
      }

      id = R.id.coupon1Container;
      // The container is checked after its three child slots; because each id is searched under
      // the root, the order of lookups does not have to follow the nesting in the layout.
      ConstraintLayout coupon1Container = ViewBindings.findChildViewById(rootView, id);
      if (coupon1Container == null) {
        break missingId;
      }

      id = R.id.coupon2AContainer;
      FrameLayout coupon2AContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupon2AContainer == null) {
        break missingId;
      }

      id = R.id.coupon2AImage;
      ImageView coupon2AImage = ViewBindings.findChildViewById(rootView, id);
      if (coupon2AImage == null) {
        break missingId;
      }

      id = R.id.coupon2ALockState;
      View coupon2ALockState = ViewBindings.findChildViewById(rootView, id);
      if (coupon2ALockState == null) {
        break missingId;
      }

      id = R.id.coupon2BContainer;
      FrameLayout coupon2BContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupon2BContainer == null) {
        break missingId;
      }

      id = R.id.coupon2BImage;
      ImageView coupon2BImage = ViewBindings.findChildViewById(rootView, id);
      if (coupon2BImage == null) {
        break missingId;
      }

      id = R.id.coupon2BLockState;
      View coupon2BLockState = ViewBindings.findChildViewById(rootView, id);
      if (coupon2BLockState == null) {
        break missingId;
      }

      id = R.id.coupon2CContainer;
      FrameLayout coupon2CContainer = ViewBindings.findChildViewById(rootView, id);
      if (coupon2CContainer == null) {
        break missingId;
      }

      id = R.id.coupon2CImage;
      ImageView coupon2CImage = ViewBindings.findChildViewById(rootView, id);
      if (coupon2CImage == null) {
        break missingId;
      }

      id = R.id.coupon2CLockState;
      View coupon2CLockState = ViewBindings.findChildViewById(rootView, id);
      if (coupon2CLockState == null) {
        break missingId;
      }

      id = R.id.coupon2Container;
      ConstraintLayout coupon2Container = ViewBindings.findChildViewById(rootView, id);
      if (coupon2Container == null) {
        break missingId;
      }

      id = R.id.couponBottom;
      // Guidelines are checked like visible views; removing one from the layout while keeping it
      // here makes bind throw at this point.
      Guideline couponBottom = ViewBindings.findChildViewById(rootView, id);
      if (couponBottom == null) {
        break missingId;
      }

      id = R.id.couponLeft;
      Guideline couponLeft = ViewBindings.findChildViewById(rootView, id);
      if (couponLeft == null) {
        break missingId;
      }

      id = R.id.couponMessageBottom;
      Guideline couponMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (couponMessageBottom == null) {
        break missingId;
      }

      id = R.id.couponMessageImage;
      ImageView couponMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (couponMessageImage == null) {
        break missingId;
      }

      id = R.id.couponMessageTop;
      Guideline couponMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (couponMessageTop == null) {
        break missingId;
      }

      id = R.id.couponRight;
      Guideline couponRight = ViewBindings.findChildViewById(rootView, id);
      if (couponRight == null) {
        break missingId;
      }

      id = R.id.couponTop;
      Guideline couponTop = ViewBindings.findChildViewById(rootView, id);
      if (couponTop == null) {
        break missingId;
      }

      id = R.id.eventCode1ActiveImage;
      // Each active image is checked just before its plain counterpart, so if both are missing the
      // active one is reported.
      ImageView eventCode1ActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (eventCode1ActiveImage == null) {
        break missingId;
      }

      id = R.id.eventCode1Image;
      ImageView eventCode1Image = ViewBindings.findChildViewById(rootView, id);
      if (eventCode1Image == null) {
        break missingId;
      }

      id = R.id.eventCode2ActiveImage;
      ImageView eventCode2ActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (eventCode2ActiveImage == null) {
        break missingId;
      }

      id = R.id.eventCode2Image;
      ImageView eventCode2Image = ViewBindings.findChildViewById(rootView, id);
      if (eventCode2Image == null) {
        break missingId;
      }

      id = R.id.eventCode3ActiveImage;
      ImageView eventCode3ActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (eventCode3ActiveImage == null) {
        break missingId;
      }

      id = R.id.eventCode3Image;
      ImageView eventCode3Image = ViewBindings.findChildViewById(rootView, id);
      if (eventCode3Image == null) {
        break missingId;
      }

      id = R.id.eventCodeBottom;
      Guideline eventCodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (eventCodeBottom == null) {
        break missingId;
      }

      id = R.id.eventCodeLeft;
      Guideline eventCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (eventCodeLeft == null) {
        break missingId;
      }

      id = R.id.eventCodeRight;
      Guideline eventCodeRight = ViewBindings.findChildViewById(rootView, id);
      if (eventCodeRight == null) {
        break missingId;
      }

      id = R.id.eventCodeTop;
      Guideline eventCodeTop = ViewBindings.findChildViewById(rootView, id);
      if (eventCodeTop == null) {
        break missingId;
      }

      id = R.id.messageBottom;
      Guideline messageBottom = ViewBindings.findChildViewById(rootView, id);
      if (messageBottom == null) {
        break missingId;
      }

      id = R.id.messageImage;
      // messageImage sits between its two guidelines, messageBottom and messageTop, in the
      // checking order, so a gap in either guideline is reported before or after it by that order.
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageTop;
      Guideline messageTop = ViewBindings.findChildViewById(rootView, id);
      if (messageTop == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because findChildViewById searches the
      // root's descendants and would not return the root itself; this step never breaks out of the
      // block.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.youTubeThumbnail1Container;
      // Lookups resume after the root cast with the same pattern, so the error path still reports
      // any id missing from here to the end.
      ConstraintLayout youTubeThumbnail1Container = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail1Container == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail1LockState;
      View youTubeThumbnail1LockState = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail1LockState == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail1View;
      ImageView youTubeThumbnail1View = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail1View == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail2Container;
      ConstraintLayout youTubeThumbnail2Container = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail2Container == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail2LockState;
      View youTubeThumbnail2LockState = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail2LockState == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail2View;
      ImageView youTubeThumbnail2View = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail2View == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail3Container;
      ConstraintLayout youTubeThumbnail3Container = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail3Container == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail3LockState;
      View youTubeThumbnail3LockState = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail3LockState == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnail3View;
      ImageView youTubeThumbnail3View = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnail3View == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnailBottom;
      // Guidelines for the thumbnail area use the same null check as every other required view;
      // none of the fields in this class is optional.
      Guideline youTubeThumbnailBottom = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnailBottom == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnailLeft;
      Guideline youTubeThumbnailLeft = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnailLeft == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnailRight;
      Guideline youTubeThumbnailRight = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnailRight == null) {
        break missingId;
      }

      id = R.id.youTubeThumbnailTop;
      // Last lookup; getting past it means all required views exist with compatible types.
      Guideline youTubeThumbnailTop = ViewBindings.findChildViewById(rootView, id);
      if (youTubeThumbnailTop == null) {
        break missingId;
      }

      // The only place an instance is created; the first argument and scrollView are the same root
      // object, passed once as rootView and once as the scrollView field.
      return new FragmentGotouchiInstantWinTopBinding((ScrollView) rootView, backBottomImage,
          backTopImage, coupon1AContainer, coupon1AImage, coupon1ALockState, coupon1BContainer,
          coupon1BImage, coupon1BLockState, coupon1CContainer, coupon1CImage, coupon1CLockState,
          coupon1Container, coupon2AContainer, coupon2AImage, coupon2ALockState, coupon2BContainer,
          coupon2BImage, coupon2BLockState, coupon2CContainer, coupon2CImage, coupon2CLockState,
          coupon2Container, couponBottom, couponLeft, couponMessageBottom, couponMessageImage,
          couponMessageTop, couponRight, couponTop, eventCode1ActiveImage, eventCode1Image,
          eventCode2ActiveImage, eventCode2Image, eventCode3ActiveImage, eventCode3Image,
          eventCodeBottom, eventCodeLeft, eventCodeRight, eventCodeTop, messageBottom, messageImage,
          messageTop, scrollView, youTubeThumbnail1Container, youTubeThumbnail1LockState,
          youTubeThumbnail1View, youTubeThumbnail2Container, youTubeThumbnail2LockState,
          youTubeThumbnail2View, youTubeThumbnail3Container, youTubeThumbnail3LockState,
          youTubeThumbnail3View, youTubeThumbnailBottom, youTubeThumbnailLeft,
          youTubeThumbnailRight, youTubeThumbnailTop);
    }
    // Reached only through a break, with id holding the first id that was not found;
    // getResourceName turns it into its package:type/entry form, such as <package>:id/couponTop,
    // so the message shows the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding and the @NonNull return type always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

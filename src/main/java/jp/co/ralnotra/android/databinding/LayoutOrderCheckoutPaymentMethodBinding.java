/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach them without
 * repeated lookups. Every route to an instance ends in bind. The inflate overloads inflate the
 * layout resource, attach the result to a parent if asked, and pass its root to bind. bind looks
 * up each required child by id in a fixed order, wraps one included layout in its own binding, and
 * hands the results to the private constructor. If any child is absent, binding stops with a
 * NullPointerException naming that id, so no partial binding ever escapes.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * Instances exist only through the static inflate and bind methods because the constructor is
 * private. The fields are set once there and never reassigned, so a binding always reflects the
 * single view tree it was built from; re-inflating needs a new binding.
 */
public final class LayoutOrderCheckoutPaymentMethodBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the view it receives to
   * LinearLayout only after every child lookup has succeeded, so a root of another class passes
   * all lookups and then fails at that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven prefixed groups. Checked across this class, each group has a title, a remind
   * text, a promotion text with its own icon and container, and a matching iv...Sel image further
   * down. Not every group has the same extras: the cash group has no icon field, and the
   * credit-card group has no FrameLayout of its own prefix.
   */
  @NonNull
  public final ImageView auPayIcon;

  @NonNull
  public final FrameLayout auPayLayout;

  @NonNull
  public final TextView auPayPromotion;

  @NonNull
  public final ImageView auPayPromotionIcon;

  @NonNull
  public final LinearLayout auPayPromotionLayout;

  @NonNull
  public final TextView auPayRemind;

  @NonNull
  public final TextView auPayTitle;

  @NonNull
  public final FrameLayout cardLayout;

  /**
   * Like every field here, the card-related views are required: bind checks only that a view with
   * the id exists, not whether it is visible. So a layout variant that drops one of them fails at
   * bind time even if the screen would never show it.
   */
  @NonNull
  public final LinearLayout cardListLayout;

  @NonNull
  public final FrameLayout cashLayout;

  @NonNull
  public final LinearLayout cashOutsideLayout;

  @NonNull
  public final TextView cashPaymentUnavailableNote;

  @NonNull
  public final TextView cashPromotion;

  @NonNull
  public final ImageView cashPromotionIcon;

  @NonNull
  public final LinearLayout cashPromotionLayout;

  @NonNull
  public final TextView cashRemind;

  @NonNull
  public final TextView cashTitle;

  /**
   * The only field declared as a plain View, so the layout may use any view class for this id
   * without breaking the typed lookup in bind.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView creditCardIcon;

  @NonNull
  public final TextView creditCardPromotion;

  @NonNull
  public final ImageView creditCardPromotionIcon;

  @NonNull
  public final LinearLayout creditCardPromotionLayout;

  @NonNull
  public final TextView creditCardRemind;

  @NonNull
  public final TextView creditCardTitle;

  @NonNull
  public final ImageView dPayIcon;

  @NonNull
  public final FrameLayout dPayLayout;

  @NonNull
  public final TextView dPayPromotion;

  @NonNull
  public final ImageView dPayPromotionIcon;

  @NonNull
  public final LinearLayout dPayPromotionLayout;

  @NonNull
  public final TextView dPayRemind;

  @NonNull
  public final TextView dPayTitle;

  @NonNull
  public final LinearLayout deliveryPaymentHeaderLayout;

  @NonNull
  public final ImageView googlePayIcon;

  @NonNull
  public final FrameLayout googlePayLayout;

  @NonNull
  public final TextView googlePayPromotion;

  @NonNull
  public final ImageView googlePayPromotionIcon;

  @NonNull
  public final LinearLayout googlePayPromotionLayout;

  @NonNull
  public final TextView googlePayRemind;

  @NonNull
  public final TextView googlePayTitle;

  /**
   * One selection image per prefixed group. The binding only exposes them; nothing here tracks or
   * enforces which one appears selected, so callers must keep that state consistent themselves.
   */
  @NonNull
  public final ImageView ivAuPaySel;

  @NonNull
  public final ImageView ivCashSel;

  @NonNull
  public final ImageView ivCreditCardSel;

  @NonNull
  public final ImageView ivDPaySel;

  @NonNull
  public final ImageView ivGooglePaySel;

  @NonNull
  public final ImageView ivPayPaySel;

  @NonNull
  public final ImageView ivRPaySel;

  @NonNull
  public final TextView mdsCheckoutPaymentTitle;

  @NonNull
  public final TextView noteBelowCashPayment;

  @NonNull
  public final ImageView payPayIcon;

  @NonNull
  public final FrameLayout payPayLayout;

  @NonNull
  public final TextView payPayPromotion;

  @NonNull
  public final ImageView payPayPromotionIcon;

  @NonNull
  public final LinearLayout payPayPromotionLayout;

  @NonNull
  public final TextView payPayRemind;

  @NonNull
  public final TextView payPayTitle;

  @NonNull
  public final ImageView rPayIcon;

  @NonNull
  public final FrameLayout rPayLayout;

  @NonNull
  public final TextView rPayPromotion;

  @NonNull
  public final ImageView rPayPromotionIcon;

  @NonNull
  public final LinearLayout rPayPromotionLayout;

  @NonNull
  public final TextView rPayRemind;

  @NonNull
  public final TextView rPayTitle;

  /**
   * bind attaches no adapter and no layout manager to this list. Any such setup must come from the
   * layout attributes or from the caller before items can appear.
   */
  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RelativeLayout rvCardListTitle;

  /**
   * Holds a nested binding instead of the included view. The included layout's children are
   * reached through this object, and bind builds it from the view found under the
   * supportedCardsLayout id.
   */
  @NonNull
  public final IncludeSupportedCardsListBinding supportedCardsLayout;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Takes one argument per field, in the same order as the field declarations. Many neighbouring
   * parameters share a type, so swapping two TextView or ImageView arguments still compiles and
   * binds the wrong view silently; keep bind's call and this order in step.
   */
  private LayoutOrderCheckoutPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auPayIcon, @NonNull FrameLayout auPayLayout,
      @NonNull TextView auPayPromotion, @NonNull ImageView auPayPromotionIcon,
      @NonNull LinearLayout auPayPromotionLayout, @NonNull TextView auPayRemind,
      @NonNull TextView auPayTitle, @NonNull FrameLayout cardLayout,
      @NonNull LinearLayout cardListLayout, @NonNull FrameLayout cashLayout,
      @NonNull LinearLayout cashOutsideLayout, @NonNull TextView cashPaymentUnavailableNote,
      @NonNull TextView cashPromotion, @NonNull ImageView cashPromotionIcon,
      @NonNull LinearLayout cashPromotionLayout, @NonNull TextView cashRemind,
      @NonNull TextView cashTitle, @NonNull View centerLine, @NonNull ImageView creditCardIcon,
      @NonNull TextView creditCardPromotion, @NonNull ImageView creditCardPromotionIcon,
      @NonNull LinearLayout creditCardPromotionLayout, @NonNull TextView creditCardRemind,
      @NonNull TextView creditCardTitle, @NonNull ImageView dPayIcon,
      @NonNull FrameLayout dPayLayout, @NonNull TextView dPayPromotion,
      @NonNull ImageView dPayPromotionIcon, @NonNull LinearLayout dPayPromotionLayout,
      @NonNull TextView dPayRemind, @NonNull TextView dPayTitle,
      @NonNull LinearLayout deliveryPaymentHeaderLayout, @NonNull ImageView googlePayIcon,
      @NonNull FrameLayout googlePayLayout, @NonNull TextView googlePayPromotion,
      @NonNull ImageView googlePayPromotionIcon, @NonNull LinearLayout googlePayPromotionLayout,
      @NonNull TextView googlePayRemind, @NonNull TextView googlePayTitle,
      @NonNull ImageView ivAuPaySel, @NonNull ImageView ivCashSel,
      @NonNull ImageView ivCreditCardSel, @NonNull ImageView ivDPaySel,
      @NonNull ImageView ivGooglePaySel, @NonNull ImageView ivPayPaySel,
      @NonNull ImageView ivRPaySel, @NonNull TextView mdsCheckoutPaymentTitle,
      @NonNull TextView noteBelowCashPayment, @NonNull ImageView payPayIcon,
      @NonNull FrameLayout payPayLayout, @NonNull TextView payPayPromotion,
      @NonNull ImageView payPayPromotionIcon, @NonNull LinearLayout payPayPromotionLayout,
      @NonNull TextView payPayRemind, @NonNull TextView payPayTitle, @NonNull ImageView rPayIcon,
      @NonNull FrameLayout rPayLayout, @NonNull TextView rPayPromotion,
      @NonNull ImageView rPayPromotionIcon, @NonNull LinearLayout rPayPromotionLayout,
      @NonNull TextView rPayRemind, @NonNull TextView rPayTitle, @NonNull RecyclerView rvCardList,
      @NonNull RelativeLayout rvCardListTitle,
      @NonNull IncludeSupportedCardsListBinding supportedCardsLayout,
      @NonNull TextView tvAddCard, @NonNull TextView tvCardExpireDate,
      @NonNull TextView tvCardNumber) {
    // Plain assignments with no checks. The @NonNull guarantee rests entirely on bind having
    // rejected every null lookup before calling here.
    this.rootView = rootView;
    this.auPayIcon = auPayIcon;
    this.auPayLayout = auPayLayout;
    this.auPayPromotion = auPayPromotion;
    this.auPayPromotionIcon = auPayPromotionIcon;
    this.auPayPromotionLayout = auPayPromotionLayout;
    this.auPayRemind = auPayRemind;
    this.auPayTitle = auPayTitle;
    this.cardLayout = cardLayout;
    this.cardListLayout = cardListLayout;
    this.cashLayout = cashLayout;
    this.cashOutsideLayout = cashOutsideLayout;
    this.cashPaymentUnavailableNote = cashPaymentUnavailableNote;
    this.cashPromotion = cashPromotion;
    this.cashPromotionIcon = cashPromotionIcon;
    this.cashPromotionLayout = cashPromotionLayout;
    this.cashRemind = cashRemind;
    this.cashTitle = cashTitle;
    this.centerLine = centerLine;
    this.creditCardIcon = creditCardIcon;
    this.creditCardPromotion = creditCardPromotion;
    this.creditCardPromotionIcon = creditCardPromotionIcon;
    this.creditCardPromotionLayout = creditCardPromotionLayout;
    this.creditCardRemind = creditCardRemind;
    this.creditCardTitle = creditCardTitle;
    this.dPayIcon = dPayIcon;
    this.dPayLayout = dPayLayout;
    this.dPayPromotion = dPayPromotion;
    this.dPayPromotionIcon = dPayPromotionIcon;
    this.dPayPromotionLayout = dPayPromotionLayout;
    this.dPayRemind = dPayRemind;
    this.dPayTitle = dPayTitle;
    this.deliveryPaymentHeaderLayout = deliveryPaymentHeaderLayout;
    this.googlePayIcon = googlePayIcon;
    this.googlePayLayout = googlePayLayout;
    this.googlePayPromotion = googlePayPromotion;
    this.googlePayPromotionIcon = googlePayPromotionIcon;
    this.googlePayPromotionLayout = googlePayPromotionLayout;
    this.googlePayRemind = googlePayRemind;
    this.googlePayTitle = googlePayTitle;
    this.ivAuPaySel = ivAuPaySel;
    this.ivCashSel = ivCashSel;
    this.ivCreditCardSel = ivCreditCardSel;
    this.ivDPaySel = ivDPaySel;
    this.ivGooglePaySel = ivGooglePaySel;
    this.ivPayPaySel = ivPayPaySel;
    this.ivRPaySel = ivRPaySel;
    this.mdsCheckoutPaymentTitle = mdsCheckoutPaymentTitle;
    this.noteBelowCashPayment = noteBelowCashPayment;
    this.payPayIcon = payPayIcon;
    this.payPayLayout = payPayLayout;
    this.payPayPromotion = payPayPromotion;
    this.payPayPromotionIcon = payPayPromotionIcon;
    this.payPayPromotionLayout = payPayPromotionLayout;
    this.payPayRemind = payPayRemind;
    this.payPayTitle = payPayTitle;
    this.rPayIcon = rPayIcon;
    this.rPayLayout = rPayLayout;
    this.rPayPromotion = rPayPromotion;
    this.rPayPromotionIcon = rPayPromotionIcon;
    this.rPayPromotionLayout = rPayPromotionLayout;
    this.rPayRemind = rPayRemind;
    this.rPayTitle = rPayTitle;
    this.rvCardList = rvCardList;
    this.rvCardListTitle = rvCardListTitle;
    this.supportedCardsLayout = supportedCardsLayout;
    this.tvAddCard = tvAddCard;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy, so changes made through it act
    // on the live tree.
    return rootView;
  }

  @NonNull
  public static LayoutOrderCheckoutPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The inflated root therefore has no parent to generate
    // LayoutParams from its layout_ attributes, and the caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderCheckoutPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. With true,
    // LayoutInflater returns the parent rather than the new root, and bind would then search the
    // wrong tree. Passing parent still lets the root's LayoutParams be generated from that parent.
    View root = inflater.inflate(R.layout.layout_order_checkout_payment_method, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // Example: inflate(inflater, container, true) inflates the root with container's LayoutParams,
    // appends it to container, and then binds the root itself, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a lookup failure in bind throws with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, such as a list item or an included layout's root. It
   * fails rather than returning a partial binding, and each call builds a fresh object with no
   * caching.
   */
  @NonNull
  public static LayoutOrderCheckoutPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives a single exit for all failures. Success returns from inside the
    // block, so reaching the code after it always means a lookup returned null.
    missingId: {
      // Setting id before each lookup is what makes the error message accurate. If the assignment
      // were dropped from one step, a failure there would report the previous view's id.
      id = R.id.auPayIcon;
      ImageView auPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (auPayIcon == null) {
        break missingId;
      }

      id = R.id.auPayLayout;
      FrameLayout auPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (auPayLayout == null) {
        break missingId;
      }

      id = R.id.auPayPromotion;
      TextView auPayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (auPayPromotion == null) {
        break missingId;
      }

      id = R.id.auPayPromotionIcon;
      ImageView auPayPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (auPayPromotionIcon == null) {
        break missingId;
      }

      id = R.id.auPayPromotionLayout;
      LinearLayout auPayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (auPayPromotionLayout == null) {
        break missingId;
      }

      id = R.id.auPayRemind;
      TextView auPayRemind = ViewBindings.findChildViewById(rootView, id);
      if (auPayRemind == null) {
        break missingId;
      }

      id = R.id.auPayTitle;
      TextView auPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (auPayTitle == null) {
        break missingId;
      }

      // Example of the failure path: if this eighth lookup returns null, the seven before it have
      // passed, id still holds R.id.cardLayout, and the break jumps straight to the message built
      // after the block.
      id = R.id.cardLayout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardListLayout;
      LinearLayout cardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardListLayout == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      FrameLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cashOutsideLayout;
      LinearLayout cashOutsideLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashOutsideLayout == null) {
        break missingId;
      }

      id = R.id.cashPaymentUnavailableNote;
      TextView cashPaymentUnavailableNote = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentUnavailableNote == null) {
        break missingId;
      }

      id = R.id.cashPromotion;
      TextView cashPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cashPromotion == null) {
        break missingId;
      }

      id = R.id.cashPromotionIcon;
      ImageView cashPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashPromotionIcon == null) {
        break missingId;
      }

      id = R.id.cashPromotionLayout;
      LinearLayout cashPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashPromotionLayout == null) {
        break missingId;
      }

      id = R.id.cashRemind;
      TextView cashRemind = ViewBindings.findChildViewById(rootView, id);
      if (cashRemind == null) {
        break missingId;
      }

      id = R.id.cashTitle;
      TextView cashTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashTitle == null) {
        break missingId;
      }

      // The lookup's generic return type adapts to the declared local, so here any view class is
      // accepted. For the typed locals, a view of the wrong class under an id is not caught by the
      // null check.
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.creditCardIcon;
      ImageView creditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIcon == null) {
        break missingId;
      }

      id = R.id.creditCardPromotion;
      TextView creditCardPromotion = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPromotion == null) {
        break missingId;
      }

      id = R.id.creditCardPromotionIcon;
      ImageView creditCardPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPromotionIcon == null) {
        break missingId;
      }

      id = R.id.creditCardPromotionLayout;
      LinearLayout creditCardPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPromotionLayout == null) {
        break missingId;
      }

      id = R.id.creditCardRemind;
      TextView creditCardRemind = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRemind == null) {
        break missingId;
      }

      id = R.id.creditCardTitle;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.dPayIcon;
      ImageView dPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dPayIcon == null) {
        break missingId;
      }

      id = R.id.dPayLayout;
      FrameLayout dPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dPayLayout == null) {
        break missingId;
      }

      id = R.id.dPayPromotion;
      TextView dPayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (dPayPromotion == null) {
        break missingId;
      }

      id = R.id.dPayPromotionIcon;
      ImageView dPayPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (dPayPromotionIcon == null) {
        break missingId;
      }

      id = R.id.dPayPromotionLayout;
      LinearLayout dPayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dPayPromotionLayout == null) {
        break missingId;
      }

      id = R.id.dPayRemind;
      TextView dPayRemind = ViewBindings.findChildViewById(rootView, id);
      if (dPayRemind == null) {
        break missingId;
      }

      id = R.id.dPayTitle;
      TextView dPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dPayTitle == null) {
        break missingId;
      }

      id = R.id.deliveryPaymentHeaderLayout;
      LinearLayout deliveryPaymentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentHeaderLayout == null) {
        break missingId;
      }

      id = R.id.googlePayIcon;
      ImageView googlePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePayIcon == null) {
        break missingId;
      }

      id = R.id.googlePayLayout;
      FrameLayout googlePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (googlePayLayout == null) {
        break missingId;
      }

      id = R.id.googlePayPromotion;
      TextView googlePayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (googlePayPromotion == null) {
        break missingId;
      }

      id = R.id.googlePayPromotionIcon;
      ImageView googlePayPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (googlePayPromotionIcon == null) {
        break missingId;
      }

      id = R.id.googlePayPromotionLayout;
      LinearLayout googlePayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (googlePayPromotionLayout == null) {
        break missingId;
      }

      id = R.id.googlePayRemind;
      TextView googlePayRemind = ViewBindings.findChildViewById(rootView, id);
      if (googlePayRemind == null) {
        break missingId;
      }

      id = R.id.googlePayTitle;
      TextView googlePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (googlePayTitle == null) {
        break missingId;
      }

      // The selection images are looked up one after another in declaration order. That order only
      // affects which missing id is reported first when several are absent.
      id = R.id.ivAuPaySel;
      ImageView ivAuPaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivAuPaySel == null) {
        break missingId;
      }

      id = R.id.ivCashSel;
      ImageView ivCashSel = ViewBindings.findChildViewById(rootView, id);
      if (ivCashSel == null) {
        break missingId;
      }

      id = R.id.ivCreditCardSel;
      ImageView ivCreditCardSel = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardSel == null) {
        break missingId;
      }

      id = R.id.ivDPaySel;
      ImageView ivDPaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivDPaySel == null) {
        break missingId;
      }

      id = R.id.ivGooglePaySel;
      ImageView ivGooglePaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivGooglePaySel == null) {
        break missingId;
      }

      id = R.id.ivPayPaySel;
      ImageView ivPayPaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPaySel == null) {
        break missingId;
      }

      id = R.id.ivRPaySel;
      ImageView ivRPaySel = ViewBindings.findChildViewById(rootView, id);
      if (ivRPaySel == null) {
        break missingId;
      }

      id = R.id.mdsCheckoutPaymentTitle;
      TextView mdsCheckoutPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mdsCheckoutPaymentTitle == null) {
        break missingId;
      }

      id = R.id.noteBelowCashPayment;
      TextView noteBelowCashPayment = ViewBindings.findChildViewById(rootView, id);
      if (noteBelowCashPayment == null) {
        break missingId;
      }

      id = R.id.payPayIcon;
      ImageView payPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (payPayIcon == null) {
        break missingId;
      }

      id = R.id.payPayLayout;
      FrameLayout payPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (payPayLayout == null) {
        break missingId;
      }

      id = R.id.payPayPromotion;
      TextView payPayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (payPayPromotion == null) {
        break missingId;
      }

      id = R.id.payPayPromotionIcon;
      ImageView payPayPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (payPayPromotionIcon == null) {
        break missingId;
      }

      id = R.id.payPayPromotionLayout;
      LinearLayout payPayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (payPayPromotionLayout == null) {
        break missingId;
      }

      id = R.id.payPayRemind;
      TextView payPayRemind = ViewBindings.findChildViewById(rootView, id);
      if (payPayRemind == null) {
        break missingId;
      }

      id = R.id.payPayTitle;
      TextView payPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPayTitle == null) {
        break missingId;
      }

      id = R.id.rPayIcon;
      ImageView rPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (rPayIcon == null) {
        break missingId;
      }

      id = R.id.rPayLayout;
      FrameLayout rPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (rPayLayout == null) {
        break missingId;
      }

      id = R.id.rPayPromotion;
      TextView rPayPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rPayPromotion == null) {
        break missingId;
      }

      id = R.id.rPayPromotionIcon;
      ImageView rPayPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rPayPromotionIcon == null) {
        break missingId;
      }

      id = R.id.rPayPromotionLayout;
      LinearLayout rPayPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rPayPromotionLayout == null) {
        break missingId;
      }

      id = R.id.rPayRemind;
      TextView rPayRemind = ViewBindings.findChildViewById(rootView, id);
      if (rPayRemind == null) {
        break missingId;
      }

      id = R.id.rPayTitle;
      TextView rPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (rPayTitle == null) {
        break missingId;
      }

      // Found like the other children. No adapter or scroll state is touched here, so binding the
      // same root twice leaves any existing list setup in place.
      id = R.id.rvCardList;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.rvCardListTitle;
      RelativeLayout rvCardListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvCardListTitle == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, because its own root class is not
      // fixed by this binding.
      id = R.id.supportedCardsLayout;
      View supportedCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardsLayout == null) {
        break missingId;
      }
      // Converts the included view into its own binding so its children get typed fields too. This
      // conversion runs only after the null check above, so it never receives null from this
      // method.
      IncludeSupportedCardsListBinding binding_supportedCardsLayout = IncludeSupportedCardsListBinding.bind(supportedCardsLayout);

      // Lookups resume after the nested binding is built. A failure in this or a later step
      // discards the nested binding along with everything else found so far.
      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvCardExpireDate;
      TextView tvCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpireDate == null) {
        break missingId;
      }

      // Last required lookup. Passing it is the only way to reach the constructor call below.
      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // Every local passed here has been checked non-null. The root cast to LinearLayout is the
      // final check that can still fail.
      return new LayoutOrderCheckoutPaymentMethodBinding((LinearLayout) rootView, auPayIcon,
          auPayLayout, auPayPromotion, auPayPromotionIcon, auPayPromotionLayout, auPayRemind,
          auPayTitle, cardLayout, cardListLayout, cashLayout, cashOutsideLayout,
          cashPaymentUnavailableNote, cashPromotion, cashPromotionIcon, cashPromotionLayout,
          cashRemind, cashTitle, centerLine, creditCardIcon, creditCardPromotion,
          creditCardPromotionIcon, creditCardPromotionLayout, creditCardRemind, creditCardTitle,
          dPayIcon, dPayLayout, dPayPromotion, dPayPromotionIcon, dPayPromotionLayout, dPayRemind,
          dPayTitle, deliveryPaymentHeaderLayout, googlePayIcon, googlePayLayout, googlePayPromotion,
          googlePayPromotionIcon, googlePayPromotionLayout, googlePayRemind, googlePayTitle,
          ivAuPaySel, ivCashSel, ivCreditCardSel, ivDPaySel, ivGooglePaySel, ivPayPaySel,
          ivRPaySel, mdsCheckoutPaymentTitle, noteBelowCashPayment, payPayIcon, payPayLayout,
          payPayPromotion, payPayPromotionIcon, payPayPromotionLayout, payPayRemind, payPayTitle,
          rPayIcon, rPayLayout, rPayPromotion, rPayPromotionIcon, rPayPromotionLayout, rPayRemind,
          rPayTitle, rvCardList, rvCardListTitle, binding_supportedCardsLayout, tvAddCard,
          tvCardExpireDate, tvCardNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull contract of the fields. Nothing is
    // returned on this path, so callers never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

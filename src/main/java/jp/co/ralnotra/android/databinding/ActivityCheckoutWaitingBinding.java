/*
 * Declares the typed fields of the checkout waiting screen as a ViewDataBinding subclass. The
 * fields cover a toolbar, a clock view, a countdown block with minute and second values and their
 * unit labels, a remaining-time title, order and payment hint texts, continue and cancel actions,
 * and a vertical centre Guideline. The static inflate and bind overloads supply
 * R.layout.activity_checkout_waiting and a binding component to ViewDataBinding, which returns a
 * concrete subclass. That subclass sets every field once through the protected constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.widget.ClockView;

/**
 * Has no abstract methods of its own; it is abstract so that only a subclass with binding logic
 * can be instantiated.
 */
public abstract class ActivityCheckoutWaitingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final ClockView clock;

  @NonNull
  public final TextView continueWithOrder;

  @NonNull
  public final LinearLayout countDownBlock;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView minUnit;

  @NonNull
  public final TextView paymentHint;

  @NonNull
  public final TextView placeOrderHint;

  @NonNull
  public final TextView sec;

  @NonNull
  public final TextView secUnit;

  @NonNull
  public final TextView timeRemainingTitle;

  /**
   * A ConstraintLayout guideline is included because it carries an id, even though it draws
   * nothing.
   */
  @NonNull
  public final Guideline verticalCenterGuideline;

  /**
   * The thirteen view arguments arrive in field-declaration order, not in layout order; the
   * subclass reorders its slots to match.
   */
  protected ActivityCheckoutWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelOrder, ClockView clock, TextView continueWithOrder,
      LinearLayout countDownBlock, McdToolBar mcdToolBar, TextView min, TextView minUnit,
      TextView paymentHint, TextView placeOrderHint, TextView sec, TextView secUnit,
      TextView timeRemainingTitle, Guideline verticalCenterGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrder = cancelOrder;
    this.clock = clock;
    this.continueWithOrder = continueWithOrder;
    this.countDownBlock = countDownBlock;
    this.mcdToolBar = mcdToolBar;
    this.min = min;
    this.minUnit = minUnit;
    this.paymentHint = paymentHint;
    this.placeOrderHint = placeOrderHint;
    this.sec = sec;
    this.secUnit = secUnit;
    this.timeRemainingTitle = timeRemainingTitle;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @NonNull
  public static ActivityCheckoutWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component for callers that have none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent and lets inflateInternal build the binding for this layout.
    return ViewDataBinding.<ActivityCheckoutWaitingBinding>inflateInternal(inflater, R.layout.activity_checkout_waiting, null, false, component);
  }

  @NonNull
  public static ActivityCheckoutWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckoutWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root during inflation.
    return ViewDataBinding.<ActivityCheckoutWaitingBinding>inflateInternal(inflater, R.layout.activity_checkout_waiting, root, attachToRoot, component);
  }

  public static ActivityCheckoutWaitingBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckoutWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class by layout id; the cast holds only for a tree
    // inflated from activity_checkout_waiting.
    return (ActivityCheckoutWaitingBinding)bind(component, view, R.layout.activity_checkout_waiting);
  }
}

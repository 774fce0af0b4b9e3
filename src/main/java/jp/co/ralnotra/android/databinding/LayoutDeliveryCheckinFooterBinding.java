/*
 * Exposes seven typed views of layout_delivery_checkin_footer, five TextViews and two LinearLayout
 * blocks, as public final fields. The protected constructor sets each field once, so the views
 * stay fixed for the life of the binding. The static inflate and bind overloads all resolve
 * against the layout id, and the short forms substitute DataBindingUtil's default component.
 * Callers therefore get back whatever concrete binding the data-binding lookup produces for this
 * layout, typed as this class.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.ralnotra.android.R;

/**
 * Abstract base for the data-binding layout layout_delivery_checkin_footer. The concrete class maps the views and
 * applies the variables.
 */
public abstract class LayoutDeliveryCheckinFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView emailConfirmPhoneCall;

  @NonNull
  public final LinearLayout orderOperationBlock;

  @NonNull
  public final LinearLayout redisplayCancelBlock;

  @NonNull
  public final TextView redisplayCancelOrder;

  @NonNull
  public final TextView updateOrder;

  @NonNull
  public final TextView updateOrderTips;

  /**
   * Arguments are positional, and the subclass's super call supplies them in exactly this order.
   * Adding or reordering a field means changing both lists together.
   */
  protected LayoutDeliveryCheckinFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelOrder,
      TextView emailConfirmPhoneCall,
      LinearLayout orderOperationBlock,
      LinearLayout redisplayCancelBlock,
      TextView redisplayCancelOrder,
      TextView updateOrder,
      TextView updateOrderTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelOrder = cancelOrder;
    this.emailConfirmPhoneCall = emailConfirmPhoneCall;
    this.orderOperationBlock = orderOperationBlock;
    this.redisplayCancelBlock = redisplayCancelBlock;
    this.redisplayCancelOrder = redisplayCancelOrder;
    this.updateOrder = updateOrder;
    this.updateOrderTips = updateOrderTips;
  }

  @NonNull
  public static LayoutDeliveryCheckinFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDeliveryCheckinFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryCheckinFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, passing component on to it.
    return ViewDataBinding.<LayoutDeliveryCheckinFooterBinding>inflateInternal(inflater, R.layout.layout_delivery_checkin_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryCheckinFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the result is detached, and the XML root's layout params
    // are not applied.
    return ViewDataBinding.<LayoutDeliveryCheckinFooterBinding>inflateInternal(inflater, R.layout.layout_delivery_checkin_footer, null, false, component);
  }

  public static LayoutDeliveryCheckinFooterBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryCheckinFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_delivery_checkin_footer.
    return (LayoutDeliveryCheckinFooterBinding)bind(component, view, R.layout.layout_delivery_checkin_footer);
  }
}

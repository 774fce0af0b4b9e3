/*
 * Holds typed references to the views of the list_combo_item_single layout together with a
 * bindable view model, and offers static factories that either inflate that layout or attach to an
 * already inflated view. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout ID, and both bind overloads end in the superclass bind lookup for that ID.
 * Subclasses pass the located views in through the constructor and implement setVm, which is where
 * the view model reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel;
import jp.co.ralnotra.android.view.mop.views.ProductDetailsItemView;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ListComboItemSingleBinding extends ViewDataBinding {
  @NonNull
  public final ProductDetailsItemView comboItemDetailsItemsView;

  @NonNull
  public final ImageView comboItemImageview;

  @NonNull
  public final LinearLayout comboItemProduct;

  @NonNull
  public final RelativeLayout comboListItemLayout;

  @NonNull
  public final TextView itemComboDetailsTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final LinearLayout singleGrillEditLayout;

  @NonNull
  public final FrameLayout singleGrillNewLayout;

  @NonNull
  public final LinearLayout singlePDPGrillsLayout;

  @NonNull
  public final RecyclerView singlePDPGrillsRv;

  @NonNull
  public final TextView tvSingleGrillEdit;

  // View model returned by getVm; only subclasses write it, through setVm, so getVm returns null
  // until one has been set.
  @Bindable
  protected ProductDetailsMultpileItemViewModel mVm;

  // Receives each view already located by the subclass and stores it once; _localFieldCount is the
  // number of observable fields the subclass watches and goes straight to ViewDataBinding.
  protected ListComboItemSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductDetailsItemView comboItemDetailsItemsView, ImageView comboItemImageview,
      LinearLayout comboItemProduct, RelativeLayout comboListItemLayout,
      TextView itemComboDetailsTv, TextView itemTitleTv, LinearLayout singleGrillEditLayout,
      FrameLayout singleGrillNewLayout, LinearLayout singlePDPGrillsLayout,
      RecyclerView singlePDPGrillsRv, TextView tvSingleGrillEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboItemDetailsItemsView = comboItemDetailsItemsView;
    this.comboItemImageview = comboItemImageview;
    this.comboItemProduct = comboItemProduct;
    this.comboListItemLayout = comboListItemLayout;
    this.itemComboDetailsTv = itemComboDetailsTv;
    this.itemTitleTv = itemTitleTv;
    this.singleGrillEditLayout = singleGrillEditLayout;
    this.singleGrillNewLayout = singleGrillNewLayout;
    this.singlePDPGrillsLayout = singlePDPGrillsLayout;
    this.singlePDPGrillsRv = singlePDPGrillsRv;
    this.tvSingleGrillEdit = tvSingleGrillEdit;
  }

  // Implementations store the model in mVm and schedule a rebind; null is accepted and clears the
  // model.
  public abstract void setVm(@Nullable ProductDetailsMultpileItemViewModel vm);

  @Nullable
  public ProductDetailsMultpileItemViewModel getVm() {
    return mVm;
  }

  // Uses the process-wide default binding component and otherwise behaves like the four-argument
  // overload.
  @NonNull
  public static ListComboItemSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // Inflates without a parent, so the result is not attached to any container.
  @NonNull
  public static ListComboItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComboItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
      component) {
    // Inflates R.layout.list_combo_item_single and returns the binding object created for that
    // layout's root.
    return ViewDataBinding.<ListComboItemSingleBinding>inflateInternal(inflater, R.layout.list_combo_item_single, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListComboItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the result is never attached to a parent here.
    return ViewDataBinding.<ListComboItemSingleBinding>inflateInternal(inflater, R.layout.list_combo_item_single, null, false, component);
  }

  // Wraps an existing view tree using the default component instead of inflating a new one.
  public static ListComboItemSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListComboItemSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from list_combo_item_single; the layout ID is passed so the
    // lookup can pick the matching binding class.
    return (ListComboItemSingleBinding)bind(component, view, R.layout.list_combo_item_single);
  }
}

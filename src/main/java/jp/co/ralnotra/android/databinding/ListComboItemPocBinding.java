/*
 * Abstract data-binding class for the list_combo_item_poc layout. It holds non-null references to
 * thirteen views, among them a RecyclerView and divider views beyond the plain combo item, plus
 * the bindable view model `mVm`. The view-model and `ProductDetailsItemView` types come from the
 * overflow packages, not the ones used by `ListComboItemBinding`. Static factories inflate the
 * layout or bind an existing view, and the concrete subclass is chosen by layout id through
 * `ViewDataBinding`. The overloads without a component argument forward
 * `DataBindingUtil.getDefaultComponent()` to the deprecated ones that take it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.ProductDetailsItemView;
import jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsMultpileItemViewModel;

public abstract class ListComboItemPocBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalChoicesSideEditButton;

  @NonNull
  public final View bottomPlaceHolder;

  @NonNull
  public final LinearLayout comboGrillEditLayout;

  @NonNull
  public final ProductDetailsItemView comboItemDetailsItemsView;

  @NonNull
  public final ImageView comboItemImageview;

  @NonNull
  public final View comboItemLine;

  @NonNull
  public final LinearLayout comboItemProduct;

  @NonNull
  public final LinearLayout comboListItemLayout;

  @NonNull
  public final LinearLayout comboPDPGrillsLayout;

  @NonNull
  public final RecyclerView comboPDPGrillsRv;

  @NonNull
  public final TextView itemComboDetailsTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final TextView tvComboGrillEdit;

  /**
   * Protected so the subclass setter can assign it; `getVm` returns it as stored, null until
   * `setVm` is called.
   */
  @Bindable
  protected ProductDetailsMultpileItemViewModel mVm;

  /**
   * `_localFieldCount` is the number of observable fields the subclass tracks. The thirteen view
   * arguments are assigned positionally, so the subclass's casts must follow this parameter order.
   */
  protected ListComboItemPocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalChoicesSideEditButton, View bottomPlaceHolder,
      LinearLayout comboGrillEditLayout, ProductDetailsItemView comboItemDetailsItemsView,
      ImageView comboItemImageview, View comboItemLine, LinearLayout comboItemProduct,
      LinearLayout comboListItemLayout, LinearLayout comboPDPGrillsLayout,
      RecyclerView comboPDPGrillsRv, TextView itemComboDetailsTv, TextView itemTitleTv,
      TextView tvComboGrillEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalChoicesSideEditButton = additionalChoicesSideEditButton;
    this.bottomPlaceHolder = bottomPlaceHolder;
    this.comboGrillEditLayout = comboGrillEditLayout;
    this.comboItemDetailsItemsView = comboItemDetailsItemsView;
    this.comboItemImageview = comboItemImageview;
    this.comboItemLine = comboItemLine;
    this.comboItemProduct = comboItemProduct;
    this.comboListItemLayout = comboListItemLayout;
    this.comboPDPGrillsLayout = comboPDPGrillsLayout;
    this.comboPDPGrillsRv = comboPDPGrillsRv;
    this.itemComboDetailsTv = itemComboDetailsTv;
    this.itemTitleTv = itemTitleTv;
    this.tvComboGrillEdit = tvComboGrillEdit;
  }

  /**
   * The subclass stores the view model, marks it dirty and requests a rebind instead of updating
   * views immediately.
   */
  public abstract void setVm(@Nullable ProductDetailsMultpileItemViewModel vm);

  @Nullable
  public ProductDetailsMultpileItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ListComboItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComboItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `R.layout.list_combo_item_poc` selects the generated implementation; with `attachToRoot`
    // true the inflated tree is added to `root`.
    return ViewDataBinding.<ListComboItemPocBinding>inflateInternal(inflater, R.layout.list_combo_item_poc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListComboItemPocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListComboItemPocBinding>inflateInternal(inflater, R.layout.list_combo_item_poc, null, false, component);
  }

  @NonNull
  public static ListComboItemPocBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListComboItemPocBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_combo_item_poc layout, since that layout id decides
    // which binding is created before the cast.
    return (ListComboItemPocBinding)bind(component, view, R.layout.list_combo_item_poc);
  }

  @NonNull
  public static ListComboItemPocBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Concrete binding that pushes a product-choice view model into the item's views. Calls to setVm,
 * and changes to the view model's two LiveData values, OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes the flags and clears them under the lock, and updates only
 * the views whose bits are set. The item name goes to two text views, and the inverted
 * out-of-stock value sets whether the card is enabled. The price difference is read through a
 * plain getter, so it changes only when a new view model is set or everything is invalidated.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

@SuppressWarnings("unchecked")
public class ProductChoiceListItemPocBindingImpl extends ProductChoiceListItemPocBinding  {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 5 to 9 in the bindings array.
        // Slots 0 to 4 hold the views that mapBindings finds through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_choice_list_item_ll, 5);
        sViewsWithIds.put(R.id.product_choices_image_view, 6);
        sViewsWithIds.put(R.id.product_choices_out_of_stock, 7);
        sViewsWithIds.put(R.id.grillItem, 8);
        sViewsWithIds.put(R.id.product_choice_select, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ProductChoiceListItemPocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 10-slot array, which the private constructor
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductChoiceListItemPocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the choiceItemName LiveData and slot 1 watches the
        // isOutOfStock LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.productChoiceItem.setTag(null);
        this.productChoicesName.setTag(null);
        this.productChoicesPriceDiff.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all flag, and it is part of every mask tested in
                // executeBindings. For example, 0x8 & 0xd = 0x8, so all three groups run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the vm variable. Any other id is left unhandled and returns false.
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is contained in 0xd, 0xe and 0xc, so setting a new view model re-reads the name,
            // the out-of-stock state and the price difference.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the vm property changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 for the name and
        // 1 for the out-of-stock value.
        switch (localFieldId) {
            case 0 :
                return onChangeVmChoiceItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsOutOfStock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChoiceItemName(androidx.lifecycle.MutableLiveData<java.lang.String> VmChoiceItemName, int fieldId) {
        switch (fieldId) {
            // A LiveData value change arrives as fieldId 0. Bit 0x1 triggers only the name group,
            // because 0x1 & 0xe and 0x1 & 0xc are both 0.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsOutOfStock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsOutOfStock, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 triggers only the enabled-state group, because 0x2 & 0xd and 0x2 &
                    // 0xc are both 0.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock. A change that arrives during
            // this pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListItemViewModel vm = mVm;
        java.lang.String vmChoiceItemNameGetValue = null;
        java.lang.String vmPriceDiff = null;
        java.lang.Boolean vmIsOutOfStockGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmChoiceItemName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsOutOfStock = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8, which means the name LiveData changed, vm was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.choiceItemName
                        vmChoiceItemName = vm.getChoiceItemName();
                    }
                    // Points slot 0 at the current view model's LiveData, so later changes to it
                    // reach onChangeVmChoiceItemName.
                    updateLiveDataRegistration(0, vmChoiceItemName);


                    // If vm or its LiveData is null, the name stays null and both text views get
                    // null text.
                    if (vmChoiceItemName != null) {
                        // read vm.choiceItemName.getValue()
                        vmChoiceItemNameGetValue = vmChoiceItemName.getValue();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8. safeUnbox turns a null out-of-stock value into false, so the
            // card stays enabled. A value of true gives !true = false, which disables the card.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isOutOfStock
                        vmIsOutOfStock = vm.isOutOfStock();
                    }
                    updateLiveDataRegistration(1, vmIsOutOfStock);


                    if (vmIsOutOfStock != null) {
                        // read vm.isOutOfStock.getValue()
                        vmIsOutOfStockGetValue = vmIsOutOfStock.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vm.isOutOfStock.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(vmIsOutOfStockGetValue));
            }

            // 0xc covers only a vm change or invalidate-all, because priceDiff is not observed.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.priceDiff
                        vmPriceDiff = vm.getPriceDiff();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same name value is written to both the unnamed text view and productChoicesName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmChoiceItemNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productChoicesName, vmChoiceItemNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Disabled while the item is out of stock and enabled otherwise.
            this.productChoiceItem.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productChoicesPriceDiff, vmPriceDiff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.choiceItemName
        flag 1 (0x2L): vm.isOutOfStock
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

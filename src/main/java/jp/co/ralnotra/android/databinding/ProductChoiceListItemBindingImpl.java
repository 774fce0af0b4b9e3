/*
 * Concrete binding that copies a ProductChoiceListItemViewModel into the product choice item
 * views. Two LiveData values from the model, the choice name and the out-of-stock flag, are
 * observed as local fields 0 and 1. Their changes set dirty bits 0x1 and 0x2, a new model sets 0x4
 * and invalidateAll sets 0x8. executeBindings takes a copy of the bits and clears them under the
 * lock, then re-reads and re-registers only the parts whose masks match. It writes the name to two
 * text views, enables the card only when the item is not out of stock, and sets the price
 * difference text.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

/**
 * Bits 0x1, 0x2, 0x4 and 0x8 stand for name LiveData, out-of-stock LiveData, vm and full
 * invalidate, and each block in executeBindings tests a mask built from them.
 */
public class ProductChoiceListItemBindingImpl extends ProductChoiceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts, so mapBindings needs only the id
        // table.
        sIncludes = null;
        // Slots 5 to 10 are found by id; slots 0 to 4 are not listed here, and those views have
        // their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_choice_list_item_ll, 5);
        sViewsWithIds.put(R.id.imageLayout, 6);
        sViewsWithIds.put(R.id.product_choices_image_view, 7);
        sViewsWithIds.put(R.id.product_choices_out_of_stock, 8);
        sViewsWithIds.put(R.id.grillItem, 9);
        sViewsWithIds.put(R.id.product_choice_select, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Unnamed text view in slot 4 that receives the same choice name as productChoicesName.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ProductChoiceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover the root, the four views listed after mapping and the six views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductChoiceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2, one for each LiveData observed through updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.productChoiceItem.setTag(null);
        this.productChoicesName.setTag(null);
        this.productChoicesPriceDiff.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first pass reads every value, even with a null vm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all three masks 0xd, 0xe and 0xc, so a full invalidate refreshes
                // every view. It replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no child bindings, so pending work means only a nonzero flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListItemViewModel Vm) {
        // Flag 0x4 is also in all three masks, so a new vm re-reads every value and moves both
        // LiveData observers to the new model's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the choice name LiveData and 1 is the out-of-stock LiveData, the same ids
        // passed to updateLiveDataRegistration below.
        switch (localFieldId) {
            case 0 :
                return onChangeVmChoiceItemName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsOutOfStock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChoiceItemName(androidx.lifecycle.MutableLiveData<java.lang.String> VmChoiceItemName, int fieldId) {
        // Only fieldId 0 marks the name dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOutOfStock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsOutOfStock, int fieldId) {
        // Same rule for the out-of-stock LiveData, which marks flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so changes during this pass schedule a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmChoiceItemNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsOutOfStock = null;
        androidx.lifecycle.LiveData<java.lang.String> vmChoiceItemName = null;
        jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListItemViewModel vm = mVm;
        java.lang.String vmPriceDiff = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = false;
        java.lang.Boolean vmIsOutOfStockGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValueJavaLangBooleanFalse = false;

        // 0xf covers every flag, so this outer test only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, a change to only the out-of-stock flag gives
            // 0x2 & 0xd = 0, so the name is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.choiceItemName
                        vmChoiceItemName = vm.getChoiceItemName();
                    }
                    // Points the slot 0 observer at the current name LiveData, or clears it when
                    // vm or its LiveData is null, so later value changes come back as flag 0x1.
                    updateLiveDataRegistration(0, vmChoiceItemName);

                if (vmChoiceItemName != null) {
                    // read vm.choiceItemName.getValue()
                    vmChoiceItemNameGetValue = vmChoiceItemName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.isOutOfStock
                        vmIsOutOfStock = vm.isOutOfStock();
                    }
                    // Same for slot 1 and the out-of-stock LiveData.
                    updateLiveDataRegistration(1, vmIsOutOfStock);


                if (vmIsOutOfStock != null) {
                    // read vm.isOutOfStock.getValue()
                    vmIsOutOfStockGetValue = vmIsOutOfStock.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isOutOfStock.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOutOfStockGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isOutOfStock.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValueJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue;
            }
            // 0xc is vm or invalidate only, because priceDiff is a plain string and not observed;
            // it is re-read only when the vm is set again or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm.priceDiff
                        vmPriceDiff = vm.getPriceDiff();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same name value goes to both text views, and null clears them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmChoiceItemNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productChoicesName, vmChoiceItemNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The card is enabled exactly when the item is not out of stock.
            this.productChoiceItem.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Writes the price difference read above, which is null when the vm is null.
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

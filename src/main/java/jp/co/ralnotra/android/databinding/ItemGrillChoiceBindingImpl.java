/*
 * Keeps a grill choice item's name text and card enabled state in step with a
 * ProductGrillChoiceViewModel. Each change is recorded as a bit in mDirtyFlags: setVm,
 * invalidateAll and the two LiveData observers set a bit and request a rebind. executeBindings
 * later takes and clears the bits, refreshes the LiveData registrations and writes only the views
 * whose bits are set. After construction, every change to mDirtyFlags happens under the instance
 * lock.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceViewModel;

public class ItemGrillChoiceBindingImpl extends ItemGrillChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots in the mapped array: slot 3 for
        // grillItem and slot 4 for product_choice_select.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grillItem, 3);
        sViewsWithIds.put(R.id.product_choice_select, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    /**
     * Bit 1 marks a choiceItemName change, bit 2 an isOutOfStock change, bit 4 a new vm and bit 8
     * a full refresh; the starting value of -1 counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemGrillChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array; the private constructor reads the root, the card
        // and the text view from slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGrillChoiceBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The count of 2 matches the two LiveData slots registered in executeBindings.
        super(bindingComponent, root, 2, (LinearLayout) bindings[3]
            , (CardView) bindings[1], (ImageView) bindings[4]);

        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);

        productChoiceItem.setTag(null);

        setRootTag(root);
        // Forces a first full pass, so the views reflect the vm as soon as bindings execute.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them in, since bit 8 alone already selects every
            // update.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the generated id of the vm variable
        if (8 == variableId) {
            setVm((ProductGrillChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ProductGrillChoiceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        // Tells property listeners that the vm variable changed before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for choiceItemName and 1
        // for isOutOfStock.
        switch (localFieldId) {
            case 0 :
                return onChangeVmChoiceItemName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmIsOutOfStock((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmChoiceItemName(MutableLiveData<String> VmChoiceItemName, int fieldId) {
        // Only fieldId 0 marks the bit, and returning true asks ViewDataBinding to rebind; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOutOfStock(MutableLiveData<Boolean> VmIsOutOfStock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmChoiceItemNameGetValue = null;
        jp.co.ralnotra.android.overflow.view.product.choice.ProductGrillChoiceViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmChoiceItemName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = false;
        java.lang.Boolean vmIsOutOfStockGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsOutOfStock = null;

        // 0xd is 1|4|8 and 0xe is 2|4|8. A lone name change (1) passes 0xd but not 0xe, so only
        // the text is rewritten, while setVm (4) refreshes both views.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.choiceItemName
                        vmChoiceItemName = vm.getChoiceItemName();
                    }
                    // Points observer slot 0 at the current vm's LiveData, or at nothing when vm
                    // is null, so a replaced vm stops driving this view.
                    updateLiveDataRegistration(0, vmChoiceItemName);


                if (vmChoiceItemName != null) {
                    // read vm.choiceItemName.getValue()
                    vmChoiceItemNameGetValue = vmChoiceItemName.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.isOutOfStock()
                        vmIsOutOfStock = vm.isOutOfStock();
                    }
                    updateLiveDataRegistration(1, vmIsOutOfStock);


                if (vmIsOutOfStock != null) {
                    // read vm.isOutOfStock().getValue()
                    vmIsOutOfStockGetValue = vmIsOutOfStock.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isOutOfStock().getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOutOfStockGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isOutOfStock().getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue = !androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text becomes null when the vm, its LiveData or the LiveData's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmChoiceItemNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.productChoiceItem.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmIsOutOfStockGetValue);
        }
    }
}

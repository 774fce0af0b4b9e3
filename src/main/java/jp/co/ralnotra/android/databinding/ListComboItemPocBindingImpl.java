/*
 * Concrete binding for list_combo_item_poc. It maps thirteen views into an array for the parent
 * and records pending work in one dirty-flag word. Setting the vm, a change to the
 * `vm.isItemEditable()` LiveData, or `invalidateAll` each set a bit and request a rebind.
 * `executeBindings` later copies and clears those bits under the instance lock and updates just
 * two views, the edit button's visibility and the title text. The other ten views, including the
 * RecyclerView, are only exposed as fields and are never written here.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ListComboItemPocBindingImpl extends ListComboItemPocBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids slots 3 to 12 in the bindings array. Slots 0 to 2 hold the root layout, the
     * title and the edit button, which are the views whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comboItemProduct, 3);
        sViewsWithIds.put(R.id.combo_item_imageview, 4);
        sViewsWithIds.put(R.id.itemComboDetailsTv, 5);
        sViewsWithIds.put(R.id.comboGrillEditLayout, 6);
        sViewsWithIds.put(R.id.comboPDPGrillsLayout, 7);
        sViewsWithIds.put(R.id.comboPDPGrillsRv, 8);
        sViewsWithIds.put(R.id.tvComboGrillEdit, 9);
        sViewsWithIds.put(R.id.comboItemDetailsItemsView, 10);
        sViewsWithIds.put(R.id.comboItemLine, 11);
        sViewsWithIds.put(R.id.bottomPlaceHolder, 12);
    }

    public ListComboItemPocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length needed for slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListComboItemPocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the `isItemEditable` LiveData at local id 0. Each array slot
        // is cast to the type of the matching parent constructor parameter, in the same order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (jp.co.ralnotra.android.overflow.view.product.ProductDetailsItemView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.additionalChoicesSideEditButton.setTag(null);
        this.comboListItemLayout.setTag(null);
        this.itemTitleTv.setTag(null);
        setRootTag(root);
        // Forces a full first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. That bit matches both the 0x7 and 0x6 masks,
                // so both outputs are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean changes are still waiting to be bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the vm. Other ids return false without effect.
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsMultpileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsMultpileItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is covered by both masks, so a new vm re-reads both the editable flag and the
            // item name.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same property id 8 used by `setVariable`.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; others report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsItemEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsItemEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsItemEditable, int fieldId) {
        // Only a change of the LiveData's value (field id 0) sets 0x1. That bit triggers the
        // visibility update alone, because 0x1 & 0x6 is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one synchronized step keeps changes that arrive
            // during this pass for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsMultpileItemViewModel Vm = mVm;
        java.lang.Boolean vmIsItemEditableGetValue = null;
        java.lang.String vmGetItemShowingName = null;
        int vmIsItemEditableViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsItemEditable = null;
        boolean vmIsItemEditableSafeUnbox = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (Vm != null) {
                // read Vm.isItemEditable()
                vmIsItemEditable = Vm.isItemEditable();
            }
            // Re-registering on each relevant pass switches observation to the current vm's
            // LiveData, or to none when the vm or its LiveData is null.
            updateLiveDataRegistration(0, vmIsItemEditable);

            if (vmIsItemEditable != null) {
                // read Vm.isItemEditable().getValue()
                vmIsItemEditableGetValue = vmIsItemEditable.getValue();
            }

            // a missing value counts as not editable
            vmIsItemEditableSafeUnbox = safeUnbox(vmIsItemEditableGetValue);
            if (vmIsItemEditableSafeUnbox) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }

            // True becomes VISIBLE. False, a null value or no vm become GONE, since `safeUnbox`
            // maps null to false.
            vmIsItemEditableViewVISIBLEViewGONE = ((vmIsItemEditableSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // The item name depends only on the vm, so it is re-read for bits 0x2 or 0x4 but not after
        // a LiveData-only change.
        if ((dirtyFlags & 0x6L) != 0) {
                if (Vm != null) {
                    // read Vm.itemShowingName
                    vmGetItemShowingName = Vm.getItemShowingName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.additionalChoicesSideEditButton.setVisibility(vmIsItemEditableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null vm leaves the name null, and that null is written to the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTv, vmGetItemShowingName);
        }
    }
    // dirty flag bits: 0x1 vm.isItemEditable(), 0x2 vm, 0x4 invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the list_combo_item_single views into slots, tracks pending work in a two-bit dirty mask,
 * and copies the view model's item name into itemTitleTv. Setting vm, or invalidating everything,
 * marks bits and requests a rebind; executeBindings later snapshots and clears the mask under the
 * object's lock and applies the text when either bit was set. No observable fields are watched, so
 * only those two paths cause a rebind.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

@SuppressWarnings("unchecked")
public class ListComboItemSingleBindingImpl extends ListComboItemSingleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 of the bindings array are filled by view ID; slots 0 and 1, the root
        // layout and itemTitleTv, are left out of this map and have their tags cleared in the
        // constructor after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comboItemProduct, 2);
        sViewsWithIds.put(R.id.combo_item_imageview, 3);
        sViewsWithIds.put(R.id.itemComboDetailsTv, 4);
        sViewsWithIds.put(R.id.comboItemDetailsItemsView, 5);
        sViewsWithIds.put(R.id.singleGrillNewLayout, 6);
        sViewsWithIds.put(R.id.singleGrillEditLayout, 7);
        sViewsWithIds.put(R.id.singlePDPGrillsLayout, 8);
        sViewsWithIds.put(R.id.singlePDPGrillsRv, 9);
        sViewsWithIds.put(R.id.tvSingleGrillEdit, 10);
    }

    public ListComboItemSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count: the nine IDs mapped above plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListComboItemSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.ralnotra.android.view.mop.views.ProductDetailsItemView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags left from mapping on the root and title views, then tags the root with
        // this binding and schedules the first full bind.
        this.comboListItemLayout.setTag(null);
        this.itemTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending vm bit is dropped; bit 1 alone still
                // passes the 0x3 test in executeBindings, so the title is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, vm change or full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id of vm
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0 marks the view model as changed; notifyPropertyChanged then tells listeners of
            // property 8 before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setVm arriving during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmItemShowingName = null;
        jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsMultpileItemViewModel vm = mVm;

        // Mask 0x3 matches either bit; after setVm on a new binding the flags are 0x2 | 0x1 = 0x3
        // and the name is read. A null vm leaves the name null, which clears the title text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.itemShowingName
                    vmItemShowingName = vm.getItemShowingName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleTv, vmItemShowingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

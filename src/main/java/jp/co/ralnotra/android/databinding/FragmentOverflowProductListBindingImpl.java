/*
 * Maps the inflated view tree into the parent's fields and keeps one banner's visibility in step
 * with the view model. The constructor walks the tree once through mapBindings, clears binding
 * tags, links the included tax binding and calls invalidateAll, so the first frame performs a full
 * bind. Setters and change callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits, shows or hides dtLayout
 * from vm.driveThruPickupBannerEnable(), and then runs the included binding. The lifecycle owner
 * and the pending-binding state are shared with the included binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class FragmentOverflowProductListBindingImpl extends FragmentOverflowProductListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover every bound object. The view in slot 1, the LinearLayout, holds one
        // include whose binding goes into slot 3 and uses layout_product_tax.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_product_tax"},
            new int[] {3},
            new int[] {R.layout.layout_product_tax});
        // These views are found by id and placed in slots 4 to 8. Slots 0 to 2 are found by
        // binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAnnotationLabel, 4);
        sViewsWithIds.put(R.id.ivDtIcon, 5);
        sViewsWithIds.put(R.id.tvDtTitle, 6);
        sViewsWithIds.put(R.id.tvDtLink, 7);
        sViewsWithIds.put(R.id.product_recyclerView, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentOverflowProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array whose indices match sIncludes and sViewsWithIds, and
        // the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOverflowProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the included tax binding, which onFieldChange handles as id 0.
        // Slot indices must match the maps above: dtLayout is slot 2 and productRecyclerView is
        // slot 8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (jp.co.ralnotra.android.databinding.LayoutProductTaxBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The views found by tag (slots 0 to 2) have their tags cleared once they are mapped.
        this.dtLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one, so rebinds it requests run through this binding.
        setContainedBinding(this.taxLayout);
        // Stores this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only flag 2 set. That flag falls inside the 0x6
                // mask, so the next executeBindings recomputes dtLayout's visibility.
                mDirtyFlags = 0x4L;
        }
        taxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tax binding counts as well, because executeBindings runs
        // it.
        if (taxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the property id for vm. Any other id changes nothing and returns false.
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.overflow.view.product.ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable jp.co.ralnotra.android.overflow.view.product.ProductListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 (0x2) marks vm dirty. notifyPropertyChanged(8) then informs property
            // observers before a rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so both follow one lifecycle.
        taxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaxLayout((jp.co.ralnotra.android.databinding.LayoutProductTaxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaxLayout(jp.co.ralnotra.android.databinding.LayoutProductTaxBinding TaxLayout, int fieldId) {
        // Only field id 0 of the tax binding sets flag 0. Because 0x1 lies outside the 0x6 mask,
        // this change leaves dtLayout alone and only leads to executeBindingsOn(taxLayout).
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
        // Taking and clearing the flags under the lock means a flag set while binding runs
        // schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmDriveThruPickupBannerEnableViewVISIBLEViewGONE = 0;
        jp.co.ralnotra.android.overflow.view.product.ProductListViewModel vm = mVm;
        boolean vmDriveThruPickupBannerEnable = false;

        // Example: setVm with a model returning true leaves flags at 0x2, and 0x2 & 0x6 is
        // nonzero, so dtLayout becomes VISIBLE. A tax change alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vm the banner flag stays false, so dtLayout is set to GONE.
                if (vm != null) {
                    // read vm.driveThruPickupBannerEnable
                    vmDriveThruPickupBannerEnable = vm.driveThruPickupBannerEnable();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(vmDriveThruPickupBannerEnable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.driveThruPickupBannerEnable ? View.VISIBLE : View.GONE
                vmDriveThruPickupBannerEnableViewVISIBLEViewGONE = ((vmDriveThruPickupBannerEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.dtLayout.setVisibility(vmDriveThruPickupBannerEnableViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work on every pass, whatever flags were set here.
        executeBindingsOn(taxLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taxLayout
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.driveThruPickupBannerEnable ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.driveThruPickupBannerEnable ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds a ProductChoiceListViewModel to the product choice list layout, and the only value it
 * pushes into the views is the label's visibility, taken from vm.isMul(). The constructor maps the
 * layout's views into an array, hands them to the parent binding and calls invalidateAll. setVm
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later reads and clears those bits and applies the visibility, so
 * hasPendingBindings reports true in between.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.productChoice.ProductChoiceListViewModel;

public class FragmentProductChoiceListBindingImpl extends FragmentProductChoiceListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get fixed slots 2 and 3 in the array built by
        // mapBindings; slot 0 is the root and slot 1 the label.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_choice_close, 2);
        sViewsWithIds.put(R.id.product_choice_list_rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductChoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per mapped view; sIncludes is null because
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentProductChoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productChoiceTvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit 0x2; executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is routed to setVm; any other id leaves the binding untouched and
        // returns false.
        if (8 == variableId) {
            setVm((ProductChoiceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProductChoiceListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductChoiceListViewModel vm = mVm;
        int vmIsMulViewGONEViewVISIBLE = 0;

        // Runs when either the vm bit or the full-refresh bit is set. For example, a null vm gives
        // vmIsMul false and the label becomes GONE, while isMul() returning true makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read vm.isMul()
                    boolean vmIsMul = false;
                    if (vm != null) {
                        // read vm.isMul()
                        vmIsMul = vm.isMul();
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(vmIsMul) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                    // read vm.isMul() ? View.VISIBLE : View.GONE
                    vmIsMulViewGONEViewVISIBLE = ((vmIsMul) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.productChoiceTvLabel.setVisibility(vmIsMulViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.isMul() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.isMul() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

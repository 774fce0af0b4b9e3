/*
 * Binds a header layout made of a root LinearLayout, four views found by id and an included tax
 * layout that has its own binding. No values are set here: invalidation, pending checks, the
 * lifecycle owner and executeBindings are all passed on to the tax layout binding. mDirtyFlags
 * only records that a pass is due, and it is read and written under the object's lock.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.ralnotra.android.R;

public class HeaderMdsOfferListBindingImpl extends HeaderMdsOfferListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in all: the root at 0, the included tax layout at 1 and the four
        // id-only views at 2 to 5. The include entry is attached to slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_tax_mds"},
            new int[] {1},
            new int[] {R.layout.layout_product_tax_mds});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeemCode, 2);
        sViewsWithIds.put(R.id.useCouponButton, 3);
        sViewsWithIds.put(R.id.error, 4);
        sViewsWithIds.put(R.id.bottomMargin, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderMdsOfferListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderMdsOfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the tax layout field id 0 in onFieldChange. Each cast
        // takes the slot set above, so bindings[5] is the bottomMargin view and bindings[2] is the
        // redeemCode AddressInput.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (jp.co.ralnotra.android.view.mds.AddressInput) bindings[2]
            , (jp.co.ralnotra.android.databinding.LayoutProductTaxMdsBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.taxLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                // The child is invalidated too, because its views are the only ones that get
                // bound.
                mDirtyFlags = 0x2L;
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
        if (taxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored and true is returned for every id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaxLayout((jp.co.ralnotra.android.databinding.LayoutProductTaxMdsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with fieldId 0 sets bit 0x1 and returns true, so a rebind follows. Any
     * other fieldId is ignored and marks nothing.
     */
    private boolean onChangeTaxLayout(jp.co.ralnotra.android.databinding.LayoutProductTaxMdsBinding TaxLayout, int fieldId) {
        // 0 is the id for "all fields changed"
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(taxLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the MDS product tax layout. mapBindings resolves the root and five tagged
 * or identified children into a six-slot array, and the constructor hands the slots to the
 * parent's fields. The constructor then tags the root and invalidates. The layout has no variables
 * or observed fields, so executeBindings only resets the dirty flag. All flag reads and writes
 * hold the binding's monitor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class LayoutProductTaxMdsBindingImpl extends LayoutProductTaxMdsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Child ids map to array slots 1 to 5. Slot 0 is the root, located by its own tag, not by
        // id.
        sViewsWithIds.put(R.id.bottomNote, 1);
        sViewsWithIds.put(R.id.mdsNote, 2);
        sViewsWithIds.put(R.id.mdsTip4, 3);
        sViewsWithIds.put(R.id.mdsTip5, 4);
        sViewsWithIds.put(R.id.mdsTip6, 5);
    }
    /**
     * Nonzero means a rebind is pending. Every bit is set at first, and the constructor's
     * invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutProductTaxMdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root plus the five entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutProductTaxMdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root's mapping tag is cleared once it has been resolved into bindings[0].
        this.bottomLayout.setTag(null);
        // Associates this binding with the root, so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and accepts every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pending rebind just clears the flags.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the product list layout: a scroll view root with a linear layout that includes the product
 * tax layout, plus a recycler view. The constructor maps the four views, makes the tax binding a
 * child of this one and marks everything dirty. After that, tax binding changes set a dirty bit,
 * and both pending checks and rebind runs also cover the tax binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 is the root, 1 the linear layout, 2 the tax layout included inside slot 1, and
        // 3 the recycler view found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_product_tax"}, new int[]{2}, new int[]{R.layout.layout_product_tax});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_recyclerView, 3);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Pending-work bits. All bits start set, and the constructor's invalidateAll narrows them to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the tax binding, which onFieldChange sees as local id 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (jp.co.ralnotra.android.databinding.LayoutProductTaxBinding) bindings[2]
        );

        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the tax binding to this one so that its rebind requests go through this binding.
        setContainedBinding(this.taxLayout);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation, and the tax binding is invalidated as well.
            mDirtyFlags = 4L;
        }
        taxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTaxLayout((jp.co.ralnotra.android.databinding.LayoutProductTaxBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTaxLayout(jp.co.ralnotra.android.databinding.LayoutProductTaxBinding TaxLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 records a tax binding change, and returning true reports the change as
                // handled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        taxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 8 returns false, telling the caller that the variable is not handled
        // here.
        if (8 != variableId)
            return false;
        setVm((jp.co.ralnotra.android.view.mop.productList.ProductListViewModel) variable);
        return true;
    }

    @Override
    public void setVm(@Nullable jp.co.ralnotra.android.view.mop.productList.ProductListViewModel Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, so a change made during the run sets new bits and stays
            // pending.
            mDirtyFlags = 0;
        }

        // Nothing else is bound here; the run only pushes the pending tax layout bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(taxLayout);
    }
}

/*
 * Concrete checkout waiting binding. mapBindings fills a 14-element array whose slot numbers come
 * from the static id table; the private constructor casts the slots into the parent's fields and
 * clears the ConstraintLayout root's tag. A single dirty flag, read and written under
 * synchronized(this), tells hasPendingBindings whether executeBindings still has to run. The
 * layout declares no variables or observable fields, so nothing but that flag changes.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ActivityCheckoutWaitingBindingImpl extends ActivityCheckoutWaitingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the root ConstraintLayout; each view with an id gets slots 1 to 13 in
        // the order listed here.
        sViewsWithIds.put(R.id.mcdToolBar, 1);
        sViewsWithIds.put(R.id.clock, 2);
        sViewsWithIds.put(R.id.verticalCenterGuideline, 3);
        sViewsWithIds.put(R.id.countDownBlock, 4);
        sViewsWithIds.put(R.id.timeRemainingTitle, 5);
        sViewsWithIds.put(R.id.min, 6);
        sViewsWithIds.put(R.id.minUnit, 7);
        sViewsWithIds.put(R.id.sec, 8);
        sViewsWithIds.put(R.id.secUnit, 9);
        sViewsWithIds.put(R.id.placeOrderHint, 10);
        sViewsWithIds.put(R.id.paymentHint, 11);
        sViewsWithIds.put(R.id.continueWithOrder, 12);
        sViewsWithIds.put(R.id.cancelOrder, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCheckoutWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 to 13; a smaller size would not fit the highest index, 13 for
        // cancelOrder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slots appear shuffled. For
        // example, cancelOrder comes first but reads slot 13, and clock reads slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (jp.co.ralnotra.android.view.widget.ClockView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping; then setRootTag associates the root view with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass after construction by setting the dirty flag and
        // requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does; it makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor body runs invalidateAll, so the binding counts as
     * pending from the moment it exists.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

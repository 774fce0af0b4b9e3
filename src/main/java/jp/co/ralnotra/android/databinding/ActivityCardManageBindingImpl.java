/*
 * Concrete card management binding. A static table maps each view id to a slot index; the public
 * constructor has mapBindings fill an 11-element array from the root, and the private constructor
 * casts each slot into the fields of ActivityCardManageBinding. mDirtyFlags, guarded by
 * synchronized(this), records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it. No variables or observable fields are declared, so
 * setVariable and onFieldChange change nothing.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import jp.co.ralnotra.android.R;

public class ActivityCardManageBindingImpl extends ActivityCardManageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are not in this table: they hold the PercentRelativeLayout root and a
        // FrameLayout that has no id. Only views with ids get slots 2 to 10.
        sViewsWithIds.put(R.id.supportedCardsLayout, 2);
        sViewsWithIds.put(R.id.mcdToolBar, 3);
        sViewsWithIds.put(R.id.rvCardListTitle, 4);
        sViewsWithIds.put(R.id.tvCardNumber, 5);
        sViewsWithIds.put(R.id.tvCardExpireDate, 6);
        sViewsWithIds.put(R.id.rvCardList, 7);
        sViewsWithIds.put(R.id.tvAddCard, 8);
        sViewsWithIds.put(R.id.loading_container, 9);
        sViewsWithIds.put(R.id.loading_image, 10);
    }
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityCardManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 0 to 10, matching the highest index in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCardManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[9]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[10]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , bindings[2] != null ? jp.co.ralnotra.android.databinding.IncludeSupportedCardsListBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // The root and the unnamed FrameLayout are kept only so their tags can be cleared after
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lowest bit is the only flag this binding uses; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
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
        // With no variables in the layout, every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set and is initialized after the super constructor returns, before the
     * constructor body runs; invalidateAll in that body then lowers it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

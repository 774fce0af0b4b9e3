/*
 * Binds the order checkout layout. It looks up the views by slot, hands them to its superclass,
 * and forwards a store view model into the included store-overflow binding. The setter,
 * invalidateAll and change callbacks from the include each set a bit in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits and pushes
 * the model only when its bit or the full-refresh bit is set. The lifecycle owner, invalidation
 * and pending-binding checks are all passed on to the include, so the two update together.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMROptInView;
import jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRRestrictedView;

public class ActivityOrderCheckoutNewBindingImpl extends ActivityOrderCheckoutNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 18 slots, indexes 0 to 17. The LinearLayout in slot 1 hosts the
        // include_store_overflow_new layout, whose binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"include_store_overflow_new"},
            new int[] {6},
            new int[] {R.layout.include_store_overflow_new});
        // Views that have ids but no binding expressions. mapBindings stores each one in the slot
        // listed, for example the submit button in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pick_up_type_layout_include, 3);
        sViewsWithIds.put(R.id.paymentMethodInclude, 4);
        sViewsWithIds.put(R.id.donationInclude, 5);
        sViewsWithIds.put(R.id.mcdToolBar, 7);
        sViewsWithIds.put(R.id.mmrOptIn, 8);
        sViewsWithIds.put(R.id.mmrRestricted, 9);
        sViewsWithIds.put(R.id.rvOrderList, 10);
        sViewsWithIds.put(R.id.tvTotalAmount, 11);
        sViewsWithIds.put(R.id.mmrAfterOptInView, 12);
        sViewsWithIds.put(R.id.maskView, 13);
        sViewsWithIds.put(R.id.btSubmit, 14);
        sViewsWithIds.put(R.id.btCancel, 15);
        sViewsWithIds.put(R.id.loading_container, 16);
        sViewsWithIds.put(R.id.loading_image, 17);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityOrderCheckoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an 18-entry array by slot. A slot
        // whose view is absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCheckoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, which matches the single case in
        // onFieldChange. Slots 3, 4 and 5 are wrapped with their own bind() only when present, so
        // those fields can be null. The argument order must match the superclass constructor
        // exactly, because the casts check only types.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (bindings[5] != null) ? jp.co.ralnotra.android.databinding.LayoutOrderCheckoutDonationBinding.bind((android.view.View) bindings[5]) : null
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[16]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[17]
            , (android.view.View) bindings[13]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[7]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView) bindings[12]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMROptInView) bindings[8]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRRestrictedView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[4] != null) ? jp.co.ralnotra.android.databinding.LayoutOrderCheckoutPaymentMethodBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? jp.co.ralnotra.android.databinding.LayoutOrderPickUpTypeNewBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping, so the tag does not stay
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.payAndOrderListLayout.setTag(null);
        // Links the store include to this binding as its containing binding. onFieldChange routes
        // local field 0 to it.
        setContainedBinding(this.storeOvf);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and the mask 0x6 in executeBindings includes it.
                // Plain assignment drops bit 0x1, which executeBindings never tests on its own.
                mDirtyFlags = 0x4L;
        }
        storeOvf.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own bits
        // are clear.
        if (storeOvf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: storeViewModel
        if (5 == variableId) {
            setStoreViewModel((StoreViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows the same lifecycle.
        storeOvf.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreOvf((jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreOvf(jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding StoreOvf, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the include as changed. Returning true lets the superclass request a
                    // rebind.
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
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass sets fresh bits for the next pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreViewModel storeViewModel = mStoreViewModel;
        // 0x6 is the store-model bit 0x2 plus the full-refresh bit 0x4. Example: after only an
        // include change, dirty is 0x1, and 0x1 & 0x6 = 0, so the model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.storeOvf.setStoreViewModel(storeViewModel);
        }
        // Runs the include's pending bindings in this pass, whatever bits were dirty.
        executeBindingsOn(storeOvf);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeOvf
        flag 1 (0x2L): storeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Wires the activity_order_review layout to its binding. A static table maps view ids and one
 * included layout to slots in a 24-entry array, and the constructor fills the inherited fields
 * from that array. A dirty-flag word then decides what executeBindings must push: bit 0x1 marks a
 * new StoreViewModel and bit 0x2 marks a full invalidation. Both bits lead to the model being
 * handed to the included store layout. The flag word is read and written under the instance lock,
 * while the nested include binding is updated outside it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ActivityOrderReviewBindingImpl extends ActivityOrderReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the LinearLayout that contains an include_store layout, and the binding for
        // that include lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"include_store"},
            new int[] {5},
            new int[] {R.layout.include_store});
        // Views found by id map to fixed slots 3, 4 and 6 through 23. Slots 0, 1 and 2 have no id
        // entry here, and slot 5 comes from sIncludes, so these numbers must match the indexes
        // read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pick_up_type_layout_include, 3);
        sViewsWithIds.put(R.id.supportedCardsLayout, 4);
        sViewsWithIds.put(R.id.mcdToolBar, 6);
        sViewsWithIds.put(R.id.payAndOrderListLayout, 7);
        sViewsWithIds.put(R.id.payPayLayout, 8);
        sViewsWithIds.put(R.id.linePayLayout, 9);
        sViewsWithIds.put(R.id.cardLayout, 10);
        sViewsWithIds.put(R.id.cardListLayout, 11);
        sViewsWithIds.put(R.id.rvCardListTitle, 12);
        sViewsWithIds.put(R.id.tvCardNumber, 13);
        sViewsWithIds.put(R.id.tvCardExpireDate, 14);
        sViewsWithIds.put(R.id.rvCardList, 15);
        sViewsWithIds.put(R.id.tvAddCard, 16);
        sViewsWithIds.put(R.id.rvOrderList, 17);
        sViewsWithIds.put(R.id.tvTotalAmount, 18);
        sViewsWithIds.put(R.id.maskView, 19);
        sViewsWithIds.put(R.id.btSubmit, 20);
        sViewsWithIds.put(R.id.btCancel, 21);
        sViewsWithIds.put(R.id.loading_container, 22);
        sViewsWithIds.put(R.id.loading_image, 23);
    }
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the include_store layout from slot 5. It receives the StoreViewModel in
     * executeBindings and keeps its own dirty state.
     */
    @Nullable
    private final jp.co.ralnotra.android.databinding.IncludeStoreBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call resets it to 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 24 slots, holding null wherever a view
        // is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityOrderReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because onFieldChange tracks no observable fields. Slots 3 and 4
        // hold raw include roots, so they are wrapped with each include's bind method, or passed
        // as null when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[22]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[23]
            , (android.view.View) bindings[19]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , bindings[3] != null ? LayoutOrderPickUpTypeBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , bindings[4] != null ? IncludeSupportedCardsListBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Slots 0, 1 and 2 have no entry in sViewsWithIds, and their tags are set to null once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.ralnotra.android.databinding.IncludeStoreBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so it can be looked up from the root.
        // invalidateAll then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x2 is set, replacing any pending 0x1. That is enough because executeBindings
        // tests both bits with one mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // An unapplied bit here, or pending work in the include, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id notified in setStoreViewModel. Any other id
        // returns false and is ignored. A value of another type fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.view.mop.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            // Example: after setStoreViewModel(vm) the flags hold 0x1. The next executeBindings
            // sees that 0x1 & 0x3 is not 0 and calls mboundView11.setStoreViewModel(vm).
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5, then schedules a rebind rather than binding
        // synchronously.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the include's binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter running during this pass sets
        // a fresh bit, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.view.mop.store.StoreViewModel storeViewModel = mStoreViewModel;
        // Mask 0x3 covers both the model bit and the invalidate-all bit, so a pass with neither
        // bit set pushes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setStoreViewModel(storeViewModel);
        }
        // Runs the include's pending bindings in this same pass, after it has received the model.
        executeBindingsOn(mboundView11);
    }
}

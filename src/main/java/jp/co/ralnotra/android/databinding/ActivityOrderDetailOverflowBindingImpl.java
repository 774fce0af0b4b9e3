/*
 * Fills the overflow order detail layout from an order detail view model, and passes a store view
 * model into the embedded store binding held in includeStore. Each setter marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, writes order
 * time, pickup number, pick-up type, pay type, id and total amount into text views, and then runs
 * includeStore. It declares one observed local field, the embedded binding, and onFieldChange
 * turns a full change of that field into a dirty bit.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.settings.OrderDetailViewModel;
import jp.co.ralnotra.android.overflow.view.settings.OrderListViewModel;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;

public class ActivityOrderDetailOverflowBindingImpl extends ActivityOrderDetailOverflowBinding  {

    /**
     * One include: the view in slot 1 holds include_store_overflow_new, whose binding goes to slot
     * 8 of 16 and becomes includeStore.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 15 hold views that have an id but no expression; these, plus slots 6 and 8, go to
     * the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_store_overflow_new"},
            new int[] {8},
            new int[] {R.layout.include_store_overflow_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.mapLayout, 11);
        sViewsWithIds.put(R.id.map, 12);
        sViewsWithIds.put(R.id.rvOrderList, 13);
        sViewsWithIds.put(R.id.tvRefunded, 14);
        sViewsWithIds.put(R.id.ivKodoBanner, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // dirty flags: 0x1 includeStore, 0x2 orderDetailViewModel, 0x4 storeViewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 16-entry array from the root view using the two static tables.
     */
    public ActivityOrderDetailOverflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailOverflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for includeStore, the only field onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.gms.maps.MapView) bindings[12]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[11]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Marks this binding as the container of includeStore.
        setContainedBinding(this.includeStore);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTotalAmount.setTag(null);
        // Once the root tag is set, invalidateAll swaps the initial all-ones flags for 0x10, which
        // matches every mask, so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; 0x10 alone is enough to enter every branch of
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        includeStore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the embedded binding also counts as pending here.
        if (includeStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2, 5 and 3 select the order detail, store and order list setters; any other id
        // returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setOrderDetailViewModel((OrderDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setStoreViewModel((StoreViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderDetailViewModel(@Nullable OrderDetailViewModel OrderDetailViewModel) {
        this.mOrderDetailViewModel = OrderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Keeps the reference only: it sets no bit and requests no rebind, and executeBindings does
     * not read it.
     */
    public void setOrderListViewModel(@Nullable OrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The embedded binding gets the same owner.
        includeStore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, includeStore, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeStore((jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeStore(jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding IncludeStore, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            // Bit 0x1 is in neither mask of executeBindings, so a rebind triggered by it only
            // reaches executeBindingsOn(includeStore).
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A specific property id of the embedded binding is ignored and reported as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so changes made during this pass mark the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailViewModelTotalAmount = null;
        jp.co.ralnotra.android.overflow.view.store.StoreViewModel storeViewModel = mStoreViewModel;
        java.lang.String orderDetailViewModelOrderPickUpType = null;
        java.lang.String orderDetailViewModelOrderTime = null;
        java.lang.String orderDetailViewModelOrderId = null;
        java.lang.String orderDetailViewModelPayType = null;
        java.lang.String orderDetailViewModelOrderPickupNumber = null;
        jp.co.ralnotra.android.overflow.view.settings.OrderDetailViewModel orderDetailViewModel = mOrderDetailViewModel;

        // 0x12 is the order detail bit plus the invalidate-all bit. With flags 0x4 from
        // setStoreViewModel alone, 0x4 & 0x12 is 0 and no getter is called.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null view model leaves all six strings null, and they are still written to the
                // text views.
                if (orderDetailViewModel != null) {
                    // read orderDetailViewModel.totalAmount
                    orderDetailViewModelTotalAmount = orderDetailViewModel.getTotalAmount();
                    // read orderDetailViewModel.payType
                    orderDetailViewModelPayType = orderDetailViewModel.getPayType();
                    // read orderDetailViewModel.orderId
                    orderDetailViewModelOrderId = orderDetailViewModel.getOrderId();
                    // read orderDetailViewModel.orderTime
                    orderDetailViewModelOrderTime = orderDetailViewModel.getOrderTime();
                    // read orderDetailViewModel.orderPickUpType
                    orderDetailViewModelOrderPickUpType = orderDetailViewModel.getOrderPickUpType();
                    // read orderDetailViewModel.orderPickupNumber
                    orderDetailViewModelOrderPickupNumber = orderDetailViewModel.getOrderPickupNumber();
                }
        }
        // 0x14 is the store bit plus the invalidate-all bit. The same flags 0x4 give 0x4 here, so
        // includeStore gets the new store view model, while flags of 0x1 alone match neither mask.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeStore.setStoreViewModel(storeViewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderDetailViewModelOrderTime);
            // Slot 6 is tvTotalAmount, which is why the bound text views here skip from 5 to 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDetailViewModelOrderPickupNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDetailViewModelOrderPickUpType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderDetailViewModelPayType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderDetailViewModelOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, orderDetailViewModelTotalAmount);
        }
        // Runs includeStore last, after any new store view model has been handed to it.
        executeBindingsOn(includeStore);
    }
}

/*
 * Binds the order-collect layout. It fills a 20-slot view array, passes most of the views to
 * ActivityOrderCollectBinding, and keeps five more for its own expressions. Each of the three
 * view-model setters sets its own bit in mDirtyFlags under lock and requests a rebind, and a
 * property change in the included order list sets bit 0x1 through onFieldChange. executeBindings
 * takes and clears the bits, reads the order ID from the store model and the display order number
 * from the collect model, and writes them into two text views. It then pushes the store and
 * order-list models into the two includes and runs their pending bindings.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.MapContainer;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.mop.order.OrderListViewModel;
import jp.co.ralnotra.android.view.mop.order.orderCollect.OrderCollectViewModel;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public class ActivityOrderCollectBindingImpl extends ActivityOrderCollectBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 20 slots, indexes 0 to 19. The LinearLayout in slot 2 hosts two includes:
        // include_store lands in slot 4 and include_order_list in slot 5.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"include_store", "include_order_list"},
            new int[] {4, 5},
            new int[] {R.layout.include_store,
                R.layout.include_order_list});
        // Views that have ids but no binding expressions. mapBindings places each one in the slot
        // listed, for example the map in slot 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 6);
        sViewsWithIds.put(R.id.bottomLayout, 7);
        sViewsWithIds.put(R.id.btCancel, 8);
        sViewsWithIds.put(R.id.btArrivedStore, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.centerGuideline, 11);
        sViewsWithIds.put(R.id.ivOrderPickupType, 12);
        sViewsWithIds.put(R.id.ivOrderPickupTypeAnimation, 13);
        sViewsWithIds.put(R.id.pickupNumLabel, 14);
        sViewsWithIds.put(R.id.pickupHint1, 15);
        sViewsWithIds.put(R.id.tvHint, 16);
        sViewsWithIds.put(R.id.tvOrderType, 17);
        sViewsWithIds.put(R.id.mapLayout, 18);
        sViewsWithIds.put(R.id.map, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * The store include from slot 4. It is kept here rather than in the superclass and receives
     * the store model in executeBindings.
     */
    @Nullable
    private final IncludeStoreBinding mboundView21;
    @NonNull
    private final TextView mboundView3;

    public ActivityOrderCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, which matches the single case in
        // onFieldChange. The argument order must match the superclass constructor exactly, because
        // the casts check only types.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (jp.co.ralnotra.android.databinding.IncludeOrderListBinding) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.gms.maps.MapView) bindings[19]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[18]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Links the order-list include to this binding as its containing binding. onFieldChange
        // treats it as local field 0.
        setContainedBinding(this.includeOrderList);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping, so the tag does not stay
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (jp.co.ralnotra.android.databinding.IncludeStoreBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it, so
                // one pass reruns every expression. Plain assignment drops bit 0x1, which
                // executeBindings never tests on its own.
                mDirtyFlags = 0x10L;
        }
        // Both includes are invalidated too, so their own expressions rerun when executeBindingsOn
        // reaches them.
        mboundView21.invalidateAll();
        includeOrderList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own bits
        // are clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (includeOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: storeViewModel, 7: viewModel, 3: orderListViewModel
        if (5 == variableId) {
            setStoreViewModel((StoreViewModel) variable);
        }
        else if (7 == variableId) {
            setViewModel((OrderCollectViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((OrderListViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderListViewModel(@Nullable OrderListViewModel OrderListViewModel) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mOrderListViewModel = OrderListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderCollectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        includeOrderList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderList((jp.co.ralnotra.android.databinding.IncludeOrderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderList(jp.co.ralnotra.android.databinding.IncludeOrderListBinding IncludeOrderList, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the include as changed, and returning true lets the superclass request
                    // a rebind. No mask in executeBindings reacts to 0x1 alone, but that pass
                    // still runs executeBindingsOn for the include.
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
        OrderCollectViewModel viewModel = mViewModel;
        String viewModelGetOrderID = null;
        java.lang.String viewModelGetDisplayOrderNumber = null;
        OrderListViewModel orderListViewModel = mOrderListViewModel;

        // 0x12 is the store-model bit 0x2 plus the full-refresh bit 0x10. Example: after only
        // setViewModel, dirty is 0x4 and 0x4 & 0x12 = 0, so the order ID is neither read nor
        // written.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null store model the order ID stays null, and null is written to
                // mboundView3.
                if (storeViewModel != null) {
                    // read storeViewModel.orderID
                    viewModelGetOrderID = storeViewModel.getOrderID();
                }
        }
        // 0x14 covers the collect model's bit 0x4 or a full refresh. A null model leaves the
        // number null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayOrderNumber
                    viewModelGetDisplayOrderNumber = viewModel.getDisplayOrderNumber();
                }
        }
        // 0x18 covers orderListViewModel's bit 0x8 or a full refresh. Example: calling
        // setViewModel and setOrderListViewModel before one pass gives dirty 0xC. Then 0xC & 0x14
        // = 0x4 updates the number text, 0xC & 0x18 = 0x8 pushes the list model, and 0xC & 0x12 =
        // 0 skips the store work.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includeOrderList.setViewModel(orderListViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Every value is read above before any view is written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetDisplayOrderNumber);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView21.setStoreViewModel(storeViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetOrderID);
        }
        // Runs both includes' pending bindings in this pass, after their models were set above,
        // whatever bits were dirty.
        executeBindingsOn(mboundView21);
        executeBindingsOn(includeOrderList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeOrderList
        flag 1 (0x2L): storeViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): orderListViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

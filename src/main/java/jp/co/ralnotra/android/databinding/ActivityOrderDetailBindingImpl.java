/*
 * Connects the order detail screen's views to an order detail view model, and passes a store view
 * model on to an embedded store layout binding. Each setter records which input changed as a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, copies
 * the order's time, pick-up type, pay type, id and total amount into text views, and finally runs
 * the embedded binding. invalidateAll and setLifecycleOwner are forwarded to the embedded binding
 * so both refresh together and follow the same lifecycle.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.ralnotra.android.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * Describes the one embedded layout: the view in slot 1 holds an include_store layout, and its
     * binding goes to slot 7 of the 15-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no expression to slots 8 to 14, so
     * mapBindings can find them and hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"include_store"},
            new int[] {7},
            new int[] {R.layout.include_store});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.mapLayout, 10);
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.rvOrderList, 12);
        sViewsWithIds.put(R.id.tvRefunded, 13);
        sViewsWithIds.put(R.id.ivKodoBanner, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the embedded store layout, taken from slot 7; it receives storeViewModel and is
     * run at the end of every executeBindings.
     */
    @Nullable
    private final jp.co.ralnotra.android.databinding.IncludeStoreBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flags: 0x1 orderDetailViewModel, 0x2 storeViewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 15-entry array using the two static tables,
     * and the private constructor unpacks that array.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle; slot 5
        // is the total amount text view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.gms.maps.MapView) bindings[11]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[10]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.co.ralnotra.android.databinding.IncludeStoreBinding) bindings[7];
        // Marks this binding as the container of the embedded store binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTotalAmount.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // initial all-ones flags with 0x8, so the first pass binds every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping earlier bits; 0x8 alone matches both masks used in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The embedded binding keeps its own flags, so it has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; the embedded binding is asked
        // only when these are clear.
        synchronized(this) {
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
        // Ids 2 and 5 are the same ids the matching setters pass to notifyPropertyChanged. Any id
        // not listed returns false and the value is ignored.
        boolean variableSet = true;
        if (2 == variableId) {
            setOrderDetailViewModel((jp.co.ralnotra.android.view.mop.order.OrderDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.view.mop.store.StoreViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((jp.co.ralnotra.android.view.mop.order.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderDetailViewModel(@Nullable jp.co.ralnotra.android.view.mop.order.OrderDetailViewModel OrderDetailViewModel) {
        this.mOrderDetailViewModel = OrderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn of the new order detail variable before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only keeps the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setOrderListViewModel(@Nullable jp.co.ralnotra.android.view.mop.order.OrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the embedded store binding follows the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter called during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderDetailViewModelPayType = null;
        java.lang.String orderDetailViewModelOrderPickUpType = null;
        java.lang.String orderDetailViewModelOrderId = null;
        jp.co.ralnotra.android.view.mop.order.OrderDetailViewModel orderDetailViewModel = mOrderDetailViewModel;
        java.lang.String orderDetailViewModelOrderTime = null;
        jp.co.ralnotra.android.view.mop.store.StoreViewModel storeViewModel = mStoreViewModel;
        java.lang.String orderDetailViewModelTotalAmount = null;

        // 0x9 is the order detail bit plus the invalidate-all bit. For example, after only
        // setStoreViewModel the flags are 0x2, and 0x2 & 0x9 is 0, so the getters are skipped and
        // the text views are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null view model the five strings stay null, and the text views below are
                // still handed those nulls.
                if (orderDetailViewModel != null) {
                    // read orderDetailViewModel.payType
                    orderDetailViewModelPayType = orderDetailViewModel.getPayType();
                    // read orderDetailViewModel.orderPickUpType
                    orderDetailViewModelOrderPickUpType = orderDetailViewModel.getOrderPickUpType();
                    // read orderDetailViewModel.orderId
                    orderDetailViewModelOrderId = orderDetailViewModel.getOrderId();
                    // read orderDetailViewModel.orderTime
                    orderDetailViewModelOrderTime = orderDetailViewModel.getOrderTime();
                    // read orderDetailViewModel.totalAmount
                    orderDetailViewModelTotalAmount = orderDetailViewModel.getTotalAmount();
                }
        }
        // 0xa is the store bit plus the invalidate-all bit; with flags 0x2 the result is nonzero,
        // so the embedded binding receives the new store view model.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView11.setStoreViewModel(storeViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderDetailViewModelOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDetailViewModelOrderPickUpType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDetailViewModelPayType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderDetailViewModelOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, orderDetailViewModelTotalAmount);
        }
        // Runs the embedded binding's pending work after its store view model was set above, so it
        // binds the current value.
        executeBindingsOn(mboundView11);
    }
}

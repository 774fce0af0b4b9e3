/*
 * Connects the activity_order_confirm views to an order view model, a store view model and an
 * order-list view model. One long, mDirtyFlags, records what changed. Each bit is set by a setter,
 * by a change to the observed isEatInTableService LiveData, or by invalidateAll. executeBindings
 * then recomputes only the view properties whose bits are set, and passes the store and order-list
 * models on to the two included layout bindings. A click on tvChangeOrderType goes through
 * mCallback8 to _internalCallbackOnClick, which calls changeOrderPickupType on the current order
 * view model.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding implements jp.co.ralnotra.android.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings fills a 21-slot array. Slot 5 is the LinearLayout that hosts two included
     * layouts, and their bindings land in slots 8 and 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(5, 
            new String[] {"include_store", "include_order_list"},
            new int[] {8, 9},
            new int[] {R.layout.include_store, R.layout.include_order_list});
        // Views found by resource id land in slots 10 to 20. Slots 0 to 7 are filled from the
        // views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.checkInNote, 12);
        sViewsWithIds.put(R.id.takeOutNoteLayout, 13);
        sViewsWithIds.put(R.id.btArrivedStore, 14);
        sViewsWithIds.put(R.id.btCancel, 15);
        sViewsWithIds.put(R.id.tvOrderType, 16);
        sViewsWithIds.put(R.id.mapLayout, 17);
        sViewsWithIds.put(R.id.map, 18);
        sViewsWithIds.put(R.id.loading_container, 19);
        sViewsWithIds.put(R.id.loading_image, 20);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final jp.co.ralnotra.android.databinding.IncludeStoreBinding mboundView51;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Bit 0x1 is the included order list, and 0x2 is the isEatInTableService LiveData. Bits 0x4,
     * 0x8 and 0x10 are set when the order, store and order-list view models are set. Bit 0x20
     * means everything. The constructor calls invalidateAll, which overwrites the initial -1 with
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slot 0 for includeOrderList and slot 1 for the
        // isEatInTableService LiveData. onFieldChange switches on these same numbers.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (jp.co.ralnotra.android.databinding.IncludeOrderListBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[19]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[20]
            , (com.google.android.gms.maps.MapView) bindings[18]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[17]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // The tags used to locate views during mapping are cleared, so the views' tags are free
        // afterwards.
        this.editInputNumber.setTag(null);
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.includeOrderList);
        this.inputNumberLayout.setTag(null);
        this.ivCurbsideLayout.setTag(null);
        this.ivEatInTableLayout.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (jp.co.ralnotra.android.databinding.IncludeStoreBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvChangeOrderType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new jp.co.ralnotra.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x20 already covers every mask
                // that executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        mboundView51.invalidateAll();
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
        // Pending work in either included binding also counts, so the answer is true if any of the
        // three has unbound changes.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (includeOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3, 4 and 5 match the ids that the setters pass to notifyPropertyChanged. For an
        // unknown id the method returns false and stores nothing. A wrong object type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4: orderViewModel
        if (4 == variableId) {
            setOrderViewModel((jp.co.ralnotra.android.view.mop.order.FullOrderViewModel) variable);
        }
        // 5: storeViewModel
        else if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.view.mop.store.StoreViewModel) variable);
        }
        // 3: orderListViewModel
        else if (3 == variableId) {
            setOrderListViewModel((jp.co.ralnotra.android.view.mop.order.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
        includeOrderList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means any property changed, so each handler sets its dirty bit and returns
        // true only in that case.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderList((jp.co.ralnotra.android.databinding.IncludeOrderListBinding) object, fieldId);
            case 1 :
                return onChangeOrderViewModelIsEatInTableService((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderList(jp.co.ralnotra.android.databinding.IncludeOrderListBinding IncludeOrderList, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelIsEatInTableService(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OrderViewModelIsEatInTableService, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderViewModelGetOrderID = null;
        jp.co.ralnotra.android.view.mop.order.FullOrderViewModel orderViewModel = mOrderViewModel;
        jp.co.ralnotra.android.view.mop.store.StoreViewModel storeViewModel = mStoreViewModel;
        int orderViewModelIsEatInTableServiceViewGoneIntViewVISIBLEViewGONE = 0;
        int orderViewModelIsEatInTableServiceViewGoneOrderViewModelIsEatInTableServiceViewVISIBLEViewGONE = 0;
        boolean orderViewModelIsShowInputNumberLayout = false;
        int orderViewModelIsShowInputNumberLayoutIntViewVISIBLEViewGONE = 0;
        java.lang.String editInputNumberHintAndroidStringCheckin_curbside_placeholderOrderViewModelIsEatInTableServiceEditInputNumberHintAndroidStringCheckin_table_services_placeholder = null;
        jp.co.ralnotra.android.view.mop.order.OrderListViewModel orderListViewModel = mOrderListViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> orderViewModelIsEatInTableService = null;
        java.lang.Boolean orderViewModelIsEatInTableServiceGetValue = null;

        // 0x26 is 0x20, 0x4 or 0x2. For example, after only setOrderViewModel the flags are 0x4:
        // this block and the 0x24 block run, but the 0x28 and 0x30 blocks are skipped.
        if ((dirtyFlags & 0x26L) != 0) {


            if ((dirtyFlags & 0x24L) != 0) {
                    if (orderViewModel != null) {
                        // read orderViewModel.isShowInputNumberLayout
                        orderViewModelIsShowInputNumberLayout = orderViewModel.isShowInputNumberLayout();
                    }
                if((dirtyFlags & 0x24L) != 0) {
                    if(orderViewModelIsShowInputNumberLayout) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read orderViewModel.isShowInputNumberLayout ? View.VISIBLE : View.GONE
                orderViewModelIsShowInputNumberLayoutIntViewVISIBLEViewGONE = ((orderViewModelIsShowInputNumberLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                if (orderViewModel != null) {
                    // read orderViewModel.isEatInTableService
                    orderViewModelIsEatInTableService = orderViewModel.isEatInTableService();
                }
                // This re-points observer slot 1 at the current model's LiveData. It passes null
                // when there is no model, so later changes of value set bit 0x2.
                updateLiveDataRegistration(1, orderViewModelIsEatInTableService);

                if (orderViewModelIsEatInTableService != null) {
                    // read orderViewModel.isEatInTableService.getValue()
                    orderViewModelIsEatInTableServiceGetValue = orderViewModelIsEatInTableService.getValue();
                }


            if ((dirtyFlags & 0x26L) != 0) {
                // safeUnbox turns a null value into false. With no value, the curbside layout is
                // VISIBLE, the eat-in table image is GONE, and the hint is
                // checkin_curbside_placeholder.
                if(androidx.databinding.ViewDataBinding.safeUnbox(orderViewModelIsEatInTableServiceGetValue)) {
                        dirtyFlags |= 0x2880L;
                }
                else {
                        dirtyFlags |= 0x1440L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(orderViewModel.isEatInTableService().getValue()) ? View.GONE : View.VISIBLE
            orderViewModelIsEatInTableServiceViewGoneOrderViewModelIsEatInTableServiceViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(orderViewModelIsEatInTableServiceGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(orderViewModel.isEatInTableService().getValue()) ? View.VISIBLE : View.GONE
            orderViewModelIsEatInTableServiceViewGoneIntViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(orderViewModelIsEatInTableServiceGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (androidx.databinding.ViewDataBinding.safeUnbox(orderViewModelIsEatInTableServiceGetValue)) {
                        // read @string/checkin_table_services_placeholder
                        editInputNumberHintAndroidStringCheckin_curbside_placeholderOrderViewModelIsEatInTableServiceEditInputNumberHintAndroidStringCheckin_table_services_placeholder = editInputNumber.getResources().getString(R.string.checkin_table_services_placeholder);
                }
                else {
                        // read @string/checkin_curbside_placeholder
                        editInputNumberHintAndroidStringCheckin_curbside_placeholderOrderViewModelIsEatInTableServiceEditInputNumberHintAndroidStringCheckin_table_services_placeholder = editInputNumber.getResources().getString(R.string.checkin_curbside_placeholder);
                }
        }
        // The text for mboundView7 comes from storeViewModel.getOrderID() and stays null when
        // there is no store view model.
        if ((dirtyFlags & 0x28L) != 0) {



                if (storeViewModel != null) {
                    // read storeViewModel.orderID
                    orderViewModelGetOrderID = storeViewModel.getOrderID();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.inputNumberLayout.setVisibility(orderViewModelIsShowInputNumberLayoutIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The callback object never changes, so the listener is only attached on a full
            // invalidation.
            this.tvChangeOrderType.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.editInputNumber.setHint(editInputNumberHintAndroidStringCheckin_curbside_placeholderOrderViewModelIsEatInTableServiceEditInputNumberHintAndroidStringCheckin_table_services_placeholder);
            this.ivCurbsideLayout.setVisibility(orderViewModelIsEatInTableServiceViewGoneOrderViewModelIsEatInTableServiceViewVISIBLEViewGONE);
            this.ivEatInTableLayout.setVisibility(orderViewModelIsEatInTableServiceViewGoneIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView51.setStoreViewModel(storeViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderViewModelGetOrderID);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeOrderList.setViewModel(orderListViewModel);
        }
        // The included bindings run after this binding has given them their view models, so they
        // bind the new models in the same pass.
        executeBindingsOn(mboundView51);
        executeBindingsOn(includeOrderList);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.ralnotra.android.view.mop.order.FullOrderViewModel orderViewModel = mOrderViewModel;
        // orderViewModel != null
        boolean orderViewModelJavaLangObjectNull = false;

        // The field is read once into a local, so a setter running concurrently cannot turn it
        // null between the check and the call.
        orderViewModelJavaLangObjectNull = (orderViewModel) != (null);
        if (orderViewModelJavaLangObjectNull) {

            orderViewModel.changeOrderPickupType();
        }
    }
    public void setOrderListViewModel(@Nullable jp.co.ralnotra.android.view.mop.order.OrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 3 notifies property observers. requestRebind then schedules executeBindings, which
        // sees bit 0x10 and passes the model to includeOrderList.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOrderViewModel(@Nullable jp.co.ralnotra.android.view.mop.order.FullOrderViewModel orderViewModel) {
        this.mOrderViewModel = orderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoreViewModel storeViewModel) {
        this.mStoreViewModel = storeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}

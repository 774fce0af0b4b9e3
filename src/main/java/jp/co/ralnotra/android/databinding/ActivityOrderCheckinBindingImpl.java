/*
 * Binds the order check-in screen's views to three view models. The order check-in model drives
 * the views directly, the store model goes to the included store overflow layout, and the order
 * list model goes to the included order list layout. Setters and LiveData change callbacks record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock, pushes only the affected values into the views, and runs the two
 * included bindings. A click on the change-order-type view calls back into this class and on to
 * the order model.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.generated.callback.OnClickListener;

/**
 * Implements the generated click Listener interface so that the listener built in the constructor
 * with source id 1 calls back into _internalCallbackOnClick.
 */
public class ActivityOrderCheckinBindingImpl extends ActivityOrderCheckinBinding implements jp.co.ralnotra.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 22 view slots, the same count passed to mapBindings; the constructor casts
        // entries of the resulting bindings array by these slot indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view at slot 6 hosts two included layouts, whose bindings land in slots 8 and 9 and
        // become storeOvf and includeOrderList in the constructor.
        sIncludes.setIncludes(6, 
            new String[] {"include_store_overflow_new", "include_order_list_overflow"},
            new int[] {8, 9},
            new int[] {jp.co.ralnotra.android.R.layout.include_store_overflow_new,
                jp.co.ralnotra.android.R.layout.include_order_list_overflow});
        // Gives views that have an id but no binding expression fixed slots 10 to 21 so
        // mapBindings can place them; for example, btArrivedStore goes to slot 15, which the
        // constructor casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mcdToolBar, 10);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.scrollView, 11);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.ivOrderType, 12);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvOrderType, 13);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.DTNoteLayout, 14);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.btArrivedStore, 15);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.btCancel, 16);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mapLayout, 17);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.map, 18);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mmrAfterOptInView, 19);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.loading_container, 20);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.loading_image, 21);
    }
    /**
     * The views in slots 0, 6 and 7 are held only in this class; of these, only mboundView7
     * receives data, the order id text.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /*
     * Dirty flag bits: 0x1 includeOrderList, 0x2 storeOvf, 0x4 orderViewModel.isEatInTableService,
     * 0x8 orderViewModel, 0x10 storeViewModel, 0x20 orderListViewModel, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy once and fills a 22-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivityOrderCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots, matching the three cases in onFieldChange:
        // the two included bindings and the isEatInTableService LiveData.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[20]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[21]
            , (com.google.android.gms.maps.MapView) bindings[18]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[17]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[10]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        this.editInputNumber.setTag(null);
        // Registers includeOrderList as a binding contained in this one, so that its rebind
        // requests go through this binding.
        setContainedBinding(this.includeOrderList);
        this.inputNumberLayout.setTag(null);
        this.ivCurbsideLayout.setTag(null);
        this.ivEatInTableLayout.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.storeOvf);
        this.tvChangeOrderType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings pass binds every view,
        // including the click listener that only bit 0x40 sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 alone already forces every branch in
                // executeBindings: each mask tested there (0x48, 0x4c, 0x50, 0x60, 0x40) contains
                // it.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        storeOvf.invalidateAll();
        includeOrderList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's flags under the lock, then asks each included binding, so pending
        // work in either child also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeOvf.hasPendingBindings()) {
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
        if (4 == variableId) {
            setOrderViewModel((jp.co.ralnotra.android.overflow.view.order.OrderCheckInViewModel) variable);
        }
        else if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.overflow.view.store.StoreViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((jp.co.ralnotra.android.overflow.view.order.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderViewModel(@Nullable jp.co.ralnotra.android.overflow.view.order.OrderCheckInViewModel OrderViewModel) {
        // The reference is stored before bit 0x8 is set, so the rebind that follows reads the new
        // model; notifyPropertyChanged(4) informs observers of this binding, and requestRebind
        // schedules executeBindings.
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.overflow.view.store.StoreViewModel StoreViewModel) {
        // Same sequence as the other setters, with bit 0x10 and property id 5; executeBindings
        // forwards this model to storeOvf.
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOrderListViewModel(@Nullable jp.co.ralnotra.android.overflow.view.order.OrderListViewModel OrderListViewModel) {
        // Same sequence with bit 0x20 and property id 3; executeBindings forwards this model to
        // includeOrderList.
        this.mOrderListViewModel = OrderListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so that LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        storeOvf.setLifecycleOwner(lifecycleOwner);
        includeOrderList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; slot 2 comes from
        // updateLiveDataRegistration(2, ...) in executeBindings. Returning true reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderList((jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBinding) object, fieldId);
            case 1 :
                return onChangeStoreOvf((jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) object, fieldId);
            case 2 :
                return onChangeOrderViewModelIsEatInTableService((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderList(jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBinding IncludeOrderList, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the include dirty; any other
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreOvf(jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding StoreOvf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderViewModelIsEatInTableService(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OrderViewModelIsEatInTableService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        jp.co.ralnotra.android.overflow.view.order.OrderCheckInViewModel orderViewModel = mOrderViewModel;
        jp.co.ralnotra.android.overflow.view.store.StoreViewModel storeViewModel = mStoreViewModel;
        jp.co.ralnotra.android.overflow.view.order.OrderListViewModel orderListViewModel = mOrderListViewModel;
        java.lang.String orderViewModelOrderId = null;
        int orderViewModelShowInputNumberLayoutViewVISIBLEViewGONE = 0;
        java.lang.Boolean orderViewModelIsEatInTableServiceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> orderViewModelIsEatInTableService = null;
        int orderViewModelIsEatInTableServiceViewGONEViewVISIBLE = 0;
        boolean orderViewModelIsEatInTableServiceGetValueBoxingBoolean = false;
        int orderViewModelIsEatInTableServiceViewVISIBLEViewGONE = 0;
        boolean orderViewModelShowInputNumberLayout = false;
        java.lang.String orderViewModelIsEatInTableServiceGetRootView1ResourcesGetString = null;

        // Runs when the order model was replaced (0x8) or on a full rebind (0x40); with a null
        // model the input layout becomes GONE and the order id text null.
        if ((dirtyFlags & 0x48L) != 0) {



                if (orderViewModel != null) {
                    // read orderViewModel.showInputNumberLayout
                    orderViewModelShowInputNumberLayout = orderViewModel.isShowInputNumberLayout();
                    // read orderViewModel.orderId
                    orderViewModelOrderId = orderViewModel.getOrderId();
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(orderViewModelShowInputNumberLayout) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read orderViewModel.showInputNumberLayout ? View.VISIBLE : View.GONE
                orderViewModelShowInputNumberLayoutViewVISIBLEViewGONE = ((orderViewModelShowInputNumberLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x4c adds bit 0x4, so a new isEatInTableService value recomputes this block without
        // touching the order id block.
        if ((dirtyFlags & 0x4cL) != 0) {



                if (orderViewModel != null) {
                    // read orderViewModel.isEatInTableService
                    orderViewModelIsEatInTableService = orderViewModel.isEatInTableService();
                }
                // Re-registers slot 2 on each pass, moving the observer to the new model's
                // LiveData or dropping it when the model or its LiveData is null.
                updateLiveDataRegistration(2, orderViewModelIsEatInTableService);


                // A null LiveData or null value unboxes to false, which shows the curbside layout,
                // hides the eat-in table layout and uses the curbside hint.
                if (orderViewModelIsEatInTableService != null) {
                    // read orderViewModel.isEatInTableService.getValue()
                    orderViewModelIsEatInTableServiceGetValue = orderViewModelIsEatInTableService.getValue();
                }


                // read orderViewModel.isEatInTableService.getValue()
                orderViewModelIsEatInTableServiceGetValueBoxingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(orderViewModelIsEatInTableServiceGetValue);
            if((dirtyFlags & 0x4cL) != 0) {
                if(orderViewModelIsEatInTableServiceGetValueBoxingBoolean) {
                        dirtyFlags |= 0x4100L;
                }
                else {
                        dirtyFlags |= 0x2080L;
                }
            }


                // read orderViewModel.isEatInTableService.getValue() ? View.VISIBLE : View.GONE
                orderViewModelIsEatInTableServiceViewVISIBLEViewGONE = ((orderViewModelIsEatInTableServiceGetValueBoxingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read orderViewModel.isEatInTableService.getValue() ? View.GONE : View.VISIBLE
                orderViewModelIsEatInTableServiceViewGONEViewVISIBLE = ((orderViewModelIsEatInTableServiceGetValueBoxingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x4cL) != 0) {
                if(orderViewModelIsEatInTableServiceGetValueBoxingBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read orderViewModel.isEatInTableService.getValue() ? @string/checkin_table_services_placeholder : @string/checkin_curbside_placeholder
                orderViewModelIsEatInTableServiceGetRootView1ResourcesGetString = orderViewModelIsEatInTableServiceGetValueBoxingBoolean ? (editInputNumber.getResources().getString(R.string.checkin_table_services_placeholder)) : (editInputNumber.getResources().getString(R.string.checkin_curbside_placeholder));
        }

        // Applies the eat-in/curbside results so that exactly one of the two layouts is VISIBLE;
        // for example, true gives curbside GONE, eat-in VISIBLE and the table-services hint.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.editInputNumber.setHint(orderViewModelIsEatInTableServiceGetRootView1ResourcesGetString);
            this.ivCurbsideLayout.setVisibility(orderViewModelIsEatInTableServiceViewGONEViewVISIBLE);
            this.ivEatInTableLayout.setVisibility(orderViewModelIsEatInTableServiceViewVISIBLEViewGONE);
        }
        // Forwarded when the list model changed (0x20) or on a full rebind; the include binds it
        // in its own pass at the end of this method.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeOrderList.setViewModel(orderListViewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.inputNumberLayout.setVisibility(orderViewModelShowInputNumberLayoutViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderViewModelOrderId);
        }
        // Forwarded when the store model changed (0x10) or on a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {

            this.storeOvf.setStoreViewModel(storeViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvChangeOrderType.setOnClickListener(mCallback10);
        }
        // The children run last so that they see the view models just pushed to them in this pass.
        executeBindingsOn(storeOvf);
        executeBindingsOn(includeOrderList);
    }
    /**
     * Called by mCallback10 on click; it reads the model field once into a local and does nothing
     * while no order model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderViewModel
        jp.co.ralnotra.android.overflow.view.order.OrderCheckInViewModel orderViewModel = mOrderViewModel;
        // orderViewModel != null
        boolean orderViewModelJavaLangObjectNull = false;



        orderViewModelJavaLangObjectNull = (orderViewModel) != (null);
        if (orderViewModelJavaLangObjectNull) {


            orderViewModel.changeOrderPickupType();
        }
    }
}

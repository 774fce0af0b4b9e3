/*
 * Binds the order-detail layout by keeping a bitmask of changed inputs and copying view-model
 * values into views when a rebind runs. The static tables tell mapBindings how to fill a 29-slot
 * array of views, which the constructor casts into fields before clearing their tags and
 * scheduling a full bind. Setters for the order-detail and store view models set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock, reads
 * the order-detail getters, and sets texts and visibilities. It then hands the store view model to
 * the included binding and runs that binding.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public class ActivityMdsOrderDetailBindingImpl extends ActivityMdsOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the slot count also passed to mapBindings; slot 15, the LinearLayout later kept as
        // mboundView15, holds the include_store_mds layout, whose binding lands in slot 17 and
        // becomes includeStore.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(15, 
            new String[] {"include_store_mds"},
            new int[] {17},
            new int[] {R.layout.include_store_mds});
        // Views that have an id but no bound expression get slots 18 to 28 through this id table;
        // slots 0 to 17 cover the views that carry expressions plus the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.mapFragment, 20);
        sViewsWithIds.put(R.id.lineAboveDeliveryLocationImage, 21);
        sViewsWithIds.put(R.id.deliveryLocationLayout, 22);
        sViewsWithIds.put(R.id.deliveryLocationImage, 23);
        sViewsWithIds.put(R.id.deliveryLocationImageTip, 24);
        sViewsWithIds.put(R.id.rvOrderList, 25);
        sViewsWithIds.put(R.id.subtotalBlock, 26);
        sViewsWithIds.put(R.id.tvRefunded, 27);
        sViewsWithIds.put(R.id.ivKodoBanner, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view in slot N of the bindings array; these views have no field in
     * the parent class, and mboundView0 is the root LinearLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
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
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * mapBindings walks the inflated tree under root and returns the filled slot array, which the
     * private constructor then unpacks.
     */
    public ActivityMdsOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMdsOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, index 0, which onFieldChange maps to includeStore. Slot
        // numbers do not follow field order: for example, deliveryCost comes from slot 13,
        // includeStore from 17 and tvDeliveryDestination from 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (jp.co.ralnotra.android.databinding.IncludeStoreMdsBinding) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            );
        // Tags on the bound views are cleared once they have been located, both for the views the
        // parent holds and for each mboundViewN below.
        this.deliveryCost.setTag(null);
        // Marks includeStore as contained in this binding; executeBindings then drives it through
        // executeBindingsOn.
        setContainedBinding(this.includeStore);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.preferredDeliveryLocation.setTag(null);
        this.subtotal.setTag(null);
        this.tvDeliveryDestination.setTag(null);
        this.tvTotalAmount.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches includeStore and schedules
        // the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, so the initial all-ones value
                // becomes just 0x10. Both 0x10 & 0x12 and 0x10 & 0x14 are nonzero, so the next
                // pass refreshes every order-detail view and pushes the store view model again.
                mDirtyFlags = 0x10L;
        }
        // Cascades so the included store views are refreshed in the same pass.
        includeStore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked; the included binding is asked
        // afterwards, and pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 2, 5 and 3 select the three setters, matching the ids the setters pass to
     * notifyPropertyChanged. Any other id returns false and leaves state unchanged, while a
     * variable of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setOrderDetailViewModel((jp.co.ralnotra.android.mds.MdsOrderDetailViewModel) variable);
        }
        else if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.overflow.view.store.StoreViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((jp.co.ralnotra.android.overflow.view.settings.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside the 0x12 mask, so the next pass rereads all order-detail getters; the
     * property change for id 2 is reported before the rebind is requested.
     */
    public void setOrderDetailViewModel(@Nullable jp.co.ralnotra.android.mds.MdsOrderDetailViewModel OrderDetailViewModel) {
        this.mOrderDetailViewModel = OrderDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only inside the 0x14 mask, so the next pass hands the new value to
     * includeStore without touching the order-detail views.
     */
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.overflow.view.store.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit, change notification or rebind request follows.
     */
    public void setOrderListViewModel(@Nullable jp.co.ralnotra.android.overflow.view.settings.OrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to includeStore so both bindings follow one lifecycle.
        includeStore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false,
        // meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeStore((jp.co.ralnotra.android.databinding.IncludeStoreMdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeStore(jp.co.ralnotra.android.databinding.IncludeStoreMdsBinding IncludeStore, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, and other ids are ignored. Bit 0x1 lies
        // outside the 0x12 and 0x14 masks, so it makes hasPendingBindings report true without
        // selecting any view update here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
        // fresh bits that schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the order-detail view model is null: every text becomes null
        // and the two visibility-driven views become GONE.
        java.lang.String orderDetailViewModelPreferredDeliveryLocationJavaLangStringNullsafe = null;
        int orderDetailViewModelHasPreferredDeliveryLocationBooleanViewVISIBLEOrderDetailViewModelHasPreferredDeliveryLocationBooleanViewGONE = 0;
        java.lang.String orderDetailViewModelTotalAmount = null;
        java.lang.String orderDetailViewModelDeliveryDestinationJavaLangStringNullsafe = null;
        java.lang.String orderDetailViewModelOrderStatusJavaLangStringNullsafe = null;
        java.lang.String orderDetailViewModelOrderId = null;
        jp.co.ralnotra.android.mds.MdsOrderDetailViewModel orderDetailViewModel = mOrderDetailViewModel;
        java.lang.String orderDetailViewModelDropOffChecked = null;
        jp.co.ralnotra.android.overflow.view.store.StoreViewModel storeViewModel = mStoreViewModel;
        java.lang.String orderDetailViewModelSubtotalAmount = null;
        java.lang.String orderDetailViewModelEdt = null;
        boolean orderDetailViewModelHasPreferredDeliveryLocation = false;
        java.lang.String orderDetailViewModelDeliveryFeeJavaLangStringNullsafe = null;
        java.lang.String orderDetailViewModelOrderCode = null;
        java.lang.String orderDetailViewModelPayType = null;
        java.lang.String orderDetailViewModelEdtTitle = null;
        java.lang.String orderDetailViewModelOrderTime = null;

        // 0x12 combines the order-detail bit 0x2 with the invalidateAll bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null view model skips every getter and leaves the defaults, so
                // hasPreferredDeliveryLocation stays false.
                if (orderDetailViewModel != null) {
                    // read orderDetailViewModel.preferredDeliveryLocation
                    orderDetailViewModelPreferredDeliveryLocationJavaLangStringNullsafe = orderDetailViewModel.getPreferredDeliveryLocation();
                    // read orderDetailViewModel.totalAmount
                    orderDetailViewModelTotalAmount = orderDetailViewModel.getTotalAmount();
                    // read orderDetailViewModel.deliveryDestination
                    orderDetailViewModelDeliveryDestinationJavaLangStringNullsafe = orderDetailViewModel.getDeliveryDestination();
                    // read orderDetailViewModel.orderStatus
                    orderDetailViewModelOrderStatusJavaLangStringNullsafe = orderDetailViewModel.getOrderStatus();
                    // read orderDetailViewModel.orderId
                    orderDetailViewModelOrderId = orderDetailViewModel.getOrderId();
                    // read orderDetailViewModel.dropOffChecked
                    orderDetailViewModelDropOffChecked = orderDetailViewModel.getDropOffChecked();
                    // read orderDetailViewModel.subtotalAmount
                    orderDetailViewModelSubtotalAmount = orderDetailViewModel.getSubtotalAmount();
                    // read orderDetailViewModel.edt
                    orderDetailViewModelEdt = orderDetailViewModel.getEdt();
                    // read orderDetailViewModel.hasPreferredDeliveryLocation
                    orderDetailViewModelHasPreferredDeliveryLocation = orderDetailViewModel.hasPreferredDeliveryLocation();
                    // read orderDetailViewModel.deliveryFee
                    orderDetailViewModelDeliveryFeeJavaLangStringNullsafe = orderDetailViewModel.getDeliveryFee();
                    // read orderDetailViewModel.orderCode
                    orderDetailViewModelOrderCode = orderDetailViewModel.getOrderCode();
                    // read orderDetailViewModel.payType
                    orderDetailViewModelPayType = orderDetailViewModel.getPayType();
                    // read orderDetailViewModel.edtTitle
                    orderDetailViewModelEdtTitle = orderDetailViewModel.getEdtTitle();
                    // read orderDetailViewModel.orderTime
                    orderDetailViewModelOrderTime = orderDetailViewModel.getOrderTime();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(orderDetailViewModelHasPreferredDeliveryLocation) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read orderDetailViewModel.hasPreferredDeliveryLocation ? View.VISIBLE : View.GONE
                orderDetailViewModelHasPreferredDeliveryLocationBooleanViewVISIBLEOrderDetailViewModelHasPreferredDeliveryLocationBooleanViewGONE = ((orderDetailViewModelHasPreferredDeliveryLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals the
            // current one, so rebinding unchanged values does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryCost, orderDetailViewModelDeliveryFeeJavaLangStringNullsafe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderDetailViewModelOrderTime);
            // mboundView10 and mboundView9 share one value: hasPreferredDeliveryLocation true
            // gives View.VISIBLE on both, and false gives View.GONE.
            this.mboundView10.setVisibility(orderDetailViewModelHasPreferredDeliveryLocationBooleanViewVISIBLEOrderDetailViewModelHasPreferredDeliveryLocationBooleanViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, orderDetailViewModelOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderDetailViewModelOrderCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDetailViewModelEdtTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDetailViewModelEdt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderDetailViewModelOrderStatusJavaLangStringNullsafe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderDetailViewModelPayType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderDetailViewModelDropOffChecked);
            this.mboundView9.setVisibility(orderDetailViewModelHasPreferredDeliveryLocationBooleanViewVISIBLEOrderDetailViewModelHasPreferredDeliveryLocationBooleanViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preferredDeliveryLocation, orderDetailViewModelPreferredDeliveryLocationJavaLangStringNullsafe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotal, orderDetailViewModelSubtotalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryDestination, orderDetailViewModelDeliveryDestinationJavaLangStringNullsafe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, orderDetailViewModelTotalAmount);
        }
        // 0x14 combines the store bit 0x4 with the invalidateAll bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeStore.setStoreViewModel(storeViewModel);
        }
        // Runs on every pass, after the store view model is handed over, so the included binding
        // applies its pending work, including the new value, in this same pass.
        executeBindingsOn(includeStore);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeStore
        flag 1 (0x2L): orderDetailViewModel
        flag 2 (0x4L): storeViewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): orderDetailViewModel.hasPreferredDeliveryLocation is false
        flag 6 (0x40L): orderDetailViewModel.hasPreferredDeliveryLocation is true
    flag mapping end*/
}

/*
 * Wires the order-pickup layout to three view models and two included layouts, keeping a bit set
 * of what changed so that only the affected bindings are applied. Setters and child-field
 * callbacks OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits, pushes the order-list and store models into the included
 * bindings, and sets four text views from the pickup model. It then runs the children's pending
 * bindings. invalidateAll, called at construction, sets the bit that every update block tests, so
 * the first pass fills everything.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public class ActivityOrderPickupBindingImpl extends ActivityOrderPickupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 37 slots: 0 to 5 hold the root and the tagged views, 6 and 7 hold the
        // included layouts, and 8 to 36 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The two included layouts are children of the view in slot 3, and their bindings go into
        // slots 6 and 7 in the order the names are listed.
        sIncludes.setIncludes(3, 
            new String[] {"include_store_overflow_new", "include_order_list_overflow"},
            new int[] {6, 7},
            new int[] {R.layout.include_store_overflow_new,
                R.layout.include_order_list_overflow});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.btPickupReceived, 10);
        sViewsWithIds.put(R.id.btCancel, 11);
        sViewsWithIds.put(R.id.btArrivedStore, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.llDonationThanks, 14);
        sViewsWithIds.put(R.id.pickupOrderNumLayout, 15);
        sViewsWithIds.put(R.id.centerGuideline, 16);
        sViewsWithIds.put(R.id.ivOrderPickupType, 17);
        sViewsWithIds.put(R.id.ivOrderPickupTypeAnimation, 18);
        sViewsWithIds.put(R.id.pickupNumLabel, 19);
        sViewsWithIds.put(R.id.pickupHint1, 20);
        sViewsWithIds.put(R.id.tvHint, 21);
        sViewsWithIds.put(R.id.tvHint2, 22);
        sViewsWithIds.put(R.id.tvBackToHome, 23);
        sViewsWithIds.put(R.id.pickupDTLayout, 24);
        sViewsWithIds.put(R.id.pickupDT1, 25);
        sViewsWithIds.put(R.id.pickupDTNum, 26);
        sViewsWithIds.put(R.id.placeHolder, 27);
        sViewsWithIds.put(R.id.ivPickupDT, 28);
        sViewsWithIds.put(R.id.pickupDT2, 29);
        sViewsWithIds.put(R.id.tvBackToHomeDT, 30);
        sViewsWithIds.put(R.id.pickupDTCancel, 31);
        sViewsWithIds.put(R.id.tvOrderType, 32);
        sViewsWithIds.put(R.id.mapLayout, 33);
        sViewsWithIds.put(R.id.map, 34);
        sViewsWithIds.put(R.id.mmrAfterOptInView, 35);
        sViewsWithIds.put(R.id.ivHeartGif, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityOrderPickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, where field 0 is includeOrderList and field
        // 1 is storeOvf, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBinding) bindings[7]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.gms.maps.MapView) bindings[34]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[33]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[8]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears each tag that mapBindings used to find these views, including pickupDTNumTv in
        // slot 2.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pickupDTNumTv.setTag(null);
        // Links each included binding to this one, so a rebind requested by a child is routed
        // through this binding.
        setContainedBinding(this.includeOrderList);
        setContainedBinding(this.storeOvf);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that every update block in executeBindings tests, so the next
                // pass reapplies all three models, and the children are invalidated as well
                // because they keep their own flags.
                mDirtyFlags = 0x20L;
        }
        storeOvf.invalidateAll();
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
        if (storeOvf.hasPendingBindings()) {
            return true;
        }
        if (includeOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 5, 7 and 3 are the same ids the setters pass to notifyPropertyChanged, and any other id
     * returns false and leaves the fields alone.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.overflow.view.store.StoreViewModel) variable);
        }
        else if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.overflow.view.order.OrderPickupViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((jp.co.ralnotra.android.overflow.view.order.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.overflow.view.store.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            // Bit 0x4 is tested, together with 0x20, by the block that hands the model to
            // storeOvf.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.co.ralnotra.android.overflow.view.order.OrderPickupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 selects the block that reads orderId and displayOrderNumber. For example,
            // flags 0x8 give 0x8 & 0x28 = 0x8, so the texts update, while 0x8 & 0x30 = 0 skips the
            // order-list block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setOrderListViewModel(@Nullable jp.co.ralnotra.android.overflow.view.order.OrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
        synchronized(this) {
            // Bit 0x10 selects only the block that passes the model to includeOrderList.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes ViewDataBinding request a rebind, and local field ids other than 0
        // and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderList((jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBinding) object, fieldId);
            case 1 :
                return onChangeStoreOvf((jp.co.ralnotra.android.databinding.IncludeStoreOverflowNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderList(jp.co.ralnotra.android.databinding.IncludeOrderListOverflowBinding IncludeOrderList, int fieldId) {
        // Only a change notified with field id 0 marks the bit, and other ids return false and
        // schedule nothing.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children so that observers in the included layouts follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        storeOvf.setLifecycleOwner(lifecycleOwner);
        includeOrderList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step, so a setter running
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderId = null;
        java.lang.String viewModelDisplayOrderNumber = null;
        // The fields are read once into locals, so every block sees the same model even if a
        // setter replaces it in the meantime.
        jp.co.ralnotra.android.overflow.view.store.StoreViewModel storeViewModel = mStoreViewModel;
        jp.co.ralnotra.android.overflow.view.order.OrderPickupViewModel viewModel = mViewModel;
        jp.co.ralnotra.android.overflow.view.order.OrderListViewModel orderListViewModel = mOrderListViewModel;

        // 0x28 is the pickup-model bit 0x8 plus the full-invalidate bit 0x20, and the getters are
        // called only when one of them is set.
        if ((dirtyFlags & 0x28L) != 0) {



                // With a null pickup model both strings stay null and are still written to the
                // four text views.
                if (viewModel != null) {
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.getOrderId();
                    // read viewModel.displayOrderNumber
                    viewModelDisplayOrderNumber = viewModel.getDisplayOrderNumber();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // This runs before executeBindingsOn below, so the child applies the new model in this
            // same pass.
            this.includeOrderList.setViewModel(orderListViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDisplayOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDisplayOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupDTNumTv, viewModelDisplayOrderNumber);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.storeOvf.setStoreViewModel(storeViewModel);
        }
        // Runs each child's pending bindings after its model was set, whether or not any bit of
        // this binding was set.
        executeBindingsOn(storeOvf);
        executeBindingsOn(includeOrderList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeOrderList
        flag 1 (0x2L): storeOvf
        flag 2 (0x4L): storeViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): orderListViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Concrete binding for the delivery check-in layout. Static tables tell the library which of the
 * 52 view slots hold included layouts and which view id maps to which slot, and the constructor
 * unpacks each slot into the base class fields. A long bitmask of dirty flags, guarded by
 * synchronizing on this, records which inputs changed. Setters and child-change callbacks set
 * bits; executeBindings snapshots and clears them, pushes the order-list and store view models
 * into their included bindings, then runs the three nested bindings. Invalidation, pending-binding
 * checks and the lifecycle owner are passed down to the same three nested bindings.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDeliveryCheckinBindingImpl extends ActivityDeliveryCheckinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 52 matches the size passed to mapBindings and covers indices 0 through
        // 51 used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // The container in slot 1 holds two included layouts whose bindings land in slots 4 and 5;
        // the names, slots and layout ids are parallel arrays, so their order must line up.
        sIncludes.setIncludes(1, 
            new String[] {"include_store_mds", "layout_delivery_checkin_footer"},
            new int[] {4, 5},
            new int[] {jp.co.ralnotra.android.R.layout.include_store_mds,
                jp.co.ralnotra.android.R.layout.layout_delivery_checkin_footer});
        // The container in slot 2 holds the order list include, which is bound into slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"delivery_checkin_order_list"},
            new int[] {3},
            new int[] {jp.co.ralnotra.android.R.layout.delivery_checkin_order_list});
        // Maps each view id to its slot in the bindings array; for example R.id.mcdToolBar goes to
        // slot 6, and the constructor passes bindings[6] as the mcdToolBar argument. Slots 0 to 5
        // are absent because they hold the root, the two containers and the three included
        // layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mcdToolBar, 6);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.scrollView, 7);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.llDonationThanks, 8);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.progress1, 9);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.progress2, 10);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.progress3, 11);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.progress4, 12);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.ivMdsArrived, 13);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.statusTitle, 14);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.statusDec, 15);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.pilotStoreNote, 16);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mapLayout, 17);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.map, 18);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvMapStateTips, 19);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.gifImage, 20);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.kodoBanner, 21);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.kodoBannerImage, 22);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.clockIcon, 23);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.estimatedDeliveryTime, 24);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.deliveryConfirmDisclaimer, 25);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.notification_background, 26);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.ivNotification, 27);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvNotificationNote, 28);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvNotificationOpenSettings, 29);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.notification_group, 30);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.deliveryConfirmNote, 31);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.orderNumber, 32);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.destinationAddressName, 33);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.payment, 34);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.dropOffCheck, 35);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.preferredDeliveryLocationTitle, 36);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.preferredDeliveryLocationLayout, 37);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.preferredDeliveryLocation, 38);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.dropLocationImageTitle, 39);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.dropLocationImageLayout, 40);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.deliveryLocationImage, 41);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.deliveryLocationImageTip, 42);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mmrAfterOptInView, 43);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.bottomLayout, 44);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvOrderPrompt, 45);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.backToHome, 46);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.ivHeartGif, 47);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.cancelLoadingMaskView, 48);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.loadingView, 49);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.cancelLoadingContainer, 50);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.loading_image, 51);
    }
    /**
     * The root and the two include containers have no public field; they are held here so the
     * constructor can reset their tags.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root's view tree using the include and id tables and fills a
     * 52-element array, which the private constructor then unpacks.
     */
    public ActivityDeliveryCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 lines up with onFieldChange ids 0, 1 and 2, one for each
        // nested binding; each cast must match the real view type in that slot or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[44]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[50]
            , (android.view.View) bindings[48]
            , (android.widget.ImageView) bindings[23]
            , (jp.co.ralnotra.android.databinding.LayoutDeliveryCheckinFooterBinding) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (jp.co.ralnotra.android.databinding.DeliveryCheckinOrderListBinding) bindings[3]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[51]
            , (jp.co.ralnotra.android.view.widget.LoadingView) bindings[49]
            , (com.google.android.gms.maps.MapView) bindings[18]
            , (jp.co.ralnotra.android.view.common.MapContainer) bindings[17]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[6]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView) bindings[43]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (jp.co.ralnotra.android.databinding.IncludeStoreMdsBinding) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[45]
            );
        // setContainedBinding registers each included binding with this one; it reads fields that
        // the super constructor assigns, so it cannot move above that call.
        setContainedBinding(this.deliveryCheckinFooter);
        setContainedBinding(this.includeOrderList);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // The tag is reset to null once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.storeOvf);
        // setRootTag ties this binding to the root view so that a later lookup on that view can
        // return it; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x40 alone already passes both checks
                // in executeBindings (0x50 and 0x60), so earlier bits are not needed to push the
                // view models.
                mDirtyFlags = 0x40L;
        }
        // Each nested binding is invalidated as well, because executeBindings only runs them and
        // does not force them to rebind everything.
        includeOrderList.invalidateAll();
        storeOvf.invalidateAll();
        deliveryCheckinFooter.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that the setters and change callbacks use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked because executeBindings runs them; any single child that is pending
        // makes the whole binding pending.
        if (includeOrderList.hasPendingBindings()) {
            return true;
        }
        if (storeOvf.hasPendingBindings()) {
            return true;
        }
        if (deliveryCheckinFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 4, 3 and 5 route to the order, order-list and store setters; any other id leaves
        // variableSet false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id;
            // null passes through.
            setOrderViewModel((jp.co.ralnotra.android.mds.DeliveryCheckInViewModel) variable);
        }
        else if (3 == variableId) {
            setOrderListViewModel((jp.co.ralnotra.android.mds.DeliveryOrderListViewModel) variable);
        }
        else if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.overflow.view.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderViewModel(@Nullable jp.co.ralnotra.android.mds.DeliveryCheckInViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
    }
    /**
     * Stores the model, sets bit 0x10, notifies observers of property id 3 and schedules a rebind,
     * so that executeBindings will hand the model to includeOrderList.
     */
    public void setOrderListViewModel(@Nullable jp.co.ralnotra.android.mds.DeliveryOrderListViewModel OrderListViewModel) {
        this.mOrderListViewModel = OrderListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x20 and property id 5; the model is later passed to storeOvf.
     */
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.overflow.view.store.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each nested binding so that their observed data follows the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeOrderList.setLifecycleOwner(lifecycleOwner);
        storeOvf.setLifecycleOwner(lifecycleOwner);
        deliveryCheckinFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 stand for the order list, store and footer bindings, matching
        // the count of 3 in the super call; returning true reports that this binding must rebind,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderList((jp.co.ralnotra.android.databinding.DeliveryCheckinOrderListBinding) object, fieldId);
            case 1 :
                return onChangeStoreOvf((jp.co.ralnotra.android.databinding.IncludeStoreMdsBinding) object, fieldId);
            case 2 :
                return onChangeDeliveryCheckinFooter((jp.co.ralnotra.android.databinding.LayoutDeliveryCheckinFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 on a whole-binding change; any other field id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeIncludeOrderList(jp.co.ralnotra.android.databinding.DeliveryCheckinOrderListBinding IncludeOrderList, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the store include, using bit 0x2.
     */
    private boolean onChangeStoreOvf(jp.co.ralnotra.android.databinding.IncludeStoreMdsBinding StoreOvf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the footer include, using bit 0x4.
     */
    private boolean onChangeDeliveryCheckinFooter(jp.co.ralnotra.android.databinding.LayoutDeliveryCheckinFooterBinding DeliveryCheckinFooter, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read into locals once so that both checks below use the same values.
        jp.co.ralnotra.android.mds.DeliveryOrderListViewModel orderListViewModel = mOrderListViewModel;
        jp.co.ralnotra.android.overflow.view.store.StoreViewModel storeViewModel = mStoreViewModel;
        // 0x50 is orderListViewModel (0x10) plus invalidateAll (0x40). Right after construction
        // the flags are 0x40, so the model is pushed even while still null. After only
        // setStoreViewModel the flags are 0x20, and 0x20 & 0x50 is 0, so this step is skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeOrderList.setViewModel(orderListViewModel);
        }
        // 0x60 covers storeViewModel (0x20) and invalidateAll (0x40); flags of 0x20 give 0x20 &
        // 0x60 = 0x20, so the store include receives the new model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.storeOvf.setStoreViewModel(storeViewModel);
        }
        // Nested bindings run on every pass whatever bits were set, so a change reported through
        // bits 0x1 to 0x4 is applied here even though no step above reacts to those bits.
        executeBindingsOn(includeOrderList);
        executeBindingsOn(storeOvf);
        executeBindingsOn(deliveryCheckinFooter);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: includeOrderList
        0x2L: storeOvf
        0x4L: deliveryCheckinFooter
        0x10L: orderListViewModel
        0x20L: storeViewModel
        0x40L: invalidateAll
    flag mapping end*/
}

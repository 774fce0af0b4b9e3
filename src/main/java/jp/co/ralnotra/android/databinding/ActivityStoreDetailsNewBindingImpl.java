/*
 * Connects a StoreViewModel to the store details views through a dirty-bit scheme. Setting the
 * model, or a change in any of three observed LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears the bits, re-reads only the model
 * properties those bits cover, re-registers the LiveData observers, and writes texts, adapters and
 * a state colour into the views. The constructor locates views by layout tag or by id, clears the
 * tags, and calls invalidateAll so the first pass binds everything. The bit layout is listed in
 * the comment after mDirtyFlags.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.BR;
import jp.co.ralnotra.android.R;

public class ActivityStoreDetailsNewBindingImpl extends ActivityStoreDetailsNewBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 22 of the bindings array for views found by id. Slots 1 to 13
     * hold views found through their binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcd_tool_bar, 14);
        sViewsWithIds.put(R.id.iv_store_icon, 15);
        sViewsWithIds.put(R.id.btnNavigate, 16);
        sViewsWithIds.put(R.id.btnSelectStore, 17);
        sViewsWithIds.put(R.id.btnCallStore, 18);
        sViewsWithIds.put(R.id.store_detail_drivethrough_open_hour_day, 19);
        sViewsWithIds.put(R.id.store_detail_feedback_banner, 20);
        sViewsWithIds.put(R.id.loading_container, 21);
        sViewsWithIds.put(R.id.loading_image, 22);
    }
    /**
     * Root of the inflated layout at slot 0. It is used only to clear its tag in the constructor.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    /**
     * mapBindings walks root and fills a 23-element array, one slot per indexed view from 0 to 22,
     * before the private constructor hands the slots out.
     */
    public ActivityStoreDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count because three LiveData properties are observed, matching
     * slots 0 to 2 in onFieldChange and updateLiveDataRegistration. The casts rely on the layout
     * holding the matching view type at each index; a mismatch fails here with ClassCastException.
     */
    private ActivityStoreDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[21]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[22]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Clears the tags on the root and on every view in slots 1 to 13, which mapBindings used
        // to find them. Views found by id in sViewsWithIds are not touched.
        this.mboundView0.setTag(null);
        this.recyclerViewStoreFeatures.setTag(null);
        this.recyclerViewStoreOpeningHours.setTag(null);
        this.storeDetailDrivethroughOpenHourTime.setTag(null);
        this.storeDetailInfo.setTag(null);
        this.storeDetailOpenHourDay.setTag(null);
        this.storeDetailOpenHourTime.setTag(null);
        this.storeDetailPark.setTag(null);
        this.storeDetailPhone.setTag(null);
        this.storeDetailSeats.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreDistance.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreOperatingState.setTag(null);
        // Stores this binding on root so that later lookups of the binding for that view return
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // pass, which covers every view because each mask in executeBindings includes 0x10.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending bits are replaced by 0x10. This loses nothing because
     * every mask in executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example right after construction or after
     * setStoreViewModel, until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by id. Only id 6, the id setStoreViewModel reports through
     * notifyPropertyChanged, is accepted; any other id returns false and changes nothing. An
     * object under id 6 that is not a StoreViewModel fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.view.mop.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which every mask in executeBindings includes, so a new model, null included,
     * refreshes every bound view. Listeners are notified through notifyPropertyChanged(6) before
     * the rebind is requested.
     */
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The base class calls this when a LiveData registered under localFieldId changes. The ids
     * match the updateLiveDataRegistration calls 0, 1 and 2 in executeBindings, and returning true
     * makes the base class request a rebind. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreViewModelDrivethroughOpenHourTime((androidx.lifecycle.MutableLiveData<java.lang.StringBuffer>) object, fieldId);
            case 1 :
                return onChangeStoreViewModelOpenHourTime((androidx.lifecycle.MutableLiveData<java.lang.StringBuffer>) object, fieldId);
            case 2 :
                return onChangeStoreViewModelOpenHourDay((androidx.lifecycle.MutableLiveData<java.lang.StringBuffer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks bit 0x1 and returns true; any other field id leaves the flags
     * alone.
     */
    private boolean onChangeStoreViewModelDrivethroughOpenHourTime(androidx.lifecycle.MutableLiveData<java.lang.StringBuffer> StoreViewModelDrivethroughOpenHourTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 0x2 for openHourTime.
     */
    private boolean onChangeStoreViewModelOpenHourTime(androidx.lifecycle.MutableLiveData<java.lang.StringBuffer> StoreViewModelOpenHourTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for openHourDay.
     */
    private boolean onChangeStoreViewModelOpenHourDay(androidx.lifecycle.MutableLiveData<java.lang.StringBuffer> StoreViewModelOpenHourDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives during this pass
     * sets fresh bits and triggers another pass instead of being lost. Each group below re-reads
     * the model only when its mask overlaps the snapshot. Example: a change to openHourTime alone
     * gives 0x2. That value passes the 0x1f and 0x1a tests but fails 0x19, 0x18 and 0x1c, so only
     * storeDetailOpenHourTime is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.StringBuffer storeViewModelDrivethroughOpenHourTimeGet = null;
        jp.co.ralnotra.android.view.mop.adapter.OpeningHoursListAdapter storeViewModelOpeningHoursListAdapterGet = null;
        java.lang.String storeViewModelPhoneNumberGet = null;
        java.lang.String storeViewModelStoreAddressGet = null;
        // The model is read once so every group uses the same instance. When it is null, every
        // local keeps its null or false default.
        jp.co.ralnotra.android.view.mop.store.StoreViewModel storeViewModel = mStoreViewModel;
        java.lang.String androidStringStoreOpeningStoreViewModelIsStoreEnabledGetStoreOpeningStoreClosed = null;
        java.lang.StringBuffer storeViewModelOpenHourTimeGet = null;
        java.lang.StringBuffer storeViewModelOpenHourDayGet = null;
        java.lang.String storeViewModelNumberOfCarParksGet = null;
        java.lang.String storeViewModelDistanceStrGet = null;
        boolean storeViewModelIsStoreEnabledGet = false;
        int storeEnabledViewTvStoreOperatingStateAndroidColorC939292TvStoreOperatingStateAndroidColorCDb0007 = 0;
        java.lang.String memoString = null;
        java.lang.String storeViewModelStoreNameGet = null;
        jp.co.ralnotra.android.view.mop.adapter.FeaturesListAdapter storeViewModelFeaturesListAdapterGet = null;
        java.lang.String storeViewModelNumberOfSeatsGet = null;
        com.dorreria.orderandpay.sdk.stores.models.Store storeViewModelStoreGet = null;

        // 0x1f covers the three LiveData bits, the model bit 0x8 and the invalidate bit 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the drive-through time bit 0x1, the model bit or the invalidate bit.
            if ((dirtyFlags & 0x19L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.StringBuffer> storeViewModelDrivethroughOpenHourTime = null;
                    if (storeViewModel != null) {
                        // read storeViewModel.drivethroughOpenHourTime
                        storeViewModelDrivethroughOpenHourTime = storeViewModel.getDrivethroughOpenHourTime();
                    }
                    // Observes the current LiveData in slot 0, replacing any earlier registration.
                    // When the model or its LiveData is null the observer is dropped, so a
                    // replaced model no longer drives this view.
                    updateLiveDataRegistration(0, storeViewModelDrivethroughOpenHourTime);


                    if (storeViewModelDrivethroughOpenHourTime != null) {
                        // read storeViewModel.drivethroughOpenHourTime.getValue()
                        storeViewModelDrivethroughOpenHourTimeGet = storeViewModelDrivethroughOpenHourTime.getValue();
                    }
            }
            // The plain properties have no observers, so they are re-read only when the model is
            // set or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (storeViewModel != null) {
                        // read storeViewModel.openingHoursListAdapter
                        storeViewModelOpeningHoursListAdapterGet = storeViewModel.getOpeningHoursListAdapter();
                        // read storeViewModel.phoneNumber
                        storeViewModelPhoneNumberGet = storeViewModel.getPhoneNumber();
                        // read storeViewModel.distanceStr
                        storeViewModelDistanceStrGet = storeViewModel.getDistanceStr();
                        // read storeViewModel.isStoreEnabled()
                        storeViewModelIsStoreEnabledGet = storeViewModel.isStoreEnabled();
                        // read storeViewModel.store
                        storeViewModelStoreGet = storeViewModel.getStore();
                        // read storeViewModel.numberOfSeats
                        storeViewModelNumberOfSeatsGet = storeViewModel.getNumberOfSeats();
                        // read storeViewModel.featuresListAdapter
                        storeViewModelFeaturesListAdapterGet = storeViewModel.getFeaturesListAdapter();
                        // read storeViewModel.storeAddress
                        storeViewModelStoreAddressGet = storeViewModel.getStoreAddress();
                        // read storeViewModel.storeName
                        storeViewModelStoreNameGet = storeViewModel.getStoreName();
                        // read storeViewModel.numberOfCarParks
                        storeViewModelNumberOfCarParksGet = storeViewModel.getNumberOfCarParks();
                    }


                    // Records in the local snapshot which branch isStoreEnabled chose: 0x40 and
                    // 0x100 when enabled, 0x20 and 0x80 otherwise, as in the mapping after
                    // mDirtyFlags. A null model gives false, so the store_closed string and the
                    // c_db0007 colour resource are chosen.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(storeViewModelIsStoreEnabledGet) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read storeViewModel.isStoreEnabled() ? @string/store_opening : @string/store_closed
                    androidStringStoreOpeningStoreViewModelIsStoreEnabledGetStoreOpeningStoreClosed = ((storeViewModelIsStoreEnabledGet) ? (tvStoreOperatingState.getResources().getString(R.string.store_opening)) : (tvStoreOperatingState.getResources().getString(R.string.store_closed)));
                    // read storeViewModel.isStoreEnabled() ? @color/c_939292 : @color/c_db0007
                    storeEnabledViewTvStoreOperatingStateAndroidColorC939292TvStoreOperatingStateAndroidColorCDb0007 = ((storeViewModelIsStoreEnabledGet) ? (getColorFromResource(tvStoreOperatingState, R.color.c_939292)) : (getColorFromResource(tvStoreOperatingState, R.color.c_db0007)));


                // memo comes from the Store object, so a model without a store leaves
                // storeDetailInfo empty.
                if (storeViewModelStoreGet != null) {
                    // read storeViewModel.store.memo
                    memoString = storeViewModelStoreGet.getMemo();
                }
            }
            // 0x1a is the opening time bit 0x2, the model bit or the invalidate bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    androidx.lifecycle.LiveData<java.lang.StringBuffer> storeViewModelOpenHourTime = null;
                    if (storeViewModel != null) {
                        // read storeViewModel.openHourTime
                        storeViewModelOpenHourTime = storeViewModel.getOpenHourTime();
                    }
                    // Slot 1 does for openHourTime what slot 0 does for the drive-through time.
                    updateLiveDataRegistration(1, storeViewModelOpenHourTime);


                    if (storeViewModelOpenHourTime != null) {
                        // read storeViewModel.openHourTime.getValue()
                        storeViewModelOpenHourTimeGet = storeViewModelOpenHourTime.getValue();
                    }
            }
            // 0x1c is the opening day bit 0x4, the model bit or the invalidate bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    androidx.lifecycle.LiveData<java.lang.StringBuffer> storeViewModelOpenHourDay = null;
                    if (storeViewModel != null) {
                        // read storeViewModel.openHourDay
                        storeViewModelOpenHourDay = storeViewModel.getOpenHourDay();
                    }
                    // Slot 2 observes openHourDay.
                    updateLiveDataRegistration(2, storeViewModelOpenHourDay);


                    if (storeViewModelOpenHourDay != null) {
                        // read storeViewModel.openHourDay.getValue()
                        storeViewModelOpenHourDayGet = storeViewModelOpenHourDay.getValue();
                    }
            }
        }
        // Writes happen after all reads. A null model therefore sets null adapters on both
        // RecyclerViews and null text on every view in this group.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerViewStoreFeatures.setAdapter(storeViewModelFeaturesListAdapterGet);
            this.recyclerViewStoreOpeningHours.setAdapter(storeViewModelOpeningHoursListAdapterGet);
            // TextViewBindingAdapter.setText skips the write when the text content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailInfo, memoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailPark, storeViewModelNumberOfCarParksGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailPhone, storeViewModelPhoneNumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailSeats, storeViewModelNumberOfSeatsGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, storeViewModelStoreAddressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, storeViewModelDistanceStrGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeViewModelStoreNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreOperatingState, androidStringStoreOpeningStoreViewModelIsStoreEnabledGetStoreOpeningStoreClosed);
            // The colour is set together with the state text, so both come from the same
            // isStoreEnabled reading.
            this.tvStoreOperatingState.setTextColor(storeEnabledViewTvStoreOperatingStateAndroidColorC939292TvStoreOperatingStateAndroidColorCDb0007);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The current StringBuffer value is passed as a CharSequence; a null value or null
            // LiveData gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailDrivethroughOpenHourTime, storeViewModelDrivethroughOpenHourTimeGet);
        }
        // Day and time have separate masks, so a change to one LiveData rewrites only its own
        // view.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailOpenHourDay, storeViewModelOpenHourDayGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailOpenHourTime, storeViewModelOpenHourTimeGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs. After construction, every read and write of this field happens inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeViewModel.drivethroughOpenHourTime
        flag 1 (0x2L): storeViewModel.openHourTime
        flag 2 (0x4L): storeViewModel.openHourDay
        flag 3 (0x8L): storeViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): string.store_closed
        flag 6 (0x40L): string.store_opening
        flag 7 (0x80L): color.c_db0007
        flag 8 (0x100L): color.c_939292
    flag mapping end*/
}

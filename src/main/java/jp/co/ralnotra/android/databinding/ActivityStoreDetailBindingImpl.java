/*
 * Connects the store-detail screen's views to a StoreDetailViewModel and copies the model's values
 * into them. A static table gives each view id a slot in the array that mapBindings fills from the
 * root, and the constructor casts those slots into the typed fields of the superclass.
 * setStoreViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes and clears those bits under the object lock, reads every getter of the
 * model once, and writes the results into two RecyclerViews and ten TextViews. mDirtyFlags is the
 * only state these calls share, and it is always touched inside synchronized(this).
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.store.StoreDetailViewModel;

/**
 * Concrete binding for the store-detail layout. The view fields and mStoreViewModel live in the
 * superclass; this class adds the id table, the dirty-bit bookkeeping and the copy step.
 */
public class ActivityStoreDetailBindingImpl extends ActivityStoreDetailBinding  {

    /**
     * Null because the layout has no included layouts needing their own binding; mapBindings
     * receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Only views with an id but no
        // expression are listed here, at slots 13 to 93. Slot 0 is the root, and slots 1 to 12 are
        // the views that carry expressions, which mapBindings finds by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.ivStoreIcon, 15);
        sViewsWithIds.put(R.id.ivFavorite, 16);
        sViewsWithIds.put(R.id.ivStoreAddressPin, 17);
        sViewsWithIds.put(R.id.ivStoreAccessDirections, 18);
        sViewsWithIds.put(R.id.accessDirectionsGroup, 19);
        sViewsWithIds.put(R.id.tvFindOnMap, 20);
        sViewsWithIds.put(R.id.vDivider, 21);
        sViewsWithIds.put(R.id.vDividerMargin, 22);
        sViewsWithIds.put(R.id.vDivider2, 23);
        sViewsWithIds.put(R.id.tvParkingTitle, 24);
        sViewsWithIds.put(R.id.vDivider3, 25);
        sViewsWithIds.put(R.id.vDivider4, 26);
        sViewsWithIds.put(R.id.tvSeatsTitle, 27);
        sViewsWithIds.put(R.id.mobileLayout, 28);
        sViewsWithIds.put(R.id.tvMobileOrderTitle, 29);
        sViewsWithIds.put(R.id.parkingLayout, 30);
        sViewsWithIds.put(R.id.tvParking, 31);
        sViewsWithIds.put(R.id.tvParkingUnit, 32);
        sViewsWithIds.put(R.id.seatLayout, 33);
        sViewsWithIds.put(R.id.tvSeats, 34);
        sViewsWithIds.put(R.id.tvSeatsUnit, 35);
        sViewsWithIds.put(R.id.vDivider5, 36);
        sViewsWithIds.put(R.id.tvServiceHours, 37);
        sViewsWithIds.put(R.id.ivRestaurant, 38);
        sViewsWithIds.put(R.id.tvRestaurant, 39);
        sViewsWithIds.put(R.id.restaurantBg, 40);
        sViewsWithIds.put(R.id.tvWeekdaysTitle, 41);
        sViewsWithIds.put(R.id.tvSaturdayTitle, 42);
        sViewsWithIds.put(R.id.tvHolidayTitle, 43);
        sViewsWithIds.put(R.id.tvWeekdaysSpace, 44);
        sViewsWithIds.put(R.id.tvWeekdays, 45);
        sViewsWithIds.put(R.id.tvSaturdaySpace, 46);
        sViewsWithIds.put(R.id.tvSaturday, 47);
        sViewsWithIds.put(R.id.tvHolidaySpace, 48);
        sViewsWithIds.put(R.id.tvHoliday, 49);
        sViewsWithIds.put(R.id.tvRestaurantNotAvailable, 50);
        sViewsWithIds.put(R.id.groupRestaurant, 51);
        sViewsWithIds.put(R.id.ivDriveThru, 52);
        sViewsWithIds.put(R.id.tvDriveThru, 53);
        sViewsWithIds.put(R.id.driveThruBg, 54);
        sViewsWithIds.put(R.id.tvDriveThruWeekdaysTitle, 55);
        sViewsWithIds.put(R.id.tvDriveThruSaturdayTitle, 56);
        sViewsWithIds.put(R.id.tvDriveThruHolidayTitle, 57);
        sViewsWithIds.put(R.id.tvDriveThruWeekdaysSpace, 58);
        sViewsWithIds.put(R.id.tvDriveThruWeekdays, 59);
        sViewsWithIds.put(R.id.tvDriveThruSaturdaySpace, 60);
        sViewsWithIds.put(R.id.tvDriveThruSaturday, 61);
        sViewsWithIds.put(R.id.tvDriveThruHolidaySpace, 62);
        sViewsWithIds.put(R.id.tvDriveThruHoliday, 63);
        sViewsWithIds.put(R.id.tvDriveThruNotAvailable, 64);
        sViewsWithIds.put(R.id.groupDriveThru, 65);
        sViewsWithIds.put(R.id.ivBreakfast, 66);
        sViewsWithIds.put(R.id.tvBreakfast, 67);
        sViewsWithIds.put(R.id.breakfastBg, 68);
        sViewsWithIds.put(R.id.tvBreakfastHours, 69);
        sViewsWithIds.put(R.id.ivMobileOrder, 70);
        sViewsWithIds.put(R.id.tvMobileOrderHours, 71);
        sViewsWithIds.put(R.id.mobileOrderBg, 72);
        sViewsWithIds.put(R.id.todayOpenHoursLayout, 73);
        sViewsWithIds.put(R.id.ivOpenHoursArrow, 74);
        sViewsWithIds.put(R.id.mobileOrderNotAvailableBg, 75);
        sViewsWithIds.put(R.id.tvBreakfastNotAvailable, 76);
        sViewsWithIds.put(R.id.vDivider6, 77);
        sViewsWithIds.put(R.id.tvNoteTitle, 78);
        sViewsWithIds.put(R.id.noteGroup, 79);
        sViewsWithIds.put(R.id.vDivider7, 80);
        sViewsWithIds.put(R.id.tvPhoneNumberTitle, 81);
        sViewsWithIds.put(R.id.vDivider10, 82);
        sViewsWithIds.put(R.id.tvServiceTitle, 83);
        sViewsWithIds.put(R.id.vDivider8, 84);
        sViewsWithIds.put(R.id.vBottomMarginForCheckOut, 85);
        sViewsWithIds.put(R.id.vBottomMargin, 86);
        sViewsWithIds.put(R.id.ivFeedbackBanner, 87);
        sViewsWithIds.put(R.id.bottomLayout, 88);
        sViewsWithIds.put(R.id.btnToCoupons, 89);
        sViewsWithIds.put(R.id.btnSelectStore, 90);
        sViewsWithIds.put(R.id.bottomLayoutTopLine, 91);
        sViewsWithIds.put(R.id.loading_container, 92);
        // 93 is the highest slot, which is why the array length given to mapBindings is 94; a new
        // entry needs a fresh slot and a larger length.
        sViewsWithIds.put(R.id.loading_image, 93);
    }
    /**
     * Root layout of the screen at slot 0; it has no public field in the superclass, so it is held
     * here to clear its tag.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    public ActivityStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array of length 94 (slots 0
        // to 93), which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so no field listeners are registered. The
        // casts follow the superclass constructor's parameter order, not slot order, so swapping
        // two arguments of the same type still compiles but puts a view in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.LinearLayout) bindings[88]
            , (android.view.View) bindings[91]
            , (android.view.View) bindings[68]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (android.view.View) bindings[54]
            , (androidx.constraintlayout.widget.Group) bindings[65]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[92]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[93]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.FrameLayout) bindings[75]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[79]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[63]
            , (android.widget.Space) bindings[62]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[61]
            , (android.widget.Space) bindings[60]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[59]
            , (android.widget.Space) bindings[58]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[49]
            , (android.widget.Space) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.Space) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.Space) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[85]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // The root and the twelve bound views were located through their tags inside mapBindings;
        // now that the fields hold them, those tags are cleared to null.
        this.mboundView0.setTag(null);
        this.rvFeatures.setTag(null);
        this.rvOpenHours.setTag(null);
        this.tvDay.setTag(null);
        this.tvHours.setTag(null);
        this.tvMobileOrder.setTag(null);
        this.tvNote.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvStoreAccessDirections.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreDistance.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvWeek.setTag(null);
        // Attaches this binding to the root view, so that lookups such as
        // DataBindingUtil.getBinding on the root find this object.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first executeBindings, so the views
        // show the model's values, or are emptied if no model is set, without any setter being
        // called.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2 rather than OR-ing it in. That is enough because
     * executeBindings treats any bit within 0x3 as a reason to refresh every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is pending, including the all-ones start value. It is false
     * only between a finished executeBindings and the next setter or invalidation.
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
     * Entry point for callers that only know a variable id. Id 5 is the storeViewModel variable
     * and is passed on with an unchecked cast, so a value of another type throws
     * ClassCastException. Every other id is ignored, and the false result tells the caller it was
     * not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setStoreViewModel((StoreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 under the lock, notifies observers of property 5 and
     * schedules a rebind. Null is allowed and makes the next pass empty the views. The views
     * change only when executeBindings runs, not inside this call.
     */
    public void setStoreViewModel(@Nullable StoreDetailViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so there is nothing to react to;
     * false means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the current model into the views. Example: after setStoreViewModel the mask is 0x1,
     * and 0x1 & 0x3 is non-zero, so all getters are read and all views written; when no bit is
     * set, both blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a setter running during the
        // copy sets a new bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTodayDay = null;
        jp.co.ralnotra.android.view.mop.adapter.OpeningHoursListAdapter viewModelOpeningHoursListAdapter = null;
        java.lang.String viewModelTodayOpenTime = null;
        com.chad.library.adapter.base.BaseQuickAdapter<jp.co.ralnotra.android.model.StoreFeature, com.chad.library.adapter.base.BaseViewHolder> viewModelFeaturesListAdapter = null;
        java.lang.String viewModelMobileOrderStatus = null;
        java.lang.String viewModelTodayWeek = null;
        java.lang.String viewModelStoreName = null;
        // The model field is read once into a local, so every getter below is called on the same
        // object even if setStoreViewModel runs meanwhile.
        jp.co.ralnotra.android.view.mop.store.StoreDetailViewModel storeViewModel = mStoreViewModel;
        java.lang.String viewModelDistanceStr = null;
        java.lang.String viewModelPhoneNumber = null;
        java.lang.String viewModelAccessDirections = null;
        // Stays 0 when the model is null, and setTextColor(0) then gives a fully transparent
        // colour, because the int is ARGB with alpha 0.
        int viewModelMobileOrderStatusColor = 0;
        java.lang.String viewModelNote = null;
        java.lang.String viewModelStoreAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default of null or 0, so the next block
                // detaches both adapters and empties the texts instead of leaving old values.
                if (storeViewModel != null) {
                    // read storeViewModel.todayDay
                    viewModelTodayDay = storeViewModel.getTodayDay();
                    // read storeViewModel.openingHoursListAdapter
                    viewModelOpeningHoursListAdapter = storeViewModel.getOpeningHoursListAdapter();
                    // read storeViewModel.todayOpenTime
                    viewModelTodayOpenTime = storeViewModel.getTodayOpenTime();
                    // read storeViewModel.featuresListAdapter
                    viewModelFeaturesListAdapter = storeViewModel.getFeaturesListAdapter();
                    // read storeViewModel.mobileOrderStatus
                    viewModelMobileOrderStatus = storeViewModel.getMobileOrderStatus();
                    // read storeViewModel.todayWeek
                    viewModelTodayWeek = storeViewModel.getTodayWeek();
                    // read storeViewModel.storeName
                    viewModelStoreName = storeViewModel.getStoreName();
                    // read storeViewModel.distanceStr
                    viewModelDistanceStr = storeViewModel.getDistanceStr();
                    // read storeViewModel.phoneNumber
                    viewModelPhoneNumber = storeViewModel.getPhoneNumber();
                    // read storeViewModel.accessDirections
                    viewModelAccessDirections = storeViewModel.getAccessDirections();
                    // read storeViewModel.mobileOrderStatusColor
                    viewModelMobileOrderStatusColor = storeViewModel.getMobileOrderStatusColor();
                    // read storeViewModel.note
                    viewModelNote = storeViewModel.getNote();
                    // read storeViewModel.storeAddress
                    viewModelStoreAddress = storeViewModel.getStoreAddress();
                }
        }
        // Uses the same mask as the read block, so views are written exactly when their values
        // were just read. There is no per-field bit, so any change rewrites all twelve views.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null adapter removes the current one from the RecyclerView.
            this.rvFeatures.setAdapter(viewModelFeaturesListAdapter);
            this.rvOpenHours.setAdapter(viewModelOpeningHoursListAdapter);
            // This library adapter skips the write when the new text equals what the TextView
            // already shows, so repeated passes with unchanged values leave the text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, viewModelTodayDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHours, viewModelTodayOpenTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileOrder, viewModelMobileOrderStatus);
            // The colour is a plain int applied directly to the view, with no binding adapter in
            // between.
            this.tvMobileOrder.setTextColor(viewModelMobileOrderStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, viewModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAccessDirections, viewModelAccessDirections);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, viewModelStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, viewModelDistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, viewModelStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, viewModelTodayWeek);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

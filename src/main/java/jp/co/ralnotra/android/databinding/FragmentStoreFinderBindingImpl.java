/*
 * Implements the store finder screen's data binding. The static table maps view IDs to slots,
 * mapBindings fills a 60-slot array from the inflated tree, and the private constructor passes
 * each slot to the superclass as a typed field. The only bound variable is the StoreFindViewModel:
 * setting it marks a dirty bit and requests a rebind. executeBindings then reads three list
 * adapters from the view model and sets them on the favourites, nearby and search result lists.
 * mDirtyFlags is shared between the setters and executeBindings, and those methods read and write
 * it only under the instance lock.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel;

public class FragmentStoreFinderBindingImpl extends FragmentStoreFinderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered. The view in slot 5 is instead wrapped as a
        // StoreListItemOvfHeadBinding by hand in the private constructor.
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slots 0 to 4 are not
        // listed because those views are found by tag, and the constructor clears those tags.
        // Every slot must stay below 60, the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeLastUsed, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.tvZoomHint, 7);
        sViewsWithIds.put(R.id.btn_navigate_to_current_location, 8);
        sViewsWithIds.put(R.id.linear_layout_parent_nearby_list, 9);
        sViewsWithIds.put(R.id.placeHolder, 10);
        sViewsWithIds.put(R.id.tabParentLayout, 11);
        sViewsWithIds.put(R.id.storeTabLayout, 12);
        sViewsWithIds.put(R.id.tvStoreTab, 13);
        sViewsWithIds.put(R.id.favTabLayout, 14);
        sViewsWithIds.put(R.id.tvFavoriteTab, 15);
        sViewsWithIds.put(R.id.searchResultTileLayout, 16);
        sViewsWithIds.put(R.id.tvSearchResultLabel, 17);
        sViewsWithIds.put(R.id.tvClearSearch, 18);
        sViewsWithIds.put(R.id.layoutsContainer, 19);
        sViewsWithIds.put(R.id.storeLayout, 20);
        sViewsWithIds.put(R.id.tv_no_store, 21);
        sViewsWithIds.put(R.id.noGpsPermissionLayout, 22);
        sViewsWithIds.put(R.id.btOpenGpsPermission, 23);
        sViewsWithIds.put(R.id.tvNoGpsTitle, 24);
        sViewsWithIds.put(R.id.tvNoGpsSubTitle, 25);
        sViewsWithIds.put(R.id.favLayout, 26);
        sViewsWithIds.put(R.id.favEmptyLayout, 27);
        sViewsWithIds.put(R.id.searchResultLayout, 28);
        sViewsWithIds.put(R.id.tvNoSearchStore, 29);
        sViewsWithIds.put(R.id.storeTopShadow, 30);
        sViewsWithIds.put(R.id.searchMainLayout, 31);
        sViewsWithIds.put(R.id.searchLayout, 32);
        sViewsWithIds.put(R.id.ivSearch, 33);
        sViewsWithIds.put(R.id.editMapSearch, 34);
        sViewsWithIds.put(R.id.filterRoot, 35);
        sViewsWithIds.put(R.id.filterLayout, 36);
        sViewsWithIds.put(R.id.ivFilterLogo, 37);
        sViewsWithIds.put(R.id.tvFilterLabel, 38);
        sViewsWithIds.put(R.id.tvFilterChecked, 39);
        sViewsWithIds.put(R.id.tvCancel, 40);
        sViewsWithIds.put(R.id.line, 41);
        sViewsWithIds.put(R.id.featureLayout, 42);
        sViewsWithIds.put(R.id.tvClearFeature, 43);
        sViewsWithIds.put(R.id.rvFeatures, 44);
        sViewsWithIds.put(R.id.productLayout, 45);
        sViewsWithIds.put(R.id.ivProductImage, 46);
        sViewsWithIds.put(R.id.tvProductName, 47);
        sViewsWithIds.put(R.id.tvPriceSymbol, 48);
        sViewsWithIds.put(R.id.tvProductPrice, 49);
        sViewsWithIds.put(R.id.searchHistoryLayout, 50);
        sViewsWithIds.put(R.id.tvHistory, 51);
        sViewsWithIds.put(R.id.rvSearchHistory, 52);
        sViewsWithIds.put(R.id.maintenceLimitLayout, 53);
        sViewsWithIds.put(R.id.title, 54);
        sViewsWithIds.put(R.id.maintenceLayout, 55);
        sViewsWithIds.put(R.id.loading_container, 56);
        sViewsWithIds.put(R.id.loading_image, 57);
        sViewsWithIds.put(R.id.searchView, 58);
        sViewsWithIds.put(R.id.searchViewHead, 59);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 marks a full invalidation, and any non-zero
     * value means a rebind is pending. The -1 start value is overwritten with 0x2 by the
     * invalidateAll call that ends the constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentStoreFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the array length, covering slots 0 to 59. 59 is the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots to the superclass constructor in the order of its parameters, so a slot index
     * that no longer matches its parameter hands a view to the wrong field or fails its cast here.
     * The 0 is the count of observed local fields, which is why onFieldChange has nothing to
     * handle.
     */
    private FragmentStoreFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is wrapped with StoreListItemOvfHeadBinding.bind only when mapBindings found a
        // view for it; otherwise the superclass gets null for that field. Every other slot is cast
        // directly, so a view of another type in the layout raises ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[19]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[9]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[56]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[57]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[53]
            , (com.google.android.gms.maps.MapView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[10]
            , (jp.co.ralnotra.android.view.ShadowLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (bindings[5] != null) ? jp.co.ralnotra.android.databinding.StoreListItemOvfHeadBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Slots 0 and 1 are held only by this class. Once they are stored in fields, the tags that
        // mapBindings used to find them are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // rvFav, rvNearby and rvSearchResult are the three tag-found views in slots 2 to 4, so
        // their tags are cleared the same way.
        this.rvFav.setTag(null);
        this.rvNearby.setTag(null);
        this.rvSearchResult.setTag(null);
        // Stores this binding on the root view, so the data binding library can return this
        // instance when asked for the root's binding.
        setRootTag(root);
        // Sets the dirty flags before any variable is given, so the first executeBindings pass
        // runs the adapter block even if the view model stays null.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x2 instead of OR-ing, which is enough because 0x2 alone passes
     * the 0x3 test in executeBindings. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, checked under the same lock that executeBindings
     * uses to clear the bits.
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
     * Only variable ID 7 is accepted, and it is routed to setViewModel; a value of another type
     * under that ID throws ClassCastException. Any other ID returns false, so the caller knows
     * this layout does not declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((StoreFindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x1 under the lock, so a rebind that sees the bit also
     * reads the new model. A null model is allowed, and it leads executeBindings to set null
     * adapters on all three lists.
     */
    @Override
    public void setViewModel(@Nullable StoreFindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 7, the same ID that setVariable routes here, before
        // requesting the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the dirty bits and clears them under the lock, so a change that arrives during
     * binding sets a fresh bit and causes another pass instead of being lost. Example: after
     * setViewModel the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so the adapters are read and
     * applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.overflow.view.store.StoresListAdapter viewModelGetFavStoresListAdapter = null;
        jp.co.ralnotra.android.overflow.view.store.StoresListAdapter viewModelGetStoresListAdapter = null;
        StoreFindViewModel viewModel = mViewModel;
        jp.co.ralnotra.android.overflow.view.store.StoresListAdapter viewModelGetSearchStoresListAdapter = null;

        // The 0x3 mask covers both the view-model bit and the invalidation bit, so either one
        // refreshes all three adapters. With a null view model the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            if (viewModel != null) {
                // read viewModel.getFavStoresListAdapter()
                viewModelGetFavStoresListAdapter = viewModel.getFavStoresListAdapter();
                // read viewModel.storesListAdapter
                viewModelGetStoresListAdapter = viewModel.getStoresListAdapter();
                // read viewModel.searchStoresListAdapter
                viewModelGetSearchStoresListAdapter = viewModel.getSearchStoresListAdapter();
            }
        }
        // Applying the adapters after the reads means a null view model sets null on all three
        // lists, so no adapter from an earlier model stays attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvFav.setAdapter(viewModelGetFavStoresListAdapter);
            this.rvNearby.setAdapter(viewModelGetStoresListAdapter);
            this.rvSearchResult.setAdapter(viewModelGetSearchStoresListAdapter);
        }
    }
}

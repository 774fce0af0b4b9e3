/*
 * Connects the store-choosing layout to a StoresViewModel by handing the view model's two store
 * list adapters to the nearby list and the search result RecyclerViews. The constructor resolves
 * all views into a fixed-size array through mapBindings, hands them to the parent's fields in
 * order, then queues a first pass. setViewModel and invalidateAll set bits in the shared
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits and applies both
 * adapters. No LiveData is observed, so only a new model or a full invalidation updates the lists.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.store.StoresViewModel;

public class FragmentNewStoreChooseBindingImpl extends FragmentNewStoreChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 39 of the bindings array. Slots 0, 1 and 2 are the root, rvNearby
        // and rvSearchResult, which are found by their binding tags because they take adapter
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.tvZoomHint, 4);
        sViewsWithIds.put(R.id.btn_navigate_to_current_location, 5);
        sViewsWithIds.put(R.id.noGpsPermissionLayout, 6);
        sViewsWithIds.put(R.id.noGpsPermissionContentLayout, 7);
        sViewsWithIds.put(R.id.tvNoGpsTitle, 8);
        sViewsWithIds.put(R.id.tvNoGpsSubTitle, 9);
        sViewsWithIds.put(R.id.btOpenGpsPermission, 10);
        sViewsWithIds.put(R.id.linear_layout_parent_nearby_list, 11);
        sViewsWithIds.put(R.id.tv_no_store, 12);
        sViewsWithIds.put(R.id.storeTopShadow, 13);
        sViewsWithIds.put(R.id.tv_nearby_heading, 14);
        sViewsWithIds.put(R.id.searchMainLayout, 15);
        sViewsWithIds.put(R.id.searchLayout, 16);
        sViewsWithIds.put(R.id.ivSearch, 17);
        sViewsWithIds.put(R.id.editMapSearch, 18);
        sViewsWithIds.put(R.id.ivFilter, 19);
        sViewsWithIds.put(R.id.tvCancel, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.featureLayout, 22);
        sViewsWithIds.put(R.id.rvFeatures, 23);
        sViewsWithIds.put(R.id.tvClearFeature, 24);
        sViewsWithIds.put(R.id.productLayout, 25);
        sViewsWithIds.put(R.id.ivProductImage, 26);
        sViewsWithIds.put(R.id.tvPriceSymbol, 27);
        sViewsWithIds.put(R.id.tvProductPrice, 28);
        sViewsWithIds.put(R.id.tvProductName, 29);
        sViewsWithIds.put(R.id.searchResultLayout, 30);
        sViewsWithIds.put(R.id.tvNoSearchStore, 31);
        sViewsWithIds.put(R.id.searchHistoryLayout, 32);
        sViewsWithIds.put(R.id.tvHistory, 33);
        sViewsWithIds.put(R.id.rvSearchHistory, 34);
        sViewsWithIds.put(R.id.maintenceLimitLayout, 35);
        sViewsWithIds.put(R.id.title, 36);
        sViewsWithIds.put(R.id.maintenceLayout, 37);
        sViewsWithIds.put(R.id.loading_container, 38);
        sViewsWithIds.put(R.id.loading_image, 39);
    }
    /**
     * The root has no public field in the parent, so it is held here, and its only use is clearing
     * its tag in the constructor.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;

    public FragmentNewStoreChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 40 is one more than the highest slot, 39 for loading_image, so adding an id-backed view
        // to the table means raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentNewStoreChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[38]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[39]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[35]
            , (com.google.android.gms.maps.MapView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (jp.co.ralnotra.android.view.ShadowLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[30]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // The tags that mapBindings used on the three bound views are cleared once the array is
        // filled, and setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.rvNearby.setTag(null);
        this.rvSearchResult.setTag(null);
        setRootTag(root);
        // Queues a first pass that sets both adapters before any model exists; with a null model
        // both are set to null.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this always returns false, so no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. The assignment replaces any pending bits, and
                // both bits fall inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, and it must carry a StoresViewModel or null. Any other
        // id returns false and leaves state untouched.
        if (8 == variableId) {
            setViewModel((StoresViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoresViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. The adapters are applied by the next binding pass, not by
            // this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.view.mop.store.StoresViewModel viewModel = mViewModel;
        jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter viewModelGetSearchStoresListAdapter = null;
        jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter viewModelGetStoresListAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both adapter locals null, so the following step removes the
                // lists' current adapters.
                if (viewModel != null) {
                    // read ViewModel.getStoresListAdapter()
                    viewModelGetStoresListAdapter = viewModel.getStoresListAdapter();
                    // read ViewModel.getSearchStoresListAdapter()
                    viewModelGetSearchStoresListAdapter = viewModel.getSearchStoresListAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters are reassigned on every pass that had a pending bit, whether or not the
            // model returns the same instances as before.
            this.rvNearby.setAdapter(viewModelGetStoresListAdapter);

            this.rvSearchResult.setAdapter(viewModelGetSearchStoresListAdapter);
        }
    }
    /**
     * Although declared last, this initializer runs before the constructor body, so the
     * constructor's invalidateAll overwrites the all-bits -1 with 0x2.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

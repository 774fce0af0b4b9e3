/*
 * Locates the layout's views once, passes them to the parent constructor, and keeps the two
 * store-list RecyclerViews wired to adapters taken from the view model. Its only state is
 * mDirtyFlags, a bit set guarded by synchronized(this). setViewModel and invalidateAll set bits
 * and request a rebind; executeBindings later takes and clears the bits and, when a relevant bit
 * is set, reads getStoresListAdapter and getSearchStoresListAdapter from the model and sets them
 * on rvNearby and rvSearchResult. No observable fields are watched, so changes inside the model do
 * not cause a rebind by themselves.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public class ActivityStoreChooseBindingImpl extends ActivityStoreChooseBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has nothing extra to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills. Each slot must match
     * the index cast in the private constructor, e.g. R.id.map goes to slot 3, which is cast to
     * MapView. Slots 0, 1 and 2 are absent: they hold the root and the two RecyclerViews that
     * carry bindings, which the base finds by their tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.btn_navigate_to_current_location, 4);
        sViewsWithIds.put(R.id.noGpsPermissionLayout, 5);
        sViewsWithIds.put(R.id.btOpenGpsPermission, 6);
        sViewsWithIds.put(R.id.linear_layout_parent_nearby_list, 7);
        sViewsWithIds.put(R.id.tv_no_store, 8);
        sViewsWithIds.put(R.id.tv_nearby_heading, 9);
        sViewsWithIds.put(R.id.mcdToolBar, 10);
        sViewsWithIds.put(R.id.searchMainLayout, 11);
        sViewsWithIds.put(R.id.searchLayout, 12);
        sViewsWithIds.put(R.id.ivSearch, 13);
        sViewsWithIds.put(R.id.editMapSearch, 14);
        sViewsWithIds.put(R.id.ivFilter, 15);
        sViewsWithIds.put(R.id.tvCancel, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.featureLayout, 18);
        sViewsWithIds.put(R.id.rvFeatures, 19);
        sViewsWithIds.put(R.id.tvClearFeature, 20);
        sViewsWithIds.put(R.id.productLayout, 21);
        sViewsWithIds.put(R.id.ivProductImage, 22);
        sViewsWithIds.put(R.id.tvProductName, 23);
        sViewsWithIds.put(R.id.tvPriceSymbol, 24);
        sViewsWithIds.put(R.id.tvProductPrice, 25);
        sViewsWithIds.put(R.id.searchResultLayout, 26);
        sViewsWithIds.put(R.id.tvNoSearchStore, 27);
        sViewsWithIds.put(R.id.searchHistoryLayout, 28);
        sViewsWithIds.put(R.id.rvSearchHistory, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 30 is the size of the bindings array, slots 0 through 29, where 29 is the highest slot in
     * sViewsWithIds.
     */
    public ActivityStoreChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are watched. Argument order
     * must follow the parent constructor's parameters; for example rvNearby comes from slot 1 and
     * rvSearchResult from slot 2.
     */
    private ActivityStoreChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[3]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 is the layout root; it has no public field, so it is kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that were used to find the bound views, once mapping is done.
        this.mboundView0.setTag(null);
        this.rvNearby.setTag(null);
        this.rvSearchResult.setTag(null);
        // Attaches this binding to the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // Schedules the first pass so the adapters are set even before any model arrives, in which
        // case both are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; executeBindings tests 0x3, so this by
                // itself forces the adapter reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id this binding answers to for the view model, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.mop.store.StoresViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoresViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, e.g. after invalidateAll (0x2) this leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the model slot, then asks for a rebind even if one is
        // already queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setViewModel during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter androidXRecyclerAdapterAdapterStoresListAdapter = null;
        jp.co.ralnotra.android.view.mop.adapter.StoresListAdapter androidXRecyclerAdapterAdapterStoresListAdapter1 = null;
        // Reads the model once into a local so both adapters come from the same instance even if
        // it is replaced meanwhile.
        jp.co.ralnotra.android.view.mop.store.StoresViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both adapters stay null, so the next step detaches any
                // adapters from the two lists.
                if (viewModel != null) {
                    // read viewModel.getStoresListAdapter()
                    androidXRecyclerAdapterAdapterStoresListAdapter = viewModel.getStoresListAdapter();
                    // read viewModel.getSearchStoresListAdapter()
                    androidXRecyclerAdapterAdapterStoresListAdapter1 = viewModel.getSearchStoresListAdapter();
                }
        }
        // Same mask as above: a new model (0x1) or a full invalidate (0x2) resets both adapters
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rvNearby.setAdapter(androidXRecyclerAdapterAdapterStoresListAdapter);
            this.rvSearchResult.setAdapter(androidXRecyclerAdapterAdapterStoresListAdapter1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

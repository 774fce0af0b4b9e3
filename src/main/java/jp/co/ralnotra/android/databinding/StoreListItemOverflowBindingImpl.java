/*
 * Fills the StoreListItemOverflowBinding fields from the inflated layout and copies the overflow
 * StoreViewModel's values into them. setViewModel stores the model, sets dirty bit 0x1 and
 * schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears those flags
 * under the lock, then reads texts, the feature adapter and four boolean flags from the model. It
 * turns the flags into visibility values and writes everything to the views in a single pass.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.mop.adapter.FeaturesListAdapter;

public class StoreListItemOverflowBindingImpl extends StoreListItemOverflowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views without binding expressions are found by id at indexes 11 to 16; views with
		// expressions are located by tag at indexes 0 to 10.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivStoreDetails, 11);
		sViewsWithIds.put(R.id.ivFavorite, 12);
		sViewsWithIds.put(R.id.ivStoreIcon, 13);
		sViewsWithIds.put(R.id.tvStoreDistance, 14);
		sViewsWithIds.put(R.id.tvStoreStatus, 15);
		sViewsWithIds.put(R.id.tvLastUsed, 16);
	}
	
	/**
	 * Starts fully set so a binding is pending from the start; bit 0x1 means a new model and 0x2 a
	 * full invalidation.
	 */
	private long mDirtyFlags = -1L;

    public StoreListItemOverflowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size: the 11 tagged indexes plus the 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StoreListItemOverflowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes must match the parameter order. For example, index 12 is the favourite
        // icon and 11 the details icon, 4 the status layout and 9 the navigation layout, and 2 the
        // icon mask view.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[13], (LinearLayout) bindings[4], (LinearLayout) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[7], (View) bindings[2]);
		
        // Removes the tags that mapBindings used to locate these eleven views.
        this.cardView.setTag(null);
        this.llStoreStatus.setTag(null);
        this.navigationLayout.setTag(null);
        this.recyclerViewStoreFeatures.setTag(null);
        this.tvAddress.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreOperatingState.setTag(null);
        this.tvStoreStartDate.setTag(null);
        this.tvStoreType.setTag(null);
        this.vStoreIconMask.setTag(null);

        setRootTag(root);
        // Ensures the first executeBindings writes every view, even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only 0x2 pending; that bit passes the 0x3 check
            // in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
		synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Only variable id 7 is accepted; false tells the caller this layout has no variable with
		// that id.
		if (7 == variableId) {
            setViewModel((StoreViewModel) variable);
        }
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable StoreViewModel ViewModel) {
		this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no reported change causes a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
		synchronized (this) {
            // Takes and clears the flags inside the lock that setViewModel uses, so a model set
            // afterwards raises a new bit and a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

		StoreViewModel viewModel = mViewModel;
		// These defaults also apply when the model is null. In that case both layouts and the type
		// label are hidden (8), while the icon mask and operating-state text stay visible (0),
		// with a null operating-state text.
		boolean hasAccessDirections = false;
		boolean storeOpenState = false;
		String accessDirections = null;
		boolean hideIconMask = false;
		boolean shouldVisible = false;
		String storeOperatingState = null;
		int storeOpenStateVisible = 0;
		int nearestVisible = 0;
        String storeAddress;
        String storeName;
        String storeOperatingStartTime;
        String storeTypeValue;
        FeaturesListAdapter viewModelFeaturesListAdapter;
        int iconMaskVisibility = 0;
        int navigationVisible = 0;
        // Bit 0x1 or 0x2 selects this branch; with neither set, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
                accessDirections = viewModel.getAccessDirections();
                hideIconMask = viewModel.hideIconMask();
                storeOperatingState = viewModel.storeOperatingState();
                storeOpenState = viewModel.showStoreOpenStateLayout();
                storeAddress = viewModel.getStoreAddress();
                storeName = viewModel.getStoreName();
                shouldVisible = viewModel.isNearest();
                hasAccessDirections = viewModel.hasAccessDirections();
                storeTypeValue = viewModel.getStoreTypeValue();
                storeOperatingStartTime = viewModel.showStoreOperatingStartTime();
                viewModelFeaturesListAdapter = viewModel.getFeaturesListAdapter();
            } else {
                storeAddress = null;
                storeName = null;
                storeTypeValue = null;
                storeOperatingStartTime = null;
                viewModelFeaturesListAdapter = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideIconMask) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (storeOpenState) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (shouldVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasAccessDirections) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 0 means visible and 8 means gone. For example, isNearest false with access
            // directions present hides the type label but shows the navigation layout.
            storeOpenStateVisible = storeOpenState ? 0 : 8;
            nearestVisible = shouldVisible ? 0 : 8;
            // This one is inverted: hideIconMask true gives 8, hiding both the mask and the
            // operating-state text.
            iconMaskVisibility = hideIconMask ? 8 : 0;
            navigationVisible = hasAccessDirections ? 0 : 8;
		} else {
            storeAddress = null;
            storeName = null;
            storeOperatingStartTime = null;
            storeTypeValue = null;
            viewModelFeaturesListAdapter = null;
		}

        if ((dirtyFlags & 0x3L) != 0) {

            this.llStoreStatus.setVisibility(storeOpenStateVisible);
            this.navigationLayout.setVisibility(navigationVisible);
            // A null adapter, as with a null model, empties the feature list.
            this.recyclerViewStoreFeatures.setAdapter(viewModelFeaturesListAdapter);
            TextViewBindingAdapter.setText(this.tvAddress, accessDirections);
            TextViewBindingAdapter.setText(this.tvStoreAddress, storeAddress);
            TextViewBindingAdapter.setText(this.tvStoreName, storeName);
            TextViewBindingAdapter.setText(this.tvStoreOperatingState, storeOperatingState);
            // The operating-state text takes the mask's visibility, so the two always appear or
            // disappear together.
            this.tvStoreOperatingState.setVisibility(iconMaskVisibility);
            TextViewBindingAdapter.setText(this.tvStoreStartDate, storeOperatingStartTime);
            TextViewBindingAdapter.setText(this.tvStoreType, storeTypeValue);
            // The store type label is shown only when isNearest returns true.
            this.tvStoreType.setVisibility(nearestVisible);
            this.vStoreIconMask.setVisibility(iconMaskVisibility);
        }
	}
}

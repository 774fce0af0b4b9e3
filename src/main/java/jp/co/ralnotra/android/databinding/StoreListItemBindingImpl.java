/*
 * Fills the StoreListItemBinding fields from the inflated layout and copies StoreViewModel values
 * into the views. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty flags under the lock, reads the model's name,
 * type, address, feature adapter and enabled state, and writes them to the views. The
 * operating-state text and its colour are both chosen from the enabled state.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.adapter.FeaturesListAdapter;
import jp.co.ralnotra.android.view.mop.store.StoreViewModel;

public class StoreListItemBindingImpl extends StoreListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views that have no binding expression are found by id and stored at these array indexes.
		// Views with expressions are located by tag and occupy indexes 0 to 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivStoreIcon, 6);
		sViewsWithIds.put(R.id.tvStoreDistance, 7);
		sViewsWithIds.put(R.id.tvStoreDetails, 8);
	}
	
	/**
	 * Starts with all bits set so a binding counts as pending even before the constructor's
	 * invalidateAll. Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation.
	 */
	private long mDirtyFlags = -1L;

    public StoreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: indexes 0 to 5 for tagged views plus 6 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StoreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes must agree with mapBindings. For example, 1 is the operating-state text, 2
        // the name, 3 the address, 4 the type and 5 the feature list.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
		
        // Clears the tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.recyclerViewStoreFeatures.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreOperatingState.setTag(null);
        this.tvStoreType.setTag(null);

        setRootTag(root);
        // Guarantees that the first executeBindings applies every value, even if a view model is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x2, which still passes the
            // 0x3 mask in executeBindings.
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
		// 7 is the variable id this binding accepts for its view model; any other id returns false
		// so the caller knows the variable does not belong to this layout.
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
        // The views are not touched here; they change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change reported here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
		synchronized (this) {
            // Reading and clearing under the same lock as the setters means a change made after
            // this point sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StoreViewModel viewModel = mViewModel;
        String viewModelStoreTypeValue;
        FeaturesListAdapter viewModelFeaturesListAdapter;
        String storeName;
        String viewModelStoreAddress;
        String viewModelStoreOperatingState = null;
        boolean viewModelIsStoreEnabled;

        int storeOperatingStateColor = 0;
        // Either 0x1 or 0x2 selects this path. With a null model every text and the adapter become
        // null, and the store counts as not enabled.
        if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
                storeName = viewModel.getStoreName();
                viewModelStoreTypeValue = viewModel.getStoreTypeValue();
                viewModelFeaturesListAdapter = viewModel.getFeaturesListAdapter();
                viewModelStoreAddress = viewModel.getStoreAddress();
                viewModelIsStoreEnabled = viewModel.isStoreEnabled();
            } else {
                storeName = null;
                viewModelStoreTypeValue = null;
                viewModelFeaturesListAdapter = null;
                viewModelStoreAddress = null;
                viewModelIsStoreEnabled = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsStoreEnabled) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }
            // When enabled is true, the view shows store_opening in c_939292. When it is false,
            // including the null-model case, it shows store_closed in c_db0007.
            viewModelStoreOperatingState = tvStoreOperatingState.getResources().getString(viewModelIsStoreEnabled ? R.string.store_opening : R.string.store_closed);
            if (viewModelIsStoreEnabled) {
                storeOperatingStateColor = ViewDataBinding.getColorFromResource(tvStoreOperatingState, R.color.c_939292);
			} else {
                storeOperatingStateColor = ViewDataBinding.getColorFromResource(tvStoreOperatingState, R.color.c_db0007);
			}
		} else {
            storeName = null;
            viewModelStoreTypeValue = null;
            viewModelFeaturesListAdapter = null;
            viewModelStoreAddress = null;
		}

        if ((dirtyFlags & 0x3L) != 0) {

            // A null adapter clears the feature list. The views are written only when bit 0x1 or
            // 0x2 was pending.
            this.recyclerViewStoreFeatures.setAdapter(viewModelFeaturesListAdapter);
            TextViewBindingAdapter.setText(this.tvStoreAddress, viewModelStoreAddress);
            TextViewBindingAdapter.setText(this.tvStoreName, storeName);
            TextViewBindingAdapter.setText(this.tvStoreOperatingState, viewModelStoreOperatingState);
            this.tvStoreOperatingState.setTextColor(storeOperatingStateColor);
            TextViewBindingAdapter.setText(this.tvStoreType, viewModelStoreTypeValue);
        }
	}
}

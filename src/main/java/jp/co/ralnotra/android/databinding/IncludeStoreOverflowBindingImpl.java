/*
 * Fills a store row from a StoreViewModel: icon, name, address, distance, and an operating-state
 * label whose text, color and visibility come from two booleans. setStoreViewModel stores the
 * model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under a lock and reads each value from the model once.
 * It then derives the label state and writes all the views together.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;

public class IncludeStoreOverflowBindingImpl extends IncludeStoreOverflowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvStoreDetails is never written by executeBindings; it is looked up by its view id and
        // lands at index 6 of the bindings array. The count of 7 passed to mapBindings covers
        // indexes 0 to 6.
        sViewsWithIds.put(R.id.tvStoreDetails, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeStoreOverflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeStoreOverflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the field order: index 1 is the icon, 2 the operating
        // state, 3 the distance, 4 the name, 5 the address and 6 the details.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivStoreIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreDistance.setTag(null);
        this.tvStoreName.setTag(null);
        // tvStoreDetails is left out of these tag resets because it was located through
        // sViewsWithIds.
        this.tvStoreOperatingState.setTag(null);
        setRootTag(root);
        // Forces a first pass, so even with no view model the row shows the null-model state set
        // up in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 6 is the only variable this layout accepts, and other ids return false. A value that
        // is not a StoreViewModel makes the cast throw.
        if (6 == variableId) {
            setStoreViewModel((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the StoreViewModel do not rebind
        // the row. Only calling setStoreViewModel again or invalidateAll refreshes it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a setter call that arrives after this
            // snapshot stays pending for the next pass.
            mDirtyFlags = 0;
        }
        StoreViewModel storeViewModel = mStoreViewModel;
        java.lang.String storeViewModelStoreAddress = null;
        java.lang.String storeViewModelDistanceStr = null;
        java.lang.String storeViewModelStoreName = null;
        boolean storeViewModelIsStoreEnabled = false;
        int storeViewModelIsStoreEnabledTvStoreOperatingStateAndroidColorC9392921TvStoreOperatingStateAndroidColorCDb0007 = 0;
        java.lang.String storeViewModelStoreImage = null;
        boolean storeViewModelIsShowOperatingState = false;
        int storeViewModelIsShowOperatingStateViewVISIBLEViewINVISIBLE = 0;
        java.lang.String tvStoreOperatingStateStringIdOpening = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every string stays null and both booleans stay false. The
                // texts are then cleared, and the label reads store_closed in the c_db0007 color
                // but is hidden.
                if (storeViewModel != null) {
                    // read storeViewModel.storeAddress
                    storeViewModelStoreAddress = storeViewModel.getStoreAddress();
                    // read storeViewModel.distanceStr
                    storeViewModelDistanceStr = storeViewModel.getDistanceStr();
                    // read storeViewModel.storeName
                    storeViewModelStoreName = storeViewModel.getStoreName();
                    // read storeViewModel.storeEnabled
                    storeViewModelIsStoreEnabled = storeViewModel.isStoreEnabled();
                    // read storeViewModel.storeImage
                    storeViewModelStoreImage = storeViewModel.getStoreImage();
                    // read storeViewModel.showOperatingState
                    storeViewModelIsShowOperatingState = storeViewModel.isShowOperatingState();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeViewModelIsStoreEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeViewModelIsShowOperatingState) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read storeViewModel.storeEnabled ? @color/c_939292 : @color/c_db0007
                storeViewModelIsStoreEnabledTvStoreOperatingStateAndroidColorC9392921TvStoreOperatingStateAndroidColorCDb0007 = storeViewModelIsStoreEnabled ? getColorFromResource(tvStoreOperatingState, R.color.c_939292) : getColorFromResource(tvStoreOperatingState, R.color.c_db0007);
                // read storeViewModel.showOperatingState ? View.VISIBLE : View.INVISIBLE
                storeViewModelIsShowOperatingStateViewVISIBLEViewINVISIBLE = storeViewModelIsShowOperatingState ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

                // read storeViewModel.storeEnabled ? @string/store_opening : @string/store_closed
                tvStoreOperatingStateStringIdOpening = storeViewModelIsStoreEnabled ? tvStoreOperatingState.getResources().getString(R.string.store_opening) : tvStoreOperatingState.getResources().getString(R.string.store_closed);
        }
        // This uses the same 0x3 mask, so views are written only in passes where the values above
        // were derived.
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImg receives the image string, which may be null, together with the
            // ic_store_default drawable, which is looked up again on every pass.
            jp.co.ralnotra.android.view.common.BindingAdapterKt.loadImg(this.ivStoreIcon, storeViewModelStoreImage, AppCompatResources.getDrawable(ivStoreIcon.getContext(), R.drawable.ic_store_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, storeViewModelStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, storeViewModelDistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeViewModelStoreName);
            // Example: storeEnabled true gives store_opening with the color from c_939292, and
            // false gives store_closed with the color from c_db0007.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreOperatingState, tvStoreOperatingStateStringIdOpening);
            this.tvStoreOperatingState.setTextColor(storeViewModelIsStoreEnabledTvStoreOperatingStateAndroidColorC9392921TvStoreOperatingStateAndroidColorCDb0007);
            // INVISIBLE rather than GONE keeps the label's space in the layout when
            // showOperatingState is false.
            this.tvStoreOperatingState.setVisibility(storeViewModelIsShowOperatingStateViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

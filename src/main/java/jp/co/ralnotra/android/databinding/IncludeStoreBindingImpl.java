/*
 * Keeps a store card layout, rooted in a ConstraintLayout, in step with a store view model.
 * setStoreViewModel or setVariable stores the model, marks a dirty bit and asks the framework for
 * a rebind. executeBindings then takes a snapshot of the dirty bits, reads each store property
 * once and pushes the values into the icon, the name, address and distance texts, and the
 * operating-state label. The dirty bits in mDirtyFlags are shared between the setters and the
 * binding pass, and every read and write of them inside the methods is made under the instance
 * lock.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.BindingAdapterKt;

public class IncludeStoreBindingImpl extends IncludeStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tvStoreDetails is looked up by its id, into slot 6 of the bindings array; the root
        // in slot 0 and the views in slots 1 to 5 are found by mapBindings through their tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStoreDetails, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means a new view model and bit 0x2 a full refresh; any nonzero value means a pass is
     * pending. The initial -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1;

    public IncludeStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slot 0 is the root layout and slots 1 to 6 are the
        // child views, which the private constructor reorders into the parameter order the super
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class there are no observable fields to watch,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each bound view, leaving them empty for
        // other uses.
        this.ivStoreIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreDistance.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreOperatingState.setTag(null);
        // Tags the root with this binding so it can be found again from the view, then schedules
        // the first full pass so the views are filled even if no view model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits, including the initial -1,
                // collapse to 0x2; executeBindings still runs a full pass because it tests the 0x3
                // mask.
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
        // Id 5 is the only variable handled here; any other id returns false so the caller knows
        // it was not taken. A value of the wrong type for id 5 fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.view.mop.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.StoreViewModel StoreViewModel) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        // notifyPropertyChanged(5) tells listeners on this binding that the bindable property
        // changed, and requestRebind schedules executeBindings rather than running it now.
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeViewModelStoreImage = null;
        java.lang.String storeViewModelDistanceStr = null;
        java.lang.String storeViewModelStoreAddress = null;
        boolean storeViewModelShowOperatingState = false;
        boolean storeViewModelIsStoreEndable = false;
        int tvStoreOperatingStateAndroidColorRedTvStoreOperatingStateAndroidColorGrayTxt = 0;
        java.lang.String storeViewModelStoreName = null;
        // Read once into a local so the whole pass works on one view model, even if the field is
        // replaced while it runs.
        jp.co.ralnotra.android.view.mop.store.StoreViewModel storeViewModel = mStoreViewModel;
        int tvStoreOperatingStateVisibilityItemTvItemVisible = 0;
        java.lang.String storeViewModelIsStoreEndableTvItemResourcesGetStringRstringStoreOpening = null;

        // Nothing is recomputed or written to the views unless bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model every value keeps its default: the texts become null, and the
            // two false flags select the store_closed text, color c_db0007 and INVISIBLE.
            if (storeViewModel != null) {
                // read storeViewModel.storeImage
                storeViewModelStoreImage = storeViewModel.getStoreImage();
                // read storeViewModel.distanceStr
                storeViewModelDistanceStr = storeViewModel.getDistanceStr();
                // read storeViewModel.storeAddress
                storeViewModelStoreAddress = storeViewModel.getStoreAddress();
                // read storeViewModel.showOperatingState
                storeViewModelShowOperatingState = storeViewModel.isShowOperatingState();
                // read storeViewModel.storeEnabled
                storeViewModelIsStoreEndable = storeViewModel.isStoreEnabled();
                // read storeViewModel.storeName
                storeViewModelStoreName = storeViewModel.getStoreName();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeViewModelIsStoreEndable) {
                        dirtyFlags |= 0xA0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeViewModelShowOperatingState) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read storeViewModelIsStoreEndable ? @color/c_939292 : @color/c_db0007
            tvStoreOperatingStateAndroidColorRedTvStoreOperatingStateAndroidColorGrayTxt = storeViewModelIsStoreEndable ? getColorFromResource(tvStoreOperatingState, R.color.c_939292) : getColorFromResource(tvStoreOperatingState, R.color.c_db0007);
            // read storeViewModelIsStoreEndable ? tvStoreOperatingState.getResources().getString(R.string.store_opening) : tvStoreOperatingState.getResources().getString(R.string.store_closed)
            storeViewModelIsStoreEndableTvItemResourcesGetStringRstringStoreOpening = storeViewModelIsStoreEndable ? tvStoreOperatingState.getResources().getString(R.string.store_opening) : tvStoreOperatingState.getResources().getString(R.string.store_closed);
            // read storeViewModelShowOperatingState ? View.VISIBLE : View.INVISIBLE
            tvStoreOperatingStateVisibilityItemTvItemVisible = storeViewModelShowOperatingState ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, storeEnabled true with showOperatingState false gives the store_opening
            // text in color c_939292 on a label that is INVISIBLE and so still takes its layout
            // space. The text and color are looked up through tvStoreOperatingState's own
            // resources. The fallback drawable ic_store_default is fetched on every pass and
            // passed to loadImg along with the image value.
            BindingAdapterKt.loadImg(this.ivStoreIcon, storeViewModelStoreImage, AppCompatResources.getDrawable(this.ivStoreIcon.getContext(), R.drawable.ic_store_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, storeViewModelStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, storeViewModelDistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeViewModelStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreOperatingState, storeViewModelIsStoreEndableTvItemResourcesGetStringRstringStoreOpening);
            this.tvStoreOperatingState.setTextColor(tvStoreOperatingStateAndroidColorRedTvStoreOperatingStateAndroidColorGrayTxt);
            this.tvStoreOperatingState.setVisibility(tvStoreOperatingStateVisibilityItemTvItemVisible);
        }
    }
}

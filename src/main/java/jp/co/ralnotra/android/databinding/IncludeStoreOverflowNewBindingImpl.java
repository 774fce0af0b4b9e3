/*
 * Binds a store row layout to a StoreViewModel. The constructor maps 13 view slots, clears the
 * view tags and marks the whole layout dirty. setStoreViewModel stores the model, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits under the lock,
 * reads each getter of the model once, and pushes texts, an image URL and VISIBLE/GONE states into
 * the views. mDirtyFlags is the state these methods share, and every access to it synchronizes on
 * this.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.BindingAdapterKt;

public class IncludeStoreOverflowNewBindingImpl extends IncludeStoreOverflowNewBinding {

    /**
     * No included sub-layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. These three views (slots 10, 11, 12) are
     * handed to the superclass but receive no data in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivStoreDetails, 10);
        sViewsWithIds.put(R.id.ivFavorite, 11);
        sViewsWithIds.put(R.id.tagsLayout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds slot 7. Its visibility follows hasAccessDirections, in step with navigationLayout.
     */
    @NonNull
    private final android.view.View mboundView7;

    public IncludeStoreOverflowNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 must exceed the highest slot used, which is 12 (tagsLayout), or the
        // casts in the private constructor would index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeStoreOverflowNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the superclass constructor declares them, so each cast
        // index must match its parameter position. The local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.ivStoreIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.navigationLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvLastUsed.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreDistance.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvStoreType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if no model is
        // ever set. With 0x2, the mask 0x3 is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost,
                // because every check in executeBindings masks with 0x3 and treats both bits the
                // same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, for example 0x2 right after construction,
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Any other id leaves state untouched and returns false. A
        // value of the wrong type throws ClassCastException in the cast.
        if (5 == variableId) {
            setStoreViewModel((jp.co.ralnotra.android.overflow.view.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable jp.co.ralnotra.android.overflow.view.store.StoreViewModel ViewModel) {
        // The field is written before the lock, but the dirty bit is set inside it. This is so
        // executeBindings' read-and-clear cannot drop the request.
        this.mStoreViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of bindable property 5 first, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind. Only setStoreViewModel
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A model set while this method runs
        // therefore raises a fresh bit and causes another pass, instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetStoreTypeValue = null;
        // The model is read once into a local, so the whole pass uses one consistent instance even
        // if the field is replaced meanwhile.
        jp.co.ralnotra.android.overflow.view.store.StoreViewModel viewModel = mStoreViewModel;
        java.lang.String viewModelGetAccessDirections = null;
        boolean viewModelHasAccessDirections = false;
        int viewModelHasAccessDirectionsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetStoreImage = null;
        int viewModelShowDistanceViewVISIBLEViewGONE = 0;
        boolean viewModelShowDistance = false;
        int viewModelIsLastUsedStoreViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetDistanceStr = null;
        java.lang.String viewModelGetStoreAddress = null;
        java.lang.String viewModelGetStoreName = null;
        int viewModelIsNearestViewVISIBLEViewGONE = 0;
        boolean viewModelIsLastUsedStore = false;
        boolean viewModelIsNearest = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and every boolean false. Each bound
                // visibility then becomes GONE, and the image call receives a null URL.
                if (viewModel != null) {
                    // read viewModel.getStoreTypeValue()
                    viewModelGetStoreTypeValue = viewModel.getStoreTypeValue();
                    // read viewModel.getAccessDirections()
                    viewModelGetAccessDirections = viewModel.getAccessDirections();
                    // read viewModel.hasAccessDirections()
                    viewModelHasAccessDirections = viewModel.hasAccessDirections();
                    // read viewModel.getDistanceStr()
                    viewModelGetDistanceStr = viewModel.getDistanceStr();
                    // read viewModel.getStoreImage()
                    viewModelGetStoreImage = viewModel.getStoreImage();
                    // read viewModel.getStoreAddress()
                    viewModelGetStoreAddress = viewModel.getStoreAddress();
                    // read viewModel.showDistance()
                    viewModelShowDistance = viewModel.showDistance();
                    // read viewModel.getStoreName()
                    viewModelGetStoreName = viewModel.getStoreName();
                    // read viewModel.isLastUsedStore()
                    viewModelIsLastUsedStore = viewModel.isLastUsedStore();
                    // read viewModel.isNearest()
                    viewModelIsNearest = viewModel.isNearest();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasAccessDirections) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowDistance) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsLastUsedStore) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsNearest) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModelHasAccessDirections ? View.VISIBLE : View.GONE
                viewModelHasAccessDirectionsViewVISIBLEViewGONE = ((viewModelHasAccessDirections) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelShowDistance ? View.VISIBLE : View.GONE
                viewModelShowDistanceViewVISIBLEViewGONE = ((viewModelShowDistance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelIsLastUsedStore ? View.VISIBLE : View.GONE
                viewModelIsLastUsedStoreViewVISIBLEViewGONE = ((viewModelIsLastUsedStore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelIsNearest ? View.VISIBLE : View.GONE
                viewModelIsNearestViewVISIBLEViewGONE = ((viewModelIsNearest) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies all values together. For example, hasAccessDirections true gives VISIBLE to both
        // mboundView7 and navigationLayout, and false gives GONE to both.
        if ((dirtyFlags & 0x3L) != 0) {

            // The fallback drawable ic_store_default is fetched anew on every pass from
            // ivStoreIcon's context and handed to loadImg along with the image string.
            BindingAdapterKt.loadImg(this.ivStoreIcon, viewModelGetStoreImage, AppCompatResources.getDrawable(this.ivStoreIcon.getContext(), R.drawable.ic_store_default));
            this.mboundView7.setVisibility(viewModelHasAccessDirectionsViewVISIBLEViewGONE);
            this.navigationLayout.setVisibility(viewModelHasAccessDirectionsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelGetAccessDirections);
            this.tvLastUsed.setVisibility(viewModelIsLastUsedStoreViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, viewModelGetStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, viewModelGetDistanceStr);
            this.tvStoreDistance.setVisibility(viewModelShowDistanceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, viewModelGetStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreType, viewModelGetStoreTypeValue);
            // tvStoreType shows the store type text, but whether it is shown depends on isNearest,
            // not on that text.
            this.tvStoreType.setVisibility(viewModelIsNearestViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isNearest() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isNearest() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.hasAccessDirections() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasAccessDirections() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showDistance() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showDistance() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLastUsedStore() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLastUsedStore() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

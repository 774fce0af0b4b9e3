/*
 * Binds a MenuInfoViewModel to the menu detail screen by writing its description and product notes
 * into two text views and showing or hiding each one. A model given to setViewModel or setVariable
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the object lock, pulls three values from the model and applies text and visibility. The other
 * views are looked up once from the bindings array and handed to the superclass constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import jp.co.ralnotra.android.R;

public class ActivityMenuDetailBindingImpl extends ActivityMenuDetailBinding {

    /**
     * No included layouts are declared, so the null passed to mapBindings means no nested bindings
     * are built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 3 through 33 are filled from this
     * map. The root, menuDesc and menuProductNotes are not listed here, and the constructor reads
     * them from slots 0, 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mcdToolBar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.menu_image, 5);
        sViewsWithIds.put(R.id.tvMenuInfo, 6);
        sViewsWithIds.put(R.id.rvChoices, 7);
        sViewsWithIds.put(R.id.menu_price, 8);
        sViewsWithIds.put(R.id.rvPrice, 9);
        sViewsWithIds.put(R.id.tier3PriceLayout, 10);
        sViewsWithIds.put(R.id.tvTier3PriceTitle, 11);
        sViewsWithIds.put(R.id.rvTier3Price, 12);
        sViewsWithIds.put(R.id.btToStore, 13);
        sViewsWithIds.put(R.id.btToMds, 14);
        sViewsWithIds.put(R.id.rainforestMenuDetailsTips, 15);
        sViewsWithIds.put(R.id.ivCertifiedType, 16);
        sViewsWithIds.put(R.id.tvCertified, 17);
        sViewsWithIds.put(R.id.tvRALearnMore, 18);
        sViewsWithIds.put(R.id.mscMenuDetailsTips, 19);
        sViewsWithIds.put(R.id.ivMscCertified, 20);
        sViewsWithIds.put(R.id.mscLink, 21);
        sViewsWithIds.put(R.id.toStoreLayout, 22);
        sViewsWithIds.put(R.id.ivStore, 23);
        sViewsWithIds.put(R.id.tvBannerSubtitle, 24);
        sViewsWithIds.put(R.id.mopTitle, 25);
        sViewsWithIds.put(R.id.tvChooseStore, 26);
        sViewsWithIds.put(R.id.tvMenuMOPBannerMark, 27);
        sViewsWithIds.put(R.id.tvNotForSale, 28);
        sViewsWithIds.put(R.id.maintenceLimitLayout, 29);
        sViewsWithIds.put(R.id.title, 30);
        sViewsWithIds.put(R.id.nearByStoresView, 31);
        sViewsWithIds.put(R.id.loading_container, 32);
        sViewsWithIds.put(R.id.loading_image, 33);
    }
    /**
     * Root layout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;

    public ActivityMenuDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array, one more than the highest slot, 33, that the
        // constructor reads, so every index used below exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityMenuDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast must follow the superclass constructor's parameter order, so
        // swapping two slots assigns a view to the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[32]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (jp.co.ralnotra.android.view.widget.NearbyStoresView) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // The three views read by slot are cleared of their tags once they have been placed.
        this.mboundView0.setTag(null);
        this.menuDesc.setTag(null);
        this.menuProductNotes.setTag(null);
        // Associates this binding with the root view so the binding can be found again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the model, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits rather than adding to them. Because
                // executeBindings tests the mask 0x3, this alone forces every value to be
                // recomputed.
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

    /**
     * Only variable id 7 is recognised. For any other id nothing is stored, and false tells the
     * caller this layout has no such variable. A value of the wrong type for id 7 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.menu.MenuInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.view.menu.MenuInfoViewModel ViewModel_) {
        // Stores the model, which may be null, and sets bit 0x1. notifyPropertyChanged(7) informs
        // listeners on this binding, and requestRebind schedules executeBindings rather than
        // running it now.
        this.mViewModel = ViewModel_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setViewModel arriving during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowMenuDescViewGONEViewVISIBLE = 0;
        int viewModelProductNotesViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMenuDesc = null;
        java.lang.String viewModelProductNotes = null;
        boolean viewModelShowMenuDesc = false;
        jp.co.ralnotra.android.view.menu.MenuInfoViewModel viewModel = mViewModel;
        boolean androidDatabindingViewAdaptersViewViewGONEViewVISIBLESafeUnboxViewModelShowMenuDesc = false;
        boolean viewModelProductNotesIsEmpty = false;

        // Bit 0x1 (new model) and bit 0x2 (invalidateAll) both pass this mask, so either one
        // recomputes all three values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null and showMenuDesc stays false, so both
                // text views end up VISIBLE with null text.
                if (viewModel != null) {
                    // read viewModel.menuDesc
                    viewModelMenuDesc = viewModel.getMenuDesc();
                    // read viewModel.productNotes
                    viewModelProductNotes = viewModel.getProductNotes();
                    // read viewModel.showMenuDesc
                    viewModelShowMenuDesc = viewModel.isShowMenuDesc();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showMenuDesc)
                androidDatabindingViewAdaptersViewViewGONEViewVISIBLESafeUnboxViewModelShowMenuDesc = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMenuDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewAdaptersViewViewGONEViewVISIBLESafeUnboxViewModelShowMenuDesc) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.productNotes.isEmpty())
                viewModelProductNotesIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox((viewModelProductNotes) != null ? (viewModelProductNotes.isEmpty()) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelProductNotesIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                viewModelShowMenuDescViewGONEViewVISIBLE = androidDatabindingViewAdaptersViewViewGONEViewVISIBLESafeUnboxViewModelShowMenuDesc ? View.GONE : View.VISIBLE;
                viewModelProductNotesViewGONEViewVISIBLE = viewModelProductNotesIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Text and visibility are written together, and only when a rebind bit was set, so a pass
        // with no bits leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.menuDesc, viewModelMenuDesc);
            this.menuDesc.setVisibility(viewModelShowMenuDescViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.menuProductNotes, viewModelProductNotes);
            this.menuProductNotes.setVisibility(viewModelProductNotesViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

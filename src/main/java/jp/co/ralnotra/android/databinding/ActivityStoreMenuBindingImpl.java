/*
 * Concrete binding for activity_store_menu. It finds the 26 id-bearing views under a
 * PercentRelativeLayout root and passes them to ActivityStoreMenuBinding. The layout has no
 * variables or expressions, so the dirty-flag methods only schedule a pass that clears the single
 * flag. hasPendingBindings is therefore true only between construction and that first pass.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ActivityStoreMenuBindingImpl extends ActivityStoreMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id names the slot that mapBindings fills with that view. Slot 0 is the root, and
        // slots run up to 26, so the array size passed below is 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.viewBottomMargin, 4);
        sViewsWithIds.put(R.id.maskView, 5);
        sViewsWithIds.put(R.id.bottom_sheet, 6);
        sViewsWithIds.put(R.id.bottomSheetContentLayout, 7);
        sViewsWithIds.put(R.id.mdsCartHeaderTitleLayout, 8);
        sViewsWithIds.put(R.id.tvCartTitle, 9);
        sViewsWithIds.put(R.id.mdsBtClearOrderList, 10);
        sViewsWithIds.put(R.id.cartHeaderTitleLayout, 11);
        sViewsWithIds.put(R.id.btClearOrderList, 12);
        sViewsWithIds.put(R.id.rvOrderList, 13);
        sViewsWithIds.put(R.id.categoryBottomLayout, 14);
        sViewsWithIds.put(R.id.tipsBlock, 15);
        sViewsWithIds.put(R.id.deliveryTip0, 16);
        sViewsWithIds.put(R.id.minCharge, 17);
        sViewsWithIds.put(R.id.deliveryTip1, 18);
        sViewsWithIds.put(R.id.cardLayout, 19);
        sViewsWithIds.put(R.id.cartNumberLayout, 20);
        sViewsWithIds.put(R.id.ivCart, 21);
        sViewsWithIds.put(R.id.tvCartNumber, 22);
        sViewsWithIds.put(R.id.tvTotalAmount, 23);
        sViewsWithIds.put(R.id.BtCheckOut, 24);
        sViewsWithIds.put(R.id.loading_container, 25);
        sViewsWithIds.put(R.id.loading_image, 26);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;

    public ActivityStoreMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityStoreMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // BtCheckOut is the first parameter but comes from slot 24, and viewPager is the last but
        // comes from slot 3. Reordering one side without the other can hand a view to the wrong
        // field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (jp.co.ralnotra.android.view.common.MaxLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[25]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[26]
            , (android.view.View) bindings[5]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.astuetz.PagerSlidingTabStrip) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root comes from slot 0. Its tag is cleared, and setRootTag then stores this binding
        // on the root view.
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to the single 0x1 flag replaces the all-ones start value.
                // requestRebind then schedules executeBindings rather than running it inline.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so the value passed in is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered (local field count 0), so there is never anything to
        // mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

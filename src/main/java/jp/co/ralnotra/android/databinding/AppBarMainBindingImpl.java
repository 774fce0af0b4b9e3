/*
 * Binds the app bar layout to a MainActivityViewModel: two LiveData values drive the cart badge
 * text, the badge's visibility and the cart row's visibility. Three things set a bit in the shared
 * mDirtyFlags and request a rebind: setViewModel (or setVariable), a LiveData change reported
 * through onFieldChange, and invalidateAll. executeBindings later takes and clears those bits
 * under the same lock, and it writes only the views whose inputs changed. The flag mapping at the
 * end names each bit, and the masks 0xd and 0xe are unions of those bits.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.home.MainActivityViewModel;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 3 to 6 of the array that
        // mapBindings builds. Slots 0 to 2 hold the root, the cart row and the badge text, which
        // are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cart, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x8.
     * Every later read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which are ids 0 and 1 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags mapBindings used to find these views. setRootTag then records this
        // binding on the root so a later bind call can find it.
        this.mainContLay.setTag(null);
        this.redBadgeNumberTv.setTag(null);
        this.toolbarRightCartRl.setTag(null);
        setRootTag(root);
        // Queues a first pass that writes every bound view even if no model is ever set. With a
        // null model the badge gets null text and stays VISIBLE, and the cart row is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 8 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. A non-null object that is not a MainActivityViewModel throws
        // ClassCastException, and any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes the badge and the cart
            // row. The old model's LiveData observers are replaced when executeBindings registers
            // fields 0 and 1 again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCartBadgeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowCartIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCartBadgeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCartBadgeNumber, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, which only the 0xd branch reads, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCartIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowCartIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelCartBadgeNumberViewGONEViewVISIBLE = 0;
        int ViewModelIsShowCartIconViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelCartBadgeNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowCartIcon = null;
        boolean ViewModelIsShowCartIconValue = false;
        java.lang.String ViewModelCartBadgeNumberValue = null;
        boolean stringViewModelCartBadgeNumberValue = false;
        jp.co.ralnotra.android.view.home.MainActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                if((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.cartBadgeNumber
                        ViewModelCartBadgeNumber = viewModel.getCartBadgeNumber();
                    }
                    // Runs even when the model or its LiveData is null, so an observer on a
                    // previous model's LiveData is dropped rather than kept.
                    updateLiveDataRegistration(0, ViewModelCartBadgeNumber);

                    if (ViewModelCartBadgeNumber != null) {
                        // read ViewModel.cartBadgeNumber.getValue()
                        ViewModelCartBadgeNumberValue = ViewModelCartBadgeNumber.getValue();
                    }
                    if(ViewModelCartBadgeNumberValue != null) {
                        // read ViewModel.cartBadgeNumber.getValue().equals("0")
                        stringViewModelCartBadgeNumberValue = ViewModelCartBadgeNumberValue.equals("0");
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(stringViewModelCartBadgeNumberValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // Only an exact "0" hides the badge. For example, "0" gives GONE, while "3",
                    // "00" or a null value gives VISIBLE.
                    ViewModelCartBadgeNumberViewGONEViewVISIBLE = ((stringViewModelCartBadgeNumberValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.isShowCartIcon
                        ViewModelIsShowCartIcon = viewModel.isShowCartIcon();
                    }
                    updateLiveDataRegistration(1, ViewModelIsShowCartIcon);

                    if (ViewModelIsShowCartIcon != null) {
                        // read ViewModel.isShowCartIcon.getValue()
                        ViewModelIsShowCartIconValue = ViewDataBinding.safeUnbox(ViewModelIsShowCartIcon.getValue());
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(ViewModelIsShowCartIconValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    ViewModelIsShowCartIconViewVISIBLEViewGONE = ((ViewModelIsShowCartIconValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The badge text and visibility are written only when a 0xd bit was pending, so a
            // change to the cart icon flag alone leaves them untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redBadgeNumberTv, ViewModelCartBadgeNumberValue);
            this.redBadgeNumberTv.setVisibility(ViewModelCartBadgeNumberViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbarRightCartRl.setVisibility(ViewModelIsShowCartIconViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.cartBadgeNumber
        flag 1 (0x2L): ViewModel.isShowCartIcon
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewModel.cartBadgeNumber.getValue().equals("0") ? View.GONE : View.VISIBLE
        flag 5 (0x20L): ViewModel.cartBadgeNumber.getValue().equals("0") ? View.GONE : View.VISIBLE
        flag 6 (0x40L): ViewModel.isShowCartIcon ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewModel.isShowCartIcon ? View.VISIBLE : View.GONE
    flag mapping end*/
}

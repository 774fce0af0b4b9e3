/*
 * Keeps a product details screen in step with a ProductDetailsViewModel. Seven LiveData values on
 * the view model drive the order total text, the minus and plus button images, the quantity text,
 * the quantity layout's visibility, the combo layout's visibility and the product price text. Two
 * click callbacks call back into the view model to change the quantity. The long mDirtyFlags is
 * shared state: setVm, invalidateAll and the onChange handlers set bits in it under the object's
 * lock, and executeBindings takes and clears them, then recomputes and writes only the values
 * whose bits were set. Bits 0x1 to 0x40 belong to LiveData slots 0 to 6 in onFieldChange order,
 * 0x80 to the view model reference and 0x100 to a full rebind, which alone attaches the click
 * listeners.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding implements jp.co.ralnotra.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 36-entry bindings array read by the constructor;
        // slots 8 to 35 come from this table, while slots 0 to 7 are not listed here and are read
        // from bindings by index alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_details_root_rl, 8);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mcdToolBar, 9);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.scroll_view, 10);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.imageLayout, 11);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_details_image_view, 12);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.introductionLayout, 13);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvMenuShortDescription, 14);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvMenuProductNotes, 15);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvMenuInfo, 16);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.rainforestMenuDetailsTips, 17);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.ivCertifiedType, 18);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvCertified, 19);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvRALearnMore, 20);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mscMenuDetailsTips, 21);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.ivMscCertified, 22);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.mscLink, 23);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_details_top_divider_view, 24);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_combo_recyclerView, 25);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_detials_fl_container_layout, 26);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_details_tv_select_label, 27);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.product_detials_fl_container, 28);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.bottom_buttons_layout, 29);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.llTotal, 30);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.llOperate, 31);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.btGoToCartScreen, 32);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.tvAddToOrder, 33);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.loading_container, 34);
        sViewsWithIds.put(jp.co.ralnotra.android.R.id.loading_image, 35);
    }
    /**
     * Views in slots 1 and 4 to 7 are written by executeBindings: slot 1 is shown or hidden by the
     * combo flag, 4 and 6 are the minus and plus images, 5 shows the quantity and 7 the product
     * price.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Click callbacks with source ids 2 and 1; _internalCallbackOnClick routes id 2 to addQuantity
     * and id 1 to deductQuantity.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // long field to indicate which field is dirty -- MUST NOT BE STATIC
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 36-slot array using sViewsWithIds before the private
     * constructor casts each slot to its view type.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable fields and matches LiveData slots 0 to 6, which
        // onFieldChange and updateLiveDataRegistration use; the remaining arguments fill the
        // superclass's view fields, each cast from its bindings slot.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[34]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[35]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Each view taken from slots 0 to 7 has its tag cleared once it is mapped, including the
        // two superclass views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.productDetailsPriceTextView.setTag(null);
        this.quantityLayout.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new jp.co.ralnotra.android.generated.callback.OnClickListener(this, 2);
        // Both callbacks must exist before invalidateAll runs, because its 0x100 bit makes
        // executeBindings attach them to the minus and plus images.
        mCallback1 = new jp.co.ralnotra.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 is in every mask that executeBindings tests, so the full
        // rebind already covers any bits that were pending.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 set during construction, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is recognised, the same id that setVm passes to
        // notifyPropertyChanged; any other id leaves mVm untouched and returns false, and a value
        // of the wrong type fails the cast.
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsViewModel Vm) {
        // The field is assigned outside the lock; bit 0x80 is in every value mask from 0x181 to
        // 0x1c0, so the next pass rereads all seven LiveData from the new view model, while the
        // listener block, guarded by 0x100 alone, is skipped.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the vm property changed, then schedules a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, so
        // each case casts to the LiveData type registered in that slot; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOrderTotalPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsMinusButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsQuantityShowing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsPlusButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmIsShowComboLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmProductPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets this slot's bit 0x1 so the next pass reruns the
     * block under mask 0x181, and any other fieldId is ignored and returns false.
     */
    private boolean onChangeVmOrderTotalPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, feeds the minus image through mask 0x182.
     */
    private boolean onChangeVmIsMinusButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMinusButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds quantityLayout's visibility through mask 0x184.
     */
    private boolean onChangeVmIsQuantityShowing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsQuantityShowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, feeds the plus image through mask 0x188.
     */
    private boolean onChangeVmIsPlusButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPlusButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, feeds the quantity text through mask 0x190.
     */
    private boolean onChangeVmQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, feeds mboundView1's visibility through mask 0x1a0.
     */
    private boolean onChangeVmIsShowComboLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowComboLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, feeds mboundView7's price text through mask 0x1c0.
     */
    private boolean onChangeVmProductPrice(androidx.lifecycle.MutableLiveData<java.lang.String> VmProductPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a LiveData change that arrives while
        // this pass runs sets a new bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views only when vm or a LiveData value is null; a skipped
        // block's view is not written at all, because each write below uses the same mask as its
        // read.
        android.graphics.drawable.Drawable vmIsMinusButtonEnabledDrawable = null;
        java.lang.String vmQuantityText = null;
        java.lang.String vmOrderTotalPriceValue = null;
        int vmIsShowComboLayoutVisibility = 0;
        android.graphics.drawable.Drawable vmIsPlusButtonEnabledDrawable = null;
        java.lang.String vmProductPriceValue = null;
        int vmIsQuantityShowingVisibility = 0;

        jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOrderTotalPrice = null;
        java.lang.Boolean vmIsMinusButtonEnabledValue = null;
        boolean vmIsMinusButtonEnabledUnboxed = false;
        java.lang.Integer vmQuantityValue = null;
        int vmQuantityUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMinusButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsPlusButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmProductPrice = null;
        java.lang.Boolean vmIsQuantityShowingValue = null;
        boolean vmIsQuantityShowingUnboxed = false;
        java.lang.Boolean vmIsShowComboLayoutValue = null;
        boolean vmIsShowComboLayoutUnboxed = false;
        java.lang.Boolean vmIsPlusButtonEnabledValue = null;
        boolean vmIsPlusButtonEnabledUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmQuantity = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsQuantityShowing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowComboLayout = null;

        // 0x1ff is the union of all nine bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // Worked example: after only setVm, dirtyFlags is 0x80, which matches this and
                // every other value mask; after only an order total change it is 0x1, which
                // matches 0x181 but none of 0x182 to 0x1c0.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (vm != null) {
                            // read vm.orderTotalPrice
                            vmOrderTotalPrice = vm.getOrderTotalPrice();
                        }
                        // Points slot 0 at the LiveData the current vm returns, or at null when vm
                        // is null, so onFieldChange hears about this LiveData and not one from an
                        // earlier view model.
                        updateLiveDataRegistration(0, vmOrderTotalPrice);


                        // A null LiveData or value leaves vmOrderTotalPriceValue null, and that
                        // null is passed to setText.
                        if (vmOrderTotalPrice != null) {
                            // read vm.orderTotalPrice.getValue()
                            vmOrderTotalPriceValue = vmOrderTotalPrice.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (vm != null) {
                            // read vm.isMinusButtonEnabled
                            vmIsMinusButtonEnabled = vm.isMinusButtonEnabled();
                        }
                        updateLiveDataRegistration(1, vmIsMinusButtonEnabled);


                        if (vmIsMinusButtonEnabled != null) {
                            // read vm.isMinusButtonEnabled.getValue()
                            vmIsMinusButtonEnabledValue = vmIsMinusButtonEnabled.getValue();
                        }
                    // safeUnbox turns a null Boolean into false, so a missing vm or value shows
                    // the disabled minus drawable.
                    vmIsMinusButtonEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsMinusButtonEnabledValue);
                        if((dirtyFlags & 0x182L) != 0) {
                            if(vmIsMinusButtonEnabledUnboxed) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isMinusButtonEnabled.getValue()) ? @drawable/ic_order_item_minus : @drawable/ic_order_item_minus_disable
                        vmIsMinusButtonEnabledDrawable = vmIsMinusButtonEnabledUnboxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), jp.co.ralnotra.android.R.drawable.ic_order_item_minus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), jp.co.ralnotra.android.R.drawable.ic_order_item_minus_disable);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (vm != null) {
                            // read vm.isQuantityShowing
                            vmIsQuantityShowing = vm.isQuantityShowing();
                        }
                        updateLiveDataRegistration(2, vmIsQuantityShowing);


                        if (vmIsQuantityShowing != null) {
                            // read vm.isQuantityShowing.getValue()
                            vmIsQuantityShowingValue = vmIsQuantityShowing.getValue();
                        }
                    // A null value unboxes to false, which gives the literal 8 rather than
                    // View.VISIBLE for quantityLayout.
                    vmIsQuantityShowingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsQuantityShowingValue);
                        if((dirtyFlags & 0x184L) != 0) {
                            if(vmIsQuantityShowingUnboxed) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isQuantityShowing.getValue()) ? View.VISIBLE : 8
                        vmIsQuantityShowingVisibility = (vmIsQuantityShowingUnboxed) ? (android.view.View.VISIBLE) : (8);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (vm != null) {
                            // read vm.isPlusButtonEnabled
                            vmIsPlusButtonEnabled = vm.isPlusButtonEnabled();
                        }
                        updateLiveDataRegistration(3, vmIsPlusButtonEnabled);


                        if (vmIsPlusButtonEnabled != null) {
                            // read vm.isPlusButtonEnabled.getValue()
                            vmIsPlusButtonEnabledValue = vmIsPlusButtonEnabled.getValue();
                        }
                    // The same null-to-false rule applies here: no value means the disabled plus
                    // drawable on mboundView6.
                    vmIsPlusButtonEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlusButtonEnabledValue);
                        if((dirtyFlags & 0x188L) != 0) {
                            if(vmIsPlusButtonEnabledUnboxed) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPlusButtonEnabled.getValue()) ? @drawable/ic_order_item_plus : @drawable/ic_order_item_plus_disable
                        vmIsPlusButtonEnabledDrawable = vmIsPlusButtonEnabledUnboxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), jp.co.ralnotra.android.R.drawable.ic_order_item_plus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), jp.co.ralnotra.android.R.drawable.ic_order_item_plus_disable);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (vm != null) {
                            // read vm.quantity
                            vmQuantity = vm.getQuantity();
                        }
                        updateLiveDataRegistration(4, vmQuantity);


                        if (vmQuantity != null) {
                            // read vm.quantity.getValue()
                            vmQuantityValue = vmQuantity.getValue();
                        }
                    // A null Integer unboxes to 0, so the quantity text reads 0; a quantity of 3
                    // becomes the text 3.
                    vmQuantityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmQuantityValue);
                        // read java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(vm.quantity.getValue()))
                        vmQuantityText = java.lang.Integer.toString(vmQuantityUnboxed);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (vm != null) {
                            // read vm.isShowComboLayout
                            vmIsShowComboLayout = vm.isShowComboLayout();
                        }
                        updateLiveDataRegistration(5, vmIsShowComboLayout);


                        if (vmIsShowComboLayout != null) {
                            // read vm.isShowComboLayout.getValue()
                            vmIsShowComboLayoutValue = vmIsShowComboLayout.getValue();
                        }
                    // Null unboxes to false, which gives 8 for mboundView1's visibility.
                    vmIsShowComboLayoutUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowComboLayoutValue);
                        if((dirtyFlags & 0x1a0L) != 0) {
                            if(vmIsShowComboLayoutUnboxed) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowComboLayout.getValue()) ? View.VISIBLE : 8
                        vmIsShowComboLayoutVisibility = (vmIsShowComboLayoutUnboxed) ? (android.view.View.VISIBLE) : (8);
                }
                // The product price String is passed on as it is, null included.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (vm != null) {
                            // read vm.productPrice
                            vmProductPrice = vm.getProductPrice();
                        }
                        updateLiveDataRegistration(6, vmProductPrice);


                        if (vmProductPrice != null) {
                            // read vm.productPrice.getValue()
                            vmProductPriceValue = vmProductPrice.getValue();
                        }
                }
        }
        // Writes run after all reads, and each is guarded by the same mask as its read, so a view
        // whose source did not change is left alone.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView1.setVisibility(vmIsShowComboLayoutVisibility);
        }
        // Only a full rebind attaches the click listeners; setVm does not need to, because the
        // callbacks read mVm at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vmIsMinusButtonEnabledDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmQuantityText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, vmIsPlusButtonEnabledDrawable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmProductPriceValue);
        }
        // The order total goes to the superclass's productDetailsPriceTextView, slot 2 of
        // bindings.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDetailsPriceTextView, vmOrderTotalPriceValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.quantityLayout.setVisibility(vmIsQuantityShowingVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsViewModel vm = mVm;


        // mVm is read once into a local, so a click racing with setVm acts on a single view model;
        // with no view model the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            // Id 2 is mCallback2, attached to the plus image mboundView6.
            case 2: {
                if (vmJavaLangObjectNull) {


                    vm.addQuantity();
                }
                break;
            }
            // Id 1 is mCallback1, attached to the minus image mboundView4.
            case 1: {
                if (vmJavaLangObjectNull) {


                    vm.deductQuantity();
                }
                break;
            }
        }
    }
}

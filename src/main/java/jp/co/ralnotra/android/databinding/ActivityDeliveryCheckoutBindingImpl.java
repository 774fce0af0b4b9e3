/*
 * Concrete binding for the delivery checkout layout: it maps the inflated view tree into an
 * indexed array, hands each slot to the parent constructor, and tracks pending work in a
 * dirty-flag mask. The layout declares no variables, so setVariable stores nothing, and a binding
 * pass only clears the flags and runs the nested config include's bindings. That include is
 * registered as a contained binding and is observed as local field 0. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to it, so the two bindings stay in
 * step.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ActivityDeliveryCheckoutBindingImpl extends ActivityDeliveryCheckoutBinding {

    /**
     * Describes the single include inside the view at slot 1: layout_delivery_checkout_config,
     * whose binding occupies slot 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total number of slots that mapBindings fills, indices 0 to 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"layout_delivery_checkout_config"},
            new int[] {4},
            new int[] {R.layout.layout_delivery_checkout_config});
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are filled from tagged views
        // and slot 4 from the include, so none of those three appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two includes are found by id as plain views; the constructor wraps each with its
        // own bind call instead of registering them as contained bindings.
        sViewsWithIds.put(R.id.paymentMethodInclude, 2);
        sViewsWithIds.put(R.id.donationInclude, 3);
        sViewsWithIds.put(R.id.mcdToolBar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.destinationAddressName, 7);
        sViewsWithIds.put(R.id.edtTitle, 8);
        sViewsWithIds.put(R.id.edtTitleRow, 9);
        sViewsWithIds.put(R.id.estimatedDeliveryTime, 10);
        sViewsWithIds.put(R.id.clockIcon, 11);
        sViewsWithIds.put(R.id.noteBelowEdt, 12);
        sViewsWithIds.put(R.id.mmrOptIn, 13);
        sViewsWithIds.put(R.id.mmrRestricted, 14);
        sViewsWithIds.put(R.id.rvOrderList, 15);
        sViewsWithIds.put(R.id.subtotal, 16);
        sViewsWithIds.put(R.id.deliveryCost, 17);
        sViewsWithIds.put(R.id.tvTotalAmount, 18);
        sViewsWithIds.put(R.id.mmrAfterOptInView, 19);
        sViewsWithIds.put(R.id.maskView, 20);
        sViewsWithIds.put(R.id.mdsTermLayout, 21);
        sViewsWithIds.put(R.id.mdsTermCheckbox, 22);
        sViewsWithIds.put(R.id.tvMdsInformationTerms, 23);
        sViewsWithIds.put(R.id.tvMdsInformationTerms2, 24);
        sViewsWithIds.put(R.id.minTotalPriceHint, 25);
        sViewsWithIds.put(R.id.btSubmit, 26);
        sViewsWithIds.put(R.id.btCancel, 27);
        sViewsWithIds.put(R.id.loadingMaskView, 28);
        sViewsWithIds.put(R.id.loading_container, 29);
        sViewsWithIds.put(R.id.loading_image, 30);
    }
    /**
     * Root view at slot 0, kept so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 31-slot array using tags, sViewsWithIds and
     * sIncludes; the private constructor then reads that array.
     */
    public ActivityDeliveryCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only field 0, the config include, is observed (see
        // onFieldChange). Slots 2 and 3 are wrapped in their own bindings when a view was found
        // there and passed as null otherwise.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (bindings[3] != null) ? jp.co.ralnotra.android.databinding.LayoutOrderCheckoutDonationBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (jp.co.ralnotra.android.view.common.AnimatingLayout) bindings[29]
            , (jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView) bindings[30]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[20]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[5]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRAfterOptInView) bindings[19]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMROptInView) bindings[13]
            , (jp.co.ralnotra.android.view.mmr.widget.CheckoutMMRRestrictedView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (bindings[2] != null) ? jp.co.ralnotra.android.databinding.LayoutOrderCheckoutPaymentMethodBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Clearing the tags used for mapping frees the tag slot on those views; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.payAndOrderListLayout.setTag(null);
        // Registers the include as a child binding of this one so it is handled along with this
        // binding.
        setContainedBinding(this.checkoutConfigInclude);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a change in the config include (see
                // onChangeCheckoutConfigInclude); either bit makes the mask non-zero.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind also covers its views.
        checkoutConfigInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's flags are non-zero or if the included config binding
        // still reports pending work.
        if (checkoutConfigInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is ignored and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        checkoutConfigInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the config include, which matches the count of 1 passed to the parent
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutConfigInclude((jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutConfigInclude(jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding CheckoutConfigInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 for the next pass; returning true tells the base class that a
                    // rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. No value is bound locally, so the pass only runs the
            // include's pending bindings through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(checkoutConfigInclude);
    }
}

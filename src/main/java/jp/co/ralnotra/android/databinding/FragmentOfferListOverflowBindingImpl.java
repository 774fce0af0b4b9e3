/*
 * Binds the offer-list fragment layout into fourteen slots: slot 0 is the root FrameLayout, slots
 * 1 and 2 hold two included layouts, and slots 3 to 13 hold views found by id. The constructor
 * passes these slots to the superclass, registers both included bindings as contained, and marks
 * everything dirty. A view model set through setVm or setVariable only sets a dirty bit and
 * requests a rebind. executeBindings then clears the flags and runs pending bindings on the two
 * included layouts, and invalidation, pending state and the lifecycle owner are all forwarded to
 * them.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.product.offer.OfferListViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;
import jp.co.ralnotra.android.view.mds.AddressInput;

public class FragmentOfferListOverflowBindingImpl extends FragmentOfferListOverflowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 14 must equal the count passed to mapBindings and cover the highest
        // index used, which is 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Inside the root (index 0), the two included layouts go into slots 1 and 2, paired by
        // position with their layout names and layout resource ids.
        sIncludes.setIncludes(0,
            new String[] {"layout_offer_list_restricted", "layout_product_tax_mds"},
            new int[] {1, 2},
            new int[] {R.layout.layout_offer_list_restricted, R.layout.layout_product_tax_mds});
        // Each id maps to the array slot where mapBindings stores that view. The constructor reads
        // the same indices back, so renumbering one side means renumbering the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomMargin, 3);
        sViewsWithIds.put(R.id.error, 4);
        sViewsWithIds.put(R.id.loading_container, 5);
        sViewsWithIds.put(R.id.loading_image, 6);
        sViewsWithIds.put(R.id.loginLayout, 7);
        sViewsWithIds.put(R.id.offersRecyclerView, 8);
        sViewsWithIds.put(R.id.reLoginButton, 9);
        sViewsWithIds.put(R.id.redeemCode, 10);
        sViewsWithIds.put(R.id.registerButton, 11);
        sViewsWithIds.put(R.id.useCouponButton, 12);
        sViewsWithIds.put(R.id.errorLayout, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentOfferListOverflowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentOfferListOverflowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false. Slot 13 is wrapped with its own binding class
        // through bind rather than listed as an include.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TextView) bindings[4]
            , LayoutScreenContentErrorBinding.bind((View) bindings[13])
            , (AnimatingLayout) bindings[5]
            , (FrameSurfaceView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (Button) bindings[9]
            , (AddressInput) bindings[10]
            , (Button) bindings[11]
            , (LayoutOfferListRestrictedBinding) bindings[1]
            , (LayoutProductTaxMdsBinding) bindings[2]
            , (TextView) bindings[12]);
        // Registering the includes as contained ties their rebinds to this binding's cycle.
        setContainedBinding(this.restrictedLayout);
        setContainedBinding(this.taxLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tag the root view carried from inflation, and setRootTag then attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the bit above the vm bit (0x1), so after this call the flags read 0x2 until
            // executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        restrictedLayout.invalidateAll();
        taxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include is dirty. Checking its own
            // flags first under the lock skips querying the includes when the answer is already
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (restrictedLayout.hasPendingBindings()) {
            return true;
        }
        if (taxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8 is accepted, and it is routed to setVm. Any other id returns false,
        // so callers can see that it was not handled.
        if (8 == variableId) {
            setVm((OfferListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable OfferListViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // OR-ing keeps any bit already set. For example, after invalidateAll the flags are
            // 0x2, and setVm then makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both includes use the same lifecycle owner as this binding.
        restrictedLayout.setLifecycleOwner(lifecycleOwner);
        taxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setVm that arrives after this
            // point marks the binding dirty again instead of being lost. Only the includes are
            // then rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(restrictedLayout);
        executeBindingsOn(taxLayout);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

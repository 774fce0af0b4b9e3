/*
 * Concrete binding for fragment_offer_list. It maps the root LinearLayout and the four views with
 * ids into the base-class fields, and it accepts the OfferListViewModel as its only variable.
 * Setting the model stores it and schedules a rebind. executeBindings here only clears the dirty
 * flags and writes nothing to the views.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.offerList.OfferListViewModel;

public class FragmentOfferListBindingImpl extends FragmentOfferListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array filled by mapBindings, with slot 0 kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginLayout, 1);
        sViewsWithIds.put(R.id.offersRecyclerView, 2);
        sViewsWithIds.put(R.id.reLoginButton, 3);
        sViewsWithIds.put(R.id.registerButton, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentOfferListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOfferListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation; assigning it replaces, rather than adds to, any
            // pending bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8 is accepted, and setVm reports its changes under that same id; any
        // other id returns false.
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
            // Bit 0x1 records a new model; it is ORed in, so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock is what makes hasPendingBindings return
        // false after a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

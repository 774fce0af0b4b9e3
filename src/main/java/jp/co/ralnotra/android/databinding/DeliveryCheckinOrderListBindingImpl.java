/*
 * Concrete binding for delivery_checkin_order_list. It maps the root LinearLayout and four views
 * with ids, accepts one variable (the view model), and copies the model's adapter and three amount
 * values into the views when a rebind runs. Two dirty bits record why a rebind is due: 0x1 for a
 * new view model and 0x2 for invalidateAll. executeBindings consumes both bits under the object's
 * lock.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.mds.DeliveryOrderListViewModel;

public class DeliveryCheckinOrderListBindingImpl extends DeliveryCheckinOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvOrderList, 1);
        sViewsWithIds.put(R.id.tvDeliveryFee, 2);
        sViewsWithIds.put(R.id.tvSubtotalAmount, 3);
        sViewsWithIds.put(R.id.tvTotalAmount, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DeliveryCheckinOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeliveryCheckinOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; the 0x3 mask in
            // executeBindings still matches 0x2, so the model is rebound either way.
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
        // Only variable id 7 is handled, and setViewModel reports its change under the same id;
        // any other id returns false, so the caller knows nothing was applied.
        if (7 == variableId) {
            setViewModel((DeliveryOrderListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DeliveryOrderListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // monitor.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryOrderListViewModel viewModel = mViewModel;
        // Runs when either bit is set; e.g. flags of 0x2 from the constructor give 0x2 & 0x3 = 2,
        // so a model present by then is bound. A null model skips all four updates and leaves the
        // views as they were.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            rvOrderList.setAdapter(viewModel.getOrderListAdapter());
            tvSubtotalAmount.setText(viewModel.getSubtotalAmount());
            tvDeliveryFee.setText(viewModel.getDeliveryFee());
            tvTotalAmount.setText(viewModel.getTotalAmount());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

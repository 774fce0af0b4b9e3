/*
 * Binds layout_delivery_checkin_footer without variables. The id table fills slots 1 to 7 of an
 * eight-slot array, and slot 0 is the root LinearLayout. The constructor casts the slots in the
 * superclass's parameter order, which differs from slot order, and then marks the binding dirty.
 * executeBindings only clears the flags.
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
import jp.co.ralnotra.android.R;

public class LayoutDeliveryCheckinFooterBindingImpl extends LayoutDeliveryCheckinFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slot numbers back by index. For example, orderOperationBlock
        // sits in slot 6 but is the third constructor argument, so both lists must change
        // together.
        sViewsWithIds.put(R.id.cancelOrder, 1);
        sViewsWithIds.put(R.id.emailConfirmPhoneCall, 2);
        sViewsWithIds.put(R.id.redisplayCancelOrder, 3);
        sViewsWithIds.put(R.id.updateOrder, 4);
        sViewsWithIds.put(R.id.updateOrderTips, 5);
        sViewsWithIds.put(R.id.orderOperationBlock, 6);
        sViewsWithIds.put(R.id.redisplayCancelBlock, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDeliveryCheckinFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutDeliveryCheckinFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is kept only as a private field. Its inflation tag is cleared before setRootTag
        // stores the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so all ids are refused.
        return false;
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
            // Reads and clears under the lock, so pending state ends once bindings run.
            mDirtyFlags = 0;
        }
    }

    /**
     * Fully dirty at creation, until the constructor's invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

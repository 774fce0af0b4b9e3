/*
 * Binds layout_delivery_checkout_config without variables. The id table places thirteen views in
 * slots 1 to 13 and the root takes slot 0, so mapBindings returns fourteen slots. The constructor
 * passes them in slot order, with the root becoming configRoot. A single dirty bit is tracked: the
 * constructor's invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mds.AddressInput;

public class LayoutDeliveryCheckoutConfigBindingImpl extends LayoutDeliveryCheckoutConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot n is constructor argument n, so a new id needs both a matching slot here and an
        // argument in the same position.
        sViewsWithIds.put(R.id.couponCode, 1);
        sViewsWithIds.put(R.id.dropOffCheckbox, 2);
        sViewsWithIds.put(R.id.dropOffDetail, 3);
        sViewsWithIds.put(R.id.ivDropOffSel, 4);
        sViewsWithIds.put(R.id.ivHandDeliveryAtTheDoorSel, 5);
        sViewsWithIds.put(R.id.methodDropOff, 6);
        sViewsWithIds.put(R.id.methodHandDeliveryAtTheDoor, 7);
        sViewsWithIds.put(R.id.preferredDeliveryLocation, 8);
        sViewsWithIds.put(R.id.preferredDeliveryLocationCharsLimitNote, 9);
        sViewsWithIds.put(R.id.preferredDeliveryLocationTitle, 10);
        sViewsWithIds.put(R.id.tvDropOffNote, 11);
        sViewsWithIds.put(R.id.useCouponButton, 12);
        sViewsWithIds.put(R.id.useCouponError, 13);
    }

    public LayoutDeliveryCheckoutConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutDeliveryCheckoutConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AddressInput) bindings[1]
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (EditText) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]);
        // There is no separate root field here. configRoot is slot 0, so its tag is cleared
        // directly before setRootTag attaches the binding.
        this.configRoot.setTag(null);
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
        // Every variable id is refused because none is declared.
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
            // Clearing the flags is all this method does, and hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at construction, then replaced by 0x1 in invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

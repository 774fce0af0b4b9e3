/*
 * Concrete binding for the order checkout layout. Its constructor lets mapBindings fill a 56-slot
 * array: sViewsWithIds places views that have ids, and sIncludes binds include_store_overflow into
 * slot 5 as a child binding. It then casts each slot into the base class's fields. The
 * StoreViewModel is not written to any view here; executeBindings forwards it to the child
 * storeOvf binding and then runs that child's bindings. Dirty state is a bit mask guarded by
 * synchronized(this), and invalidation, pending checks and the lifecycle owner are all passed on
 * to the child.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public class ActivityOrderCheckoutBindingImpl extends ActivityOrderCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds an include tagged include_store_overflow; mapBindings binds it with
        // R.layout.include_store_overflow and stores that binding in slot 5, which becomes
        // storeOvf.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(1, 
            new String[] {"include_store_overflow"},
            new int[] {5},
            new int[] {R.layout.include_store_overflow});
        // Keys are view ids, some written as raw integers rather than R.id names, and values are
        // slots in the bindings array. Slots 0 to 2 are not listed and are read in the constructor
        // as mboundView0 to mboundView2. A value changed here must be matched by the cast that
        // reads that slot, or a view lands in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pick_up_type_layout_include, 3);
        sViewsWithIds.put(2131363907, 4);
        sViewsWithIds.put(R.id.mcdToolBar, 6);
        sViewsWithIds.put(R.id.payAndOrderListLayout, 7);
        sViewsWithIds.put(2131363423, 8);
        sViewsWithIds.put(2131363428, 9);
        sViewsWithIds.put(2131362904, 10);
        sViewsWithIds.put(2131363427, 11);
        sViewsWithIds.put(2131363426, 12);
        sViewsWithIds.put(2131363425, 13);
        sViewsWithIds.put(2131363424, 14);
        sViewsWithIds.put(2131362329, 15);
        sViewsWithIds.put(2131362334, 16);
        sViewsWithIds.put(2131362874, 17);
        sViewsWithIds.put(2131362333, 18);
        sViewsWithIds.put(2131362332, 19);
        sViewsWithIds.put(2131362331, 20);
        sViewsWithIds.put(2131362330, 21);
        sViewsWithIds.put(2131363542, 22);
        sViewsWithIds.put(2131363547, 23);
        sViewsWithIds.put(2131362912, 24);
        sViewsWithIds.put(2131363546, 25);
        sViewsWithIds.put(2131363545, 26);
        sViewsWithIds.put(2131363544, 27);
        sViewsWithIds.put(2131363543, 28);
        sViewsWithIds.put(2131363033, 29);
        sViewsWithIds.put(2131363038, 30);
        sViewsWithIds.put(2131362896, 31);
        sViewsWithIds.put(2131363037, 32);
        sViewsWithIds.put(2131363036, 33);
        sViewsWithIds.put(2131363035, 34);
        sViewsWithIds.put(2131363034, 35);
        sViewsWithIds.put(2131362059, 36);
        sViewsWithIds.put(2131362320, 37);
        sViewsWithIds.put(2131362871, 38);
        sViewsWithIds.put(2131362319, 39);
        sViewsWithIds.put(2131362318, 40);
        sViewsWithIds.put(2131362317, 41);
        sViewsWithIds.put(2131362316, 42);
        sViewsWithIds.put(2131362060, 43);
        sViewsWithIds.put(2131363643, 44);
        sViewsWithIds.put(R.id.tvCardNumber, 45);
        sViewsWithIds.put(R.id.tvCardExpireDate, 46);
        sViewsWithIds.put(2131363642, 47);
        sViewsWithIds.put(2131364056, 48);
        sViewsWithIds.put(2131363649, 49);
        sViewsWithIds.put(2131364210, 50);
        sViewsWithIds.put(2131363120, 51);
        sViewsWithIds.put(2131362003, 52);
        sViewsWithIds.put(2131361992, 53);
        sViewsWithIds.put(2131363058, 54);
        sViewsWithIds.put(R.id.loading_image, 55);
    }
    // views
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;

    public ActivityOrderCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, so each cast names its own
        // slot; for example dPayLayout is slot 15 while btCancel is 53. A cast to the wrong view
        // type fails with ClassCastException here, at construction. The 1 is the local field count
        // whose single id, 0, onFieldChange handles.
        super(bindingComponent, root, 1
            , (TextView) bindings[53]
            , (TextView) bindings[52]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[43]
            , (TextView) bindings[42]
            , (ImageView) bindings[41]
            , (LinearLayout) bindings[40]
            , (TextView) bindings[39]
            , (TextView) bindings[37]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[21]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (ImageView) bindings[38]
            , (ImageView) bindings[17]
            , (ImageView) bindings[31]
            , (ImageView) bindings[10]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[35]
            , (ImageView) bindings[34]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (AnimatingLayout) bindings[54]
            , (FrameSurfaceView) bindings[55]
            , (View) bindings[51]
            , (McdToolBar) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[14]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (View) bindings[3]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[28]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (RecyclerView) bindings[47]
            , (RelativeLayout) bindings[44]
            , (RecyclerView) bindings[49]
            , (IncludeStoreOverflowBinding) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[48]
            , (TextView) bindings[46]
            , (TextView) bindings[45]
            , (TextView) bindings[50]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // storeOvf in slot 5 is a binding, not a view, so it is linked as a contained binding
        // rather than having a tag cleared.
        setContainedBinding(this.storeOvf);
        setRootTag(root);
        // Runs last so the first executeBindings sees flag 0x4 and pushes the current view model,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all flag and replaces the mask rather than adding to it.
                // The child is invalidated as well so its own views refresh too.
                mDirtyFlags = 0x4L;
        }
        storeOvf.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as well, so anything waiting on this binding also waits
        // for storeOvf.
        if (storeOvf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id that setStoreViewModel passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setStoreViewModel((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
        // The field is written before the flag, and executeBindings takes the flags before reading
        // the field, so a pass that sees 0x2 also sees the new value.
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        storeOvf.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreOvf((IncludeStoreOverflowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreOvf(IncludeStoreOverflowBinding StoreOvf, int fieldId) {
        // Field id 0 is treated as a change to the child as a whole: it sets 0x1 and returns true.
        // Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh dirty bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreViewModel storeViewModel = mStoreViewModel;
        // Mask 0x6 covers the view-model flag 0x2 and the invalidate-all flag 0x4, but not 0x1.
        // After construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the view model is
        // pushed. When only onChangeStoreOvf has fired, 0x1 & 0x6 is 0 and nothing is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
                    storeOvf.setStoreViewModel(storeViewModel);
        }
        // Called on every pass, whatever the flags, so the child applies its own pending changes
        // in this same pass.
        executeBindingsOn(storeOvf);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeOvf
        flag 1 (0x2L): StoreViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a dialog whose root ConstraintLayout holds a LinearLayout with two included sub-layouts, a
 * title/message part and an ok/cancel part, and hands one OkCancelDialogViewModel to both. Setting
 * the model raises a dirty bit and schedules a rebind. executeBindings then takes and clears the
 * bits under the instance lock, pushes the model into both children when the model bit or the
 * full-refresh bit is set, and runs the children's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cascade to both included bindings, so the three
 * layouts refresh and observe together.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogOkCancelBindingImpl extends DialogOkCancelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the root at 0, the LinearLayout at 1, and the two includes at 2 and
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside the view at slot 1; each layout name is paired with its slot
        // (title/message to 2, ok/cancel to 3) and its layout resource, in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_message", "layout_ok_cancel"},
            new int[] {2, 3},
            new int[] {jp.co.ralnotra.android.R.layout.layout_title_message,
                jp.co.ralnotra.android.R.layout.layout_ok_cancel});
        // No view besides the includes is reached by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogOkCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-element array using the include table;
        // the private constructor reads that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOkCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two included bindings; onFieldChange
        // numbers them 0 for ok/cancel and 1 for title/message, matching the order passed here.
        super(bindingComponent, root, 2
            , (jp.co.ralnotra.android.databinding.LayoutOkCancelBinding) bindings[3]
            , (jp.co.ralnotra.android.databinding.LayoutTitleMessageBinding) bindings[2]
            );
        // Registers each included binding as contained by this one; the fields are only usable
        // after super() has assigned them.
        setContainedBinding(this.layoutOkCancel);
        setContainedBinding(this.layoutTitleMessage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout carried so mapBindings could find these views; setRootTag
        // then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings pass sees the full-refresh bit and pushes the
        // model into both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 3 (0x8) stays set, which lies inside the 0xc
                // mask checked in executeBindings, so the next pass re-pushes the model even if it
                // did not change.
                mDirtyFlags = 0x8L;
        }
        layoutTitleMessage.invalidateAll();
        layoutOkCancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own flags are read under the lock; the children are asked afterwards,
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleMessage.hasPendingBindings()) {
            return true;
        }
        if (layoutOkCancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the dialog view model, the same id passed to notifyPropertyChanged; any
        // other id returns false to tell the caller it is not bound here.
        if (1 == variableId) {
            setDialogViewModel((jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogViewModel(@Nullable jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel DialogViewModel) {
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleMessage.setLifecycleOwner(lifecycleOwner);
        layoutOkCancel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOkCancel((jp.co.ralnotra.android.databinding.LayoutOkCancelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleMessage((jp.co.ralnotra.android.databinding.LayoutTitleMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOkCancel(jp.co.ralnotra.android.databinding.LayoutOkCancelBinding LayoutOkCancel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id; any other field change of the included binding
            // is ignored and returns false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTitleMessage(jp.co.ralnotra.android.databinding.LayoutTitleMessageBinding LayoutTitleMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel dialogViewModel = mDialogViewModel;
        // 0xc covers bit 2 (model set) and bit 3 (full refresh). After setDialogViewModel the
        // flags are 0x4, and 0x4 & 0xc = 0x4, so the model is pushed; after only a child change
        // the flags are 0x1, and 0x1 & 0xc = 0, so this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                layoutOkCancel.setDialogViewModel(dialogViewModel);
                layoutTitleMessage.setDialogViewModel(dialogViewModel);
        }
        // Runs each child's pending bindings here, after it may have received the model, instead
        // of waiting for the child's own scheduled pass.
        executeBindingsOn(layoutTitleMessage);
        executeBindingsOn(layoutOkCancel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOkCancel
        flag 1 (0x2L): layoutTitleMessage
        flag 2 (0x4L): dialogViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

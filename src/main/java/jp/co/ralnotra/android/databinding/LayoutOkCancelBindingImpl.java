/*
 * Connects the ok/cancel layout to an OkCancelDialogViewModel. The model's two observable action
 * texts fill changeView (ok) and cancelView (cancel), and clicks on those views call
 * performOkAction or performCancelAction. Every change sets bits in mDirtyFlags under a lock and
 * requests a rebind; executeBindings later takes and clears the bits and refreshes only the parts
 * they select. The observable fields are watched through registration slots 0 and 1, whose
 * callbacks arrive in onFieldChange. setDialogViewModel may be called with null, which passes null
 * text to both views and makes clicks do nothing.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutOkCancelBindingImpl extends LayoutOkCancelBinding implements jp.co.ralnotra.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Click listener for cancelView; it forwards with source id 2, the cancel action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public LayoutOkCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, changeView at 1, cancelView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOkCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the registration slots for okActionText (0) and
        // cancelActionText (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cancelView.setTag(null);
        this.changeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new jp.co.ralnotra.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new jp.co.ralnotra.android.generated.callback.OnClickListener(this, 2);
        // Sets only flag 0x8, yet the first pass still reads both texts, because 0x8 lies inside
        // both the 0xd and the 0xe masks.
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
        // variable id 1: dialogViewModel
        if (1 == variableId) {
            setDialogViewModel((jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogViewModel(@Nullable jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel DialogViewModel) {
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both 0xd and 0xe, so the next pass re-reads and re-registers both
            // text fields but does not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        // Uses id 1, the same id that setVariable accepts for dialogViewModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the ok text
        // field, 1 for the cancel text field.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogViewModelOkActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogViewModelCancelActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogViewModelOkActionText(androidx.databinding.ObservableField<java.lang.String> DialogViewModelOkActionText, int fieldId) {
        // Only fieldId 0 marks a change; returning false for other ids means no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only inside 0xd, so the next pass refreshes changeView's text
                    // alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogViewModelCancelActionText(androidx.databinding.ObservableField<java.lang.String> DialogViewModelCancelActionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only inside 0xe, so the next pass refreshes cancelView's text
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String dialogViewModelOkActionTextGet = null;
        java.lang.String dialogViewModelCancelActionTextGet = null;
        jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel dialogViewModel = mDialogViewModel;
        androidx.databinding.ObservableField<java.lang.String> dialogViewModelOkActionText = null;
        androidx.databinding.ObservableField<java.lang.String> dialogViewModelCancelActionText = null;

        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setDialogViewModel, dirtyFlags is 0x4; 0x4 & 0xd and 0x4 & 0xe are both
        // nonzero, so both texts are read, while 0x4 & 0x8 is zero and the listeners are left as
        // they are.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (dialogViewModel != null) {
                        // read dialogViewModel.okActionText
                        dialogViewModelOkActionText = dialogViewModel.getOkActionText();
                    }
                    // Runs even when the field is null, so a listener on an earlier model's field
                    // is replaced or removed.
                    updateRegistration(0, dialogViewModelOkActionText);


                    if (dialogViewModelOkActionText != null) {
                        // read dialogViewModel.okActionText.get()
                        dialogViewModelOkActionTextGet = dialogViewModelOkActionText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialogViewModel != null) {
                        // read dialogViewModel.cancelActionText
                        dialogViewModelCancelActionText = dialogViewModel.getCancelActionText();
                    }
                    updateRegistration(1, dialogViewModelCancelActionText);


                    if (dialogViewModelCancelActionText != null) {
                        // read dialogViewModel.cancelActionText.get()
                        dialogViewModelCancelActionTextGet = dialogViewModelCancelActionText.get();
                    }
            }
        }
        // Only invalidateAll sets 0x8, so the click listeners are attached on the first pass and
        // after any full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelView.setOnClickListener(mCallback6);
            this.changeView.setOnClickListener(mCallback5);
        }
        // Same mask as the read above, so when there is no model or no field, null text reaches
        // the view.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelView, dialogViewModelCancelActionTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeView, dialogViewModelOkActionTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the two listeners built in the constructor: 1 for changeView (ok),
        // 2 for cancelView (cancel).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialogViewModel
                jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel dialogViewModel = mDialogViewModel;
                // dialogViewModel != null
                boolean dialogViewModelJavaLangObjectNull = false;



                // The model was copied into a local first, so a concurrent setDialogViewModel
                // cannot make it null between this check and the call.
                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                if (dialogViewModelJavaLangObjectNull) {


                    dialogViewModel.performOkAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialogViewModel != null
                boolean dialogViewModelJavaLangObjectNull = false;
                // dialogViewModel
                jp.co.ralnotra.android.util.dialog.OkCancelDialogViewModel dialogViewModel = mDialogViewModel;



                dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
                if (dialogViewModelJavaLangObjectNull) {

                    dialogViewModel.performCancelAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogViewModel.okActionText
        flag 1 (0x2L): dialogViewModel.cancelActionText
        flag 2 (0x4L): dialogViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

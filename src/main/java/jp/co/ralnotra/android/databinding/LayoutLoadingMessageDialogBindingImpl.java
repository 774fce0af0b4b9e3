/*
 * Implements the loading dialog binding. It shows the view model's dialog-message LiveData in the
 * message label and keeps the label updated when that value changes. Three dirty bits record what
 * changed: the message LiveData, the view model itself, or a full invalidation. Setters and change
 * callbacks only set bits and request a rebind. The later executeBindings pass snapshots and
 * clears the bits under the lock, re-registers the LiveData observer and writes the text. The logo
 * has an id but no expression, so it is looked up once and never updated.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public class LayoutLoadingMessageDialogBindingImpl extends LayoutLoadingMessageDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the logo is listed here, mapped to slot 2. The root and message label reach slots 0
        // and 1 through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLoadingMessageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the message label and the logo. mapBindings fills them from
        // the inflated tree before the real constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLoadingMessageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: the single dialog-message LiveData, tracked as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the library used to find these views, so they are free for other uses
        // after mapping.
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit, which is enough to force the first pass to read the model
        // and set the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout includes no nested
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding id of the viewModel variable
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.mop.dialog.LoadingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for unknown ids, so a caller can tell the variable does not belong to
            // this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.dialog.LoadingDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. The next executeBindings sees, for example, 0x2 & 0x7
            // = 0x2, which is nonzero, so it re-reads the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the dialog-message LiveData registered in executeBindings; any
                // other id is ignored.
                return onChangeViewModelDialogMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogMessage, int fieldId) {
        // Field 0 means the observed value as a whole changed. Returning true tells the base class
        // that a rebind is needed.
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
            // The bits are copied and cleared together under the lock. A change that arrives
            // during this pass then sets fresh bits and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDialogMessageGetValue = null;
        jp.co.ralnotra.android.view.mop.dialog.LoadingDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDialogMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dialogMessage
                    viewModelDialogMessage = viewModel.getDialogMessage();
                }
                // Registering even a null LiveData drops the observer on any previous model's
                // LiveData, so an old model stops driving the text.
                updateLiveDataRegistration(0, viewModelDialogMessage);


                if (viewModelDialogMessage != null) {
                    // read viewModel.dialogMessage.getValue()
                    viewModelDialogMessageGetValue = viewModelDialogMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits leads here. With no view model or no value, the label is set
            // to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelDialogMessageGetValue);
        }
    }
    /**
     * Starts with all bits set before construction finishes; the constructor's invalidateAll then
     * narrows this to the invalidate bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dialogMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

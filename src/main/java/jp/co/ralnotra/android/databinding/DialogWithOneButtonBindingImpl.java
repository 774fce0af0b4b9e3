/*
 * Connects an OkDialogViewModel to the one-button dialog views: the model's okActionText becomes
 * the button text, the button is hidden when that text is null or blank, and a click calls
 * performOkAction. The model is also passed into the included title/message binding. Changes are
 * tracked as bits in mDirtyFlags, set by setDialogViewModel, invalidateAll and observable
 * callbacks, and executeBindings reads and clears them under a lock before updating only the
 * affected views.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.generated.callback.OnClickListener;
import jp.co.ralnotra.android.util.dialog.OkDialogViewModel;

public class DialogWithOneButtonBindingImpl extends DialogWithOneButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are mapped; the view at index 1 hosts the included layout_title_message,
        // whose binding lands in slot 3 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_message"},
            new int[] {3},
            new int[] {R.layout.layout_title_message});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogWithOneButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a four-slot array: 0 root, 1
        // LinearLayout, 2 changeView, 3 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogWithOneButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: 0 for the model's okActionText observable and 1 for the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (jp.co.ralnotra.android.databinding.LayoutTitleMessageBinding) bindings[3]
            );
        this.changeView.setTag(null);
        // Registers the included binding so its changes arrive through onFieldChange as local
        // field 1.
        setContainedBinding(this.layoutTitleMessage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind; it is part of both the 0xd and 0xc masks, so every
                // view and the included binding are refreshed.
                mDirtyFlags = 0x8L;
        }
        layoutTitleMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or the included one has unprocessed changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id notifyPropertyChanged uses in setDialogViewModel; any other id is
        // reported back as not handled.
        if (1 == variableId) {
            setDialogViewModel((jp.co.ralnotra.android.util.dialog.OkDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogViewModel(@Nullable jp.co.ralnotra.android.util.dialog.OkDialogViewModel DialogViewModel) {
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            // Bit 0x4 is read through the 0xd mask for the button and 0xc for the included
            // binding, so a new model refreshes both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogViewModelOkActionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutTitleMessage((jp.co.ralnotra.android.databinding.LayoutTitleMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogViewModelOkActionText(androidx.databinding.ObservableField<java.lang.String> DialogViewModelOkActionText, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set; returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitleMessage(jp.co.ralnotra.android.databinding.LayoutTitleMessageBinding LayoutTitleMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout can observe lifecycle-aware data too.
        this.layoutTitleMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes that arrive while binding set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OkDialogViewModel dialogViewModel = mDialogViewModel;
        ObservableField<String> dialogViewModelOkActionText = null;
        String dialogViewModelOkActionTextGet = null;
        String dialogViewModelOkActionTextTrim = null;
        boolean dialogViewModelOkActionTextIsNull = false;
        boolean dialogViewModelOkActionTextTrimIsEmpty = false;
        boolean hideChangeView = false;
        int changeViewVisibility = 0;

        // 0xd combines the okActionText change, the new-model and full-rebind bits; any of them
        // means the button text must be re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (dialogViewModel != null) {
                    // read dialogViewModel.okActionText
                    dialogViewModelOkActionText = dialogViewModel.getOkActionText();
                }
                // Re-registers local field 0 on the current observable, so a replaced model's
                // field is watched instead of the old one.
                updateRegistration(0, dialogViewModelOkActionText);

                if (dialogViewModelOkActionText != null) {
                    // read dialogViewModel.okActionText.get()
                    dialogViewModelOkActionTextGet = dialogViewModelOkActionText.get();
                }

                // read dialogViewModel.okActionText.get() == null
                dialogViewModelOkActionTextIsNull = dialogViewModelOkActionTextGet == null;
            // Bits 0x80 and 0x40 record which branch of the null test was taken; only the non-null
            // branch 0x40 needs the trimmed length.
            if ((dirtyFlags & 0xdL) != 0) {
                if(dialogViewModelOkActionTextIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Trim and emptiness are only computed when the text is non-null, avoiding a call on a
        // null string.
        if ((dirtyFlags & 0x40L) != 0) {

                if (dialogViewModelOkActionTextGet != null) {
                    // read dialogViewModel.okActionText.get().trim()
                    dialogViewModelOkActionTextTrim = dialogViewModelOkActionTextGet.trim();
                }

                // read dialogViewModel.okActionText.get().trim().length() == 0
                dialogViewModelOkActionTextTrimIsEmpty = (dialogViewModelOkActionTextTrim != null ? dialogViewModelOkActionTextTrim.length() : 0) == 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // the button is hidden when its text is null or blank
                hideChangeView = dialogViewModelOkActionTextIsNull ? true : dialogViewModelOkActionTextTrimIsEmpty;
            if ((dirtyFlags & 0xdL) != 0) {
                if(hideChangeView) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, text "  OK " trims to "OK", length 2, so the button is VISIBLE;
                // text "   " trims to length 0 and null skips the trim, both giving GONE.
                changeViewVisibility = hideChangeView ? View.GONE : View.VISIBLE;
        }

        // The click listener is only set on a full rebind because it never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.changeView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.changeView, dialogViewModelOkActionTextGet);
            this.changeView.setVisibility(changeViewVisibility);
        }
        // 0xc covers a new model or a full rebind; okActionText changes alone do not touch the
        // included layout.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutTitleMessage.setDialogViewModel(dialogViewModel);
        }
        // Runs any pending bindings of the included layout in the same pass.
        executeBindingsOn(layoutTitleMessage);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // dialogViewModel != null
        boolean dialogViewModelJavaLangObjectNull = false;
        // dialogViewModel
        jp.co.ralnotra.android.util.dialog.OkDialogViewModel dialogViewModel = mDialogViewModel;



        // The model is read once into a local, so a concurrent setDialogViewModel cannot swap it
        // between the null check and the call; with no model the click does nothing.
        dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
        if (dialogViewModelJavaLangObjectNull) {


            dialogViewModel.performOkAction();
        }
    }
}

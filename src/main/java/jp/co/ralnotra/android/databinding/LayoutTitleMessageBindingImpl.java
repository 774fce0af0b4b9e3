/*
 * Keeps the title and message TextViews of the title-message layout in step with an
 * OkDialogViewModel. Each text is shown when it holds non-blank content and set to GONE when it is
 * null, empty or whitespace. Changes arrive in three ways: a new view model, a change to either
 * observable text field, or invalidateAll. Each of these only ORs a bit into mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the half of the layout whose inputs changed, and re-registers listeners on the observable
 * fields the current view model holds.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.ralnotra.android.util.dialog.OkDialogViewModel;

public class LayoutTitleMessageBindingImpl extends LayoutTitleMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 of the bindings array is the TextView that shows the view model's title text.
     * dialogMessage, in slot 2, shows the message, and slot 0 is the root LinearLayout.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutTitleMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 views into an array indexed by binding slot, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTitleMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields: index 0 is messageText and index 1 is
        // titleText, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views have been collected. invalidateAll then marks everything
        // dirty, so the first pass binds both texts.
        this.dialogMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both section masks, 0xd and 0xe, include it, so
                // executeBindings recomputes both title and message.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the dialogViewModel, belongs to this layout. Any other id returns
        // false so the caller knows it was not applied, and an object of the wrong type for id 1
        // throws ClassCastException.
        if (1 == variableId) {
            setDialogViewModel((OkDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogViewModel(@Nullable OkDialogViewModel DialogViewModel) {
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model, or null, refreshes both texts
            // and moves the listeners onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // message field, 1 for the title field.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogViewModelMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogViewModelMessageText(androidx.databinding.ObservableField<java.lang.String> DialogViewModelMessageText, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Only that marks
        // the message section dirty (bit 0x1, which lies inside 0xd) and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> DialogViewModelTitleText, int fieldId) {
        // Same rule for the title: bit 0x2 falls only inside mask 0xe, so a title change leaves
        // the message views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogViewModelMessageTextString = null;
        java.lang.String dialogViewModelTitleTextString = null;
        boolean dialogViewModelMessageTextStringJavaLangObjectNull = false;
        boolean dialogViewModelTitleTextStringJavaLangObjectNull = false;
        boolean dialogViewModelMessageTextStringStrimStringLength0Boolean = false;
        boolean dialogViewModelTitleTextStringStrimStringLength0Boolean = false;
        boolean dialogViewModelMessageTextHidden = false;
        boolean dialogViewModelTitleTextHidden = false;
        int dialogMessageVisibleAndroidVisibleInvisible = 0;
        int mboundView1VisibleAndroidVisibleInvisible = 0;
        ObservableField<java.lang.String> dialogViewModelMessageText = null;
        java.lang.String dialogViewModelMessageTextStrim = null;
        ObservableField<java.lang.String> dialogViewModelTitleText = null;
        java.lang.String dialogViewModelTitleTextStrim = null;
        // Read once into a local so that the whole pass works on one view model even if the setter
        // runs meanwhile.
        OkDialogViewModel dialogViewModel = mDialogViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (dialogViewModel != null) {
                        // read dialogViewModel.messageText
                        dialogViewModelMessageText = dialogViewModel.getMessageText();
                    }
                    // Registering slot 0, even with null, drops the listener on a previous view
                    // model's field and listens to the current one, so later set calls come back
                    // through onFieldChange.
                    updateRegistration(0, dialogViewModelMessageText);


                    if (dialogViewModelMessageText != null) {
                        // read dialogViewModel.messageText.get()
                        dialogViewModelMessageTextString = dialogViewModelMessageText.get();
                    }


                    // read dialogViewModel.messageText.get() == null
                    dialogViewModelMessageTextStringJavaLangObjectNull = (dialogViewModelMessageTextString) == (null);
                // Bit 0x40 marks a non-null message so that the trim step below runs; 0x80 marks
                // null and skips that step.
                if((dirtyFlags & 0xdL) != 0) {
                    if(dialogViewModelMessageTextStringJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (dialogViewModel != null) {
                        // read dialogViewModel.titleText
                        dialogViewModelTitleText = dialogViewModel.getTitleText();
                    }
                    updateRegistration(1, dialogViewModelTitleText);


                    if (dialogViewModelTitleText != null) {
                        // read dialogViewModel.titleText.get()
                        dialogViewModelTitleTextString = dialogViewModelTitleText.get();
                    }


                    // read dialogViewModel.titleText.get() == null
                    dialogViewModelTitleTextStringJavaLangObjectNull = (dialogViewModelTitleTextString) == (null);
                // Same split for the title: 0x400 lets its trim step run and 0x800 marks a null
                // title.
                if((dirtyFlags & 0xeL) != 0) {
                    if(dialogViewModelTitleTextStringJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // Worked example: "  " trims to "", length 0, so the message counts as blank;
                // "Hello" trims to length 5 and counts as filled.
                if (dialogViewModelMessageTextString != null) {
                    // read dialogViewModel.messageText.get().trim()
                    dialogViewModelMessageTextStrim = dialogViewModelMessageTextString.trim();
                }


                // read ((dialogViewModel.messageText.get().trim()).length()) == (0)
                dialogViewModelMessageTextStringStrimStringLength0Boolean = ((dialogViewModelMessageTextStrim != null) ? dialogViewModelMessageTextStrim.length() : 0) == (0);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (dialogViewModelTitleTextString != null) {
                    // read dialogViewModel.titleText.get().trim()
                    dialogViewModelTitleTextStrim = dialogViewModelTitleTextString.trim();
                }


                // read ((dialogViewModel.titleText.get().trim()).length()) == (0)
                dialogViewModelTitleTextStringStrimStringLength0Boolean = ((dialogViewModelTitleTextStrim != null) ? dialogViewModelTitleTextStrim.length() : 0) == (0);
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // read dialogViewModel.messageText.get() == null ? true : trimmed length == 0
                dialogViewModelMessageTextHidden = ((dialogViewModelMessageTextStringJavaLangObjectNull) ? (true) : (dialogViewModelMessageTextStringStrimStringLength0Boolean));
            if((dirtyFlags & 0xdL) != 0) {
                if(dialogViewModelMessageTextHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // A null message is treated as hidden without trimming; otherwise the trimmed
                // length decides. So null, "" and "  " all give GONE and "Hello" gives VISIBLE,
                // and a GONE view takes no space in the LinearLayout.
                dialogMessageVisibleAndroidVisibleInvisible = ((dialogViewModelMessageTextHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // read dialogViewModel.titleText.get() == null ? true : trimmed length == 0
                dialogViewModelTitleTextHidden = ((dialogViewModelTitleTextStringJavaLangObjectNull) ? (true) : (dialogViewModelTitleTextStringStrimStringLength0Boolean));
            if((dirtyFlags & 0xeL) != 0) {
                if(dialogViewModelTitleTextHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Title visibility follows the same null-or-blank test as the message.
                mboundView1VisibleAndroidVisibleInvisible = ((dialogViewModelTitleTextHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Text and visibility are written together, and only when the message section is
            // dirty. With a null view model, both views end up GONE.
            TextViewBindingAdapter.setText(this.dialogMessage, dialogViewModelMessageTextString);
            this.dialogMessage.setVisibility(dialogMessageVisibleAndroidVisibleInvisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dialogViewModelTitleTextString);
            this.mboundView1.setVisibility(mboundView1VisibleAndroidVisibleInvisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogViewModel.messageText
        flag 1 (0x2L): dialogViewModel.titleText
        flag 2 (0x4L): dialogViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

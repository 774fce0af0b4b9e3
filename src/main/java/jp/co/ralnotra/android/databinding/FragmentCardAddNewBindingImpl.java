/*
 * Keeps a card-entry form and a CardAddViewModel in sync in both directions. Each of the five
 * LiveData text values (card number, holder name, security code, expiry month and year) owns one
 * bit in mDirtyFlags. The view model owns bit 0x20 and a full rebind owns bit 0x40. A LiveData
 * change or a view-model swap sets bits and asks for a rebind, and executeBindings then reads the
 * view model once and touches only the widgets whose bits are set. Text typed into the number,
 * holder-name and security-code fields flows back through InverseBindingListeners, and the save
 * button's click reaches saveCardToServer.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.cardAdd.CardAddViewModel;

/**
 * Implementing the callback Listener lets mCallback9 hand clicks back to _internalCallbackOnClick
 * together with its source id.
 */
public class FragmentCardAddNewBindingImpl extends FragmentCardAddNewBinding implements jp.co.ralnotra.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped through this table, so it stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of five views that carry no binding expression to array slots 10–14, so
     * mapBindings can place them among the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardExpireInputEt, 10);
        sViewsWithIds.put(R.id.tvSecurityCodeMoreInfo, 11);
        sViewsWithIds.put(R.id.agreeCheckbox, 12);
        sViewsWithIds.put(R.id.policyTitle1, 13);
        sViewsWithIds.put(R.id.policyTitle2, 14);
    }
    /**
     * Root of the layout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding for the included supported-cards list, built from slot 9; it is null when that view
     * is absent.
     */
    @Nullable
    private final jp.co.ralnotra.android.databinding.IncludeSupportedCardsListBinding mboundView11;
    /**
     * The single click listener for the save button, created once in the constructor and attached
     * on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    // this notifies that a change happened.
    private InverseBindingListener cardNumberInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires after the card number field's text changes and copies the text into
        // viewModel.cardNumber. Nothing is written if the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberInputEditText);
            // localize variables for thread safety
            CardAddViewModel viewModel = mViewModel;
            // The view model is read into a local once, so a concurrent setViewModel cannot swap
            // it between the null check and the call.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = viewModel.getCardNumber();
                if (viewModelCardNumber != null) {
                    viewModelCardNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the card number listener, but for the holder-name field into
     * viewModel.cardHolderName.
     */
    private InverseBindingListener editCardHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardHolderName.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCardHolderName);
            // localize variables for thread safety
            CardAddViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolderName = viewModel.getCardHolderName();
                if (viewModelCardHolderName != null) {
                    viewModelCardHolderName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back again, for the security-code field into viewModel.securityCode.
     */
    private InverseBindingListener editSecurityCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.securityCode.getValue()
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSecurityCode);
            // localize variables for thread safety
            CardAddViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = viewModel.getSecurityCode();
                if (viewModelSecurityCode != null) {
                    viewModelSecurityCode.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into a 15-slot array (indexes 0–14). Slots 10–14 come
     * from sViewsWithIds and the others from the layout's own tagged views.
     */
    public FragmentCardAddNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCardAddNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields. It matches the local ids 0–4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Tags used to find the bound views during mapping are cleared once each view has been
        // located.
        this.btSaveCardToServer.setTag(null);
        this.cardNumberInputEditText.setTag(null);
        this.editCardHolderName.setTag(null);
        this.editSecurityCode.setTag(null);
        this.editValidityPeriodMonth.setTag(null);
        this.editValidityPeriodYear.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 9 holds the included list's root view, and it is bound only when the view exists.
        Object supportedCardsView = bindings[9];
        this.mboundView11 = supportedCardsView != null ? jp.co.ralnotra.android.databinding.IncludeSupportedCardsListBinding.bind((View) supportedCardsView) : null;
        this.tvDeleteCard.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback9 = new jp.co.ralnotra.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x40, so the first pass binds
        // every widget and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so this one bit forces
                // every block to run. Assigning instead of OR-ing drops any bits already pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; for example, a pending month change alone
            // leaves 0x1 and returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.mop.cardAdd.CardAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.cardAdd.CardAddViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind
        // already sees the new model. Bit 0x20 is in every mask except the 0x40-only block, so all
        // values are re-read but the listeners are not installed again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration for that LiveData. Unknown
        // ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardExpirePeriodMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCardExpirePeriodYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCardHolderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecurityCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets this field's bit (0x1 for the month) and returns
     * true to ask for a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelCardExpirePeriodMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardExpirePeriodMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Year uses bit 0x2 with the same fieldId 0 rule.
     */
    private boolean onChangeViewModelCardExpirePeriodYear(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardExpirePeriodYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Card number uses bit 0x4.
     */
    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holder name uses bit 0x8.
     */
    private boolean onChangeViewModelCardHolderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Security code uses bit 0x10.
     */
    private boolean onChangeViewModelSecurityCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so any change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CardAddViewModel viewModel = mViewModel;
        // viewModel.cardId == null
        boolean viewModelCardIdNull = false;
        // viewModel.cardId == null ? View.GONE : View.VISIBLE
        int tvDeleteCardVisibility = 0;
        java.lang.String btSaveCardToServerText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardExpirePeriodMonth = null;
        java.lang.String viewModelCardExpirePeriodMonthGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardExpirePeriodYear = null;
        java.lang.String viewModelCardExpirePeriodYearGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardNumber = null;
        java.lang.String viewModelCardNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardHolderName = null;
        java.lang.String viewModelCardHolderNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecurityCode = null;
        java.lang.String viewModelSecurityCodeGetValue = null;

        // 0x7f covers all seven bits (five fields, the view model and full rebind).
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is 0x40, 0x20 and 0x1 together, so the month is re-read on a full rebind, a
            // view-model swap or a month change. The next four blocks follow the same pattern with
            // 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardExpirePeriodMonth
                    viewModelCardExpirePeriodMonth = viewModel.getCardExpirePeriodMonth();
                }
                // Observes the current LiveData under id 0, so its later changes reach
                // onFieldChange as localFieldId 0. When the view model is null, the LiveData and
                // its value stay null and the field is later set to null text.
                updateLiveDataRegistration(0, viewModelCardExpirePeriodMonth);
                if (viewModelCardExpirePeriodMonth != null) {
                    // read viewModel.cardExpirePeriodMonth.getValue()
                    viewModelCardExpirePeriodMonthGetValue = viewModelCardExpirePeriodMonth.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardExpirePeriodYear
                    viewModelCardExpirePeriodYear = viewModel.getCardExpirePeriodYear();
                }
                updateLiveDataRegistration(1, viewModelCardExpirePeriodYear);
                if (viewModelCardExpirePeriodYear != null) {
                    // read viewModel.cardExpirePeriodYear.getValue()
                    viewModelCardExpirePeriodYearGetValue = viewModelCardExpirePeriodYear.getValue();
                }
            }
            // cardId is read without any LiveData registration, so a change to it alone never
            // starts a pass; it is re-read only on a full rebind or a view-model swap.
            if ((dirtyFlags & 0x60L) != 0) {
                // read viewModel.cardId == null
                viewModelCardIdNull = (viewModel != null ? viewModel.getCardId() : null) == null;
                dirtyFlags |= viewModelCardIdNull ? 0x500L : 0x280L;
                tvDeleteCardVisibility = viewModelCardIdNull ? View.GONE : View.VISIBLE;
                // For example, a null cardId gives the submit label, a hidden delete link and a
                // focusable number field. A non-null cardId gives the edit label, a visible delete
                // link and a number field that cannot take focus.
                btSaveCardToServerText = viewModelCardIdNull ? this.btSaveCardToServer.getResources().getString(R.string.credit_cards_submit) : this.btSaveCardToServer.getResources().getString(R.string.credit_cards_edit_sure);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardNumber
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                updateLiveDataRegistration(2, viewModelCardNumber);
                if (viewModelCardNumber != null) {
                    // read viewModel.cardNumber.getValue()
                    viewModelCardNumberGetValue = viewModelCardNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardHolderName
                    viewModelCardHolderName = viewModel.getCardHolderName();
                }
                updateLiveDataRegistration(3, viewModelCardHolderName);
                if (viewModelCardHolderName != null) {
                    // read viewModel.cardHolderName.getValue()
                    viewModelCardHolderNameGetValue = viewModelCardHolderName.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.securityCode
                    viewModelSecurityCode = viewModel.getSecurityCode();
                }
                updateLiveDataRegistration(4, viewModelSecurityCode);
                if (viewModelSecurityCode != null) {
                    // read viewModel.securityCode.getValue()
                    viewModelSecurityCodeGetValue = viewModelSecurityCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSaveCardToServer, btSaveCardToServerText);
            this.cardNumberInputEditText.setFocusable(viewModelCardIdNull);
            this.tvDeleteCard.setVisibility(tvDeleteCardVisibility);
        }
        // Runs only on a full rebind. Month and year get no text watcher, so their fields show
        // view-model values but typing in them is not written back.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btSaveCardToServer.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCardHolderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCardHolderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSecurityCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSecurityCodeandroidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText skips the update when the text is unchanged. This stops
        // an inverse-listener write from echoing back and resetting the cursor.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInputEditText, viewModelCardNumberGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCardHolderName, viewModelCardHolderNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSecurityCode, viewModelSecurityCodeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editValidityPeriodMonth, viewModelCardExpirePeriodMonthGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editValidityPeriodYear, viewModelCardExpirePeriodYearGetValue);
        }
    }

    /**
     * sourceId is not checked, because mCallback9 with id 1 is the only click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CardAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no view model set, the click does nothing.
            viewModel.saveCardToServer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

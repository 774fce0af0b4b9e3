/*
 * Fills the three text views of the opening-hours item from an OpeningHoursListItemViewModel.
 * Setting the model or calling invalidateAll marks bits in mDirtyFlags and requests a rebind.
 * Later, executeBindings takes and clears those bits under the object's lock. If either bit was
 * set, it copies the model's week, day and hours strings into tvWeek, tvDay and tvHours. The lock
 * guards only the flag word; the view writes happen outside it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoreOpeningHoursItemBindingImpl extends StoreOpeningHoursItemBinding  {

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

    public StoreOpeningHoursItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views of the layout into an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoreOpeningHoursItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: slot 1 is tvDay, slot 3 is tvHours and slot 2 is tvWeek.
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvHours.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier pending bit is replaced by 0x2, which
                // executeBindings treats the same as a model change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false without touching the binding.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.mop.store.OpeningHoursListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.OpeningHoursListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A fresh binding that gets a model before its first bind holds 0x2 | 0x1 = 0x3, and
            // both bits lead to the same full rewrite.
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
            // Flags are read and reset in one locked step, so a setViewModel call during the view
            // writes sets a new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWeek = null;
        java.lang.String viewModelDay = null;
        jp.co.ralnotra.android.view.mop.store.OpeningHoursListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelHours = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and null is then passed to each text
                // view.
                if (viewModel != null) {
                    // read viewModel.week
                    viewModelWeek = viewModel.getWeek();
                    // read viewModel.day
                    viewModelDay = viewModel.getDay();
                    // read viewModel.hours
                    viewModelHours = viewModel.getHours();
                }
        }
        // Mask 0x3 covers both the model bit and the invalidate bit. When neither is set, for
        // example on a repeat pass with flags already 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, viewModelDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHours, viewModelHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, viewModelWeek);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires the reservation screen's layout to a data-binding object. A static table gives each view
 * id a slot, and the constructor takes those views from the slot array and passes them to the
 * superclass. A dirty-flag word records whether a rebind is pending. The only variable accepted is
 * the view model, and storing it sets no dirty bit; executeBindings just clears the flags, so no
 * view is written from the model here.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvenor.common.widget.NoSwipeViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.mds.MdsReservationViewModel;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.widget.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityMdsReservationBindingImpl extends ActivityMdsReservationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared for this screen, so the include table is left null.
        sIncludes = null;
        // Slot 0 is reserved for the root, so the nine named views take slots 1 to 9, which is why
        // mapBindings below is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 1);
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.submitLayout, 3);
        sViewsWithIds.put(R.id.tvSelectedTime, 4);
        sViewsWithIds.put(R.id.btSubmit, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.lateNightScheduleNote, 7);
        sViewsWithIds.put(R.id.line30percent, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
    }
    /**
     * The root ConstraintLayout comes from slot 0 and has no entry in the id table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMdsReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view whose id is in sViewsWithIds
        // into the array at its assigned slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMdsReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false. Each cast reads the slot the static table gave that view: btSubmit maps
        // to 5, so bindings[5] becomes the first view argument. Changing a slot number in the
        // table needs the same change here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (jp.co.ralnotra.android.view.widget.LoadingView) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.norvenor.common.widget.NoSwipeViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag records this binding against root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used, and plain assignment replaces whatever bits were set
                // before.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, for example 0x2 after invalidateAll, until
            // executeBindings resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.mds.MdsReservationViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so the caller learns
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.ralnotra.android.mds.MdsReservationViewModel ViewModel) {
        // Only the inherited field is written; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so resetting the flags is the whole
            // pass, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

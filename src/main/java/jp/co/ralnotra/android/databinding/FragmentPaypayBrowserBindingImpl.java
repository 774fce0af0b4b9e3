/*
 * Locates the toolbar, web view and progress bar by id and exposes them through the parent's
 * fields. It observes no fields and binds no expressions. setViewModel only stores the reference,
 * without setting a dirty flag or requesting a rebind, and executeBindings only clears
 * mDirtyFlags. The flags therefore track only whether the pass queued by invalidateAll has run.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class FragmentPaypayBrowserBindingImpl extends FragmentPaypayBrowserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 1 to 3 are found by id, and slot 0, the root LinearLayout, is
        // found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcdToolBar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPaypayBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPaypayBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to react to. The slots are cast in the
        // parent's order: toolbar, progress, web view.
        super(bindingComponent, root, 0
            , (jp.co.ralnotra.android.view.common.McdToolBar) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 so that hasPendingBindings reports true until the next
                // executeBindings.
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
        // 7 is the viewModel property id. Any other id returns false without storing anything.
        if (7 == variableId) {
            setViewModel((com.talraVel.ui.inappBrowser.InAppBrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talraVel.ui.inappBrowser.InAppBrowserViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all that marks the
            // pass as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

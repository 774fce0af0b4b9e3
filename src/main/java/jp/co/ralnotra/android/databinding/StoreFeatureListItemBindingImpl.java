/*
 * Binds a FeatureListItemViewModel to an image and a title under a ConstraintLayout root.
 * setViewModel and invalidateAll set bits in a dirty mask and request a rebind. executeBindings
 * then takes and clears the mask under the lock, reads the image and item name from the model, and
 * writes both views. Bit 0x1 marks a model change and bit 0x2 a full invalidation. Either bit
 * triggers the update.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StoreFeatureListItemBindingImpl extends StoreFeatureListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views looked up by id, because all
        // three views are found by their binding tags.
        sViewsWithIds = null;
    }
    /**
     * The root layout is mapped from slot 0 but not exposed by the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StoreFeatureListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root in slot 0, the image in slot 1 and the title in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoreFeatureListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapBindings has used them to locate each view.
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which is enough to make the next pass rewrite both
                // views.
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
        // Only variable id 7 is accepted, and it is routed to setViewModel; any other id returns
        // false.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.mop.store.FeatureListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.store.FeatureListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model reach the views only
        // through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock keeps any flag set during this pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.view.mop.store.FeatureListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelItemName = null;
        android.graphics.drawable.Drawable viewModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both values stay null, so the image drawable and the title
                // text are set to null.
                if (viewModel != null) {
                    // read viewModel.itemName
                    viewModelItemName = viewModel.getItemName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.img, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelItemName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

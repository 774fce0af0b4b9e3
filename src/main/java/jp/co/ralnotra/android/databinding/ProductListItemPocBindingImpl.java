/*
 * Binds a ProductItemViewModel to the product list item views by tracking changes in a bit mask of
 * dirty flags. setViewModel and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the mask under the object lock, then reads name, price, showNoAvailable and
 * isOutOfStock from the model. Those values drive the text, the enabled state, the visibility and
 * the alpha of the views. Bit 0x1 means the model changed and bit 0x2 means a full invalidation.
 * Any bit in 0x3 causes every bound view to be rewritten.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ProductListItemPocBindingImpl extends ProductListItemPocBinding {

    /**
     * Null because the layout contains no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, and mapBindings finds slots 6 to 15 by
        // these ids. Slots 0 to 5 hold the views that carry expressions, and these are located by
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_image_view, 6);
        sViewsWithIds.put(R.id.itemLlDiscountTag, 7);
        sViewsWithIds.put(R.id.itemTvOriginPrice, 8);
        sViewsWithIds.put(R.id.itemTvDiscount, 9);
        sViewsWithIds.put(R.id.productPriceLayout, 10);
        sViewsWithIds.put(R.id.priceUnit, 11);
        sViewsWithIds.put(R.id.rvProductTags, 12);
        sViewsWithIds.put(R.id.item_recommend_image_view, 13);
        sViewsWithIds.put(R.id.itemFlDiscountBadge, 14);
        sViewsWithIds.put(R.id.itemLlVLBadge, 15);
    }

    public ProductListItemPocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy and fills a 16-slot array, one slot per view that this
        // binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProductListItemPocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field type in the order the superclass constructor expects, so
        // slot indexes here must stay consistent with sViewsWithIds. The local observable field
        // count is 0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (jp.co.ralnotra.android.view.widget.DiscountBadgeView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the six tag-located views (slots 0 to 5), after mapBindings has used
        // them to find those views.
        this.cardView.setTag(null);
        this.cmnPrice.setTag(null);
        this.contentWrapper.setTag(null);
        this.productItemRelativeLayout.setTag(null);
        this.productNameTextView.setTag(null);
        this.tvOutOfStock.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full binding pass, so the views are populated even if setViewModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it; 0x2 falls inside the 0x3 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 is the only one accepted, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false and leaves the state unchanged.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.overflow.view.product.ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.overflow.view.product.ProductItemViewModel ViewModel) {
        // Stores the model first, flags bit 0x1, notifies listeners of property 7, and then
        // requests the rebind that will read the stored model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever reported. Views refresh only through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a flag set while this pass runs
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model produces: null text, showNoAvailable false and
        // out-of-stock false, which means enabled views, a hidden tvOutOfStock and full alpha.
        java.lang.String viewModelPrice = null;
        boolean viewModelIsShowNoAvailable = false;
        boolean viewModelIsNotOutOfStock = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock = false;
        java.lang.String viewModelName = null;
        // The field is read once into a local, so the whole pass uses one model even if
        // setViewModel runs concurrently.
        jp.co.ralnotra.android.overflow.view.product.ProductItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showNoAvailable
                    viewModelIsShowNoAvailable = viewModel.isShowNoAvailable();
                    // read viewModel.isOutOfStock()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock = viewModel.isOutOfStock();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsShowNoAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !viewModel.isOutOfStock()
                viewModelIsNotOutOfStock = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock;
        }
        // Every bound view is written whenever bit 0x1 or 0x2 is set; no view is updated on its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setEnabled(viewModelIsNotOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cmnPrice, viewModelPrice);
            this.productItemRelativeLayout.setEnabled(viewModelIsNotOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, viewModelName);
            // Visibility follows showNoAvailable and not isOutOfStock, so an out-of-stock item can
            // stay dimmed while this label remains GONE.
            this.tvOutOfStock.setVisibility(((viewModelIsShowNoAvailable) ? View.VISIBLE : View.GONE));
            // setAlpha exists only from API level 11, so the call is guarded on the build SDK
            // level.
            if(getBuildSdkInt() >= 11) {
                this.contentWrapper.setAlpha(((androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock) ? 0.5f : 1.0f));
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding that copies a product item view model into the list item's views. It registers
 * no observable fields, so only setViewModel and invalidateAll mark work for executeBindings. One
 * dirty group covers every view. It reads the out-of-stock state, price, name and recommended
 * state once, then sets enabled states, text, visibility and alpha from them. A change inside the
 * same view model reaches the views only after setViewModel or invalidateAll is called again.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

@SuppressWarnings("unchecked")
public class ProductListItemNewBindingImpl extends ProductListItemNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 7 to 23 of the bindings array. Slots 0 to 6 are the views that
        // carry binding expressions, located through their tags.
        sViewsWithIds.put(R.id.itemLlDiscountTag, 7);
        sViewsWithIds.put(R.id.itemTvOriginPrice, 8);
        sViewsWithIds.put(R.id.itemTvDiscount, 9);
        sViewsWithIds.put(R.id.productPriceLayout, 10);
        sViewsWithIds.put(R.id.priceUnit, 11);
        sViewsWithIds.put(R.id.order, 12);
        sViewsWithIds.put(R.id.rvProductTags, 13);
        sViewsWithIds.put(R.id.tier3PriceLayoutMargin, 14);
        sViewsWithIds.put(R.id.tier3PriceLayoutContainer, 15);
        sViewsWithIds.put(R.id.tier3PriceLayoutEn, 16);
        sViewsWithIds.put(R.id.tvTier3PriceTitleEn, 17);
        sViewsWithIds.put(R.id.tvTier3PriceEn, 18);
        sViewsWithIds.put(R.id.tier3PriceLayoutJp, 19);
        sViewsWithIds.put(R.id.tvTier3PriceTitleJp, 20);
        sViewsWithIds.put(R.id.tvTier3PriceJp, 21);
        sViewsWithIds.put(R.id.itemFlDiscountBadge, 22);
        sViewsWithIds.put(R.id.itemLlVLBadge, 23);
    }

    public ProductListItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array from the root view's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProductListItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because every view-model value is read through a plain getter rather
        // than an observable.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (jp.co.ralnotra.android.view.widget.DiscountBadgeView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags mapBindings used to find the expression-bound views.
        this.cardView.setTag(null);
        this.cmnPrice.setTag(null);
        this.itemImageView.setTag(null);
        this.itemRecommendImageView.setTag(null);
        this.productItemRelativeLayout.setTag(null);
        this.productNameTextView.setTag(null);
        this.tvOutOfStock.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, and it is part of the 0x3 mask that guards all
                // updates.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, because mDirtyFlags starts as
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the viewModel variable. Other ids return false.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.mop.productList.ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.view.mop.productList.ProductItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as replaced, which is enough for the 0x3 mask to rebind
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock, so updates that arrive during
            // the pass request a new one.
            mDirtyFlags = 0;
        }
        jp.co.ralnotra.android.view.mop.productList.ProductItemViewModel viewModel = mViewModel;
        boolean viewModelIsOutOfStock = false;
        java.lang.String viewModelName = null;
        java.lang.String viewModelPrice = null;
        int viewModelIsRecommendedViewVISIBLEViewGONE = 0;
        int viewModelIsOutOfStockViewVISIBLEViewGONE = 0;
        float viewModelIsOutOfStockFloat05FViewModelIsOutOfStockFloat10F = 0f;
        boolean viewModelIsRecommended = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock1 = false;

        // 0x3 = 0x1 | 0x2. Either a new view model or invalidate-all re-reads every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all locals keep their defaults. The views end up enabled,
                // with null text, the recommend image and the out-of-stock label GONE, and alpha
                // 1.0.
                if (viewModel != null) {
                    // read viewModel.isOutOfStock
                    viewModelIsOutOfStock = viewModel.isOutOfStock();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isRecommended
                    viewModelIsRecommended = viewModel.isRecommended();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsOutOfStock) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsRecommended) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOutOfStock)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOutOfStock);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isOutOfStock))
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock = !(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock1);
                // read viewModel.isRecommended ? View.VISIBLE : View.GONE
                viewModelIsRecommendedViewVISIBLEViewGONE = ((viewModelIsRecommended) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isOutOfStock ? View.VISIBLE : View.GONE
                viewModelIsOutOfStockViewVISIBLEViewGONE = ((viewModelIsOutOfStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isOutOfStock ? 0.5f : 1.0f
                viewModelIsOutOfStockFloat05FViewModelIsOutOfStockFloat10F = ((viewModelIsOutOfStock) ? (0.5f) : (1.0f));
        }
        // Example: if isOutOfStock is true, cardView and productItemRelativeLayout are disabled,
        // tvOutOfStock is VISIBLE and alpha is 0.5. If it is false, they are enabled, the label is
        // GONE and alpha is 1.0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cmnPrice, viewModelPrice);
            // VISIBLE only when the item is recommended, otherwise GONE so it takes no space.
            this.itemRecommendImageView.setVisibility(viewModelIsRecommendedViewVISIBLEViewGONE);
            this.productItemRelativeLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOutOfStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, viewModelName);
            this.tvOutOfStock.setVisibility(viewModelIsOutOfStockViewVISIBLEViewGONE);
            // View.setAlpha exists from API level 11. On older builds the four views keep their
            // current alpha.
            if(getBuildSdkInt() >= 11) {
                this.itemImageView.setAlpha(viewModelIsOutOfStockFloat05FViewModelIsOutOfStockFloat10F);
                this.itemRecommendImageView.setAlpha(viewModelIsOutOfStockFloat05FViewModelIsOutOfStockFloat10F);
                this.productItemRelativeLayout.setAlpha(viewModelIsOutOfStockFloat05FViewModelIsOutOfStockFloat10F);
                this.tvOutOfStock.setAlpha(viewModelIsOutOfStockFloat05FViewModelIsOutOfStockFloat10F);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flags 2, 6 (0x4L, 0x40L): viewModel.isOutOfStock false
        flags 3, 7 (0x8L, 0x80L): viewModel.isOutOfStock true
        flag 4 (0x10L): viewModel.isRecommended false
        flag 5 (0x20L): viewModel.isRecommended true
    flag mapping end*/
}

/*
 * Binds an offer list item layout to an OfferItemViewModel and to an included tax layout binding.
 * The public constructor runs mapBindings once to fill a 42-slot view array, using the static
 * include and id tables. The private constructor casts those slots, registers the tax binding as a
 * contained child and calls invalidateAll so that a first bind is scheduled. setVm and changes
 * from the tax binding set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, copies the view model's price, expiration date and name
 * into four text views when needed, and always runs the tax binding afterwards.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

/**
 * Dirty bits are 0x1 for a tax binding change, 0x2 for a new vm and 0x4 for a full invalidate, and
 * every read or write of them happens under this object's lock.
 */
public class OfferListItemOverflowBindingImpl extends OfferListItemOverflowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 42 slots as mapBindings, and it records that the
        // root view (slot 0) contains a layout_product_tax_mds include stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"layout_product_tax_mds"},
            new int[] {6},
            new int[] {R.layout.layout_product_tax_mds});
        // Maps each view id to its slot for views found by id; slots 0 to 4 are not listed here,
        // and those five views have their tags cleared in the constructor after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.couponError, 5);
        sViewsWithIds.put(R.id.mmrTop, 7);
        sViewsWithIds.put(R.id.topContentLayout, 8);
        sViewsWithIds.put(R.id.offer_img, 9);
        sViewsWithIds.put(R.id.couponDiscountLayout, 10);
        sViewsWithIds.put(R.id.numberContentLayout, 11);
        sViewsWithIds.put(R.id.coupon_use_redeemed_text, 12);
        sViewsWithIds.put(R.id.couponTimerLayout, 13);
        sViewsWithIds.put(R.id.couponExpireTextEn, 14);
        sViewsWithIds.put(R.id.coupon_timer_text, 15);
        sViewsWithIds.put(R.id.couponExpireText, 16);
        sViewsWithIds.put(R.id.coupon_subtitle, 17);
        sViewsWithIds.put(R.id.realPriceLayout, 18);
        sViewsWithIds.put(R.id.tvRealPriceLabel, 19);
        sViewsWithIds.put(R.id.tvRealPrice, 20);
        sViewsWithIds.put(R.id.ivTriangleArrowRed, 21);
        sViewsWithIds.put(R.id.tvPriceLabel, 22);
        sViewsWithIds.put(R.id.priceUnit, 23);
        sViewsWithIds.put(R.id.couponTagRv, 24);
        sViewsWithIds.put(R.id.couponExpireLayout, 25);
        sViewsWithIds.put(R.id.couponEnglishExpireLayout, 26);
        sViewsWithIds.put(R.id.coupon_info_button, 27);
        sViewsWithIds.put(R.id.couponPlayVideo, 28);
        sViewsWithIds.put(R.id.tvPlayVideo, 29);
        sViewsWithIds.put(R.id.coupon_video_explanation, 30);
        sViewsWithIds.put(R.id.couponDisclaimer, 31);
        sViewsWithIds.put(R.id.lineBtnsTop, 32);
        sViewsWithIds.put(R.id.couponCountLayout, 33);
        sViewsWithIds.put(R.id.couponCountContentLayout, 34);
        sViewsWithIds.put(R.id.tvCountLabel, 35);
        sViewsWithIds.put(R.id.tvCount, 36);
        sViewsWithIds.put(R.id.couponUseButton, 37);
        sViewsWithIds.put(R.id.coupon_layout_redeemed, 38);
        sViewsWithIds.put(R.id.ivCouponsNonfelica, 39);
        sViewsWithIds.put(R.id.coupon_miseru_cancel_button, 40);
        sViewsWithIds.put(R.id.bottomMargin, 41);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OfferListItemOverflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree a single time and returns an Object[42] that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private OfferListItemOverflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, meaning only one observed child, taxLayout, as local
        // field id 0. The casts must follow the superclass parameter order exactly. Slot 5 is
        // wrapped in a LayoutSectionErrorBinding only when the view exists, otherwise null is
        // passed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (jp.co.ralnotra.android.view.widget.DiscountBadgeView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , bindings[5] != null ? LayoutSectionErrorBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[32]
            , (jp.co.ralnotra.android.view.mmr.widget.CouponMMRGroupView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (jp.co.ralnotra.android.view.common.NiceImageView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (jp.co.ralnotra.android.databinding.LayoutProductTaxMdsBinding) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags left on the bound text views and the root so these views hold no
        // leftover tag values after mapping.
        this.couponEndDate.setTag(null);
        this.couponEndDateEnglish.setTag(null);
        this.couponTitle.setTag(null);
        this.couponValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes taxLayout a child of this binding, so the tax binding's notifications come back
        // through onFieldChange with local id 0.
        setContainedBinding(this.taxLayout);
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings writes all four text views, with null text if
        // no vm has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; 0x4 alone still passes
        // the 0x6 mask, so nothing is skipped.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, because executeBindings only hands off to it
        // and doesn't set its views itself.
        taxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included tax binding has
        // bindings waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (taxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, and it is routed to setVm; any other id returns false to
        // tell the caller this layout has no such variable.
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.overflow.view.product.offer.OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.ralnotra.android.overflow.view.product.offer.OfferItemViewModel Vm) {
        // A null vm is allowed, and the next bind then writes null into the four text views. The
        // flag is set under the lock, listeners of property 8 are notified, and then a rebind is
        // requested.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included binding as well, so it can observe
        // lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        taxLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tax binding, is observed; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTaxLayout((jp.co.ralnotra.android.databinding.LayoutProductTaxMdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaxLayout(LayoutProductTaxMdsBinding TaxLayout, int fieldId) {
        // Only fieldId 0 from the tax binding marks flag 0x1; other field ids are ignored.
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
        // Takes a copy of the flags and zeroes them under the lock, so a change that arrives while
        // binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPriceOfferListItemMenuJava = null;
        java.lang.String vmExpirationDateGetExpirationDateJava = null;
        java.lang.String vmNameGetNameJava = null;
        jp.co.ralnotra.android.overflow.view.product.offer.OfferItemViewModel vm = mVm;

        // The mask 0x6 combines vm (0x2) and invalidate (0x4). For example, dirty 0x1 from a tax
        // change gives 0x1 & 0x6 = 0, which skips the reads and the text writes and only runs the
        // tax binding.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null vm the three strings stay null, so the text views are cleared rather
                // than keeping old values.
                if (vm != null) {
                    // read vm.price
                    vmPriceOfferListItemMenuJava = vm.getPrice();
                    // read vm.expirationDate
                    vmExpirationDateGetExpirationDateJava = vm.getExpirationDate();
                    // read vm.name
                    vmNameGetNameJava = vm.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same expiration date string goes to both date views, the name goes to
            // couponTitle and the price goes to couponValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponEndDate, vmExpirationDateGetExpirationDateJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponEndDateEnglish, vmExpirationDateGetExpirationDateJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponTitle, vmNameGetNameJava);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponValue, vmPriceOfferListItemMenuJava);
        }
        // Runs on every pass, whatever the flags, so the included tax layout is brought up to date
        // each time this binding executes.
        executeBindingsOn(taxLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): taxLayout
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Implements the offer_list_item_new binding: it locates the layout's views once, then copies six
 * strings from the OfferItemViewModel into seven text views whenever the model changes or
 * everything is invalidated. The constructor gets a 25-slot view array, where slots 0–7 hold the
 * root and the model-driven text views and sViewsWithIds places the id-only views in slots 8–24,
 * and passes them by position to the base class. The long bit set mDirtyFlags is the shared state:
 * setVm and invalidateAll raise bits under the object lock and request a rebind, and
 * executeBindings later reads and clears them under the same lock.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.ralnotra.android.R;

public class OfferListItemNewBindingImpl extends OfferListItemNewBinding {

    /**
     * Null because no included layout is located by tag; the tax layout is found by its id through
     * sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 8 because 0–7 are taken by the root and the text views fed from the
        // model; the highest slot, 24, is why mapBindings is asked for 25 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taxLayout, 8);
        sViewsWithIds.put(R.id.topContentLayout, 9);
        sViewsWithIds.put(R.id.offer_img, 10);
        sViewsWithIds.put(R.id.coupon_video_explanation, 11);
        sViewsWithIds.put(R.id.coupon_info_button, 12);
        sViewsWithIds.put(R.id.ivCouponsMargin, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.bottomShadowLayout, 15);
        sViewsWithIds.put(R.id.couponExpireLayout, 16);
        sViewsWithIds.put(R.id.couponEnglishExpireLayout, 17);
        sViewsWithIds.put(R.id.coupon_use_button, 18);
        sViewsWithIds.put(R.id.coupon_layout_redeemed, 19);
        sViewsWithIds.put(R.id.ivCouponsNonfelica, 20);
        sViewsWithIds.put(R.id.numberLayout, 21);
        sViewsWithIds.put(R.id.coupon_use_redeemed_text, 22);
        sViewsWithIds.put(R.id.coupon_miseru_cancel_button, 23);
        sViewsWithIds.put(R.id.bottomMargin, 24);
    }
    /**
     * The root RelativeLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OfferListItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OfferListItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in the base constructor's order; for example
        // slot 1 becomes couponTitle and slot 4 tvCouponDailyTime, while slot 8 is wrapped in its
        // own LayoutProductTaxNewBinding, or left null when that view is absent.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (jp.co.ralnotra.android.view.common.NiceImageView) bindings[10]
            , bindings[8] != null ? jp.co.ralnotra.android.databinding.LayoutProductTaxNewBinding.bind((android.view.View) bindings[8]) : null
            , (jp.co.ralnotra.android.view.ShadowLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the root and the seven model-driven text views once they have been
        // mapped.
        this.couponDescription.setTag(null);
        this.couponEndDate.setTag(null);
        this.couponEndDateEnglish.setTag(null);
        this.couponSubtitle.setTag(null);
        this.couponTitle.setTag(null);
        this.couponValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCouponDailyTime.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones start value of mDirtyFlags with
        // the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: executeBindings tests the mask 0x3, so bit 0x2 alone
                // refreshes every view and a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A raised bit means executeBindings has not yet consumed a change; only this
            // binding's own flags are checked, not those of taxLayout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the vm id; any other id changes nothing and returns false, while a
        // vm value of the wrong type throws a ClassCastException.
        boolean variableSet = true;
        // 8 is the generated id of the "vm" variable
        if (8 == variableId) {
            setVm((jp.co.ralnotra.android.view.mop.offerList.OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable jp.co.ralnotra.android.view.mop.offerList.OfferItemViewModel Vm) {
        // The field is set before the dirty bit is raised so the rebind that bit triggers reads
        // the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules executeBindings to run later rather than
        // inside this call.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setVm arriving during the view
        // updates raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDescription = null;
        java.lang.String vmExpirationDate = null;
        java.lang.String vmPrice = null;
        java.lang.String vmDailyTime = null;
        // Reads mVm once into a local so all six getters come from the same model even if setVm
        // runs meanwhile.
        jp.co.ralnotra.android.view.mop.offerList.OfferItemViewModel vm = mVm;
        java.lang.String vmType = null;
        java.lang.String vmName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, so each text view is cleared.
                if (vm != null) {
                    // read vm.description
                    vmDescription = vm.getDescription();
                    // read vm.expirationDate
                    vmExpirationDate = vm.getExpirationDate();
                    // read vm.price
                    vmPrice = vm.getPrice();
                    // read vm.dailyTime
                    vmDailyTime = vm.getDailyTime();
                    // read vm.type
                    vmType = vm.getType();
                    // read vm.name
                    vmName = vm.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairings to keep in mind when editing: type fills couponDescription, description
            // fills couponSubtitle, and the one expiration date fills both couponEndDate and
            // couponEndDateEnglish.
            TextViewBindingAdapter.setText(this.couponDescription, vmType);
            TextViewBindingAdapter.setText(this.couponEndDate, vmExpirationDate);
            TextViewBindingAdapter.setText(this.couponEndDateEnglish, vmExpirationDate);
            TextViewBindingAdapter.setText(this.couponSubtitle, vmDescription);
            TextViewBindingAdapter.setText(this.couponTitle, vmName);
            TextViewBindingAdapter.setText(this.couponValue, vmPrice);
            TextViewBindingAdapter.setText(this.tvCouponDailyTime, vmDailyTime);
        }
    }
    /**
     * Every read and write goes through synchronized(this); the all-ones start value matters only
     * until the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

package jp.co.ralnotra.android.mds

import android.text.Editable

import jp.co.ralnotra.android.databinding.LayoutDeliveryCheckoutConfigBinding
import jp.co.ralnotra.android.util.TextChangedWatcher

class CouponCodeWatcher(
    private val binding: LayoutDeliveryCheckoutConfigBinding
): TextChangedWatcher(){

    /**
     * Runs on every edit, so any error clears even before the new code is checked.
     */
    override fun afterTextChanged(s: Editable?) {
        //Text changed: clear the error message shown on the coupon code field
        binding.couponCode.setErrorMessage("")
    }
}

/*
 * Handles the sorry dialog's OK button: mdsCreateAdmsFailed returns to MainActivity with a boolean
 * extra, and every other type does nothing.
 */
package jp.co.ralnotra.android.mds

import android.content.Intent

import jp.co.ralnotra.android.view.home.MainActivity

class SorryDialogClickListener(
    private val type: Type,
    private val activity: DeliveryCheckoutActivity
): SorryDialogFragment.OnButtonClickListener{
    override fun ok() {
        when(type){
            Type.mdsCreateAdmsFailed ->{
                // A request code of -1 means no result comes back, as with startActivity.
                activity.startActivityForResult(
                    Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("delivery_order_back_to_home_to_delivery_tab", true)
                    },
                    -1
                )
            }
            else -> {}
        }
    }
}

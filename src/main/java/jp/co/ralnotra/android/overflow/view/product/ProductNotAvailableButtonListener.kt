/*
 * Answers the continue-order button of the without-item dialog by doing nothing at all.
 */
package jp.co.ralnotra.android.overflow.view.product

import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment

class ProductNotAvailableButtonListener: WithoutItemDialogFragment.OnButtonClickListener {

    override fun onContinueOrder() {
        //nothing
    }
}

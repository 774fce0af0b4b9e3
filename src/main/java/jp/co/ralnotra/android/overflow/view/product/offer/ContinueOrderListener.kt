/*
 * Turns a press of the WithoutItemDialogFragment continue-order button into a call of the supplied
 * onDismiss lambda.
 */
package jp.co.ralnotra.android.overflow.view.product.offer

import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment

class ContinueOrderListener(private val onDismiss: () -> Unit) : WithoutItemDialogFragment.OnButtonClickListener {

    override fun onContinueOrder() {
        onDismiss.invoke()
    }
}

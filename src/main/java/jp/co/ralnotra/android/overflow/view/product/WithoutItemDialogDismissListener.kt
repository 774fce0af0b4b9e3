/*
 * Adapts a plain callback to the without-item dialog's listener, running it on continue-order.
 */
package jp.co.ralnotra.android.overflow.view.product

import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment

class WithoutItemDialogDismissListener(private val onDismiss: () -> Unit) : WithoutItemDialogFragment.OnButtonClickListener {
    override fun onContinueOrder() {
        onDismiss()
    }
}

/*
 * Wraps one SelectedProduct in a data class compared by that value.
 */
package jp.co.ralnotra.android.event.mds

import jp.co.ralnotra.android.view.mop.SelectedProduct

data class SelectProductEvent(val selectedProduct: SelectedProduct)

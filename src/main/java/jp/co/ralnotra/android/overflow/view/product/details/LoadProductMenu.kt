/*
 * Fetches the product menu through MenuJob for the view model's current product id.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import jp.co.ralnotra.android.job.MenuJob

internal fun ProductDetailsFragment<*, *>.loadProductMenu() =
    MenuJob.getProductMenu(
        1,
        viewModel.productId.value.toString()
    )

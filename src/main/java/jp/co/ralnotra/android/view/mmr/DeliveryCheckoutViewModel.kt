/*
 * Checkout view model that uses the shared MMR repository unless another one is passed in, and
 * reacts to a token load failure by doing nothing.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager

class DeliveryCheckoutViewModel @JvmOverloads constructor(
    repository: IMMRRepository = MMRDataSourceManager.getRepository(),
    delegate: MMRCheckoutViewModelDelegate
) : MMRBaseCheckoutViewModel(
    repository,
    delegate
) {
    // Intentionally empty.
    override fun handleTokenLoadFailure() {}
}

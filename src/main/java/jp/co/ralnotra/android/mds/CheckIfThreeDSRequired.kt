/*
 * Asks the delivery order repository whether 3DS is required for this store and order input. It
 * records the answer on the checkout view model, then runs the completion handler on either
 * outcome.
 */
package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results

suspend fun checkIfThreeDSRequired(
    store: McdApi.Store,
    input: McdOrder.CheckIfThreeDSRequiredInput.Builder,
    deliveryCheckoutViewModel: DeliveryCheckoutViewModel,
    completionHandler: (() -> Unit)
) {
    val result = DeliveryOrderRepository.checkIfThreeDSRequired(store, input.build())
    when (result) {
        is Results.Success -> {
            // The flag is set before completionHandler runs, so the handler already sees the
            // result.
            deliveryCheckoutViewModel.isCreditCardWith3DSRequired = result.data.isRequired
            completionHandler.invoke()
        }
        is Results.Failure -> {
            // Fall back to requiring 3DS when the check fails
            deliveryCheckoutViewModel.isCreditCardWith3DSRequired = true
            completionHandler.invoke()
        }
    }
}

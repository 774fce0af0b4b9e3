package jp.co.ralnotra.android.mds

import jp.co.ralnotra.android.mds.map.DeliveryMapState
import jp.co.ralnotra.android.overflow.network.repositorys.DeliveryOrderRepository
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeliveryCheckInViewModel : LeakCanaryViewModel() {
    private suspend fun updateOrderMessagingToken(token: String) {
        val input = McdOrder.UpdateOrderMessagingTokenInput.newBuilder().apply {
            messagingToken = token
            orderToken = mcdOrder?.orderToken
        }

        // Both success and failure are ignored. If no store is set, it returns early without
        // sending a request.
        when (DeliveryOrderRepository.updateOrderMessagingToken(
            storeInfo = mcdStore ?: return,
            input = input.build()
        )) {
            is Results.Success, is Results.Failure -> {
            }
        }
    }

    /**
     * Emits INITIAL once and then completes.
     */
    val deliveryMapState: Flow<DeliveryMapState> = flow {
        emit(DeliveryMapState.INITIAL)
    }
}

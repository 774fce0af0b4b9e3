/*
 * Asks the order SDK's configuration provider for the remote maintenance window and reports
 * through a callback whether the current time falls inside it. A successful fetch also stores the
 * config in the companion, so other code can read it afterwards. A failed fetch reports false.
 */
package jp.co.ralnotra.android.view.mop

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.configuration.models.MaintenanceConfig

import jp.co.ralnotra.android.view.mop.utils.Utils

class MaintenanceMode {
    companion object {

        /**
         * Assigned only in the success branch below, so reading it before a successful fetch
         * throws UninitializedPropertyAccessException.
         */
        lateinit var maintenanceConfig: MaintenanceConfig

        fun checkForMaintenanceMode(callBack: (Boolean) -> Unit) {

            val configurationProvider = DorreriaOrderPay.sharedInstance().configurationProvider
            configurationProvider.getRemoteMaintenanceConfig(object : CallBackResult {
                override fun failure(error: MopError) {
                    // A fetch error is reported as not in maintenance, so callers carry on as
                    // normal.
                    callBack(false)
                }

                override fun success(data: Any?) {
                    val dataConfig = data as MaintenanceConfig
                    maintenanceConfig = dataConfig
                    // The boolean from the start/end date comparison is passed to the callback
                    // unchanged.
                    val isInMaintenance = Utils.checkIfCurrentTimeliesInMaintMode(
                        maintenanceConfig.startDate,
                        maintenanceConfig.endDate
                    )
                    callBack(isInMaintenance)
                }
            })


        }
    }
}

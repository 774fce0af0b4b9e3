/*
 * Dagger singleton component built from the network and utils modules; both modules take
 * constructor arguments, so their instances must be handed to the component builder.
 */
package com.dorreria.orderandpay.sdk.injections.component

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule
import com.dorreria.orderandpay.sdk.injections.modules.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(NetworkModule::class, UtilsModule::class))
interface DorreriaOrderPayComponent {
    fun inject(dorreriaOrderPay: DorreriaOrderPay)
}

/*
 * Holds the SDK's process-wide entry object. init selects an optional environment, creates the
 * instance and has a Dagger component fill its providers, after which sharedInstance hands it out.
 * Other SDK classes reach shared state such as configurationProvider through sharedInstance, so
 * init must run before them.
 */
package com.dorreria.orderandpay.sdk

import android.app.Application
import com.dorreria.orderandpay.sdk.authentication.AuthenticationProvider
import com.dorreria.orderandpay.sdk.commons.Environment
import com.dorreria.orderandpay.sdk.commons.exceptions.OrderPayRuntimeException
import com.dorreria.orderandpay.sdk.commons.remote.URLs
import com.dorreria.orderandpay.sdk.configuration.ConfigurationProvider
import com.dorreria.orderandpay.sdk.feedback.FeedbackProvider
import com.dorreria.orderandpay.sdk.injections.component.DaggerDorreriaOrderPayComponent
import com.dorreria.orderandpay.sdk.injections.modules.NetworkModule
import com.dorreria.orderandpay.sdk.injections.modules.UtilsModule
import com.dorreria.orderandpay.sdk.orders.OrdersProvider
import com.dorreria.orderandpay.sdk.stores.StoresProvider
import com.dorreria.orderandpay.sdk.utils.AppUtils
import com.dorreria.orderandpay.sdk.utils.ResourcesUtil
import javax.inject.Inject

class DorreriaOrderPay private constructor(app: Application, callback: ResultCallback<Void>?) {

    @Inject
    lateinit var authenticationProvider: AuthenticationProvider

    @Inject
    lateinit var configurationProvider: ConfigurationProvider

    @Inject
    lateinit var feedbackProvider: FeedbackProvider

    @Inject
    lateinit var ordersProvider: OrdersProvider

    @Inject
    lateinit var resourcesUtil: ResourcesUtil

    @Inject
    lateinit var storesProvider: StoresProvider

    var app: Application = app
    var callback: ResultCallback<Void>? = callback

    companion object {

        /**
         * Null until the first init call, and replaced by each later call.
         */
        private var instance: DorreriaOrderPay? = null

        fun init(app: Application, callback: ResultCallback<Void>?, environment: Environment? = null) {

            // Must run before the component is built, because NetworkModule reads
            // URLs.currentEnvironment.baseUrl when it is constructed.
            applyEnvironment(environment)

            instance = DorreriaOrderPay(app, callback)

            // Injection fills the lateinit providers, and reading any of them before it completes
            // throws UninitializedPropertyAccessException.
            DaggerDorreriaOrderPayComponent.builder()
                    .networkModule(NetworkModule(URLs.currentEnvironment.baseUrl, app))
                    .utilsModule(UtilsModule(app))
                    .build()
                    .inject(instance!!)
        }

        /**
         * Throws OrderPayRuntimeException when init has not yet run.
         */
        fun sharedInstance() = instance ?: throw OrderPayRuntimeException("The OrderPay class has not been initialized, please call \"DorreriaOrderPay.init()\" first...")

        private fun applyEnvironment(environment: Environment?){

            // A null environment leaves URLs.currentEnvironment unchanged, so an earlier selection
            // stays in effect across init calls.
            environment?.let {

                URLs.currentEnvironment = environment
            }
        }
    }

    fun appId(): String {
        return AppUtils.appId(app)
    }
}

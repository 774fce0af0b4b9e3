/*
 * Exposes the SDK's stored settings, credentials, tokens and cached order data as properties that
 * hold no values of their own: every getter and setter forwards to the injected
 * ConfigurationRepository. The customer is not stored separately but lives inside the stored
 * Authentication, so it can only be changed while an authentication exists. Several setters are
 * internal, so code outside the module can read tokens and orders but not overwrite them. The only
 * state kept here is the default SharedPreferences handle, opened once at construction.
 */
package com.dorreria.orderandpay.sdk.configuration

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.dorreria.orderandpay.sdk.authentication.models.Authentication
import com.dorreria.orderandpay.sdk.authentication.models.Customer
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.configuration.models.MaintenanceConfig
import com.dorreria.orderandpay.sdk.orders.models.FullOrder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Store

import javax.inject.Inject

class ConfigurationProvider @Inject constructor(configurationRepository: ConfigurationRepository,
                                                val context: Context) {

    private val repository = configurationRepository

    /**
     * Taken once from PreferenceHelper.defaultPrefs, which returns the platform's default
     * SharedPreferences for this context.
     */
    val defaultPreferences: SharedPreferences = PreferenceHelper.defaultPrefs(context)

    var hasSeenTutorial: Boolean
        get() = repository.hasSeenTutorial
        set(status) {
            repository.hasSeenTutorial = status
        }

    var authentication: Authentication?
        get() = repository.authentication
        set(authentication) {
            repository.authentication = authentication
        }

    var retryPolicyCount: Int
        get() = repository.retryPolicyCount
        set(value) {
            repository.retryPolicyCount = value
        }

    @SuppressLint("CheckResult")
    fun getRemoteMaintenanceConfig(result: CallBackResult) {
        repository.getRemoteMaintenanceConfig(result)
    }

    /**
     * Reading yields null when no authentication is stored.
     */
    var customer: Customer?
        get() = repository.authentication?.customer
        set(customer) {
            // Setting does nothing when no authentication is stored or the new customer is null,
            // so assigning null never clears a customer.
            repository.authentication?.let { authentication ->
                customer?.let {
                    authentication.customer = it
                    // The updated authentication is assigned back, so the change also goes through
                    // the repository setter instead of only altering the object in place.
                    repository.authentication = authentication
                }
            }
        }

    /**
     * The explicit setter here pairs with the read-only property isRememberLoginDetails below.
     */
    fun setRememberLoginDetails(status: Boolean) {
        repository.isRememberLoginDetails = status
    }

    fun setFirstLaunch(status: Boolean) {
        repository.isFirstLaunch = status
    }

    val isFirstLaunch: Boolean
        get() = repository.isFirstLaunch

    val isRememberLoginDetails: Boolean
        get() = repository.isRememberLoginDetails

    val localMaintenanceConfig: MaintenanceConfig?
        get() = repository.localMaintenanceConfig

    var userEmail: String
        get() = repository.userEmail
        set(userEmail) {
            repository.userEmail = userEmail
        }

    var userPassword: String
        get() = repository.userPassword
        set(password) {
            repository.userPassword = password
        }

    var userDefaultStore: Store?
        get() = repository.userDefaultStore
        set(defaultStore) {
            repository.userDefaultStore = defaultStore
        }

    internal var dorreriaToken: String
        get() = repository.dorreriaToken
        set(token) {
            repository.dorreriaToken = token
        }

    internal var appToken: String
        get() = repository.appToken
        set(token) {
            repository.appToken = token
        }

    fun clearUserData() {
        repository.clearUserData()
    }

    var fullOrder: FullOrder?
        get() = repository.fullOrder
        /**
         * Outside this module the cached order is read-only.
         */
        internal set(value) {
            repository.fullOrder = value
        }

    fun clearFullOrder() {
        repository.clearFullOrder()
    }

    var fullOrderItems: List<OrderItem>?
        get() = repository.fullOrderItems
        set(value) {
            repository.fullOrderItems = value
        }

    internal var appTokenExpiration: Int
        get() = repository.appTokenExpiration
        set(expiration) {
            repository.appTokenExpiration = expiration
        }

    /**
     * get/set device session token
     */
    var deviceSessionToken: String
        get() = repository.deviceSessionToken
        /**
         * Callers outside the module can read this token but not replace it.
         */
        internal set(deviceSessionToken) {
            repository.deviceSessionToken = deviceSessionToken
        }
}

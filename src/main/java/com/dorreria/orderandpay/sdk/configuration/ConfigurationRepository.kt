/*
 * Persists SDK configuration and user session state on the device, and fetches the maintenance
 * configuration from the remote source. Plain values and Gson-serialised JSON objects go into one
 * private preferences file, while the password alone goes into an encrypted preferences file. Each
 * property reads or writes its own key through PreferenceHelper on every access, so nothing is
 * cached in fields. The remote maintenance fetch stores its result under the same key that
 * localMaintenanceConfig reads, so the local copy reflects the last successful fetch.
 */
package com.dorreria.orderandpay.sdk.configuration

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorreria.orderandpay.sdk.authentication.models.Authentication
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.ServerErrorHander
import com.dorreria.orderandpay.sdk.commons.remote.URLs
import com.dorreria.orderandpay.sdk.configuration.PreferenceHelper.get
import com.dorreria.orderandpay.sdk.configuration.PreferenceHelper.set
import com.dorreria.orderandpay.sdk.configuration.models.MaintenanceConfig
import com.dorreria.orderandpay.sdk.configuration.sources.IRemoteConfigurationSource
import com.dorreria.orderandpay.sdk.orders.models.FullOrder
import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.Store

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type

import javax.inject.Inject

class ConfigurationRepository @Inject constructor(private val configurationsRemoteSource: IRemoteConfigurationSource, val context: Context) {
    private val preferences: SharedPreferences = PreferenceHelper.customPrefs(context, "DORRERIA_ORDER_AND_PAY_PRIVATE_PREFERENCES_V1")

    /**
     * Built on first access, from userPassword or clearUserData. The master key comes from
     * MasterKeys, which creates an AES-256-GCM key in the Android keystore if none exists. Key
     * names and values are encrypted with separate schemes.
     */
    private val securePreferences: SharedPreferences by lazy {
        EncryptedSharedPreferences.create("DORRERIA_ORDER_AND_PAY_SECURE_PREFERENCES_V1", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /**
     * Gson needs the full generic type to rebuild the item list, because a plain class reference
     * would lose the element type. This token is used only by fullOrderItems.
     */
    private var listType: Type = object : TypeToken<ArrayList<OrderItem?>?>() {}.type

    /**
     * Runs the request on the io scheduler and delivers it to the callback on the main thread. On
     * success the config is written to preferences before result.success, so a caller reading
     * localMaintenanceConfig inside the callback sees the new value. Errors pass through
     * ServerErrorHander before result.failure. The returned Disposable is discarded, so the
     * request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    internal fun getRemoteMaintenanceConfig(result: CallBackResult) {
        configurationsRemoteSource.getMaintenanceConfig(URLs.currentEnvironment.maintenanceModeURL)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<MaintenanceConfig> { config ->
                    set(preferences, "MAINTENANCE_CONFIG_KEY", Gson().toJson(config)); result.success(config)
                }, Consumer<Throwable> { error -> result.failure(ServerErrorHander.handle(error)) })
    }

    internal var isFirstLaunch: Boolean
        get() = get(preferences, "IS_FIRST_LAUNCH", true)!!
        set(status) {
            set(preferences, "IS_FIRST_LAUNCH", status)
        }

    /**
     * Each read parses a new Store, so changes to the returned object persist only after assigning
     * it back. Assigning null stores Gson's JSON null, which reads back as null.
     */
    internal var userDefaultStore: Store?
        get() = Gson().fromJson(get(preferences, "USER_DEFAULT_STORE_KEY", ""), Store::class.java)
        set(store) {
            set(preferences, "USER_DEFAULT_STORE_KEY", Gson().toJson(store))
        }

    internal val localMaintenanceConfig: MaintenanceConfig?
        get() = Gson().fromJson<MaintenanceConfig>(get(preferences, "MAINTENANCE_CONFIG_KEY", ""), MaintenanceConfig::class.java)


    internal var isRememberLoginDetails: Boolean
        get() = get(preferences, "USER_IS_REMEMBER_LOGIN_DETAILS_KEY", false)!!
        set(status) {
            set(preferences, "USER_IS_REMEMBER_LOGIN_DETAILS_KEY", status)
        }

    internal var userEmail: String
        get() = get(preferences, "USER_EMAIL_KEY", "")!!
        set(email) {
            set(preferences, "USER_EMAIL_KEY", email)
        }

    /**
     * Unlike every other value in this class, this one is kept in the encrypted securePreferences.
     */
    internal var userPassword: String
        get() = get(securePreferences, "USER_PASSWORD_KEY", "")!!
        set(password) {
            set(securePreferences, "USER_PASSWORD_KEY", password)
        }

    internal var authentication: Authentication?
        get() = Gson().fromJson(get(preferences, "USER_AUTHENTICATION_KEY", ""), Authentication::class.java)
        set(authentication) {
            set(preferences, "USER_AUTHENTICATION_KEY", Gson().toJson(authentication))
        }

    internal var appToken: String
        get() = get(preferences, "USER_APP_TOKEN_KEY", "")!!
        set(token) {
            set(preferences, "USER_APP_TOKEN_KEY", token)
        }

    /**
     * Stored as an Int under its own key, with 0 as the default passed to the helper.
     */
    internal var appTokenExpiration: Int
        get() = get(preferences, "USER_APP_TOKEN_EXPIRATION_TOKEN_KEY", 0)!!
        set(token) {
            set(preferences, "USER_APP_TOKEN_EXPIRATION_TOKEN_KEY", token)
        }

    internal var dorreriaToken: String
        get() = get(preferences, "USER_DORRERIA_TOKEN_KEY", "")!!
        set(token) {
            set(preferences, "USER_DORRERIA_TOKEN_KEY", token)
        }

    internal var deviceSessionToken: String
        get() = get(preferences, "DEVICE_SESSION_TOKEN", "")!!
        set(token) {
            set(preferences, "DEVICE_SESSION_TOKEN", token)
        }

    internal var fullOrder: FullOrder?
        get() = Gson().fromJson(get(preferences, "USER_FULL_ORDER_KEY", ""), FullOrder::class.java)
        set(fullOrder) {
            set(preferences, "USER_FULL_ORDER_KEY", Gson().toJson(fullOrder))
        }

    /**
     * Deserialised through listType, so the result is an ArrayList whose elements may be null.
     */
    internal var fullOrderItems: List<OrderItem>?
        get() = Gson().fromJson(get(preferences, "USER_FULL_ORDER_ITEMS_KEY", ""), listType)
        set(fullOrder) {
            set(preferences, "USER_FULL_ORDER_ITEMS_KEY", Gson().toJson(fullOrder))
        }

    /**
     * Two separate apply calls. Each one updates the in-memory preferences immediately and writes
     * to disk in the background.
     */
    fun clearFullOrder() {
        preferences.edit().remove("USER_FULL_ORDER_KEY").apply()
        preferences.edit().remove("USER_FULL_ORDER_ITEMS_KEY").apply()
    }

    /**
     * Leaves isFirstLaunch, hasSeenTutorial, deviceSessionToken, retryPolicyCount and the cached
     * maintenance config in place.
     */
    internal fun clearUserData() {
        preferences.edit().remove("USER_DEFAULT_STORE_KEY").apply()
        preferences.edit().remove("USER_IS_REMEMBER_LOGIN_DETAILS_KEY").apply()
        preferences.edit().remove("USER_EMAIL_KEY").apply()
        preferences.edit().remove("USER_PASSWORD_KEY").apply()
        // This removal also forces securePreferences to be created if it had not yet been used.
        securePreferences.edit().remove("USER_PASSWORD_KEY").apply()
        preferences.edit().remove("USER_AUTHENTICATION_KEY").apply()
        preferences.edit().remove("USER_APP_TOKEN_KEY").apply()
        preferences.edit().remove("USER_DORRERIA_TOKEN_KEY").apply()
        preferences.edit().remove("USER_APP_TOKEN_EXPIRATION_TOKEN_KEY").apply()
        preferences.edit().remove("USER_FULL_ORDER_KEY").apply()
        preferences.edit().remove("USER_FULL_ORDER_ITEMS_KEY").apply()
    }

    internal var hasSeenTutorial: Boolean
        get() = get(preferences, "USER_HAS_SEEN_TUTORIAL_KEY", false)!!
        set(value) {
            set(preferences, "USER_HAS_SEEN_TUTORIAL_KEY", value)
        }

    /**
     * Kept under its own key with a default of 0, and clearUserData does not reset it.
     */
    internal var retryPolicyCount: Int
        get() = get(preferences, "RETRY_POLICY_KEY", 0)!!
        set(value) {
            set(preferences, "RETRY_POLICY_KEY", value)
        }
}

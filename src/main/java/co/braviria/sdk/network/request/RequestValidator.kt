package co.braviria.sdk.network.request

import co.braviria.sdk.activity.network.ActivitiesSendRequest
import co.braviria.sdk.authentication.model.RequestAuthenticationType
import co.braviria.sdk.authentication.network.DeviceLoginRequest
import co.braviria.sdk.authentication.network.RefreshAccessTokenRequest
import co.braviria.sdk.configuration.ConfigurationReader
import co.braviria.sdk.configuration.network.ConfigurationGetRequest
import co.braviria.sdk.crossreference.network.CrossReferenceCreateRequest
import co.braviria.sdk.network.AccessTokenUtils
import co.braviria.sdk.util.SharedPreferencesUtils
import okhttp3.Request

/**
 *  Reads the request metadata and validate checking if it is valid to be executed
 */
class RequestValidator(request: Request, private val configurationReader: ConfigurationReader, private val accessTokenUtils: AccessTokenUtils) {

    /**
     *  Gets the request metadata or throws an error if request doesn't implement OKHttpRequest interface
     */
    private val requestMetaData: RequestMetaData<*> = (request.tag() as? RequestMetaData<*>)
            ?: throw IllegalStateException("Request needs implement OKHttpRequest")

    /**
     *  checks in metadata if it is a configuration request
     */
    private val isConfigurationRequest: Boolean
        get() = requestMetaData.requestClass == ConfigurationGetRequest::class.java

    /**
     *  checks in metadata if it is a cross reference create request
     */
    fun isCrossReferenceCreateRequest(): Boolean {
        return requestMetaData.requestClass == CrossReferenceCreateRequest::class.java
    }

    /**
     * The authentication type to use for this request in the current state.
     * Returns consumer for logged in users and device otherwise, if the matching token pair is usable.
     *
     * Returns null for the configuration and refresh token requests, or when no usable token pair is stored.
     */
    fun resolveAuthenticationType(): RequestAuthenticationType? {
        // The refresh token request is excluded as well, so refreshing never requires a usable
        // token pair.
        if (isConfigurationRequest || requestMetaData.requestClass == RefreshAccessTokenRequest::class.java) {
            // no authentication for configuration call
            return null
        }

        // Only the pair matching the login state is checked. A logged-in user with an invalid
        // consumer pair gets null, with no fallback to the device pair.
        val tokenPair = if (accessTokenUtils.isLoggedIn) {
            val consumer = RequestAuthenticationType.CONSUMER

            accessTokenUtils.getTokenPairForAuthenticationType(consumer).let {
                if (it.isValid()){
                    consumer
                }else {
                    null
                }
            }
        } else {
            val device = RequestAuthenticationType.DEVICE

            accessTokenUtils.getTokenPairForAuthenticationType(device).let {
                if (it.isValid()){
                    device
                }else {
                    null
                }
            }
        }

        return tokenPair
    }

    /**
     * Validates whether we already have stored a server configuration that is up-to-date
     */
    fun isServerConfigStale(): Boolean {
        // the configuration request itself is never held back by a stale configuration
        if (isConfigurationRequest) {
            return false
        }

        val lastUpdateTime = SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.SERVER_CONFIG_LAST_UPDATE_TIME, 0)
        // A missing key reads as 0, so the difference is the whole current epoch time and the
        // configuration counts as stale. Example: an interval of 3600000 ms and a last update
        // 5000000 ms ago gives stale. A negative difference means the clock is earlier than the
        // stored time.
        val difference = System.currentTimeMillis() - lastUpdateTime
        return difference > configurationReader.getUpdateIntervalMillis() || difference < 0 // a negative interval is treated as stale too
    }

    /**
     * Checks if we have a valid stored JWT for activity, otherwise we should refresh it
     */
    fun needsActivityJwtRefresh(): Boolean {
        // only check requests that will try to send activities
        if (requestMetaData.requestClass != ActivitiesSendRequest::class.java){
            return false
        }

        // Before migration to JWT authentication, activity sends never wait for an activity JWT.
        if (!accessTokenUtils.hasMigratedToJWTAuthentication()){
            return false
        }

        accessTokenUtils.activityJWTToken.let {
            // A missing activity JWT also counts as needing a refresh.
            return it==null ||it.isExpired(0)
        }
    }

    /**
     * Validates request to be able to check if it needs a previous inner authentication call, like `DeviceLoginRequest`
     */
    fun needsDeviceRegistration(): Boolean {
        val requestClass = requestMetaData.requestClass

        // not authenticated requests don't need to refresh token or wait for response to request another
        // don't need to register device if request is instance of login device request, (avoid infinite loop)
        if (requestClass != DeviceLoginRequest::class.java
                && !isConfigurationRequest
                && requestMetaData.authType == RequestAuthenticationType.DEVICE) {
            // Only DEVICE-authenticated requests can trigger registration. All others return
            // false.
            return !accessTokenUtils.hasRegisteredDevice()
        }

        return false
    }

}

/*
 * Keeps track of whether the user is signed in across the VMob SDK, the order-and-pay SDK and a
 * locally cached WMop token, and wraps account operations as callback-style calls. All state lives
 * in the companion object, so it is shared process-wide: a volatile logout flag, a private login
 * field, and one coroutine scope on the main dispatcher. Repository and AuthManager calls run in
 * that scope and report back through CallBackResult or completion lambdas. Token refresh goes
 * through authCode, which exchanges an auth code, verifies it on IO and caches the token with an
 * absolute expiry; refreshWMopToken, handler401 and checkTokenExpireTime all reuse it. Sign-out
 * and deletion mark the user logged out before their async work starts.
 */
package jp.co.ralnotra.android.view.mop.auth

import android.annotation.SuppressLint

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.consumer.model.Consumer
import co.braviria.sdk.crossreference.CrossReferencesManager
import co.braviria.sdk.crossreference.model.CrossReference
import co.braviria.sdk.network.AccessTokenUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.authentication.models.Customer
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError

import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.newvmob.AuthManager
import jp.co.ralnotra.android.network.newvmob.auth.VmobTokenManager
import jp.co.ralnotra.android.network.newvmob.repositorys.ConsumerRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.overflow.model.WMopToken
import jp.co.ralnotra.android.overflow.network.repositorys.UserRepository
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results

import java.net.HttpURLConnection

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import retrofit2.HttpException

class AuthenticationManager {
    companion object {

        /**
         * A SupervisorJob keeps one failed launch from cancelling the scope or its sibling
         * launches.
         */
        private val authenticationJob = SupervisorJob()
        /**
         * Main.immediate skips a redispatch when already on the main thread, and code resumed
         * after suspension in this scope runs on the main thread.
         */
        private val authenticationScope = CoroutineScope(authenticationJob + Dispatchers.Main.immediate)

        /**
         * Once true, isLoggedIn returns false whatever the SDKs report, until markLoggedIn or
         * setLoggedIn(true) clears it; volatile so writes from any thread are seen by readers.
         */
        @Volatile
        private var explicitlyLoggedOut = false

        fun markLoggedIn() {
            explicitlyLoggedOut = false
        }

        /**
         * Raises the flag, drops the cached WMop token and bumps the VmobTokenManager logout
         * epoch, in that order, all synchronously.
         */
        fun markLoggedOut() {
            explicitlyLoggedOut = true
            TokenCache.removeWMopToken()
            VmobTokenManager.bumpLogoutEpoch()
        }

        /**
         * Keeps the logout flag as the inverse of the argument, so setLoggedIn(false) makes
         * isLoggedIn return false without clearing the cached token.
         */
        fun setLoggedIn(loggedIn: Boolean) {
            isLoggedIn = loggedIn
            explicitlyLoggedOut = !loggedIn
        }

        private var isLoggedIn: Boolean = false
        /**
         * Checks run in a fixed order: SDK not initialised, then the explicit logout flag, then
         * the VMob session, which also clears order-and-pay user data when absent. A non-empty
         * legacy current token that differs from the device token counts as logged in, for example
         * current "u1" against device "d1"; if both are "d1" it falls through to
         * AccessTokenUtils.isLoggedIn.
         */
        fun isLoggedIn(): Boolean {
            if (VMob.getInitStatus() != VMob.InitStatus.SUCCESS) return false
            if (explicitlyLoggedOut) return false
            if (!VMob.getInstance().authenticationManager.isLoggedIn()) {
                DorreriaOrderPay.sharedInstance().configurationProvider.clearUserData()
                return false
            }
            val currentToken = AccessTokenUtils.getInstance().legacyCurrentToken
            val deviceToken = AccessTokenUtils.getInstance().legacyDeviceToken
            if (!currentToken.isNullOrEmpty()) {
                if (currentToken != deviceToken) {
                    return true
                }
            }
            return AccessTokenUtils.getInstance().isLoggedIn
        }

        fun redeemOffer(
            offerId: Int,
            offerInstanceUniqueId: String?,
            callBackResult: CallBackResult
        ) {
            // Runs in the shared scope; success forwards the repository data, failure wraps the
            // error's cause and message in a MopError.
            authenticationScope.launch {
                val apiResult = ConsumerRepository.redeemOffer(offerId, offerInstanceUniqueId)
                when(apiResult) {
                    is Results.Success -> {
                        callBackResult.success(apiResult.data)
                    }

                    is Results.Failure -> {
                        callBackResult.failure(MopError(apiResult.error.cause, errorMessage = apiResult.error.message))
                    }
                }
            }
        }


        @SuppressLint("CheckResult")
        fun mobAuthenticate(username: String, password: String, callBackResult: CallBackResult) {
        }



        /**
         * Any exception or null JWT yields "", so callers get an empty string rather than an
         * error.
         */
        fun getToken() : String {
            var res = ""
            try {
                val accessJWT = AccessTokenUtils.getInstance().getActivityJWTToken();
                res = accessJWT?.toString() ?: ""
            } catch (exception: Exception) {}

            // Removes every "Bearer " occurrence, ignoring case, so "bearer abc" becomes "abc".
            res = if (res.isNullOrEmpty()) "" else res.replace("Bearer ", "", true)

            return res
        }

        // update consumer information on Vmob
        fun updateConsumer(consumerInfo: Consumer, callBackResult: CallBackResult){
            // On success the same email and names are copied into the order-and-pay customer
            // before reporting success; a null exception in onFailure leaves callBackResult
            // uncalled.
            VMob.getInstance()
                .consumerManager
                .updateConsumer(consumerInfo, object : VMob.ResultCallback<Void>{
                    override fun onSuccess(result: Void?) {
                        val customer = Customer(
                            consumerInfo.emailAddress,
                            consumerInfo.firstName,
                            consumerInfo.lastName
                        )
                        DorreriaOrderPay.sharedInstance().configurationProvider.customer = customer
                        callBackResult.success(null)
                    }
                    override fun onFailure(exception: VMobException?) {
                        exception?.let {
                            callBackResult.failure(MopError(exception.cause))
                        }
                    }
                })
        }

        // reset password for consumer
        fun resetPassword(username:String, callBackResult: CallBackResult) {
            authenticationScope.launch {
                val apiResult = ConsumerRepository.requestPasswordReset(username)
                when(apiResult) {
                    is Results.Success -> {
                        callBackResult.success(apiResult.data)
                    }

                    is Results.Failure -> {
                        callBackResult.failure(MopError(apiResult.error.cause, errorMessage = apiResult.error.message))
                    }
                }
            }
        }

        // sign out consumer from VMob
        fun signOut(callBackResult: CallBackResult) {
            // Marking logged out first makes isLoggedIn false immediately, even if
            // AuthManager.logout later throws; the failure reports only the exception's cause.
            markLoggedOut()
            authenticationScope.launch {
                try {
                    AuthManager.logout()
                    DorreriaOrderPay.sharedInstance().configurationProvider.clearUserData()
                    callBackResult.success(null)
                } catch (exception: Exception) {
                    callBackResult.failure(MopError(exception.cause))
                }
            }
        }

        // delete consumer's account
        fun deleteAccount(callBackResult: CallBackResult) {
            // Local logout state is set before the remote deletion, so the user stays logged out
            // locally even if deletion fails.
            markLoggedOut()
            authenticationScope.launch {
                try {
                    AuthManager.deleteAccount(false)
                    DorreriaOrderPay.sharedInstance().configurationProvider.clearUserData()
                    callBackResult.success(null)
                } catch (exception: Exception) {
                    callBackResult.failure(MopError(exception.cause))
                }
            }
        }


        /**
         * A null user config or an unconverted user fails at once with an empty MopError;
         * otherwise the stored email is passed with an empty password.
         */
        fun reLogin(callBackResult: CallBackResult) {
            val user = ContentsManager.Preference.getUserConfig()
            val isConnected = user?.getConvertedUser() ?: false;
            if (isConnected) {
                val username = user?.email ?: ""
                val password = ""
                mobAuthenticate(
                    username,
                    password,
                    callBackResult
                )
            } else {
                callBackResult.failure(MopError(null))
            }
        }

        fun authCode(completionHandler: (String, String?) -> Unit) {
            authenticationScope.launch {
                // Step one of the token flow: exchange an auth code for the user token with the
                // "openid email profile" scope; step two verifies it on the IO dispatcher.
                val result = AuthManager.exchangeAuthCode(Endpoint.getUserAuthCode(), "openid email profile")
                when (result) {
                    is Results.Success -> {
                        val userToken = result.data
                        val tokenResult = withContext(Dispatchers.IO) {
                            UserRepository.verifyDorreriaAuthorizationCode(userToken)
                        }
                        when (tokenResult) {
                            is Results.Success -> {
                                val res = tokenResult.data
                                val accessToken = res.getAccessToken()
                                val expiresIn = res.getExpiresIn()
                                val wMopToken = WMopToken(
                                    accessToken = accessToken,
                                    expiresIn = DateTime().plusSeconds(expiresIn).millis
                                )
                                TokenCache.saveWMopToken(wMopToken)
                                // Success passes an empty error string and a null access token
                                // becomes "", which handler401 treats as a failed refresh.
                                completionHandler(accessToken ?: "", "")
                            }
                            is Results.Failure -> {
                                var localizedMessage = tokenResult.error?.localizedMessage ?: ""
                                // For network errors the user-facing message comes from desc, and
                                // the error code and message are recorded in Crashlytics; other
                                // errors log the localized message.
                                if (tokenResult.error is Errors.NetworkError) {
                                    val error = tokenResult.error as Errors.NetworkError
                                    localizedMessage = error.desc ?: ""
                                    FirebaseCrashlytics.getInstance().recordException(Throwable("exchangeAuthCode failed subCode = ${error.code}, message = ${error.message}"))
                                } else {
                                    FirebaseCrashlytics.getInstance().recordException(Exception("exchangeAuthCode failed message = $localizedMessage"))
                                }
                                completionHandler("", localizedMessage)
                            }
                        }
                    }
                    is Results.Failure -> {
                        result.error.message
                        FirebaseCrashlytics.getInstance().recordException(Exception("exchangeAuthCode failed message = ${result.error.message}"))
                        // Every branch of authCode calls completionHandler exactly once, with an
                        // empty token on failure.
                        completionHandler("", result.error.message)
                    }
                }
            }
        }

        /**
         * Bridges the callback into a suspend call and resumes with the token, which is "" when
         * the exchange or verification fails.
         */
        suspend fun refreshWMopToken(): String = suspendCoroutine { continuation ->
            authCode { token, _ ->
                continuation.resume(token)
            }
        }

        /**
         * Suspends until the cross-reference callback answers; a null or empty list and any
         * failure resume with "", and otherwise the first VMOB_EXT_ID entry's externalId is
         * returned.
         */
        suspend fun getExternalId() : String {
            return suspendCoroutine { continuation ->
                CrossReferencesManager.getCrossReferences(
                    CrossReference.Type.VMOB_EXT_ID,
                    object : VMob.ResultCallback<List<CrossReference>> {
                        override fun onSuccess(result: List<CrossReference>?) {
                            if (!result.isNullOrEmpty()) {
                                result.find { it.type == CrossReference.Type.VMOB_EXT_ID }?.let { crossReference ->
                                    continuation.resume(crossReference.externalId)
                                }
                            } else {
                                continuation.resume("")
                            }
                        }
                        override fun onFailure(exception: VMobException?) {
                            continuation.resume("")
                        }
                    })
            }
        }

        /**
         * A missing token or an expiry of 0 does nothing; an expiry in the past starts authCode
         * and ignores its result, relying on authCode to re-cache the token. Exceptions are
         * swallowed.
         */
        fun checkTokenExpireTime() {
            try {
                val wMopToken = TokenCache.getWMopToken()
                val _expireTime = wMopToken?.expiresIn ?: 0
                if(_expireTime != 0L){
                    val expiryDate = DateTime(_expireTime)
                    val formattedString = expiryDate.toString("yyyy-MM-dd HH:mm")
                    val isExpired = expiryDate.isBeforeNow()
                    if(isExpired) {
                        authCode { _: String, _: String? ->

                        }
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }

        /**
         * Only a Retrofit HTTP 401 triggers a token refresh; any other throwable reports false at
         * once.
         */
        fun checkError(exception: Throwable, completionHandler: (_:Boolean) -> Unit) {
            if (exception is HttpException && exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                handler401 { isSuccess ->
                    completionHandler(isSuccess)
                }
            } else {
                completionHandler(false)
            }
        }
        /**
         * Reports true when the refresh produced a non-empty token, and the completion runs on the
         * main thread because the launch uses the shared scope.
         */
        fun handler401(completionHandler: (_: Boolean) -> Unit) {
            authenticationScope.launch {
                val newToken = withContext(Dispatchers.IO) {
                    refreshWMopToken()
                }
                completionHandler(newToken.isNotEmpty())
            }
        }

    }
}

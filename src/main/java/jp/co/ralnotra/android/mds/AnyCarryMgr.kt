/*
 * Wraps calls made through AnyCarryClient and AnyCarryImageClient behind success and failure
 * callbacks, and manages the access tokens those calls need. Each public request first goes
 * through checkToken or checkImageToken. These use the in-memory token, fall back to the token
 * caches, and fetch a new token from AdmsRepository when it is missing or expired; only then is
 * the call made. Network work runs on the RxJava io scheduler, and the success and failure
 * callbacks of every call run on the Android main thread. A 403 reply is treated as token expiry,
 * so the token is fetched again and the request is repeated once with retry false.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import jp.co.ralnotra.android.model.mds.AvailableStore
import jp.co.ralnotra.android.model.mds.RespCode
import jp.co.ralnotra.android.overflow.network.AnyCarryClient
import jp.co.ralnotra.android.overflow.network.AnyCarryImageClient
import jp.co.ralnotra.android.overflow.network.repositorys.AdmsRepository
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdAdms

import retrofit2.HttpException

/**
 * Single shared instance, so token and imageToken are shared by every caller in the process.
 */
object AnyCarryMgr {

    /**
     * An HTTP 403 from any call below is taken to mean the token has expired, which triggers one
     * token fetch and one repeat of the request.
     */
    const val CODE_TOKEN_EXPIRED = 403
    private const val TAG_CANCEL = "MDS_CANCEL"

    /**
     * In-memory copy of the access token. Null means it has not been loaded yet, and getRawToken
     * then fills it from AcTokenCache. It is replaced after each successful fetch in requestToken.
     */
    var token: AcToken? = null
    /**
     * Same role for the image token used by getDropOffImage. It is filled from AcImageTokenCache
     * and replaced by requestImageToken.
     */
    var imageToken: AcToken? = null

    /**
     * The query runs only once checkToken has a usable token. If the user is not logged in,
     * checkToken returns early, and neither success nor failure is ever called.
     */
    @SuppressLint("CheckResult")
    fun getAvailableStore(lat: Double, lng: Double, isScheduledOrder: Boolean = false, useMds: Boolean, prefecture: String, city: String, address1: String? = null, address2: String, success: (AvailableStore) -> Unit, failure: (Throwable) -> Unit, retry: Boolean = true) {
        checkToken(failure) {
            AnyCarryClient.service.getAvailableStore(lat, lng, isScheduledOrder, useMds, prefecture, city, address1, address2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   success(it)
                               },
                               {
                                   // Only an HTTP error can signal an expired token; network or
                                   // parsing errors go straight to failure without a retry.
                                   if (it is HttpException) {
                                       if ((it.code() == CODE_TOKEN_EXPIRED) && retry) {
                                           // The retry passes retry = false, so there is at most
                                           // one token refresh per request. A second 403, or an
                                           // error of the token fetch itself, goes to failure.
                                           requestToken(failure) {
                                               getAvailableStore(lat, lng, isScheduledOrder, useMds, prefecture, city, address1, address2, success, failure, false)
                                           }
                                       }
                                       else {
                                           failure(it)
                                       }
                                   }
                                   else {
                                       failure(it)
                                   }
                               }
                    )
        }
    }

    /**
     * Same flow as the overload above, with siteCode also sent to the service. A 403 is retried
     * once through requestToken with retry false.
     */
    @SuppressLint("CheckResult")
    fun getAvailableStore(lat: Double, lng: Double, siteCode: String, isScheduledOrder: Boolean = false, useMds: Boolean, prefecture: String, city: String, address1: String? = null, address2: String, success: (AvailableStore) -> Unit, failure: (Throwable) -> Unit, retry: Boolean = true) {
        checkToken(failure) {
            AnyCarryClient.service.getAvailableStore(lat, lng, siteCode, isScheduledOrder, useMds, prefecture, city, address1, address2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   success(it)
                               },
                               {
                                   if (it is HttpException) {
                                       if ((it.code() == CODE_TOKEN_EXPIRED) && retry) {
                                           requestToken(failure) {
                                               getAvailableStore(lat, lng, siteCode, isScheduledOrder, useMds, prefecture, city, address1, address2, success, failure, false)
                                           }
                                       }
                                       else {
                                           failure(it)
                                       }
                                   }
                                   else {
                                       failure(it)
                                   }
                               }
                    )
        }
    }


    // Distinct JVM name so it does not clash with the imageToken property getter.
    @JvmName("getImageTokenString")
    fun getImageToken(): String {
        // Returns the token text, loading it from the image token cache if memory holds none, and
        // falls back to an empty string when neither has a token. Unlike checkImageToken, it
        // neither checks expiry nor fetches a new token.
        return getRawImageToken()?.token ?: ""
    }

    // Distinct JVM name so it does not clash with the token property getter.
    @JvmName("getTokenString")
    fun getToken(): String {
        return getRawToken()?.token ?: ""
    }
    /**
     * Once set, the memory copy wins: the cache is read only while imageToken is null, so a later
     * change in the cache is not seen until clearToken resets the field.
     */
    private fun getRawImageToken(): AcToken? {
        if (imageToken == null) {
            imageToken = AcImageTokenCache.getToken()
        }
        return imageToken
    }

    /**
     * Same lazy load for the access token. A null from the cache leaves token null, so the cache
     * is read again on the next call.
     */
    private fun getRawToken(): AcToken? {
        if (token == null) {
            token = AcTokenCache.getToken()
        }
        return token
    }
    /**
     * disposableCallback receives the Disposable when the request is subscribed, so the caller can
     * cancel it. The RespCode from the service is passed to success unchanged.
     */
    @SuppressLint("CheckResult")
    fun validateLatLng(lat: Double, lng: Double, success: (RespCode) -> Unit, failure: (Throwable) -> Unit, retry: Boolean = true, disposableCallback: (Disposable) -> Unit = {}) {
        checkToken(failure) {
            AnyCarryClient.service.validateLatLng(lat, lng)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposableCallback)
                    .subscribe({
                                   success(it)
                               },
                               {
                                   if (it is HttpException) {
                                       if ((it.code() == CODE_TOKEN_EXPIRED) && retry) {
                                           requestToken(failure) {
                                               validateLatLng(lat, lng, success, failure, false)
                                           }
                                       }
                                       else {
                                           failure(it)
                                       }
                                   }
                                   else {
                                       failure(it)
                                   }
                               }
                    )
        }
    }

    /**
     * When a token is present and not expired, callback runs at once on the calling thread.
     * Otherwise it runs on the main thread after requestToken succeeds, or not at all if the fetch
     * fails. When the user is not logged in, the method returns without calling either callback or
     * failure.
     */
    @SuppressLint("CheckResult")
    fun checkToken(failure: (Throwable) -> Unit = {}, callback: (() -> Unit)? = null) {
        if (!AuthenticationManager.isLoggedIn()) {
            return
        }

        getRawToken().let {
            // A null, empty or expired token all lead to the same fresh fetch. Example: with token
            // null and the cache returning null, getRawToken yields null and requestToken is
            // called.
            if (it == null || it.isEmpty() || AcTokenCache.isExpired(it)) {
                requestToken(failure, callback)
            }
            else {
                callback?.invoke()
            }
        }
    }

    /**
     * Resets both in-memory tokens and asks both caches to clear, so the next check has to reload
     * or refetch them.
     */
    fun clearToken() {
        token = null
        AcTokenCache.clearCache()
        imageToken = null
        AcImageTokenCache.clearCache()
    }

    @SuppressLint("CheckResult")
    private fun requestToken(failure: (Throwable) -> Unit = {}, callback: (() -> Unit)? = null) {
        // A failed token fetch leaves token unchanged and goes to failure instead of the callback.
        AdmsRepository.getToken(McdAdms.GetTokenInput.getDefaultInstance())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The token text and expirationMinutes from the response are kept together in
                // AcToken; AcTokenCache.isExpired is later given this object in checkToken. Saving
                // to the cache lets getRawToken reload it if the memory copy becomes null.
                token = AcToken(it.token, it.expirationMinutes)
                AcTokenCache.saveCache(token)
                // Callback runs only after the new token is stored in memory and in the cache.
                callback?.invoke()
            }, { failure(it) })
    }

    /**
     * Image-token counterpart of requestToken. It fetches through getPlacementImageToken, stores
     * the result in imageToken and AcImageTokenCache, then calls callback; a failed fetch goes to
     * failure and leaves imageToken as it was.
     */
    @SuppressLint("CheckResult")
    private fun requestImageToken(failure: (Throwable) -> Unit = {}, callback: (() -> Unit)? = null) {
        AdmsRepository.getPlacementImageToken(McdAdms.GetPlacementImageTokenInput.getDefaultInstance())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imageToken = AcToken(it.token, it.expirationMinutes)
                AcImageTokenCache.saveCache(imageToken)
                callback?.invoke()
            }, { failure(it) })
    }

    /**
     * Same checks as checkToken but for the image token. Being private, it is used only by
     * getDropOffImage.
     */
    @SuppressLint("CheckResult")
    private fun checkImageToken(failure: (Throwable) -> Unit = {}, callback: (() -> Unit)? = null) {
        if (!AuthenticationManager.isLoggedIn()) {
            return
        }

        getRawImageToken().let {
            if (it == null || it.isEmpty() || AcImageTokenCache.isExpired(it)) {
                requestImageToken(failure, callback)
            }
            else {
                callback?.invoke()
            }
        }
    }

    /**
     * Reads the whole response body into a ByteArray and hands it to success. Each failure path
     * records an exception in Crashlytics before it decides, including the 403 that is then
     * retried. So an expired token whose retry also fails produces two records.
     */
    @SuppressLint("CheckResult")
    fun getDropOffImage(url: String, success: (ByteArray) -> Unit, failure: (Throwable) -> Unit, retry: Boolean = true) {
        checkImageToken(failure) {
            AnyCarryImageClient.service.getAnyCarryImage(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   success(it.bytes())
                               },
                               {
                                   if (it is HttpException) {
                                       if ((it.code() == CODE_TOKEN_EXPIRED) && retry) {
                                           // The error body text is included in the recorded
                                           // message. On a 403 the fresh token comes from
                                           // requestImageToken, not requestToken.
                                           FirebaseCrashlytics.getInstance().recordException(Throwable("getDropOffImage token expired. code = ${it.code()} " +
                                                                                                               "message = ${it.message} " +
                                                                                                               "errorBody = ${it.response()?.errorBody()?.string()}"))
                                           requestImageToken(failure) {
                                               getDropOffImage(url, success, failure, false)
                                           }
                                       }
                                       else {
                                           FirebaseCrashlytics.getInstance().recordException(Throwable("getDropOffImage failed code = ${it.code()} " +
                                                                                                               "message = ${it.message} " +
                                                                                                               "errorBody = ${it.response()?.errorBody()?.string()}"))
                                           failure(it)
                                       }
                                   }
                                   else {
                                       // Non-HTTP errors, such as network failures, are recorded
                                       // with only their message and are never retried.
                                       FirebaseCrashlytics.getInstance().recordException(Throwable("getDropOffImage failed with message = ${it?.message}"))
                                       failure(it)
                                   }
                               }
                    )
        }
    }

    /**
     * Passes the redisplayCancelButton flag of the response for orderNo to success. Token handling
     * and the single 403 retry follow the same pattern as getAvailableStore.
     */
    @SuppressLint("CheckResult")
    fun redisplayCancelButton(orderNo: String,
                              success: (Boolean) -> Unit,
                              failure: (Throwable) -> Unit,
                              retry: Boolean = true,
                              disposableCallback: (Disposable) -> Unit = {})
    {
        // The full request path is built here from orderNo as given, and the service receives it
        // as one string.
        var query = "/public/v1/redisplay-cancel/${orderNo}"

        checkToken(failure) {
            AnyCarryClient.service.redisplayCancelButton(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposableCallback)
                    .subscribe({
                                   it.redisplayCancelButton
                                   success(it.redisplayCancelButton)
                               },
                               {
                                   if (it is HttpException) {
                                       it.code()
                                       if ((it.code() == CODE_TOKEN_EXPIRED) && retry) {
                                           // The retried call passes retry false but not
                                           // disposableCallback, so it uses the default empty
                                           // callback.
                                           requestToken(failure) {
                                               redisplayCancelButton(orderNo, success, failure, false)
                                           }
                                       }
                                       else {
                                           failure(it)
                                       }
                                   }
                                   else {
                                       it.message
                                       failure(it)
                                   }
                               }
                    )
        }
    }
}

/*
 * Wraps the order-and-pay server calls made through MopApi.service. Each public call builds an
 * endpoint from the order or store base URL, runs the request on the IO scheduler, and reports the
 * result to a CallBackResult on the Android main thread. Every failure is turned into a MopError
 * by generateMopError. authorizeToken writes the returned authentication into the SDK's shared
 * configuration, and getStoreOffers logs in again and retries when the server answers 401.
 */
package jp.co.ralnotra.android.network.mop

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.authentication.requests.AuthenticationRequest
import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.commons.remote.MopErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import retrofit2.HttpException

@SuppressLint("CheckResult")
object MopRepository {


    private const val OrdersAPIV3 = "https://mopfd.dorreria.io/order/v3"
    private const val storesAPIV3 = "https://mopfd.dorreria.io/store/v3"

    /**
     * Starts with a MopError that wraps only the cause. For an HttpException it parses the error
     * body as MopServerError and rebuilds the error with the HTTP status, message, title and
     * mapped error code. If reading or parsing throws, for example on an empty or non-JSON body,
     * the generic error is returned.
     */
    private fun generateMopError(cause: Throwable): MopError {
        var e: MopError = MopError(cause)
        if (cause is HttpException) {
            try {
                val code = cause.response()?.code()
                val body =
                    Gson().fromJson(cause.response()?.errorBody()?.string(), MopServerError::class.java) as MopServerError

                val message = body.message
                val title = body.title
                val errorCode = MopErrorCode.getValueOrNull(body.errorCode)

                e = MopError(cause, code, message, errorCode, title)
            }catch (e: Exception) {
                // Unreadable error body: keep the generic error
            }
        }
        return e
    }
    /**
     * The request holds the environment token from getMopAuthToken and AuthenticationManager's
     * token. Username and password are not sent. They are only stored in the configuration, and
     * only when remembering login details is enabled.
     */
    fun authorizeToken(username: String, password: String, callBackResult: CallBackResult) {
        val request = AuthenticationRequest.newInstance(getMopAuthToken(), AuthenticationManager.getToken())
        val authorizeTokenObservable = MopApi.service.authorizeToken(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        authorizeTokenObservable.subscribe({
            if (DorreriaOrderPay.sharedInstance().configurationProvider.isRememberLoginDetails) {
                DorreriaOrderPay.sharedInstance().configurationProvider.userEmail = username
                DorreriaOrderPay.sharedInstance().configurationProvider.userPassword = password
            }
            DorreriaOrderPay.sharedInstance().configurationProvider.authentication = it
            // On success the callback gets the customer already held in the configuration, or null
            // if there is none.
            val customer = DorreriaOrderPay.sharedInstance().configurationProvider.customer
            if (customer != null)
                callBackResult.success(customer)
            else
                callBackResult.success(null)
        }, {
            callBackResult.failure(generateMopError(it))
        })
    }
    fun getCardList(callBackResult: CallBackResult) {
        // Cards are read from the order API's /payments path.
        val cardsEndpoint: String = OrdersAPIV3 + "/payments"
        val getCardObservable = MopApi.service.getCardList(cardsEndpoint)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        getCardObservable.subscribe({
            callBackResult.success(it)
        }, {
            callBackResult.failure(generateMopError(it))
        })
    }

    /**
     * The when covers every Endpoint.Environment value without an else branch, so adding an
     * environment means adding a branch here.
     */
    fun getMopAuthToken(): String {
        return when (Endpoint.getCurrent()) {
            Endpoint.Environment.test -> "YOUR_MOP_AUTH_TOKEN_TEST"
            Endpoint.Environment.stg -> "YOUR_MOP_AUTH_TOKEN_STG"
            Endpoint.Environment.prod -> "YOUR_MOP_AUTH_TOKEN_PROD"
        }
    }
    fun getOrderHistory(pageNumber: Int, pageSize: Int, callBackResult: CallBackResult) {
        val ordersHistoryEndpoint: String = OrdersAPIV3 + "/orders/history"
        // The service receives pageSize before pageNumber, the reverse of this method's own
        // parameter order.
        val getOrdersHistory = MopApi.service.getOrderHistory(ordersHistoryEndpoint, pageSize, pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        getOrdersHistory.subscribe({
            callBackResult.success(it)
        }, {
            callBackResult.failure(generateMopError(it))
        })
    }

    fun getStoreOffers(
        storeId: Int,
        menuType: MenuType,
        includeOutOfStockProducts: Boolean,
        callBackResult: CallBackResult,
        retryCount: Int = 0
    ) {
        // For storeId 42 this gives the /offers/42 path under the store API base.
        val offerEndpoint: String = storesAPIV3 + "/offers/" + storeId
        val getStoreOffers = MopApi.service.getStoreOffers(
            offerEndpoint, includeOutOfStockProducts, menuType.forOrder())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        getStoreOffers.subscribe({
            callBackResult.success(it)
        }, {

            // Tracing the 401 case: the call with retryCount 0 logs in again and repeats with 1.
            // That call does the same and repeats with 2. A third 401 fails through
            // generateMopError. So at most three requests are made. Any other error fails at once.
            if (it is HttpException && (it.code() == HttpURLConnection.HTTP_UNAUTHORIZED) && retryCount < 2) {
                // Unauthorized: log in again and retry, at most twice
                AuthenticationManager.reLogin(object: CallBackResult {
                    override fun failure(error: MopError) {
                        // If the login itself fails, the caller gets the login's error, not the
                        // original 401.
                        callBackResult.failure(error)
                    }

                    override fun success(data: Any?) {
                        getStoreOffers(storeId, menuType, includeOutOfStockProducts, callBackResult, retryCount+1)
                    }

                })
            } else {
                callBackResult.failure(generateMopError(it))
            }
        })
    }
}

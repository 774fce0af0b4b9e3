/*
 * Base view model for paying with Google Pay. Building it starts an asynchronous readiness check
 * whose result is published through canUseGooglePay. getLoadGooglePayDataTask builds a payment
 * request from the cart total plus a subclass's delivery fee and merchant id. The caller hands the
 * resulting PaymentData to handleGooglePaySuccess, which pulls out the token and passes it to the
 * handleGooglePayToken hook that subclasses override.
 */
package jp.co.ralnotra.android.overflow.view.order

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.overflow.utils.googlepay.PaymentsUtil
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.base.BaseApiViewModel

import org.json.JSONException
import org.json.JSONObject

abstract class GooglePayViewModel : BaseApiViewModel() {

    /**
     * Declared before canUseGooglePay, so the client already exists when the readiness check
     * starts while the object is being built.
     */
    private val paymentsClient: PaymentsClient = PaymentsUtil.createPaymentsClient(MyApplication.getContext())

    val useGooglePay = MutableLiveData<Boolean>()

    private val _canUseGooglePay: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            fetchCanUseGooglePay()
        }
    }
    val canUseGooglePay: LiveData<Boolean> = _canUseGooglePay

    private fun fetchCanUseGooglePay() {

        val isReadyToPayJson = PaymentsUtil.isReadyToPayRequest()
        if (isReadyToPayJson == null) {
            _canUseGooglePay.value = false
        }

        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())

        val task = paymentsClient.isReadyToPay(request)
        // The result arrives later on the task's listener. A failure that surfaces as ApiException
        // is published as false rather than left unset.
        task.addOnCompleteListener { completedTask ->
            try {
                _canUseGooglePay.value = completedTask.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                _canUseGooglePay.value = false
            }
        }
    }

    /**
     * Subclasses override this; it is added to the cart total when building the Google Pay
     * request.
     */
    open fun getDeliveryFee(): Int {
        return 0
    }

    /**
     * Subclasses override this to supply the gateway merchant id placed in the payment data
     * request.
     */
    open fun getGatewayMerchantId(): String {
        return ""
    }

    fun getLoadGooglePayDataTask(): Task<PaymentData> {

        // The cart total, converted to Int, plus the delivery fee; for example, a total of 1200
        // and a fee of 300 give 1500.
        val priceCents: Int = (Cart.sharedInstance().totalCartAmount.toInt() + getDeliveryFee())

        val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(priceCents, getGatewayMerchantId())

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        val task = paymentsClient.loadPaymentData(request)

        return task
    }

    /**
     * Subclass hook that receives the extracted token and optional triggering button; the default
     * does nothing.
     */
    open fun handleGooglePayToken(button: View? = null, googlePayToken: String) {

    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the payment JSON. A missing key raises
     * JSONException, which shows an error dialog only when the exception carries a message.
     */
    fun handleGooglePaySuccess(button: View? = null, paymentData: PaymentData) {
        val paymentMethodData: JSONObject
        val paymentDataJson = paymentData.toJson()

        try {
            paymentMethodData = JSONObject(paymentDataJson).getJSONObject("paymentMethodData")

            val info = paymentMethodData.toString()

            val ja = paymentMethodData.getJSONObject("tokenizationData")
            val googlePayToken = ja.getString("token")

            handleGooglePayToken(button, googlePayToken)
        } catch (e: JSONException) {
            var msg = e.toString()
            e.message?.let { showErrorDialog(it) }
        }
    }
}

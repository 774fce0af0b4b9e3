/*
 * Gives the main screen the customer's display name, the login state and sign-out, and reports the
 * sign-out outcome through isLoading; the other LiveData fields are declared here for observers to
 * share.
 */
package jp.co.ralnotra.android.view.home

import androidx.lifecycle.MutableLiveData

import co.braviria.sdk.consumer.model.Consumer

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError

import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseViewModel
import jp.co.ralnotra.android.view.mop.event.LiveEvent
import jp.co.ralnotra.android.view.mop.models.ResponseData
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

class MainActivityViewModel : BaseViewModel() {
    val isLoading = MutableLiveData<ResponseData>()
    val loadingProfileCompleted = MutableLiveData<LiveEvent<Consumer>>()
    val isShowCartIcon = MutableLiveData<Boolean>()
    val cartBadgeNumber = MutableLiveData<String>()

    fun getUserName(): String {
        // Joins last name, a space and first name from the order-and-pay customer; if the customer
        // or a name is null, Kotlin's nullable string plus inserts the text "null" in its place.
        var fullname =
            (DorreriaOrderPay.sharedInstance().configurationProvider.customer?.lastName + " "
                    + DorreriaOrderPay.sharedInstance().configurationProvider.customer?.firstName)
        // The honorific is added only for a Japanese device language, e.g. "Last First" becomes
        // "Last Firstさん".
        if (CommonUtils.isDeviceLanguageJapanese()) {
            fullname += "さん"
        }
        return fullname
    }

    fun isLoggedIn(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    fun performSignOut() {
        // On success isLoading gets ResponseData(true, true) and the cart is cleared; on failure
        // it gets ResponseData(true, false) and the cart is left alone.
        AuthenticationManager.signOut(object : CallBackResult {
            override fun success(data: Any?) {
                isLoading.value = ResponseData(true, true)
                Cart.sharedInstance().clearCart()
            }

            override fun failure(error: MopError) {
                isLoading.value = ResponseData(true, false)
            }
        })
    }
}

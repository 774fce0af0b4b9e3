/*
 * Fetches advertisements that match search criteria and reports the outcome to an optional
 * callback. The OkHttp request is built on the calling thread. A coroutine on the main dispatcher
 * then sends it through NetworkManager and delivers either the results as a list or the error.
 */
package co.braviria.sdk.content.advertisement

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.advertisement.model.AdSearchCriteria
import co.braviria.sdk.content.advertisement.model.Advertisement
import co.braviria.sdk.content.advertisement.network.AdvertisementsGetRequest
import co.braviria.sdk.network.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdvertisementsManagerKt : IAdvertisementsManager, KoinComponent {
  /**
   * Koin resolves NetworkManager only when the networkManager getter is first read inside a
   * launched coroutine.
   */
  private val networkManagerLazy: Lazy<NetworkManager> = inject()
  private val networkManager: NetworkManager
    get() = networkManagerLazy.value

  private val scope = CoroutineScope(Dispatchers.Main)

  override fun getAdvertisements(adSearchCriteria: AdSearchCriteria,
      callback: VMob.ResultCallback<List<Advertisement>>?) {
    // The request is built before launch, so errors from building it reach the caller directly
    // rather than the callback.
    val request = AdvertisementsGetRequest(adSearchCriteria).buildOkHttpRequest()
    scope.launch {
      val result = networkManager.sendRequest<Array<Advertisement>>(request)
      // A null callback silently drops the result, and the returned array is copied into a List.
      result.onSuccess { advertisements -> callback?.onSuccess(advertisements.toList()) }
      result.onFailure { error -> callback?.onFailure(error as VMobException) }
    }
  }

}

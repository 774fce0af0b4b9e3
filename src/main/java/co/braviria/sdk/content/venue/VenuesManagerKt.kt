/*
 * Fetches venues, one by id or a list by search criteria, and reports the outcome through an
 * optional result callback. Each call builds its request on the caller's thread, then launches a
 * coroutine on the main dispatcher that sends it through the injected network manager, so
 * callbacks run on the main thread.
 */
package co.braviria.sdk.content.venue

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.venue.model.Venue
import co.braviria.sdk.content.venue.model.VenueSearchCriteria
import co.braviria.sdk.content.venue.network.VenueGetRequest
import co.braviria.sdk.content.venue.network.VenuesSearchRequest
import co.braviria.sdk.network.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class VenuesManagerKt: IVenuesManager, KoinComponent {

    private val networkManager by inject<NetworkManager>()
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun getVenue(venueId: Int, callback: VMob.ResultCallback<Venue>?) {
        val request = VenueGetRequest(venueId).createOkHttpRequest()

        scope.launch {
            val result = networkManager.sendRequest<Venue>(request)

            if(result.isSuccess) {
                callback?.onSuccess(result.getOrThrow())
            }

            // This check is separate from the success branch. A successful result has no
            // exception, so at most one callback fires per call.
            result
                .exceptionOrNull()
                ?.let { if(callback != null) {
                    callback.onFailure(it as VMobException)
                } }
        }
    }

    override fun getVenues(venueSearchCriteria: VenueSearchCriteria, callback: VMob.ResultCallback<List<Venue>>?) {
        val request = VenuesSearchRequest(venueSearchCriteria).createOkHttpRequest()

        scope.launch {
            // The list is decoded as an array and converted with toList before it reaches the
            // callback.
            val result = networkManager.sendRequest<Array<Venue>>(request)
            result.onSuccess { venues -> callback?.onSuccess(venues.toList()) }
            result.onFailure { error -> callback?.onFailure(error as VMobException) }
        }
    }
}

/*
 * Queues batches of activities with their callbacks and posts each batch in a coroutine on the IO
 * dispatcher, using a NetworkManager taken from the default Koin context. A batch stays in the
 * shared list until its send succeeds. A failed send clears its sending flag, so the next enqueue
 * call retries it. If no Koin context has been started, the batch is only stored.
 */
package co.braviria.sdk.activity

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.activity.model.Activity
import co.braviria.sdk.activity.network.ActivitiesSendRequest
import co.braviria.sdk.network.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatformTools

internal class ActivityManager {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val requests = mutableListOf<ActivityRequest>()

    fun enqueueActivities(
        activitiesList: List<Activity>,
        callback: VMob.ResultCallback<Void?>?
    ) {
        // Stored before the Koin check, so a batch is kept even when it cannot be sent yet.
        synchronized(requests) { requests.add(ActivityRequest(activitiesList, callback)) }

        val koin = KoinPlatformTools.defaultContext().getOrNull() ?: return

        // Each call sends every request still stored and not already being sent, including ones
        // from earlier calls.
        val toSend = synchronized(requests) {
            // Filtering and marking under one lock stops two concurrent calls from picking up the
            // same request.
            requests.filter { !it.sending }.onEach { it.sending = true }
        }
        toSend.forEach { request ->
            val networkManager = koin.get<NetworkManager>()

            val networkRequest = ActivitiesSendRequest(request.activitiesList).createOkHttpRequest()

            // Callbacks run on an IO dispatcher thread, not on the caller's thread.
            scope.launch {
                networkManager.sendRequest<Void?>(networkRequest)
                    .onSuccess {
                        synchronized(requests) { requests.remove(request) }
                        request.callback?.onSuccess(it)
                    }
                    .onFailure {
                        // Only the flag is reset and the request is kept, so a later enqueue sends
                        // it again.
                        synchronized(requests) { request.sending = false }
                        request.callback?.onFailure(it as VMobException)
                    }
            }
        }
    }


    companion object {
        /**
         * Volatile makes an instance set on one thread visible to getInstance on others.
         */
        @Volatile
        private var instance: ActivityManager? = null

        @JvmStatic
        fun getInstance(): ActivityManager? {
            return instance
        }

        @JvmStatic
        fun setInstance(value: ActivityManager?) {
            instance = value
        }
    }

    private data class ActivityRequest(
        val activitiesList: List<Activity>,
        val callback: VMob.ResultCallback<Void?>?
    ) {
        /**
         * Declared in the body, so it is left out of the data class's equals and hashCode.
         */
        var sending = false
    }
}

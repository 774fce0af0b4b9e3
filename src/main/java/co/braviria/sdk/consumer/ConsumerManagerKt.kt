/*
 * Carries out the consumer operations: reading and updating the profile, and reading, adding,
 * updating and removing tags. Each call builds an OkHttp request from the matching request object
 * and sends it through the injected NetworkManager. The request is built on the caller's thread,
 * then a coroutine is launched in a shared main-dispatcher scope, so each method returns before
 * the result arrives. Most methods pass the callback to sendRequestWithCallback, but getTags
 * unwraps the result itself so it can deliver only the tag list.
 */
package co.braviria.sdk.consumer

import co.braviria.sdk.VMob.ResultCallback
import co.braviria.sdk.VMobException
import co.braviria.sdk.consumer.model.Consumer
import co.braviria.sdk.consumer.network.ConsumerGetRequest
import co.braviria.sdk.consumer.network.ConsumerTagsAddRequest
import co.braviria.sdk.consumer.network.ConsumerTagsGetRequest
import co.braviria.sdk.consumer.network.ConsumerTagsRemoveRequest
import co.braviria.sdk.consumer.network.ConsumerTagsUpdateRequest
import co.braviria.sdk.consumer.network.ConsumerUpdateRequest
import co.braviria.sdk.network.NetworkManager
import co.braviria.sdk.network.sendRequestWithCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConsumerManagerKt : IConsumerManager, KoinComponent {

    private val networkManager: NetworkManager by inject()
    /**
     * Every call shares this scope, and its coroutines resume on the main thread once the
     * suspending send returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun getConsumer(callback: ResultCallback<Consumer>?) {
        // The request is built before launch, so an error while building it is thrown to the
        // caller rather than inside the coroutine.
        val request = ConsumerGetRequest().createOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithCallback(
                request = request,
                callback = callback
            )
        }
    }

    override fun updateConsumer(
        consumerInfo: Consumer,
        callback: ResultCallback<Void>?
    ) {
        val request = ConsumerUpdateRequest(consumerInfo).createOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithCallback(
                request = request,
                callback = callback
            )
        }
    }

    override fun getTags(callback: ResultCallback<List<String>>?) {
        val request = ConsumerTagsGetRequest().createOkHttpRequest()
        scope.launch {
            // The body is parsed as GetTagsResponse, and only its tags list reaches the callback;
            // a response whose tags are ["a", "b"] gives onSuccess(["a", "b"]).
            networkManager.sendRequest<ConsumerTagsGetRequest.GetTagsResponse>(request).also { result ->
                result.onSuccess { response ->
                    callback?.onSuccess(response.tags)
                }

                // On failure, the exception is cast to VMobException before onFailure is called;
                // with a null callback, both outcomes are dropped.
                result.exceptionOrNull()?.let { exception ->
                    callback?.onFailure(exception as VMobException)
                }
            }
        }
    }

    override fun addTags(
        tagsToAdd: List<String>,
        callback: ResultCallback<Void>?
    ) {
        val request = ConsumerTagsAddRequest(tagsToAdd).createOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithCallback(
                request = request,
                callback = callback
            )
        }
    }

    override fun updateTags(
        tagsToAdd: List<String>,
        tagsToRemove: List<String>,
        callback: ResultCallback<Void>?
    ) {
        // Both lists go into a single request, so additions and removals are sent together rather
        // than as two calls.
        val request =
            ConsumerTagsUpdateRequest(tagsToAdd, tagsToRemove).createOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithCallback(
                request = request,
                callback = callback
            )
        }
    }

    override fun removeTags(
        tags: List<String>,
        callback: ResultCallback<Void>?
    ) {
        val request = ConsumerTagsRemoveRequest(tags).createOkHttpRequest()
        scope.launch {
            networkManager.sendRequestWithCallback(
                request = request,
                callback = callback
            )
        }
    }
}

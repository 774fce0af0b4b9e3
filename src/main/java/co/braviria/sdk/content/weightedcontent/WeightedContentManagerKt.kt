/*
 * Fetches the content tags of one tag group and hands them to an optional callback as a list. The
 * request is built before the coroutine starts. The coroutine runs on the main dispatcher, sends
 * the request through the injected network manager, and delivers either the tag array converted to
 * a list or the failure.
 */
package co.braviria.sdk.content.weightedcontent

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.content.weightedcontent.model.ContentTag
import co.braviria.sdk.content.weightedcontent.network.ContentTagsGetRequest
import co.braviria.sdk.network.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class WeightedContentManagerKt : IWeightedContentManager, KoinComponent {

    private val networkManager by inject<NetworkManager>()
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun getContentTags(
        tagGroupCode: String,
        callback: VMob.ResultCallback<List<ContentTag>>?
    ) {
        val request = ContentTagsGetRequest(tagGroupCode).createOkHttpRequest()

        scope.launch {
            val result = networkManager.sendRequest<Array<ContentTag>>(request)

            if (result.isSuccess) {
                callback?.onSuccess(result.getOrThrow().toList())
            }

            // Only a failed result has an exception here, so at most one callback fires per call.
            // With a null callback the response is simply dropped.
            result
                .exceptionOrNull()
                ?.let {
                    if (callback != null) {
                        callback.onFailure(it as VMobException)
                    }
                }
        }
    }
}

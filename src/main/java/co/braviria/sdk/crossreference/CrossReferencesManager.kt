/*
 * Java-callable entry points that create or list cross references and report the result to an
 * optional callback. Both create overloads reduce their argument to an int code and share
 * sendCrossReference. Each call takes the NetworkManager from Koin's global context and sends the
 * request on a main-thread coroutine, so callbacks run on the main thread. When Koin has not been
 * started, nothing is sent and the callback is never called.
 */
package co.braviria.sdk.crossreference

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.crossreference.model.CrossReference
import co.braviria.sdk.crossreference.model.ExternalSystem
import co.braviria.sdk.crossreference.network.CrossReferenceCreateRequest
import co.braviria.sdk.crossreference.network.CrossReferenceGetRequest
import co.braviria.sdk.network.NetworkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlin.jvm.JvmStatic

@Suppress("unused")
object CrossReferencesManager {

    @JvmStatic
    fun createCrossReference(
            crossReferenceType: CrossReference.Type,
            id: String,
            canBeSentBeforeInit: Boolean,
            resultCallback: VMob.ResultCallback<Void>?
    ) {
        sendCrossReference(crossReferenceType.code, id, canBeSentBeforeInit, resultCallback)
    }

    @JvmStatic
    fun createCrossReference(
            externalSystem: ExternalSystem,
            id: String,
            canBeSentBeforeInit: Boolean,
            resultCallback: VMob.ResultCallback<Void>?
    ) {
        sendCrossReference(externalSystem.code, id, canBeSentBeforeInit, resultCallback)
    }

    private fun sendCrossReference(
            systemType: Int,
            externalId: String,
            canBeSentBeforeInit: Boolean,
            callback: VMob.ResultCallback<Void>?
    ) {
        // An empty id fails at once on the caller's thread, before any request is built.
        if (externalId.isEmpty()) {
            callback?.onFailure(VMobException("Invalid Environment Id for crossReference"))
            return
        }
        val crossReferenceCreateRequest = CrossReferenceCreateRequest(systemType, externalId, canBeSentBeforeInit)
        // getOrNull returns null while Koin is not started, and then the method returns without
        // calling the callback.
        GlobalContext.getOrNull()?.let {
            val networkManager = it.get<NetworkManager>()
            val okHttpRequest = crossReferenceCreateRequest.createOkHttpRequest()
            // A new scope is created for every call, and nothing holds or cancels it.
            CoroutineScope(Dispatchers.Main).launch {
                val requestResult = networkManager.sendRequest<Void?>(okHttpRequest)
                if (requestResult.isSuccess) {
                    callback?.onSuccess(null)
                }
                // A Result is either success or failure, so only one of the two branches fires. A
                // failure that is not a VMobException reaches onFailure as null.
                requestResult.exceptionOrNull()?.let { throwable ->
                    callback?.onFailure(throwable as? VMobException)
                }
            }
        }
    }

    @JvmStatic
    fun getCrossReferences(
            systemType: CrossReference.Type?,
            callback: VMob.ResultCallback<List<CrossReference>>?
    ) {
        // A null type passes a null code to the request.
        val crossReferenceGetRequest = CrossReferenceGetRequest(systemType?.code)
        GlobalContext.getOrNull()?.let {
            val networkManager = it.get<NetworkManager>()
            val okHttpRequest = crossReferenceGetRequest.createOkHttpRequest()
            CoroutineScope(Dispatchers.Main).launch {
                val requestResult = networkManager.sendRequest<Array<CrossReference>>(okHttpRequest)
                if (requestResult.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was already checked.
                    val networkModel: Array<CrossReference> = requestResult.getOrThrow()
                    callback?.onSuccess(networkModel.toList())
                }
                requestResult.exceptionOrNull()?.let { throwable ->
                    callback?.onFailure(throwable as? VMobException)
                }
            }
        }
    }
}

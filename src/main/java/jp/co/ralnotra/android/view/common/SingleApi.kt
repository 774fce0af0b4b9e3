/*
 * Turns a callback-style API call into an RxJava Single. Subclasses implement callApi, and
 * createSingle runs it each time the Single is subscribed. onSuccess becomes the emitted value,
 * while onFailure, or any exception thrown by callApi itself, becomes the Single's error.
 */
package jp.co.ralnotra.android.view.common

import io.reactivex.Single
import io.reactivex.SingleEmitter

import jp.co.ralnotra.android.network.common.ApiResultCallback

abstract class SingleApi<T : Any> {
    abstract fun callApi(apiResultCallback: ApiResultCallback<T>?)
    fun createSingle(): Single<out T> {
        return Single.create<T> { emitter: SingleEmitter<T> ->
            try {
                callApi(object : ApiResultCallback<T> {
                    override fun onSuccess(objects: T) {
                        emitter.onSuccess(objects)
                    }

                    override fun onFailure(exception: Exception) {
                        emitter.onError(exception)
                    }
                })
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }


}

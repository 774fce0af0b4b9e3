/*
 * Serializes reads and writes of the consumer's tags behind one mutex, offering both suspend
 * functions and callback methods that launch on a main-thread scope. Callback methods launch a
 * coroutine, call ConsumerRepository under the lock, and map the Results into onSuccess or
 * onFailure. The private Locked helpers expect the caller to already hold the mutex; kotlinx Mutex
 * is not reentrant, so calling the public suspend functions from inside a withLock block would
 * suspend forever. Failures are logged and converted to VMobException before they reach callers.
 */
package jp.co.ralnotra.android.network.newvmob

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.network.error.ServerApiException
import java.io.IOException
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.model.Tag
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.newvmob.repositorys.ConsumerRepository
import jp.co.ralnotra.android.network.vmob.model.Tag4Vmob
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.wmop.network.Errors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ConsumerManager {

    private const val TAG = "ConsumerManager"  
    /**
     * SupervisorJob keeps one failing launch from cancelling the others, and Main.immediate runs
     * the coroutine at once when already on the main thread, so callbacks arrive on the main
     * thread.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Guards the read-then-write in putConsumerTags, so two concurrent puts cannot both compute
     * their add and remove lists from the same stale tag list.
     */
    private val mutex = Mutex()

    fun getConsumerTags(callback: ApiResultCallback<List<Tag>>) {
        appScope.launch {
            when (val result = getTags()) {
                is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                    // The raw tag strings are cached before they are wrapped in Tag4Vmob, so the
                    // cache is updated even if the callback later throws.
                    UserTagCache.asyncSaveUserTags(result.data)

                    val tag = Tag4Vmob(result.data)
                    // Users who are not logged in are marked as having skipped registration.
                    if (!VMob.getInstance().authenticationManager.isLoggedIn()) {
                        tag.registrationSkipped = true
                    }
                    callback.onSuccess(arrayListOf(tag))
                }
                is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                    // Failure errors are Throwable, so anything that is not an Exception is
                    // wrapped to fit the callback's signature.
                    callback.onFailure(result.error as? Exception ?: Exception(result.error))
                }
            }
        }
    }
    
    /**
     * Public entry point that takes the lock itself, so it must not be called while the mutex is
     * already held.
     */
    suspend fun getTags(): jp.co.ralnotra.android.wmop.network.Results<List<String>> = mutex.withLock {
        getTagsLocked()
    }
    
    fun putConsumerTags(desired: Tag, callback: ApiResultCallback<List<Tag>>) {
        appScope.launch {
            // Reading the current tags and writing the difference happen under one lock, so no
            // other tag write can land between them.
            val result = mutex.withLock {
                when (val readResult = getTagsLocked()) {
                    is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                        val tag = Tag4Vmob(readResult.data)
                        tag.setUpdateTags(desired)

                        // When the desired tags already match the server, no write is sent and the
                        // call still succeeds with the computed tag.
                        if (tag.addTags.isEmpty() && tag.removeTags.isEmpty()) {
                            jp.co.ralnotra.android.wmop.network.Results.success(tag)
                        } else {
                            when (val updateResult = updateTagsLocked(tag.addTags, tag.removeTags)) {
                                is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                                    jp.co.ralnotra.android.wmop.network.Results.success(tag)
                                }
                                is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                                    jp.co.ralnotra.android.wmop.network.Results.failure(updateResult.error)
                                }
                            }
                        }
                    }
                    is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                        jp.co.ralnotra.android.wmop.network.Results.failure(readResult.error)
                    }
                }
            }

            when (result) {
                is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                    // On success the callback receives the Tag4Vmob whose diff was computed,
                    // wrapped in a single-element list.
                    callback.onSuccess(arrayListOf<Tag>(result.data))
                }
                is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                    callback.onFailure(result.error as? Exception ?: Exception(result.error))
                }
            }
        }
    }
    
    fun putConsumerTags4FeliCa(enabled: Boolean, callback: ApiResultCallback<List<Void>>) {
        Logger.error("VMobInit", "VMob.putConsumerTags4FeliCa")
        // The add and remove lists are fixed, and updateTags sends them in a single repository
        // call under the lock.
        val addTags = listOf("android_miseru")
        val removeTags = listOf("android_kazasu", "iphone_miseru")
        
        appScope.launch {
            when (val result = updateTags(addTags, removeTags)) {
                is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                    // There is no payload to return, so an empty list signals success.
                    callback.onSuccess(ArrayList())
                }
                is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                    callback.onFailure(result.error as? Exception ?: Exception(result.error))
                }
            }
        }
    }

    /**
     * Holds the lock for one repository call and reduces its result to Unit through normalizeVoid.
     */
    suspend fun addTags(tags: List<String>): jp.co.ralnotra.android.wmop.network.Results<Unit> = mutex.withLock {
        val result = ConsumerRepository.addTags(tags)
        normalizeVoid(result)
    }

    suspend fun removeTags(tags: List<String>): jp.co.ralnotra.android.wmop.network.Results<Unit> = mutex.withLock {
        val result = ConsumerRepository.removeTags(tags)
        normalizeVoid(result)
    }

    suspend fun updateTags(
        addTags: List<String>,
        removeTags: List<String>
    ): jp.co.ralnotra.android.wmop.network.Results<Unit> = mutex.withLock {
        updateTagsLocked(addTags, removeTags)
    }

    /**
     * Caller must hold the mutex. Success data is passed through unchanged, and only failures are
     * logged and converted.
     */
    private suspend fun getTagsLocked(): jp.co.ralnotra.android.wmop.network.Results<List<String>> {
        return when (val result = ConsumerRepository.getTags()) {
            is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                jp.co.ralnotra.android.wmop.network.Results.success(result.data)
            }
            is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                Logger.error(TAG, "getTags failed", result.error)
                jp.co.ralnotra.android.wmop.network.Results.failure(toVmobException(result.error))
            }
        }
    }

    /**
     * Caller must hold the mutex. This lets putConsumerTags write inside the lock it already took
     * for the read.
     */
    private suspend fun updateTagsLocked(
        addTags: List<String>,
        removeTags: List<String>
    ): jp.co.ralnotra.android.wmop.network.Results<Unit> {
        val result = ConsumerRepository.updateTags(addTags, removeTags)
        return normalizeVoid(result)
    }

    /**
     * Accepts Results of any type because only success or failure matters to callers, and the
     * success payload is dropped.
     */
    private fun normalizeVoid(result: jp.co.ralnotra.android.wmop.network.Results<*>): jp.co.ralnotra.android.wmop.network.Results<Unit> {
        return when (val typed = result) {
            is jp.co.ralnotra.android.wmop.network.Results.Success -> {
                jp.co.ralnotra.android.wmop.network.Results.success(Unit)
            }
            is jp.co.ralnotra.android.wmop.network.Results.Failure -> {
                Logger.error(TAG, "tag write failed", typed.error)
                jp.co.ralnotra.android.wmop.network.Results.failure(toVmobException(typed.error))
            }
        }
    }

    /**
     * A ServerApiException is returned as it is, checked first as the cause of an IOException and
     * then as the error itself. NetworkError becomes a new ServerApiException, and anything else
     * becomes a generic VMobException.
     */
    private fun toVmobException(error: Throwable): VMobException {
        val unwrapped = (error as? IOException)?.cause
        if (unwrapped is ServerApiException) return unwrapped
        if (error is ServerApiException) return error

        if (error is Errors.NetworkError) {
            // A missing code becomes -1 and an empty validation code becomes null. For example,
            // NetworkError(code = null, mcdValidationErrorCode empty) yields
            // ServerApiException(-1, desc, desc, null).
            val code = error.code ?: -1
            val validationCode = error.mcdValidationErrorCode
                .takeIf { it.isNotEmpty() }
            return ServerApiException(
                code,
                error.desc,
                error.desc,
                validationCode
            )
        }
        // The original error is kept as the cause, and the fixed text is used only when it has no
        // message.
        return VMobException(error.message ?: "Tag operation failed", error)
    }
}

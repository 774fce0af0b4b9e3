/*
 * Bridges the consent screen's delegate contract to the app's singletons for auth state, remote
 * config, opt-in state, crash reporting and two tag sets: PLX tags through ConsumerManager and TP
 * tags through TagRepository. Every tag read or write starts a coroutine in the supplied scope and
 * answers through a callback instead of returning a value. The TP paths run repository calls on
 * the io dispatcher and hand results back on main. The write paths retry on failure by calling
 * themselves again with a smaller retry count.
 */
package jp.co.ralnotra.android.view.mmr

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.event.RefreshNewsEvent
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.network.newvmob.ConsumerManager
import jp.co.ralnotra.android.overflow.network.repositorys.TagRepository
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.model.proto.McdTag
import jp.co.ralnotra.android.wmop.network.Errors
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CancellationException

/**
 * scope owns every coroutine launched here, so cancelling it drops pending callbacks; io and main
 * are the dispatchers that the TP paths and the cache update switch to.
 */
class ApplicationMMRConsentDelegate(internal val scope: CoroutineScope, internal val io: CoroutineDispatcher, private val main: CoroutineDispatcher) : MMRConsentManagerDelegate {
    override fun isAuthed(): Boolean {
        return AuthenticationManager.isLoggedIn()
    }

    override fun getPLXTags(callback: (mcdTags: List<String>, error: Throwable?) -> Unit) {
        scope.launch {
            when (val result = ConsumerManager.getTags()) {
                is Results.Success -> {
                    callback(result.data, null)
                }
                is Results.Failure -> {
                    // A failure error that is not an Exception is wrapped in one before it is
                    // recorded; the callback still gets an empty list together with the original
                    // error.
                    FirebaseCrashlytics.getInstance().recordException(result.error as? Exception ?: Exception(result.error))
                    callback(arrayListOf(), result.error)
                }
            }
        }
    }

    override fun getTPTags(callback: (mcdTags: List<String>, error: Throwable?) -> Unit) {

        scope.launch {
            try {
                // Invoking the dispatcher suspends this coroutine until the repository call
                // finishes on io, so the result is handled back in the launched coroutine.
                when (val result = io { TagRepository.getUserTags(McdTag.GetUserTagsInput.newBuilder().build()) }) {
                    is Results.Success -> {
                        val mcdTags = result.data.tagCodesList
                        main { callback(mcdTags, null) }
                    }
                    is Results.Failure -> {
                        FirebaseCrashlytics.getInstance().recordException(Throwable("getTPTags error:${result.errorMsg}"))
                        main { callback(emptyList(), result.error) }
                    }
                }
            }catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(Throwable("getTPTags error:${e.message}"))
                main { callback(emptyList(), e) }
            }
        }
    }

    override fun setPLXTags(tags: List<String>, failRetryCount: Int, callback: (result: Boolean, error: Throwable?) -> Unit) {
        // An empty list counts as success without any network call, and the callback is still
        // posted on main.
        if (tags.isEmpty()) {
            scope.launch(main) {
                callback(true, null)
            }
            return
        }

        scope.launch {
            when (val result = ConsumerManager.addTags(tags)) {
                is Results.Success -> {
                    // The cache merge runs in its own coroutine on io, so the callback below does
                    // not wait for it; distinct() drops tags that were already cached.
                    scope.launch(io) {
                        UserTagCache.userTags.toMutableList().apply {
                            addAll(tags)
                            UserTagCache.asyncSaveUserTags(distinct())
                        }
                    }
                    callback(true, null)
                }
                is Results.Failure -> {
                    if (failRetryCount > 0) {
                        // Each retry launches a fresh coroutine with one fewer retry left, so a
                        // failRetryCount of 2 allows up to three addTags calls before the failure
                        // is reported.
                        setPLXTags(tags, failRetryCount - 1, callback)
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(result.error as? Exception ?: Exception(result.error))
                        callback(false, result.error)
                    }
                }
            }
        }
    }

    override fun setTPTags(
        tags: List<String>,
        failRetryCount: Int,
        callback: (result: Boolean, error: Throwable?) -> Unit
    ) {
        scope.launch {
            try {
                when (val result = io { TagRepository.addUserTags(McdTag.AddUserTagsInput.newBuilder().addAllTagCodes(tags).build()) }) {
                    is Results.Success -> {
                        // The news refresh event is posted before the callback, both on main.
                        scope.launch(main) {
                            EventBus.getDefault().post(RefreshNewsEvent())
                            callback(true, null)
                        }
                    }
                    is Results.Failure -> {
                        if (failRetryCount > 0) {
                            setTPTags(tags, failRetryCount - 1, callback)
                        } else {
                            // A NetworkError is reported by its validation code; any other error
                            // falls back to its message, or "unknown" when the message is null.
                            val error = (result.error as? Errors.NetworkError)
                                    ?.let { "mcdValidationErrorCode=${it.mcdValidationErrorCode}" }
                                    ?: result.error.message ?: "unknown"
                            // The external id is fetched on io only so it can be included in the
                            // crash log.
                            val externalId = io { AuthenticationManager.getExternalId() }
                            FirebaseCrashlytics.getInstance().recordException(Throwable("externalId:$externalId addUserTags:$tags error:$error"))
                            scope.launch(main) {
                                callback(false, Throwable(error))
                            }
                        }
                    }
                }
            }catch (e: CancellationException){
                // Cancellation is rethrown so a cancelled scope stops this work instead of being
                // logged and reported to the callback as a failed write.
                throw e
            }catch (e: Exception){
                // Other exceptions from the repository call are logged with the external id and
                // the tags, then passed to the callback on main.
                val externalId = io { AuthenticationManager.getExternalId() }
                FirebaseCrashlytics.getInstance().recordException(Throwable("externalId:$externalId addUserTags:$tags error:${e.message}"))
                scope.launch(main) {
                    callback(false, e)
                }
            }
        }
    }

    override fun getConfig(): ConsentTagConfig {
        return RemoteConfigManager.getConsentConfigures()
    }

    override fun isOptIn(): Boolean {
        return MMRState.isOptedIn()
    }

    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

/*
 * Lets view models load the MMR state: getMMRState starts a coroutine in viewModelScope and hands
 * off to the private routine, which checks the shared MMRState cache before asking the repository.
 * Every path reports through one callback taking the new state, the earlier cached state and an
 * error, and exactly one of the state and the error is non-null.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

open class MMRBaseViewModel(var repository: IMMRRepository) : ViewModel() {

    // Uses the cached state unless it is missing, expired or a refresh is forced;
    // otherwise fetches the state from the repository and updates the cache.
    private suspend fun getMMRStateInternal(isLogin: Boolean, forceRefresh: Boolean, function: (state: MMRState?, oldState: MMRState?, error: Throwable?) -> Unit) {
        if (!isLogin) {
            MMRState.clearCache()
            // When logged out, the repository is not called and the callback gets a fixed
            // MMRState(false, 0).
            function.invoke(MMRState(false, 0), null, null)
        } else {
            MMRState.getCached()
                ?.let { cachedState ->
                    if (forceRefresh || cachedState.isCachedExpired()) {
                        repository.fetchMMRState().let { results ->
                            when (results) {
                                is Results.Success -> {
                                    var mmrState = results.data
                                    MMRState.updateCache(mmrState)

                                    // Only this refresh path fills oldState, so callers can
                                    // compare the replaced cache entry with the new data.
                                    function.invoke(mmrState, cachedState, null)
                                }
                                is Results.Failure -> {
                                    // A failed refresh drops the stale entry, so the next call
                                    // fetches again instead of reusing it.
                                    MMRState.clearCache()
                                    function.invoke(null, null, results.error)
                                }
                            }
                        }
                    } else {
                        function.invoke(cachedState, null, null)
                    }
                }
                ?: repository.fetchMMRState().let { results ->
                    when (results) {
                        is Results.Success -> {
                            MMRState.updateCache(results.data)
                            function.invoke(results.data, null, null)
                        }
                        is Results.Failure -> {
                            function.invoke(null, null, results.error)
                        }
                    }

                }
        }
    }
    protected fun getMMRState(isLogin: Boolean, forceRefresh: Boolean = false, completion: (state: MMRState?, oldState: MMRState?, error: Throwable?) -> Unit) {
        viewModelScope.launch {
            try {
                getMMRStateInternal(isLogin, forceRefresh, completion)
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation of viewModelScope stop the coroutine instead of
                // reaching the callback as an error.
                throw e
            } catch (e: Exception) {
                // Any other exception thrown while fetching or updating the cache reaches the
                // callback as the error.
                completion.invoke(null, null, e)
            }
         }
    }
}

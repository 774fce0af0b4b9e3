/*
 * Loads the signed-in user's MMR state, performs opt-in and fetches a TID token for a store,
 * reporting results through a weakly held delegate. loadData reads the email from the delegate and
 * then loads state. Both that path and optIn store the state and pass through refreshBonus, which
 * sets bonus before the delegate's banner callback runs. userEmail, mmrState, bonus and
 * mmrFirstOptIn are shared between these paths.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.ref.WeakReference

import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.wmop.model.proto.McdApi
import jp.co.ralnotra.android.wmop.model.proto.McdTid
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg

import kotlinx.coroutines.launch

abstract class MMRBaseCheckoutViewModel @JvmOverloads constructor(
    repository: IMMRRepository = MMRDataSourceManager.repository,
    delegate: MMRCheckoutViewModelDelegate
) : MMRBaseViewModel(repository) {

    /**
     * Held weakly so this view model does not keep its delegate alive; every callback below goes
     * through the getter and is skipped once the referent is gone.
     */
    private var _delegate: WeakReference<MMRCheckoutViewModelDelegate>? = WeakReference(delegate)
    var delegate: MMRCheckoutViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            this._delegate = if (value != null) WeakReference(value) else null
        }

    /**
     * Set by refreshBonus: the fetched configuration bonus, or null when no fetch is made.
     */
    var bonus: Int? = null
    private var userEmail: String = ""
    private var mmrState: MMRState? = null
    var mmrFirstOptIn = false

    fun isOptedIn(): Boolean {
        return MMRState.isOptedIn()
    }

    fun loadData(afterRefreshBonus: (() -> Unit)? = null) {
        // An absent delegate yields an empty email, which makes loadMMRState return without
        // loading.
        this.userEmail = delegate?.vmGetEmail() ?: ""
        loadMMRState(afterRefreshBonus)
    }

    fun optIn(completion: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                when (val result = ConsentManager.optIn(repository)) {
                    is Results.Failure -> completion(false)
                    is Results.Success -> {
                        // True only for a first-time opt-in; an already opted-in result leaves it
                        // false.
                        mmrFirstOptIn = (result.data == OptInStatus.NEWLY_OPTED_IN)
                        val newState = MMRState(isOptedIn = true, points = 0)
                        // The cache is updated before refreshBonus, which checks isOptedIn to
                        // decide on the bonus fetch.
                        MMRState.updateCache(newState)
                        mmrState = newState
                        refreshBonus {
                            delegate?.vmShowMMRBanner(newState, null)
                            completion(true)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown in the opt-in request or the state update reports failure
                // to the caller.
                completion(false)
            }
        }
    }

    open suspend fun loadTIDToken(store: McdApi.Store, retry: Boolean = true): String? {
        val request = McdTid.GetUserPosIdTokenInput.newBuilder().build()
        when (val result = OrderRepository.loadTIDToken(store, request)) {
            is Results.Failure -> {
                // The first call retries once with retry set to false, so at most two requests are
                // made. On the second failure the error is logged, the subclass hook runs and null
                // is returned.
                if (retry == false) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Throwable("loadTIDToken Failed message = ${result.errorMsg}"))
                    handleTokenLoadFailure()
                    return null
                } else {
                    return loadTIDToken(store, false)
                }
            }

            is Results.Success -> {
                return result.data.userPosIdToken
            }
        }
    }

    private fun loadMMRState(afterRefreshBonus: (() -> Unit)?) {
        // Returns early when there is no delegate or the user is not authenticated.
        delegate?.let {
            if (!it.vmIsAuthed()) return
        } ?: return
        if (userEmail.isNullOrEmpty()) {
            return
        }
        // A state takes precedence over an error. If both are null, neither the bonus refresh nor
        // afterRefreshBonus runs.
        getMMRState(true) { newState, _, error ->
            newState?.let {
                mmrState = it
                refreshBonus {
                    afterRefreshBonus?.invoke()
                    delegate?.vmShowMMRBanner(it, null)
                }
            } ?: error?.let {
                refreshBonus {
                    afterRefreshBonus?.invoke()
                    delegate?.vmShowMMRBanner(null, it.message)
                }
            }
        }
    }

    private fun refreshBonus(afterRefreshBonus: (() -> Unit)? = null) {
        // An unknown cached state counts as redeemed; only an explicit false triggers a fetch.
        val isFirstOrderRewardRedeemed: Boolean = this.isOptedIn() && MMRState.hasFirstOrderRewardCached(userEmail) ?: true
        if (!isFirstOrderRewardRedeemed) {
            viewModelScope.launch {
                // The callback here runs only after the fetch completes, inside the launched
                // coroutine.
                bonus = repository.fetchMMRConfigure().bonus
                afterRefreshBonus?.invoke()
            }
        } else {
            this.bonus = null
            afterRefreshBonus?.invoke()
        }
    }

    /**
     * Called after the retried token load fails; the default does nothing.
     */
    protected open fun handleTokenLoadFailure() {}

    override fun onCleared() {
        super.onCleared()
        // Clearing the delegate makes any later callbacks from still-running work do nothing.
        this._delegate = null
    }

}

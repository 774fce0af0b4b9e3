/*
 * Sends the opt-in request through the repository inside the view model's coroutine scope and
 * reports the outcome to a delegate held only weakly. The delegate reference is dropped when the
 * view model is cleared.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

class MMRStoreMenuViewModel @JvmOverloads constructor(
    private val repository: IMMRRepository = MMRDataSourceManager.repository,
    delegate: MMROptInDelegate
) : ViewModel() {
    /**
     * Held weakly so the view model never keeps the delegate alive. The delegate can therefore
     * become null at any point, which is why every callback below goes through a safe call.
     */
    private var _delegate: WeakReference<MMROptInDelegate>? = WeakReference(delegate)

    var delegate: MMROptInDelegate?
        get() = _delegate?.get()
        set(value) { _delegate = value?.let { WeakReference(it) } }

    override fun onCleared() {
        delegate = null
    }

    fun optIn() {
        viewModelScope.launch {
            when (val result = repository.optIn()) {
                is Results.Failure -> delegate?.optInFailure()
                is Results.Success -> {
                    // cache the opted-in state
                    MMRState(true, 0).also { MMRState.updateCache(it) }
                    // Any success updates the cache, but only a NEWLY_OPTED_IN status reaches the
                    // delegate. Other success statuses end silently.
                    if (result.data == OptInStatus.NEWLY_OPTED_IN) {
                        delegate?.optInSuccess()
                    }
                }
            }
        }
    }
}

/*
 * Fetches expiring points for the card ID from Endpoint.mmrCardID over a given number of months,
 * inside viewModelScope. It reports the result to a delegate held through a weak reference, so the
 * view model does not keep a fragment alive. isLoading blocks overlapping requests.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.network.newvmob.repositorys.ConsumerRepository
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 有効期限付きポイントリストの情報を取得するViewModel
 * @see jp.co.ralnotra.android.view.mmr.MMRExpiringFragment
 */
class MMRExpiringPointsViewModel(delegate: MMRExpiringPointsViewModelDelegate? = null) : ViewModel() {

    /**
     * The delegate is held weakly, and the getter returns null once the delegate has been
     * collected.
     */
    private var _delegate: WeakReference<MMRExpiringPointsViewModelDelegate>? = delegate?.let { WeakReference(it) }
    var delegate: MMRExpiringPointsViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = value?.let { WeakReference(it) }
        }

    var isLoading = false

    fun loadData(numberOfMonths: Int) {
        // A call made during a running request returns without any callback.
        if (isLoading) { return }
        isLoading = true
        viewModelScope.launch {
            when (val result = ConsumerRepository.getExpiringPointsMonths(Endpoint.mmrCardID.toString(), numberOfMonths)) {
                is Results.Success -> {
                    // The flag is cleared before the callback so that the delegate can start a new
                    // load from inside it.
                    isLoading = false
                    delegate?.vmDidUpdateExpiringPoints(result.data, null)
                }
                is Results.Failure -> {
                    isLoading = false
                    // On failure the delegate gets an empty list together with the error message.
                    delegate?.vmDidUpdateExpiringPoints(emptyList(), result.errorMsg)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the reference means no later callback can reach the delegate.
        _delegate = null
    }
}

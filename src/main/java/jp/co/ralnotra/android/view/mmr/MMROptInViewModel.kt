/*
 * View model that runs a consent opt-in through ConsentManager on viewModelScope and reports the
 * outcome to a weakly held delegate. isProcessing drops repeat requests while one is in flight,
 * and onCleared detaches the delegate.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

/**
 * Handles consent opt-in flow via ConsentManager
 */
class MMROptInViewModel(
    delegate: MMROptInViewModelDelegate
) : ViewModel() {

    /**
     * Held weakly so the view model does not keep its delegate alive; the getter returns null once
     * the delegate is collected or cleared.
     */
    private var _delegate: WeakReference<MMROptInViewModelDelegate>? = WeakReference(delegate)
    var delegate: MMROptInViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = if (value != null) WeakReference(value) else null
        }

    private var isProcessing = false

    override fun onCleared() {
        super.onCleared()
        _delegate = null
    }

    fun optIn(shouldCollectPoints: Boolean) {
        if (shouldCollectPoints) {
            // A second call while a request runs is ignored and gets no callback. The finally
            // block resets the flag even after an exception.
            if (!isProcessing) {
                isProcessing = true
                viewModelScope.launch {
                    try {
                        when (val result = ConsentManager.optIn()) {
                            is Results.Success -> {
                                delegate?.vmDidOptIn(true, result.data)
                            }
                            is Results.Failure -> {
                                delegate?.vmDidOptIn(false, null)
                            }
                        }
                    } catch (e: Exception) {
                        delegate?.vmDidOptIn(false, null)
                    } finally {
                        isProcessing = false
                    }
                }
            }
        } else {
            // Declining to collect points reports failure at once without contacting
            // ConsentManager.
            delegate?.vmDidOptIn(false, null)
        }
    }
}

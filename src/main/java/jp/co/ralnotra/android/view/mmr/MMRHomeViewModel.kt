package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.viewModelScope
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.util.MMRDataSourceManager
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Loads the MMR state for the home screen's banner and hands it to the delegate.
 */
class MMRHomeViewModel @JvmOverloads constructor(
    repository: IMMRRepository = MMRDataSourceManager.repository,
    delegate: MMRHomeViewModelDelegate
) : MMRBaseViewModel(repository) {

    /** Held weakly, so the view model does not keep the fragment alive. */
    private var _delegate: WeakReference<MMRHomeViewModelDelegate>? = WeakReference(delegate)
    var delegate: MMRHomeViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = value?.let { WeakReference(it) }
        }

    fun loadData() {
        viewModelScope.launch {
            val isAuthed = delegate?.vmIsAuthed() ?: return@launch
            getMMRState(isAuthed) { state, _, error ->
                delegate?.vmDidUpdateMMRstate(state, error)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        _delegate = null
    }
}

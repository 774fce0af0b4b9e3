package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.MMRState

/**
 * The home screen's MMR banner. vmIsAuthed may wait (it is asked from a coroutine); error is null
 * on success.
 */
interface MMRHomeViewModelDelegate {
    suspend fun vmIsAuthed(): Boolean
    fun vmDidUpdateMMRstate(state: MMRState?, error: Throwable?)
}

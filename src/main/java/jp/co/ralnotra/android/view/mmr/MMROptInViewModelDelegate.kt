/*
 * Callback receiving the opt-in outcome, with a status only on success.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.OptInStatus

interface MMROptInViewModelDelegate {
    fun vmDidOptIn(success: Boolean, optInStatus: OptInStatus?)
}

/*
 * Contract that supplies a checkout view model with email and auth state, and shows a banner.
 */
package jp.co.ralnotra.android.view.mmr

import jp.co.ralnotra.android.model.mmr.MMRState

interface MMRCheckoutViewModelDelegate {

    fun vmGetEmail(): String?
    fun vmIsAuthed(): Boolean
    fun vmShowMMRBanner(state: MMRState?, error: String?)
}

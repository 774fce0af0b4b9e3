/*
 * Callback interface reporting whether an opt-in succeeded or failed.
 */
package jp.co.ralnotra.android.view.mmr

interface MMROptInDelegate {
    fun optInSuccess()
    fun optInFailure()
}

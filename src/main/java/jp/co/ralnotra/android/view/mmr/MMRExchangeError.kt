/*
 * Closed set of exchange failure kinds, each a single stateless object.
 */
package jp.co.ralnotra.android.view.mmr

sealed class MMRExchangeError {
    object UnknownError : MMRExchangeError()
    object ExchangeError : MMRExchangeError()
}

package jp.co.ralnotra.android.overflow.view.product.offer

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a single offer loader (CLR or WMOP) as a coroutine block that just runs it.
 */
internal fun loadOffersBlock(load: suspend () -> Boolean): suspend CoroutineScope.() -> Boolean = { load() }

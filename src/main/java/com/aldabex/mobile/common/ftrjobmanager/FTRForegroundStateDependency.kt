package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.ForegroundState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Based on [com.aldabex.mobile.common.ForegroundMonitor], This [Dependable] will  await the
 * foreground state of the app to be [ForegroundState.ON_BACKGROUND]
 *
 * @property identifier a unique id mapped to this dependency
 * @property isSatisfied [true] once the app has entered background.
 */
internal class FTRForegroundStateDependency(
    private val foregroundMonitor: ForegroundMonitor = ForegroundMonitor
) : Dependable {

    companion object {
        const val IDENTIFIER = "foreground_state_dependency"
    }

    override val identifier = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // Suspends until a mapped foreground value equals ON_BACKGROUND. If the flow completes
        // without one, first throws instead of returning.
        foregroundMonitor.state
            .map { it.foreground }
            .distinctUntilChanged()
            .first { it == ForegroundState.ON_BACKGROUND }
        // Only reached after a match, so this never returns false.
        return true
    }
}

package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ConnectivityDetector

/**
 * Based on [com.aldabex.mobile.common.ConnectivityDetector], This [Dependable] will await connectivity,
 * optionally bounded by the [TIMEOUT_CONFIG_KEY] option
 *
 * @property identifier a unique id mapped to this dependency
 */
internal class FTRConnectivityDependency(
    private val connectivityDetector: ConnectivityDetector = ConnectivityDetector
) : Dependable {

    companion object {
        const val IDENTIFIER = "connectivity_dependency"
        const val TIMEOUT_CONFIG_KEY = "timeout" // Long
    }

    override val identifier = IDENTIFIER

    /**
     * A map without the "timeout" key, or with a null value under it, waits with no bound.
     */
    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // Read from the options map under the key "timeout"
        val timeout: Long? by options.withDefault { null }
        return if (timeout != null) {
            // Delegated properties are not smart-cast, hence the non-null assertion.
            connectivityDetector.await(timeout!!)
        } else {
            connectivityDetector.awaitIndefinitely()
        }
    }
}

/*
 * Carries a millisecond value plus an optional range that may be null.
 */
package jp.co.ralnotra.android.event

class MdsEtaResolvedEvent(
    val etaMillis: Long,
    val rangeMinutes: Int?
)

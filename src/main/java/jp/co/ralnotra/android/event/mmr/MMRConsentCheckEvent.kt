/*
 * Records which groups of consent tags have been consumed. The value never changes: the two mark
 * methods return updated copies, and isFullyConsumed checks the flags against the tags present.
 */
package jp.co.ralnotra.android.event.mmr

import jp.co.ralnotra.android.view.mmr.ConsentTag

data class MMRConsentCheckEvent(
    val tags: List<ConsentTag>,
    val checkDateJST: String,
    val firstLayerConsumed: Boolean = false,
    val secondLayerConsumed: Boolean = false,
) {
    /**
     * For example, tags [privacyPolicy] with firstLayerConsumed true give true, whatever
     * secondLayerConsumed is; empty tags always give true.
     */
    fun isFullyConsumed(): Boolean {
        val hasFirstLayer = tags.any { it == ConsentTag.termsAndServices || it == ConsentTag.privacyPolicy }
        val hasSecondLayer = tags.contains(ConsentTag.mmrTermsAndServices)
        return when {
            hasFirstLayer && hasSecondLayer -> firstLayerConsumed && secondLayerConsumed
            hasFirstLayer -> firstLayerConsumed
            hasSecondLayer -> secondLayerConsumed
            else -> true
        }
    }

    fun markFirstLayerConsumed(): MMRConsentCheckEvent {
        return copy(firstLayerConsumed = true)
    }

    fun markSecondLayerConsumed(): MMRConsentCheckEvent {
        return copy(secondLayerConsumed = true)
    }
}

package jp.co.ralnotra.android.wmop.model

/**
 * A group product's limited-time offer period; valid tells whether it has one.
 */
class NullTimeLimitedOffer {
    var valid: Boolean? = null
        private set
    var startedAt: String? = null
        private set
    var endedAt: String? = null
        private set
}

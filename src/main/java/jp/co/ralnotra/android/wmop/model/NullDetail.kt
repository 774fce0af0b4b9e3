package jp.co.ralnotra.android.wmop.model

/**
 * Whether a group product has a detail page.
 */
class NullDetail {
    var valid: Boolean? = null
        private set
}

package jp.co.ralnotra.android.wmop.model

/**
 * Whether a group product has a detail URL.
 */
class NullUrl {
    var valid: Boolean? = null
        private set
}

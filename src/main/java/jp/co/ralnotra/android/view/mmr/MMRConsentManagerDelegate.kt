package jp.co.ralnotra.android.view.mmr

/**
 * Delegate contract used by [MMRConsentManager] to execute platform-specific operations
 * such as saving TP/PLX consent tags and retrieving current opt-in state.
 *
 * Notes:
 * - [isOptIn] indicates whether the current consent state is opted in.
 * - TP/PLX save and retrieve methods report their outcome through the provided callback
 *   with success/failure and optional error.
 * - [recordException] reports non-fatal errors for diagnostics.
 */
interface MMRConsentManagerDelegate {
    /** Returns whether the current consent state is opted in. */
    fun isOptIn(): Boolean

    /** Returns whether the current authentication state is active. */
    fun isAuthed(): Boolean

    /** Returns consent tag configuration required by the manager. */
    fun getConfig(): ConsentTagConfig

    /** Records non-fatal exceptions. */
    fun recordException(throwable: Throwable)

    /** Saves TP tags. */
    fun setTPTags(
        tags: List<String>,
        failRetryCount: Int = 2,
        callback: (isSuccess: Boolean, throwable: Throwable?) -> Unit
    )

    /** Saves PLX tags. */
    fun setPLXTags(
        tags: List<String>,
        failRetryCount: Int = 2,
        callback: (isSuccess: Boolean, throwable: Throwable?) -> Unit
    )

    /**
     * Retrieves TP tags.
     */
    fun getTPTags(
        callback: (tpTags: List<String>, throwable: Throwable?) -> Unit
    )

    /**
     * Retrieves PLX tags.
     */
    fun getPLXTags(
        callback: (plxTags: List<String>, throwable: Throwable?) -> Unit
    )
}

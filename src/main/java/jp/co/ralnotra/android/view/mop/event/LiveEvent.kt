package jp.co.ralnotra.android.view.mop.event

/**
 * A value posted through LiveData that is to be acted on once: getContentIfNotHandled hands it out
 * the first time and null after that, so a re-delivered value (after a rotation, or to a new
 * observer) does not repeat the action.
 */
class LiveEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    @Synchronized
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** Property form of getContentIfNotHandled, for the callers that read it so. */
    @get:JvmName("contentIfNotHandledValue")
    val contentIfNotHandled: T?
        get() = getContentIfNotHandled()

    /** The value, whether or not it has been handled. */
    fun peekContent(): T = content
}

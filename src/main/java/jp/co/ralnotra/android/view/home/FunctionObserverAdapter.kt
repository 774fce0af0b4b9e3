package jp.co.ralnotra.android.view.home

/**
 *
 * - Functional equals/hash compatibility for Java observers
 *
 */
internal class FunctionObserverAdapter<T> constructor(
    private val function: kotlin.jvm.functions.Function1<T, kotlin.Unit>
) : androidx.lifecycle.Observer<T>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(o: T) = function.invoke(o)

    /**
     * Returns the function that [equals] will compare to.
     * Two adapters wrapping the same function compare equal.
     */
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Matches any observer adapter wrapping an equal function, so a new wrapper of the same
        // function equals one already registered.
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}

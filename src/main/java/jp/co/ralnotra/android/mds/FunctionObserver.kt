/*
 * Adapts a Kotlin function to an androidx Observer, forwarding each onChanged value straight to
 * it.
 */
package jp.co.ralnotra.android.mds

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function
private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, even if
     * it is another class.
     */
    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) {
                this.functionDelegate == other.functionDelegate
            } else {
                false
            }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

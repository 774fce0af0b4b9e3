/*
 * Keeps a typed callback for view models, set from a context and cleared on release.
 */
package jp.co.ralnotra.android.view.tutorial

import android.content.Context
import androidx.lifecycle.ViewModel

open class BaseViewModelController<C> : ViewModel() {
    protected var callback: C? = null

    fun init(context: Context?) {
        // The cast is unchecked under erasure, so a context that does not implement C fails only
        // when the callback is used.
        this.callback = context as C?
    }

    fun release() {
        callback = null
    }
}

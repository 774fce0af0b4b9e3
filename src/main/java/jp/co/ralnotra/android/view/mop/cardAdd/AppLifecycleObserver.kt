/*
 * Clears the view model's isPolling flag when the observed lifecycle stops and sets it again when
 * it starts.
 */
package jp.co.ralnotra.android.view.mop.cardAdd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver(
    private val viewModel: CardAddViewModel
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        viewModel.isPolling = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        viewModel.isPolling = true
    }

}

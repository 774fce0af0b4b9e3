package jp.co.ralnotra.android.kotlinx

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import jp.co.ralnotra.android.event.MMROptInResultEvent
import jp.co.ralnotra.android.view.BaseSupportActivity
import jp.co.ralnotra.android.view.mmr.widget.OptinSuccessView
import org.greenrobot.eventbus.EventBus

/** Runs action now if the owner is resumed, else once at its next resume. */
fun Lifecycle.doOnResume(action: () -> Unit) {
    if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action()
        return
    }
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            removeObserver(this)
            action()
        }
    })
}

/**
 * Shows the result of the loyalty-programme opt-in that the login flow posted (sticky) on the
 * first screen resumed after it: the success view over the screen when the user agreed.
 */
fun checkMMROptInResult(activity: BaseSupportActivity) {
    val event = EventBus.getDefault().removeStickyEvent(MMROptInResultEvent::class.java) ?: return
    if (!event.isAgreed) return
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    val successView = OptinSuccessView(activity)
    content.addView(successView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    successView.setShowMyMUI(true)
    successView.showAnimation()
}

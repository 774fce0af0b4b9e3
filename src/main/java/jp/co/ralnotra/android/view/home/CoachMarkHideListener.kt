/*
 * When a showcase view finishes hiding, calls the wrapped guarded click listener with a null view,
 * so dismissing the coach mark runs that click action.
 */
package jp.co.ralnotra.android.view.home

import clickguard.ClickGuard

import com.github.amlcurran.showcaseview.ShowcaseView
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener

class CoachMarkHideListener(private val guardedOnClickListener: ClickGuard.GuardedOnClickListener): SimpleShowcaseEventListener() {
    override fun onShowcaseViewDidHide(showcaseView: ShowcaseView?) {
        guardedOnClickListener.onClick(null)
    }
}

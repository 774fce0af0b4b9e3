/*
 * Declares the callback through which tutorial button clicks reach the activity.
 */
package jp.co.ralnotra.android.view.tutorial

interface AppTutorialContract {
    interface Callback {
        fun callTutorialClick()
    }
}

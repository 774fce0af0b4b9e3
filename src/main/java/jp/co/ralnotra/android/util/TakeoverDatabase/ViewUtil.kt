/*
 * Helpers that hide or show any number of views at once by setting each view's visibility to GONE
 * or VISIBLE.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase

import android.view.View

@Suppress("unused")
object ViewUtil {
    fun goneViews(vararg views: View) {
        views.map { view ->
            view.visibility = View.GONE
        }
    }

    @SuppressWarnings("unused")
    fun visibleViews(vararg views: View) {
        views.map { view ->
            view.visibility = View.VISIBLE
        }
    }

}

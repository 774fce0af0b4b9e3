/*
 * Puts one compound drawable on a TextView and returns the same view, so the call can be chained.
 */
package jp.co.ralnotra.android.kotlinx

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Puts the drawable beside the text at the given side, replacing the compound drawables. */
fun <T : TextView> T.setTextDrawable(@DrawableRes drawableRes: Int, position: Position): T {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // Each branch passes null for the other three sides, so a drawable set earlier on another side
    // is removed.
    when (position) {
        Position.LEFT -> setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        Position.TOP -> setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        Position.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        Position.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
    }
    // Returning the receiver as T keeps the caller's subtype, such as a Button, for further calls.
    return this
}

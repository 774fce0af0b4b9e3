/*
 * Supplies Html.ImageGetter drawables that are returned empty and filled in later through
 * onImageLoadedCallback. getDrawable hands back a BitmapDrawablePlaceHolder at once. A base64 data
 * URI is decoded synchronously and passed to the callback before that return. Other sources are
 * fetched on the Volley queue, then delivered on success or logged on error. Setting the
 * placeholder's drawable resizes its bounds, and drawing, alpha and colour filter are forwarded to
 * it.
 */
package com.lorrovia.sdk.ubform.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import android.widget.ImageView

import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageRequest
import com.lorrovia.sdk.ubform.Logger

internal data class UbImageGetter(private val requestQueue: RequestQueue?, private val onImageLoadedCallback: (UbImageGetter.BitmapDrawablePlaceHolder, Bitmap) -> Unit) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val drawable = BitmapDrawablePlaceHolder()
        // A null source returns an empty placeholder without any load.
        source ?: return drawable

        val regex = "data:image.*base64.*"
        if (Regex(regex).matches(source)) {
            // Keeps what follows the first comma; with no comma indexOf gives -1, so the whole
            // source is decoded.
            val imageStr = source.substring(source.indexOf(",") + 1)
            val decodedString = Base64.decode(imageStr, 0)
            val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            onImageLoadedCallback.invoke(drawable, bitmap)
        } else if (requestQueue != null) {
            // Zero max width and height make Volley decode at full size; with a null queue the
            // placeholder stays empty.
            val request = ImageRequest(
                source,
                {
                    deliverBitmap(drawable, it)
                },
                0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888,
                { error ->
                    logImageError(error)
                })
            requestQueue.add(request)
        }

        return drawable
    }

    private fun deliverBitmap(drawable: BitmapDrawablePlaceHolder, bitmap: Bitmap) {
        onImageLoadedCallback.invoke(drawable, bitmap)
    }

    private fun logImageError(error: VolleyError) {
        Logger.logError("error loading image " + error.localizedMessage)
    }

    internal class BitmapDrawablePlaceHolder : Drawable() {
        var drawable: Drawable? = null
            set(value) {
                field = value
                setBounds(0, 0, value?.intrinsicWidth ?: 0, value?.intrinsicHeight ?: 0)
            }

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return PixelFormat.OPAQUE
        }
    }
}

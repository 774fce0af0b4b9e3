package jp.co.ralnotra.android.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64

object BitmapUtils {

    /**
     * Saves an image that a web page hands over as base64 (optionally as a data: URL) to the
     * device's pictures as a PNG. Blocking I/O: call it off the main thread. True when saved.
     */
    fun downloadImageIoResult(base64Data: String, context: Context): Boolean = try {
        val bytes = Base64.decode(base64Data.substringAfter("base64,"), Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap == null) {
            false
        } else {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri != null && resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            } == true
        }
    } catch (e: Exception) {
        Logger.error("BitmapUtils", "downloadImageIoResult", e)
        false
    }
}

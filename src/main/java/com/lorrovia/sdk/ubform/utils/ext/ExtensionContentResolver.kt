package com.lorrovia.sdk.ubform.utils.ext

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Returns a file name from a uri with a query
 * @param uri The uri of the file
 */
internal fun ContentResolver.getFileName(uri: Uri) = query(uri, null, null, null, null)?.use {
    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    if (index >= 0 && it.moveToFirst()) it.getString(index) else null
}

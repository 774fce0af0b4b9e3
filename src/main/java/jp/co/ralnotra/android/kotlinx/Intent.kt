/*
 * Activity helpers: start an activity by type with an optional request code, and read a Parcelable
 * extra across Android versions.
 */
package jp.co.ralnotra.android.kotlinx

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T : Activity> Activity.startActivity(requestCode: Int = -1, action: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.action()
    // The default -1 request code means no result is returned to this activity.
    startActivityForResult(intent, requestCode)
}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Any> Intent.getParcelableExtraX(name: String, clazz: Class<T>): T? {
    // API 33 and later use the typed getter; older releases use the untyped one with an unchecked
    // cast to T.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, clazz)
    } else {
        getParcelableExtra<Parcelable>(name) as T?
    }
}

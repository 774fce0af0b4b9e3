package jp.co.ralnotra.android.util

import android.content.Context
import android.content.SharedPreferences
import jp.co.ralnotra.android.main.MyApplication

/**
 * SharedPreferences by file name. cache writes at once (commit) and tells whether the write
 * succeeded; asyncCache writes in the background (apply). The block gets the editor both as its
 * receiver and as its argument.
 */
object SpUtil {

    private const val DEFAULT_SP_NAME = "app_sp"

    @JvmStatic
    @JvmOverloads
    operator fun get(name: String = DEFAULT_SP_NAME): SharedPreferences? =
        MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun cache(name: String = DEFAULT_SP_NAME, block: SharedPreferences.Editor.(SharedPreferences.Editor) -> Unit): Boolean? =
        get(name)?.edit()?.apply { block(this) }?.commit()

    @JvmStatic
    @JvmOverloads
    fun asyncCache(name: String = DEFAULT_SP_NAME, block: SharedPreferences.Editor.(SharedPreferences.Editor) -> Unit) {
        get(name)?.edit()?.apply { block(this) }?.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun clear(name: String = DEFAULT_SP_NAME): Boolean? = cache(name) { it.clear() }
}

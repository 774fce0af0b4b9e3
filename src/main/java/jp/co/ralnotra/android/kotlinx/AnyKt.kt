/*
 * Wraps an object in a dynamic proxy over its interfaces so that repeated calls within a time
 * window are dropped. A call passes only if more than during milliseconds have elapsed since the
 * last passing call. That time is tracked under one shared key when combine is true, or per method
 * otherwise. Dropped calls return the default from resolveDefaultReturnValue.
 */
package jp.co.ralnotra.android.kotlinx

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.HashMap
import java.util.Locale

fun Any.logDebug(msg: String) {
}

/**
 * Primitive return types yield their zero value; every other dropped call yields null.
 */
private fun resolveDefaultReturnValue(method: Method): Any? {
    return when (method.returnType.name.lowercase(Locale.US)) {
        Void::class.java.simpleName.lowercase(Locale.US) -> null
        "boolean" -> false
        "int" -> 0
        "long" -> 0L
        "short" -> 0.toShort()
        "byte" -> 0.toByte()
        "char" -> '\u0000'
        "float" -> 0f
        "double" -> 0.0
        else -> null
    }
}

fun <T: Any> T.throttle(during: Long=2000L, combine: Boolean=true): T {
    @Suppress("UNCHECKED_CAST")
    return Proxy.newProxyInstance(javaClass.classLoader, javaClass.interfaces, object: InvocationHandler{
        private val map = HashMap<Method?, Long>()
        override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
            val time = System.currentTimeMillis()
            // E.g. during 2000 and last pass at 1000: a call at 2500 is dropped.
            if ((time - (map[if (combine) null else method] ?: 0L)) > during) {
                map[if (combine) null else method] = time
                return method.invoke(this@throttle, *(args ?: arrayOf()))
            }
            return resolveDefaultReturnValue(method)
        }
    }) as T
}

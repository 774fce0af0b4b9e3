/*
 * Builds the User-Agent value from the app label, the device brand, model and OS release, and the
 * system http.agent.
 */
package jp.co.ralnotra.android.overflow.utils

import android.os.Build

import okhttp3.Request

fun Request.Builder.addUserAgent() {
    addHeader("User-agent", userAgentInfo())
}

fun userAgentInfo() : String {
    val deviceInfo = try {
        Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE + "; "
    } catch (e: Exception) {
        ""
    }

    return "Example Burger App/5.5.70(1389)(550070); " + deviceInfo + System.getProperty("http.agent")
}

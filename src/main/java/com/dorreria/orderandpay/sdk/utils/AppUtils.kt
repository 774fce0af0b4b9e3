/*
 * Static helpers that report the package name, the version label and a device description string.
 */
package com.dorreria.orderandpay.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.dorreria.orderandpay.sdk.DorreriaOrderPay

class AppUtils
{
    companion object {
        fun appId(context: Context): String
        {
            return context.applicationContext.packageName
        }

        fun appVersion(): String
        {
            // Reads the package from the app held by DorreriaOrderPay.sharedInstance() rather than
            // from a passed context; versionName 1.2 with versionCode 34 gives "1.2(34)".
            val context = DorreriaOrderPay.sharedInstance().app
            val pinfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            return "${pinfo.versionName}(${pinfo.versionCode})"
        }

        fun OSInfo(): String
        {
            try
            {
                // Builds manufacturer-model-release; any exception falls back to "undefined".
                return "${Build.MANUFACTURER}-${Build.MODEL}-${Build.VERSION.RELEASE}"
            }
            catch (e:Exception)
            {
            }
            return "undefined"
        }
    }
}

/*
 * Returns the current time as a Tag Manager variable, formatted as dd-MMM-yyyy, HH:mm:ss z in the
 * default locale.
 */
package jp.co.ralnotra.android.gtm

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
class WhenProvider : CustomVariableProvider {
    override fun getValue(params: MutableMap<String, Any>?): String =
            SimpleDateFormat("dd-MMM-yyyy, HH:mm:ss z", Locale.getDefault()).format(Calendar.getInstance().time)
}

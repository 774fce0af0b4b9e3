/*
 * Parses JSON string dates with the configured pattern, in the given time zone when one is set.
 */
package co.braviria.sdk.network.converters.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateJsonDeserializer(private val dateFormat: String, private val timeZone: TimeZone?) :
        JsonDeserializer<Date>{
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null) return null
        val asString = json.asString
        // An empty string yields null rather than a parse error.
        if (asString == null || asString.length == 0) {
            return null
        }
        // A new formatter on each call keeps SimpleDateFormat's mutable state unshared, and
        // Locale.US fixes month and day names.
        val df  = SimpleDateFormat(dateFormat, Locale.US)
        // With no zone given, the formatter keeps the JVM default zone.
        timeZone?.let { df.timeZone = it }
        return df.parse(asString)
    }
}

/*
 * Formats dates as JSON strings with the configured pattern and US locale names, in the JVM
 * default time zone.
 */
package co.braviria.sdk.network.converters.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateJsonSerializer(private val dateFormat: String) :
        JsonSerializer<Date> {

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null date becomes the literal string "null", not a JSON null.
        return if (src == null) {
            JsonPrimitive("null")
        } else JsonPrimitive(SimpleDateFormat(dateFormat, Locale.US).format(src))
    }
}

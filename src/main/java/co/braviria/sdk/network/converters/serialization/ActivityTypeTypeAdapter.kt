/*
 * Gson adapter that writes an ActivityType as its code value and never reads one back.
 */
package co.braviria.sdk.network.converters.serialization

import co.braviria.sdk.activity.model.ActivityType

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

internal class ActivityTypeTypeAdapter : TypeAdapter<ActivityType>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, activityType: ActivityType?) {
        out.value(activityType!!.code)
    }

    /**
     * The JSON value is skipped so the reader moves past it, and null is returned instead of a
     * decoded type.
     */
    override fun read(`in`: JsonReader): ActivityType? { // reading is not supported
        `in`.skipValue()
        return null
    }
}

package co.braviria.sdk.network.converters

import co.braviria.sdk.JWTUtils.JWTDeserializer
import co.braviria.sdk.JWTUtils.JWTPayload
import co.braviria.sdk.activity.model.ActivityType
import co.braviria.sdk.network.converters.serialization.ActivityTypeTypeAdapter
import co.braviria.sdk.network.converters.serialization.DateJsonDeserializer
import co.braviria.sdk.network.converters.serialization.DateJsonSerializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.util.Date
import java.util.TimeZone

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Creates Gson-backed converters for request and response bodies.
 *
 */
class GsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * The adapter is looked up once here, so one converter can be reused for any number of values
     * of that type.
     */
    fun <T> createRequestBodyConverter(type: Class<T>): Converter<T, RequestBody> {
        return GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }

    fun <T> createResponseBodyConverter(type: Class<T>): Converter<ResponseBody, T> {
        return GsonResponseBodyConverter(gson,  gson.getAdapter(TypeToken.get(type)))
    }

    companion object {

        /**
         * Dates are read and written with [dateFormat]; when [zone] is given it is used for parsing.
         */
        fun create(dateFormat: String, zone: TimeZone?): GsonConverterFactory {
            // Gson chains the two Date registrations: the serializer-only adapter hands reading on
            // to the deserializer, and the deserializer-only adapter hands writing on to the
            // serializer.
            val gson = GsonBuilder()

                    .registerTypeAdapter(ActivityType::class.java, ActivityTypeTypeAdapter())
                    .registerTypeAdapter(JWTPayload::class.java, JWTDeserializer())
                    .registerTypeAdapter(Date::class.java, DateJsonDeserializer( dateFormat, zone))
                    .registerTypeAdapter(Date::class.java, DateJsonSerializer( dateFormat)).create()


            // The constructor is private, so create is the only way to build a factory.
            return GsonConverterFactory(gson)
        }


    }
}

/*
 * Decodes a response body as JSON through the Gson type adapter and returns the value read.
 */
package co.braviria.sdk.network.converters

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.IOException

import okhttp3.ResponseBody

internal class GsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
        Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // use closes the body after reading, also when the read throws.
        value.use { value ->
            val jsonReader = gson.newJsonReader(value.charStream())
            return adapter.read(jsonReader)
        }
    }
}

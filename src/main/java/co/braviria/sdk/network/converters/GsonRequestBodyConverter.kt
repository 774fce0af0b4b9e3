/*
 * Serializes a value into a JSON request body. The value is written through the Gson type adapter
 * into an in-memory buffer as UTF-8, and the buffered bytes become the body with a JSON media
 * type.
 */
package co.braviria.sdk.network.converters

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer

internal class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
        Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's pending characters into the buffer, so the bytes must be
        // read only after this.
        jsonWriter.close()
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8")
    }
}

package co.braviria.sdk.network.converters

import java.io.IOException

/**
 * Convert objects to and from their representation in HTTP.
 *
 */

interface Converter<F, T> {

    /**
     * Convert a value to or from its representation in HTTP.
     * @throws IOException Thrown when the convert fails.
     */
    @Throws(IOException::class)
    fun convert(value: F): T

    /**
     * Empty base type with no members; each factory declares its own create methods, as
     * GsonConverterFactory does.
     */
    abstract class Factory {
    }
}

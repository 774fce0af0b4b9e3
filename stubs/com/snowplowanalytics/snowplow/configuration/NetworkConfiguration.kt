// Stand-in for the Snowplow tracker v2+ NetworkConfiguration (snowplow-android-tracker 4.x, not
// served at a fitting version): the collector endpoint, the HTTP method and the client to send
// with. Kotlin, because the app builds it with named arguments.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod
import okhttp3.OkHttpClient

class NetworkConfiguration(val endpoint: String, val method: HttpMethod = HttpMethod.POST) : Configuration {

    var okHttpClient: OkHttpClient? = null
        private set

    fun okHttpClient(client: OkHttpClient): NetworkConfiguration {
        okHttpClient = client
        return this
    }
}

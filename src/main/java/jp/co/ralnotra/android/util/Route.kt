package jp.co.ralnotra.android.util

class Route(val scheme: String = "mcdonaldsjp") {
    /**
     * Insertion order sets param order; a repeated key replaces its value but keeps its first
     * position.
     */
    val params: MutableMap<String, String> = LinkedHashMap()
    var host = ""
    var schemeHost = ""

    fun param(key: String, value: String?) = apply {
        params[key] = value ?: ""
    }

    fun host(host: String) = apply {
        this.host = host
    }

    fun schemeHost(schemeHost: String) = apply {
        this.schemeHost = schemeHost
    }
    fun toUrl() = when {
        schemeHost.isNotEmpty() -> (schemeHost)
        else -> "$scheme://$host"
    }.let {
      if (params.isNotEmpty()) it + map2UrlParams() else it
    }

    /**
     * Keys and values are appended as given. For example, host "shop" with a=1 and b=null gives
     * "...://shop?a=1&b=".
     */
    private fun map2UrlParams() = buildString {
        params.entries.forEachIndexed { index, entry ->
            when (index) {
                0 -> append('?')
                else -> append('&')
            }
            append(entry.key)
            append('=')
            append(entry.value)
        }
    }
}

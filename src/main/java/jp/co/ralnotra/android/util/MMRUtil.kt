package jp.co.ralnotra.android.util

object MMRUtil {
    fun handleProtocolUrl(url: String?, defaultProtocol: String = "https"): String {
        return when {
            url.isNullOrEmpty() -> ""
            url.startsWith("//") -> "$defaultProtocol:$url"
            url.startsWith("http://") || url.startsWith("https://") -> url
            else -> ""
        }
    }
}

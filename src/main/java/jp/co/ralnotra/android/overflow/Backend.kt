/*
 * Lists the backend choices, each carrying its name as a raw string.
 */
package jp.co.ralnotra.android.overflow

enum class Backend(var raw: String) {
    Automatic("Automatic"),
    WebMop("WebMop"),
    Mop("Mop")
}

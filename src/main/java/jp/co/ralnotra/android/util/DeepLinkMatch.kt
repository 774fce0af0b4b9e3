/*
 * Holds a deep-link type, none by default, and its variable strings.
 */
package jp.co.ralnotra.android.util

class DeepLinkMatch(var type: DeepLinkType = DeepLinkType.none, var variables: Array<String>)

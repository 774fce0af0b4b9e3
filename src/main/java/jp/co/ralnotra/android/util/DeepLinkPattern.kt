/*
 * Pairs a deep-link type with a pattern string; both fields are mutable.
 */
package jp.co.ralnotra.android.util

class DeepLinkPattern(var type: DeepLinkType, var pattern: String)

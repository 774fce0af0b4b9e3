/*
 * Subclasses WebViewShareActivity without adding or overriding anything.
 */
package jp.co.ralnotra.android.view.webview

class WebViewStandardActivity : WebViewShareActivity()

/*
 * Declares an empty class whose instances carry nothing but their type.
 */
package jp.co.ralnotra.android.event.home

class RefreshAppMessageEvent

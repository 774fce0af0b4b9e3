/*
 * A class with no fields, so instances differ only by type.
 */
package jp.co.ralnotra.android.event.store

class CloseMopMenuListEvent

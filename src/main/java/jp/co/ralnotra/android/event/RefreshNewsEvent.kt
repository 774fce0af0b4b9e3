/*
 * Holds no data, so receivers respond just to its type.
 */
package jp.co.ralnotra.android.event

class RefreshNewsEvent

/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package jp.co.ralnotra.android.event

class RefreshPointBannerEvent

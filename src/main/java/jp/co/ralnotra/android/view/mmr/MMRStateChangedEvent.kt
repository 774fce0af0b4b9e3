/*
 * An empty class with no fields, so only its type carries meaning.
 */
package jp.co.ralnotra.android.view.mmr

class MMRStateChangedEvent

/*
 * An empty class whose instances carry no data, only their type.
 */
package jp.co.ralnotra.android.event.mds

class CloseMdsDelayPopupEvent

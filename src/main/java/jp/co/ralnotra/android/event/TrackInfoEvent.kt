/*
 * Wraps one mutable info string, readable and reassignable through the info property.
 */
package jp.co.ralnotra.android.event

class TrackInfoEvent(var info: String) {
}

/*
 * Has no state, so receivers distinguish it only by its class.
 */
package jp.co.ralnotra.android.event.clr

class CLRCartExpandEvent

/*
 * Declares an empty class; instances hold no state beyond their type.
 */
package jp.co.ralnotra.android.event.login

class MMRRegisterEvent

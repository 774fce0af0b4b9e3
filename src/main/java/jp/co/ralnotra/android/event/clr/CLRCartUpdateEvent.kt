/*
 * Adds nothing to BaseEvent and inherits whatever that class defines.
 */
package jp.co.ralnotra.android.event.clr

import jp.co.ralnotra.android.event.BaseEvent

class CLRCartUpdateEvent : BaseEvent()

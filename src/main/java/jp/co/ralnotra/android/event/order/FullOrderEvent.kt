/*
 * Extends BaseEvent with a mutable OrderItem and passes any non-null tag to setTag when
 * constructed.
 */
package jp.co.ralnotra.android.event.order

import jp.co.ralnotra.android.event.BaseEvent
import jp.co.ralnotra.android.model.OrderItem

class FullOrderEvent @JvmOverloads constructor(var fullOrder: OrderItem? = null, tag: String? = null) : BaseEvent() {
    init {
        if (tag != null) setTag(tag)
    }
}

/*
 * Wraps data as a list entry whose item type lets a multi-type adapter pick its layout.
 */
package jp.co.ralnotra.android.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ValueLunchProduct<T>(val data: T? = null, itemType: Int? = null) : MultiItemEntity {

    constructor(data: T?) : this(data, NORMAL)

    constructor() : this(null, VLITEM)

    private var itemType = 0

    /**
     * A null type falls back to NORMAL, while the no-arg constructor gives an empty VLITEM entry.
     */
    init {
        this.itemType = itemType ?: NORMAL
    }

    override fun getItemType(): Int {
        return itemType
    }

    companion object {
        const val NORMAL = 0
        const val VLITEM = 1
    }
}

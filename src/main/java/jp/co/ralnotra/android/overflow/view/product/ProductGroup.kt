/*
 * Models one entry of a multi-type list, either a titled product group or a banner. getItemType
 * reports NORMAL for groups and the type passed in for banners.
 */
package jp.co.ralnotra.android.overflow.view.product

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner

class ProductGroup(
    val title: String = "", val subTitle: String = "",
    val productList: List<Product>? = null
) :
    MultiItemEntity {

    var itemType: Int? = null

    var banner:MdsStoreMenuBanner? = null

    init {
        itemType = NORMAL
    }

    constructor(itemType: Int, banner: MdsStoreMenuBanner) : this("", "", null) {
        this.itemType = itemType
        this.banner = banner
    }

    override fun getItemType(): Int {
        // A null itemType falls back to NORMAL.
        return itemType ?: NORMAL
    }

    companion object {
        const val NORMAL = 0
        const val BANNER = 2
    }

}

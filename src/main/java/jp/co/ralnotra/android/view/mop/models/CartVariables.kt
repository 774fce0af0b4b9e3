/*
 * Serializable cart state: store, menu and category fields are fixed, while product options, code,
 * position and chosen product are mutable and updated as the user selects.
 */
package jp.co.ralnotra.android.view.mop.models

import com.dorreria.orderandpay.sdk.commons.MenuType
import com.dorreria.orderandpay.sdk.stores.models.Product

import java.io.Serializable

data class CartVariables(
        val storeId: Int,
        val menuType: MenuType,
        val categoryId: String?,
        val categoryName:String,
        val includeOutOfStockProducts: Boolean,
        var productOptions:String,
        var productCode:Int,
        var position:Int,
        var selectedProductChoice:Product?) : Serializable

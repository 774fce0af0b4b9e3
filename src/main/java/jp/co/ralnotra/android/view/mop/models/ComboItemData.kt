/*
 * Serializable data for one combo item tied to a parent product code; every other field has a
 * default (nulls, false, or an empty notes array), so callers set only what applies.
 */
package jp.co.ralnotra.android.view.mop.models

import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductChoice

import java.io.Serializable

import jp.co.ralnotra.android.overflow.model.OrderNode

data class ComboItemData(val parentCode:Int,var itemProduct:Product?=null
                         ,var productChoice:ProductChoice?=null,var isBaseProduct:Boolean=false
                         ,var isAdditionalChoice:Boolean=false, var notes:Array<OrderNode> = arrayOf(),var grillItem: List<Product>? = null):Serializable

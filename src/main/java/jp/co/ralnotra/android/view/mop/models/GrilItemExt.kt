/*
 * Converts grill items into SDK products and lists of products into grill order items. toProduct
 * builds a placeholder Product whose three names have the localized "none" label joined on.
 * grillRequestItems maps each product to an OrderItem that carries the product's code and cart
 * name.
 */
package jp.co.ralnotra.android.view.mop.models

import com.dorreria.orderandpay.sdk.orders.models.OrderItem
import com.dorreria.orderandpay.sdk.stores.models.GrillItem
import com.dorreria.orderandpay.sdk.stores.models.LocalisedProductName
import com.dorreria.orderandpay.sdk.stores.models.MenuHours
import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.MopUtil

fun GrillItem.toProduct () : Product{
    val noneName = MopUtil.getString(R.string.product_none)
    // English puts the "none" label before the name, other languages after it
    val nameLocalized = if(LanguageManager.isEnglish()){
        LocalisedProductName(
            menuName = "$noneName ${localisedName.menuName}",
            variantName = "$noneName ${localisedName.variantName}",
            cartName = "$noneName ${localisedName.cartName}"
        )
    }else {
        LocalisedProductName(
            menuName = "${localisedName.menuName} $noneName",
            variantName = "${localisedName.variantName} $noneName",
            cartName = "${localisedName.cartName} $noneName"
        )
    }
    // Only the code, names and display order come from the grill item; every other argument is
    // fixed, and a missing display order becomes 0.
    return Product(code,ArrayList(),0,"",false,"ACTIVE",ArrayList(),nameLocalized,"DAY_MENU",displayOrder?:0,ArrayList(),ArrayList(),ArrayList(),ArrayList(),false, MenuHours("",""))
}

fun grillRequestItems(product: List<Product>?) : List<OrderItem>? {
    if(product!=null) {
        return product.map {
            OrderItem(0, 0.0, false, null, null, false, it.code, it.localisedName.cartName, null, true, null, null)
        }
    }
    // Null input yields null, while an empty list yields an empty list.
    return null
}

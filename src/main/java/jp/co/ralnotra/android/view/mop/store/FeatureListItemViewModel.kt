/*
 * Backs one feature row. newInstance sets the id and name, and getImage turns the id into a
 * drawable by looking up its resource name in the SDK's context.
 */
package jp.co.ralnotra.android.view.mop.store

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

import com.dorreria.orderandpay.sdk.DorreriaOrderPay

import java.util.Locale

import jp.co.ralnotra.android.view.mop.base.BaseViewModel

class FeatureListItemViewModel : BaseViewModel() {

    private lateinit var itemID: String

    var itemName = ""
        private set

    fun getImage(): Drawable? {
        val resourcesUtil = DorreriaOrderPay.sharedInstance().resourcesUtil
        // The name is "ic_" plus the id lowercased with Locale.ROOT, so the id "WiFi" looks for
        // drawable ic_wifi on any device locale.
        val resID = resourcesUtil.context.resIdByName(
                "ic_${itemID.toLowerCase(Locale.ROOT)}",
                "drawable"
        )
        // getIdentifier returns 0 when no drawable has that name, so an unknown id gives no icon.
        if (resID == 0) {
            return null
        }
        return ResourcesCompat.getDrawable(DorreriaOrderPay.sharedInstance().resourcesUtil.context.resources, resID, null)
    }

    fun Context.resIdByName(resIdName: String?, resType: String): Int {
        resIdName ?: throw Resources.NotFoundException()
        return resources.getIdentifier(resIdName, resType, packageName)
    }

    companion object {

        fun newInstance(itemID: String, itemName: String): FeatureListItemViewModel {

            val vm = FeatureListItemViewModel()
            vm.itemID = itemID
            vm.itemName = itemName
            return vm
        }
    }

}

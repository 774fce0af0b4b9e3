/*
 * Picks which bag product the menu can offer, once, at construction. processBags tries paper, then
 * national launch, then plastic, each only when checkTypes lists it, and stops at the first kind
 * that yields a product. That kind is stored in bagData.bagType, which isAvailable, isPlastic and
 * isNationalLaunch read. Products come from menu.getFullProduct, and out-of-stock ones are
 * skipped.
 */
package jp.co.ralnotra.android.view.mop.utils

import com.dorreria.orderandpay.sdk.stores.models.Product

import jp.co.ralnotra.android.overflow.model.Menu

class BagManager(private val menu: Menu?, private val checkTypes: List<Int>) {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class BagType {
        companion object {
            const val NONE = 0
            const val PAPER = 1
            const val PLASTIC = 2
            const val NATIONAL_LAUNCH = 3
        }
    }

    /**
     * The setters record that a lookup finished, apart from whether it found a product, so
     * isLoadedSuccess can tell "not checked" from "checked, none found".
     */
    class BagData(smallBag: Product?, largeBag: Product?) {
        var bagType: @BagType Int = BagType.NONE
        var small: Product? = smallBag
            set(value) {
                isFetchSmall = true
                field = value
            }

        var large: Product? = largeBag
            set(value) {
                isFetchLarge = true
                field = value
            }

        var nationalLaunch: Product? = null
            set(value) {
                isFetchNationalLaunch = true
                field = value
            }

        private var isFetchSmall = false
        private var isFetchLarge = false
        private var isFetchNationalLaunch = false

        fun hasProduct() = small != null || large != null || nationalLaunch != null

        fun isLoadedSuccess() = when (bagType) {
            BagType.NATIONAL_LAUNCH -> nationalLaunch != null
            BagType.PLASTIC -> small != null
            // Paper counts as loaded when either size was found, or when both size lookups ran
            // even though both returned null.
            BagType.PAPER -> small != null || large != null || (isFetchSmall && isFetchLarge)
            else -> false
        }
    }

    fun isAvailable() = bagData.bagType != BagType.NONE

    fun isNationalLaunch() = bagData.bagType == BagType.NATIONAL_LAUNCH

    fun isPlastic() = bagData.bagType == BagType.PLASTIC

    var bagData = BagData(null, null)

    /**
     * Must stay below the bagData declaration; properties and init blocks run in source order, and
     * processBags writes to bagData.
     */
    init {
        processBags()
    }

    /**
     * The large lookup runs only when a code is given; the plastic check passes one code, so its
     * result lands in small.
     */
    private fun checkBags(smallProductCode: String, largeProductCode: String? = null) {
        getBag(smallProductCode) {
            bagData.small = it
        }
        largeProductCode?.also { productCode ->
            getBag(productCode) {
                bagData.large = it
            }
        }
    }

    private fun checkNationalLaunchBag(productCode: String) {
        val product = menu?.getFullProduct(productCode)
        if (product?.isOutOfStock == true) {
            return
        }
        bagData.nationalLaunch = product
    }

    /**
     * An out-of-stock product returns before setData, leaving the fetch flag false. A null result,
     * such as from a null menu, still calls setData with null and sets the flag.
     */
    private fun getBag(productCode: String, setData: ((product: Product?) -> Unit)) {
        val product = menu?.getFullProduct(productCode)
        if (product?.isOutOfStock == true) {
            return
        }
        setData.invoke(product)
    }

    private fun processBags() {
        if (checkTypes.contains(BagType.PAPER))
            checkBags("6275", "6276")
        // Example: small bag out of stock and large in stock leaves small unset and large set, so
        // hasProduct is true and the type becomes PAPER.
        if (bagData.hasProduct()) {
            bagData.apply { bagType = BagType.PAPER }
            return
        }
        //For national launch
        if (checkTypes.contains(BagType.NATIONAL_LAUNCH)) {
            // Unlike the bag checks, an out-of-stock or null product here leaves nationalLaunch
            // untouched, so the check below sees null and falls through to plastic.
            checkNationalLaunchBag("6185")
            if (bagData.nationalLaunch != null) {
                bagData.apply { bagType = BagType.NATIONAL_LAUNCH }
                return
            }
        }
        if (checkTypes.contains(BagType.PLASTIC))
            checkBags("5981")
        if (bagData.hasProduct()) {
            bagData.apply { bagType = BagType.PLASTIC }
        }
    }


}

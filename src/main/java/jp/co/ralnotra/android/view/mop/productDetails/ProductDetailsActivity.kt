/*
 * Opens a product selection or edit screen whose content fragment depends on a type code passed in
 * the launch intent. The companion's start functions write the type, usually the category, and
 * that type's own extras into the intent. init reads the type back and either loads a fragment at
 * once or first gets the combo from the store provider or from the cart. For combos and offers,
 * isMaxSet chooses between the max-set fragment and the regular combo fragment.
 */
package jp.co.ralnotra.android.view.mop.productDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.IntDef

import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.OfferRequest
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.KBaseActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling

/**
 * 商品選択画面
 */
class ProductDetailsActivity : KBaseActivity() {

    /**
     * Extra keys shared by the start functions and init; each key written by a start function is
     * read by the init branch for the type that function sets.
     */
    companion object {
        const val PARAM_TYPE = "PARAM_TYPE"

        // single
        const val PARAM_SINGLE_PRODUCT = "PARAM_SINGLE_PRODUCT"
        const val PARAM_SINGLE_PRODUCT_OPTIONS = "PARAM_SINGLE_PRODUCT_OPTIONS"

        // combo
        const val PARAM_COMBO_PRODUCT_CODE = "PARAM_COMBO_PRODUCT_CODE"
        const val PARAM_COMBO_ORDER_IS_EDITQUANTITY = "PARAM_COMBO_ORDER_IS_EDITQUANTITY"
        const val PARAM_COMBO_ORDER_ITEM_ID = "PARAM_COMBO_ORDER_ITEM_ID"

        // single Edit
        const val PARAM_SINGLE_ORDER_ITEM_ID = "PARAM_SINGLE_ORDER_ITEM_ID"

        const val PARAM_ADDITION_PRODUCT = "PARAM_ADDITION_PRODUCT"
        const val PARAM_ADDITION_ORDERITEMID = "PARAM_ADDITION_ORDERITEMID"

        const val PARAM_CATEGORY = "PARAM_CATEGORY"

        // offer
        const val PARAM_OFFER = "PARAM_OFFER"

        /**
         * Builds the intent for this activity, lets the caller fill in its extras, then starts it
         * from the given context.
         */
        private fun newInstance(context: Context, block: (Intent) -> Unit) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            block(intent)
            context.startActivity(intent)
        }

        /**
         * trigger addition product selection screen
         */
        fun startAddition(
            context: Context?,
            product: Product? = null,
            orderItemId: String? = null,
            category: String
        ) {
            // Every start function does nothing when context is null. Here the product and item id
            // extras are written only when non-null; init uses the item id when it is non-empty
            // and otherwise requires the product.
            context?.let {
                newInstance(it) { intent ->
                    product?.let { intent.putExtra(PARAM_ADDITION_PRODUCT, product) }
                    orderItemId?.let { intent.putExtra(PARAM_ADDITION_ORDERITEMID, orderItemId) }
                    intent.putExtra(PARAM_TYPE, DetailsType.addition)
                    intent.putExtra(PARAM_CATEGORY, category)
                }
            }
        }

        /**
         * trigger single product selection screen
         */
        fun startSingle(
            context: Context?,
            product: Product,
            productOptions: ProductOptions? = null,
            category: String
        ) {
            context?.let {
                newInstance(it) { intent ->
                    intent.putExtra(PARAM_SINGLE_PRODUCT, product)
                    productOptions?.let { intent.putExtra(PARAM_SINGLE_PRODUCT_OPTIONS, it) }
                    intent.putExtra(PARAM_TYPE, DetailsType.single)
                    intent.putExtra(PARAM_CATEGORY, category)
                }
            }
        }

        /**
         * trigger offer product selection screen
         */
        fun startOffer(
            context: Context?,
            offer: Offer,
            category: String
        ) {
            context?.let {
                newInstance(it) { intent ->
                    intent.putExtra(PARAM_OFFER, offer)
                    intent.putExtra(PARAM_CATEGORY, category)
                    intent.putExtra(PARAM_TYPE, DetailsType.coupon)
                }
            }
        }

        /**
         * trigger combo product selection screen
         */
        fun startCombo(
            context: Context?,
            comboCode: Int,
            category: String
        ) {
            context?.let {
                newInstance(it) { intent ->
                    intent.putExtra(PARAM_COMBO_PRODUCT_CODE, comboCode)
                    intent.putExtra(PARAM_TYPE, DetailsType.combo)
                    intent.putExtra(PARAM_CATEGORY, category)
                }
            }
        }

        /**
         * single product edit screen
         */
        fun startSingleEdit(context: Context?, orderItemId: String?) {
            // The two edit launchers write no category, so init sets category to an empty string
            // for them.
            context?.let {
                newInstance(it) { intent ->
                    intent.putExtra(PARAM_SINGLE_ORDER_ITEM_ID, orderItemId)
                    intent.putExtra(PARAM_TYPE, DetailsType.singleEdit)
                }
            }
        }

        /**
         * combo product edit screen
         */
        fun startComboEdit(context: Context?, orderItemId: String?, isEditQuantity: Boolean) {
            context?.let {
                newInstance(it) { intent ->
                    intent.putExtra(PARAM_COMBO_ORDER_ITEM_ID, orderItemId)
                    intent.putExtra(PARAM_COMBO_ORDER_IS_EDITQUANTITY, isEditQuantity)
                    intent.putExtra(PARAM_TYPE, DetailsType.comboEdit)
                }
            }
        }
    }

    /**
     * Limits the type extra to the six constants for lint checks; with source retention the values
     * still travel as plain ints.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        DetailsType.addition,
        DetailsType.combo,
        DetailsType.single,
        DetailsType.comboEdit,
        DetailsType.singleEdit,
        DetailsType.coupon
    )

    annotation class DetailsType {
        companion object {
            /**
             * addition is 0, which is also the default init uses when the type extra is missing,
             * so such an intent is handled as an addition.
             */
            const val addition = 0 // シンプル起動
            const val single = 2 // シンプル起動の商品
            const val combo = 1 // セット商品の追加
            const val comboEdit = 3 // セット商品変更
            const val singleEdit = 5 // シンプル起動の商品編集
            const val coupon = 4
        }
    }

    /**
     * Category of the launch; an empty string when the intent has none, and null only before init
     * or when there is no intent.
     */
    var category: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_product_details
    }

    override fun init(savedInstanceState: Bundle?) {

        // Without an intent, nothing is loaded and category stays null.
        val intent = intent ?: return
        category = intent.getStringExtra(PARAM_CATEGORY) ?: ""
        // combo, comboEdit and coupon have their own branches; addition, single, singleEdit and
        // any other value fall through to else.
        when (intent.getIntExtra(PARAM_TYPE, 0)) {
            DetailsType.combo -> {
                checkComboStatus(intent.getIntExtra(PARAM_COMBO_PRODUCT_CODE, 0))
            }
            DetailsType.comboEdit -> {
                getComboFromCart(intent.getStringExtra(PARAM_COMBO_ORDER_ITEM_ID) ?: "")
            }

            DetailsType.coupon -> {
                // The offer extra must be present as an Offer, because this cast does not accept
                // null.
                val offer = intent.getSerializableExtra(PARAM_OFFER) as Offer
                checkOfferStatus(offer)
            }

            else -> {

                // product
                val prod: Product?
                val po: ProductOptions?
                val orderItemId: String?
                val addition: Product?
                if (intent.getIntExtra(PARAM_TYPE, 0) == DetailsType.addition) {

                    // An addition reuses an existing order item when it is given a non-empty id;
                    // otherwise it requires the product extra, again through a non-null cast.
                    orderItemId = intent.getStringExtra(PARAM_ADDITION_ORDERITEMID)
                    if (orderItemId.isNullOrEmpty()) {
                        addition = intent.getSerializableExtra(PARAM_ADDITION_PRODUCT) as Product
                        loadFragment(ProductDetailsAdditionAddFragment.newInstance(addition))
                    } else {
                        loadFragment(ProductDetailsAdditionAddFragment.newInstance(orderItemId))
                    }
                } else {

                    // single and singleEdit share this path. A new single item passes product and
                    // options, an edit passes only the order item id, and the extras that are
                    // absent arrive as null.
                    prod = intent.getSerializableExtra(PARAM_SINGLE_PRODUCT) as? Product
                    po = intent.getSerializableExtra(PARAM_SINGLE_PRODUCT_OPTIONS) as? ProductOptions
                    orderItemId = intent.getStringExtra(PARAM_SINGLE_ORDER_ITEM_ID)
                    loadFragment(ProductDetailsSingleAddFragment.newInstance(prod, po, orderItemId))
                }
            }
        }
    }

    /**
     * Fetches the combo for the offer from the selected store, then shows the max-set or regular
     * combo fragment for that offer. On failure it only shows an error dialog and loads no
     * fragment.
     */
    private fun checkOfferStatus(offer: Offer) {
        val request = OfferRequest.newInstance(offer.id, offer.code, offer.name, "")
        DorreriaOrderPay.sharedInstance().storesProvider.getOfferCombo(
            Cart.sharedInstance().selectedStore.id,
            request,
            object : CallBackResult {
                override fun failure(error: MopError) {
                    showErrorMessageDialog(ErrorHandling.handleError(error))
                }

                override fun success(data: Any?) {
                    val productCombo = data as ProductCombo

                    if (isMaxSet(productCombo)) {
                        loadFragment(ProductDetailsMaxSetAddFragment.newInstance(offer))
                    } else {
                        loadFragment(
                            ProductDetailsComboAddFragment.newInstance(
                                offer
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Reads the combo from a cart order item without a network call; if the item is missing or its
     * product is not a ProductCombo, no fragment is loaded.
     */
    private fun getComboFromCart(orderItemId: String) {
        val orderItem = Cart.sharedInstance().getOrderItemById(orderItemId)

        val clickedItem = orderItem?.product

        if (clickedItem is ProductCombo) {
            val productCombo = clickedItem
            if (isMaxSet(productCombo)) {
                loadFragment(ProductDetailsMaxSetAddFragment.newInstance(orderItemId, clickedItem))
                return
            }

            // A missing intent or missing extra counts as false.
            val isEditQuantityBoolean = intent?.getBooleanExtra(PARAM_COMBO_ORDER_IS_EDITQUANTITY, false) ?: false

            // The combo edit fragment is also told whether the order item carries an offer.
            loadFragment(
                ProductDetailsComboEditFragment
                    .newInstance(
                        orderItemId,
                        isEditQuantityBoolean,
                        orderItem?.offer != null
                    )
            )
        }
    }

    /**
     * Fetches the combo by product code for the selected store; the code is 0 when the intent
     * lacked it. Success loads exactly one fragment chosen by isMaxSet, and the return in the
     * max-set case keeps the regular fragment from loading as well.
     */
    private fun checkComboStatus(comboProductCode: Int) {

        DorreriaOrderPay.sharedInstance().storesProvider.getProductCombo(
            storeId = Cart.sharedInstance().selectedStore.id,
            productId = comboProductCode,
            result = object : CallBackResult {
                override fun failure(error: MopError) {
                    showErrorMessageDialog(ErrorHandling.handleError(error))
                }

                override fun success(data: Any?) {

                    val pCombo = data as ProductCombo

                    if (isMaxSet(pCombo)) {
                        loadFragment(
                            ProductDetailsMaxSetAddFragment.newInstance(
                                comboProductCode,
                                pCombo
                            )
                        )
                        return
                    }

                    loadFragment(
                        ProductDetailsComboAddFragment.newInstance(
                            comboProductCode,
                            pCombo
                        )
                    )
                }
            }
        )
    }

    /**
     * Compares each choice code after the first with the first code and overwrites the flag each
     * time, so the result depends only on the last choice. For example, codes [5, 7, 5] give true
     * and [5, 5, 7] give false, and fewer than two choices give false.
     */
    private fun isMaxSet(productCombo: ProductCombo): Boolean {
        var isMaxSet = false
        var firstChoiceCode = -1

        productCombo.choices.map {
            // A first code of -1 is treated as not yet set, so the next choice becomes the
            // reference.
            if (firstChoiceCode == -1) {
                firstChoiceCode = it.code
            } else {

                if (firstChoiceCode == it.code) {
                    isMaxSet = true
                } else {
                    isMaxSet = false
                }
            }
        }

        return isMaxSet
    }

    /**
     * Every branch of init and every callback shows its content through this single container.
     */
    private fun loadFragment(fragment: BaseSupportFragment) {
        loadRootFragment(R.id.productDetailsContainer, fragment)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so it is called again each time the screen returns to the
        // foreground, not only on the first start.
        TrackUtil.menuDetailLocal(this)
    }
}

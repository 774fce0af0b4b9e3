/*
 * Runs the product-details screen as an overlay-style activity for upsell flows. The companion
 * starters each fill an Intent with a PARAM_TYPE value, the matching product, offer, combo or
 * order-item extras and shared store and flag extras, then launch it through newInstance with no
 * transition animation. Once the activity is running, loadFragment shows the details fragment
 * through DialogFragmentWrapper and ends the activity 350 ms after its callback. onCreate and
 * finish both suppress animations, so the screen opens and closes without a slide. The navigation
 * bar is set white, edge-to-edge insets are skipped, and screen tracking uses this screen's own
 * name.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.wmop.model.proto.McdApi

class UpsellPDPActivity : ProductDetailsActivity() {

    companion object {

        /**
         * Returns without doing anything when the context is null. The builder lambda runs on the
         * Intent before startActivity, so every extra is in place at launch.
         * overridePendingTransition is only called when the context is an Activity, because other
         * contexts have no such method.
         */
        private fun newInstance(c: Context?, b: (Intent.() -> Unit)) {
            c ?: return
            Intent(c, UpsellPDPActivity::class.java).also {
                b.invoke(it)
                c.startActivity(it)
                if (c is Activity) {
                    c.overridePendingTransition(0, 0)
                }
            }
        }

        /**
         * The product extra is written even when product is null. The options extra is added only
         * when options are given.
         */
        fun startSingle(
            context: Context?,
            product: Product?,
            productOptions: ProductOptions? = null,
            category: String,
            store: McdApi.Store?,
            showStoreClosedHint: Boolean = false,
            mdsConfig: MdsConfig? = null,
            checkMenuEnd: Boolean = false,
            pairedUpsellDetail: Boolean = false
        ) {
            newInstance(context) {
                putExtra("PARAM_SINGLE_PRODUCT", product)
                productOptions?.also {
                    putExtra("PARAM_SINGLE_PRODUCT_OPTIONS", productOptions)
                }
                putExtra("PARAM_TYPE", ProductDetailsActivity.DetailsType.single)
                putExtra("PARAM_CATEGORY", category)
                // The store is passed as its serialized bytes, so the receiving side must parse
                // them back. A null store writes a null byte-array extra.
                putExtra("PARAM_MCD_STORE", store?.toByteArray())
                putExtra("PARAM_SHOW_STORE_CLOSE", showStoreClosedHint)
                putExtra("mds_config", mdsConfig)
                putExtra("check_menu_end", checkMenuEnd)
                putExtra("paired_upsell_detail", pairedUpsellDetail)
            }
        }

        /**
         * Unlike the other starters, this one writes no check_menu_end or paired_upsell_detail
         * extras. It also writes no store-closed hint. It does write from_mds_checkout.
         */
        fun startOffer(
            context: Context?,
            offer: Offer,
            category: String,
            store: McdApi.Store?,
            mdsConfig: MdsConfig? = null,
            fromMdsCheckout: Boolean = false
        ) {
            newInstance(context) {
                putExtra("PARAM_OFFER", offer)
                putExtra("PARAM_CATEGORY", category)
                putExtra("PARAM_TYPE", ProductDetailsActivity.DetailsType.coupon)
                putExtra("PARAM_MCD_STORE", store?.toByteArray())
                putExtra("mds_config", mdsConfig)
                putExtra("from_mds_checkout", fromMdsCheckout)
            }
        }

        /**
         * The combo is identified only by its integer code; no Product object travels with the
         * Intent.
         */
        fun startCombo(
            context: Context?,
            comboCode: Int,
            category: String,
            store: McdApi.Store?,
            showStoreClosedHint: Boolean = false,
            mdsConfig: MdsConfig? = null,
            checkMenuEnd: Boolean = false,
            pairedUpsellDetail: Boolean = false
        ) {
            newInstance(context) {
                putExtra("PARAM_COMBO_PRODUCT_CODE", comboCode)
                putExtra("PARAM_TYPE", ProductDetailsActivity.DetailsType.combo)
                putExtra("PARAM_CATEGORY", category)
                putExtra("PARAM_MCD_STORE", store?.toByteArray())
                putExtra("PARAM_SHOW_STORE_CLOSE", showStoreClosedHint)
                putExtra("mds_config", mdsConfig)
                putExtra("check_menu_end", checkMenuEnd)
                putExtra("paired_upsell_detail", pairedUpsellDetail)
            }
        }

        /**
         * Product and orderItemId are each added only when non-null. The screen may therefore
         * receive either one, both or neither under the addition type.
         */
        fun startAddition(
            context: Context?,
            product: Product? = null,
            orderItemId: String? = null,
            category: String,
            store: McdApi.Store?,
            showStoreClosedHint: Boolean = false,
            mdsConfig: MdsConfig? = null,
            checkMenuEnd: Boolean = false,
            fromMdsCheckout: Boolean = false,
            pairedUpsellDetail: Boolean = false
        ) {
            newInstance(context) {
                product?.also {
                    putExtra("PARAM_ADDITION_PRODUCT", product)
                }
                orderItemId?.also {
                    putExtra("PARAM_ADDITION_ORDERITEMID", orderItemId)
                }
                putExtra("PARAM_TYPE", ProductDetailsActivity.DetailsType.addition)
                putExtra("PARAM_CATEGORY", category)
                putExtra("PARAM_MCD_STORE", store?.toByteArray())
                putExtra("PARAM_SHOW_STORE_CLOSE", showStoreClosedHint)
                putExtra("mds_config", mdsConfig)
                putExtra("check_menu_end", checkMenuEnd)
                putExtra("from_mds_checkout", fromMdsCheckout)
                putExtra("paired_upsell_detail", pairedUpsellDetail)
            }
        }

        /**
         * No category extra is written here. The order item id is written even when null, together
         * with the flag saying whether only the quantity is being edited.
         */
        fun startComboEdit(
            context: Context?,
            orderItemId: String?,
            isEditQuantity: Boolean,
            store: McdApi.Store?,
            mdsConfig: MdsConfig? = null,
            fromMdsChecktout: Boolean = false,
            pairedUpsellDetail: Boolean = false
        ) {
            newInstance(context) {
                putExtra("PARAM_COMBO_ORDER_ITEM_ID", orderItemId)
                putExtra("PARAM_COMBO_ORDER_IS_EDITQUANTITY", isEditQuantity)
                putExtra("PARAM_TYPE", ProductDetailsActivity.DetailsType.comboEdit)
                putExtra("PARAM_MCD_STORE", store?.toByteArray())
                putExtra("mds_config", mdsConfig)
                putExtra("from_mds_checkout", fromMdsChecktout)
                putExtra("paired_upsell_detail", pairedUpsellDetail)
            }
        }

        /**
         * Like startComboEdit, but for a single item and without a quantity-edit flag.
         */
        fun startSingleEdit(
            context: Context?,
            orderItemId: String?,
            store: McdApi.Store?,
            mdsConfig: MdsConfig? = null,
            fromMdsChecktout: Boolean = false,
            pairedUpsellDetail: Boolean = false
        ) {
            newInstance(context) {
                putExtra("PARAM_SINGLE_ORDER_ITEM_ID", orderItemId)
                putExtra("PARAM_TYPE", ProductDetailsActivity.DetailsType.singleEdit)
                putExtra("PARAM_MCD_STORE", store?.toByteArray())
                putExtra("mds_config", mdsConfig)
                putExtra("from_mds_checkout", fromMdsChecktout)
                putExtra("paired_upsell_detail", pairedUpsellDetail)
            }
        }

    }

    /**
     * The fragment is shown as a dialog rather than placed in a layout container. If
     * supportFragmentManager is null, nothing is shown and the activity stays open.
     */
    override fun loadFragment(fragment: BaseSupportFragment) {
        supportFragmentManager?.also {
            DialogFragmentWrapper.show(it, fragment) {
                // finish is posted to the main looper instead of being called inside the callback.
                // For example, a callback at time t closes the activity at about t + 350 ms.
                Handler(mainLooper).postDelayed({
                    finish()
                }, 350)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and sets zero enter and exit animations. This matches the
        // launch side in newInstance.
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing transition is also suppressed.
        overridePendingTransition(0, 0)
    }

    override fun onBeforeSetContentView() {
        // Runs before the content view is set and forces the system navigation bar to white.
        window.navigationBarColor = Color.WHITE
    }

    override fun applyEdgeToEdgeInsets(backgroundColor: Int) {
        // dialog mode, do nothing
    }

    override fun trackScreen() {
        // Reports this screen under its own tracking name instead of the one used by the base
        // details screen.
        TrackUtil.setCurrentScreen(this, "menu_detail_pdp_upsell")
    }

}

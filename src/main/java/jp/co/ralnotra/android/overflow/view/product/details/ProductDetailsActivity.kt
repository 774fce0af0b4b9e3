/*
 * Shows a product detail screen in one of six modes, chosen by an Intent extra, and fills it with
 * the fragment that fits the loaded data. The companion start functions pack extras into an Intent
 * and launch the activity. init reads those extras back, queues the store-closed and bag-fee
 * dialogs, decodes the store bytes into the shared ProductViewModel and branches on the mode. The
 * combo, offer and cart-combo paths use isMaxSet to pick a max-set fragment or a regular combo
 * fragment. When one of those lookups returns nothing, the screen posts ProductNotAvailableEvent
 * and finishes.
 */
package jp.co.ralnotra.android.overflow.view.product.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.dorreria.orderandpay.sdk.stores.models.Offer
import com.dorreria.orderandpay.sdk.stores.models.Product
import com.dorreria.orderandpay.sdk.stores.models.ProductCombo
import com.dorreria.orderandpay.sdk.stores.models.ProductOptions

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.ProductNotAvailableEvent
import jp.co.ralnotra.android.model.clr.CLRPromotion
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.ComboItemData
import jp.co.ralnotra.android.overflow.model.Menu
import jp.co.ralnotra.android.overflow.model.promotion
import jp.co.ralnotra.android.overflow.model.ProductDetail
import jp.co.ralnotra.android.overflow.view.product.PlasticBagsFeeDialog
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.util.dialog.SequenceDialogManager
import jp.co.ralnotra.android.view.BaseSupportFragment
import jp.co.ralnotra.android.view.KBaseActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.wmop.model.proto.McdApi

import org.greenrobot.eventbus.EventBus

/**
 * The class is open so subclasses can override category, loadFragment and trackScreen. Each mode
 * ends in a single loadFragment call, made once the view model callback returns.
 */
open class ProductDetailsActivity : KBaseActivity() {

    var menu: Menu? = null
    /**
     * Read from PARAM_PAIRED_UPSELL_DETAIL in init; it stays false when the extra is absent.
     */
    var isPairedUpsellDetail: Boolean = false
    /**
     * init sets this to the PARAM_CATEGORY extra, or to an empty string when the extra is missing,
     * as it is for both edit modes.
     */
    open var category: String? = null
    var productViewModel: ProductViewModel? = null
    /**
     * Holds the extra only until the hint has been queued; init puts it back to false right after.
     */
    private var showStoreClosedHint: Boolean = false
    /**
     * Parcelable taken from PARAM_MDS_CONFIG; null when the starter passed none.
     */
    var mdsConfig: MdsConfig? = null
    /**
     * Read under the literal key "from_mds_checkout", which has no constant; every starter that
     * writes it uses the same literal.
     */
    var isFromMdsCheckout = false

    companion object {

        /**
         * Extra keys shared by the starters and init. A key string must match on both sides or
         * init falls back to its default.
         */
        const val PARAM_SINGLE_PRODUCT = "PARAM_SINGLE_PRODUCT"
        const val PARAM_SINGLE_PRODUCT_OPTIONS = "PARAM_SINGLE_PRODUCT_OPTIONS"
        const val PARAM_COMBO_PRODUCT_CODE = "PARAM_COMBO_PRODUCT_CODE"
        const val PARAM_COMBO_ORDER_ITEM_ID = "PARAM_COMBO_ORDER_ITEM_ID"
        const val PARAM_COMBO_ORDER_IS_EDITQUANTITY = "PARAM_COMBO_ORDER_IS_EDITQUANTITY"
        const val PARAM_SINGLE_ORDER_ITEM_ID = "PARAM_SINGLE_ORDER_ITEM_ID"
        const val PARAM_OFFER = "PARAM_OFFER"
        const val PARAM_TYPE = "PARAM_TYPE"
        const val PARAM_ADDITION_PRODUCT = "PARAM_ADDITION_PRODUCT"
        const val PARAM_ADDITION_ORDERITEMID = "PARAM_ADDITION_ORDERITEMID"
        /**
         * Some keys are lowercase strings unlike their names; only the string value matters for
         * lookup.
         */
        const val PARAM_MDS_CONFIG = "mds_config"
        const val PARAM_CATEGORY = "PARAM_CATEGORY"
        const val PARAM_PAIRED_UPSELL_DETAIL = "paired_upsell_detail"
        const val PARAM_SHOW_STORE_CLOSE = "PARAM_SHOW_STORE_CLOSE"
        const val PARAM_CHECK_MENU_END = "check_menu_end"
        const val PARAM_PAIRED_SHOW_PLASTIC_BAG_FEE = "show_plastic_bag_fee"
        const val PARAM_MCD_STORE = "PARAM_MCD_STORE"
        const val PARAM_IS_CLR = "PARAM_IS_CLR"
        const val PARAM_PRODUCT_CODES = "PARAM_PRODUCT_CODES"
        const val PARAM_CLR_PROMOTION = "PARAM_CLR_PROMOTION"

        /**
         * Launches single mode. The product is read back with getSerializableExtra, and the store
         * travels as its protobuf bytes, which init decodes with parseFrom.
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
            pairedUpsellDetail: Boolean = false,
            showBagFee: Boolean = false
        ) {
            // A null context makes every starter a silent no-op: no Intent is built and nothing is
            // launched.
            if (context == null) return
            newInstance(context) {
                it.putExtra(PARAM_SINGLE_PRODUCT, product)
                // Options are added only when given, so init gets null and the fragment receives
                // no options.
                if (productOptions != null)
                    it.putExtra(PARAM_SINGLE_PRODUCT_OPTIONS, productOptions)
                // The mode constant is the value init branches on.
                it.putExtra(PARAM_TYPE, DetailsType.single)
                it.putExtra(PARAM_CATEGORY, category)
                // A null store writes a null array; init then leaves mcdStore null.
                it.putExtra(PARAM_MCD_STORE, store?.toByteArray())
                it.putExtra(PARAM_SHOW_STORE_CLOSE, showStoreClosedHint)
                it.putExtra(PARAM_MDS_CONFIG, mdsConfig)
                it.putExtra(PARAM_CHECK_MENU_END, checkMenuEnd)
                it.putExtra(PARAM_PAIRED_UPSELL_DETAIL, pairedUpsellDetail)
                it.putExtra(PARAM_PAIRED_SHOW_PLASTIC_BAG_FEE, showBagFee)
            }
        }

        /**
         * Edit mode for a single item already in the cart. No product or category is sent, so init
         * finds the product code through the cart item and sets category to an empty string.
         */
        fun startSingleEdit(
            context: Context?,
            orderItemId: String?,
            store: McdApi.Store?,
            mdsConfig: MdsConfig? = null,
            fromMdsChecktout: Boolean = false,
            pairedUpsellDetail: Boolean = false
        ) {
            if (context == null) return
            newInstance(context) {
                it.putExtra(PARAM_SINGLE_ORDER_ITEM_ID, orderItemId)
                it.putExtra(PARAM_TYPE, DetailsType.singleEdit)
                it.putExtra(PARAM_MCD_STORE, store?.toByteArray())
                it.putExtra(PARAM_MDS_CONFIG, mdsConfig)
                it.putExtra("from_mds_checkout", fromMdsChecktout)
                it.putExtra(PARAM_PAIRED_UPSELL_DETAIL, pairedUpsellDetail)
            }
        }

        /**
         * Needs at least one of product or orderItemId. init takes the code from the product if it
         * is present, else from the cart item, and uses the id for the fragment when both are
         * given.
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
            pairedUpsellDetail: Boolean = false,
            showBagFee: Boolean = false
        ) {
            context ?: return
            newInstance(context) {
                // Absent values are not written at all, so init reads them back as null.
                product?.let { prod -> it.putExtra(PARAM_ADDITION_PRODUCT, prod) }
                orderItemId?.let { id -> it.putExtra(PARAM_ADDITION_ORDERITEMID, id) }
                it.putExtra(PARAM_TYPE, DetailsType.addition)
                it.putExtra(PARAM_CATEGORY, category)
                it.putExtra(PARAM_MCD_STORE, store?.toByteArray())
                it.putExtra(PARAM_SHOW_STORE_CLOSE, showStoreClosedHint)
                it.putExtra(PARAM_MDS_CONFIG, mdsConfig)
                it.putExtra(PARAM_CHECK_MENU_END, checkMenuEnd)
                it.putExtra("from_mds_checkout", fromMdsCheckout)
                it.putExtra(PARAM_PAIRED_UPSELL_DETAIL, pairedUpsellDetail)
                it.putExtra(PARAM_PAIRED_SHOW_PLASTIC_BAG_FEE, showBagFee)
            }
        }

        /**
         * The combo code is read back with a default of 0 when it is missing.
         */
        fun startCombo(
            context: Context?,
            comboCode: Int,
            category: String,
            store: McdApi.Store?,
            showStoreClosedHint: Boolean = false,
            mdsConfig: MdsConfig? = null,
            checkMenuEnd: Boolean = false,
            pairedUpsellDetail: Boolean = false,
            showBagFee: Boolean = false
        ) {
            context ?: return
            newInstance(context) {
                it.putExtra(PARAM_COMBO_PRODUCT_CODE, comboCode)
                it.putExtra(PARAM_TYPE, DetailsType.combo)
                it.putExtra(PARAM_CATEGORY, category)
                it.putExtra(PARAM_MCD_STORE, store?.toByteArray())
                it.putExtra(PARAM_SHOW_STORE_CLOSE, showStoreClosedHint)
                it.putExtra(PARAM_MDS_CONFIG, mdsConfig)
                it.putExtra(PARAM_CHECK_MENU_END, checkMenuEnd)
                it.putExtra(PARAM_PAIRED_UPSELL_DETAIL, pairedUpsellDetail)
                it.putExtra(PARAM_PAIRED_SHOW_PLASTIC_BAG_FEE, showBagFee)
            }
        }

        /**
         * Edit mode for a combo in the cart. isEditQuantity reaches
         * ProductDetailsComboEditFragment in both the regular path and the CLR path of
         * getComboFromCart.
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
            context ?: return
            newInstance(context) {
                it.putExtra(PARAM_COMBO_ORDER_ITEM_ID, orderItemId)
                it.putExtra(PARAM_COMBO_ORDER_IS_EDITQUANTITY, isEditQuantity)
                it.putExtra(PARAM_TYPE, DetailsType.comboEdit)
                it.putExtra(PARAM_MCD_STORE, store?.toByteArray())
                it.putExtra(PARAM_MDS_CONFIG, mdsConfig)
                it.putExtra("from_mds_checkout", fromMdsChecktout)
                it.putExtra(PARAM_PAIRED_UPSELL_DETAIL, pairedUpsellDetail)
            }
        }

        /**
         * Offer mode. checkOfferStatus takes the CLR path only when isClr is true, productCodes is
         * non-empty and clrPromotion is non-null. Otherwise the combo is looked up by the offer.
         */
        fun startOffer(
            context: Context?,
            offer: Offer,
            category: String,
            store: McdApi.Store?,
            mdsConfig: MdsConfig? = null,
            fromMdsCheckout: Boolean = false,
            showBagFee: Boolean = false,
            isClr: Boolean = false,
            productCodes: List<String> = listOf(),
            clrPromotion: CLRPromotion? = null
        ) {
            context ?: return
            newInstance(context) {
                it.putExtra(PARAM_OFFER, offer)
                it.putExtra(PARAM_CATEGORY, category)
                it.putExtra(PARAM_TYPE, DetailsType.coupon)
                it.putExtra(PARAM_MCD_STORE, store?.toByteArray())
                it.putExtra(PARAM_MDS_CONFIG, mdsConfig)
                it.putExtra("from_mds_checkout", fromMdsCheckout)
                it.putExtra(PARAM_PAIRED_SHOW_PLASTIC_BAG_FEE, showBagFee)
                it.putExtra(PARAM_IS_CLR, isClr)
                // putStringArrayListExtra takes an ArrayList, so the list is copied into one.
                it.putStringArrayListExtra(PARAM_PRODUCT_CODES, ArrayList(productCodes))
                it.putExtra(PARAM_CLR_PROMOTION, clrPromotion)
            }
        }

        /**
         * run hands the new Intent to block before startActivity, so all extras are in place by
         * launch time.
         */
        private fun newInstance(context: Context, block: (Intent) -> Unit) =
            Intent(context, ProductDetailsActivity::class.java).run {
                block(this)
                context.startActivity(this)
            }
    }

    /**
     * With SOURCE retention the annotation is gone after compiling. The modes are plain Ints
     * stored under PARAM_TYPE.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DetailsType {
        companion object {
            /**
             * Because addition is 0, it is also what init falls back to when PARAM_TYPE is
             * missing.
             */
            const val addition = 0 // add to cart - addition product
            const val combo = 1 // add to cart - combo
            const val single = 2 // add to cart - a single product, with product options
            const val comboEdit = 3 // find line item from cart
            const val coupon = 4 // add to cart - offer
            const val singleEdit = 5 // find line item from cart
        }
    }

    override fun layoutId() = R.layout.activity_product_details

    override fun init(savedInstanceState: Bundle?) {
        // The view model is scoped to this activity, so it persists across configuration changes
        // and is the state shared by all the load callbacks below.
        productViewModel = ViewModelProviders.of(this@ProductDetailsActivity).get(ProductViewModel::class.java).apply {
            // Inside apply, menu binds to a ProductViewModel member if one exists, otherwise to
            // this activity's field.
            menu = Cart.sharedInstance().currentMenu
        }
        intent?.let { intent ->
            mdsConfig = intent.getParcelableExtra(PARAM_MDS_CONFIG)
            isFromMdsCheckout = intent.getBooleanExtra("from_mds_checkout", false)
            // Dialogs are only queued here and shown one after another once execute runs, so the
            // store-closed hint comes before the bag-fee dialog.
            val sequenceDialogManager = SequenceDialogManager()
            showStoreClosedHint = intent.getBooleanExtra(PARAM_SHOW_STORE_CLOSE, false)
            if (showStoreClosedHint) {
                // Cleared once it has been read, so the field does not stay true after the hint is
                // queued.
                showStoreClosedHint = false
                showStoreCloseHint(sequenceDialogManager)
            }
            if (intent.getBooleanExtra(PARAM_PAIRED_SHOW_PLASTIC_BAG_FEE, false)) {
                sequenceDialogManager.enqueue(SequenceDialogManager.DialogTask { onDismiss ->
                    PlasticBagsFeeDialog.show(supportFragmentManager) {
                        // Calling onDismiss lets the manager move on to the next queued dialog.
                        onDismiss()
                    }
                })
            }
            // The dialogs start before any content loads; the loading below does not wait for them
            // to close.
            sequenceDialogManager.execute()
            // Turns the bytes written by a starter back into a McdApi.Store. A missing extra
            // leaves mcdStore null.
            productViewModel?.mcdStore =
                intent.getByteArrayExtra(PARAM_MCD_STORE)?.let { store -> McdApi.Store.parseFrom(store) }
            category = intent.getStringExtra(PARAM_CATEGORY) ?: ""
            isPairedUpsellDetail = intent.getBooleanExtra(PARAM_PAIRED_UPSELL_DETAIL, false)

            // Modes are checked in the order combo, comboEdit, coupon, addition. Any other value,
            // single and singleEdit included, falls to the last branch.
            val detailsType = intent.getIntExtra(PARAM_TYPE, DetailsType.addition)
            if (detailsType == DetailsType.combo) {
                checkComboStatus(comboCode = intent.getIntExtra(PARAM_COMBO_PRODUCT_CODE, 0))
            } else
                if (detailsType == DetailsType.comboEdit) {
                    // When the extra is missing, an empty id is passed on.
                    getComboFromCart(intent.getStringExtra(PARAM_COMBO_ORDER_ITEM_ID) ?: "")
                } else
                    if (detailsType == DetailsType.coupon) {
                        // Unchecked cast that relies on startOffer always writing a non-null
                        // Offer.
                        val offer = intent.getSerializableExtra(PARAM_OFFER) as Offer
                        checkOfferStatus(offer)
                    } else
                        if (detailsType == DetailsType.addition) {
                            val product = intent.getSerializableExtra(PARAM_ADDITION_PRODUCT) as? Product
                            val orderItemId = getIntent().getStringExtra(PARAM_ADDITION_ORDERITEMID)
                            // With no product, the code comes from the cart item, and orderItemId
                            // must then be present. For example, startAddition with only an id
                            // resolves the code through Cart.
                            val code = if (null != product) product.code else
                                Cart.sharedInstance().getOrderItemById(orderItemId!!)?.productCode
                            // If an order item id is given, the fragment is built from it; the
                            // product is used only when the id is null or empty.
                            productViewModel?.getProduct(code) {
                                loadFragment(
                                    if (!orderItemId.isNullOrEmpty())
                                        ProductDetailsAdditionAddFragment.newInstance(orderItemId)
                                    else
                                        ProductDetailsAdditionAddFragment.newInstance(product!!)
                                )
                            }
                        } else {
                            // Single mode carries a product and possibly options. singleEdit
                            // carries only an order item id, which becomes an empty string here
                            // when absent.
                            val product = intent.getSerializableExtra(PARAM_SINGLE_PRODUCT) as? Product
                            val productOptions = intent.getSerializableExtra(PARAM_SINGLE_PRODUCT_OPTIONS)
                            val orderItemId: String = intent.getStringExtra(PARAM_SINGLE_ORDER_ITEM_ID) ?: ""
                            // The code comes from the product when there is one. Otherwise the
                            // cart item's product is cast to Product, which requires that item to
                            // exist and to hold a single Product.
                            val code = product?.code ?: run {
                                val orderItem = Cart.sharedInstance().getOrderItemById(orderItemId)
                                orderItem?.product as Product
                            }.code
                            productViewModel?.getProduct(code) {
                                // The fragment gets the product (null in edit mode) and the order
                                // item id (empty in add mode), so it can tell the two apart.
                                loadFragment(ProductDetailsSingleAddFragment.newInstance(product, productOptions as? ProductOptions, orderItemId))
                            }
                        }
        }
    }

    private fun checkComboStatus(comboCode: Int) {
        // A null combo from the view model means not available: the event is posted and the
        // activity closes.
        productViewModel?.getCombo(comboCode) {
            it?.let { productCombo ->
                if (isMaxSet(productCombo)) {
                    loadFragment(ProductDetailsMaxSetAddFragment.newInstance(comboCode, productCombo))
                } else
                    loadFragment(ProductDetailsComboAddFragment.newInstance(comboCode, productCombo))
            } ?: run {
                productIsNotAvailable()
            }
        }
    }

    private fun checkOfferStatus(offer: Offer) {
        // Each of the three CLR extras is read defensively; startOffer always writes them, but
        // other launchers may not.
        val isCLR = intent?.getBooleanExtra(PARAM_IS_CLR, false) ?: false
        val productCodes = intent?.getStringArrayListExtra(PARAM_PRODUCT_CODES)
        val clrPromotion = intent?.getSerializableExtra(PARAM_CLR_PROMOTION) as? CLRPromotion

        if (isCLR && !productCodes.isNullOrEmpty() && clrPromotion != null) {
            fetchClrComboOffer(offer, productCodes, clrPromotion)
            return
        }
        // The non-CLR fragments get only the offer. The combo fetched here is used just to choose
        // the fragment type.
        productViewModel?.getComboByOffer(offer) {
            it?.let { productCombo ->
                if (isMaxSet(productCombo)) {
                    val fragment = ProductDetailsMaxSetAddFragment.newInstance(offer)
                    loadFragment(fragment)
                } else {
                    loadFragment(ProductDetailsComboAddFragment.newInstance(offer))
                }
            } ?: run {
                productIsNotAvailable()
            }
        }
    }

    private fun fetchClrComboOffer(offer: Offer, productCodes: List<String>, clrPromotion: CLRPromotion) {
        // The promotion is stored on the view model before the fetch starts, so it is already set
        // when the callback loads a fragment.
        productViewModel?.promotion = clrPromotion
        productViewModel?.getCLROfferProductDetailAndCombo(offer, productCodes) { productDetail, productCombo ->
            if (productDetail == null || productCombo == null) {
                productIsNotAvailable()
            } else {
                loadClrComboFragment(offer, productDetail, productCombo)
            }
        }
    }

    /**
     * Reopens a combo from the cart. A combo with a nonzero code, or one without an offer, is
     * handled as a regular combo. A combo whose code is 0 and which has an offer goes down the CLR
     * path.
     */
    private fun getComboFromCart(orderItemId: String) {
        val orderItem = Cart.sharedInstance().getOrderItemById(orderItemId)
        val combo = orderItem?.product as? ProductCombo
        val code = combo?.code
        val offer = orderItem?.offer?.id
        Logger.info("ProductDetailsActivity", "getComboFromCart - orderItemId: $orderItemId, combo.code: $code, offer: $offer")
        // A missing cart item or a non-combo product only logs and returns. No fragment loads and
        // the activity stays open.
        if (orderItem == null || combo == null) return
        if (combo.code != 0 || orderItem.offer == null) {
            // a regular combo
            productViewModel?.getCombo(combo.code) {
                // The decision uses the combo stored in the cart, not the value passed to the
                // callback, which is ignored.
                if (isMaxSet(combo)) {
                    loadFragment(ProductDetailsMaxSetAddFragment.newInstance(orderItemId, combo))
                } else {
                    loadFragment(
                        ProductDetailsComboEditFragment.newInstance(
                            orderItemId,
                            intent?.getBooleanExtra(PARAM_COMBO_ORDER_IS_EDITQUANTITY, false) ?: false,
                            orderItem.offer != null
                        )
                    )
                }
            }
        } else {
            // A CLR combo, has an offer
            val promotion = orderItem.items?.firstNotNullOfOrNull { (it.product as? ComboItemData)?.promotion }
                ?: orderItem.offer?.promotion
            if (promotion == null) {
                productIsNotAvailable()
                return
            }
            productViewModel?.promotion = promotion
            val productCodes = promotion.productCodes()
            Logger.info("ProductDetailsActivity", "getComboFromCart - productCodes: $productCodes")
            // The non-null assertion holds because this branch is only reached when
            // orderItem.offer is non-null.
            productViewModel?.getCLROfferProductDetailAndCombo(orderItem.offer!!, productCodes) { productDetail, productCombo ->
                if (productDetail == null || productCombo == null) {
                    productIsNotAvailable()
                } else {
                    // Must be set before isMaxSet with isCLR true, which reads clrCodes from this
                    // productDetail.
                    productViewModel?.productDetail = productDetail
                    if (isMaxSet(productCombo, true)) {
                        loadFragment(ProductDetailsMaxSetAddFragment.newInstance(orderItemId, productCombo))
                    } else {
                        loadFragment(
                            ProductDetailsComboEditFragment.newInstance(
                                orderItemId,
                                intent?.getBooleanExtra(PARAM_COMBO_ORDER_IS_EDITQUANTITY, false) ?: false,
                                true
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * The loop remembers the first choice's code, then overwrites the flag with a comparison at
     * each later choice, so only the last choice counts. Choice codes [10, 20, 10] give true, [10,
     * 10, 20] give false, and zero or one choice gives false.
     */
    private fun isMaxSet(productCombo: ProductCombo, isCLR: Boolean = false): Boolean {
        // A product with multiple CLR codes is never a Max Set
        if (isCLR) {
            // Reads productDetail from the view model, so callers must store it before calling
            // with isCLR true.
            val clrCodes = productViewModel?.productDetail?.clrCodes
            if (clrCodes != null && clrCodes.size > 1) return false
        }

        val menu = Cart.sharedInstance()?.currentMenu
        // A grill product, judged by the first base product's code, is never treated as a max set.
        // No menu, or no base product, skips this check.
        if (menu?.isGrillProduct(productCombo.baseProducts.firstOrNull()?.code) == true) return false

        var isMaxSet = false
        var currentCode = -1

        productCombo.choices.forEach { choice ->
            if (currentCode == -1)
                currentCode = choice.code
            else
                isMaxSet = currentCode == choice.code
        }

        // Extra CLR check: every base product must share one code. Base codes [5, 5] reduce to [5]
        // and pass, while [5, 6] return false.
        if (isCLR && isMaxSet) {
            val baseProductCodes = productCombo.baseProducts.map { it.code }
            val distinctBaseCodes = baseProductCodes.distinct()
            // For CLR offers, baseProducts must have exactly 1 distinct product
            // and choices.size must be at least 2 to validate as Max Set item
            if (distinctBaseCodes.size != 1) {
                Logger.info("ProductDetailsActivity", "isMaxSet (CLR) = false: baseProducts have different codes: $distinctBaseCodes")
                return false
            }
            if (productCombo.choices.size < 2) {
                Logger.info("ProductDetailsActivity", "isMaxSet (CLR) = false: choices.size=${productCombo.choices.size} (expected >= 2)")
                return false
            }

            Logger.info("ProductDetailsActivity", "isMaxSet (CLR) = true: baseProducts.size=${productCombo.baseProducts.size}, baseProductCode=${distinctBaseCodes.first()}, choices.size=${productCombo.choices.size}")
        }

        return isMaxSet
    }

    private fun loadClrComboFragment(offer: Offer, productDetail: ProductDetail, productCombo: ProductCombo) {
        // Both values go on the view model before the fragment loads. isMaxSet needs
        // productDetail, and the CLR fragments can read them back from the shared view model.
        productViewModel?.productDetail = productDetail
        productViewModel?.comboFromServer = productCombo

        if (isMaxSet(productCombo, true)) {
            // if the CLR combo has Max Set
            val fragment = ProductDetailsMaxSetAddFragment.newInstanceForClr(offer, productCombo)
            loadFragment(fragment)
        } else {
            loadFragment(ProductDetailsComboAddFragment.newInstanceForClr(offer, productCombo))
        }
    }

    /**
     * The event is posted before finish so subscribers elsewhere can react while this screen
     * closes.
     */
    private fun productIsNotAvailable() {
        EventBus.getDefault().post(ProductNotAvailableEvent())
        finish()
    }

    private fun showStoreCloseHint(dialogManager: SequenceDialogManager) {
        // Delivery orders get no store-closed hint; the queue then holds at most the bag-fee
        // dialog.
        if (Cart.sharedInstance().isDeliveryOrder()) return
        dialogManager.enqueue(SequenceDialogManager.DialogTask { onDismiss ->
            DialogUtils.showOneButtonAlertDialog(this, MopUtil.getString(R.string.product_store_not_available),
                "", MopUtil.getString(R.string.common_ok), {
                    // Dismissing the alert through its button lets the queue go on to the next
                    // dialog.
                    onDismiss()
                })
        })
    }

    /**
     * Each mode ends here. Subclasses can override this to place or wrap the fragment differently;
     * the base version puts it in productDetailsContainer as the root fragment.
     */
    protected open fun loadFragment(fragment: BaseSupportFragment) {
        loadRootFragment(R.id.productDetailsContainer, fragment)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back to this screen, so the screen
        // view is recorded more than once per visit.
        trackScreen()
    }

    /**
     * Open so subclasses can report a different screen.
     */
    protected open fun trackScreen() {
        TrackUtil.menuDetailLocal(this)
    }
}

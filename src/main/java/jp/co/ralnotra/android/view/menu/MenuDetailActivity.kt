/*
 * Shows one menu item's detail screen. It reads the menu id, type, category, position and on-sale
 * flag from the launching intent, asks MenuInfoViewModel to load that item, and renders everything
 * from the observed ProductMenu: the image, certification tips, prices, combo choices and which
 * order buttons are shown or enabled. Buttons lead into two flows: store ordering through
 * clickToStore, toStore and checkToStore, which run pickup-order and maintenance checks before
 * ProductManager.checkOrder, and delivery through ProductManager.toMdsStore. A SelectedProduct
 * built from the loaded menu is cached in product and reused by every flow. When ordering is
 * available, a nearby-store suggestion from NearbyStoresModel is shown whose taps feed back into
 * checkToStore, directly or after StoreDetailsActivity returns with request code 100.
 */
package jp.co.ralnotra.android.view.menu

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvenor.common.utils.DateHelper
import com.dorreria.orderandpay.sdk.stores.models.Store
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.databinding.ActivityMenuDetailBinding
import jp.co.ralnotra.android.event.GoHomeEvent
import jp.co.ralnotra.android.event.MdsCancelOrderEvent
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.event.store.StoreDetailToSeeCoupon
import jp.co.ralnotra.android.job.MenuJob
import jp.co.ralnotra.android.mds.DeliveryOrderManager
import jp.co.ralnotra.android.mds.MdsMaintenanceDialog
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.model.ProductMenuProductChoice
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel
import jp.co.ralnotra.android.overflow.viewModel.NearbyStoresModel
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.LocationUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.dialog.MessageDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.MopLimitDialogFragment
import jp.co.ralnotra.android.view.mop.store.StoreDetailsActivity
import jp.co.ralnotra.android.view.mop.utils.FactoryUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.view.webview.WebViewShareActivity
import jp.co.ralnotra.android.view.webview.WebViewStandardActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MenuDetailActivity : BaseAppCompatActivity() {

    companion object {
        /**
         * Process-wide one-shot flag: when true, the next checkNearbyStores call does nothing
         * except reset it to false, so it suppresses the suggestion for a single load only.
         */
        var isMcCafe = false

        /**
         * Builds the same extras as start minus initMenuOnSale; a screen launched with this bundle
         * reads the on-sale flag as true because initViews defaults a missing value to true.
         */
        fun newStartActivityBundle(menuCategory: String, menuType: Int, menuId: Int, menuPosition: Int): Bundle =
            Bundle().apply {
                putInt(BundleKeys.initMenuId, menuId)
                putInt(BundleKeys.initMenuType, menuType)
                putString(BundleKeys.initMenuCategory, menuCategory)
                putInt(BundleKeys.initMenuPosition, menuPosition)
            }

        /**
         * onSale defaults to true; passing false keeps both order buttons disabled whatever the
         * availability dates say, since initViews ANDs it with the validity period.
         */
        fun start(context: Context, menuCategory: String, menuType: Int, menuId: Int, menuPosition: Int, onSale: Boolean = true) {
            context.startActivity(Intent(context, MenuDetailActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putInt(BundleKeys.initMenuId, menuId)
                        putInt(BundleKeys.initMenuType, menuType)
                        putString(BundleKeys.initMenuCategory, menuCategory)
                        putInt(BundleKeys.initMenuPosition, menuPosition)
                        putBoolean(BundleKeys.initMenuOnSale, onSale)
                    }
                )
            })
        }
    }

    /**
     * Extra keys shared by start, newStartActivityBundle and initViews; a launch built with a
     * different key string is read as missing.
     */
    object BundleKeys {
        const val initMenuId = "initMenuId"
        const val initMenuType = "initMenuType"
        const val initMenuCategory = "initMenuCategory"
        const val initMenuPosition = "initMenuPosition"
        const val initMenuOnSale = "initMenuOnSale"
    }

    private lateinit var menuInfoViewModel: MenuInfoViewModel

    lateinit var menuDetailBinding: ActivityMenuDetailBinding

    /**
     * Set only when the intent carries both position and category; otherwise both stay null and
     * NewMenuInfoActivity receives an empty category and position 0.
     */
    private var menuCategory: String? = null
    private var menuPosition: Int? = null
    /**
     * Copied from the initMenuOnSale extra in initViews, true when the extra is absent.
     */
    private var menuOnSale = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_menu_detail
    }

    /**
     * Nearby-store view model; null until the end of initViews, which is why checkNearbyStores and
     * onActivityResult reach it through safe calls.
     */
    private var viewModel: NearbyStoresModel? = null

    /**
     * Loaded from the database on first access only, then kept for the activity's lifetime.
     */
    internal val priceSymbol: ProductAttributes by lazy {
        DatabaseManager.loadFirst(ProductAttributes::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(binding: ViewDataBinding) {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // call from failing; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        menuDetailBinding = binding as ActivityMenuDetailBinding
        menuInfoViewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                this
            )
        )[MenuInfoViewModel::class.java]

        // A missing id or type reads as -1 and aborts setup below: no data is loaded and no click
        // listener, toolbar title or nearby-store observer is set.
        menuOnSale = intent.getBooleanExtra(BundleKeys.initMenuOnSale, true)
        val menuType = intent.getIntExtra(BundleKeys.initMenuType, -1)
        val menuId = intent.getIntExtra(BundleKeys.initMenuId, -1)

        if (menuId == -1 || menuType == -1) {
            return
        }

        // Position and category are taken only as a pair; with either key missing both remain
        // null.
        intent?.run {
            if (extras?.containsKey(BundleKeys.initMenuPosition) == true &&
                extras?.containsKey(BundleKeys.initMenuCategory) == true) {
                menuPosition = extras?.getInt(BundleKeys.initMenuPosition)
                menuCategory = extras?.getString(BundleKeys.initMenuCategory)
            }
        }

        // Starts loading; the screen content comes from the productMenu observer below, which runs
        // again each time the LiveData value changes.
        menuInfoViewModel.loadData(menuType, menuId)

        menuDetailBinding.viewModel = menuInfoViewModel

        menuInfoViewModel.productMenu.observe(
            this,
            Observer { productMenu ->

                if (productMenu.rfm_code.isNotEmpty()) {
                    product = SelectedProduct(
                        productMenu.rfm_code.toInt(),
                        menuInfoViewModel.menuName,
                        menuInfoViewModel.productMenu.value?.img_url_l,
                        menuInfoViewModel.menuDisplayPrice
                    )
                }

                TrackUtil.menuGenericDetailViewItem(productMenu, menuCategory)

                // Loading is posted so it runs after layout, when menuImage has a measured width
                // to pass to the loaders; when has_gif_img is set the animated img_url_gif is
                // loaded instead of img_url_l.
                if (productMenu.img_url_l.isNotEmpty()) {
                    menuDetailBinding.menuImage.post {
                        val width = menuDetailBinding.menuImage.width
                        if (productMenu.has_gif_img){
                            ImageUtil.loadGif(
                                productMenu.img_url_gif,
                                menuDetailBinding.menuImage,
                                width,
                                R.drawable.img_product_placeholder
                            )
                        }else {
                            ImageUtil.loadWithGlide(
                                productMenu.img_url_l,
                                menuDetailBinding.menuImage,
                                R.drawable.img_product_placeholder,
                                R.drawable.img_product_placeholder,
                                width
                            )
                        }
                    }
                }

                // Certification tips are exclusive and checked in order:
                // is_rainforest_alliance_certified, then is_rainforest_alliance_certified_coffee,
                // then is_msc_certified; the first true flag wins and the other tip is hidden. The
                // two rainforest branches differ only in the badge image they load.
                if (productMenu.is_rainforest_alliance_certified){
                    menuDetailBinding.rainforestMenuDetailsTips.visibility = View.VISIBLE
                    menuDetailBinding.tvRALearnMore.apply {
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        paint.isAntiAlias = true
                    }
                    menuDetailBinding.tvRALearnMore.setOnClickListener { openRAWebsite() }
                    menuDetailBinding.mscMenuDetailsTips.visibility = View.GONE
                    Picasso.get().load("https://www.burgershop.example/assets/images/rainforest_alliance_mark_v2_app.png")
                        .into(menuDetailBinding.ivCertifiedType)
                }else if (productMenu.is_rainforest_alliance_certified_coffee){
                    menuDetailBinding.rainforestMenuDetailsTips.visibility = View.VISIBLE
                    menuDetailBinding.tvRALearnMore.apply {
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        paint.isAntiAlias = true
                    }
                    menuDetailBinding.tvRALearnMore.setOnClickListener { openRAWebsite() }
                    menuDetailBinding.mscMenuDetailsTips.visibility = View.GONE
                    Picasso.get().load("https://www.burgershop.example/assets/images/rainforest_alliance_mark_v2_coffee_app.png")
                        .into(menuDetailBinding.ivCertifiedType)
                } else if(productMenu.is_msc_certified){
                    menuDetailBinding.mscMenuDetailsTips.visibility = View.VISIBLE
                    menuDetailBinding.rainforestMenuDetailsTips.visibility = View.GONE
                    // The msc badge and link text follow the app language; the same text with the
                    // https scheme prefixed is opened on tap.
                    val link = if (LanguageManager.isEnglish()) {
                        menuDetailBinding.ivMscCertified.setImageResource(R.drawable.ic_menu_type_msc_certified_en)
                        "www.msc.org"
                    } else {
                        menuDetailBinding.ivMscCertified.setImageResource(R.drawable.ic_menu_type_msc_certified)
                        "www.msc.org/jp"
                    }
                    menuDetailBinding.mscLink.text = link
                    menuDetailBinding.mscLink.apply {
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        paint.isAntiAlias = true
                    }
                    menuDetailBinding.mscLink.setOnClickListener {
                        openBrowser("https://$link")
                    }
                } else {
                    menuDetailBinding.mscMenuDetailsTips.visibility = View.GONE
                    menuDetailBinding.rainforestMenuDetailsTips.visibility = View.GONE
                }

                with(menuDetailBinding.menuDesc) {
                    // Null and empty descriptions are treated alike and hide the view.
                    if (productMenu.short_description.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }

                // Example: rfm_code "0" or "" hides btToStore, as does hide_buy_button = true;
                // "1234" with hide_buy_button false shows it.
                val isShowBuyOnline =
                    productMenu.rfm_code.isNotEmpty() && productMenu.rfm_code != "0" && !productMenu.hide_buy_button

                menuDetailBinding.btToStore.apply {
                    visibility = if (isShowBuyOnline) View.VISIBLE else View.GONE
                }

                // Ordering is enabled only inside the MOP availability window and when the
                // launcher did not pass onSale = false; both order buttons share this state, and
                // tvChooseStore's state then picks the banner mark or the not-for-sale label.
                val isDateAvailable =
                    DateHelper.isInValidityPeriod(productMenu.mop_availability_start, productMenu.mop_availability_end) && menuOnSale

                menuDetailBinding.tvChooseStore.isEnabled = isDateAvailable

                menuDetailBinding.btToStore.isEnabled = isDateAvailable

                if (menuDetailBinding.tvChooseStore.isEnabled) {
                    menuDetailBinding.tvMenuMOPBannerMark.visibility = View.VISIBLE
                    menuDetailBinding.tvNotForSale.visibility = View.GONE
                } else {
                    menuDetailBinding.tvMenuMOPBannerMark.visibility = View.GONE
                    menuDetailBinding.tvNotForSale.visibility = View.VISIBLE
                }

                if (productMenu.isDisplayDescription()) {
                    menuDetailBinding.tvMenuInfo.visibility = View.VISIBLE
                } else {
                    menuDetailBinding.tvMenuInfo.visibility = View.GONE
                }

                // sold_on_mds is compared with true, so a null value hides the delivery button
                // just like false.
                if (productMenu.sold_on_mds == true) {
                    menuDetailBinding.btToMds.visibility = View.VISIBLE
                } else {
                    menuDetailBinding.btToMds.visibility = View.GONE
                }

                // Combo choices load asynchronously; when their list arrives initCombo hides
                // tvMenuInfo, overriding the visibility set just above.
                if (productMenu.isCombo()) {
                    initCombo(productMenu)
                }
                // initTier3Price may hide its whole layout, while initPrice always binds the
                // standard price list.
                initTier3Price(productMenu)
                initPrice(productMenu)

                // Reads the enabled state assigned above, so the nearby-store lookup runs only
                // when ordering is available.
                if (menuDetailBinding.tvChooseStore.isEnabled)
                    checkNearbyStores()
            })

        menuDetailBinding.tvMenuInfo.apply {
            setOnClickListener {
                // Opens the info screen for the same id and type, falling back to an empty
                // category and position 0 when the intent lacked them.
                NewMenuInfoActivity.start(
                    this@MenuDetailActivity,
                    menuCategory ?: "",
                    menuType,
                    menuId,
                    menuPosition ?: 0
                )
            }
        }

        menuDetailBinding.tvChooseStore.setOnClickListener {
            clickToStore()
        }

        menuDetailBinding.btToStore.setOnClickListener {
            clickToStore()
        }

        // Delivery flow: the maintenance dialog takes precedence, then an existing delivery order
        // opens its page; only otherwise is a new delivery started with this product.
        menuDetailBinding.btToMds.setOnClickListener {
            if (RemoteConfigManager.mdsMaintenanceEnable) {
                MdsMaintenanceDialog.show(supportFragmentManager)
                return@setOnClickListener
            }

            TrackUtil.mdsStart()

            if (ProductManager.hasMdsOrder()) {
                DeliveryOrderManager.toOrderPage(this, supportFragmentManager)
                return@setOnClickListener
            }

            val productMenu = menuInfoViewModel.productMenu.value

            if (product == null && productMenu != null && productMenu.rfm_code.isNotEmpty()) {
                product = SelectedProduct(
                    productMenu.rfm_code.toInt(),
                    menuInfoViewModel.menuName,
                    menuInfoViewModel.productMenu.value?.img_url_l,
                    menuInfoViewModel.menuDisplayPrice
                )
            }
            // The delivery price is set on the result of copy() rather than on product itself, so
            // the store-order flows keep menuDisplayPrice; when product is still null, toMdsStore
            // receives null.
            val mdsProduct = product?.copy()
            mdsProduct?.price = menuInfoViewModel.menuMdsDisplayPrice

            ProductManager.toMdsStore(
                this@MenuDetailActivity,
                mdsProduct,
                false,
                supportFragmentManager
            )
        }

        McdClickGuard.guard(menuDetailBinding.tvMenuInfo)

        McdClickGuard.guard(menuDetailBinding.tvChooseStore)

        McdClickGuard.guard(menuDetailBinding.btToMds)

        McdClickGuard.guard(menuDetailBinding.btToStore)

        menuDetailBinding.mcdToolBar.setTitle(menuInfoViewModel.menuName ?: "")
            .setFinishActivity(this)

        menuDetailBinding.tvMenuInfo.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        initBannerImage()

        // Created after all listeners; its observer hands each emitted store to showNearbyStore,
        // which ignores it while a store is already on screen.
        viewModel = FactoryUtils.createViewModel(
            NearbyStoresModel::class.java,
            true,
            this
        )

        viewModel?.nearbyStoreObs?.observe(
            this,
            Observer {
                showNearbyStore(it)
            })
    }

    /**
     * The store banner icon is chosen once per setup from remote config and is not refreshed
     * later.
     */
    private fun initBannerImage(){
        if (RemoteConfigManager.isShowGenericCartBanner()){
            menuDetailBinding.ivStore.setImageResource(R.drawable.ic_home_cart)

        }else{
            menuDetailBinding.ivStore.setImageResource(R.drawable.ic_home_store)

        }
    }

    private fun openRAWebsite() {
        // The URL comes from the learn_more_url string resource, stored under the url key; request
        // code -1 means no result is delivered back to onActivityResult.
        val bundle = WebViewShareActivity.newStartActivityBundle(false, true)
        bundle.putString("url", getString(R.string.learn_more_url))

        val intent = Intent(this, WebViewStandardActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, -1)

    }

    private fun checkToStore(storeViewModel: StoreViewModel) {
        // Stops when a pending pickup-order dialog was shown; otherwise builds product lazily like
        // the other flows.
        if (!checkPickupOrder()) return

        val productMenu = menuInfoViewModel.productMenu.value
        if (product == null && productMenu != null && productMenu.rfm_code.isNotEmpty()) {
            product = SelectedProduct(
                productMenu.rfm_code.toInt(),
                menuInfoViewModel.menuName,
                menuInfoViewModel.productMenu.value?.img_url_l,
                menuInfoViewModel.menuDisplayPrice
            )
        }

        // The chosen store id is stored in ProductManager before checkOrder runs.
        ProductManager.selectedStoreId = storeViewModel.storeId

        ProductManager.checkOrder(this@MenuDetailActivity, product, false, false, false, false)
        // The tap is logged with the store image, store id and rfm code, using empty strings when
        // the image or product is missing.
        TrackUtil.nearbyStoreTapped(
            storeViewModel.storeImage
                ?: "",
            storeViewModel.storeId.toString(),
            false,
            rfmCode = product?.code?.toString() ?: "")
    }

    private fun checkNearbyStores() {

        // Consumes the one-shot flag: this call only resets it, so the following load behaves
        // normally.
        if (isMcCafe) {
            isMcCafe = false
            return
        }

        // Requires granted location permission and recommendNearByStore.enabled exactly true; a
        // null flag counts as disabled.
        if (!LocationUtil.checkLocationPermissionIsGranted(this) ||
            RemoteConfigManager.recommendNearByStore.enabled != true) {
            return
        }

        // Location is requested only while no store is displayed; the result arrives through
        // nearbyStoreObs and showNearbyStore.
        if (!menuDetailBinding.nearByStoresView.isShowed()) {
            viewModel?.initLocationManager(this)
            viewModel?.getLocation()
        }
    }

    private fun showNearbyStore(storeViewModel: StoreViewModel) {
        // Only one suggestion is shown at a time; emissions while one is visible are dropped.
        if (menuDetailBinding.nearByStoresView.isShowed()) {
            return
        }

        // While the view is shown, the scroll view's bottom padding is set to the reported height
        // (only when positive) so content can scroll clear of it; dismissal resets it to 0. Left,
        // top and right padding are kept.
        menuDetailBinding.nearByStoresView.setOnShowListener { softInputHeight ->
            if (softInputHeight > 0) {
                try {
                    if (menuDetailBinding.scrollView != null) {
                        menuDetailBinding.scrollView.setPadding(
                            menuDetailBinding.scrollView.paddingLeft,
                            menuDetailBinding.scrollView.paddingTop,
                            menuDetailBinding.scrollView.paddingRight,
                            softInputHeight
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        menuDetailBinding.nearByStoresView.setOnDismissListener {
            try {
                if (menuDetailBinding.scrollView != null) {
                    menuDetailBinding.scrollView.setPadding(
                        menuDetailBinding.scrollView.paddingLeft,
                        menuDetailBinding.scrollView.paddingTop,
                        menuDetailBinding.scrollView.paddingRight,
                        0
                    )
                }
            } catch (ignored: Exception) {
            }
        }

        // The first callback opens store details with request code 100, which onActivityResult
        // handles; the trailing lambda orders from this store directly.
        menuDetailBinding.nearByStoresView.setData(
            storeViewModel,
            {
                startActivityForResult(
                    Intent(
                        this, StoreDetailsActivity::class.java
                    ).apply {
                        putExtra("store", storeViewModel.store)
                        putExtra("isFromStore", true)
                        putExtra("isFromStoreActivity", true)
                        putExtra("isFromMenuDetail", true)
                    }, 100
                )
            }) {
            checkToStore(storeViewModel)
        }

        menuDetailBinding.nearByStoresView.show(true)
        // Logged after show, with an empty rfm code when product is still null.
        TrackUtil.nearbyStoreViewed(
            storeViewModel.storeImage
                ?: "",
            storeViewModel.storeId.toString(),
            false,
            rfmCode = product?.code?.toString() ?: "")
    }

    /**
     * Cached product shared by all order flows; set by the productMenu observer when rfm_code is
     * present, or lazily by the click handlers.
     */
    private var product: SelectedProduct? = null

    private fun clickToStore() {

        // When the helper shows a pending pickup-order dialog it returns true and this flow stops;
        // its callback opens MainActivity with toPickUpOrder and closes this screen.
        if (DialogUtils.showedPickupOrderDialog(this) {
                val intent = Intent(
                    this@MenuDetailActivity,
                    MainActivity::class.java
                )
                intent.putExtra("toPickUpOrder", true)
                startActivityForResult(intent, -1)
                finish()
                ""
            }) return

        val productMenu = menuInfoViewModel.productMenu.value

        if (product == null && productMenu != null && productMenu.rfm_code.isNotEmpty()) {
            product = SelectedProduct(
                productMenu.rfm_code.toInt(),
                menuInfoViewModel.menuName,
                menuInfoViewModel.productMenu.value?.img_url_l,
                menuInfoViewModel.menuDisplayPrice
            )
        }

        // Both analytics events fire before the maintenance check, so they are logged even if
        // ordering is then blocked.
        TrackUtil.menuGenericMopStart("menu_generic_detail")
        TrackUtil.menuDetailTapCart(productMenu)
        toStore(product)
    }

    /**
     * Disables tvChooseStore and shows the loading view until checkMaintenance reports one of four
     * outcomes; every outcome hides loading, and all but limition re-enable the button, since
     * limition keeps it off through showMopLimitionLayout(true).
     */
    private fun toStore(product: SelectedProduct?) {
        menuDetailBinding.tvChooseStore.isEnabled = false
        menuDetailBinding.loadingContainer.show(300)
        ProductManager.checkMaintenance(object : ProductManager.MopStateListener {
            // Order limit reached: the limit layout is shown, and the dialog only when
            // isShowDialog is true.
            override fun limition(isShowDialog: Boolean) {
                showMopLimitionLayout(true)
                menuDetailBinding.loadingContainer.hide()
                if (isShowDialog) {
                    supportFragmentManager?.let {
                        MopLimitDialogFragment.show(it)
                    }
                }
            }

            // Offline: the maintenance dialog is shown and any limit layout cleared.
            override fun offLine() {
                showMopMaintenance()
                showMopLimitionLayout(false)
                menuDetailBinding.loadingContainer.hide()
                menuDetailBinding.tvChooseStore.isEnabled = true
            }

            // Online: proceeds to checkOrder with the cached product, which may still be null.
            override fun onLine() {
                ProductManager.checkOrder(this@MenuDetailActivity, product, false, false, false, false)
                menuDetailBinding.loadingContainer.hide()
                menuDetailBinding.tvChooseStore.isEnabled = true
            }

            override fun requestError() {
                DialogUtils.showRequestErrorDialog(this@MenuDetailActivity)
                menuDetailBinding.loadingContainer.hide()
                menuDetailBinding.tvChooseStore.isEnabled = true
            }
        })
    }

    /**
     * Created on the first combo load and reused for later ones.
     */
    private var productChoiceAdapter: BaseQuickAdapter<ProductMenu, BaseViewHolder>? = null

    private fun initChoicesAdapter() {
        productChoiceAdapter = object :
            BaseQuickAdapter<ProductMenu, BaseViewHolder>(R.layout.layout_item_product_choices) {
            override fun convert(helper: BaseViewHolder, item: ProductMenu?) {
                item?.run {
                    if (img_url_l.isNotEmpty()) {
                        ImageUtil.load(
                            item.img_url_l,
                            helper.getView<ImageView>(R.id.ivProductImage)
                        )
                    }

                    helper.setText(R.id.tvProductName, item.realName ?: "")

                    val tvToDetail: TextView = helper.getView(R.id.tvToDetail)

                    // Only the first row may show a detail link, and only when that item displays
                    // a description; every other row hides it. The link opens the info screen with
                    // type 1 and the item's id.
                    if (helper.adapterPosition == 0) {
                        if (item.isDisplayDescription()) {
                            tvToDetail.paint.flags = Paint.UNDERLINE_TEXT_FLAG

                            tvToDetail.paint.isAntiAlias = true

                            tvToDetail.visibility = View.VISIBLE

                            tvToDetail.setOnClickListener {
                                NewMenuInfoActivity.start(
                                    this@MenuDetailActivity,
                                    menuCategory ?: "",
                                    1,
                                    item.id.toInt(),
                                    menuPosition ?: 0
                                )
                            }
                            McdClickGuard.guard(tvToDetail)

                        } else {
                            tvToDetail.visibility = View.GONE

                        }
                    } else {
                        tvToDetail.visibility = View.GONE
                    }


                }
            }
        }
        productChoiceAdapter?.bindToRecyclerView(menuDetailBinding.rvChoices)

    }

    /**
     * Runs the database lookups on the io scheduler and delivers the list on the main thread. The
     * list starts with the main course (menu type 1) when main_course is set, then each choice's
     * default product with print_name and english_name replaced by the choice's display titles;
     * choices without a default are skipped. Example: a main course plus two choices with defaults
     * gives three rows.
     */
    private fun initCombo(productMenu: ProductMenu?) {
        if (productMenu == null) return

        Observable.just(productMenu)
            .subscribeOn(Schedulers.io())
            .map {
                val idList = if (it.choices == null)
                    null
                else
                    DatabaseManager.getProductChoices(toArray(it.choices!!))

                val mutableList = mutableListOf<ProductMenu>()
                val pro = it.main_course?.let { mainCourse ->
                    MenuJob.getMenu(1, mainCourse.toInt())
                }

                pro?.run {
                    mutableList.add(pro)
                }

                idList?.forEach { choices ->
                    choices.getDefaultProduct()?.run {
                        print_name = choices.display_title
                        english_name = choices.english_display_title
                        mutableList.add(this)
                    }
                }
                mutableList
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pro ->
                if (productChoiceAdapter == null) {
                    initChoicesAdapter()
                }
                productChoiceAdapter?.setNewData(pro)
                menuDetailBinding.tvMenuInfo.visibility = View.GONE
            }, {
            })
    }

    /**
     * Maps each choice to the string form of its value, keeping order; an empty list yields an
     * empty array.
     */
    fun toArray(productMenuIds: List<ProductMenuProductChoice>): Array<String> {
        val mutableListOf = mutableListOf<String>()
        productMenuIds.forEach {
            mutableListOf.add(
                it.value.toString()
            )
        }
        return mutableListOf.toTypedArray()
    }

    /**
     * Lays out grouped prices at most two per row, vertically, binding a new adapter on each call.
     */
    private fun initPrice(productMenu: ProductMenu) {

        val priceList = MenuManger.getGroupPrice(productMenu)

        val manager =
            ChipsLayoutManager.newBuilder(this).setScrollingEnabled(true).setMaxViewsInRow(2)
                .setOrientation(RecyclerView.VERTICAL).build()
        menuDetailBinding.rvPrice.layoutManager = manager

        val adapter = MenuDetailPriceAdapter(priceList, this)
        adapter.bindToRecyclerView(menuDetailBinding.rvPrice)
    }

    /**
     * Shows the tier-3 block with a language-dependent title margin (dp_12 in English, dp_10
     * otherwise), then hides it again when there are no tier-3 prices or any price string is
     * empty. Example: prices "350" and "" hide the block even though one is filled.
     */
    private fun initTier3Price(productMenu: ProductMenu) {
        menuDetailBinding.tier3PriceLayout.visibility = View.VISIBLE
        menuDetailBinding.tvTier3PriceTitle.text = MenuManger.getTier3PriceTitle()
        if (LanguageManager.isEnglish()) {
            (menuDetailBinding.tvTier3PriceTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                resources.getDimensionPixelSize(R.dimen.dp_12)
        } else {
            (menuDetailBinding.tvTier3PriceTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                resources.getDimensionPixelSize(R.dimen.dp_10)
        }

        val priceList = MenuManger.getTier3GroupPrice(productMenu)
        if (priceList.isEmpty()) {
            menuDetailBinding.tier3PriceLayout.visibility = View.GONE
            return
        }
        var hasBlank = false
        priceList.iterator().forEach {
            if (it.price.isEmpty()) {
                hasBlank = true
            }
        }
        if (hasBlank) {
            menuDetailBinding.tier3PriceLayout.visibility = View.GONE
            return
        }
        val manager =
            ChipsLayoutManager.newBuilder(this).setScrollingEnabled(true).setMaxViewsInRow(2)
                .setOrientation(RecyclerView.VERTICAL).build()
        menuDetailBinding.rvTier3Price.layoutManager = manager

        val adapter = MenuDetailTier3PriceAdapter(priceList, this)
        adapter.bindToRecyclerView(menuDetailBinding.rvTier3Price)
    }

    /**
     * Only RESULT_OK results count. For request 100, the coupon action with a Store extra posts a
     * sticky ChooseCouponStoreEvent with currentLocation and closes this screen; any other OK
     * result orders from the latest observed nearby store, if there is one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK)
            return
        when (requestCode) {
            100 -> {
                if (data != null && data.action == "Detail_Action_toSeeCoupons") {
                    val store = data.getSerializableExtra("toSeeCouponsStore") as? Store
                    if (store != null) {
                        EventBus.getDefault().postSticky(ChooseCouponStoreEvent(store, currentLocation))
                        finish()
                    }
                } else {
                    val storeViewModel = viewModel?.nearbyStoreObs?.value
                    if (storeViewModel != null) {
                        checkToStore(storeViewModel)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStoreDetailToSeeCoupon(event: StoreDetailToSeeCoupon) {
        finish()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMdsCancelOrderEvent(event: MdsCancelOrderEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoHomeEvent(event: GoHomeEvent) {
        if (event.isMdsCancelOrder) {
            showCancelOrderDialog()
            return
        }
        finish()
    }

    @SuppressLint("CheckResult")
    private fun showCancelOrderDialog() {

        Observable.timer(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {

                val supportFragmentManager = supportFragmentManager
                supportFragmentManager?.run {
                    val message = getString(R.string.product_cancel_order_hint)
                    MessageDialogFragment.show(this, message)
                }

            }
            .delay(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it?.dismiss()
            }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including returns from other screens.
        TrackUtil.menuGenericDetail(this)
    }

    /**
     * Returns true when no pickup-order dialog was shown, meaning the caller may continue; on
     * false the dialog's callback handles navigation.
     */
    private fun checkPickupOrder(): Boolean {
        return !DialogUtils.showedPickupOrderDialog(this) {
            val intent =
                Intent(this, MainActivity::class.java)
            intent.putExtra(
                "toPickUpOrder",
                true
            )
            startActivityForResult(
                intent,
                -1
            )
            finish()
            ""
        }
    }

    fun showMopMaintenance() {
        DialogUtils.showMopMaintenanceDialog(this@MenuDetailActivity)
    }

    /**
     * The limit state dims the store area to half opacity, disables tvChooseStore and scrolls to
     * the bottom after the next layout pass so the newly visible layout is measured; clearing it
     * restores full opacity and re-enables the button.
     */
    private fun showMopLimitionLayout(isShow: Boolean) {
        if (isShow) {
            menuDetailBinding.maintenceLimitLayout.visibility = View.VISIBLE
            menuDetailBinding.toStoreLayout.alpha = 0.5f
            menuDetailBinding.tvChooseStore.isEnabled = false
            menuDetailBinding.scrollView.post {
                menuDetailBinding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        } else {
            menuDetailBinding.maintenceLimitLayout.visibility = View.GONE
            menuDetailBinding.toStoreLayout.alpha = 1.0f
            menuDetailBinding.tvChooseStore.isEnabled = true
        }
    }

}

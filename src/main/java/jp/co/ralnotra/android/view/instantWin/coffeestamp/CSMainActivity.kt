/*
 * Shows the coffee stamp card campaign screen: point-card entry points, tutorial, menu and FAQ
 * links, and a two-column grid of products. On init, the product adapter is built before the
 * product request starts, so the asynchronous result has a list to fill. The remote config is
 * fetched first, and only a successful, non-null config starts the loyalty-card request, which
 * carries that config. Tapping a product card hands its code, name, image URL and price to the
 * store flow. The R point card is opened for a result, and that request code clears PointCardJob's
 * processing flag.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.braviria.sdk.network.AccessTokenUtils
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCsMainBinding
import jp.co.ralnotra.android.job.PointCardJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.network.common.ApiResultCallback
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.mop.MopApi
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.common.GridSpacingItemDecoration
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig
import jp.co.ralnotra.android.view.menu.MenuManger
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.dialog.CSPointPromptDialog

class CSMainActivity : KBaseV1Activity<ActivityCsMainBinding>(ActivityCsMainBinding::inflate) {

    /**
     * Null until initProductAdapter runs; getProductData reaches it through a safe call, so a list
     * arriving before the adapter exists would be dropped.
     */
    private var recommendedProductsAdapter: BaseQuickAdapter<ProductMenu, BaseViewHolder>? = null

    companion object {
        var TAG = "CSMainActivity"
        /**
         * Shared by showPoint, which passes it when opening the R point card, and
         * onActivityResult, which matches it.
         */
        const val REQUEST_RPOINT_SDK_BARCODE: Int = 1002
        const val productsAPI = "https://www.burger-shop.example/api/v1/campaigns/coffee-stamp-card.json"
        const val faqUrl = "burgerapp://webview?url=https://www.burger-shop.example/campaign/coffee-stamp-card#faq"

        fun start(context: Context) {
            context.startActivity(Intent(context, CSMainActivity::class.java))
        }
    }

    /**
     * Each failure shows a retry dialog whose action calls getConfig again, so the chain repeats
     * as often as the user retries. A null success response ends the chain without loading loyalty
     * cards.
     */
    private fun getConfig() {
        val storageUrl = resources.getString(R.string.ciw_storage_url)
        InstantWinJob.getConfig(storageUrl, "config.json", InstantWinConfig::class.java, object : ApiResultCallback<InstantWinConfig> {

            override fun onFailure(exception: Exception?) {
                DialogUtils.showRetryDialog(this@CSMainActivity) { getConfig() }
            }

            override fun onSuccess(response: InstantWinConfig?) {
                response?.let {
                    getLoyaltyCards(it)
                }
            }
        })
    }

    /**
     * Packs the token, storage URL, config and the key built below into one event and hands it to
     * InstantWinJob.
     */
    private fun getLoyaltyCards(config: InstantWinConfig) {
        val storageUrl = resources.getString(R.string.ciw_storage_url)
        val key = "pareference_" + "CFSTMP_2002_" + "Instant_Win_key"
        val token = AccessTokenUtils.getInstance().legacyCurrentToken
        // Without a "wi" entry in args, cpfwi stays null; otherwise the string is parsed as an
        // Int, so "3" gives 3.
        val cpfwi = if (!args.containsKey("wi")) {
            null
        } else {
            args.getString("wi")?.toInt()
        }
        val event = InstantWinEvent(TAG, InstantWinEvent.ActionType.getLoyaltyCards, "CFSTMP_2002_", token, storageUrl, key, config, cpfwi)
        InstantWinJob.getLoyaltyCards(event)
    }


    @SuppressLint("CheckResult")
    private fun getProductData() {
        // Requested on the io scheduler and delivered on the main thread, so the adapter below is
        // updated on the UI thread.
        MopApi.service.getCoffeeStampProducts(ContentsManager.cmsUrl(productsAPI))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.getProductList()
                }
                .subscribe({
                    it?.let {
                        // Replaces the whole adapter list rather than appending to it.
                        recommendedProductsAdapter?.setNewData(it)
                    }
                }, {
                    // A failed request, or a null product list (which map turns into an error),
                    // also leaves it unchanged.
                })
    }

    private fun initListener() {

        binding.btMobileOrderCTA.setOnClickListener {
            // Scrolls the parent scroll view so the menu title reaches the top.
            binding.parentScrollView.smoothScrollTo(0, binding.tvMenuTitle.top)
        }

        binding.RPointLayout.setOnClickListener { showPointPromptDialog(true) }
        binding.DPointLayout.setOnClickListener { showPointPromptDialog(false) }

        binding.tvTutorial.setOnClickListener {
            val intent = Intent(this@CSMainActivity, CSTutorialActivity::class.java)
            // With a negative request code, Android delivers no result, so onActivityResult is not
            // called for the tutorial.
            startActivityForResult(intent, -1)
        }

        binding.menuCTALayout.setOnClickListener {
            ScreenTransitionUtil.onClickThroughUrl("burgerapp://menu", false)
        }

        binding.privacyCTALayout.setOnClickListener {
            ScreenTransitionUtil.onClickThroughUrl(faqUrl, false)
        }

    }

    private fun initProductAdapter() {
        // The grid sits inside the parent scroll view, so nested scrolling is off and the outer
        // view does the scrolling.
        binding.rvProduct.isNestedScrollingEnabled = false

        val layoutManager = GridLayoutManager(this, 2)
        binding.rvProduct.layoutManager = layoutManager

        // The check keeps a second call from stacking another spacing decoration on top of the
        // first.
        if (binding.rvProduct.itemDecorationCount < 1) {
            binding.rvProduct.addItemDecoration(GridSpacingItemDecoration(2, MyApplication.getContext().dpToPx(16f).toInt(), true))
        }
        recommendedProductsAdapter = object : BaseQuickAdapter<ProductMenu, BaseViewHolder>(R.layout.product_list_item_new, null) {

            // Binds one product row: its name, a language-specific badge, its price, its image, a
            // click target and its tag chips.
            protected override fun convert(helper: BaseViewHolder, item: ProductMenu?) {
                if (item == null) {
                    return
                }
                val displayName = MenuManger.getDisplayName(item)
                helper.setText(R.id.product_name_text_view, displayName)


                if (LanguageManager.isEnglish()) {
                    helper.setImageResource(R.id.item_recommend_image_view, R.drawable.ic_recommended_new_en)
                } else {
                    helper.setImageResource(R.id.item_recommend_image_view, R.drawable.ic_recommended_new)
                }
                // The badge image is picked by language, but it is shown only when
                // MenuManger.isPeriodLimit returns true for the item.
                helper.setVisible(R.id.item_recommend_image_view, MenuManger.isPeriodLimit(item))

                var tvPrice = MenuManger.getDisPlayPrice(item)

                // An empty price or "0" hides the currency unit, while the price text itself is
                // still set below.
                if (tvPrice.isEmpty() || tvPrice == "0") {
                    helper.setVisible(R.id.priceUnit, false)
                }
                helper.setText(R.id.cmnPrice, tvPrice)

                // Kept in a local so the click listener passes the same image URL that was loaded.
                var productImageURL = ""
                if (null != item.img_url_l) {
                    productImageURL = item.img_url_l
                    ImageUtil.load(
                            item.img_url_l,
                            helper.getView(R.id.item_image_view)
                    )
                }

                helper.setVisible(R.id.tvOutOfStock, false)

                // Acts only when rfm_code is non-empty; the code is parsed as the Int product id,
                // so "1234" gives id 1234.
                helper.getView<View>(R.id.cardView).setOnClickListener { v: View? ->
                    if (!TextUtils.isEmpty(item.rfm_code)) {
                        val productId = item.rfm_code.toInt()
                        val selectedProduct = SelectedProduct(productId, displayName, productImageURL, tvPrice)
                        //then move to store page
                        ProductManager.toStore(this@CSMainActivity, selectedProduct)
                    }
                }
                // McdClickGuard is applied to the card view after its click listener is set.
                McdClickGuard.guard(helper.getView<View>(R.id.cardView))

                initProductTags(helper.getView<View>(R.id.rvProductTags) as RecyclerView, item.realTags)
            }
        }.apply {
            bindToRecyclerView(binding.rvProduct)
        }

    }

    /**
     * Shows the comma-separated tags as horizontal chips, so "New,Hot" gives the two chips "New"
     * and "Hot". Null or empty input leaves the row without an adapter.
     */
    private fun initProductTags(rvProductTags: RecyclerView, tags: String?) {
        if (tags == null || tags.isEmpty()) {
            return
        }
        val tagArray = tags.split(",")
        if (tagArray.isEmpty()) {
            return
        }
        val layoutManager: ChipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(true)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()

        rvProductTags.layoutManager = layoutManager
        // The chip adapter is created from the split array, so its items are fixed for this
        // binding.
        val rvProductTagAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_rv_product_tag, tagArray) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                if (item != null) {
                    helper.setText(R.id.tvTag, item)
                }
            }

        }
        rvProductTags.adapter = rvProductTagAdapter
    }

    /**
     * The R point card opens with REQUEST_RPOINT_SDK_BARCODE so its result comes back to
     * onActivityResult; the D point card is opened with no request code.
     */
    private fun showPoint(isRPoint: Boolean){
        if (isRPoint) {
            PointCardJob.showRPointCard(this, REQUEST_RPOINT_SDK_BARCODE)
        } else {
            PointCardJob.showDPointCard()
        }
    }

    private fun showPointPromptDialog(isRPoint: Boolean) {
        // When the cache says the prompt should not be shown again, the card opens at once;
        // otherwise it opens only from the dialog's onShowPoint callback.
        if (CoffeeStampCache.isNotShowPointPromptNextTime()){
            showPoint(isRPoint)
            return
        }
        CSPointPromptDialog.show(this.supportFragmentManager,object :CSPointPromptDialog.OnButtonClickListener{
            override fun onShowPoint() {
                showPoint(isRPoint)
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        // The left toolbar icon is hidden, and the right close icon finishes the activity.
        binding.mcdToolBar.setTitle(R.string.cs_title).hideIvLeftImage()
                .setIvRightImageCallBack(R.drawable.ic_close) { finish() }
        // Assigning flags replaces every other paint flag, so anti-aliasing has to be turned back
        // on in the next line.
        binding.tvTutorial.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvTutorial.paint.isAntiAlias = true

        // The adapter must exist before getProductData can deliver its list into it.
        initProductAdapter()
        getConfig()
        getProductData()
        initListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the R point card's result clears the processing flag; every other request code is
        // handled by the superclass.
        if (requestCode == REQUEST_RPOINT_SDK_BARCODE) {
            PointCardJob.setIsProcessingRPoint(false)
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/*
 * Shows the product groups of one menu collection inside a parent menu screen and lets the user
 * order a product or open its details. The view model's group list flows into the observer in
 * bindData, which waits 200 ms and, only while the fragment is marked visible, builds or refreshes
 * the group adapter, applies any pending section scroll and rebuilds the HTML header and footer.
 * checkData, called from bindData, onResume and setUserVisibleHint, reuses cached data, fetches
 * groups when none are shown, or refreshes each group's sale state. The inner ProductAdapter binds
 * one product row: prices, discount badges, tier-3 prices and tags, an order button that goes
 * through toStore's maintenance check, and a card click that opens the detail screen.
 */
package jp.co.ralnotra.android.view.menu

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvenor.common.utils.DateHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.databinding.FragmentMenuListBinding
import jp.co.ralnotra.android.event.MopMaintenanceModeEvent
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.store.NearbyStoreEvent
import jp.co.ralnotra.android.model.MenuBanner
import jp.co.ralnotra.android.model.MenuCollectionGroup
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.model.ProductMenu
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.util.Decimal
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MenuTypeTime
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.common.BaseVLAdapter
import jp.co.ralnotra.android.view.home.ProductTagAdapter
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.dialog.MopLimitDialogFragment
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.webview.WebViewShareActivity
import jp.co.ralnotra.android.view.widget.DiscountBadgeSize
import jp.co.ralnotra.android.view.widget.DiscountBadgeView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class MenuListFragment : BaseApiFragment<MenuViewModel, FragmentMenuListBinding>() {

    override fun getViewModelClass(): Class<MenuViewModel> = MenuViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_menu_list

    /**
     * Collection id read from the arguments in bindData; checkData passes it to
     * getMenuProductGroups whenever no groups are shown yet.
     */
    private var productCollectionsId: String = ""//メニューの列
    /**
     * Set only by setUserVisibleHint. While false, list deliveries are dropped by the observer and
     * onResume skips checkData, so nothing renders until the hint turns true.
     */
    private var isVisibleToUser: Boolean = false//画面に見えているか

    /**
     * Section chosen by scrollToSectionByName. checkTargetType reads it but never clears it, so
     * each later list delivery scrolls to that section again.
     */
    private var targetType: MenuTypeTime? = null

    private var page = 0
    private var category: String = ""
    /**
     * Used as the tracking category and, in the card click, to set MenuDetailActivity.isMcCafe
     * when it contains "McCafé".
     */
    internal var enCategory: String = ""

    /**
     * Footer last inflated by checkCollectionAnnotationHtml; each call replaces it.
     */
    private var bottomLayout: View? = null

    internal val viewedMenuBanners: MutableSet<MenuBanner> = mutableSetOf()

    //商品グループのリスト
    internal var productGroupAdapter: BaseMultiItemQuickAdapter<MenuCollectionGroup, BaseViewHolder>? = null

    /**
     * Missing arguments become 0 or "". The observer must be registered before checkData, because
     * checkData may trigger the fetch whose result arrives through it.
     */
    override fun bindData() {
        super.bindData()

        page = arguments?.getInt(initPage) ?: 0
        productCollectionsId = arguments?.getString(initProductCollectionsId) ?: ""
        category = arguments?.getString(initCategory) ?: ""
        enCategory = arguments?.getString(initEnCategory) ?: ""

        // Each emission waits 200 ms, then runs on the main thread. If the fragment is not visible
        // at that moment, the whole emission is dropped, header and footer included.
        viewModel.productGroupList.observe(this) { list ->
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isVisibleToUser) return@subscribe
                    list?.let {
                        if (productGroupAdapter == null) {
                            initAdapter(it)
                        } else {
                            productGroupAdapter?.setNewData(it)
                        }
                        // Runs after the adapter holds the new data, so a section requested before
                        // the data arrived can now be found.
                        checkTargetType()
                    }
                    // Header and footer are rebuilt on every delivery. Both helpers remove the old
                    // view before adding, so views are not duplicated; without an adapter the add
                    // calls do nothing.
                    addHeader()
                    checkCollectionAnnotationHtml()
                }
        }

        checkData()

        // Fires once: the first downward scroll (dy > 0) posts NearbyStoreEvent and removes this
        // listener. Upward scrolls leave it registered.
        binding.rvProductGroup.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    EventBus.getDefault().post(NearbyStoreEvent())
                    binding.rvProductGroup.removeOnScrollListener(this)
                }
            }
        })
    }

    override fun bindViewModel() {
    }

    /**
     * ヘッダーを追加する
     */
    private fun addHeader() {
        val productAttributes = DatabaseManager.loadFirst(ProductAttributes::class.java)
        // When there are no top notes, the method returns before removeAllHeaderView, so any
        // header already attached stays.
        val data = MenuManger.getProductAttributesTopNotesHtml(productAttributes) ?: return
        val headerView = View.inflate(context, R.layout.header_menu_list, null)

        //文言部分の追加
        val textLabel = headerView.findViewById<TextView>(R.id.tvLabel)
        // The in-page anchor scrolls the list down to the bottom notes; any other link opens
        // WebViewShareActivity with the URL in the "url" extra.
        textLabel?.text = getClickableHtml(data) { url ->
            if (url == "#mcd-menu-disclaimer-bottom") {
                // 一番下の注記までスクロール
                binding.rvProductGroup.post {
                    val layoutManager = binding.rvProductGroup.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val quantity = productGroupAdapter?.data?.size ?: 0
                        val headerCount = productGroupAdapter?.headerLayoutCount ?: 0
                        if (quantity > 0) {
                            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                                override fun getVerticalSnapPreference(): Int {
                                    return SNAP_TO_START
                                }
                            }
                            // Adapter positions run header(s), then groups, then the footer, so
                            // headerCount + quantity is the first footer. Example: 1 header and 5
                            // groups gives position 6, and SNAP_TO_START puts the footer at the
                            // top.
                            smoothScroller.targetPosition = headerCount + quantity
                            layoutManager.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            } else {
                val bundle = WebViewShareActivity.newStartActivityBundle(false, true)
                bundle.putString("url", url)

                activity?.let { context ->
                    val intent = Intent(context, WebViewShareActivity::class.java)
                    intent.putExtras(bundle)
                    // A negative request code means no result is delivered back, so this behaves
                    // like a plain start.
                    context.startActivityForResult(intent, -1)
                }
            }
        }
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textLabel?.movementMethod = LinkMovementMethod.getInstance()
        //HeaderViewの設置
        productGroupAdapter?.removeAllHeaderView()
        productGroupAdapter?.addHeaderView(headerView)
    }

    /**
     * MenuList一番下にあるリンク部分の設置
     */
    private fun checkCollectionAnnotationHtml() {
        val productAttributes = DatabaseManager.loadFirst(ProductAttributes::class.java)

        // When no annotation HTML exists, nothing changes and any existing footer stays. Links in
        // the footer open in the in-app browser tab.
        val data = MenuManger.getProductAttributesHtml(productAttributes)
        if (data != null) {
            bottomLayout = View.inflate(context, R.layout.layout_menu_list_bottom, null)
            val tvCollectionAnnotationHtml = bottomLayout?.findViewById<TextView>(R.id.tvCollectionAnnotationHtml)
            tvCollectionAnnotationHtml?.text = getClickableHtml(data) { url ->
                activity?.let { WebPageManager.openInnerBrowserTab(it, url) }
            }

            tvCollectionAnnotationHtml?.movementMethod = LinkMovementMethod.getInstance()
            // Removing first keeps exactly one footer across repeated calls.
            productGroupAdapter?.removeAllFooterView()
            productGroupAdapter?.addFooterView(bottomLayout)
        }
    }

    override fun onDataReady() {

    }

    /**
     * Does nothing unless the fragment is visible and its parent is MenuMainFragment;
     * showLoadingView follows the same rule.
     */
    fun hideLoadingView() {
        if (isVisible && parentFragment is MenuMainFragment) {
            (parentFragment as MenuMainFragment).hideLoadingView()
        }
    }

    fun showLoadingView() {
        if (isVisible && parentFragment is MenuMainFragment) {
            (parentFragment as MenuMainFragment).showLoadingView()
        }
    }

    /**
     * データをチェック
     */
    private fun checkData() {
        // Any exception in this method is caught and discarded, so a failure leaves the list as it
        // was.
        try {
            // Builds the adapter straight from the view model's cached value when it is non-empty,
            // so no new request is made.
            if (productGroupAdapter == null) {
                val data = viewModel.productGroupList.value
                if (data?.isNotEmpty() == true)
                    initAdapter(viewModel.productGroupList.value ?: arrayListOf())
            }

            // Without an adapter or with empty data, groups are requested for this collection; the
            // result arrives through the observer in bindData.
            if (productGroupAdapter == null || productGroupAdapter?.data?.isEmpty() == true) {
                viewModel.getMenuProductGroups(productCollectionsId)
            } else {
                if (productGroupAdapter?.data?.isNotEmpty() == true) {
                    // Copies each group's current isOnSale into cachedSaleState. A single full
                    // notifyDataSetChanged happens only if at least one group changed, for example
                    // when an item's sale time starts or ends between resumes.
                    var isChange = false
                    productGroupAdapter?.data?.forEach {
                        val saleState = it.isOnSale
                        if (saleState != it.cachedSaleState) {
                            it.cachedSaleState = saleState
                            isChange = true
                        }
                    }
                    if (isChange) {
                        productGroupAdapter?.notifyDataSetChanged()
                    }
                }

                // Unlike the observer path, header and footer are added here only when absent.
                if (productGroupAdapter?.headerLayoutCount == 0) {
                    addHeader()
                }
                if (productGroupAdapter?.footerLayoutCount == 0) {
                    checkCollectionAnnotationHtml()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only the visible page refreshes on resume.
     */
    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            checkData()
        }
    }

    /**
     * リストAdapterの初期化
     */
    private fun initAdapter(groupList: List<MenuCollectionGroup>) {
        // bindToRecyclerView attaches the adapter to rvProductGroup. addHeader and
        // checkCollectionAnnotationHtml rely on this adapter existing.
        productGroupAdapter = ProductGroupAdapter(groupList, this@MenuListFragment)
        productGroupAdapter?.bindToRecyclerView(binding.rvProductGroup)
    }

    /**
     * 商品タグの一覧を設置する
     */
    private fun initProductTags(rvProductTags: RecyclerView, productTags: String?) {
        // Tags are comma separated: "a,b" gives two chips. A null or empty string leaves the
        // RecyclerView's layout manager and adapter unchanged.
        if (!productTags.isNullOrEmpty()) {
            val tags = productTags.split(",")
            if (tags.isEmpty()) {
                return
            }
            rvProductTags.layoutManager = ChipsLayoutManager.newBuilder(context)
                .setScrollingEnabled(true)
                .setOrientation(1)
                .build()
            rvProductTags.adapter = ProductTagAdapter(tags)
        }
    }

    /**
     * Shows the loading view, then asks ProductManager for the ordering state. Every callback
     * hides the loading view again, so each outcome ends the loading state.
     */
    fun toStore(product: SelectedProduct?) {
        showLoadingView()
        ProductManager.checkMaintenance(object : ProductManager.MopStateListener {
            override fun requestError() {
                hideLoadingView()
                DialogUtils.showRequestErrorDialog(context)
            }

            override fun onLine() {
                // Ordering is available, so the order check proceeds with the selected product.
                ProductManager.checkOrder(activity, product, false)
                hideLoadingView()
            }

            override fun offLine() {
                EventBus.getDefault().post(MopMaintenanceModeEvent())
                // Maintenance mode: the event is posted and the limitation layout is hidden by
                // passing false.
                showMopLimitionLayout(false)
                hideLoadingView()
            }

            override fun limition(isShowDialog: Boolean) {
                hideLoadingView()
                // A limit either shows MopLimitDialogFragment or, when no dialog is wanted, the
                // limitation layout; never both.
                if (isShowDialog) {
                    fragmentManager?.run {
                        MopLimitDialogFragment.show(this)
                    }
                    return
                }
                showMopLimitionLayout(true)
            }
        })
    }

    /**
     * Requires the host activity to be MenuMainActivity.
     */
    private fun showMopLimitionLayout(isShow: Boolean) {
        (activity as MenuMainActivity).showMopLimitionLayout(isShow)
    }

    /**
     * Stores the flag. checkData runs here only when becoming visible with no groups; if groups
     * exist, the sale-state refresh waits for onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (this.isVisibleToUser
            && (productGroupAdapter == null || productGroupAdapter?.data?.isEmpty() == true)) {
            checkData()
        }
    }

    fun scrollToSectionByName(section: String) {
        // Unknown section names map to null and leave targetType and the scroll position
        // unchanged.
        val mealTime: MenuTypeTime? = when (section) {
            "breakfast" -> {
                MenuTypeTime.BREAKFAST
            }
            "regular" -> {
                MenuTypeTime.REGULAR
            }
            "lunch" -> {
                MenuTypeTime.LUNCH
            }
            "snack_time" -> {
                MenuTypeTime.SNACK_TIME
            }
            "dinner" -> {
                MenuTypeTime.DINNER
            }
            "customize" -> {
                MenuTypeTime.CUSTOMIZE
            }
            else -> null
        }
        mealTime?.let {
            targetType = it
            checkTargetType()
        }
    }

    /**
     * Returns early when no section is pending or there is no data. It may build the adapter from
     * the cached value first.
     */
    private fun checkTargetType() {
        if (targetType == null) return

        if (productGroupAdapter == null) {
            val data = viewModel.productGroupList.value

            if (data?.isNotEmpty() == true)
                initAdapter(viewModel.productGroupList.value ?: arrayListOf())
        }

        if (productGroupAdapter == null) return
        if (productGroupAdapter?.data?.isEmpty() == true) return

        // Launched in lifecycleScope, so the 500 ms wait and the scroll are cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)

            var targetIndex = -1
            // Keeps only the first group whose type matches. Example: with types [REGULAR, LUNCH,
            // LUNCH], LUNCH gives index 1. With no match, no scroll happens.
            productGroupAdapter?.data?.forEachIndexed { index, data ->
                if (targetIndex == -1 && data.type == targetType) {
                    targetIndex = index
                }
            }
            if (targetIndex != -1) {
                binding.rvProductGroup.layoutManager?.let { layoutManager ->

                    if (layoutManager is LinearLayoutManager) {
                        // An offset of 0 places the found position at the top of the list.
                        layoutManager.scrollToPositionWithOffset(targetIndex, 0)
                    }
                }
            }
        }
    }


    /**
     * Parses the HTML and copies it into a mutable builder, then adds a ClickableLinkSpan over the
     * range of every URLSpan so link taps reach onLinkClick.
     */
    private fun getClickableHtml(html: String, onLinkClick: (String) -> Unit): CharSequence {
        val sequence = Html.fromHtml(html)
        val spannableStringBuilder = SpannableStringBuilder(sequence)
        val urls = spannableStringBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span: URLSpan in urls) {
            setLinkClickable(spannableStringBuilder, span, onLinkClick)
        }
        return spannableStringBuilder
    }

    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan, onLinkClick: (String) -> Unit) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        // The new span reuses the original span's flags so both behave the same when the text
        // changes.
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        clickableHtmlBuilder.setSpan(ClickableLinkSpan(onLinkClick, urlSpan), start, end, flags)
    }

    //ログインのダイアログ
    internal fun showLoginDialog(deepLinkUrl: String) {
        fragmentManager?.run {
            NotLoginDialogFragment.show(this, object : NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickReLogin() {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                    intent.putExtra("deepLinkUrl", deepLinkUrl)
                    this@MenuListFragment.startActivity(intent)
                }

                override fun onClickRegister() {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                    intent.putExtra("deepLinkUrl", deepLinkUrl)
                    this@MenuListFragment.startActivity(intent)
                }

                override fun onClickClose() {
                }
            })
        }
    }

    companion object {

        /**
         * Argument keys shared by newInstance and bindData.
         */
        const val initProductCollectionsId = "initProductCollectionsId"
        const val initPage = "initPage"
        const val initCategory = "initCategory"
        const val initEnCategory = "initEnCategory"

        /**
         * @param id 商品の列Id
         * @return MenuListFragment
         */
        fun newInstance(page: Int, id: String, category: String, enCategory: String?): MenuListFragment {
            val bundle = Bundle()
            bundle.putInt(initPage, page)
            bundle.putString(initProductCollectionsId, id)
            bundle.putString(initCategory, category)
            bundle.putString(initEnCategory, enCategory)

            val fragment = MenuListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 商品のアダプター
     */
    inner class ProductAdapter(var data: ArrayList<ProductMenu>?, var groupName: String?, var onSale: Boolean, addVL: Boolean) : BaseVLAdapter<ProductMenu>(R.layout.product_list_item_new, data, addVL) {
        /**
         * Loaded once per adapter instance; its symbol_after_price suffix is used in every row's
         * price.
         */
        val symbol = DatabaseManager.loadFirst(ProductAttributes::class.java)

        override fun onVLClick() {
            super.onVLClick()
            // Reports the position after the last product: with 4 products it sends 5.
            TrackUtil.menuVLSelectPromotion(enCategory, groupName ?: "", (data?.size ?: 0) + 1)
        }

        override fun initNormalView(helper: BaseViewHolder, item: ProductMenu?) {
            super.initNormalView(helper, item)
            if (item == null) {
                return
            }

            val nameText = MenuManger.getDisplayName(item)
            helper.setText(R.id.product_name_text_view, nameText)
            helper.setVisible(R.id.tvOutOfStock, false)

            if (LanguageManager.isEnglish()) {
                helper.setImageResource(R.id.item_recommend_image_view, R.drawable.ic_recommended_new_en)
            } else {
                helper.setImageResource(R.id.item_recommend_image_view, R.drawable.ic_recommended_new)
            }

            // With tier-3 pricing, the suffix and "~" are stripped from the formatted price.
            // Otherwise the suffix is appended only to a non-empty price without "~", so "390~"
            // stays as it is.
            val price = MenuManger.getDisPlayPrice(item)
            val isShowTier3 = MenuManger.isShowTier3PriceInPlp(item)
            var pricePart = CommonUtils.getFormattedAmountWithLastSymbol(price)
            if (isShowTier3) {
                val pricePartFr = symbol?.symbol_after_price
                helper.setText(R.id.cmnPrice, pricePartFr?.let { pricePart.replace(it, "").replace("~", "") })
            } else {
                if (pricePart.isNotEmpty() && !pricePart.contains("~")) {
                    pricePart += symbol?.symbol_after_price ?: ""
                }
                helper.setText(R.id.cmnPrice, pricePart)
            }

            // Discount views are handled only when the remote config is enabled. All three badge
            // containers are hidden first because rows are recycled and may still show an earlier
            // item's badge.
            val discountResource = RemoteConfigManager.getValueLunchLabel()
            val labelIcon = helper.getView<View>(R.id.item_recommend_image_view)
            // The recommend icon follows the period-limit flag, but it is hidden again below when
            // a badge style applies to a discounted item.
            labelIcon.visibility = if (MenuManger.isPeriodLimit(item)) View.VISIBLE else View.GONE

            if (discountResource.enabled == true) {
                helper.getView<View>(R.id.itemLlDiscountTag).visibility = View.GONE
                helper.getView<View>(R.id.itemFlDiscountBadge).visibility = View.GONE
                helper.getView<View>(R.id.itemLlVLBadge).visibility = View.GONE

                val originPrice = item.original_price

                if (!originPrice.isNullOrEmpty()) {
                    if (discountResource.isDiscountBadge || discountResource.isDiscountTagAndBadge) {
                        helper.getView<View>(R.id.item_recommend_image_view).visibility = View.GONE
                    }
                    val dec = pricePart.replace("~", "")
                    // The discount is the original price minus the shown price, truncated to an
                    // Int: original "500" and shown "390~" give 110.
                    val discountPrice = Decimal.sub(originPrice, dec).toDouble().toInt()
                    val discountPriceStr = CommonUtils.getFormattedAmount(discountPrice)
                    helper.setText(R.id.itemTvOriginPrice, mContext.getString(R.string.money_symbols) + item.original_price)
                    helper.setText(R.id.itemTvDiscount, "${mContext.getString(R.string.money_symbols)}${discountPriceStr}${if (LanguageManager.isEnglish()) " " else ""}${mContext.getString(R.string.value_launch_label_pull)}")
                    // Only one of the three styles is applied, checked in this order: tag, badge,
                    // then tag and badge.
                    if (discountResource.isDiscountTag) {
                        helper.getView<View>(R.id.itemLlDiscountTag).visibility = View.VISIBLE
                        helper.setTextColor(R.id.itemTvOriginPrice, mContext.getColor(R.color.c_db0007))
                        helper.setBackgroundRes(R.id.itemTvDiscount, R.drawable.bg_home_order_discount_tag)
                    } else if (discountResource.isDiscountBadge) {
                        (helper.getView<View>(R.id.itemFlDiscountBadge) as DiscountBadgeView).apply {
                            visibility = View.VISIBLE
                            setSize(DiscountBadgeSize.NORMAL)
                            setPrice(discountPriceStr, true)
                        }
                    } else if (discountResource.isDiscountTagAndBadge) {
                        helper.getView<View>(R.id.itemLlVLBadge).visibility = View.VISIBLE
                        helper.getView<View>(R.id.itemLlDiscountTag).visibility = View.VISIBLE
                        helper.setTextColor(R.id.itemTvOriginPrice, mContext.getColor(R.color.c_6f))
                        helper.setBackgroundRes(R.id.itemTvDiscount, R.drawable.bg_home_order_vl_tag)
                    }
                    (helper.getView<TextView>(R.id.itemTvOriginPrice)).run {
                        // Assigning flags replaces every paint flag with strike-through only, so
                        // anti-aliasing has to be switched back on.
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        paint.isAntiAlias = true
                    }
                }
            }

            if (item.img_url_l.isNotEmpty()) {
                ImageUtil.load(item.img_url_l, helper.getView<ImageView>(R.id.item_image_view))
            }
            // The button is visible only with a non-blank rfm_code other than "0" and
            // hide_buy_button false. It is enabled only inside the MOP availability window and
            // when the group is on sale.
            helper.setVisible(R.id.order, !(item.rfm_code.isNullOrBlank() || item.rfm_code == "0" || item.hide_buy_button))
            helper.setEnabled(R.id.order, DateHelper.isInValidityPeriod(item.mop_availability_start, item.mop_availability_end) && onSale)

            helper.getView<View>(R.id.order).setOnClickListener {
                // When showedPickupOrderDialog returns true, the click ends here and no product is
                // sent to toStore.
                if (DialogUtils.showedPickupOrderDialog(mContext) {
                        ProductManager.toStore(context, null)
                        ""
                    }) {
                    return@setOnClickListener
                }
                if (!TextUtils.isEmpty(item.rfm_code)) {
                    // The product carries the rfm code as an Int, the display name, the image URL
                    // and the formatted price text.
                    val product = SelectedProduct(item.rfm_code.toInt(), nameText, item.img_url_l
                            ?: "", pricePart)
                    toStore(product)
                    TrackUtil.tapCart(product, category, enCategory)
                }
            }
            // The button label is replaced only when the remote CTA text is non-empty and the
            // language is Japanese.
            if (RemoteConfigManager.getAbMenusCta().isNotEmpty() && LanguageManager.isJp()) {
                helper.setText(R.id.order, RemoteConfigManager.getAbMenusCta())
            }

            helper.getView<View>(R.id.cardView).setOnClickListener {
                // This local category comes from the view model's product condition and hides the
                // fragment field; the tracking call below uses the fragment field through
                // this@MenuListFragment.
                val category = viewModel.productCondition.value?.realName ?: ""
                val position = helper.adapterPosition
                ContentsManager.logEvent("Menu - Product Info", Bundle().apply {
                    putInt("Position", position)
                    putString("Category", category)
                    putInt("id", item.id.toInt())
                })
                FirebaseEvent("selected", category, item, position).logEvent()
                activity?.let {
                    // Set before starting MenuDetailActivity so the new screen can read it.
                    MenuDetailActivity.isMcCafe = enCategory.contains("McCafé")
                    MenuDetailActivity.start(it, category, item.item_type.toInt(), item.id.toInt(), position, onSale)
                }
                TrackUtil.tapMenuGenericList(this@MenuListFragment.category, groupName, item)
            }
            // Guards the card view against repeated taps.
            McdClickGuard.guard(helper.getView(R.id.cardView))

            val productTagsList = helper.getView<View>(R.id.rvProductTags) as RecyclerView
            initProductTags(productTagsList, item.getRealTags())

            // Both language layouts get the same tier-3 price plus suffix; the language only
            // decides which one is visible.
            if (isShowTier3) {
                helper.getView<View>(R.id.tier3PriceLayoutMargin).visibility = View.VISIBLE
                helper.getView<View>(R.id.tier3PriceLayoutContainer).visibility = View.VISIBLE

                helper.getView<View>(R.id.tier3PriceLayoutEn).visibility = if(LanguageManager.isEnglish()) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.tier3PriceLayoutJp).visibility = if(!LanguageManager.isEnglish()) View.VISIBLE else View.GONE

                val tier3Price = MenuManger.getTier3Price(item) + (symbol?.symbol_after_price ?: "")
                helper.setText(R.id.tvTier3PriceEn, tier3Price)

                val tier3Price2 = MenuManger.getTier3Price(item) + (symbol?.symbol_after_price ?: "")
                helper.setText(R.id.tvTier3PriceJp, tier3Price2)

                helper.setText(R.id.tvTier3PriceTitleEn, MenuManger.getTier3PriceTitle())
                helper.setText(R.id.tvTier3PriceTitleJp, MenuManger.getTier3PriceTitle())
            } else {
                helper.getView<View>(R.id.tier3PriceLayoutMargin).visibility = View.GONE
                helper.getView<View>(R.id.tier3PriceLayoutContainer).visibility = View.GONE
            }
        }

        override fun initVLView(helper: BaseViewHolder) {
            super.initVLView(helper)
            // Reports a 1-based position: adapter position 0 is sent as 1.
            TrackUtil.menuVLViewPromotion(enCategory, groupName ?: "", helper.adapterPosition + 1)
        }
    }

}

/*
 * Displays order history as a paged list. initViews obtains OrderViewModel, shows the loading
 * container and asks for the first page, then registers a listener through which each page
 * returned by the view model reaches the adapter. The adapter is built lazily when the first,
 * non-load-more page arrives; after that, scrolling to the end calls loadOrderList again and the
 * view model's page counter decides which page comes back. Tapping a row opens OrderDetailActivity
 * with that row's HistoryOrder.
 */
package jp.co.ralnotra.android.view.mop.order

import android.text.TextUtils

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import com.dorreria.orderandpay.sdk.orders.models.HistoryOrder

import java.util.Locale

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityOrderListBinding
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory

import org.joda.time.DateTime

class OrderListActivity : BaseAppCompatActivity() {
    private var viewModel: OrderViewModel? = null
    private lateinit var orderListDataBinding: ActivityOrderListBinding
    /**
     * Stays null until the first page arrives, so the list has no adapter while the initial
     * request is pending; every use goes through ?. for that reason.
     */
    private var orderListAdapter: BaseQuickAdapter<HistoryOrder, BaseViewHolder>? = null
    override fun getLayoutResId() = R.layout.activity_order_list

    override fun initViews(binding: ViewDataBinding) {
        orderListDataBinding = binding as ActivityOrderListBinding

        viewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(OrderViewModel::class.java)


        orderListDataBinding.mcdToolBar
            .setTitle(R.string.setting_orders_title)
            .setFinishActivity(this)

        // Both the base spinner and the layout's loadingContainer are shown; the view model itself
        // posts isLoadingDisplay only for page 1.
        showLoadingSpinner()
        viewModel?.loadOrderList()

        // The view model passes isLoadMore as currentPageNumber != 1, so the first branch handles
        // page 1 and the second handles every later page.
        viewModel?.seLoadListener(object : OrderViewModel.LoadOrderListener {
            override fun loadOrder(order: List<HistoryOrder>?, isLoadMore: Boolean) {

                if (!isLoadMore) {
                    if (orderListAdapter == null)
                        initAdapter()

                    // A null first page leaves the adapter's current rows in place; a non-null
                    // list replaces them.
                    order?.let {
                        orderListAdapter?.setNewData(it)
                    }

                } else {
                    // An empty or null later page means no more orders, and loadMoreEnd(true)
                    // stops further load-more requests and hides the footer. Otherwise the rows
                    // are appended and loadMoreComplete lets the next scroll to the end trigger
                    // another request.
                    if (order.isNullOrEmpty()) {
                        orderListAdapter?.loadMoreEnd(true)
                    } else {
                        orderListAdapter?.addData(order)
                        orderListAdapter?.loadMoreComplete()
                    }
                }

            }

        })
    }

    private fun initAdapter() {
        orderListAdapter = object :
            BaseQuickAdapter<HistoryOrder, BaseViewHolder>(R.layout.layout_item_order) {
            override fun convert(helper: BaseViewHolder, item: HistoryOrder?) {
                item?.let { historyOrder ->

                    if (!TextUtils.isEmpty(historyOrder.dateCheckedIn)) {
                        // A dateCheckedIn that Joda cannot parse falls back to "-", the same as an
                        // empty one. English shows an abbreviated English month name; other
                        // languages get year, month and day with Japanese unit characters.
                        try {
                            val dateCheckined = DateTime(historyOrder.dateCheckedIn)
                            helper.setText(
                                R.id.tvDate, if (LanguageManager.isEnglish()) {
                                    dateCheckined.toString("MMM dd, yyyy", Locale.ENGLISH)
                                } else {
                                    dateCheckined.toString("yyyy年MM月dd日")
                                }
                            )
                        } catch (e: Exception) {
                            helper.setText(R.id.tvDate, "-")
                        }
                    } else {
                        helper.setText(R.id.tvDate, "-")
                    }

                    // Each order item contributes at most one line. With offerId 0 the item's own
                    // productName is used unless productCode is 708001; for other items a
                    // non-empty productName wins, then the first nested item's name. Empty names
                    // add nothing, so names A, "" and B join to "A\nB\n"; a null items list gives
                    // "".
                    val displayString = historyOrder.items?.map { historyOrderItem ->
                        val productName = when {
                            historyOrderItem.offerId == 0 -> {
                                when {
                                    historyOrderItem.productName != null && historyOrderItem.productCode != 708001 -> historyOrderItem.productName
                                    else -> ""
                                }
                            }
                            !historyOrderItem.productName.isNullOrEmpty() -> historyOrderItem.productName
                            !historyOrderItem.items.isNullOrEmpty() -> historyOrderItem.items?.first()?.productName
                                ?: ""
                            else -> ""
                        }
                        if (!productName.isNullOrEmpty()) "$productName\n" else productName
                    }?.joinToString("") ?: ""

                    // The refunded label is visible only for CANCELED_REFUNDED orders and is
                    // hidden again when a row is reused for another order.
                    helper.setVisible(
                        R.id.tvRefunded,
                        historyOrder.status() == OrderStatue.CANCELED_REFUNDED
                    )
                    helper.setText(R.id.tvItemNameList, displayString)
                    // totalAmount is truncated to Int before formatting; a null total is shown as
                    // the formatted zero.
                    helper.setText(
                        R.id.tvTotalAmount,
                        CommonUtils.getFormattedAmount(historyOrder.totalAmount?.toInt() ?: 0)
                    )

                    // The position is compared with the last index of the data, or with -1 when
                    // there is no data. The line shows on every row whose position differs.
                    helper.setGone(
                        R.id.bottomLine,
                        helper.adapterPosition != (orderListAdapter?.data?.size ?: 0) - 1
                    )
                }
            }
        }

        orderListAdapter?.bindToRecyclerView(orderListDataBinding.rvOrderList)

        // Footer shown at the end of the list while the next page is loading.
        orderListAdapter?.setLoadMoreView(OrderLoadMoreView())

        // The cast holds because the adapter only ever holds HistoryOrder items.
        orderListAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as HistoryOrder).let {
                OrderDetailActivity.start(this, it)
            }
        }

        // Each trigger asks for the page after the last successful one, because OrderViewModel
        // advances currentPageNumber only on success.
        orderListAdapter?.setOnLoadMoreListener({
            viewModel?.loadOrderList()
        }, orderListDataBinding.rvOrderList)

    }

    /**
     * Overridden so that the base spinner and this layout's loadingContainer are shown and hidden
     * together.
     */
    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        orderListDataBinding.loadingContainer.show()
    }

    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        orderListDataBinding.loadingContainer.hide()
    }

}

/*
 * Shows a paged order history for one of two order types, picked by the integer stored in the
 * arguments by newInstance. onViewCreated reads that type, gets an OrdersViewModel and builds
 * either the MOP adapter or the MDS adapter on the same RecyclerView. It then subscribes to that
 * type's page results and load-more failures. Page counters live in the view model: refreshData
 * resets them to 1 before loading, and the result handlers advance them after each accepted page.
 * Scrolling to the end fires the adapter's load-more listener, which asks the view model for the
 * next page.
 */
package jp.co.ralnotra.android.overflow.view.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorreria.orderandpay.sdk.commons.OrderStatue
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentOrderListBinding
import jp.co.ralnotra.android.mds.MdsOrderDetailActivity
import jp.co.ralnotra.android.overflow.model.MdsOrder
import jp.co.ralnotra.android.overflow.model.Order
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.view.BaseFragment
import jp.co.ralnotra.android.view.common.OvfPaymentProvider
import jp.co.ralnotra.android.view.mop.order.OrderLoadMoreView
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import jp.co.ralnotra.android.wmop.model.proto.McdOrder
import org.joda.time.DateTime
import java.util.Locale

/**
 * Only one adapter is ever built per instance, so both list types share the single rvOrderList
 * view and never appear together.
 */
class OrderListFragment : BaseFragment() {

    /**
     * Set in onCreateView; both init methods read binding.rvOrderList, so they can only run after
     * the view is inflated.
     */
    private lateinit var binding: FragmentOrderListBinding

    /**
     * Assigned in onViewCreated; refreshData reads it, so it must not run before onViewCreated has
     * set this field.
     */
    private lateinit var viewModel: OrdersViewModel

    /**
     * Built only for ORDER_TYPE_MOP; for the other type it stays null and every ?. call on it does
     * nothing.
     */
    private var orderListAdapter: BaseQuickAdapter<Order, BaseViewHolder>? = null

    /**
     * Built only for ORDER_TYPE_MDS; for the other type it stays null and every ?. call on it does
     * nothing.
     */
    private var mdsOrderListAdapter: BaseQuickAdapter<MdsOrder, BaseViewHolder>? = null

    /**
     * A value other than 0 or 1 builds no adapter in onViewCreated, yet refreshData still takes
     * the MDS branch for it.
     */
    private var orderType = 0

    companion object {

        const val ORDER_TYPE_MOP = 0

        const val ORDER_TYPE_MDS = 1

        /**
         * The "orderType" key must match the one read in onViewCreated; a missing argument falls
         * back to 0, the MOP type.
         */
        fun newInstance(orderType: Int): OrderListFragment {
            val bundle = Bundle()
            bundle.putInt("orderType", orderType)
            val fragment = OrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Builds the MOP row binder, attaches it to rvOrderList and wires item clicks and load-more; a
     * null item leaves its row unbound.
     */
    private fun initAdapter() {
        orderListAdapter =
            object : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.layout_item_order) {

                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: Order?) {

                    if (null != item) {
                        // Joda's DateTime constructor parses the stored string; a parse error and
                        // a null or empty value both show "-". The English pattern shows an
                        // abbreviated month name, and the other pattern uses Japanese year, month
                        // and day markers.
                        val date = if (!item.dateCheckedIn.isNullOrEmpty()) {
                            try {
                                val time = DateTime(item.dateCheckedIn)
                                if (LanguageManager.isEnglish())
                                    time.toString("MMM dd, yyyy", Locale.ENGLISH)
                                else
                                    time.toString("yyyy年MM月dd日")
                            } catch (e: Exception) {
                                "-"
                            }
                        } else {
                            "-"
                        }
                        helper.setText(R.id.tvDate, date)

                        var orderNames = ""
                        // Example: items named A, a 708001 entry, and a set with an empty name
                        // whose first sub-item is B give "A\nB\n", including the trailing newline.
                        // The index is unused.
                        item.items?.forEachIndexed() { index, item ->
                            val orderName = when (item.productCode) {
                                //商品コード708001は表示しない
                                708001 -> ""
                                //単品
                                else -> {
                                    item.productName.ifEmpty {
                                        //セット
                                        if (item.subItems.isNotEmpty()) {
                                            item.subItems.firstOrNull()?.productName ?: ""
                                        } else {
                                            ""
                                        }
                                    }
                                }
                            }
                            //空でない商品名の後に改行を追加
                            orderNames += (if (orderName.isNotEmpty()) "$orderName\n" else orderName)
                        }
                        // setVisible switches between VISIBLE and INVISIBLE, so the label keeps
                        // its space on rows that are not refunded.
                        helper.setVisible(
                            R.id.tvRefunded,
                            item.status == OrderStatue.CANCELED_REFUNDED.raw
                        )
                        helper.setText(R.id.tvItemNameList, orderNames)
                        helper.setText(
                            R.id.tvTotalAmount,
                            CommonUtils.getFormattedAmount(item.totalAmount.toInt())
                        )
                        // Compares the position with the last index, (size ?: 0) - 1. A missing
                        // adapter gives -1, which no real position equals.
                        helper.setGone(
                            R.id.bottomLine,
                            helper.adapterPosition != (this@OrderListFragment.orderListAdapter?.data?.size ?: 0) - 1
                        )
                        // The top margin view shows only on the first row, where the adapter
                        // position is 0.
                        helper.setGone(
                            R.id.marginTop,
                            helper.adapterPosition == 0
                        )
                        // The prefix comes from a string resource and is set again on every bind,
                        // so it follows the current locale.
                        helper.setText(
                            R.id.tvOrderNumberPrefix,
                            "${getString(R.string.order_history_pickup_number)}: "
                        )
                        helper.setText(
                            R.id.tvOrderNumber,
                            item.displayOrderNumber.toString()
                        )
                    }
                }
            }

        // Binding attaches the adapter to rvOrderList; the load-more listener below is registered
        // against that same RecyclerView.
        orderListAdapter?.bindToRecyclerView(binding.rvOrderList)

        orderListAdapter?.setLoadMoreView(OrderLoadMoreView())
        orderListAdapter?.setOnItemClickListener { adapter, view, position ->
            activity?.let {
                // The cast relies on this adapter holding only Order items; activity is null once
                // the fragment is detached, and then the click is ignored.
                OrderDetailActivity.start(it, adapter.getItem(position) as Order)
            }
        }

        // Each trigger loads the page held in viewModel.currentPageNumber, which the loadOrder
        // callback advances.
        orderListAdapter?.setOnLoadMoreListener({
            viewModel.loadOrderList()
        }, binding.rvOrderList)
    }

    /**
     * Mirrors initAdapter for MdsOrder rows; a row whose MdsOrder or inner order is null is left
     * unbound.
     */
    private fun initMdsOrderAdapter() {
        mdsOrderListAdapter =
            object : BaseQuickAdapter<MdsOrder, BaseViewHolder>(R.layout.layout_item_mds_order) {

                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: MdsOrder?) {
                    val order: Order? = item?.order
                    if (null != order) {
                        val date = if (!order.dateCheckedIn.isNullOrEmpty()) {
                            try {
                                val time: DateTime = DateTime(order.dateCheckedIn)
                                if (LanguageManager.isEnglish())
                                    time.toString("MMM dd, yyyy", Locale.ENGLISH)
                                else
                                    time.toString("yyyy年MM月dd日")
                            } catch (e: Exception) {
                                "-"
                            }
                        } else {
                            "-"
                        }
                        helper.setText(R.id.tvDate, date)

                        var orderNames = ""
                        order.items?.forEachIndexed() { index, item ->
                            val orderName = when (item.productCode) {
                                //商品コード708001は表示しない
                                708001 -> ""
                                //単品
                                else -> {
                                    item.productName.ifEmpty {
                                        //セット
                                        if (item.subItems.isNotEmpty()) {
                                            item.subItems.firstOrNull()?.productName ?: ""
                                        } else {
                                            ""
                                        }
                                    }
                                }
                            }
                            //空でない商品名の後に改行を追加
                            orderNames += (if (orderName.isNotEmpty()) "$orderName\n" else orderName)
                        }
                        // setGone shows the label (VISIBLE) for refunded orders and removes it
                        // (GONE) otherwise; the branches below pick its text.
                        helper.setGone(
                            R.id.tvRefunded,
                            order.status == OrderStatue.CANCELED_REFUNDED.raw
                        )
                        // A cancelled delivery whose consumer status is not CVS_REFUNDED forces
                        // the label visible with the cash-refund text, even when status is not
                        // CANCELED_REFUNDED. The cash branch only changes text, so visibility
                        // stays as set above.
                        if (
                            order.deliveryStatus == McdOrder.DeliveryStatus.DS_CANCELLED &&
                            order.consumerViewStatus != McdOrder.Order.ConsumerViewStatus.CVS_REFUNDED
                        ) {
                            helper.setText(
                                R.id.tvRefunded,
                                R.string.mds_cash_refunded
                            )
                            helper.setVisible(R.id.tvRefunded, true)
                        } else if (order.orderTransaction.paymentType == OvfPaymentProvider.CASH.raw) {
                            helper.setText(
                                R.id.tvRefunded,
                                R.string.mds_cash_refunded
                            )
                        } else {
                            helper.setText(
                                R.id.tvRefunded,
                                R.string.setting_orders_refunded
                            )
                        }
                        // The status text is keyed on the MdsOrder's string deliveryStatus, not on
                        // order.deliveryStatus. DS_ASSIGNED and DS_APPROACHING_STORE share the
                        // cooking title, and any other value hides and clears the view.
                        if (order.status != OrderStatue.CANCELED_REFUNDED.raw) {
                            when (item?.deliveryStatus) {
                                "DS_DELIVERED" -> {
                                    // setGone with true makes the status view visible.
                                    helper.setGone(R.id.tvOrderStatus, true)
                                    helper.setText(
                                        R.id.tvOrderStatus,
                                        R.string.mds_checkin_status_delivered_title
                                    )
                                }
                                "DS_NONE" -> {
                                    helper.setGone(R.id.tvOrderStatus, true)
                                    helper.setText(
                                        R.id.tvOrderStatus,
                                        R.string.mds_order_status_processing
                                    )
                                }
                                "DS_WAITING_FOR_ASSIGNMENT" -> {
                                    helper.setGone(R.id.tvOrderStatus, true)
                                    helper.setText(
                                        R.id.tvOrderStatus,
                                        R.string.mds_checkin_status_arranging_driver_title
                                    )
                                }
                                "DS_ASSIGNED", "DS_APPROACHING_STORE" -> {
                                    helper.setGone(R.id.tvOrderStatus, true)
                                    helper.setText(
                                        R.id.tvOrderStatus,
                                        R.string.mds_checkin_status_cooking_title
                                    )
                                }
                                "DS_PICKED_UP" -> {
                                    helper.setGone(R.id.tvOrderStatus, true)
                                    helper.setText(
                                        R.id.tvOrderStatus,
                                        R.string.mds_checkin_status_delivering_title
                                    )
                                }else->{
                                    helper.setGone(R.id.tvOrderStatus, false)
                                    helper.setText(R.id.tvOrderStatus, "")
                                }
                            }
                        } else {
                            // Refunded orders show no delivery status, whatever the delivery state
                            // is.
                            helper.setGone(R.id.tvOrderStatus, false)
                            helper.setText(R.id.tvOrderStatus, "")
                        }
                        helper.setText(R.id.tvItemNameList, orderNames)
                        helper.setText(
                            R.id.tvTotalAmount,
                            CommonUtils.getFormattedAmount(order.totalAmount.toInt())
                        )
                        // Same last-row rule as the MOP list, measured against the MDS adapter's
                        // data.
                        helper.setGone(
                            R.id.bottomLine,
                            helper.adapterPosition != (this@OrderListFragment.mdsOrderListAdapter?.data?.size ?: 0) - 1
                        )
                        helper.setGone(
                            R.id.marginTop,
                            helper.adapterPosition == 0
                        )
                    }
                }

            }
        mdsOrderListAdapter?.bindToRecyclerView(binding.rvOrderList)

        mdsOrderListAdapter?.setLoadMoreView(OrderLoadMoreView())
        mdsOrderListAdapter?.setOnItemClickListener { adapter, view, position ->
            activity?.let {
                // The cast relies on this adapter holding only MdsOrder items.
                MdsOrderDetailActivity.start(it, adapter.getItem(position) as MdsOrder)
            }
        }


        mdsOrderListAdapter?.setOnLoadMoreListener({
            // Loads the page held in viewModel.mdsOrderPageNum, which the mdsOrderList observer
            // advances.
            viewModel.loadMdsOrderList()
        }, binding.rvOrderList)
    }

    /**
     * Resetting the counter to 1 makes the next result replace the list instead of being appended,
     * in the handlers set up in onViewCreated.
     */
    private fun refreshData() {
        if (orderType == ORDER_TYPE_MOP) {
            viewModel.currentPageNumber = 1
            viewModel.loadOrderList()
        } else {
            viewModel.mdsOrderPageNum = 1
            viewModel.loadMdsOrderList()
        }
    }

    /**
     * Inflating through DataBindingUtil gives the typed binding whose rvOrderList both init
     * methods use.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false)
        return binding.root
    }

    /**
     * Runs on every return to visibility, so the list reloads from page one each time and scroll
     * position is not kept across visits.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each OrderListFragment instance gets its own OrdersViewModel
        // and page counters.
        viewModel = ViewModelProviders.of(this, ViewModelFactory(requireContext())).get(
            OrdersViewModel::class.java
        )
        orderType = arguments?.getInt("orderType") ?: 0
        if (orderType == ORDER_TYPE_MOP) {
            initAdapter()
            // A failure only marks the footer as failed while a load-more is in progress; a failed
            // page-one refresh leaves the footer as it is.
            viewModel.mopLoadMoreFailed.observe(viewLifecycleOwner) {
                if (it) {
                    if (orderListAdapter?.isLoading == true) {
                        orderListAdapter?.loadMoreFail()
                    }
                }
            }
            // Page one replaces the data; later pages are appended. The counter advances only when
            // a page is accepted.
            viewModel.seLoadListener(object : OrdersViewModel.LoadOrderListener {

                override fun loadOrder(
                    order: List<Order>?,
                    isLoadMore: Boolean
                ) {
                    // Example: 20 orders on page one set the counter to 2 and keep load-more on; a
                    // next page of 5 is appended, sets the counter to 3 and ends paging. A null
                    // page-one result leaves the counter at 1.
                    if (viewModel.currentPageNumber == 1) {
                        order?.let {
                            orderListAdapter?.setNewData(it)
                            viewModel.currentPageNumber += 1
                            if (it.size < 20) {
                                orderListAdapter?.loadMoreEnd(true)
                            }
                        }
                    } else {
                        // An empty or null later page ends paging and keeps the counter unchanged.
                        if (!order.isNullOrEmpty()) {
                            orderListAdapter?.addData(order)
                            orderListAdapter?.loadMoreComplete()
                            viewModel.currentPageNumber += 1
                            if (order.size < 20) {
                                orderListAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            orderListAdapter?.loadMoreEnd(true)
                        }
                    }
                }
            })
        } else {
            if (orderType == ORDER_TYPE_MDS) {
                initMdsOrderAdapter()
                // Same paging rules as the MOP listener, with 10 as the full page size: for
                // example, 10 orders keep load-more open and 7 end it.
                viewModel.mdsOrderList.observe(viewLifecycleOwner) { orders ->
                    if (viewModel.mdsOrderPageNum == 1) {
                        orders?.let {
                            mdsOrderListAdapter?.setNewData(it)
                            viewModel.mdsOrderPageNum += 1
                            if (it.size < 10) {
                                mdsOrderListAdapter?.loadMoreEnd(true)
                            }
                        }
                    } else {
                        if (!orders.isNullOrEmpty()) {
                            mdsOrderListAdapter?.addData(orders)
                            mdsOrderListAdapter?.loadMoreComplete()
                            viewModel.mdsOrderPageNum += 1
                            if (orders.size < 10) {
                                mdsOrderListAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            mdsOrderListAdapter?.loadMoreEnd(true)
                        }
                    }
                }

                // Same guard as the MOP list: only an active load-more is marked as failed.
                viewModel.mdsLoadMoreFailed.observe(viewLifecycleOwner) {
                    if (it) {
                        if (mdsOrderListAdapter?.isLoading == true) {
                            mdsOrderListAdapter?.loadMoreFail()
                        }
                    }
                }
            }
        }
    }
}

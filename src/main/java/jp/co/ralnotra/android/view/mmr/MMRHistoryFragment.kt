/*
 * Shows the points transaction history in a list with a header, an empty view and load-more
 * paging. initView builds the adapter and calls loadData, which hides the retry layout and asks
 * the view model for the first page. The view model answers through the delegate methods:
 * vmDidUpdatePointsAndTransactions appends an older page, shows the retry layout on error, or
 * replaces the rows. Loading indicators and the points figure reach the host only when it is an
 * MMRHistoryListActivity.
 */
package jp.co.ralnotra.android.view.mmr

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentMmrHistoryBinding
import jp.co.ralnotra.android.databinding.ItemMmrHistoryBinding
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * MMRコンテンツの履歴タブの内容Fragment: the points transactions, newest first, six months a page;
 * scrolling to the end loads the six months before.
 * @see jp.co.ralnotra.android.view.mmr.MMRHistoryListActivity
 */
class MMRHistoryFragment : KBaseV1Fragment<FragmentMmrHistoryBinding>(FragmentMmrHistoryBinding::inflate),
    MMRPointsTransactionsViewModelDelegate {

    /**
     * Null until initView; the ?. calls make earlier delegate callbacks do nothing instead of
     * failing.
     */
    private var historyAdapter: BaseQuickAdapter<PointsTransaction, BaseViewHolder>? = null

    /**
     * Created on first use, from loadData. The also block runs on every fragment instance, so a
     * view model that the provider kept from an earlier instance has its delegate pointed at this
     * one.
     */
    private val viewModel: MMRPointsTransactionsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            MMRPointsTransactionsViewModel(this)
        }).get(MMRPointsTransactionsViewModel::class.java).also { it.delegate = this }
    }

    private fun initAdapter(): BaseQuickAdapter<PointsTransaction, BaseViewHolder> {
        return object : BaseQuickAdapter<PointsTransaction, BaseViewHolder>(R.layout.item_mmr_history) {
            override fun convert(holder: BaseViewHolder, item: PointsTransaction?) {
                val itemBinding = ItemMmrHistoryBinding.bind(holder.itemView)
                item ?: return
                // Points spent are shown negative, points earned positive.
                val points = if (item.pointsRequested > 0) -item.pointsRequested else item.pointsAllocated
                val unit = mContext.getString(R.string.mmr_points_unit)
                // Example: pointsRequested 50 gives -50, while pointsRequested 0 with
                // pointsAllocated 30 gives 30. The signed, formatted amount is followed by a space
                // and the unit string.
                itemBinding.tvPointValue.text = CommonUtils.getFormattedSignedAmount(points.toString()) + " $unit"
                itemBinding.tvType.setText(
                    when {
                        // Expiry is checked before the sign, so an expired entry with spent points
                        // is labelled expired, not used.
                        item.isPointsExpiry() == true -> R.string.mmr_history_type_expired
                        points < 0 -> R.string.mmr_history_type_used
                        else -> R.string.mmr_history_type_earned
                    }
                )
                val formatter = DateTimeFormat.forPattern(getString(R.string.mmr_expiring_date_format)).withLocale(Locale.ENGLISH)
                itemBinding.tvDate.text = item.dateRequested?.let {
                    // The date is shown in Tokyo time with English-locale formatting, whatever the
                    // device settings are; a missing date shows as blank.
                    DateTime(it).withZone(DateTimeZone.forID("Asia/Tokyo")).toString(formatter)
                } ?: ""
            }
        }
    }

    private fun loadData() {
        // The empty view is switched off while loading, so the empty message cannot appear before
        // any data arrives.
        historyAdapter?.isUseEmpty(false)
        binding.retryLayout.root.visibility = View.GONE
        (activity as? MMRHistoryListActivity)?.showLoading()
        viewModel.loadInitialData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // Stays hidden until the first successful load in vmDidUpdatePointsAndTransactions.
            historyRv.visibility = View.GONE
            historyRv.layoutManager = LinearLayoutManager(requireContext())
            historyAdapter = this@MMRHistoryFragment.initAdapter()
            historyRv.adapter = historyAdapter
            historyAdapter?.emptyView = layoutInflater.inflate(R.layout.empty_mmr_history, historyRv, false)
            historyAdapter?.addHeaderView(layoutInflater.inflate(R.layout.header_mmr_history, historyRv, false))
            // Reaching the end of historyRv triggers loadMoreData, whose answer arrives with
            // isLoadingMore set.
            historyAdapter?.setOnLoadMoreListener({ viewModel.loadMoreData() }, historyRv)
            retryLayout.errorText.text = getString(R.string.mmr_points_history_retry_label)
            retryLayout.btnRetry.setOnClickListener {
                loadData()
            }
        }
        loadData()
    }

    override fun vmDidUpdatePoints(state: MMRState?) {
        (activity as? MMRHistoryListActivity)?.updatePoints(state)
    }

    override fun vmDidUpdatePointsAndTransactions(
        transactions: List<PointsTransaction>,
        error: String?,
        isLoadingMore: Boolean
    ) {
        (activity as? MMRHistoryListActivity)?.hideLoading()
        if (isLoadingMore) {
            // A failed or empty older page ends the paging; the rows already shown stay.
            if (error != null || transactions.isEmpty()) {
                historyAdapter?.loadMoreEnd(false)
            } else {
                // Older rows go below the existing ones, and loadMoreComplete lets the next scroll
                // to the end ask for another page.
                historyAdapter?.addData(transactions)
                historyAdapter?.loadMoreComplete()
            }
            return
        }
        // An error on the first load swaps the list for the retry layout, whose button calls
        // loadData again.
        if (error != null) {
            historyAdapter?.isUseEmpty(false)
            binding.retryLayout.root.visibility = View.VISIBLE
            binding.historyRv.visibility = View.GONE
            return
        }
        binding.retryLayout.root.visibility = View.GONE
        binding.historyRv.visibility = View.VISIBLE
        // setNewData replaces any earlier rows, so a retry starts over. The empty view is turned
        // on only when this first page has no rows.
        historyAdapter?.setNewData(transactions)
        if (transactions.isEmpty()) {
            historyAdapter?.isUseEmpty(true)
        }
    }

    companion object {
        fun newInstance(): MMRHistoryFragment = MMRHistoryFragment()
    }
}

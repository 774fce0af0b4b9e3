/*
 * Loads a user's points transactions page by page and reports them, along with the points state,
 * to a delegate. Each page covers the six months before the previous page. loadInitialData sets
 * the first window to end now and fetches it, then sends the cached points state and asks the
 * repository for a fresh one. loadMoreData moves the window back and fetches again. The window
 * bounds, the isLoading flag and the merged list are shared by these calls, and results come back
 * in viewModelScope coroutines, so a new fetch is refused while isLoading is true.
 */
package jp.co.ralnotra.android.view.mmr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braviria.sdk.content.loyaltycard.model.PointsTransaction
import java.lang.ref.WeakReference
import java.util.Calendar
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.MMRRepository
import jp.co.ralnotra.android.wmop.network.Results
import jp.co.ralnotra.android.wmop.network.errorMsg
import kotlinx.coroutines.launch

class MMRPointsTransactionsViewModel(
    delegate: MMRPointsTransactionsViewModelDelegate? = null,
    private val repository: IMMRRepository = MMRRepository
) : ViewModel() {

    /**
     * Held weakly so the view model does not keep the delegate alive; once it is collected, every
     * delegate?. call does nothing.
     */
    private var _delegate = delegate?.let { WeakReference(it) }
    var delegate: MMRPointsTransactionsViewModelDelegate?
        get() = _delegate?.get()
        set(value) {
            _delegate = value?.let { WeakReference(it) }
        }

    /**
     * Bounds of the window last requested, in epoch milliseconds. The first updateDateRange call
     * sets both.
     */
    private var currentStartDate: Long? = null
    private var currentEndDate: Long? = null
    private var isLoading = false
    /**
     * Pages are merged newest first. Each window lies before the previous one, so appending keeps
     * that order as long as each page only holds items from its own window.
     */
    private var transactions = mutableListOf<PointsTransaction>()

    /**
     * 初始化数据
     */
    fun loadInitialData() {
        updateDateRange(isInitialLoad = true)
        transactions.clear()
        fetchTransactions(isLoadMore = false)

        // 立即发送缓存的 Points 信息
        val cachedMMRState = MMRState.getCached()
        delegate?.vmDidUpdatePoints(cachedMMRState)

        // 随后也更新一次
        refreshMMRState()
    }

    /**
     * 更新日期范围
     */
    private fun updateDateRange(isInitialLoad: Boolean) {
        val calendar = Calendar.getInstance()

        // The first load ends the window at the current time. Later loads end it where the
        // previous window started, so windows tile backwards: six months back from now, then the
        // six months before that, and so on.
        if (isInitialLoad) {
            currentEndDate = calendar.timeInMillis
        } else {
            currentStartDate?.let { startDate ->
                currentEndDate = startDate
            }
        }

        // Calendar.add keeps the day of month where it can and otherwise clamps it to the last day
        // of the target month.
        currentEndDate?.let { endDate ->
            calendar.timeInMillis = endDate
            calendar.add(Calendar.MONTH, -6)
            currentStartDate = calendar.timeInMillis
        }
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData() {
        // Checked before updateDateRange so the window does not move while a page is still
        // loading.
        if (isLoading) return
        updateDateRange(isInitialLoad = false)
        fetchTransactions(isLoadMore = true)
    }

    /**
     * 获取交易记录
     */
    private fun fetchTransactions(isLoadMore: Boolean) {
        if (isLoading) return

        currentStartDate?.let { startDate ->
            currentEndDate?.let { endDate ->
                isLoading = true

                viewModelScope.launch {
                    when (val result = repository.fetchPointsTransactions(startDate, endDate)) {
                        is Results.Success -> {
                            val sortedTransactions = result.data.sortedByDescending { it.dateRequested }
                            if (isLoadMore) {
                                transactions.addAll(sortedTransactions)
                            } else {
                                // A first page replaces the list rather than appending to it, so a
                                // reload keeps no old entries.
                                transactions = sortedTransactions.toMutableList()
                            }
                            isLoading = false
                            // On success the delegate gets only the new page, not the merged list;
                            // isLoadingMore tells it which kind of call this was.
                            delegate?.vmDidUpdatePointsAndTransactions(
                                transactions = sortedTransactions,
                                error = null,
                                isLoadingMore = isLoadMore
                            )
                        }
                        is Results.Failure -> {
                            if (!isLoadMore) {
                                transactions.clear()
                            } else {
                                // The next load more asks for this same window again.
                                currentStartDate = endDate
                            }
                            isLoading = false
                            // On failure the delegate gets the whole list built so far together
                            // with the error message.
                            delegate?.vmDidUpdatePointsAndTransactions(
                                transactions = transactions,
                                error = result.errorMsg,
                                isLoadingMore = isLoadMore
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新 MMRState
     */
    private fun refreshMMRState() {
        viewModelScope.launch {
            when (val result = repository.fetchMMRState()) {
                is Results.Success -> {
                    val mmrState = result.data
                    // 更新缓存并通知代理
                    MMRState.updateCache(mmrState)
                    delegate?.vmDidUpdatePoints(mmrState)
                }
                is Results.Failure -> {
                    // 失败时不做处理
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the reference stops callbacks from work that is still finishing; viewModelScope
        // itself is cancelled when the view model is cleared.
        _delegate = null
    }
}

/*
 * Shows points and their expiry dates in a RecyclerView with a header row, an empty view and a
 * retry layout. initView builds the adapter and starts loadData. loadData hides the retry layout
 * and the empty view, shows the host activity's loading indicator and asks the view model for
 * three months of data. The view model answers through vmDidUpdateExpiringPoints, which hides the
 * indicator and shows either the retry layout or the list. The empty view is switched on only
 * after a successful result with no rows.
 */
package jp.co.ralnotra.android.view.mmr

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentMmrExpiringBinding
import jp.co.ralnotra.android.databinding.ItemMmrExpiringBinding
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.network.newvmob.model.ExpiringPoint
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * MMRコンテンツの履歴・有効期限タブの内容Fragment
 * @see jp.co.ralnotra.android.view.mmr.MMRHistoryListActivity
 */
class MMRExpiringFragment : KBaseV1Fragment<FragmentMmrExpiringBinding>(FragmentMmrExpiringBinding::inflate),
    MMRExpiringPointsViewModelDelegate {

    /**
     * Set in initView and null before then, so every use goes through safe calls.
     */
    private var expiringAdapter: BaseQuickAdapter<ExpiringPoint, BaseViewHolder>? = null

    /**
     * The factory runs only when this fragment's ViewModelStore has no instance yet, so the
     * delegate is set again in also to point an existing view model at this fragment.
     */
    private val viewModel: MMRExpiringPointsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            MMRExpiringPointsViewModel(this)
        }).get(MMRExpiringPointsViewModel::class.java).also { it.delegate = this }
    }

    private fun initAdapter(): BaseQuickAdapter<ExpiringPoint, BaseViewHolder> {
        return object : BaseQuickAdapter<ExpiringPoint, BaseViewHolder>(R.layout.item_mmr_expiring) {
            override fun convert(holder: BaseViewHolder, item: ExpiringPoint?) {
                val itemBinding = ItemMmrExpiringBinding.bind(holder.itemView)
                item?.let { item ->
                    // ポイント単位のフォーマット
                    val unit = mContext.getString(R.string.mmr_points_unit)
                    // The text is the signed amount, a space and the unit string, which lets the
                    // unit be found again below.
                    val formattedPointStr = CommonUtils.getFormattedSignedAmount(item.points.toString()) + " $unit"
                    val pointSpannableString = SpannableString(formattedPointStr)
                    // idx is where the space before the unit starts: for a 4-character amount, idx
                    // is 4, so characters 0 to 4 get 18dp and the space plus unit get 14dp.
                    val idx = formattedPointStr.indexOf(" $unit")

                    pointSpannableString.setSpan(AbsoluteSizeSpan(18, true), 0, idx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    pointSpannableString.setSpan(AbsoluteSizeSpan(14, true), idx, formattedPointStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // 有効期限のタイムゾーン変換
                    val timeZone = DateTimeZone.forID("Asia/Tokyo")
                    // The English locale keeps month and day names in English whatever the device
                    // language is.
                    val formatter = DateTimeFormat.forPattern(getString(R.string.mmr_expiring_date_format)).withLocale(Locale.ENGLISH)
                    // The UTC value is moved to Tokyo time (UTC+9) before formatting, so an
                    // instant at 20:00 UTC is shown as the next calendar day.
                    val formattedExpiringDate = DateTime.parse(item.expiryDayUtc).withZone(timeZone).toString(formatter)

                    itemBinding.tvExpiryDate.text = formattedExpiringDate
                    itemBinding.tvPointValue.text = pointSpannableString

                    // 区切り線の幅調整
                    val isLastItem = holder.adapterPosition == headerLayoutCount + data.size - 1
                    (itemBinding.line.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The last row's divider spans the full width, and every other divider is
                        // inset by 16dp on both sides.
                        val margin = if (isLastItem) { 0 } else { resources.getDimensionPixelSize(R.dimen.dp_16)}
                        marginStart = margin
                        marginEnd = margin
                    }.also { itemBinding.line.layoutParams = it }

                    return
                }
            }
        }
    }

    /**
     * データをロードする
     */
    private fun loadData() {
        // Turning off the empty view here keeps it from showing while a request is still running.
        expiringAdapter?.isUseEmpty(false)
        binding.retryLayout.root.visibility = View.GONE
        (activity as? MMRHistoryListActivity)?.showLoading()
        // The view model ignores this call while an earlier load is still running, so repeated
        // retry taps do not start a second request.
        viewModel.loadData(EXPIRING_MONTHS)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The list stays hidden until the first successful result arrives.
            this.expiringRv.visibility = View.GONE
            this.expiringRv.layoutManager = LinearLayoutManager(requireContext())
            expiringAdapter = this@MMRExpiringFragment.initAdapter()
            this.expiringRv.adapter = expiringAdapter
            // The parent is passed only for layout params, and the adapter attaches the view
            // itself.
            val emptyView = layoutInflater.inflate(R.layout.empty_mmr_expiring, this.expiringRv, false)
            expiringAdapter?.emptyView = emptyView
            val headerView = layoutInflater.inflate(R.layout.header_mmr_expiring, this.expiringRv, false)
            expiringAdapter?.addHeaderView(headerView)
            this.retryLayout.errorText.text = getString(R.string.mmr_points_history_retry_label)
            this.retryLayout.btnRetry.setOnClickListener {
                loadData()
            }
        }


        // The first load starts as soon as the views are set up.
        loadData()
    }

    override fun vmDidUpdateExpiringPoints(expiringPoints: List<ExpiringPoint>, error: String?) {
        (activity as? MMRHistoryListActivity)?.hideLoading()
        // An error wins over any data: the list is hidden and its earlier rows stay in the
        // adapter.
        error?.let {
            expiringAdapter?.isUseEmpty(false)
            binding.retryLayout.root.visibility = View.VISIBLE
            binding.expiringRv.visibility = View.GONE
            return
        }
        binding.retryLayout.root.visibility = View.GONE
        binding.expiringRv.visibility = View.VISIBLE
        // setNewData replaces every row, including rows from an earlier load.
        expiringAdapter?.setNewData(expiringPoints)
        // 対象データが0件の場合
        if (expiringPoints.isEmpty()) {
            // The empty view appears only for a successful empty result, never on error.
            expiringAdapter?.isUseEmpty(true)
        }
    }

    companion object {
        /**
         * This is the month range sent to the repository on every load.
         */
        private const val EXPIRING_MONTHS = 3

        fun newInstance(): MMRExpiringFragment = MMRExpiringFragment()
    }
}

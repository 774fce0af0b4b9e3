/*
 * Lists opening-hours view models in a RecyclerView, binding each to one inflated
 * store_opening_hours_item row. updateItems replaces the whole list and calls
 * notifyDataSetChanged, so every visible row is rebound with no per-item diff. Until the first
 * update the item count is zero and no row is bound.
 */
package jp.co.ralnotra.android.view.mop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.StoreOpeningHoursItemBinding
import jp.co.ralnotra.android.view.mop.store.OpeningHoursListItemViewModel

class OpeningHoursListAdapter : BaseAdapter() {
    private lateinit var items: List<OpeningHoursListItemViewModel>

    override fun getItemCount(): Int {
        return if (::items.isInitialized) items.size else 0
    }

    /**
     * The cast holds because onCreateViewHolder creates only this adapter's ViewHolder; any other
     * holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OpeningHoursListAdapter.ViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: StoreOpeningHoursItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.store_opening_hours_item, parent, false
        )
        return ViewHolder(binding)
    }

    fun updateItems(items: List<OpeningHoursListItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val binding: StoreOpeningHoursItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the view model is set, so the layout's data-binding expressions produce all the
         * row's text.
         */
        fun bind(viewModel: OpeningHoursListItemViewModel) {
            binding.viewModel = viewModel
        }
    }
}

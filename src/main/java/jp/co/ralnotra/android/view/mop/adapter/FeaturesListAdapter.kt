/*
 * Shows feature view models in a RecyclerView, with one data-bound store_feature_list_item row per
 * item. The list is kept in a lateinit field that only updateItems fills, and each update redraws
 * every row. A tap on any row is passed on to its parent RecyclerView, so one click handler on the
 * list serves all rows.
 */
package jp.co.ralnotra.android.view.mop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.StoreFeatureListItemBinding
import jp.co.ralnotra.android.view.mop.store.FeatureListItemViewModel

class FeaturesListAdapter : BaseAdapter() {
    private lateinit var items: List<FeatureListItemViewModel>

    override fun getItemCount(): Int {
        // Returns 0 before the first updateItems call, so onBindViewHolder never reads the
        // uninitialized list.
        return if (::items.isInitialized) items.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturesListAdapter.ViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: StoreFeatureListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.store_feature_list_item,
            parent, false
        )
        return ViewHolder(binding)
    }

    fun updateItems(items: List<FeatureListItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: StoreFeatureListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: FeatureListItemViewModel) {
            binding.viewModel = viewModel
            // The click is forwarded only when the row's direct parent is a RecyclerView;
            // otherwise the tap does nothing.
            binding.root.setOnClickListener { view ->
                if (view.parent is RecyclerView) (view.parent as RecyclerView).performClick()
            }
        }
    }
}

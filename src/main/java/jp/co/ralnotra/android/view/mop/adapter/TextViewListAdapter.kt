/*
 * Displays plain strings in a RecyclerView, each bound as titleText on one textview_item_only row.
 * The list lives in a lateinit field that only updateItems sets. getItemCount reports zero until
 * then, so onBindViewHolder never touches the list early. Every update redraws all rows.
 */
package jp.co.ralnotra.android.view.mop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.TextviewItemOnlyBinding

class TextViewListAdapter : BaseAdapter() {
    private lateinit var textList: List<String>

    override fun getItemCount(): Int {
        return if (::textList.isInitialized) textList.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TextViewListAdapter.ViewHolder).bind(textList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: TextviewItemOnlyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.textview_item_only,
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The list is stored as given and not copied, so later changes to it show only after another
     * notify call.
     */
    fun updateItems(textList: List<String>) {
        this.textList = textList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: TextviewItemOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(titleText: String) {
            binding.titleText = titleText
        }
    }
}

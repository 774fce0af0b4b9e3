/*
 * Renders store view models as data-bound rows and sends row taps to an ItemClickListener.
 * updateItems and setCurrentLocation each store their value and then redraw all rows through
 * notifyDataSetChanged. Each bind installs a new flexbox layout on the features list and shows
 * either that list or the store type, depending on isSearchResult. It loads the store image and
 * sets up two click paths. A tap on the row or the features list logs tracking, reports the store
 * id and saves the store as default. The details link opens the store detail.
 */
package jp.co.ralnotra.android.view.mop.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.model.LatLng
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.StoreListItemBinding
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener
import jp.co.ralnotra.android.view.mop.store.StoreViewModel
import unnamed.isFavorite

/**
 * isSearchResult is read only inside bind, so a change shows on rows only after they are rebound.
 */
class StoresListAdapter(
    var isSearchResult: Boolean = false,
    var itemClickListener: ItemClickListener
) : BaseAdapter() {
    private lateinit var storeViewModels: List<StoreViewModel>
    private var currentLocation: LatLng? = null

    override fun getItemCount(): Int {
        return if (::storeViewModels.isInitialized) storeViewModels.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes the list directly; this is reached only after updateItems, since getItemCount is
        // zero before that.
        val storeViewModel: StoreViewModel? = storeViewModels[position]

        (holder as ViewHolder).bind(storeViewModel!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: StoreListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.store_list_item,
            parent, false
        )
        return ViewHolder(binding)
    }

    fun setCurrentLocation(currentLocation: LatLng?) {
        this.currentLocation = currentLocation
        notifyDataSetChanged()
    }

    fun updateItems(storeViewModels: List<StoreViewModel>) {
        this.storeViewModels = storeViewModels
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: StoreListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            storeViewModel: StoreViewModel
        ) {
            binding.viewModel = storeViewModel
            // A fresh FlexboxLayoutManager is made on every bind, laying the features in rows that
            // wrap onto a new line when full.
            val flexboxLayoutManager = FlexboxLayoutManager(binding.root.context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            binding.recyclerViewStoreFeatures.layoutManager = flexboxLayoutManager

            if (isSearchResult) {
                binding.recyclerViewStoreFeatures.visibility = View.VISIBLE
                binding.tvStoreType.visibility = View.GONE
            } else {
                binding.recyclerViewStoreFeatures.visibility = View.GONE
                binding.tvStoreType.visibility = View.VISIBLE
            }

            storeViewModel.storeImage?.let { image ->
                ImageUtil.load(
                    image, binding.ivStoreIcon,
                    R.drawable.ic_store_default, R.drawable.ic_store_default
                )
            }



            // The row and the features list share this listener, so a tap on either logs the
            // "store_list" tracking event, then reports the id, then saves the store as default,
            // in that order.
            val onItemClick = View.OnClickListener { view ->
                view?.let {
                    TrackUtil.mapSelectStore(
                        storeViewModel.storeId.toString(),
                        isSearchResult, storeViewModel.store.isFavorite(), "store_list"
                    )
                    itemClickListener.onItemclick(
                        storeViewModel.storeId
                    )
                    storeViewModel.saveThisAsADefaultStore()
                }
            }


            // The details link does not use onItemClick, so it neither logs tracking nor changes
            // the default store.
            binding.tvStoreDetails.setOnClickListener {
                itemClickListener.toStoreDetail(storeViewModel.store)
            }

            binding.root.setOnClickListener(onItemClick)

            binding.recyclerViewStoreFeatures.setOnClickListener(onItemClick)

            // Both views that carry onItemClick are passed to McdClickGuard after their listeners
            // are set.
            McdClickGuard.guard(binding.root)

            McdClickGuard.guard(binding.recyclerViewStoreFeatures)

            // Assigning flags replaces all paint flags and clears anti-aliasing, which is why the
            // next line turns it back on.
            binding.tvStoreDetails.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvStoreDetails.paint.isAntiAlias = true
            val distance = storeViewModel.distance
            // At zero distance the text is cleared, so no distance is shown.
            if (distance == 0f) {
                binding.tvStoreDistance.text = ""
                return
            }
            // Any value other than exactly 0f reaches here, so formatDistance receives every
            // non-zero distance, negative ones included.
            binding.tvStoreDistance.text = MopUtil.formatDistance(distance)
        }
    }
}

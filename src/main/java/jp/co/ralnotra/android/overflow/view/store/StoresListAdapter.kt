/*
 * Adapts a list of store view models into RecyclerView rows, with an optional extra header row at
 * position 0 that shows the last used store. hasHead decides whether that header exists, and
 * getItemViewType, getItemCount and onBindViewHolder all shift positions by one when it does.
 * updateItems loads distances into the new models, replaces the list, and either dispatches a
 * DiffUtil result or falls back to a full refresh when a header is involved. Content rows bind
 * through a cancellable coroutine. The header row fetches its store on the IO dispatcher, then
 * fills its views and click handlers on the main thread, using caller-supplied callbacks.
 */
package jp.co.ralnotra.android.overflow.view.store

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.stores.models.Store
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.StoreListItemOverflowBinding
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.adapter.BaseAdapter
import jp.co.ralnotra.android.view.mop.listener.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoresListAdapter(
    var isSearchResult: Boolean = false,
    itemClickListener: ItemClickListener,
    var isFav: Boolean = false,
) : BaseAdapter() {
    /**
     * getItemViewType returns this value only for position 0, and only when hasHead is true.
     */
    private var TYPE_HEAD: Int = 0
    private val TYPE_CONTENT = 1
    var storeViewModels = ArrayList<StoreViewModel>()
    /**
     * The setter only forces a rebind of every row; distances are loaded into view models only by
     * updateItems.
     */
    var currentLocation: LatLng? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var itemClickListener: ItemClickListener
    /**
     * The default does nothing; the header passes the icon's current selected state and
     * "last_used_store" as the tap source.
     */
    var toggleFavorite: (StoreViewModel, isFavorited: Boolean, tappedFrom: String) -> Unit =
        { _: StoreViewModel, _: Boolean, _: String -> }
    /**
     * By default no store is reported as favourited.
     */
    var isFavorited: (String) -> Boolean = { _: String -> false }
    internal var lastUsedStoreVm: StoreViewModel? = null
    /**
     * When set, the header is hidden, and header taps go to this callback instead of
     * itemClickListener.
     */
    var couponStoreSelected: ((StoreViewModel) -> Unit)? = null

    init {
        this.itemClickListener = itemClickListener
    }

    // The header shows the last used store unless it already heads the list.
    private fun hasHead(): Boolean {
        // No header is shown in favourites mode or coupon selection mode, or when there is no last
        // used store.
        if (isFav){
            return false
        }
        if (couponStoreSelected != null) return false
        if (lastUsedStoreVm == null) return false
        // With an empty list and a known last used store, the adapter shows the header alone and
        // getItemCount returns 1.
        if (storeViewModels.isEmpty()) return true
        val lastUsedStoreVm = lastUsedStoreVm
        // Example: with list [A, B] and last used A, this is false and there are 2 rows; with last
        // used C it is true and there are 3 rows.
        return lastUsedStoreVm == null || storeViewModels[0].storeId != lastUsedStoreVm.storeId
    }

    override fun onCreateViewHolder(vg: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEAD) {
            val v = LayoutInflater.from(vg.context)
                .inflate(R.layout.store_list_item_ovf_head, vg, false)
            return HeaderViewHolder(v)
        }
        val binding = DataBindingUtil.inflate<StoreListItemOverflowBinding>(
            LayoutInflater.from(vg.context),
            R.layout.store_list_item_overflow,
            vg,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        if (hasHead() && position == 0) return TYPE_HEAD
        return TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoresListAdapter.ViewHolder) {
            // With a header, adapter position 1 maps to list index 0.
            val realPos = if (hasHead()) position - 1 else position
            val storeViewModel = storeViewModels[realPos]

            holder.bind(storeViewModel)
        }
        else if (holder is StoresListAdapter.HeaderViewHolder) {
            holder.bind(lastUsedStoreVm)
        }
    }

    override fun getItemCount(): Int {
        var headCount = 0
        if (hasHead()) headCount += 1
        return (if (storeViewModels.isEmpty()) 0 else storeViewModels.size) + headCount
    }

    fun updateItems(newStoreViewModels: List<StoreViewModel>) {
        // map is used only for its side effect, so distances are set on the new models before
        // diffing and display, and only when a location is known.
        newStoreViewModels.map {
            if (currentLocation != null) {
                it.loadDistance(currentLocation!!)
            }
        }

        val diffcallback = object : DiffUtil.Callback() {
            override fun getOldListSize() = storeViewModels.size

            override fun getNewListSize() = newStoreViewModels.size

            // Rows count as the same store by rawStoreId; their contents count as unchanged when
            // the view models are equal.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                storeViewModels[oldItemPosition].rawStoreId == newStoreViewModels[newItemPosition].rawStoreId

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                storeViewModels[oldItemPosition] == newStoreViewModels[newItemPosition]

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // An out-of-range old index yields no payload; otherwise the old view model is
                // passed as the payload.
                if (oldItemPosition >= storeViewModels.size) return null
                return storeViewModels[oldItemPosition]
            }
        }
        // hasHead reads storeViewModels[0], so it must be captured before the list is replaced.
        // The diff also has to be calculated before clear, because the callback reads the old list
        // directly.
        val hadHead = hasHead()
        val diffResult = DiffUtil.calculateDiff(diffcallback)
        storeViewModels.clear()
        storeViewModels.addAll(newStoreViewModels)
        // Diff positions ignore the header offset, so any header before or after the update forces
        // a full refresh.
        if (hadHead || hasHead()) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this)
    }

    fun updateLastUsedStore(storeViewModel: StoreViewModel?) {
        // This does not notify the adapter; the header changes only on the next refresh, such as
        // updateItems or a new currentLocation.
        lastUsedStoreVm = storeViewModel
    }

    inner class ViewHolder(internal val binding: StoreListItemOverflowBinding) : RecyclerView.ViewHolder(binding.root) {
        private var bindJob: Job? = null

        @SuppressLint("SetTextI18n")
        fun bind(storeViewModel: StoreViewModel) {
            // Cancelling the previous job stops a recycled holder from being filled by a coroutine
            // started for an earlier store.
            bindJob?.cancel()
            bindJob = GlobalScope.launch(Dispatchers.Main) {
                bindStoreViewModel(storeViewModel, this@ViewHolder)
            }
        }
    }

    inner class HeaderViewHolder(val headerView: View) : RecyclerView.ViewHolder(headerView) {

        val tvLastUsedStoreName: TextView = headerView.findViewById<TextView>(R.id.tvLastUsedStoreName)
        val tvLastUsedStoreDistance: TextView = headerView.findViewById<TextView>(R.id.tvLastUsedStoreDistance)
        val lastUsed: View = headerView.findViewById<View>(R.id.lastUsed)
        internal val ivDistanceLogo: ImageView = headerView.findViewById<ImageView>(R.id.ivDistanceLogo)
        internal val ivFav: ImageView = headerView.findViewById<ImageView>(R.id.ivFav)

        fun bind(lastUsedStore: StoreViewModel?) {
            GlobalScope.launch(Dispatchers.Main) {
                // The store is fetched off the main thread. When one is found, the view model is
                // updated with it before any view is filled.
                val store: Store? = withContext(Dispatchers.IO) {
                    StoreRepository.getStore(lastUsedStore?.rawStoreId.toString())
                }
                if (store != null) {
                    lastUsedStore?.updateStore(store)
                }

                tvLastUsedStoreName.text = lastUsedStore?.storeName
                // A distance of 0 leaves the distance text untouched. Example: 2500 gets colour
                // c_db0007, while 1500 gets c_939292.
                if (lastUsedStore != null && lastUsedStore.distance != 0f) {
                    tvLastUsedStoreDistance.text =
                        MopUtil.formatDistance(lastUsedStore.distance)

                    if (lastUsedStore.distance > 2000) {
                        tvLastUsedStoreDistance.setTextColor(MopUtil.getColor(R.color.c_db0007))
                    } else {
                        tvLastUsedStoreDistance.setTextColor(MopUtil.getColor(R.color.c_939292))
                    }
                }
                // Elvis binds tighter than comparison, so the logo is visible only when the
                // distance exceeds 2000; a null model counts as 0 and hides it.
                ivDistanceLogo.visibility =
                    if (lastUsedStore?.distance ?: 0f > 0f && (lastUsedStore?.distance
                            ?: 0f > 2000)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                lastUsed.setOnClickListener {

                    // A missing model is tracked with store id "0" and as not favourited.
                    TrackUtil.mapSelectStore(
                        lastUsedStore?.rawStoreId ?: "0",
                        isSearchResult,
                        isFavorite = lastUsedStore?.let { isFavorited(it.rawStoreId) } ?: false,
                        screenComponent = "last_used_store"
                    )

                    // The store is saved as default before control passes to either callback.
                    lastUsedStore?.saveThisAsADefaultStore()
                    // The coupon callback takes priority; otherwise the listener receives storeId,
                    // or 0 when there is no model.
                    couponStoreSelected?.let { it.invoke(lastUsedStore!!) }
                        ?: itemClickListener.onItemclick(lastUsedStore?.storeId ?: 0)
                }
                if (isFav) {
                    ivFav.isSelected = true
                } else {
                    ivFav.isSelected = isFavorited(lastUsedStore?.rawStoreId ?: "")
                }
                // The tap passes the current selected state to toggleFavorite without changing the
                // icon here, and does nothing when there is no model.
                ivFav.setOnClickListener {
                    lastUsedStore?.let { model ->
                        toggleFavorite(model, ivFav.isSelected, "last_used_store")
                    }
                }
            }
        }
    }

}

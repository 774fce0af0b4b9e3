/*
 * Binds one store row. It first refetches the store from StoreRepository on the IO dispatcher and
 * merges the result into the row's StoreViewModel, then sets badges, image, distance, favourite
 * state and click handlers on the caller's context. A non-null couponStoreSelected switches the
 * row into coupon mode: the view model is marked as a coupon page, the last-used badge is hidden,
 * and row taps go to that callback instead of itemClickListener.
 */
package jp.co.ralnotra.android.overflow.view.store

import android.view.View

import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository

import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoresListAdapter.bindStoreViewModel(
    storeViewModel: StoreViewModel,
    holder: StoresListAdapter.ViewHolder,
) {
    val asyncUpdatedStore: Store? = withContext(Dispatchers.IO) {
        StoreRepository.getStore(storeViewModel.rawStoreId)
    }
    // A null result keeps the view model's existing store data, so the row still binds with what
    // it had.
    asyncUpdatedStore?.let {
        storeViewModel.updateStore(it)
    }

    storeViewModel.couponPage = couponStoreSelected != null

    holder.binding.viewModel = storeViewModel

    if (!storeViewModel.isNearest) {
        holder.binding.tvStoreType.visibility = View.VISIBLE
    } else {
        holder.binding.tvStoreType.visibility = View.GONE
    }

    if (couponStoreSelected == null) {
        // Because && binds tighter than ||, the badge shows either when the id matches the
        // adapter's lastUsedStoreVm or when the view model flags itself as last used.
        if (lastUsedStoreVm != null && storeViewModel.storeId == lastUsedStoreVm?.storeId || storeViewModel.isLastUsedStore) {
            holder.binding.tvLastUsed.visibility = View.VISIBLE
        } else {
            holder.binding.tvLastUsed.visibility = View.GONE
        }
    } else {
        holder.binding.tvLastUsed.visibility = View.GONE
    }

    storeViewModel.storeImage?.let { url ->
        ImageUtil.load(url, holder.binding.ivStoreIcon, R.drawable.ic_store_default, R.drawable.ic_store_default)
    }

    // One listener serves both the card and the features list, so tapping either one tracks the
    // selection and saves the store as default before routing.
    val listener = View.OnClickListener { view ->
        view?.let {
            TrackUtil.mapSelectStore(storeViewModel.rawStoreId, isSearchResult, isFavorited.invoke(storeViewModel.rawStoreId), "store_list")
            storeViewModel.saveThisAsADefaultStore()
            if (couponStoreSelected != null) {
                couponStoreSelected?.invoke(storeViewModel)
            } else {
                itemClickListener.onItemclick(storeViewModel.storeId)
            }
        }
    }

    holder.binding.ivStoreDetails.setOnClickListener {
        TrackUtil.mapSelectStoreDetails(storeViewModel.rawStoreId, isFavorited.invoke(storeViewModel.rawStoreId), "store_list")
        itemClickListener.toStoreDetail(storeViewModel.store)
    }

    holder.binding.cardView.setOnClickListener(listener)
    holder.binding.recyclerViewStoreFeatures.setOnClickListener(listener)

    McdClickGuard.guard(holder.binding.cardView)
    McdClickGuard.guard(holder.binding.recyclerViewStoreFeatures)

    // With a distance of 0 the text is left unchanged and the view is hidden below. A negative
    // value is formatted but also hidden.
    if (storeViewModel.distance != 0f) {
        holder.binding.tvStoreDistance.text = MopUtil.formatDistance(storeViewModel.distance)
    }
    holder.binding.tvStoreDistance.visibility = if (storeViewModel.distance > 0) View.VISIBLE else View.GONE

    if (isFav) {
        // In case of favourite store list always selected.
        holder.binding.ivFavorite.isSelected = true
    } else {
        holder.binding.ivFavorite.isSelected = isFavorited.invoke(storeViewModel.rawStoreId)
    }
    holder.binding.ivFavorite.setOnClickListener {
        // The selected state is read at tap time, so toggleFavorite receives the state from before
        // the tap.
        toggleFavorite(storeViewModel, holder.binding.ivFavorite.isSelected, "store_list")
    }

}

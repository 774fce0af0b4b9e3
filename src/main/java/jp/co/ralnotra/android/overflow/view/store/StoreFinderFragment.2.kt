package jp.co.ralnotra.android.overflow.view.store

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils

/**
 * 店舗FinderFragment
 */
class StoreFinderFragment :
    BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var isShowedSelectedProduct: Boolean = false
    private var lastState: Int = 0
    private var isShowCouponTag: Boolean = false
    private var selectedProduct: SelectedProduct? = null
    private var menuId: Int = 0
    private var isLocationPermissionGranted = false
    private var storeFinderType: Int = 0
    private lateinit var storeBinding: FragmentStoreFinderBinding

    /**
     * SelectedProduct情報をチェック
     */
    private fun checkSelectedProductMenu() {
        selectedProduct?.let {
            // A product without a name leaves the view, menuId and the shown flag unchanged.
            if (it.name.isNullOrEmpty())
                return
            if (isShowCouponTag) {
                storeBinding.ivProductImage.setImageResource(R.drawable.ico_store_coupon)
            } else {
                val productImage =
                    if (it.icon.isNullOrEmpty()) ProductManager.getProductImage(it.code) else it.icon
                if (!productImage.isNullOrEmpty()) {
                    ImageUtil.load(productImage, storeBinding.ivProductImage)
                } else {
                    storeBinding.ivProductImage.setImageResource(R.drawable.img_product_placeholder)
                }
            }
            menuId = it.code
            storeBinding.tvProductName.text = if (isShowCouponTag) {
                val name = it.name.toString() + getString(R.string.store_product_subfix)
                name
            } else it.name
            // Last-order items show neither a price nor a symbol.
            if (it.isLasOrder) {
                storeBinding.tvPriceSymbol.visibility = View.GONE
                storeBinding.tvProductPrice.visibility = View.GONE
            } else if (it.price.isNullOrEmpty()) {
                storeBinding.tvPriceSymbol.visibility = View.GONE
                storeBinding.tvProductPrice.text =
                    (getPriceSymbol()?.`realmGet$symbol_after_price`() ?: "~")
            } else {
                // A price already ending in "~" is shown as given and never parsed.
                if (it.price?.endsWith("~") == true)
                    storeBinding.tvProductPrice.text = it.price
                else
                    try {
                        storeBinding.tvProductPrice.text = if (it.priceSuffix.isNullOrBlank()
                        ) {
                            // Commas are removed before parsing, so "1,200" becomes 1200; any
                            // other non-numeric text throws and falls through to "~".
                            val price = it.price?.replace(",", "")?.toInt() ?: 0
                            CommonUtils.getFormattedAmount(price) + (getPriceSymbol()?.`realmGet$symbol_after_price`()
                                ?: "")
                        } else {
                            val price = it.price?.replace(",", "")?.toInt() ?: 0
                            CommonUtils.getFormattedAmount(price) + (it.priceSuffix ?: "")
                        }
                    } catch (e: Exception) {
                        // A parse failure shows only "~", leaving the price symbol visible.
                        storeBinding.tvProductPrice.text = "~"
                    }

            }
            isShowedSelectedProduct = true
            // The product card stays hidden while the bottom sheet is fully expanded.
            storeBinding.productLayout.visibility =
                if (isShowedSelectedProduct && bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
        }
    }

    /**
     * 選択された店舗CouponIDをチェック
     * @param storeId 店舗ID
     */
    private fun checkSelectedStoreFromCoupon(storeId: Int) {
        // An ID of 0 means no store was chosen, so no detail request is made.
        if (storeId == 0) {
            return
        }
        viewModel.getStoreDetail(storeId) {
            // A null store detail is ignored and no store is selected.
            it?.let { store ->
                val storeViewModel = StoreViewModel.newInstance(store.toStore())
                couponStoreSelected(storeViewModel)
            }
        }
    }

    /**
     * ロケーションシステムの権限をチェック
     */
    private fun checkSystemLocationPermission(): Boolean {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager != null) {
            // Only the GPS provider counts, so network-only location reports false; a missing
            // context or service also gives false.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        return false
    }

    /**
     * 店舗、お気に入りホームのタブが選択した
     */
    private fun checkedFav() {
        // Restores the sheet state saved in lastState when switching back to this tab.
        bottomSheetBehavior.state = lastState
        storeBinding.tabParentLayout.visibility = View.VISIBLE
        storeBinding.searchResultTileLayout.visibility = View.GONE
        storeBinding.storeTabLayout.isSelected = false
        storeBinding.favTabLayout.isSelected = true
        storeBinding.storeLayout.visibility = View.GONE
        storeBinding.favLayout.visibility = View.VISIBLE
        storeBinding.searchResultLayout.visibility = View.GONE
        replaceMainLayout2FirstIndex(storeBinding.favLayout)
        storeBinding.tvFavoriteTab.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (LanguageManager.isJp()) R.font.noto_sans_jp_bold else R.font.speedee
        )
        storeBinding.tvStoreTab.typeface = ResourcesCompat.getFont(
            requireContext(),
            if (LanguageManager.isJp()) R.font.noto_sans_jp_demilight else R.font.speedee_regular
        )
        viewModel.setFav(true)
        // Only the favourites list may nested-scroll, so it alone drives the bottom sheet.
        binding.rvNearby.isNestedScrollingEnabled = false
        binding.rvSearchResult.isNestedScrollingEnabled = false
        binding.rvFav.isNestedScrollingEnabled = true
        binding.linearLayoutParentNearbyList.requestLayout()
        updateStoriesMarker()
        // Tracking is sent only while this fragment is visible to the user.
        if (isSupportVisible) TrackUtil.mapFavourites(
            activity,
            isLocationPermissionGranted,
            storeFinderType
        )
    }

}

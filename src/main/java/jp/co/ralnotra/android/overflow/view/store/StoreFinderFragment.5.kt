package jp.co.ralnotra.android.overflow.view.store

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.ralnotra.android.databinding.FragmentStoreFinderBinding
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.viewModel.StoreFindViewModel
import jp.co.ralnotra.android.view.mop.adapter.MapInfoWindowAdapter
import jp.co.ralnotra.android.view.mop.base.BaseApiFragment

class StoreFinderFragment :
    BaseApiFragment<StoreFindViewModel, FragmentStoreFinderBinding>() {

    /**
     * Milliseconds, to match Location.time: 1000 * 60 * 2 = 120000, so fixes more than two minutes
     * apart count as significantly newer or older.
     */
    private val TWO_MINUTES = 1000 * 60 * 2

    private lateinit var mapView: GoogleMap

    private lateinit var storeBinding: FragmentStoreFinderBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var currentLocation: LatLng? = null

    private var isForeground = false

    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null
    private var locationChanged = false
    private var isMarkerClick: Boolean = false

    private var lastState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * 是否自動跳轉到 Mop 的點餐畫面
     */
    private var autoExecuteMop: Boolean = false
    
    /**
     * 是否已經執行過自動跳轉 Mop
     */
    private var hasExecutedMop: Boolean = false

    private inner class StoreLocationListener : LocationListener {
        private var currentBestLocation: Location? = null
        override fun onLocationChanged(location: Location) {
            // Fixes that arrive before getMapAsync has set mapView are dropped entirely and never
            // become currentBestLocation.
            if (::mapView.isInitialized) {
                if (isBetterLocation(location, currentBestLocation)) {
                    currentBestLocation = location
                    val latitude = currentBestLocation!!.latitude
                    val longitude = currentBestLocation!!.longitude
                    val latLng = LatLng(latitude, longitude)

                    ContentsManager.Preference.setLastLocation(latLng)
                    // Posts and redraws the marker only when the coordinates actually differ from
                    // the last accepted position, so a better fix at the same spot triggers
                    // nothing.
                    if (currentLocation?.latitude != currentBestLocation!!.latitude ||
                        currentLocation?.longitude != currentBestLocation!!.longitude
                    ) {
                        currentLocation = LatLng(
                            currentBestLocation!!.latitude,
                            currentBestLocation!!.longitude
                        )
                        viewModel.currentLocation.postValue(currentLocation)
                        locationChanged = true
                        updateCurrentLocationMarker()
                    }
                }
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        override fun onProviderEnabled(provider: String) {
            // Provider changes are acted on only while the fragment is in the foreground, and only
            // for GPS; network provider toggles are ignored.
            if (isForeground) {
                if (provider == LocationManager.GPS_PROVIDER) {
                    val enabled = true
                    onLocationGranted(enabled)
                }
            }
        }

        override fun onProviderDisabled(provider: String) {
            if (isForeground) {
                if (provider == LocationManager.GPS_PROVIDER) {
                    val enabled = false
                    onLocationGranted(enabled)
                }
            }
        }

        /**
         * Determines whether one Location reading is better than the current Location fix.
         *
         * @param location            The new Location that you want to evaluate
         * @param currentBestLocation The current Location fix, to which you want to compare the new
         * one
         */
        private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
            if (currentBestLocation == null) {
                // A new location is always better than no location
                return true
            }
            // Check whether the new location fix is newer or older
            val timeDelta = location.time - currentBestLocation.time
            // For example, a delta of 130000 ms is significantly newer, and -130000 ms is
            // significantly older; anything in between falls through to the accuracy checks.
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0
            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                return true
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                return false
            }
            // Check whether the new location fix is more or less accurate
            val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            // A new fix more than 200 worse than the current one is accepted only if it is newer
            // and neither significantly less accurate nor from a different provider.
            val isSignificantlyLessAccurate = accuracyDelta > 200
            // Check if the old and new location are from the same provider
            val isFromSameProvider = isSameProvider(
                location.provider,
                currentBestLocation.provider
            )
            // Determine location quality using a combination of timeliness and accuracy
            if (isMoreAccurate) {
                return true
            } else if (isNewer && !isLessAccurate) {
                return true
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                return true
            }
            return false
        }

        /** Checks whether two providers are the same  */
        private fun isSameProvider(provider1: String?, provider2: String?): Boolean {
            // Two null providers count as the same provider.
            return if (provider1 == null) {
                provider2 == null
            } else provider1 == provider2
        }
    }

    private fun initLocationManager() {
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as?
                LocationManager
        // locationManager stays null when there is no activity or the service is not a
        // LocationManager.
        locationListener = StoreLocationListener()
    }

    /**
     * 初始化地圖功能
     */
    private fun initMap(savedInstanceState: Bundle?) {
        storeBinding.map.onCreate(savedInstanceState)
        storeBinding.map.getMapAsync { googleMap ->
            mapView = googleMap
            mapView.uiSettings.isMapToolbarEnabled = false
            // Reuses a fix that arrived earlier if there is one; otherwise opens on the view
            // model's default location. Both use zoom 12.9.
            if (currentLocation != null) {
                mapView.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        currentLocation!!,
                        12.9F
                    )
                )
                updateCurrentLocationMarker()
            } else {
                mapView.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        viewModel.defaultLocation,
                        12.9F
                    )
                )
            }
            storeBinding.map.onResume()

            // Registered inside the map callback, so store markers are only drawn once the map
            // exists.
            viewModel.storeViewModels.observe(this) {
                updateStoriesMarker()
            }
            
            // 監聽資料載入完成事件，自動跳轉 Mop
            viewModel.isDataReady().observe(this) { ready ->
                if (ready == true && autoExecuteMop && !hasExecutedMop) {
                    // Set before the jump so that later emissions of the same LiveData cannot
                    // trigger it a second time.
                    hasExecutedMop = true
                    executeToMopCategory()
                }
            }

            mapView.setInfoWindowAdapter(MapInfoWindowAdapter())
            mapView.setOnMapClickListener { }
            mapView.setOnCameraIdleListener {
                // Returning false from the marker click keeps the map's default behaviour, which
                // moves the camera to the marker. The idle event that follows is skipped so that
                // tapping a marker does not reload stores.
                if (isMarkerClick) {
                    isMarkerClick = false
                    return@setOnCameraIdleListener
                }
                val visibleRegion = mapView.projection.visibleRegion
                viewModel.setLastVisibleRegion(mapView.projection.visibleRegion)

                viewModel.loadStores(visibleRegion, isSearchMode())
            }
            mapView.setOnMarkerClickListener { marker ->
                isMarkerClick = true
                return@setOnMarkerClickListener false
            }
            mapView.setOnInfoWindowClickListener { marker ->
                marker?.let {
                    if (marker.tag != null && marker.tag == "1") {
                        marker.hideInfoWindow()
                    } else {
                        viewModel.getStoreViewModelForSelectedStoreIndex(marker.tag as Int)
                        marker.hideInfoWindow()
                    }
                }
            }
        }
    }

    private fun initObserveListener() {
        viewModel.isDataReady().observe(this) { isReady ->
            if (isReady) {
                // When data is not ready, the nearby list is hidden and the empty text is shown
                // only if needShowNoStore allows it.
                viewModel.fillStoreList()
            } else {
                storeBinding.rvNearby.visibility = View.GONE
                storeBinding.tvNoStore.visibility = if (needShowNoStore()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        viewModel.isSaveStore().observe(this) { isSave ->
            if (isSave) {
                toMopCategory()
            }
        }

        viewModel.currentLocation.observe(this) { latLng ->
            viewModel.updateNearestStore()
            viewModel.storesListAdapter.setCurrentLocation(latLng)
        }

        viewModel.searchHistoryList.observe(this) { searchHistoryList ->
            updateSearchHistoryAdapter(searchHistoryList)
        }

        // 監聽搜尋結果面板是否顯示"查無此店"
        viewModel.isSearchResultEmpty().observe(this) {
            storeBinding.tvNoSearchStore.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }

            searchResult(isSearchMode())
            navigateToCurrentLocation(viewModel.searchCenterLatLng)
            // Scrolls back to the first result only in search mode when there are results to show.
            if (isSearchMode() && !it) {
                binding.rvSearchResult.scrollToPosition(0)
            }
        }
        // 最愛
        viewModel.isFavResultEmpty().observe(this) {
            binding.favEmptyLayout.visibility = if (it) View.VISIBLE else View.GONE
            binding.rvFav.visibility = if (!it) View.VISIBLE else View.GONE
        }
        // 最愛狀態更新
        viewModel.favUpdated.observe(this) {
            if (it) {
                updateStoriesMarker()
                if (viewModel.lastUsedStoreVm != null) {
                    updateLastUsedStore()
                }
                // Resets the flag so that a later observation of the stale true value does not
                // redraw again. The false it emits is ignored by this observer.
                viewModel.favUpdated.value = false
            }
        }
        viewModel.isNoFilterResult().observe(this) {
            storeBinding.tvNoStore.visibility = if (it && needShowNoStore()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // Restores the sheet to lastState after toggling the empty text. It starts as
            // collapsed.
            bottomSheetBehavior.state = lastState
        }


        viewModel.trackStoreStr.observe(this) {
            onTrackStoreStrChanged(it)
        }
        viewModel.isStoreDetailsReady().observe(this) {
            onStoreDetailsReady(it)
        }
        viewModel.isShowZoomTip().observe(this) {
            onShowZoomTipChanged(it)
        }

        viewModel.mcdStoreLiveData.observe(this) {
            onMcdStoreChanged(it)
        }
        viewModel.showLastOrder.observe(this) {
            onShowLastOrderChanged(it)
        }
        viewModel.addFavoriteSuccess.observe(this) {
            onAddFavoriteSuccess(it)
        }
        viewModel.favoriteOperationError.observe(this) {
            onFavoriteOperationError(it)
        }
    }
}

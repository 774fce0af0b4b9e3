/*
 * Lets the user choose a spot by panning a map under a fixed pin, then returns the chosen address
 * as the activity result. init reads the incoming address and sets up the map, the location
 * callback, the listeners and the observers, in that order. onMapReady places the camera at the
 * incoming location, else the current one, else the default one, and draws a shaded overlay with a
 * circular clear area. Each time the camera comes to rest, the pin is lined up with the camera
 * target and the target's coordinates are written into the view model's address, which the confirm
 * button sends back under EX_ADDRESS.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.norvenor.common.utils.SimpleVMProvider
import java.util.ArrayList
import java.util.Objects
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityMapLocationBinding
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.RespCode
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.util.LocationUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.mop.utils.LocationProvider
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class MapLocationActivity : KBaseV1Activity<ActivityMapLocationBinding>(ActivityMapLocationBinding::inflate),
    OnMapReadyCallback {

    /**
     * Assigned only in onMapReady; code that can run earlier checks isInitialized before using it.
     */
    private lateinit var mapView: GoogleMap
    /**
     * Holds the one current-location marker, so updateCurrentLocationMarker can remove it before
     * adding a new one.
     */
    private var currentLocationMarker: Marker? = null
    private val viewModel by lazy {
        SimpleVMProvider(this).get(MapLocationVm::class.java)
    }

    /**
     * Half the side of the square the camera is fitted to: 0.3 * 125 = 37.5 metres, passed to
     * toBounds.
     */
    private val radiusInMeters: Double = 0.3 * 125
    private var isEdit: Boolean = false
    /**
     * Stays false until the first camera idle, so the camera move made when the map opens does not
     * show the reset-pin button.
     */
    private var mapIsMoved = false

    // == for location
    private var locationManager: LocationManager? = null

    private var locationCallBack: LocationCallback? = null
    private var locationProvider: LocationProvider? = null
    /**
     * Updated only by the location callback and compared by LocationUtil.isBetterLocation, so a
     * new fix replaces it only when it ranks better.
     */
    private var currentBestLocation: Location? = null

    // == for OpenGpsDialog
    private var isToGpsSettingPage = false
    private var isToSettingPage = false


    @Suppress("DEPRECATION")
    private fun initMap(savedInstanceState: Bundle?) {
        // Restores the map's own state from the nested bundle that onSaveInstanceState writes
        // under the same key.
        val mapViewBundle = savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY)
        binding.map.onCreate(mapViewBundle)
        binding.map.getMapAsync(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapView = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false

        // Posted so it runs after the map view is laid out; newLatLngBounds with zero padding
        // needs the map's size and fails on a view that has not yet had layout.
        binding.map.post {
            // The first matching case wins: the incoming address, then a known current location,
            // then the view model's default location.
            when {
                viewModel.initLocation != null -> {
                    mapView.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            viewModel.initLocation!!.toBounds(radiusInMeters), 0
                        )
                    )
                }
                viewModel.currentLocation != null -> {
                    // The marker is added here because any location that arrived before the map
                    // was ready was not drawn then.
                    updateCurrentLocationMarker()
                    moveToCurrentLocation()
                }
                else -> {
                    mapView.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            viewModel.defaultLocation.toBounds(radiusInMeters), 0
                        )
                    )
                }
            }
        }

        // Runs after every camera move, including the first positioning above.
        mapView.setOnCameraIdleListener {
            val centerLatLng = mapView.cameraPosition.target
            val centerPt = mapView.projection.toScreenLocation(centerLatLng)
            // Converts the camera target to screen pixels so the pin can be moved onto it,
            // whatever padding or layout has shifted the map.
            centerPinImage(centerPt)
            Objects.toString(centerLatLng)
            // Shown on every idle after the first; the reset button sets mapIsMoved back to false
            // so the idle after its own move hides the button again.
            binding.resetPinLayout.visibility = if (mapIsMoved) View.VISIBLE else View.GONE
            if (!mapIsMoved) mapIsMoved = true
            updateAddressPosition(centerLatLng)
        }

        mapView.setOnCameraMoveStartedListener {
            // Results cached for earlier positions no longer apply once the camera moves, so they
            // are dropped and the out-of-range hint is hidden until a fresh result arrives.
            viewModel.latLngMap.clear()
            binding.outOfRangeHint.visibility = View.GONE
        }

        // The clear hole is centred on the incoming location, or on the default one; it does not
        // follow the camera.
        mapView.addPolygon(
            createPolygonWithHole((viewModel.initLocation ?: viewModel.defaultLocation), 0.3)
        )
    }


    /**
     * Only changes coordinates on an address that came in with the intent; if there is none,
     * nothing is recorded.
     */
    private fun updateAddressPosition(centerLatLng: LatLng) {
        viewModel.initAddress?.let {
            it.latitude = centerLatLng.latitude
            it.longitude = centerLatLng.longitude
        }
    }

    // Bottom-center of the pin, relative to the map view
    private fun getPinPointInMap(): Point {
        // Example: map at screen (0, 200), pin at (500, 600) with a visible area of 80 by 120
        // pixels gives (500 + 40, 400 + 120) = (540, 520).
        val map = binding.map
        val pin = binding.pin
        val mapLocation = IntArray(2)
        map.getLocationOnScreen(mapLocation)

        val mapAbsolutePoint = Point(mapLocation[0], mapLocation[1])
        val absoluteLocation = IntArray(2)
        pin.getLocationOnScreen(absoluteLocation)

        val pinPoint = Point(absoluteLocation[0], absoluteLocation[1])
        val relativePinPoint = Point(
            pinPoint.x - mapAbsolutePoint.x,
            pinPoint.y - mapAbsolutePoint.y
        )

        val rect = Rect()
        // Uses the visible part of the pin, so if the pin is partly clipped, its half width and
        // height come from that part.
        pin.getLocalVisibleRect(rect)

        relativePinPoint.x += rect.width() / 2
        relativePinPoint.y += rect.height()
        return relativePinPoint
    }

    /**
     * Returns centre minus pin, i.e. how far the pin must move; for example, centre (540, 800) and
     * pin (540, 760) give (0, 40).
     */
    private fun getDeltaPoint(centerPoint: Point, pinPoint: Point): Point {
        var deltaX = 0
        var deltaY = 0
        deltaX += centerPoint.x - pinPoint.x
        deltaY += centerPoint.y - pinPoint.y
        return Point(deltaX, deltaY)
    }

    private fun centerPinImage(centerPt: Point) {
        val pinPoint = getPinPointInMap()

        val deltaPoint = this.getDeltaPoint(centerPt, pinPoint)
        // Already aligned, so nothing is moved.
        if (deltaPoint.x == 0 && deltaPoint.y == 0) {
            return
        }
        binding.pin.x += deltaPoint.x
        binding.pin.y += deltaPoint.y
        // The out-of-range hint moves by the same offset so it stays in the same place relative to
        // the pin.
        binding.outOfRangeHint.x += deltaPoint.x
        binding.outOfRangeHint.y += deltaPoint.y
    }

    /**
     * Fills the whole globe with a translucent colour and cuts out a circle, so only the area
     * around the centre stays clear.
     */
    private fun createPolygonWithHole(centerLatLng: LatLng, radiusInMeters: Double) =
        PolygonOptions()
            .fillColor(ContextCompat.getColor(this, R.color.black_32))
            .addAll(createOuterBounds())
            .addHole(createHole(centerLatLng, radiusInMeters))
            .strokeWidth(0f)

    private fun createHole(center: LatLng, radius: Double): Iterable<LatLng> {
        val earthRadius = 6371
        // Divides the radius by 6371 to get an angle in radians and converts it to degrees; for
        // 0.3 this is about 0.0027 degrees of latitude.
        val distance = Math.toDegrees((radius / earthRadius))

        // A degree of longitude shrinks with cos(latitude), so the east-west offset is widened to
        // match; at 60 degrees latitude cos is 0.5 and the offset doubles to about 0.0054 degrees.
        val distanceAdjustment = distance / Math.cos(Math.toRadians(center.latitude))

        val points = ArrayList<LatLng>(36)
        val CIRCLE_SIDES_COUNT = 36
        val angle = 2 * Math.PI / CIRCLE_SIDES_COUNT
        // Steps through 36 points 10 degrees apart; sin drives latitude and cos drives longitude,
        // so the first point lies due east of the centre.
        for (i in 0 until CIRCLE_SIDES_COUNT) {
            val angleRad = i * angle

            val latitude = center.latitude + distance * sin(angleRad)
            val longitude = center.longitude + distanceAdjustment * cos(angleRad)

            points.add(LatLng(latitude, longitude))
        }
        return points
    }

    /**
     * A closed ring of nine points, first equal to last, running around the globe's edge, inset by
     * 0.01 from the poles and the antimeridian.
     */
    private fun createOuterBounds(): ArrayList<LatLng> {
        val bounds = ArrayList<LatLng>()

        bounds.add(LatLng(90.0 - 0.01f, -180.0 + 0.01f))
        // The points at latitude 0 and longitude 0 split each side of the ring so that no single
        // edge spans more than 180 degrees.
        bounds.add(LatLng(0.0, -180.0 + 0.01f))
        bounds.add(LatLng(-90.0 + 0.01f, -180.0 + 0.01f))
        bounds.add(LatLng(-90.0 + 0.01f, 0.0))
        bounds.add(LatLng(-90.0 + 0.01f, 180.0 - 0.01f))
        bounds.add(LatLng(0.0, 180.0 - 0.01f))
        bounds.add(LatLng(90.0 - 0.01f, 180.0 - 0.01f))
        bounds.add(LatLng(90.0 - 0.01f, 0.0))
        bounds.add(LatLng(90.0 - 0.01f, -180.0 + 0.01f))

        return bounds
    }

    @SuppressLint("MissingPermission")
    private fun moveToCurrentLocation() {
        // Without a known location, it fetches the last known one and asks for the camera to move
        // once that arrives.
        if (viewModel.currentLocation == null) {
            getLastLocationByLocationServices(true)
        } else {
            viewModel.currentLocation?.run {
                if (this@MapLocationActivity::mapView.isInitialized) {
                    mapView.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            this.toBounds(radiusInMeters), 0
                        )
                    )
                }
            }
        }
    }

    /**
     * The out-of-range hint is only hidden here, and only when the cached result for the selected
     * position is OK; the event value itself is not used.
     */
    private fun initObservers() {
        viewModel.latlngAvailable.observe(this) { event: LoadEvent<RespCode> ->
            viewModel.selectedLatLng?.let {
                val respCode = viewModel.latLngMap[it]
                if (respCode?.isOK() == true) {
                    binding.outOfRangeHint.visibility = View.GONE
                }
            }
        }

        viewModel.parseAddressName.observe(this) { event: LoadEvent<String> ->
            with(binding) {
                // On failure the confirm button is disabled along with the name field, so a
                // position whose name could not be resolved cannot be confirmed.
                LoadEvent.procResults(event, {
                    addressName.text = it
                    addressName.isEnabled = true
                }, {
                    addressName.setText(R.string.mds_address_obtain_failed)
                    addressName.isEnabled = false
                    confirmAddress.isEnabled = false
                })
            }
        }
    }

    private fun initListeners() {
        with(binding) {
            closeButton.setOnClickListener {
                finish()
            }

            showMyLocationLayout.setOnClickListener {
                // With location on and permission granted it goes straight to the camera move;
                // otherwise showMyLocation works out which settings screen or dialog to show.
                if (checkGpsNetworkProviderEnable() && checkLocationPermissionIsGranted()) {
                    moveToCurrentLocation()
                } else {
                    showMyLocation()
                }
            }

            confirmAddress.setOnClickListener {
                TrackUtil.mdsAddAddressFromMap()
                // With no incoming address no result is set, so finish returns the default
                // canceled result.
                viewModel.initAddress?.let {
                    val intent = Intent()
                    // The address carries the coordinates written by updateAddressPosition at the
                    // last camera idle.
                    intent.putExtra(EX_ADDRESS, it)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }

            resetPinLayout.setOnClickListener {
                viewModel.initLocation?.run {
                    mapView.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            this.toBounds(radiusInMeters), 0
                        )
                    )
                }
                // Cleared after the camera move is requested; the idle that follows reads false,
                // hides the reset button and sets the flag again.
                mapIsMoved = false
            }
        }
    }

    /**
     * Without permission, it shows a dialog that opens this app's system settings page; with
     * permission but no enabled provider, it opens the location source settings.
     */
    private fun showMyLocation() {
        if (checkLocationPermissionIsGranted()) {
            if (checkGpsNetworkProviderEnable()) {
                // Starts the last-known lookup and the continuous updates before the camera move,
                // so moveToCurrentLocation can use a location once one is known.
                updateCurrentLocation()
                moveToCurrentLocation()
            } else {
                openGpsSettings()
            }
        } else {
            MdsOpenGpsDialog.show(supportFragmentManager, true) {
                gotoSysLocationSettingsPage()
            }
        }
    }

    fun openGpsSettings() {
        // Set before leaving for the settings screen.
        isToGpsSettingPage = true

        val gpsOptionsIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)

        try {
            startActivity(gpsOptionsIntent)
        } catch (ex: PendingIntent.CanceledException) {
        }
    }

    private fun gotoSysLocationSettingsPage() {
        isToSettingPage = true

        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // A package URI made from this app's package name opens the settings page for this app.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun initLocationManager() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager?

        locationCallBack = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                locationResult?.let { result ->
                    val location = result.lastLocation ?: return@let
                    // Fixes that do not beat the current best are ignored, so the marker and
                    // stored location do not jump back to a worse reading.
                    if (LocationUtil.isBetterLocation(location, currentBestLocation)) {
                        currentBestLocation = location
                        val latLng = LatLng(location.latitude, location.longitude)
                        // Stored in preferences as well as the view model, so the position
                        // outlives this screen.
                        ContentsManager.Preference.setLastLocation(latLng)
                        viewModel.currentLocation = latLng
                        // Only the marker is moved; the camera is left where the user put it.
                        updateCurrentLocationMarker()

                    }
                }
            }
        }
        // Passes the callback above to the provider, which is why initLocationManager must run
        // before any location request.
        locationProvider = object : LocationProvider(this@MapLocationActivity, locationCallBack!!) {

        }
    }

    @SuppressLint("MissingPermission")
    private fun updateCurrentLocation() {
        getLastLocationByLocationServices()
        locationManagerRequestLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocationByLocationServices(moveToCurLocation: Boolean = false) {
        // When no provider has been set up, this does nothing; a successful task with a null
        // result is also ignored.
        locationProvider?.fusedLocationClient?.lastLocation
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val location = task.result
                    viewModel.currentLocation = LatLng(
                        location.latitude, location.longitude
                    )
                    viewModel.currentLocation?.run {
                        // The camera moves only when the caller asked for it and the map is ready;
                        // the marker is refreshed either way.
                        if (this@MapLocationActivity::mapView.isInitialized && moveToCurLocation) {
                            mapView.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    this.toBounds(radiusInMeters), 0
                                )
                            )
                        }
                        updateCurrentLocationMarker()
                    }
                }
            }
    }

    @SuppressLint("MissingPermission")
    private fun locationManagerRequestLocationUpdates() {
        // Sets isEnabled to false before true, so each call goes through the disabled state first.
        locationManagerRemoveUpdates()
        locationProvider?.isEnabled = true
    }

    @SuppressLint("MissingPermission")
    private fun locationManagerRemoveUpdates() {
        locationProvider?.isEnabled = false
    }

    // 有可能会返回以下值之一：GPS_PROVIDER、NETWORK_PROVIDER； 也可能返回MOCK_PROVIDER用来模拟GPS
    private fun checkGpsNetworkProviderEnable(): Boolean {
        // Passing true asks only for enabled providers; with no LocationManager the list is null
        // and the check returns false.
        val providers = locationManager?.getProviders(true)
        val provider: String? = when {
            providers?.contains(LocationManager.NETWORK_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
            providers?.contains(LocationManager.GPS_PROVIDER) == true -> LocationManager.GPS_PROVIDER
            else -> null
        }

        return provider != null
    }

    private fun updateCurrentLocationMarker() {
        // Before the map is ready this does nothing; onMapReady adds the marker later.
        if (this::mapView.isInitialized) {
            currentLocationMarker?.remove()
            viewModel.currentLocation?.run {
                currentLocationMarker = mapView.addMarker(
                    MarkerOptions()
                        .position(this)
                        .anchor(.5f, .5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker))
                )
                currentLocationMarker?.tag = "1"
            }
        }
    }

    // Square bounds whose inscribed circle has the given radius around this point
    private fun LatLng.toBounds(radiusInMeters: Double): LatLngBounds {
        val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
        // For the 37.5-metre radius the corners are 37.5 times the square root of 2, about 53.03
        // metres away, on bearings 225 and 45.
        val southwestCorner = SphericalUtil.computeOffset(this, distanceFromCenterToCorner, 225.0)
        val northeastCorner = SphericalUtil.computeOffset(this, distanceFromCenterToCorner, 45.0)
        return LatLngBounds(southwestCorner, northeastCorner)
    }

    override fun init(savedInstanceState: Bundle?) {
        viewModel.initAddress = intent.getParcelableExtra(EX_ADDRESS)
        // When the intent carries an address, its coordinates become the first place the camera
        // goes and the centre of the overlay hole.
        viewModel.initAddress?.let { viewModel.initLocation = LatLng(it.latitude, it.longitude) }
        isEdit = intent.getBooleanExtra(EX_EDIT, false)
        Objects.toString(viewModel.initLocation)
        Objects.toString(viewModel.initAddress)

        with(binding) {
            // Joins address1 and address2 with no separator; a missing part adds an empty string.
            tvSubTitle.text = "${viewModel.initAddress?.address1.orEmpty()}${viewModel.initAddress?.address2.orEmpty()}"
            tvShowMyLocation.apply {
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true
            }

            // The same screen serves editing and adding; only the button label changes.
            confirmAddress.text = when {
                isEdit -> getString(R.string.mds_map_edit_btn)
                else -> getString(R.string.mds_map_confirm_btn)
            }

        }

        initMap(savedInstanceState)
        initLocationManager()
        initListeners()
        initObservers()
    }

    override fun onDestroy() {
        // The map view only works when the activity forwards each lifecycle call to it; these
        // overrides do that for destroy, pause, resume, start, stop, low memory and saving state.
        binding.map.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses an existing nested bundle if there is one, so the map state is always saved under
        // MAPVIEW_BUNDLE_KEY.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }
        binding.map.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.map.onStop()
    }

    companion object {
        /**
         * Used both to read the incoming address and to return the chosen one.
         */
        const val EX_ADDRESS = "address"
        const val EX_EDIT = "edit"
        const val EX_LATLNG = "latlng"
        private const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    }
}

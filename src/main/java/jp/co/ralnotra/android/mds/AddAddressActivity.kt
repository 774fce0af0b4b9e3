/*
 * Lets the user enter a new delivery address or edit an existing one, then confirm and save it.
 * The address parts come from a zip-code lookup, from a reverse-geocoded current location, or from
 * the address being edited, and the matching candidate is kept in the view model. On save or
 * update, the form is merged into that candidate and geocoded to a point. The result is sent to
 * MapLocationActivity for confirmation, and the returned address is validated and saved by the
 * view model through LiveData observers. Each text watcher re-runs the same field rules, so the
 * save or update button stays in step with the form.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.norvenor.common.utils.SimpleVMProvider
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import java.util.Locale
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityAddAddressBinding
import jp.co.ralnotra.android.model.LoadEvent
import jp.co.ralnotra.android.model.mds.Address
import jp.co.ralnotra.android.model.mds.Apartment
import jp.co.ralnotra.android.model.mds.BuildingType
import jp.co.ralnotra.android.model.mds.House
import jp.co.ralnotra.android.model.mds.toMdsIdAddress
import jp.co.ralnotra.android.model.mds.toPrefCityAddress1
import jp.co.ralnotra.android.model.mds.toPrefCityAddress1Address2
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.util.LocationUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TextChangedWatcher
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.mds.AddressListView
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.LocationProvider
import jp.co.ralnotra.android.view.webview.WebViewActivity
import jp.co.ralnotra.android.wmop.model.proto.McdZipCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs in add mode when started without an EX_ADDRESS extra and in edit mode when one is given.
 * The mode decides which of the save, update and delete buttons are shown and which button
 * checkUpdateOrSaveButtonEnable drives.
 */
class AddAddressActivity : KBaseV1Activity<ActivityAddAddressBinding>(ActivityAddAddressBinding::inflate) {
    /**
     * Kept so that showGPSError shows at most one error dialog at a time, and so that a
     * reverse-geocode result arriving while the dialog is up is dropped.
     */
    private var gpsErrorDialog: Dialog? = null
    /**
     * Created on first use with the device default locale. The same instance is also handed to the
     * view model in verifyCurrentAddress.
     */
    internal val geocoder by lazy { Geocoder(this, Locale.getDefault()) }
    private val viewModel: AddAddressVm by lazy { SimpleVMProvider(this).get(AddAddressVm::class.java) }
    private lateinit var rxPermissions: RxPermissions
    private var locationManager: LocationManager? = null
    private var locationCallBack: LocationCallback? = null
    private var locationProvider: LocationProvider? = null
    /**
     * Best fix seen so far by the location callback. Each new fix is compared against it by
     * LocationUtil.isBetterLocation before it replaces it.
     */
    private var currentBestLocation: Location? = null

    /**
     * Set in init. It opens MapLocationActivity and receives the confirmed address back.
     */
    private var launcher: ActivityResultLauncher<Intent> ?= null
    /**
     * Set to true when the user chooses to open settings from the dialog shown after the
     * permission request is denied.
     */
    private var isToGpsSettingPage = false
    override fun init(savedInstanceState: Bundle?) {

        binding.mcdToolBar.setTitle(R.string.mds_input_new_delivery_address).setFinishActivity(this)
        rxPermissions = RxPermissions(this)
        // Registered during init, before the activity starts, as the result API requires. An OK
        // result carrying an EX_ADDRESS Address is posted to latLngAddress, whose observer
        // validates and saves it; any other result is ignored.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val parcelableExtra = it.data?.getParcelableExtra<Address>(EX_ADDRESS)
                parcelableExtra?.let { viewModel.latLngAddress.postValue(parcelableExtra) }
            }
        }

        //init common Listener

        val checkTextChangedWatcher = CheckTextChangedWatcher()
        // One shared watcher re-evaluates the save/update button and hides the error header on
        // every edit of these fields. The zip and shelter fields also get their own watchers for
        // error and detail handling.
        binding.zipCode.addTextChangedListener(checkTextChangedWatcher)
        binding.zipCode.addTextChangedListener(ZipCodeErrorWatcher(binding))
        binding.shelter.addTextChangedListener(ShelterDetailWatcher(binding))
        binding.shelterDetail.addTextChangedListener(checkTextChangedWatcher)
        binding.nametag.addTextChangedListener(checkTextChangedWatcher)
        binding.buildingName.addTextChangedListener(checkTextChangedWatcher)
        binding.roomNumberAndFloor.addTextChangedListener(checkTextChangedWatcher)

        //init name and phone inputs

        binding.names.addTextChangedListener(object : TextChangedWatcher() {
            // The name is validated first so that the shared button check, which reads
            // names.hasErrorState, sees the error state just set for this text.
            override fun afterTextChanged(s: Editable?) {
                checkName(true)
                checkTextChangedWatcher.afterTextChanged(s)
            }
        })
        binding.names.setOnFocusChangeListener { _, _ ->
        }
        binding.phone.setOnFocusChangeListener { _, _ ->
        }

        binding.phone.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Same order as for the name: the phone error state is updated before the button
                // check reads it.
                checkPhone(true)
                checkTextChangedWatcher.afterTextChanged(s)
            }
        })

        // Order matters. Listeners and observers must exist before edit data is loaded, because
        // updateViewsWithEditingAddress calls performClick on house or apartment, and that runs
        // the click listeners set in initListeners.
        initErrorHeader()
        initListeners()
        initObservers()
        initLocationManager()
        val addressIntent = intent?.getParcelableExtra<Address>(EX_ADDRESS)
        //init View
        if (addressIntent != null) {
            // In edit mode the view model keeps the address as editingAddress. That value later
            // selects the update button in checkUpdateOrSaveButtonEnable and sets the edit flag
            // sent to MapLocationActivity.
            viewModel.initAddressData(addressIntent)
            binding.saveAddressBtn.visibility = View.GONE
            binding.updateAddressBtn.visibility = View.VISIBLE
            binding.deleteAddressBtn.visibility = View.VISIBLE
            updateViewsWithEditingAddress()
        } else {
            binding.saveAddressBtn.visibility = View.VISIBLE
            binding.updateAddressBtn.visibility = View.GONE
            binding.deleteAddressBtn.visibility = View.GONE
        }
        // Sets the initial enabled state once the views are filled. In add mode nothing is
        // selected yet, so save starts disabled.
        checkUpdateOrSaveButtonEnable()

        // Added only after the form is filled, so filling shelterDetail from an editing address
        // does not trigger verification. From here on, each detail edit re-verifies the combined
        // address.
        binding.shelterDetail.addTextChangedListener(object : TextChangedWatcher() {
            override fun afterTextChanged(s: Editable?) {
                verifyCurrentAddress()
            }
        })
    }

    /**
     * For multi-line fields whose text exceeds maxLines, the parent is kept from intercepting
     * touches while the finger is down, so the field can scroll its own text, and is released on
     * ACTION_UP. Returning false leaves normal EditText touch handling in place.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addTouchListener(vararg views: EditText) {
        views.forEach { editText ->
            editText.setOnTouchListener { v, event ->
                if (canVerticalScroll(editText)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }
    }

    /**
     * True when the text has more lines than the field allows, e.g. 7 lines with maxLines 5.
     */
    private fun canVerticalScroll(editText: EditText): Boolean {
        return editText.lineCount > editText.maxLines
    }


    /**
     * Reverse-geocodes the point off the main thread and keeps only the first result; an
     * IOException counts as no result. No result shows the GPS error, and a result without a
     * usable name posts null so the out-of-area header appears. Otherwise the user confirms the
     * point in ZipCodeMapDialog before the view model and fields take it as the map address.
     */
    @SuppressLint("CheckResult")
    private fun checkAndUpdateAddressName(centerLatLng: LatLng) {
        if (Geocoder.isPresent()) {
            lifecycleScope.launch {
                val addresses = withContext(Dispatchers.IO) {
                    try {
                        geocoder.getFromLocation(centerLatLng.latitude, centerLatLng.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                }


                if (!addresses.isNullOrEmpty()) {
                    //only use the first position
                    gpsErrorDialog?.let {
                        // A result that arrives while the GPS error dialog is showing is dropped
                        // instead of opening a map dialog over it.
                        if (it.isShowing) return@launch
                    }
                    val addressLine = addresses[0]
                    val addressName = addressLine?.toAddressName() ?: ""
                    if (addressLine != null && addressName.isNotEmpty()) {
                        val address = addressLine.toCustomAddress(addressName)
                        ZipCodeMapDialog.show(supportFragmentManager, address) {
                            viewModel.updateAddressFromMap(address)
                            updateViewsWithMapAddress()
                        }
                    } else {
                        // A result with no usable address name is handled like an address outside
                        // the delivery area.
                        viewModel.latLngAddress.postValue(null)
                    }
                } else {
                    showGPSError()
                }
            }
        } else {
            viewModel.latLngAddress.postValue(null)
        }
    }


    /**
     * Returns false at the first failing rule, in this order: out-of-area flag set, no building
     * type chosen, name or phone in error. Otherwise every field required for the chosen type must
     * have non-empty trimmed text. For example, an apartment with every shared field filled but an
     * empty room number yields false.
     */
    private fun checkButtonEnableConditions(): Boolean {
        if (viewModel.outOfAreaError.value == true) {
            return false
        }
        if (!binding.house.isSelected && !binding.apartment.isSelected) {
            return false
        }
        if (binding.phone.hasErrorState() || binding.names.hasErrorState()) {
            return false
        }
        // A house requires the nametag, and an apartment requires building name and room number
        // instead. Company, department, building exterior and delivery note are never required.
        if (binding.house.isSelected) {
            return !hasEmptyText(
                    binding.zipCode.trimContent(),
                    binding.shelterDetail.trimContent(),
                    binding.names.trimContent(),
                    binding.phone.trimContent(),
                    binding.nametag.trimContent())
        } else {
            return !hasEmptyText(
                    binding.zipCode.trimContent(),
                    binding.shelterDetail.trimContent(),
                    binding.names.trimContent(),
                    binding.phone.trimContent(),
                    binding.buildingName.trimContent(),
                    binding.roomNumberAndFloor.trimContent())
        }
    }

    /**
     * An enabled network or GPS provider and the basic permission check must both pass before the
     * stronger LocationUtil.checkLocationPermissionIsGrantedBoth is tried. If only the weaker
     * grant holds, the permission flow runs again. If location is off or not granted, the
     * explanation dialog is shown first.
     */
    private fun checkGpsAndPermissions() {
        if (checkGpsNetworkProviderEnable() && checkLocationPermissionIsGranted()) {
            if (LocationUtil.checkLocationPermissionIsGrantedBoth(this)) {
                updateCurrentLocation()
                return
            }
            requestGpsAndPermissions()
            return
        }
        showUseLocationDialog()
    }


    /**
     * Empty input clears the error, because emptiness is enforced by the button check rather than
     * shown as a name error. With showError false, an invalid name leaves any earlier message as
     * it was.
     */
    private fun checkName(showError:Boolean) {
        val name = binding.names.trimContent()
        if (name.isEmpty()) {
            binding.names.setErrorMessage("")
            return
        }
        val wordCharUnicode = "\\x20"
        val alphabetFullWidth = "[\uff41-\uff5a\uff21-\uff3a A-Za-z]"
        val alphabetHalfWidth = "[\uff67-\uff9d\uff9e\uff9f]"
        val alphabetsHalfWidth = "[\u30a1-\u30fb\u30fd\u30fe\u309b\u309c\u30fc]"
        // The whole trimmed name must be one or more characters, each from one of the three
        // classes or a space. A single other character, such as a digit, makes the name invalid.
        val namePattern = "^(" +
                alphabetFullWidth+"|"+
                alphabetHalfWidth+"|"+
                alphabetsHalfWidth+"|"+
                wordCharUnicode+")+$"
        val isNameValid = namePattern.toRegex().matches(name)
        if (isNameValid) {
            binding.names.setErrorMessage("")
        } else {
            if (showError)
                binding.names.setErrorMessage(R.string.mds_error_customer_names)
        }
    }

    /**
     * Rules apply in order: empty clears the error, and a leading 00 is rejected even when the
     * length fits, so 0012345678 fails. Otherwise the value must be exactly 10 or 11 digits and
     * nothing else, so 1234567890 passes and 123-456-7890 fails because of the hyphens.
     */
    private fun checkPhone(showError:Boolean) {
        val phone = binding.phone.trimContent()
        if (phone.isEmpty()) {
            binding.phone.setErrorMessage("")
            return
        }
        if (phone.startsWith("00")) {
            if (showError)
                binding.phone.setErrorMessage(R.string.mds_error_customer_phone)
            return
        }
        val phoneMatched = "\\d{10,11}".toRegex()
        if (phoneMatched.matches(phone)) {
            binding.phone.setErrorMessage("")
        } else {
            if (showError)
                binding.phone.setErrorMessage(R.string.mds_error_customer_phone)
        }
    }

    /**
     * Only the button for the current mode is touched, and it is written only when its enabled
     * state actually changes.
     */
    private fun checkUpdateOrSaveButtonEnable() {
        if (viewModel.editingAddress != null) {
            val newButtonEnable = checkButtonEnableConditions()
            if (newButtonEnable != binding.updateAddressBtn.isEnabled) {
                binding.updateAddressBtn.isEnabled = newButtonEnable
            }
        } else {
            val newButtonEnable = checkButtonEnableConditions()
            if (binding.saveAddressBtn.isEnabled != newButtonEnable)
                binding.saveAddressBtn.isEnabled = newButtonEnable
        }
    }

    /**
     * Fills exactly one side of BuildingType from the fields of the selected type; the other side
     * is left unset.
     */
    private fun getAddressBuildingType(isHouseSelected: Boolean): BuildingType {
        return if (isHouseSelected) {
            val house = House(binding.nametag.trimContent())
            BuildingType(house = house)
        } else {
            val apartment = Apartment(binding.buildingName.trimContent(), binding.roomNumberAndFloor.trimContent())
            BuildingType(apartment = apartment)
        }
    }

    /**
     * 地図・郵便番号を参照
     */
    private fun getAddressFromZipMapAddress(): jp.co.ralnotra.android.model.mds.Address? {
        // Returns the stored candidate whose pref/city/address1 text equals the shelter field
        // exactly, checking the map address before the zip address. Returns null once the user has
        // edited the shelter text so that neither candidate matches.
        val textShelter = binding.shelter.text.toString()
        //check the auto select view is different from input
        var matchedAddress: jp.co.ralnotra.android.model.mds.Address? = null
        if (viewModel.addressFromZip != null && viewModel.addressFromMap != null) {
            //两个都存在
            val addressFromMap = viewModel.addressFromMap
            if (addressFromMap != null && addressFromMap.toPrefCityAddress1() == textShelter) {
                matchedAddress = addressFromMap
            } else {
                val addressFromZip = viewModel.addressFromZip
                if (addressFromZip != null && addressFromZip.toPrefCityAddress1() == textShelter) {
                    matchedAddress = addressFromZip
                }
            }
        } else {
            val addressFromMap = viewModel.addressFromMap
            if (addressFromMap != null && addressFromMap.toPrefCityAddress1() == textShelter) {
                matchedAddress = addressFromMap
            } else {
                val addressFromZip = viewModel.addressFromZip
                if (addressFromZip != null && addressFromZip.toPrefCityAddress1() == textShelter) {
                    matchedAddress = addressFromZip
                }
            }
        }
        return matchedAddress
    }

    /**
     * Asks the fused client for its cached last fix. The fix is used only while no location is
     * set, so a fix already delivered by the update callback wins. A failed task or a null result
     * is ignored, and live updates remain the source.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocationByLocationServices() {
        locationProvider?.fusedLocationClient?.lastLocation?.addOnCompleteListener { task: Task<Location> ->
            if (task.isSuccessful && task.result != null) {
                val lastLocation = task.result
                if (viewModel.currentLocation == null) {
                    viewModel.currentLocation = LatLng(lastLocation.latitude, lastLocation.longitude)
                    getMyLocationResult()
                }
            }
        }
    }

    /**
     * Used when a zip code maps to exactly one address. The address's formatted name is geocoded,
     * and the zip is posted with the first point to zipCodeLatLng, whose observer opens the map
     * dialog. No result or no geocoder posts null, which shows the out-of-area header.
     */
    private fun getLatLngFromAddressName(zipcode: McdZipCode.Zipcode) {
        if (Geocoder.isPresent()) {
            lifecycleScope.launch {
                val addresses = withContext(Dispatchers.IO) {
                    try {
                        // Relies on the caller, showZipCodeMapOrList, having checked that
                        // addressesList holds exactly one entry.
                        geocoder.getFromLocationName(zipcode.addressesList[0].formatedName(), 1)
                    } catch (e: IOException) {
                        null
                    }
                }
                if (!addresses.isNullOrEmpty()) {
                    //only use the first position
                    val addressLine = addresses[0]

                    val latLng = LatLng(addressLine.latitude, addressLine.longitude)
                    viewModel.zipCodeLatLng.postValue(zipcode to latLng)
                } else {
                    viewModel.latLngAddress.postValue(null)
                }
            }
        } else {
            viewModel.latLngAddress.postValue(null)
        }

    }

    private fun getMyLocationResult() {
        viewModel.currentLocation?.let { checkAndUpdateAddressName(it) }
    }

    /**
     * True if any field is null or empty. Callers pass trimmed text, so whitespace-only input
     * counts as empty.
     */
    private fun hasEmptyText(vararg fields: String?): Boolean {
        return fields.any { field -> field.isNullOrEmpty() }
    }

    private fun hideErrorHeader() {
        val errorHeader = binding.errorHeader
        // The header stays while the out-of-area flag is true, so editing a field does not hide
        // that error. Other messages, such as the maintenance notice, disappear on the next edit.
        if (errorHeader.visibility == View.VISIBLE && viewModel.outOfAreaError.value != true)
            errorHeader.visibility = View.GONE
    }

    private fun initErrorHeader() {
        // Underlines the whole text of the link view, which opens a page in WebViewActivity with
        // cookies and web storage enabled.
        with(binding.openMdsWebsite){
            val span = SpannableString(text)
            span.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = span
            setOnClickListener {
                val intent = Intent(this@AddAddressActivity, WebViewActivity::class.java)
                intent.putExtra("acceptCookie", true)
                intent.putExtra("acceptWebStorage", true)
                intent.putExtra("webAppUrl", "https://delivery.example/jp/")
                startActivity(intent)
            }
        }
    }

    private fun initListeners() {

        with(binding) {
            // Save and update follow the same path once a building type is chosen. With the remote
            // maintenance flag on, they only show the maintenance header; otherwise they collect
            // the form and start geocoding. With no type selected, a tap does nothing.
            saveAddressBtn.setOnClickListener {
                if (house.isSelected || apartment.isSelected) {
                    TrackUtil.mdsSaveAddress()
                    if (RemoteConfigManager.mdsMaintenanceEnable) {
                        errorContent.setText(R.string.mds_is_not_available_for_all_area_header)
                        errorHeader.visibility = View.VISIBLE
                    } else {
                        makeSureAddressHasLatLng()
                    }
                }

            }
            updateAddressBtn.setOnClickListener {
                if (house.isSelected || apartment.isSelected) {
                    if (RemoteConfigManager.mdsMaintenanceEnable) {
                        errorContent.setText(R.string.mds_is_not_available_for_all_area_header)
                        errorHeader.visibility = View.VISIBLE
                    } else {
                        makeSureAddressHasLatLng()
                    }
                }
            }
            // Asks for confirmation before the view model deletes. The outcome arrives through
            // operateAddressResult.
            deleteAddressBtn.setOnClickListener {
                viewModel.editingAddress?.let { address ->
                    supportFragmentManager?.let {
                        DeleteAddressDialog.show(it, address) {
                            viewModel.deleteAddress(address.toMdsIdAddress())
                        }
                    }
                }
            }
            // Switching type shows only the matching fields and rechecks the button, because the
            // required fields differ by type.
            house.setOnClickListener {
                house.isSelected = true
                apartment.isSelected = false
                setViewVisible(arrayOf(nametagTitle, nametag))
                setViewVisible(arrayOf(buildingNameTitle, buildingName, roomNumberAndFloorTitle, roomNumberAndFloor), false)
                checkUpdateOrSaveButtonEnable()

            }
            apartment.setOnClickListener {
                house.isSelected = false
                apartment.isSelected = true
                setViewVisible(arrayOf(nametagTitle, nametag), false)
                setViewVisible(arrayOf(buildingNameTitle, buildingName, roomNumberAndFloorTitle, roomNumberAndFloor))
                checkUpdateOrSaveButtonEnable()
            }
            inputFromMyLocation.setOnClickListener {
                // Clearing currentLocation lets the next fix, from the cache or the update
                // callback, start a new reverse-geocode, since both paths act only while it is
                // null.
                viewModel.currentLocation = null
                checkGpsAndPermissions()
            }
            inputFromZipcode.setOnClickListener {
                TrackUtil.mdsSearchAddressFromPostcode()
                // The view model reports the check through zipCodeValid, which is handled in
                // initObservers.
                viewModel.checkZipCodeValid(binding.zipCode.trimContent())
            }
            goToMop.setOnClickListener {
                TrackUtil.mdsMopStart()
                val intent = Intent(this@AddAddressActivity, MainActivity::class.java)
                intent.putExtra(EX_TO_STORE, true)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // A negative request code means no result is delivered, so this works as a plain
                // start. FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity, and this
                // screen then finishes.
                startActivityForResult(intent, -1)
                finish()
            }
            val textViews = arrayOf(
                    buildingExterior,
                    deliveryNote,
            )
            // Gives these multi-line fields the inner-scroll touch handling from addTouchListener.
            addTouchListener(*textViews)

        }

    }

    private fun initLocationManager() {
        // Used only to list the enabled providers in checkGpsNetworkProviderEnable.
        locationManager = getSystemService(LOCATION_SERVICE) as? LocationManager
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                if (locationResult == null) {
                    return
                }
                val lastLocation = locationResult.getLastLocation() ?: return

                lastLocation.toString()
                // Every better fix is stored as the last location in preferences. Only the first
                // one after currentLocation was cleared starts the address lookup; later fixes
                // just refine currentBestLocation.
                if (LocationUtil.isBetterLocation(lastLocation, currentBestLocation)) {
                    currentBestLocation = lastLocation
                    ContentsManager.Preference.setLastLocation(LatLng(currentBestLocation!!.latitude, currentBestLocation!!.longitude))
                    if (viewModel.currentLocation == null) {
                        viewModel.currentLocation = LatLng(currentBestLocation!!.latitude, currentBestLocation!!.longitude)
                        getMyLocationResult()
                    }
                }

            }
        }
        locationCallBack = callback
        // Updates start and stop by toggling isEnabled on this provider, which delivers fixes to
        // the callback above.
        locationProvider = object : LocationProvider(this, callback) {

        }
    }

    private fun initObservers() {
        // Fired by getLatLngFromAddressName once a single zip address has a point; a null value is
        // skipped.
        viewModel.zipCodeLatLng.observe(this) {
            it?.let { (zipCode, latLng) ->
                showZipCodeMap(zipCode, latLng)
            }
        }
        // Every outcome of the geocode and map flow ends here. Loading is cleared first; a
        // non-null address is validated and then saved or updated, and null shows the
        // not-in-delivery-area header.
        viewModel.latLngAddress.observe(this) { address ->
            viewModel.hideLoadingAndEnableButtons()
            if (address != null) {
                viewModel.validateAddress(address) {
                    viewModel.saveOrUpdateAddress(address)
                }
            } else {
                // display the error message
                with(binding) {
                    errorContent.setText(R.string.mds_address_is_not_in_delivery_area)
                    errorHeader.visibility = View.VISIBLE
                }
            }
        }
        // Success caches the address as selected in AddressListView and returns RESULT_OK. Failure
        // keeps the screen open with a generic error dialog.
        viewModel.operateAddressResult.observe(this) { success ->
            if (success.success) {
                success.address?.let {
                    AddressListView.AddressCache.cacheSelectedAddress(it)
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val errorMsg = getString(R.string.common_error_response)
                showErrorMessageDialog(errorMsg)
            }
        }
        // The posted value itself is not used; each emission only triggers a fresh check of the
        // form rules.
        viewModel.saveAddressBtnEnable.observe(this) {
            binding.saveAddressBtn.isEnabled = checkButtonEnableConditions()
        }
        viewModel.updateAddressBtnEnable.observe(this) {
            binding.updateAddressBtn.isEnabled = checkButtonEnableConditions()
        }
        viewModel.displayLoadingView.observe(this){
            with(binding.loadingView) {
                visible(it!!)
            }
        }
        viewModel.zipCodeValid.observe(this) {
            // procResults runs the first block on success and the second on error. Error codes
            // other than -1 and -2 change nothing on screen.
            LoadEvent.procResults(it, {
                binding.zipCode.setErrorState(false)
                binding.zipCodeErrorMsg.visibility = View.GONE
                binding.zipCodeErrorMsg.text = ""
                showZipCodeMapOrList(it)
            }, { event ->
                when (event.errorCode) {
                    -1 -> {
                        binding.zipCode.setErrorState(true)
                        binding.zipCodeErrorMsg.visibility = View.VISIBLE
                        binding.zipCodeErrorMsg.text = getString(R.string.mds_error_please_input_7_digits_zip_code)
                    }
                    -2 -> {
                        binding.zipCode.setErrorState(true)
                        binding.zipCodeErrorMsg.visibility = View.VISIBLE
                        binding.zipCodeErrorMsg.text = getString(R.string.mds_error_zip_code_invalid)
                    }
                }

            })
        }
        // Drives the same header as hideErrorHeader; while this flag is true, the button check
        // also keeps the button disabled.
        viewModel.outOfAreaError.observe(this) {
            with(binding) {
                if (it == true) {
                    errorContent.setText(R.string.mds_address_is_not_in_delivery_area)
                    errorHeader.visibility = View.VISIBLE
                } else {
                    errorHeader.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun locationManagerRemoveUpdates() {
        // Turning the provider off stops updates. locationManagerRequestLocationUpdates turns it
        // off first, so each request starts from a stopped provider.
        locationProvider?.isEnabled = false
    }

    @SuppressLint("MissingPermission")
    private fun locationManagerRequestLocationUpdates() {
        locationManagerRemoveUpdates()
        locationProvider?.isEnabled = true
    }

    private fun logAddress(address: android.location.Address?, alternatStr: String) {
        address?.let {
            val maxAddressLineIndex = it.maxAddressLineIndex

            val ret =
                    if (maxAddressLineIndex >= 0) {
                        (0..maxAddressLineIndex).joinToString(separator = "") { index -> it.getAddressLine(index) ?: "" }
                    } else {
                        "addressNullLine: $${it.featureName}${it.thoroughfare}${it.subThoroughfare}"
                    }

            val log = "[REQUESTADDRESS(${alternatStr})]addrLine=$ret \n " +
                    "subAdminArea=${it.subAdminArea} \n " +
                    "adminArea=${it.adminArea} \n " +
                    "countryName=${it.countryName} \n " +
                    "featureName=${it.featureName} \n " +
                    "locality=${it.locality} \n " +
                    "phone=${it.phone} \n " +
                    "postalCode=${it.postalCode} \n " +
                    "premises=${it.premises} \n " +
                    "subLocality=${it.subLocality} \n " +
                    "subThoroughfare=${it.subThoroughfare} \n " +
                    "thoroughfare=${it.thoroughfare} \n " +
                    "latitude=${it.latitude} \n " +
                    "longitude=${it.longitude} \n "
        }
    }

    /**
     * Works on copy() of the matched zip or map candidate rather than on the stored one. If the
     * shelter field matches neither candidate, nothing happens and no loading is shown. The form
     * then supplies zip code, address2, building type, optional fields and contact data before
     * geocoding.
     */
    private fun makeSureAddressHasLatLng() {
        val address = getAddressFromZipMapAddress()?.copy() ?: return

        with(binding) {
            address.zipCode = zipCode.trimContent()
            address.address2 = shelterDetail.trimContent()

            address.buildingType = getAddressBuildingType(house.isSelected)
            address.buildingExterior = buildingExterior.text?.toString()?.trim() ?: ""
            address.companyName = companyName.text?.toString()?.trim() ?: ""
            address.departmentName = department.text?.toString()?.trim() ?: ""
            address.deliveryNote = deliveryNote.text?.toString()?.trim() ?: ""
            address.customerName = names.trimContent()
            address.phoneNumber = phone.trimContent()

        }

        parseAddressNameToLatLng(address)
    }

     /**
      * Clears loading before the map screen opens. The edit extra is true exactly when
      * editingAddress is set.
      */
     private fun openMapLocation(address: jp.co.ralnotra.android.model.mds.Address) {
        viewModel.hideLoadingAndEnableButtons()
         launcher?.launch(Intent(this, MapLocationActivity::class.java).putExtra(EX_ADDRESS,address).putExtra("edit", viewModel.editingAddress!=null))
    }

    /**
     * Loading is shown before geocoding. Every exit either opens the map screen, which clears
     * loading, or posts null to latLngAddress, whose observer clears it. The first geocoder hit
     * supplies latitude and longitude for addr.
     */
    private fun parseAddressNameToLatLng(addr: jp.co.ralnotra.android.model.mds.Address) {
        viewModel.showLoadingAndDisableButtons()
        if (Geocoder.isPresent()) {
            lifecycleScope.launch {
                val addresses = withContext(Dispatchers.IO) {
                    try {
                        geocoder.getFromLocationName(addr.toPrefCityAddress1Address2(), 1)
                    } catch (e: IOException) {
                        null
                    }
                }


                if (!addresses.isNullOrEmpty()) {
                    //only use the first position
                    val address = addresses[0]

                    logAddress(address, addr.toPrefCityAddress1Address2())
                    addr.latitude = address.latitude
                    addr.longitude = address.longitude
                    openMapLocation(addr)
                } else {
                    viewModel.latLngAddress.postValue(null)
                }
            }
        } else {
            viewModel.latLngAddress.postValue(null)
        }
    }

    /**
     * Even when all permissions are granted, providers and the stronger grant are checked again,
     * and the user is sent to the settings dialog if either is missing. On denial the same dialog
     * records in isToGpsSettingPage that settings were chosen.
     */
    private fun requestGpsAndPermissions() {
        LocationUtil.checkLocationPermission(rxPermissions, this) { allPermissionsGrant, somethingPermanentlyDenied ->
            if (allPermissionsGrant) {
                if (checkGpsNetworkProviderEnable() && LocationUtil.checkLocationPermissionIsGrantedBoth(this)) {
                    updateCurrentLocation()
                } else {
                    showToSettingDialog(this)
                }
            } else {
                showToSettingDialog(this) {isToGpsSettingPage=it}
            }
        }
    }

    /**
     * True when either the network or the GPS provider is enabled. A missing LocationManager
     * counts as disabled.
     */
    private fun checkGpsNetworkProviderEnable(): Boolean {
        val providers = locationManager?.getProviders(true)
        return providers?.let { (providers.contains(LocationManager.NETWORK_PROVIDER) || providers.contains(LocationManager.GPS_PROVIDER)) }
                ?: false
    }

    private fun setViewVisible(view: Array<View>, isViewVisible: Boolean = true) {
        if (isViewVisible) {
            view.forEach {
                it.visibility = View.VISIBLE
            }
        } else {
            view.forEach {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Stops location updates before anything else, then returns if an error dialog is already
     * showing, so at most one is shown at a time.
     */
    private fun showGPSError() {
        locationManagerRemoveUpdates()
        if (gpsErrorDialog != null && gpsErrorDialog?.isShowing == true) {
            return
        }
        gpsErrorDialog = DialogUtils.showOneButtonAlertDialog(
                this,
                R.string.mds_add_address_gps_error_title,
                R.string.mds_add_address_gps_error_subtitle,
                R.string.mds_dialog_ok_button,
                Runnable { }
        )
    }

    /**
     * The positive button dismisses the dialog, calls openSettings(true), then opens the system
     * location settings; cancel only dismisses.
     */
    private fun showToSettingDialog(context: Context, openSettings:(Boolean)->Unit={}) {
        MaterialDialog.Builder(context).cancelable(true)
                .content(R.string.mds_address_precise_settings_content)
                .positiveText(R.string.common_open_setting)
                .negativeText(R.string.common_cancel)
                .show().apply {
                    this.getActionButton(DialogAction.POSITIVE).setOnClickListener {
                        dismiss()
                        openSettings(true)
                        LocationUtil.gotoSysLocationSettingsPage(context)
                    }
                    this.getActionButton(DialogAction.NEGATIVE).setOnClickListener {
                        dismiss()
                    }
                }
    }

    /**
     * Once the user accepts the explanation dialog, the permission request flow runs.
     */
    private fun showUseLocationDialog() {
        MdsOpenGpsDialog.showPreciseLocationAlert(this.supportFragmentManager) {
            requestGpsAndPermissions()
        }
    }

    /**
     * On confirmation the zip address replaces any map address and the shelter field gets its
     * formatted name. The detail field is cleared so an old address2 is not carried over, and the
     * shelter text then matches addressFromZip in getAddressFromZipMapAddress.
     */
    private fun showZipCodeMap(zipCode: McdZipCode.Zipcode, latLng: LatLng) {
        supportFragmentManager?.let {
            ZipCodeMapDialog.show(it, zipCode, latLng) { address, lng ->
                TrackUtil.mdsAddAddressFromPostcode()
                viewModel.updateAddressFromZip(address, zipCode.zipcode, lng)
                viewModel.removeAddressFromMap()
                binding.shelter.setText(address.formatedName())
                binding.shelterDetail.setText("")
            }
        }
    }

    /**
     * A null zip or an empty address list does nothing. A single address goes to geocoding and the
     * map dialog. Several addresses open a list, and the chosen one is applied as in the map path
     * but without a point.
     */
    private fun showZipCodeMapOrList(zipCode: McdZipCode.Zipcode?) {

        zipCode?.let { zip ->
            if (zip.addressesList.isEmpty()) return
            if (zip.addressesList.size == 1) {
                getLatLngFromAddressName(zip)
            } else {
                supportFragmentManager?.let { fm ->
                    ZipCodeListDialog.show(fm, zip) {
                        TrackUtil.mdsAddAddressFromPostcode()
                        viewModel.updateAddressFromZip(it, zip.zipcode)
                        viewModel.removeAddressFromMap()
                        binding.shelter.setText(it.formatedName())
                        binding.shelterDetail.setText("")
                    }
                }
            }
        }
    }

    /**
     * Without internet the address cannot be geocoded, so the GPS error is shown at once.
     * Otherwise the cached fix is requested only while no location is set, and live updates start
     * either way.
     */
    @SuppressLint("MissingPermission")
    private fun updateCurrentLocation() {
        if (!CommonUtils.checkForInternetConnectivity(this)) {
            showGPSError()
            return
        }
        if (viewModel.currentLocation == null) {
            getLastLocationByLocationServices()
        }
        locationManagerRequestLocationUpdates()
    }

    /**
     * performClick runs the house or apartment listener so the matching fields are shown before
     * they are filled. Setting zipCode, shelterDetail and the other watched fields fires their
     * watchers, which rerun the button check.
     */
    private fun updateViewsWithEditingAddress() {
        val editingAddress: jp.co.ralnotra.android.model.mds.Address = viewModel.editingAddress ?: return
        with(binding) {
            mcdToolBar.setTitle(R.string.mds_edit_shipping_address)
            zipCode.setText(editingAddress.zipCode)
            shelter.setText(editingAddress.toPrefCityAddress1())
            shelterDetail.setText(editingAddress.address2)

            if (editingAddress.buildingType?.house != null) {
                house.performClick()
                nametag.setText(editingAddress.buildingType?.house?.nameplateName)
            } else {
                apartment.performClick()
                buildingName.setText(editingAddress.buildingType?.apartment?.buildingName)
                roomNumberAndFloor.setText(editingAddress.buildingType?.apartment?.roomNumber)
            }

            buildingExterior.setText(editingAddress.buildingExterior)
            companyName.setText(editingAddress.companyName)
            department.setText(editingAddress.departmentName)
            deliveryNote.setText(editingAddress.deliveryNote)

            names.setText(editingAddress.customerName)
            phone.setText(editingAddress.phoneNumber)

        }

    }

    /**
     * Fills the three address fields from addressFromMap, so the shelter text matches that
     * candidate exactly afterwards.
     */
    private fun updateViewsWithMapAddress() {
        viewModel.addressFromMap?.let {
            with(binding) {
                zipCode.setText(it.zipCode)
                shelter.setText(it.toPrefCityAddress1())
                shelterDetail.setText(it.address2)
            }
        }
    }

    /**
     * Runs only while the shelter text still matches a stored candidate. The copy takes the
     * current detail text and is checked by the view model using the shared geocoder.
     */
    private fun verifyCurrentAddress() {
        getAddressFromZipMapAddress()?.copy()?.let {
            it.address2 = binding.shelterDetail.trimContent()
            viewModel.verifyAddrOnTextChanged(geocoder, it)
        }
    }
    /**
     * Intent extra keys: EX_ADDRESS carries an Address into this screen and to and from
     * MapLocationActivity, and EX_TO_STORE is set on the intent to MainActivity.
     */
    companion object{
        const val EX_ADDRESS = "address"
        const val EX_TO_STORE = "toStore"
    }

    /**
     * Shared by most form fields, so any edit both rechecks the current button and hides a
     * non-out-of-area error header.
     */
    inner class CheckTextChangedWatcher : TextChangedWatcher() {
        override fun afterTextChanged(s: Editable?) {
            checkUpdateOrSaveButtonEnable()
            hideErrorHeader()
        }
    }

}

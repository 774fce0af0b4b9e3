/*
 * Lets the user pick a delivery address and then finds a store that can deliver to it, either now
 * or in a reserved slot, before opening the menu or slot screen for that store. Button taps first
 * pass maintenance and block checks, then a location check, an optional confirm dialog and
 * mainVm.validateAddress. Results come back through the LiveData observers in initObservers. Store
 * data lands in MdsStoresCache, and the slotsStoreList or deliveredStoreList observer takes the
 * first store and routes it either to a 3PR dialog or to a started activity. Address state lives
 * in addressListView, and several flags decide what onSupportVisible and the login and address
 * results do next.
 */
package jp.co.ralnotra.android.mds

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.norvenor.common.utils.SimpleVMProvider
import com.dorreria.orderandpay.sdk.commons.MenuType

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.SpCache
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.databinding.FragmentMdsMainBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.model.Announcement
import jp.co.ralnotra.android.model.LoadEvent.Companion.procResults
import jp.co.ralnotra.android.model.MDSAnnounceUpdateEvent
import jp.co.ralnotra.android.model.ProductAttributes
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.model.mds.isInMdsImmediateOrderDisabledHours
import jp.co.ralnotra.android.model.mds.isInMdsLateNightHours
import jp.co.ralnotra.android.model.mds.max3PrTotalPriceConfigured
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.util.ForceUpgradeManager
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Fragment
import jp.co.ralnotra.android.view.common.EmergenciesNotifier
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.LocationProvider
import jp.co.ralnotra.android.view.webview.WebViewShareActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.OpenStatus
import unnamed.openStatus

class MdsMainFragment : KBaseV1Fragment<FragmentMdsMainBinding>(FragmentMdsMainBinding::inflate) {
    /**
     * Fetched once in onLocationGranted and reused on later grants.
     */
    private var locationManager: LocationManager? = null
    /**
     * Registered in initView and shared by the add and edit address flows. RESULT_OK refetches the
     * address list; any other result sets backFromAddressWithoutChange.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Set when the address screen returns without RESULT_OK. A logged-out user's next
     * onSupportVisible consumes it and returns early, so the guest's address list is not cleared
     * by that return.
     */
    private var backFromAddressWithoutChange = false
    private var locationProvider: LocationProvider? = null
    private var isShowCouponTag: Boolean = false
    /**
     * Forwarded to the menu or slot screen, then set to null so a later order does not reuse it.
     * It reads as 0, not null, when newInstance got no category.
     */
    private var selectedCategoryId: Int? = null
    private var selectedProduct: SelectedProduct? = null
    /**
     * Product code of selectedProduct, or -1 when there is none; sent to the menu screen as the
     * selected menu id.
     */
    private var menuId:Int = -1
    /**
     * Request code for LoginActivity in showLoginDialog; onActivityResult handles only this code.
     */
    private val TAG_TO_LOGIN = 19
    /**
     * Set by a successful login result. The next enableAddAddressButton(true) opens
     * AddAddressActivity automatically, and every call clears the flag, so a disabled button drops
     * the pending request.
     */
    private var isNeedToAddAddressActivity = false

    companion object {
        /**
         * The keys written here are the ones initView reads back. A null categoryID is stored as
         * 0.
         */
        fun newInstance(
            selectedProduct: SelectedProduct? = null,
            isShowCouponTag: Boolean = false,
            categoryID: Int? = null
        ) = MdsMainFragment().apply {
            arguments = Bundle().apply {
                putSerializable("PARAM_NAME_SELECTED_PRODUCT", selectedProduct)
                putBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG", isShowCouponTag)
                putInt("PARAM_NAME_SELECTED_CATEGORY_ID", categoryID ?: 0)
            }
        }
    }

    /**
     * Created on first access and shared by all observers and click handlers here.
     */
    internal val mainVm: MainVm by lazy {
        SimpleVMProvider(this).get(MainVm::class.java)
    }

    /**
     * The add button is enabled by the address observer only below five addresses, and faded to
     * half alpha when disabled.
     */
    private fun enableAddAddressButton(enable: Boolean) {
        binding.llToAddAddress.isEnabled = enable
        if (enable) {
            binding.llToAddAddress.alpha = 1f
        } else {
            binding.llToAddAddress.alpha = 0.5f
        }
        // Example: login returns RESULT_OK and the flag is set; the next address update holds 2
        // addresses, so enable is true, tracking fires and the add screen opens. With 5 addresses
        // the flag is simply cleared.
        if (isNeedToAddAddressActivity && enable) {
            activity?.let {
                TrackUtil.mdsAddNewAddress()
                launcher?.launch(Intent(it, AddAddressActivity::class.java))
            }
            isNeedToAddAddressActivity = false
        } else {
            isNeedToAddAddressActivity = false
        }
    }

    private fun enableOrderButton(isEnabled: Boolean) {
        // The immediate button also needs to be outside the disabled hours, while the scheduled
        // button follows only isEnabled. Example: isEnabled true during disabled hours leaves
        // startOrderBtn at 0.5 alpha and startScheduledOrder active.
        val isDisabledHours = isInMdsImmediateOrderDisabledHours()

        binding.run {
            startOrderBtn.isEnabled = isEnabled && !isDisabledHours
            startOrderBtn.alpha = if (startOrderBtn.isEnabled) 1f else 0.5f
            startScheduledOrder.isEnabled = isEnabled
            startScheduledOrder.alpha = if (isEnabled) 1f else 0.5f
        }
    }

    @SuppressLint("MissingPermission")
    private var locationCallBack = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult.lastLocation?.run {
                mainVm.currentLocation = LatLng(latitude, longitude)
            }
        }
    }

    private fun initObservers() {
        // Captured once so the observer lambdas below use this fragment's binding.
        val binding = this@MdsMainFragment.binding
        // On success the list is rebuilt from entries whose toAddress() is non-null; on failure it
        // is cleared. Either way, visibility, the order buttons and the add button then follow the
        // resulting count.
        mainVm.addressList.observe(this) { loadEvent ->
            procResults(loadEvent, {
                binding.addressListView.setAddressList(it.orEmpty().mapNotNull { it.toAddress() })
            }, {
                binding.addressListView.clearAll()
            })
            if (binding.addressListView.getAddressesCount() == 0) {
                binding.addressListView.visibility = View.GONE
                enableOrderButton(false)
            } else {
                binding.addressListView.visibility = View.VISIBLE
                enableOrderButton(true)
            }
            enableAddAddressButton(binding.addressListView.getAddressesCount() < 5)
        }

        // Only an explicit false opens the dialog; null and true do nothing.
        mainVm.latlngAvailable.observe(this) {
            if (it == false) {
                MdsNotAvailableDialog.show(childFragmentManager)
            }
        }

        // edtListGet and allStoreGet each fill one part of MdsStoresCache. The store search starts
        // only when hasFullData() holds, so either response may arrive first. A failure on either
        // hides loading, resets the pending action and shows the generic error.
        mainVm.edtListGet.observe(this) { loadEvent ->
            procResults(loadEvent, { availableStore ->
                MdsStoresCache.edtAvailableStore = availableStore
                if (MdsStoresCache.hasFullData()) {
                    mainVm.findSlotsOrDeliveredStores()
                }
            }, {
                mainVm.hideLoadingEnableButton()
                mainVm.resetActionWhenFailedOrDone()
                showErrorMessageDialog(getString(R.string.common_error_response))
            })
        }
        mainVm.allStoreGet.observe(this) { loadEvent ->
            procResults(loadEvent, { dir ->
                MdsStoresCache.dir = dir
                // The late-night callout is also refreshed here, not only in onSupportVisible.
                updateLateNightCallout()
                if (MdsStoresCache.hasFullData()) {
                    mainVm.findSlotsOrDeliveredStores()
                }
            }, {
                mainVm.hideLoadingEnableButton()
                mainVm.resetActionWhenFailedOrDone()
                showErrorMessageDialog(getString(R.string.common_error_response))
            })
        }

        // This is the reservation path. Loading and the pending action are reset before the
        // selection check, so a result arriving after the selection was cleared is dropped with
        // the UI still restored. The first store decides the route; an empty list shows the
        // late-night dialog or the generic no-store alert.
        mainVm.slotsStoreList.observe(this) { list ->
            mainVm.hideLoadingEnableButton()
            mainVm.resetActionWhenFailedOrDone()
            if (!binding.addressListView.hasSelectedAddress()) return@observe
            if (!list.isNullOrEmpty()) {
                val pickedStore = list[0]
                if (pickedStore.is3prStore()) {
                    show3prOnlyStoreDialog(list, isScheduleOrder = true)
                } else {
                    startSlotsPageWithEdtStore(pickedStore)
                }
            } else {
                if (isInMdsLateNightHours()) {
                    MdsLateNightNoStoreDialog.show(childFragmentManager)
                } else {
                    activity?.let { act ->
                        DialogUtils.showOneButtonAlertDialog(
                            act,
                            R.string.mds_cannot_find_opening_store_title,
                            R.string.mds_cannot_find_opening_store_message,
                            R.string.mds_dialog_ok_button
                        )
                    }
                }
            }
        }

        // This is the immediate path. Unlike the slot path it does not call
        // resetActionWhenFailedOrDone, and it checks the selection only for a non-empty list. A
        // late-night 3PR store gets its own dialog.
        mainVm.deliveredStoreList.observe(this) { list ->
            mainVm.hideLoadingEnableButton()
            if (!list.isNullOrEmpty()) {
                if (!binding.addressListView.hasSelectedAddress()) return@observe
                val pickedStore = list[0]
                if (pickedStore.is3prStore()) {
                    if (isInMdsLateNightHours()) {
                        showLateNightImmediate3PrDialog(pickedStore)
                    } else {
                        show3prOnlyStoreDialog(list)
                    }
                } else {
                    startOrderWithEdtStore(pickedStore)
                }
            } else {
                if (isInMdsLateNightHours()) {
                    MdsLateNightNoStoreDialog.show(childFragmentManager)
                } else {
                    activity?.let { act ->
                        DialogUtils.showOneButtonAlertDialog(
                            act,
                            R.string.mds_cannot_find_opening_store_title,
                            R.string.mds_cannot_find_opening_store_message,
                            R.string.mds_dialog_ok_button
                        )
                    }
                }
            }
        }

        // Forwarded to whichever host can show loading; see showLoadingView.
        mainVm.displayLoadingView.observe(this) {
            showLoadingView(it)
        }

        // Null values leave the buttons unchanged.
        mainVm.orderButtonEnable.observe(this) {
            it?.let {
                enableOrderButton(it)
            }
        }

        binding.run {
            // The notifier is shown only for a successful event with a non-empty list and hidden
            // in every other case; it is a nullable view.
            mainVm.announcementList.observe(this@MdsMainFragment) { event ->
                if (event.success) {
                    val announceList = event.data?.announcements
                    if (!announceList.isNullOrEmpty()) {
                        emergenciesNotifier?.setAnnouncementList(announceList)
                    } else {
                        emergenciesNotifier?.visibility = View.GONE
                    }
                } else {
                    emergenciesNotifier?.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSelectedProduct() {
        selectedProduct?.let {
            if (it.name.isNullOrEmpty()) {
                return
            }
            if (it.code < 0 && it.isOffer == false) {
                return
            }
            val v = binding
            if (isShowCouponTag && it.icon.isNullOrEmpty()) {
                v.ivProductImage.setImageResource(R.drawable.ico_store_coupon)
            } else if (!it.icon.isNullOrEmpty() && isShowCouponTag) {
                ImageUtil.load(it.icon, v.ivProductImage)
            } else if (!isShowCouponTag && it.icon.isNullOrEmpty()) {
                ImageUtil.load(ProductManager.getProductImage(it.code), v.ivProductImage)
            } else if (!isShowCouponTag && !it.icon.isNullOrEmpty()) {
                ImageUtil.load(it.icon, v.ivProductImage)
            }
            menuId = it.code
            if (isShowCouponTag) {
                // Coupons get the store product suffix appended to the name.
                v.tvProductName.text = "${it.name}${getString(R.string.store_product_subfix)}"
            } else {
                v.tvProductName.text = it.name
            }

            // Price display follows this order: isLasOrder hides the price, an empty price shows
            // symbol_after_price or "~", and a price ending in "~" is shown as is. Any other price
            // is parsed as an Int: "0" shows the symbol with the formatted 0, a priceSuffix is
            // appended otherwise, and symbol_after_price is appended last. Example: "500" with
            // suffix "+" gives getFormattedAmount(500) followed by "+".
            if (it.isLasOrder) {
                v.tvPriceSymbol.visibility = View.GONE
                v.tvProductPrice.visibility = View.GONE
            } else if (it.price.isNullOrEmpty()) {
                v.tvPriceSymbol.visibility = View.GONE
                v.tvProductPrice.text = priceSymbol?.symbol_after_price ?: "~"
            } else if (it.price?.endsWith("~") == true) {
                v.tvProductPrice.text = it.price
            } else {
                try {
                    if (it.price?.toInt() == 0) {
                        v.tvPriceSymbol.visibility = View.VISIBLE
                        v.tvProductPrice.text = CommonUtils.getFormattedAmount((it.price?.toInt() ?: 0))
                    } else if (!it.priceSuffix.isNullOrBlank()) {
                        v.tvProductPrice.text = CommonUtils.getFormattedAmount((it.price?.toInt() ?: 0)) + it.priceSuffix.orEmpty()
                    } else {
                        v.tvProductPrice.text = CommonUtils.getFormattedAmount(
                            (it.price?.toInt() ?: 0)) + priceSymbol?.symbol_after_price.orEmpty()
                    }
                } catch (e: Exception) {
                    // Prices that are not integers, such as "12.5", fail toInt() and display "~".
                    v.tvProductPrice.text = "~"
                }
            }
            v.productLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The first stored ProductAttributes row, read once. It is null when none exists, in which
     * case the price text falls back to "~" or an empty symbol.
     */
    private val priceSymbol: ProductAttributes? by lazy {
        DatabaseManager.loadFirst(ProductAttributes::class.java)
    }

    /**
     * Only acts when permission is already granted; it never requests permission itself.
     */
    fun checkLocationPermission() {
        if(checkLocationPermissionIsGranted()) {
            onLocationGranted(isGranted = true, isShouldShowRequestPermissionRationale = true)
        }
    }

    /**
     * On API 31 and above, either fine or coarse permission counts as granted; on API 30 and below
     * only fine does. Returns false when there is no activity.
     */
    fun checkLocationPermissionIsGranted(): Boolean {
        activity?.run {
            if (android.os.Build.VERSION.SDK_INT > 30) {
                if ((ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    return true
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                }
           }
        }
        return false
    }

    @SuppressLint("VisibleForTests")
    fun initLocationClient() {
        if (locationProvider == null) {
            locationProvider = object : LocationProvider(requireActivity(), locationCallBack) {}
        }
        locationProvider?.isEnabled = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Restores the scheduled-order guard so an in-flight slot validation is not started again
        // after recreation.
        savedInstanceState?.run {
            mainVm.isToChooseSlot = getBoolean("isToChooseSlot", false)
        }

        selectedProduct = arguments?.getSerializable("PARAM_NAME_SELECTED_PRODUCT") as? SelectedProduct
        isShowCouponTag = arguments?.getBoolean("PARAM_NAME_IS_SHOW_COUPON_TAG") ?: false
        // Yields 0 rather than null when the bundle exists but has no category.
        selectedCategoryId = arguments?.getInt("PARAM_NAME_SELECTED_CATEGORY_ID")
        menuId = selectedProduct?.code ?: -1

        // Uses one launcher for both add and edit, so a successful save from either refetches the
        // list.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mainVm.fetchAddressList()
            } else {
                backFromAddressWithoutChange = true
            }
        }
        // Logged-in users and guests who already have addresses go straight to the add screen. A
        // guest with no addresses is asked to log in first.
        binding.llToAddAddress.setOnClickListener {
            activity?.let { act ->
                if (AuthenticationManager.isLoggedIn()) {
                    TrackUtil.mdsAddNewAddress()
                    launcher?.launch(Intent(act, AddAddressActivity::class.java))
                } else {
                    if (binding.addressListView.hasAddresses()) {
                        TrackUtil.mdsAddNewAddress()
                        launcher?.launch(Intent(act, AddAddressActivity::class.java))
                    } else {
                        showLoginDialog()
                    }
                }
            }
        }
        binding.run {
            // The list is attached to the activity's fragment manager.
            activity?.supportFragmentManager?.let { addressListView.attach(it) }
            // Edit reuses the add screen, passing the address as an extra.
            addressListView.setEditClickListener { addressToEdit ->
                activity?.let { act ->
                    launcher?.launch(Intent(act, AddAddressActivity::class.java).apply {
                        putExtra("address", addressToEdit)
                    })
                }
            }
            // Any selection change re-evaluates both order buttons.
            addressListView.setSelectListener { addressToSelect ->
                enableOrderButton(addressListView.hasSelectedAddress())
            }
            startScheduledOrder.run {
                // Underlines the whole existing button label.
                val string = text
                val content = SpannableString(string)
                content.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                startScheduledOrder.text = content
                // Checks run in order: maintenance, then user block, then location. When
                // checkUserLocation reports true, the user confirms the address first.
                // isToChooseSlot is set before validateAddress, so repeated taps start one
                // validation until mainVm clears it.
                startScheduledOrder.setOnClickListener { _ ->
                    if (RemoteConfigManager.getMdsMaintenanceEnable()) {
                        MdsMaintenanceDialog.show(childFragmentManager)
                    } else {
                        if (mainVm.checkUserBlocked()) {
                            MdsBlockDialog.show(childFragmentManager)
                        } else {
                            addressListView.getSelectedAddress()?.let { address ->
                                mainVm.checkUserLocation(address) { result ->
                                    if (result) {
                                        AddressConfirmDialog.show(childFragmentManager, address) {
                                            if (!mainVm.isToChooseSlot) {
                                                mainVm.isToChooseSlot = true
                                                mainVm.validateAddress(address)
                                            }
                                        }
                                    } else {
                                        if (!mainVm.isToChooseSlot) {
                                            mainVm.isToChooseSlot = true
                                            mainVm.validateAddress(address)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same checks as the scheduled button, without the isToChooseSlot guard. During
            // disabled hours a tap only refreshes the button state, which disables the immediate
            // button.
            startOrderBtn.setOnClickListener { _ ->
                 if (RemoteConfigManager.getMdsMaintenanceEnable()) {
                    MdsMaintenanceDialog.show(childFragmentManager)
                } else {
                    if (mainVm.checkUserBlocked()) {
                        MdsBlockDialog.show(childFragmentManager)
                    } else if (isInMdsImmediateOrderDisabledHours()) {
                        val enabled = addressListView.hasSelectedAddress()
                        enableOrderButton(enabled)
                    } else {
                        addressListView.getSelectedAddress()?.let { address ->
                            mainVm.checkUserLocation(address) { result ->
                                if (result) {
                                    AddressConfirmDialog.show(childFragmentManager, address) {
                                        mainVm.validateAddress(address)
                                    }
                                } else {
                                    mainVm.validateAddress(address)
                                }
                            }
                        }
                    }
                }
            }
            // Opens the announcement link in the web view. The negative request code means no
            // result is delivered back.
            emergenciesNotifier?.setOnItemClickListener(object : EmergenciesNotifier.OnItemClickListener{
                override fun onClick(item: Announcement, view: View) {
                    val param = WebViewShareActivity.newStartActivityBundle(false, true)
                    param.putString("url", item.link)
                    activity?.run {
                        val intent = Intent(this, WebViewShareActivity::class.java)
                        intent.putExtras(param)
                        this.startActivityForResult(intent, -1)
                    }
                }
            })
        }
        // Observers are attached before the announcement fetch below.
        initObservers()
        initSelectedProduct()
        mainVm.getMDSAnnouncementList(SpCache.getMdsAnnounceFresh())
        // The force-upgrade check runs only when the fetch callback receives null.
        RemoteConfigManager.fetch {
            if(it == null) {
                ForceUpgradeManager.check(activity, ForceUpgradeManager.ForceUpgradePageType.DeliveryEntry)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAG_TO_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                isNeedToAddAddressActivity = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnnounceUpdateEvent(event: MDSAnnounceUpdateEvent) {
        mainVm.getMDSAnnouncementList(event.cacheFresh)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: AuthEvent) {
        if (event.eventId == AuthEvent.EventId.goLogout) {
            binding.addressListView.clearAll()
            enableOrderButton(false)
            isNeedToAddAddressActivity = false
            enableAddAddressButton(binding.addressListView.getAddressesCount() < 5)
        }
    }

    @SuppressLint("MissingPermission")
    protected fun onLocationGranted(isGranted: Boolean, isShouldShowRequestPermissionRationale: Boolean = true) {
        if (isGranted && activity != null) {
            if (locationManager == null) {
                locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            }
            val _locationManager = locationManager
            val providers: List<String>? = _locationManager?.getProviders(true)

            val locationProvider = when {
                providers?.contains(LocationManager.NETWORK_PROVIDER) == true -> LocationManager.NETWORK_PROVIDER
                providers?.contains(LocationManager.GPS_PROVIDER) == true -> LocationManager.GPS_PROVIDER
                else -> null
            }

            locationProvider?.run {
                var location = _locationManager?.getLastKnownLocation(this)

                if (location == null) {
                    if (providers?.contains(LocationManager.GPS_PROVIDER) == true) {
                        location = _locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    }
                }

                location?.run {
                    mainVm.currentLocation = LatLng(latitude, longitude)
                }
            }
            initLocationClient()
        }
    }

    /**
     * Persists the scheduled-order guard that initView restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isToChooseSlot", mainVm.isToChooseSlot)
    }

    /**
     * A logged-in user fetches addresses only when the list is empty. A guest returning from the
     * address screen without a change consumes the flag and returns before the refreshes below,
     * including tracking; otherwise the guest's list is cleared.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (AuthenticationManager.isLoggedIn()) {
            if (!binding.addressListView.hasAddresses()) {
                mainVm.fetchAddressList()
            }
        } else {
            if (backFromAddressWithoutChange) {
                backFromAddressWithoutChange = false
                return
            } else {
                binding.addressListView.clearAll()
                enableOrderButton(false)
            }
        }
        updateMdsTips()
        updateLateNightCallout()
        enableOrderButton(binding.addressListView.hasSelectedAddress())
        checkLocationPermission()
        AnyCarryMgr.checkToken()

        TrackUtil.mdsDeliveryViewed(activity)
    }

    /**
     * The immediate late-night variant passes false for both the cash-store and schedule flags.
     * Its cash callback does nothing, and OK starts the order with the same store. The limit
     * defaults to 6000 when the store or its config is missing.
     */
    private fun showLateNightImmediate3PrDialog(store: EdtStore) {
        val isMax3PrOrderValueConfigured = store.store?.let { it.max3PrTotalPriceConfigured(store.is3prStore()) } ?: false
        val max3PrOrderValue = store.store?.mcDeliveryOrderConfig?.maxThirdPartyDriverTotalPrice ?: 6000
        MdsFull3PrDialog.show(
            childFragmentManager,
            false,
            false,
            isMax3PrOrderValueConfigured,
            max3PrOrderValue,
            object : MdsFull3PrDialog.Callback {
                override fun onOrderWithCashClick() {}

                override fun onOkButtonClick() {
                    startOrderWithEdtStore(store)
                }
            }
        )
    }

    /**
     * The list's first store is the 3PR one, and the first non-3PR store is offered as the cash
     * alternative. Example: [A 3PR, B, C] sets the flag to true and the cash button orders from B.
     * OK orders from A on the slot or immediate path, according to isScheduleOrder.
     */
    private fun show3prOnlyStoreDialog(edtStoreList: List<EdtStore>, isScheduleOrder: Boolean = false) {
        val store = edtStoreList[0]
        val firstPickCashInStore = edtStoreList.firstOrNull { !it.is3prStore() }
        val isPickCashStierInStoreRemoved = firstPickCashInStore != null
        val isMax3PrOrderValueConfigured = store.store?.let { it.max3PrTotalPriceConfigured(store.is3prStore()) } ?: false
        val max3PrOrderValue = store.store?.mcDeliveryOrderConfig?.maxThirdPartyDriverTotalPrice ?: 6000
        MdsFull3PrDialog.show(
            childFragmentManager,
            isPickCashStierInStoreRemoved,
            isScheduleOrder,
            isMax3PrOrderValueConfigured,
            max3PrOrderValue,
            object : MdsFull3PrDialog.Callback {
                override fun onOkButtonClick() {
                    if (isScheduleOrder) {
                        startSlotsPageWithEdtStore(store)
                    } else
                        startOrderWithEdtStore(store)
                }

                override fun onOrderWithCashClick() {
                    firstPickCashInStore?.let {
                        if (isScheduleOrder)
                            startSlotsPageWithEdtStore(it)
                        else
                            startOrderWithEdtStore(it)
                    }
                }
            }
        )
    }

    /**
     * Prefers an MdsMainActivity host, otherwise a parent DeliveryRootFragment. With neither,
     * nothing is shown.
     */
    private fun showLoadingView(show: Boolean) {
        activity.let {
            if (it is MdsMainActivity) {
                it.showLoadingView(show)
                return
            }
        }
        (parentFragment as? DeliveryRootFragment)?.showLoadingView(show)
    }

    /**
     * Re-login and register both open LoginActivity with TAG_TO_LOGIN, so either success arms the
     * add-address flow; close does nothing.
     */
    private fun showLoginDialog() {
        parentFragmentManager?.let { fm ->
            jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment.show(fm, object : jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment.OnButtonClickListener {
                override fun onClickReLogin() {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromMdsAddress(AuthEvent.EventId.goReLoginMail))
                    startActivityForResult(intent, TAG_TO_LOGIN)
                }

                override fun onClickClose() {
                }

                override fun onClickRegister() {
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtras(LoginActivity.newStartActivityBundleFromMdsAddress(AuthEvent.EventId.goRegisterMail))
                    startActivityForResult(intent, TAG_TO_LOGIN)
                }
            })
        }
    }

    /**
     * Needs a selected address and a non-null store, both asserted with !!. It clears the MDS cart
     * and sets it to this store with the DAY menu. It drops any pending schedule or immediate EDT
     * in MdsStoresCache, then opens the menu with no result expected.
     */
    internal fun startOrderWithEdtStore(edtStore: EdtStore) {
        val selectedAddress = binding.addressListView.getSelectedAddress()!!
        val store = edtStore.store!!.toStore()
        val edt = edtStore.edt
        val globalVarMgr = GlobalVarMgr
        // The 3PR warning is flagged only for hybrid stores whose user tag allows it; the
        // late-night approaching dialog only for non-3PR store types.
        globalVarMgr.show3PrWarningDialog = edtStore.isHybridStore() && UserTagCache.is3PrWarningShow()
        globalVarMgr.showLateNightApproachingDialog = !EdtStore.is3prStore(edtStore.storeType)
        Cart.sharedInstance().clearMdsCart()
        Cart.sharedInstance().setCartVariables(store, MenuType.DAY)
        TrackUtil.mdsTapOrderNow()
        val mdsConfig = MdsConfig(selectedAddress, edt, storeType = edtStore.storeType)
        MdsStoresCache.newScheduleOrderEdt = null
        MdsStoresCache.newImmediateOrderEdt = null
        activity?.run {
            val intent = Intent(this, MdsStoreMenuActivity::class.java)
            // Tells the menu whether the store's open status is closed.
            intent.putExtra("PARAM_NAME_SELECTED_IS_STORE_CLOSE", store.openStatus() == OpenStatus.closed)
            intent.putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
            intent.putExtra("PARAM_MCD_STORE", edtStore.store?.toByteArray())
            intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", this@MdsMainFragment.selectedProduct?.isOffer)

            intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", menuId)
            intent.putExtra("PARAM_NAME_PRODUCT", selectedProduct)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            intent.putExtra("mds_config", mdsConfig)
            startActivityForResult(intent, -1)
        }
        selectedCategoryId = null
    }

    /**
     * Sends the store bytes, store type, selected address, product and category to the reservation
     * screen. The category is reset only when an activity exists.
     */
    internal fun startSlotsPageWithEdtStore(slotAvailableStore: EdtStore) {
        activity?.run {
            val intent = Intent(this, MdsReservationActivity::class.java)
            intent.putExtra("store", slotAvailableStore.store?.toByteArray())
            intent.putExtra("store_type", slotAvailableStore.storeType)
            val addressTemp = binding.addressListView.getSelectedAddress()
            intent.putExtra("address", addressTemp)
            intent.putExtra("PARAM_NAME_PRODUCT", selectedProduct)
            intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", selectedCategoryId)
            TrackUtil.mdsTapScheduleDelivery()
            this@MdsMainFragment.startActivity(intent)
            selectedCategoryId = null
        }
    }


    /**
     * Visibility depends only on isInMdsLateNightHours at call time.
     */
    private fun updateLateNightCallout() {
        val isLateNight = isInMdsLateNightHours()
        binding.lateNightCallout.root.visibility = if (isLateNight) View.VISIBLE else View.GONE
    }

    /**
     * Both tips use fixed amounts, 1500 and 6000, formatted into their strings on every visible
     * refresh.
     */
    private fun updateMdsTips() {
        val tip4 = getString(R.string.mds_tips_4_regular, CommonUtils.getFormattedAmount(1500))
        binding.mdsTip4.text = tip4

        val tip6 = getString(R.string.mds_tips_6, CommonUtils.getFormattedAmount(6000))
        binding.mdsTip6.text = tip6
    }
}

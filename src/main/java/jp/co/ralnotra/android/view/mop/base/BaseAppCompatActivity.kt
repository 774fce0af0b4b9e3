/*
 * Sets up the window, inflates a data-binding layout and turns shared loading and error LiveData
 * into spinner calls and dialogs for every activity derived from it, and adds keyboard, fragment,
 * browser and location helpers. onCreate runs a fixed order: window setup, setContentView, insets,
 * the subclass's initViews, and then the observers. Because the observers read baseViewModel only
 * at that last step, it must be assigned before then, for example inside initViews. Location flows
 * from a permission check into onLocationGranted, which reads a cached fix and starts a
 * LocationProvider whose callback keeps currentLocation updated. Both paths report through
 * onLocationCallBack, and onResume and onPause switch the provider on and off.
 */
package jp.co.ralnotra.android.view.mop.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.tbruyelle.rxpermissions2.RxPermissions
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.EdgeToEdgeHelper
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseSupportActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.dialog.LoadingDialogFragment
import jp.co.ralnotra.android.view.mop.utils.CommonUtils
import jp.co.ralnotra.android.view.mop.utils.LocationProvider
import jp.co.ralnotra.android.view.mop.utils.ViewModelFactory
import javax.inject.Inject

/**
 * Base activity that wraps some common functionality
 */
abstract class BaseAppCompatActivity : BaseSupportActivity() {
    /**
     * Set in onCreate from getLayoutResId(); it is lateinit, so reading it before onCreate throws.
     */
    lateinit var binding: ViewDataBinding
    
    /**
     * Layout that onCreate inflates through DataBindingUtil; it must be a data-binding layout for
     * the binding to be created.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Injected field; lateinit, so any access before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    protected var loadingSpinnerFragment: LoadingDialogFragment? = null
    /**
     * Recorded by onLocationGranted for both outcomes; onResume re-enables location updates only
     * while this is true.
     */
    protected var isLocationPermissionGranted: Boolean = false
    /**
     * Created on first access and bound to this activity; used by
     * checkLocationPermission(callback).
     */
    protected val rxPermissions: RxPermissions by lazy { RxPermissions(this) }
    /**
     * Latest position, set from the cached fix in onLocationGranted and from each live update in
     * locationCallBack; null until either delivers one.
     */
    var currentLocation: LatLng? = null

    /** The last known location, in the getter form several screens call. */
    @JvmName("lastKnownLocation")
    fun getCurrentLocation(): LatLng? = currentLocation
    /**
     * Looked up lazily in onLocationGranted and reused on later grants.
     */
    private var locationManager: LocationManager? = null
    /**
     * Created once by initLocationClient; while null, onResume and onPause have nothing to toggle.
     */
    private var locationProvider: LocationProvider? = null
    private val LOCATION_PERMISSION_REQUEST_CODE: Int = 12500
    /**
     * When set before onCreate attaches its observers, its loadingSpinnerEvent and
     * errorMessageEvent drive the spinner and the error dialog in addition to the shared LiveData.
     */
    protected var baseViewModel: BaseViewModel? = null

    /** Assigns [baseViewModel], in the setter form the subclasses call. */
    @JvmName("assignBaseViewModel")
    protected fun setBaseViewModel(viewModel: BaseViewModel?) {
        baseViewModel = viewModel
    }

    /**
     * Receives the updates of the LocationProvider built in initLocationClient; each usable result
     * replaces currentLocation and is passed on to onLocationCallBack.
     */
    private var locationCallBack =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result without a location is ignored and the previous location is kept.
                val lastLocation = locationResult.lastLocation ?: return

                currentLocation =
                    LatLng(
                        lastLocation.latitude,
                        lastLocation.longitude,
                    )
                if (currentLocation == null) {
                    currentLocation = LatLng(35.6812, 139.7671)
                }
                // Subclasses see every live update through this hook, in addition to the cached
                // fix from onLocationGranted.
                onLocationCallBack(currentLocation)
            }
        }

    /**
     * Override to true if status bar text should be dark, otherwise false.
     *
     * @return [Boolean]
     */
    protected open fun isLightStatusBar(): Boolean = true

    /**
     * Override to change status bar color.
     *
     * @return [Int]
     */
    protected open fun getStatusBarColor(): Int = Color.WHITE


    /**
     * Called between onCreate and setContentView to set up the window and status bar.
     */
    open fun onBeforeSetContentView() {
        // On API 35 and above the helper handles edge-to-edge and the status bar appearance, so
        // the manual flag and color handling below is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.enableEdgeToEdge(
                activity = this,
                isLightStatusBar = isLightStatusBar(),
            )
            return
        }
        val window: Window = this.window

        // The window must draw the system bar backgrounds itself for the statusBarColor set at the
        // end to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // A translucent status bar would overlay the content and ignore the color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Starting from zero means any visibility flags already on the decor view are replaced,
        // not merged.
        var systemUiVisibilityFlags = 0

        when {
            isLightStatusBar() -> {
                systemUiVisibilityFlags = systemUiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        window.decorView.systemUiVisibility = systemUiVisibilityFlags


        window.statusBarColor = getStatusBarColor()
    }

    /**
     * The order matters: the window must be set up before setContentView, binding must exist
     * before insets and initViews, and observers come last so a baseViewModel assigned in
     * initViews is picked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeSetContentView()
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        applyEdgeToEdgeInsets()
        initViews(binding, savedInstanceState)
        // errorMessage is shared through BaseViewModel, not per activity. It is reset to null
        // after each message delivered so the same message is not shown again (the null itself is
        // not posted again); an empty string is consumed without a dialog.
        BaseViewModel.errorMessage.observe(
            this,
            Observer { apiError: String? ->
                apiError?.let {
                    if (it != "") {
                        showErrorMessageDialog(it)
                    }
                    BaseViewModel.errorMessage.postValue(null)
                }
            })

        // Shared loading flag: true shows the spinner and false hides it.
        BaseViewModel.isLoadingDisplay.observe(
            this,
            Observer { isLoading ->
                if (isLoading) {
                    showLoadingSpinner()
                } else {
                    hideLoadingSpinner()
                }
            })

        // Events whose contentIfNotHandled is null are skipped; otherwise the boolean toggles the
        // spinner just like the shared flag above.
        baseViewModel?.loadingSpinnerEvent?.observe(
            this,
        ) {
            it?.contentIfNotHandled?.let { isLoading ->
                if (isLoading) {
                    showLoadingSpinner()
                } else {
                    hideLoadingSpinner()
                }
            }
        }

        // A non-empty event message opens the dialog; afterwards the shared errorMessage is
        // cleared too, matching the observer above.
        baseViewModel?.errorMessageEvent?.observe(
            this,
        ) {
            it?.contentIfNotHandled?.let { error ->
                if (error.isNotEmpty()) {
                    showErrorMessageDialog(error)
                }
                BaseViewModel.errorMessage.postValue(null)
            }
        }
    }

    /**
     * Called after the content view is set to initialize the views.
     */
    open fun initViews(
        binding: ViewDataBinding,
        savedInstanceState: Bundle?,
    ) {
        // The default forwards to the one-argument overload, so subclasses may override either;
        // savedInstanceState is dropped unless this overload is overridden.
        initViews(binding)
    }

    abstract fun initViews(binding: ViewDataBinding)

    /**
     * Shows an error dialog, with a special title for price limit and full coupon cart messages.
     */
    fun showErrorMessageDialog(errorMessage: String) {
        val title: String
        // The first six characters of the limit message serve as a prefix, so longer messages that
        // start with the resource text still match; substring requires the resource to be at least
        // six characters long.
        val subMsg = getString(R.string.mds_maximum_price_limit_reached)
        // The prefix test counts only for delivery orders; the same text on other orders gets the
        // general dialog.
        val isPriceLimit =
            Cart.sharedInstance().isDeliveryOrder() && errorMessage.startsWith(subMsg.substring(0, 6))
        val isCartFull =
            errorMessage == getString(R.string.clr_coupon_cart_full_message)

        // When both checks match, the price-limit title wins; any other message gets an empty
        // title.
        title = when {
            isPriceLimit -> {
                getString(R.string.mds_maximum_price_limit_reached_title)
            }
            isCartFull -> {
                getString(R.string.clr_coupon_cart_full_title)
            }
            else -> {
                ""
            }
        }
        val okButtonTitle: String
        // Recognized messages get a one-button alert with the OK label; everything else goes to
        // the general error dialog.
        if (isPriceLimit || isCartFull) {
            okButtonTitle = getString(R.string.mds_dialog_ok_button)
            DialogUtils.showOneButtonAlertDialog(this, title, errorMessage, okButtonTitle)
        } else {
            DialogUtils.showGeneralErrorDialog(this, title, errorMessage)
        }
    }

    open fun hideLoadingSpinner() {
        if ((!isFinishing())) {
        }
    }

    open fun showLoadingSpinner() {
        if ((!isFinishing())) {
        }
    }

    /**
     * Hide application soft keyboard.
     */
    fun hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so the method
        // returns without effect.
        val view: View = this.currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Hide application soft keyboard.
     */
    fun hideSoftKeyboardForced(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's token, so it works even when the activity has no focused view.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Show application soft keyboard.
     * @param view edittext view.
     */
    fun showSoftKeyboard(view: View) {
        // Focus is requested first so the input method has a target; SHOW_IMPLICIT is only a
        // request the system may decline.
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Returns the connectivity result and, when offline, also shows the no-internet dialog, so
     * callers need not show their own.
     */
    fun checkForNetworkConnection(): Boolean {
        val isConnected = CommonUtils.checkForInternetConnectivity(this)
        if (!isConnected) {
            DialogUtils.showGeneralErrorDialog(this, R.string.no_internet_connected)
        }
        return isConnected
    }

    @SuppressLint("MissingPermission")
    protected open fun onLocationGranted(
        isGranted: Boolean,
        isShouldShowRequestPermissionRationale: Boolean = true,
    ) {
        isLocationPermissionGranted = isGranted
        if (isGranted) {
            if (locationManager == null) {
                locationManager = this.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            }
            // Only enabled providers are listed; the network provider is preferred over GPS.
            val providers = locationManager?.getProviders(true)
            val provider =
                when {
                    providers != null && providers.contains(android.location.LocationManager.NETWORK_PROVIDER) -> android.location.LocationManager.NETWORK_PROVIDER
                    providers != null && providers.contains(android.location.LocationManager.GPS_PROVIDER) -> android.location.LocationManager.GPS_PROVIDER
                    else -> null
                }
            provider?.let {
                var location = locationManager?.getLastKnownLocation(it)
                // When the chosen provider has no cached fix, GPS is asked as a second source if
                // it is enabled.
                if (location == null && providers != null && providers.contains(
                        android.location.LocationManager.GPS_PROVIDER
                    )
                ) {
                    location =
                        locationManager?.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)
                }
                // Only a cached fix updates currentLocation here; without one, the position
                // arrives later through the updates started below.
                location?.let {
                    currentLocation = LatLng(it.latitude, it.longitude)
                    onLocationCallBack(currentLocation)
                }
            }

            // Live updates start on every grant, even when no enabled provider or cached fix was
            // found above.
            initLocationClient()
        }
    }

    /**
     * Hook called with each new position, from both the cached fix and live updates; the default
     * does nothing.
     */
    protected open fun onLocationCallBack(currentLocation: LatLng?) {
        // Stub.
    }

    fun checkLocationPermissionIsGranted(): Boolean {
        // Above API 30, coarse permission alone counts as granted; on API 30 and below only fine
        // location does.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Acts only when permission is already held and never asks for it; otherwise nothing happens.
     */
    open fun checkLocationPermission() {
        if (checkLocationPermissionIsGranted()) {
            onLocationGranted(true)
        }
    }

    fun initLocationClient() {
        // The provider is built once and reused, so repeated calls only enable it again.
        if (locationProvider == null) {
            locationProvider = object : LocationProvider(this, locationCallBack) {
            }
        }
        locationProvider?.setEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Updates resume only after a grant was recorded, undoing the stop in onPause.
        if (isLocationPermissionGranted) {
            locationProvider?.setEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the activity is paused; does nothing when no provider exists yet.
        locationProvider?.setEnabled(false)
    }

    @SuppressLint("CheckResult")
    open fun checkLocationPermission(callback: (Boolean, Boolean) -> Unit) {
        // Both permissions produce one combined result. The callback receives (granted, rationale
        // flag): (true, true) when granted, (false, true) when a rationale may be shown, and
        // (false, false) otherwise.
        rxPermissions.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ).subscribe { permission ->
            if (permission.granted) {
                callback(true, true)
            } else if (permission.shouldShowRequestPermissionRationale) {
                callback(false, true)
            } else {
                callback(false, false)
            }
        }
    }

    protected open fun applyEdgeToEdgeInsets(backgroundColor: Int = Color.WHITE) {
        // Returns unchanged when the content root is missing; the background color is applied on
        // every API level, the insets only on API 35 and above.
        val contentView = findViewById<View>(android.R.id.content) ?: return
        contentView.setBackgroundColor(backgroundColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.applyWindowInsets(contentView, true, true, false, false, true)
        }
    }

    /**
     * Adds on top of whatever is already in the container; by default it is back-stacked, so Back
     * removes it.
     */
    protected fun addFragment(fragment: androidx.fragment.app.Fragment, containerViewId: Int = R.id.container, addToBackStack: Boolean = true) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        // commit() schedules the transaction rather than running it at once, and it throws if
        // called after the activity's state was saved.
        transaction.add(containerViewId, fragment).commit()
    }

    /**
     * Converts provided intent data into Bundle for fragment.
     *
     * @param intent [Intent].
     */
    protected fun intentToFragmentArguments(intent: Intent?): Bundle {
        // Intent data goes under the key "_uri" and all extras are merged in; a null intent yields
        // an empty Bundle.
        return Bundle().apply {
            if (intent != null) {
                if (intent.data != null) {
                    putParcelable("_uri", intent.data)
                }
                if (intent.extras != null) {
                    putAll(intent.extras)
                }
            }
        }
    }

    /**
     * Custom FragmentManager to change fragments by replacing current fragment.
     */
    fun changeFragment(fragment: androidx.fragment.app.Fragment, containerViewId: Int = R.id.container, addToBackStack: Boolean = false) {
        // Replaces the container's fragment; by default nothing is back-stacked, so Back does not
        // bring the previous fragment back.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(containerViewId, fragment).commit()
    }

    /**
     * Changes the fragment and adds the fragment transaction to backstack.
     * @param fragment The fragment to open
     */
    fun generalChangeFragment(
        fragment: androidx.fragment.app.Fragment,
        tag: String? = fragment.tag,
        addToBackStack: Boolean = true,
        containerViewId: Int = R.id.container,
        keepOnInstance: Boolean = true
    ) {
        // popBackStackImmediate runs synchronously, so the replace below applies to the state left
        // after the pop. Example: with stack A, B, C and tag B, popping leaves A; the new fragment
        // then replaces it and is pushed under tag B.
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // When the flag is true and a fragment with this tag exists, pop the back stack up to and including it.
        if (keepOnInstance && manager.findFragmentByTag(tag) != null) {
            manager.popBackStackImmediate(tag, 1)
        }
        if (addToBackStack) {
            transaction?.addToBackStack(tag)
        }
        transaction?.replace(containerViewId, fragment, tag)?.commit()
    }

    fun openBrowser(Url: String) {
        try {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Url),
                )
            // Tries Chrome first, then the stock browser, then any handler. When nothing can open
            // the URL, nothing is opened.
            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main")
            // NEW_TASK opens the browser in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            try {
                // Each fallback builds a fresh intent so the component set by the previous attempt
                // does not carry over.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (exe: ActivityNotFoundException) {
                // The last attempt sets no component, so the system picks any activity that can
                // view the URL.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(intent)
                } catch (ex3: ActivityNotFoundException) {
                }
            }
        }
    }

    /**
     * Displays the alert for a favorite menu item added successfully.
     */
    fun showFavoriteSuccessAlert() {
        // lifecycleScope is passed so any coroutine the helper starts there is cancelled when this
        // activity is destroyed.
        DialogUtils.showFavoriteSuccessAlert(this, lifecycleScope)
    }
}

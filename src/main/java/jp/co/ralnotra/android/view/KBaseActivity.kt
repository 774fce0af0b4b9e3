/*
 * Base for activities that build their screen in a fixed onCreate order (pre-content hook, layout,
 * content background and insets, then the subclass's init) and that take part in a logout sequence
 * run over the default EventBus. Each stage of logout posts a new AuthEvent, which onAuthEvent
 * handles again. The sequence moves from a confirmation dialog to coupon deletion, then to
 * AuthJob.doLogout, and ends by clearing caches or showing an error. The application context's
 * isAccountProcessing flag is raised when the sequence starts and lowered when it succeeds or
 * fails.
 */
package jp.co.ralnotra.android.view

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.DropOffCache
import jp.co.ralnotra.android.cache.MdsOneTimeOfferCache
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.cache.TokenCache
import jp.co.ralnotra.android.event.LogoutClearBadgeEvent
import jp.co.ralnotra.android.event.RefreshNewsEvent
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.store.StoreLastOrderUpdateEvent
import jp.co.ralnotra.android.job.AuthJob
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.job.StoreJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.mds.AnyCarryMgr
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.utils.OverFlowCache
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.EdgeToEdgeHelper
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.McdClickGuard
import jp.co.ralnotra.android.util.UserPrefsManager
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.clr.CLRCartVariables
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.utils.OffersManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class KBaseActivity : BaseActivity() {

    /**
     * Taken from the runtime class, so logs and the jobs started in setupMenu are tagged with the
     * concrete subclass name rather than KBaseActivity.
     */
    @Suppress("PropertyName")
    val TAG: String = javaClass.simpleName

    /**
     * Called last in onCreate, after the layout is set and insets are applied, so subclasses can
     * look up their views here.
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Passed to setContentView in onCreate, so it must be a valid layout resource unless
     * setContentView is overridden, as KBaseV1Activity does.
     */
    abstract fun layoutId(): Int

    /**
     * Hook invoked before setContentView.
     */
    open fun onBeforeSetContentView() {}

    /**
     * Whether the status bar is light.
     * Override in subclasses that need otherwise.
     */
    protected open fun isLightStatusBar(): Boolean = true

    /**
     * White, matching the default content background that applyEdgeToEdgeInsets sets.
     */
    override fun getStatusBarColor(): Int = Color.WHITE

    /**
     * Sets the background of the content view and, on Android 15+, applies window insets to it.
     *
     * @param backgroundColor Background color applied to the content view. Defaults to white.
     */
    protected open fun applyEdgeToEdgeInsets(backgroundColor: Int = Color.WHITE) {
        // The android.R.id.content frame holds the inflated layout; if it cannot be found, the
        // method sets neither background nor insets.
        val contentView = findViewById<View>(android.R.id.content) ?: return
        contentView.setBackgroundColor(backgroundColor)
        // VANILLA_ICE_CREAM is API 35; below it only the background is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15+: apply window insets to the content view.
            EdgeToEdgeHelper.applyWindowInsets(contentView, true, true, false, false, true)
        }
    }

    /**
     * The order matters: the hook runs before any content exists, insets need the content frame
     * that setContentView fills, and init runs only once the views are present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeSetContentView()
        setContentView(layoutId())
        applyEdgeToEdgeInsets()
        init(savedInstanceState)
    }

    /**
     * Replaces whatever fragment sits in the container (R.id.container by default). With
     * addToBackStack the transaction is stored unnamed, so Back undoes the replacement; otherwise
     * the old fragment is discarded. commit() runs asynchronously and throws if called after the
     * activity has saved its state.
     */
    fun changeFragment(fragment: Fragment, containerViewId: Int = R.id.container, addToBackStack: Boolean = false) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.replace(containerViewId, fragment).commit()
    }

    /**
     * Asks SettingJob for notifications and the local user config under this activity's TAG;
     * onAuthEvent calls it after logout succeeds or fails, so menu and badge follow the new state.
     */
    protected open fun setupMenu() {
        SettingJob.getNotification(TAG)
        SettingJob.getLocalUserConfig(TAG)
    }

    /**
     * On Android 12 and above (SDK above R), either fine or coarse location counts, so a user who
     * allowed only approximate location gets true; on Android 11 and below only fine location
     * counts, so coarse alone gives false.
     */
    fun checkLocationPermissionIsGranted(): Boolean {
        val isGranted: Boolean = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.R) {
            (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
        return isGranted
    }

    fun showErrorMessageDialog(errorMessage: String) {
        DialogUtils.showGeneralErrorDialog(context = this, message = errorMessage)
    }

    fun showFavoriteSuccessAlert() {
        DialogUtils.showFavoriteSuccessAlert(this, lifecycleScope)
    }

    /**
     * Runs on the main thread; priority 200 makes EventBus deliver AuthEvent here before
     * lower-priority main-thread subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 200)
    fun onAuthEvent(event: AuthEvent) {
        // Only the activity on top acts, so with several KBaseActivity instances subscribed, the
        // dialog is shown and each follow-up event posted just once.
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) return
        // Registers with the default bus if not yet registered, so later events of the chain reach
        // this activity; a registration error is logged and handling continues.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: EventBusException) {
                Logger.error(javaClass.simpleName, "EventBus.getDefault().register", e)
            }
        }
        when (event.eventId) {
            // For goLogout, none shows the confirmation dialog, and onSuccess, posted by that
            // dialog's positive button, moves on to doLogout.
            AuthEvent.EventId.goLogout -> {
                when (event.eventType) {
                    AuthEvent.EventType.none -> {
                        val builder = MaterialDialog.Builder(contextThemeWrapper)
                        builder.content(getString(R.string.setting_logout_title) + "\n" + getString(R.string.setting_logout_message))
                        builder.positiveText(R.string.setting_logout_button)
                        builder.negativeText(R.string.common_cancel)
                        val dialog = builder.show()
                        // Both buttons dismiss the dialog themselves and are wrapped by
                        // McdClickGuard; confirming posts goLogout with onSuccess, and cancelling
                        // ends the sequence.
                        dialog.getActionButton(DialogAction.POSITIVE).let {
                            it.setOnClickListener {
                                dialog.dismiss()
                                EventBus.getDefault().post(
                                    AuthEvent(
                                        AuthEvent.EventId.goLogout,
                                        AuthEvent.EventType.onSuccess,
                                        LoginActivity.newStartActivityBundle(
                                            AuthEvent.EventId.goLogout
                                        ), null
                                    )
                                )
                            }
                            McdClickGuard.guard(it)
                        }
                        dialog.getActionButton(DialogAction.NEGATIVE).let {
                            it.setOnClickListener {
                                dialog.dismiss()
                            }
                            McdClickGuard.guard(it)
                        }
                    }

                    AuthEvent.EventType.onSuccess -> {
                        EventBus.getDefault().post(
                            AuthEvent(
                                AuthEvent.EventId.doLogout,
                                AuthEvent.EventType.none,
                                LoginActivity.newStartActivityBundle(
                                    AuthEvent.EventId.doLogout
                                ), null
                            )
                        )
                    }

                    else -> {}
                }
            }

            // For doLogout, none starts the sequence, callback calls AuthJob.doLogout, and
            // onSuccess or onFailure finish it.
            AuthEvent.EventId.doLogout -> {
                when (event.eventType) {
                    AuthEvent.EventType.none -> {
                        // Marks an account operation as in progress; the onSuccess and onFailure
                        // branches below both set it back to false.
                        MyApplication.getContext().isAccountProcessing = true
                        // Coupon deletion runs first; the event carries this event's id (doLogout)
                        // beside the doDeleteCoupon id, so the doDeleteCoupon branch can route
                        // back through callerEventId.
                        EventBus.getDefault().post(
                            AuthEvent(
                                AuthEvent.EventId.doDeleteCoupon,
                                event.eventId,
                                AuthEvent.EventType.none,
                                LoginActivity.newStartActivityBundle(
                                    AuthEvent.EventId.doDeleteCoupon
                                ), null
                            )
                        )
                    }

                    // AuthJob receives the whole event, bundle included, to perform the logout.
                    AuthEvent.EventType.callback -> AuthJob.doLogout(event)
                    // Resets per-user state: stores, payment types, search history, offers,
                    // tokens, preferences, cart and related caches.
                    AuthEvent.EventType.onSuccess -> {
                        // Handle del menu & badge
                        setupMenu()

                        // Release process & Clear saved user
                        MyApplication.getContext().isAccountProcessing = false
                        StoreCache.clearLastOrderStores() // Clear last order store
                        Cart.sharedInstance().clearOrderPaymentType() // Clear order payment type
                        Cart.sharedInstance()
                            .clearMdsSelectedOrderPaymentType() // Clear order payment type
                        // Saving an empty query with an empty list replaces the stored search
                        // history.
                        StoreJob.saveStoreSearchHistory("", arrayListOf()) // Clear store search results
                        // Posted after clearLastOrderStores, so listeners reload a store list that
                        // is already cleared.
                        EventBus.getDefault().post(StoreLastOrderUpdateEvent())
                        ProductManager.clearCheckedInOrdersCount()

                        // Refresh news after logging out.
                        EventBus.getDefault().post(RefreshNewsEvent())

                        OverFlowCache.removeOverFlowOrder()
                        OverFlowCache.removeDeliveryOrder()
                        OffersManager.removeSavedOneTimeOffer()
                        MdsOneTimeOfferCache.clearCache()
                        TokenCache.removeWMopToken()
                        AnyCarryMgr.clearToken()
                        UserPrefsManager.clearCache()
                        DropOffCache.clearCache()
                        Cart.sharedInstance().clearCart()
                        MMRState.clearCache()
                        CLRCartVariables.clean()

                        // Posted sticky, so EventBus keeps it and also delivers it to sticky
                        // subscribers that register afterwards.
                        EventBus.getDefault().postSticky(LogoutClearBadgeEvent())
                    }

                    AuthEvent.EventType.onFailure -> {
                        // Handle del menu & badge
                        setupMenu()

                        // In restricted mode, showRestrictedModeDialog appears instead of the
                        // generic logout-error dialog.
                        if (event.isRestrictedMode) {
                            showRestrictedModeDialog()
                        } else {
                            val builder = MaterialDialog.Builder(contextThemeWrapper)
                            builder.title(getString(R.string.setting_logout_error_dialog_title))
                            builder.content(getString(R.string.setting_logout_error_dialog_body))
                            builder.positiveText(getString(R.string.setting_dialog_ok_button))
                            val dialog = builder.show()
                            dialog.getActionButton(DialogAction.POSITIVE).let {
                                it.setOnClickListener {
                                    dialog.dismiss()
                                }
                                McdClickGuard.guard(it)
                            }
                        }

                        // Release process
                        MyApplication.getContext().isAccountProcessing = false
                    }
                }
            }

            // For doDeleteCoupon, none runs AuthJob.doDeleteCoupon, and onFailure hands control
            // back to the caller.
            AuthEvent.EventId.doDeleteCoupon -> {
                when (event.eventType) {
                    AuthEvent.EventType.none -> AuthJob.doDeleteCoupon(event)

                    AuthEvent.EventType.onFailure -> {
                        // Reposts with callerEventId as the id and the callback type, passing the
                        // original bundle on; a deletion started by doLogout therefore resumes in
                        // the doLogout callback branch and AuthJob.doLogout.
                        EventBus.getDefault().post(
                            AuthEvent(
                                event.callerEventId,
                                event.callerEventId,
                                AuthEvent.EventType.callback,
                                event.bundle, null
                            )
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}

/*
 * Shows the details of one store passed in the launch intent and lets the user pick it for
 * ordering, open its coupons, dial it, open a map, or mark it as a favorite. initViews reads the
 * intent flags and shapes the bottom bar. It then fetches fresh details, either through
 * StoreRepository in a coroutine or through the order SDK callback, and hands the result to
 * initData. initData builds the StoreDetailViewModel that every click handler reads, so taps
 * before that point are mostly ignored. Actions that need a login go through checkIsLogin, which
 * starts LoginActivity with a request code; onActivityResult maps that code back to the pending
 * action. Each exit either returns a result to the caller or posts an EventBus event, depending on
 * isFromStoreActivity.
 */
package jp.co.ralnotra.android.view.mop.store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.model.LatLng
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult
import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.stores.models.Store

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityStoreDetailBinding
import jp.co.ralnotra.android.event.coupon.ChooseCouponStoreEvent
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.store.StoreDetailToSeeCoupon
import jp.co.ralnotra.android.event.store.StoreGoProductEvent
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.network.repositorys.StoreRepository
import jp.co.ralnotra.android.util.ImageUtil
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.MopUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.view.mop.commons.ErrorHandling
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment
import jp.co.ralnotra.android.view.webview.KodoWebActivity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import unnamed.isFavorite
import unnamed.storeId

class StoreDetailsActivity : BaseAppCompatActivity() {

    /**
     * Stays null until initData runs. Every handler reaches it with ?. so taps do nothing when no
     * store was passed or loading failed.
     */
    private var viewModel: StoreDetailViewModel? = null

    private lateinit var storeBinding: ActivityStoreDetailBinding

    /** クーポン画面から来たかどうか*/
    private var isFromCoupon: Boolean = false

    /** メニュー商品画面から来たかどうか*/
    private var isFromMenuDetail: Boolean = false

    /** 今のActivityは店舗アクティビティから起動されたか */
    private var isFromStoreActivity = false

    /**
     * Left empty; all setup happens in the overload that also receives the saved state.
     */
    override fun initViews(binding: ViewDataBinding) {

    }

    override fun initViews(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        storeBinding = binding as ActivityStoreDetailBinding
        storeBinding.lifecycleOwner = this

        storeBinding.mcdToolBar.setTitle(getString(R.string.store_detail_title)).setFinishActivity(this)

        // as? gives null when the extra is missing or is not a Store, and then no details are
        // loaded.
        val store = intent.getSerializableExtra(PARAMETER_STORE) as? Store

        // Defaults to true, so callers that omit the flag get the bottom action bar.
        val isFromStore = intent.getBooleanExtra(PARAMETER_IS_FROM_STORE, true)
        val isFromMds = intent.getBooleanExtra(PARAMETER_IS_FROM_MDS, false)
        val isFromCoupon = intent.getBooleanExtra(PARAMETER_IS_FROM_COUPON, false)
        this.isFromCoupon = isFromCoupon
        isFromStoreActivity = intent.getBooleanExtra(PARAMETER_IS_FROM_STORE_ACTIVITY, false)
        isFromMenuDetail = intent.getBooleanExtra(PARAMETER_IS_FROM_MENU_DETAIL, false)

        if (isFromStore) {
            storeBinding.bottomLayoutTopLine.visibility = View.VISIBLE
            storeBinding.bottomLayout.visibility = View.VISIBLE
            storeBinding.ivFeedbackBanner.visibility = View.VISIBLE
            storeBinding.vBottomMarginForCheckOut.visibility = View.GONE
        } else {
            // Assumes the scroll view's parent is a LinearLayout, or this cast throws. The bottom
            // margin is cleared because the bar it made room for is hidden.
            val lp = (storeBinding.nestedScrollView.layoutParams as LinearLayout.LayoutParams)
            lp.bottomMargin = 0
            storeBinding.nestedScrollView.layoutParams = lp
            storeBinding.bottomLayoutTopLine.visibility = View.GONE
            storeBinding.bottomLayout.visibility = View.GONE
            storeBinding.ivFeedbackBanner.visibility = View.GONE
            storeBinding.vBottomMarginForCheckOut.visibility = View.VISIBLE
        }

        // Without a store, initData never runs and the view model stays null.
        if (store != null) {
            getStoreViewModelForSelectedStoreIndex(store, isFromMds)
        }

        initButtonsActions()

        storeBinding.tvFindOnMap.paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
        storeBinding.tvFindOnMap.paint.isAntiAlias = true//抗锯齿
        storeBinding.tvPhoneNumber.paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
        storeBinding.tvPhoneNumber.paint.isAntiAlias = true//抗锯齿
        if (LanguageManager.isEnglish()) {
            storeBinding.ivFeedbackBanner.setImageResource(R.drawable.ic_banner_kodo_en)
        } else {
            storeBinding.ivFeedbackBanner.setImageResource(R.drawable.ic_banner_kodo_jp)
        }
        // Tracking falls back to "0" when no view model exists yet. The web page opens only if
        // already logged in; otherwise onActivityResult opens it after login.
        storeBinding.ivFeedbackBanner.setOnClickListener({
            TrackUtil.startKodo(viewModel?.storeId?.toString() ?: "0")
            if (checkIsLogin(TAG_TO_LOGIN_KODO)) {
                KodoWebActivity.start(this)
            }
        })

        storeBinding.ivFavorite.setOnClickListener {
            if (checkIsLogin(TAG_TO_LOGIN_FAVORITE)) {
                //如果是会员,点击添加到收藏
                viewModel?.toggleFavorite()
            }
        }
        storeBinding.btnToCoupons.visibility = View.VISIBLE
        // Called after this class has wired its own views.
        super.initViews(binding, savedInstanceState)
    }

    /**
     * Returns true only when logged in. Otherwise it shows the not-logged-in dialog and returns
     * false, so the caller skips its action. Both login and register start LoginActivity with the
     * given code, so onActivityResult can resume the action that was blocked.
     */
    private fun checkIsLogin(TAG_TO_LOGIN: Int): Boolean {
        if (AuthenticationManager.isLoggedIn()) {
            //已登录
            return true
        } else {
            //如果不是会员,提示dialog
            val supportFragmentManager = supportFragmentManager
            if (supportFragmentManager != null) {
                NotLoginDialogFragment.show(supportFragmentManager, object : NotLoginDialogFragment.OnButtonClickListener {
                    override fun onClickClose() {
                    }

                    override fun onClickReLogin() {
                        //启动登陆页面
                        val intent = Intent(this@StoreDetailsActivity, LoginActivity::class.java)
                        intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                        startActivityForResult(intent, TAG_TO_LOGIN)
                    }

                    override fun onClickRegister() {
                        val intent = Intent(this@StoreDetailsActivity, LoginActivity::class.java)
                        intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
                        startActivityForResult(intent, TAG_TO_LOGIN)
                    }
                })
            }
            // False even when the dialog was shown; the action resumes only through
            // onActivityResult.
            return false
        }
    }

    /**
     * Returns true when selection may go ahead. When showedPickupOrderDialog returns true,
     * selection is blocked and the passed block opens MainActivity with "toPickUpOrder" set, then
     * finishes this screen.
     */
    private fun checkPickupOrder(): Boolean {
        return if (DialogUtils.showedPickupOrderDialog(this) {
                    //go to main activity - the pre-order is displayed
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("toPickUpOrder", true)
                    startActivityForResult(intent, -1)
                    finish()
                    ""
                }) {
            false
        } else {
            true
        }
    }

    /**
     * Two loading paths are chosen by OverflowConfig.usingOverflow(). The repository path looks up
     * by storeId() and picks the delivery lookup when isFromMds is set. The SDK path looks up by
     * store.id.
     */
    private fun getStoreViewModelForSelectedStoreIndex(store: Store, isFromMds:Boolean) {

        if(OverflowConfig.usingOverflow()) {
            showLoadingSpinner()

            // lifecycleScope cancels the request if the activity is destroyed, and resumes on the
            // main thread, so initData can touch views directly.
            lifecycleScope.launch {
                val serverStore =
                    if(isFromMds) {
                        StoreRepository.getDeliveryStore(store.storeId())
                    } else {
                        StoreRepository.getStore(store.storeId())
                    }
                // A null server result falls back to the store from the intent, so the screen
                // still fills with the data it was given.
                if(serverStore != null) {
                    initData(serverStore)
                }else{
                    initData(store)
                }
                // The override below also hides loadingContainer.
                hideLoadingSpinner()
            }
        }else {
            val storeId = store.id
            storeBinding.loadingContainer.show()

            DorreriaOrderPay.sharedInstance().storesProvider.getStroreDetail(storeId, object : CallBackResult {
                override fun success(data: Any?) {
                    // Any non-Store payload is ignored; the spinner still hides but nothing is
                    // bound.
                    if (data is Store) {
                        initData(data)
                    }
                    storeBinding.loadingContainer.hide()

                }

                // On failure only the shared error handling runs; the screen stays unbound.
                override fun failure(error: MopError) {
                    ErrorHandling.handleError(error)
                    storeBinding.loadingContainer.hide()
                }
            })
        }
    }

    // 初始化各种按钮操作
    private fun initButtonsActions() {

        // See Map
        storeBinding.tvFindOnMap.setOnClickListener {
            viewModel?.let{
                TrackUtil.storeDetailGoToNativeAppMap(it.storeId)
                MopUtil.toGoogleMap(it.storeLatLang.latitude, it.storeLatLang.longitude)
            }
        }
        // Select This Store
        storeBinding.btnSelectStore.setOnClickListener {
            // checkPickupOrder runs first, so a blocking pickup dialog prevents selectStore.
            if (checkPickupOrder()) {
                selectStore()
            }
        }
        // Today's open hours
        storeBinding.todayOpenHoursLayout.setOnClickListener {
            // Flips the open-hours flag, treating null as false. The observer set in initData
            // shows or hides the list and swaps the arrow.
            viewModel?.isShowOpenHours?.value =
                    !(viewModel?.isShowOpenHours?.value ?: false)
        }
        // 点菜电话
        storeBinding.tvPhoneNumber.setOnClickListener {
            // Devices that cannot call get a message in English or Japanese, chosen by
            // LanguageManager.
            if (!MopUtil.isSupportCall()) {
                val msg = when (LanguageManager.isEnglish()) {
                    true -> "Sorry, your device does not support phone call."
                    false -> "この端末では電話機能が使用できません。"
                }
                DialogUtils.showGeneralErrorDialog(this, "", msg)
                return@setOnClickListener
            }

            // A null number and an empty number both show the invalid-phone dialog. ACTION_DIAL
            // only opens the dialer with the number filled in.
            viewModel?.phoneNumber?.let {
                if (it.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null)))
                } else {
                    DialogUtils.showGeneralErrorDialog(this, R.string.store_detail_invalid_phone)
                }
            } ?: kotlin.run {
                DialogUtils.showGeneralErrorDialog(this, R.string.store_detail_invalid_phone)
            }
        }
        // see coupons at this Store
        storeBinding.btnToCoupons.setOnClickListener {
            // Without a login, the coupon screen opens after login via TAG_TO_LOGIN_SEE_COUPON.
            if (checkIsLogin(TAG_TO_LOGIN_SEE_COUPON)) {
                toSeeCoupon()
            }
        }
    }

    // 初始化数据以及绑定显示数据
    fun initData(store: Store) {

        viewModel = StoreDetailViewModel.newInstance(store)

        // Posting defers the tracking call until the root view has been laid out.
        binding.root.post {
            TrackUtil.storeDetail(this, store.storeId())
        }

        // Only a non-empty image URL is loaded; ic_store_default is passed for both fallback
        // drawables.
        viewModel?.storeImage?.let {
            if (it.isNotEmpty()) {
                ImageUtil.load(it, storeBinding.ivStoreIcon, R.drawable.ic_store_default, R.drawable.ic_store_default, false)
            }
        }
        if (viewModel != null) {
            storeBinding.storeViewModel = viewModel
        }

        // Feature Grid View
        storeBinding.rvFeatures.layoutManager = GridLayoutManager(this, 2)
        storeBinding.rvFeatures.isNestedScrollingEnabled = false

        // Open Hours RecyclerView
        storeBinding.rvOpenHours.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        storeBinding.rvOpenHours.isNestedScrollingEnabled = false

        viewModel?.isShowOpenHours?.observe(this, Observer {
            if (it == true) {
                storeBinding.rvOpenHours.visibility = View.VISIBLE
                storeBinding.ivOpenHoursArrow.setImageResource(R.drawable.ic_arrow_up_mobile_order)
            } else {
                storeBinding.rvOpenHours.visibility = View.GONE
                storeBinding.ivOpenHoursArrow.setImageResource(R.drawable.ic_arrow_down_mobile_order)
            }
        })

        // Mobile Order Status Color
        if (viewModel?.mobileOrderStatus == MopUtil.getString(R.string.store_detail_open)) {
            storeBinding.tvMobileOrder.setTextAppearance(R.style.storeDetailOpenStatusNormal)
        } else {
            storeBinding.tvMobileOrder.setTextAppearance(R.style.storeDetailOpenStatusClosed)
        }

        //Mobile Order and Store Open Hours Layout
        if (viewModel?.openingHoursListAdapter?.itemCount == 0 || viewModel?.isMobileNotAvailable == true) {
            storeBinding.todayOpenHoursLayout.visibility = View.INVISIBLE
            storeBinding.mobileOrderNotAvailableBg.visibility = View.VISIBLE
        } else {
            storeBinding.todayOpenHoursLayout.visibility = View.VISIBLE
            storeBinding.mobileOrderNotAvailableBg.visibility = View.GONE
        }

        // Access Directions
        if (viewModel?.accessDirections?.length == 0) {
            storeBinding.accessDirectionsGroup.visibility = View.GONE
        } else {
            storeBinding.accessDirectionsGroup.visibility = View.VISIBLE
        }

        // Parking
        if (viewModel?.numberOfCarParks == "0") {
            storeBinding.tvParking.setTextAppearance(R.style.storeDetailParkingNone)
            storeBinding.tvParking.setText(R.string.store_detail_none)
        } else {
            storeBinding.tvParking.text = viewModel?.numberOfCarParks
            storeBinding.tvParking.setTextAppearance(R.style.storeDetailParking)
            if (LanguageManager.isJp()) {
                storeBinding.tvParkingUnit.visibility = View.VISIBLE
            } else {
                storeBinding.tvParkingUnit.visibility = View.GONE
            }
        }

        // Seats
        if (viewModel?.numberOfSeats == "0") {
            storeBinding.tvSeats.setTextAppearance(R.style.storeDetailParkingNone)
            storeBinding.tvSeats.setText(R.string.store_detail_none)
        } else {
            storeBinding.tvSeats.text = viewModel?.numberOfSeats
            storeBinding.tvSeats.setTextAppearance(R.style.storeDetailParking)
            if (LanguageManager.isJp()) {
                storeBinding.tvSeatsUnit.visibility = View.VISIBLE
            } else {
                storeBinding.tvSeatsUnit.visibility = View.GONE
            }
        }

        // Hours of Operations
        // Restaurant Service Hours
        val restaurantServiceHours = viewModel?.restaurantServiceHours
        // Missing hours and hours flagged as not available both collapse the section to its
        // not-available label.
        if (restaurantServiceHours != null) {
            if (restaurantServiceHours.isNotAvailable()) {
                setHoursLayoutStatus(false, storeBinding.groupRestaurant, storeBinding.tvRestaurantNotAvailable, storeBinding.restaurantBg)
            } else {
                setHoursLayoutStatus(true, storeBinding.groupRestaurant, storeBinding.tvRestaurantNotAvailable, storeBinding.restaurantBg)

                // The margins are set from the raw strings before the text is assigned;
                // setTvHourStatus then styles the labels from the text just set.
                val weekdayHours = restaurantServiceHours.weekdayHours
                set24HoursStatus(storeBinding.tvWeekdaysSpace,weekdayHours)
                val saturdayHours = restaurantServiceHours.saturdayHours
                set24HoursStatus(storeBinding.tvSaturdaySpace,saturdayHours)
                val holidayHours = restaurantServiceHours.holidayHours
                set24HoursStatus(storeBinding.tvHolidaySpace,holidayHours)

                storeBinding.tvWeekdays.text = weekdayHours
                storeBinding.tvSaturday.text = saturdayHours
                storeBinding.tvHoliday.text = holidayHours

                setTvHourStatus(storeBinding.tvWeekdays, storeBinding.tvSaturday, storeBinding.tvHoliday)
            }
        } else {
            setHoursLayoutStatus(false, storeBinding.groupRestaurant, storeBinding.tvRestaurantNotAvailable, storeBinding.restaurantBg)
        }

        // DriveThru Service Hours
        val driveThruServiceHours = viewModel?.driveThruServiceHours
        if (driveThruServiceHours != null) {
            if (driveThruServiceHours.isNotAvailable()) {
                setHoursLayoutStatus(false, storeBinding.groupDriveThru, storeBinding.tvDriveThruNotAvailable, storeBinding.driveThruBg)
            } else {
                setHoursLayoutStatus(true, storeBinding.groupDriveThru, storeBinding.tvDriveThruNotAvailable, storeBinding.driveThruBg)

                val weekdayHours = driveThruServiceHours.weekdayHours
                set24HoursStatus(storeBinding.tvDriveThruWeekdaysSpace,weekdayHours)
                val saturdayHours = driveThruServiceHours.saturdayHours
                set24HoursStatus(storeBinding.tvDriveThruSaturdaySpace,saturdayHours)
                val holidayHours = driveThruServiceHours.holidayHours
                set24HoursStatus(storeBinding.tvDriveThruHolidaySpace,holidayHours)

                storeBinding.tvDriveThruWeekdays.text = weekdayHours
                storeBinding.tvDriveThruSaturday.text = saturdayHours
                storeBinding.tvDriveThruHoliday.text = holidayHours

                setTvHourStatus(storeBinding.tvDriveThruWeekdays, storeBinding.tvDriveThruSaturday, storeBinding.tvDriveThruHoliday)
            }
        } else {
            setHoursLayoutStatus(false, storeBinding.groupDriveThru, storeBinding.tvDriveThruNotAvailable, storeBinding.driveThruBg)
        }

        // Breakfast Hours
        val breakfastServiceHours = viewModel?.breakfastServiceHours
        // Breakfast has one all-days value. Only a null object shows not available, in the
        // not-available style.
        if (breakfastServiceHours != null) {
            storeBinding.tvBreakfastHours.text = breakfastServiceHours.allDaysHours

            setTvHourStatus(storeBinding.tvBreakfastHours)
        } else {
            storeBinding.tvBreakfastHours.setTextAppearance(R.style.storeDetailHoursNotAvailable)
            storeBinding.tvBreakfastHours.setText(R.string.store_detail_not_available)
        }

        // Note
        if (viewModel?.note?.length == 0) {
            storeBinding.noteGroup.visibility = View.GONE
        } else {
            storeBinding.noteGroup.visibility = View.VISIBLE
        }

        // Favorite
        viewModel?.isFavorite?.observe(this, Observer {
            storeBinding.ivFavorite.setImageResource(
                    if (it == true) {
                        R.drawable.ic_store_favorite_selected
                    } else {
                        R.drawable.ic_store_favorite
                    }
            )
        })
        // Resetting to false after the alert makes it fire once. The observer runs again with
        // false and does nothing.
        viewModel?.addFavoriteSuccess?.observe(this, Observer {
            if (it == true) {
                DialogUtils.showFavoriteSuccessAlert(this, lifecycleScope)
                viewModel?.addFavoriteSuccess?.value = false
            }
        })
        // Reset the same way, so each favorite failure shows one error dialog.
        viewModel?.favoriteOperationError?.observe(this, Observer {
            if (it == true) {
                DialogUtils.showGeneralErrorDialog(this, "", getString(R.string.common_error_response))
                viewModel?.favoriteOperationError?.value = false
            }
        })

        // Favorite state is fetched only for logged-in users; others see the unselected icon until
        // a value arrives.
        if (AuthenticationManager.isLoggedIn()) {
            viewModel?.checkFavoriteStatus()
        }

        // The location result comes back through onLocationCallBack, which fills in the distance.
        checkLocationPermission()
    }

    // 选中使用此店点餐
    private fun selectStore() {
        viewModel?.let {

            TrackUtil.mapSelectStore(it.storeId.toString(), false, it.isFavorite.value
                    ?: false, "store_details")
            //保存用户选择的商店
            it.saveThisAsADefaultStore()

            if(isFromStoreActivity) {
                setResult(Activity.RESULT_OK, Intent(DETAIL_ACTION_TO_MOP))
            } else {
                EventBus.getDefault().post(StoreGoProductEvent(isFromCoupon))
            }
            finish()
        }
    }

    // 24小时营业或不可用时调整下边距
    private fun set24HoursStatus(view: View, hours: String?) {
        if (LanguageManager.isEnglish()) {
            return
        }
        if (hours == MopUtil.getString(R.string.store_detail_open_24_hrs)
            || hours == MopUtil.getString(R.string.store_detail_not_available) || hours == null) {
            (view.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 30
        }
    }

    /**
     * Swaps the hour rows and the not-available label and resizes the background. "H,321:62" makes
     * the height follow the width: a width of 642 px gives 124 px, while "H,321:42" gives 84 px.
     */
    private fun setHoursLayoutStatus(isAvailable: Boolean, group: View, tvtNotAvailable: TextView, view: View) {
        if (isAvailable) {
            group.visibility = View.VISIBLE
            tvtNotAvailable.visibility = View.GONE
            (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,321:62"
        } else {
            group.visibility = View.GONE
            tvtNotAvailable.visibility = View.VISIBLE
            (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,321:42"
        }
    }

    /**
     * Each label gets the 24-hour style, the not-available style, or the normal style, by exact
     * match with the localized strings.
     */
    private fun setTvHourStatus(vararg views: TextView) {
        for (view in views) {
            val text = view.text
            if (text == MopUtil.getString(R.string.store_detail_open_24_hrs)) {
                view.setTextAppearance(R.style.storeDetailHours24)
            } else if (text == MopUtil.getString(R.string.store_detail_not_available)) {
                view.setTextAppearance(R.style.storeDetailHoursNotAvailable)
            } else {
                view.setTextAppearance(R.style.storeDetailHoursNormal)
            }
        }
    }

    /**
     * 启动其他apk
     * @param context
     * @param packageName apk包名
     */
    private fun startNewActivity(context: Context?, packageName: String, bundle: Bundle?) {
        try {
            try {
                var intent = context!!.packageManager.getLaunchIntentForPackage(packageName)
                        ?: Intent(Intent.ACTION_VIEW, Uri.parse("mcdjp://gbw$packageName"))

                bundle?.let {
                    intent.putExtras(bundle)
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // 无法启动时跳转到应用市场
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                context!!.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
        } catch (e: Exception) {
            Logger.error("", "", e)
        }
    }

    /**
     * Both branches finish this screen. From the store activity it sets RESULT_OK with the store
     * under PARAMETER_TO_SEE_COUPONS_STORE, and it posts StoreDetailToSeeCoupon unless opened from
     * menu detail. Otherwise it tracks the store and posts a sticky ChooseCouponStoreEvent with
     * the current location.
     */
    private fun toSeeCoupon() {
        if (isFromStoreActivity) {
            if (!isFromMenuDetail) {
                EventBus.getDefault().post(StoreDetailToSeeCoupon())
            }
            val intent = Intent(DETAIL_ACTION_TO_SEE_COUPONS)
            setResult(Activity.RESULT_OK, intent.putExtra(PARAMETER_TO_SEE_COUPONS_STORE, viewModel?.store))
        } else {
            viewModel?.store?.let {
                TrackUtil.mapSelectStore(it.storeId(), false, it.isFavorite(), "store_details")
                // Sticky, so a subscriber that registers after this screen closes still receives
                // it.
                EventBus.getDefault().postSticky(ChooseCouponStoreEvent(it, currentLocation))
            }
        }

        finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_store_detail

    /**
     * Also hides the binding's own loading container, so both spinners stay in step.
     */
    override fun hideLoadingSpinner() {
        super.hideLoadingSpinner()
        storeBinding.loadingContainer?.hide()
    }

    /**
     * Resumes the action that checkIsLogin blocked. Kodo also rechecks the login. Favorite calls
     * addFavorite directly, not toggle. Coupons first refresh the favorite status and open in its
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAG_TO_LOGIN_KODO) {
            if (resultCode == Activity.RESULT_OK && AuthenticationManager.isLoggedIn()) {
                startActivityForResult(Intent(this, KodoWebActivity::class.java), Activity.RESULT_OK)
            }
        } else if (requestCode == TAG_TO_LOGIN_FAVORITE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel?.addFavorite()
            }
        } else if (requestCode == TAG_TO_LOGIN_SEE_COUPON) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel?.checkFavoriteStatus(afterCheck = {
                    toSeeCoupon()
                })
            }
        }
    }

    /**
     * The view model derives distanceStr from currentLocation, so the text is refreshed right
     * after setting it. A location that arrives before initData is not stored.
     */
    override fun onLocationCallBack(currentLocation: LatLng?) {
        super.onLocationCallBack(currentLocation)
        viewModel?.let {
            it.currentLocation.value = currentLocation
            storeBinding.tvStoreDistance.text = it.distanceStr
        }
    }

    override fun showLoadingSpinner() {
        super.showLoadingSpinner()
        storeBinding.loadingContainer?.show()
    }

    companion object {

        const val PARAMETER_STORE = "store"

        const val PARAMETER_IS_FROM_STORE = "isFromStore"

        const val PARAMETER_IS_FROM_MDS = "isFromMds"

        const val PARAMETER_IS_FROM_COUPON = "isFromCoupon"

        const val PARAMETER_IS_FROM_STORE_ACTIVITY = "isFromStoreActivity"

        const val PARAMETER_IS_FROM_MENU_DETAIL = "isFromMenuDetail"

        const val PARAMETER_TO_SEE_COUPONS_STORE = "toSeeCouponsStore"

        // Result action: go to mobile order with this Store
        const val DETAIL_ACTION_TO_MOP = "Detail_Action_toMop"

        //is going to see coupons at this Store
        const val DETAIL_ACTION_TO_SEE_COUPONS = "Detail_Action_toSeeCoupons"

        /**
         * Sets only the store and isFromStore, so every other flag takes its false default.
         */
        fun start(context: Context, store: Store, isFromStore: Boolean = true) {
            val starter = Intent(context, StoreDetailsActivity::class.java).apply {
                putExtra(PARAMETER_STORE, store)
                putExtra(PARAMETER_IS_FROM_STORE, isFromStore)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Request codes shared by checkIsLogin and onActivityResult; they must stay distinct for the
     * right action to resume.
     */
    val TAG_TO_LOGIN_KODO = 17
    val TAG_TO_LOGIN_FAVORITE = 34
    val TAG_TO_LOGIN_SEE_COUPON = 51
}

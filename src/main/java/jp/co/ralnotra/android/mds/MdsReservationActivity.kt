/*
 * Lets the user pick a delivery day and time for a scheduled order, then opens the store menu with
 * that time. initViews copies the intent extras into the view model, shows any preset time, wires
 * the submit button, registers the observers and requests the day slots. When the slots arrive,
 * initMagicIndicator builds one tab per day and a matching slot list, with today moved to the
 * front; the pager shows one fragment per day, and those fragments report the chosen minutes back
 * through onSelectedMinutes. Submit runs the maintenance, block, address and slot checks, and a
 * true startOrder result leads to startScheduledOrder. The titles list is shared by the tabs, the
 * pager adapter, calDefaultItem and onSelectedMinutes, so every index into it must match the pager
 * page index.
 */
package jp.co.ralnotra.android.mds

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvenor.common.utils.DateHelper
import com.dorreria.orderandpay.sdk.commons.MenuType
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.cache.UserTagCache
import jp.co.ralnotra.android.databinding.ActivityMdsReservationBinding
import jp.co.ralnotra.android.databinding.LayoutMenuInfoTabBinding
import jp.co.ralnotra.android.model.LoadEvent.Companion.whenSuccess
import jp.co.ralnotra.android.model.mds.MdsConfig
import jp.co.ralnotra.android.overflow.model.realTime
import jp.co.ralnotra.android.overflow.model.toStore
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.RemoteConfigManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.Cart.Cart
import jp.co.ralnotra.android.view.mop.SelectedProduct
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdResv
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import unnamed.OpenStatus
import unnamed.openStatus

@SuppressLint("SetTextI18n")
class MdsReservationActivity : BaseAppCompatActivity(), SelectedMinutesListener {

    /**
     * Intent extra keys: the store as protobuf bytes, the store type, a preset time in epoch
     * millis, and the address.
     */
    companion object {
        const val EX_STORE = "store"
        const val EX_STORE_TYPE = "store_type"
        const val EX_SELECTED_TIMES = "selectedTimes"
        const val EX_ADDRESS = "address"
    }

    private lateinit var reservationBinding: ActivityMdsReservationBinding
    private lateinit var viewModel: MdsReservationViewModel

    /**
     * Day of the chosen slot in "yyyy-MM-dd" form. It stays empty until a time is preset from the
     * intent or picked in a fragment.
     */
    var currentDay = ""

    /**
     * Fragments read this through a property reference, so they see the view model's latest value
     * instead of a copy taken when the fragment was built.
     */
    val currentSelectedTimestamp: Long
        get() = viewModel.selectedTimes

    override fun getLayoutResId(): Int = R.layout.activity_mds_reservation

    /**
     * The view model is filled from the intent before the observers are registered and getDaySlots
     * runs, because slot handling and calDefaultItem read selectedTimes.
     */
    override fun initViews(binding: ViewDataBinding) {
        reservationBinding = binding as ActivityMdsReservationBinding
        viewModel = MdsReservationViewModel.newInstance()

        // A missing extra leaves store null, and startScheduledOrder then returns without opening
        // the menu.
        viewModel.store = intent.getByteArrayExtra(EX_STORE)?.let { McdDir.Store.parseFrom(it) }
        viewModel.storeType = intent.getStringExtra(EX_STORE_TYPE).orEmpty()
        // 0 means no preset time. That value is the sentinel checked below and in calDefaultItem.
        viewModel.selectedTimes = intent.getLongExtra(EX_SELECTED_TIMES, 0)
        viewModel.address = intent.getParcelableExtra(EX_ADDRESS)
        viewModel.selectedProduct = intent.getSerializableExtra(
            "PARAM_NAME_PRODUCT"
        ) as? SelectedProduct
        viewModel.selectedCategoryID = intent.getIntExtra(
            "PARAM_NAME_SELECTED_CATEGORY_ID",
            0
        )
        // The preset millis are read in the device zone: currentDay gets the date, and minuteOfDay
        // (for example 1110 for 18:30) is passed to realTime. Today shows the "today" label; other
        // days use a Japanese or English date pattern.
        if (viewModel.selectedTimes != 0L) {
            val time = DateTime(viewModel.selectedTimes, DateTimeZone.getDefault())
            currentDay = time.toString("yyyy-MM-dd")
            val minuteOfDay = time.minuteOfDay
            if (isToday(currentDay)) {
                reservationBinding.tvSelectedTime.text = "${getString(R.string.mds_today)} ${realTime(minuteOfDay)}"
            } else {
                if (LanguageManager.isJp()) {
                    val day = DateHelper.formatToJpDate(currentDay, "yyyy-MM-dd", "M月d日(E)")
                    reservationBinding.tvSelectedTime.text = "$day ${realTime(minuteOfDay)}"
                } else {
                    val day = DateHelper.formatToEnDate(currentDay, "yyyy-MM-dd", "EEE, MMM d")
                    reservationBinding.tvSelectedTime.text = "$day ${realTime(minuteOfDay)}"
                }
            }

            // The submit area appears only once a time exists, either here or in
            // onSelectedMinutes.
            reservationBinding.submitLayout.visibility = View.VISIBLE
        }
        reservationBinding.mcdToolBar
            .setTitle(R.string.mds_select_delivery_time_title)
            .setSubTitle(R.string.mds_select_delivery_time_subtitle)
            .setFinishActivity(this)

        // The checks run in this order: maintenance, then blocked user. Each one shows its dialog
        // and stops the submit. Only after both pass is the loading view shown and the button
        // disabled. The slot check runs inside the address-validation callback, and its result
        // arrives through the startOrder, latlngAvailable or errorOccur observers, each of which
        // clears the loading view.
        reservationBinding.btSubmit.setOnClickListener {
            if (RemoteConfigManager.mdsMaintenanceEnable) {
                MdsMaintenanceDialog.show(supportFragmentManager)
                return@setOnClickListener
            }
            if (viewModel.checkUserBlocked()) {
                MdsBlockDialog.show(supportFragmentManager)
                return@setOnClickListener
            }
            showLoadingAndDisableButton(true)
            viewModel.validateAddress {
                viewModel.checkSlotOnStartOrder()
            }
        }

        initObservers()

        viewModel.getDaySlots()
    }

    /**
     * Day tabs in display order. Index i is both tab i and pager page i.
     */
    val titles = arrayListOf<NavTitle>()

    /**
     * Iterates rawAllSlots rather than the map passed in, so a day missing from that map still
     * gets a tab, marked unavailable, with an empty default SlotList. Today is inserted at index 0
     * in both lists, which keeps them aligned. For example, raw keys [d1, today, d2] with d2
     * missing give titles [today, d1, d2 unavailable].
     */
    private fun initMagicIndicator(it: Map<String, McdResv.SlotList>) {
        val list = arrayListOf<McdResv.SlotList>()
        // Cleared so that a repeated slot emission rebuilds the tabs instead of appending to them.
        titles.clear()
        viewModel.rawAllSlots?.forEach { title ->
            val key = title.key
            val value = title.value
            val slotList = it[key] ?: McdResv.SlotList.getDefaultInstance()
            val available = it[key] != null

            if (isToday(key)) {
                titles.add(0, NavTitle(key, available))
                list.add(0, slotList)
            } else {
                titles.add(NavTitle(key, available))
                list.add(slotList)
            }
        }

        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the tabs share the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The indicator is 29dp tall minus the 3dp offset, has 6.93dp rounded corners, is
                // inset 3dp on each side and is drawn in white.
                val lineHeight = UIUtil.dip2px(context, 29.0).toFloat() - UIUtil.dip2px(context, 3.0)
                indicator.lineHeight = lineHeight
                indicator.roundRadius = UIUtil.dip2px(context, 6.93).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.xOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@MdsReservationActivity, R.color.colorWhite))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Each tab inflates its own layout. The listener below toggles the selected state
                // of tvTitle.
                val itemView = LayoutMenuInfoTabBinding.inflate(layoutInflater)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                commonPagerTitleView.setContentView(itemView.root, params)
                // There are four label cases: today or another date, each either available or
                // unavailable. An unavailable day gets the bracket suffix, with a space before it
                // only outside Japanese, and the c_db0007 color instead of c_2d2d2d.
                if (isToday(titles[index].title)) {
                    if (titles[index].available) {
                        itemView.tvTitle.text = getString(R.string.mds_today)
                        itemView.tvTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                this@MdsReservationActivity,
                                R.color.c_2d2d2d
                            )
                        )
                    } else {
                        itemView.tvTitle.text =
                            if (LanguageManager.isJp())
                                "${getString(R.string.mds_today)}${getString(R.string.mds_slots_unavailable_with_brackets)}"
                            else
                                "${getString(R.string.mds_today)} ${getString(R.string.mds_slots_unavailable_with_brackets)}"
                        itemView.tvTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                this@MdsReservationActivity,
                                R.color.c_db0007
                            )
                        )
                    }
                } else {
                    val date = if (LanguageManager.isJp())
                        DateHelper.formatToJpDate(titles[index].title, "yyyy-MM-dd", "M月d日(E)")
                    else
                        DateHelper.formatToEnDate(titles[index].title, "yyyy-MM-dd", "EEE, MMM d")

                    if (titles[index].available) {
                        itemView.tvTitle.text = date
                        itemView.tvTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                this@MdsReservationActivity,
                                R.color.c_2d2d2d
                            )
                        )
                    } else {
                        val title = if (LanguageManager.isJp())
                            "${date}${getString(R.string.mds_slots_unavailable_with_brackets)}"
                        else
                            "$date ${getString(R.string.mds_slots_unavailable_with_brackets)}"
                        itemView.tvTitle.text = title
                        itemView.tvTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                this@MdsReservationActivity,
                                R.color.c_db0007
                            )
                        )
                    }
                }
                // Only available tabs get a click handler, so tapping an unavailable day does
                // nothing.
                if (titles[index].available) {
                    commonPagerTitleView.setOnClickListener {
                        reservationBinding.viewPager.currentItem = index
                    }
                }
                // Only selection changes the title. The scroll-progress callbacks are left empty.
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            itemView.tvTitle.isSelected = true
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            itemView.tvTitle.isSelected = false
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        }

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }
                    }
                return commonPagerTitleView
            }
        }
        reservationBinding.magicIndicator.navigator = commonNavigator
        // Keeps the indicator in step with the pager before the pager gets its pages.
        ViewPagerHelper.bind(reservationBinding.magicIndicator, reservationBinding.viewPager)
        initViewPager(list)
    }

    private fun initObservers() {
        // Tabs are built only from a successful, non-null, non-empty map. An empty result leaves
        // the screen without tabs.
        viewModel.slots.observe(this, androidx.lifecycle.Observer {
            whenSuccess(it) {
                it?.let { allSlots ->
                    if (allSlots.isNotEmpty()) {
                        initMagicIndicator(allSlots)
                    }
                }

            }
        })

        // The loading view is cleared whatever the result. Only true starts the order; false or
        // null shows the unavailable-time dialog.
        viewModel.startOrder.observe(this, androidx.lifecycle.Observer { startOrder ->
            showLoadingAndDisableButton(false)
            if (startOrder == true) {
                startScheduledOrder()
            } else {
                DialogUtils.showOneButtonAlertDialog(
                    this,
                    R.string.mds_reservation_time_is_unavailable_title,
                    R.string.mds_reservation_time_is_unavailable_message,
                    R.string.mds_dialog_ok_button
                )
            }
        })

        viewModel.errorOccur.observe(this, androidx.lifecycle.Observer {
            showLoadingAndDisableButton(false)
            showErrorMessageDialog(getString(R.string.common_error_response))
        })

        // Only false shows the not-available dialog; true just clears the loading view.
        viewModel.latlngAvailable.observe(this, androidx.lifecycle.Observer {
            showLoadingAndDisableButton(false)
            if (it == false) {
                MdsNotAvailableDialog.show(supportFragmentManager)
            }
        })
    }

    /**
     * The adapter is set before currentItem so the default page can be applied to it.
     */
    private fun initViewPager(list: List<McdResv.SlotList>) {
        reservationBinding.viewPager.adapter = PagerAdapter(list, supportFragmentManager)
        reservationBinding.viewPager.currentItem = calDefaultItem(viewModel.selectedTimes)
        // Swiping is allowed only when every day is available. Otherwise pages change only through
        // tab taps, which exist only on available days.
        reservationBinding.viewPager.swipe = titles.find { !it.available } == null
    }

    /**
     * Compares against today's date in the device zone. The key must be exactly "yyyy-MM-dd" to
     * match.
     */
    private fun isToday(time: String) =
        time == DateTime().toString("yyyy-MM-dd")

    /**
     * The button is disabled while loading so the user cannot submit again during a pending check.
     */
    private fun showLoadingAndDisableButton(loading: Boolean) {
        reservationBinding.loadingView.visible(loading)
        reservationBinding.btSubmit.isEnabled = !loading
    }

    /**
     * Returns silently if address or store is null. Otherwise it clears the cart, sets the day
     * menu for the store, resets the cached new order times, sets the global dialog flags and
     * opens the menu with the chosen time in MdsConfig.
     */
    private fun startScheduledOrder() {
        val address = viewModel.address ?: return
        val store = viewModel.store ?: return
        // open the mds store menu and pass the selected time via MdsConfig
        val selectedStore = store.toStore()
        Cart.sharedInstance().clearMdsCart()
        Cart.sharedInstance().setCartVariables(
            selectedStore,
            MenuType.DAY
        )
        val mdsConfig = MdsConfig(
            address,
            scheduleOrderEdt = viewModel.selectedTimes,
            storeType = viewModel.storeType
        )
        MdsStoresCache.newScheduleOrderEdt = null
        MdsStoresCache.newImmediateOrderEdt = null
        // -1 is passed when no product came in with the intent.
        val productId = viewModel.selectedProduct?.code ?: -1
        GlobalVarMgr.showScheduledHintAlert = true
        // The warning is shown only for hybrid store types whose user tag allows it.
        GlobalVarMgr.show3PrWarningDialog =
            EdtStore.isHybridStore(viewModel.storeType) && UserTagCache.is3PrWarningShow()
        GlobalVarMgr.showLateNightApproachingDialog = false
        TrackUtil.mdsTapOrderLater(viewModel.selectedTimes)
        val intent = Intent(this, MdsStoreMenuActivity::class.java)
        intent.putExtra(
            "PARAM_NAME_SELECTED_IS_STORE_CLOSE",
            selectedStore.openStatus() == OpenStatus.closed
        )
        intent.putExtra("PARAM_NAME_SELECTED_IS_SHOW_DT_ALERT", true)
        intent.putExtra("PARAM_MCD_STORE", store.toByteArray())
        intent.putExtra("PARAM_NAME_PRODUCT_IS_OFFER", viewModel.selectedProduct?.isOffer)
        intent.putExtra("PARAM_NAME_SELECTED_PRODUCT_MENU_ID", productId)
        intent.putExtra("PARAM_NAME_PRODUCT", viewModel.selectedProduct)
        intent.putExtra("PARAM_NAME_SELECTED_CATEGORY_ID", viewModel.selectedCategoryID)
        intent.putExtra("mds_config", mdsConfig)
        startActivityForResult(intent, -1)
        // Finishing here keeps Back on the menu from returning to this picker.
        finish()
    }

    /**
     * Picks the page whose date matches the preset time's day. Failing that it picks the first
     * available day, and then 0. With titles [today unavailable, d1, d2] and selectedTimes 0, the
     * result is 1.
     */
    private fun calDefaultItem(selectedTimes: Long): Int {
        if (selectedTimes != 0L) {
            titles.forEachIndexed { index, navTitle ->
                if (DateTime(selectedTimes, DateTimeZone.getDefault()).toString("yyyy-MM-dd") == navTitle.title) {
                    return index
                }
            }
        }
        // otherwise the first available day, or the first page
        titles.forEachIndexed { index, navTitle ->
            if (navTitle.available) {
                return index
            }
        }
        return 0
    }

    /**
     * A null minutes value is ignored. Otherwise the day is taken from the current pager page and
     * combined with realTime(minutes), which must produce "HH:mm" for the parse to succeed. The
     * parse uses the device zone, so withZone leaves the millis unchanged.
     */
    override fun onSelectedMinutes(minutes: Int?) {
        if (null != minutes) {
            // Uses the page currently showing, which is the page whose fragment reported the
            // minutes.
            currentDay = titles[reservationBinding.viewPager.currentItem].title
            viewModel.selectedTimes =
                DateTime.parse(
                    "$currentDay ${realTime(minutes)}",
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                ).withZone(DateTimeZone.getDefault()).millis
            if (isToday(currentDay)) {
                reservationBinding.tvSelectedTime.text = "${getString(R.string.mds_today)} ${realTime(minutes)}"
            } else {
                if (LanguageManager.isJp()) {
                    val day = DateHelper.formatToJpDate(currentDay, "yyyy-MM-dd", "M月d日(E)")
                    reservationBinding.tvSelectedTime.text = "$day ${realTime(minutes)}"
                } else {
                    val day = DateHelper.formatToEnDate(currentDay, "yyyy-MM-dd", "EEE, MMM d")
                    reservationBinding.tvSelectedTime.text = "$day ${realTime(minutes)}"
                }
            }

            reservationBinding.submitLayout.visibility = View.VISIBLE
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen fragments and call getItem again, so each
     * call rebuilds the data and reattaches the listener and the timestamp supplier.
     */
    inner class PagerAdapter(
        var list: List<McdResv.SlotList>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            // Each slot is reduced to its minutes and unavailable flag before going to the
            // fragment.
            val data = list[position].slotsList.map {
                MdsReservationSlotDetail(it.minutes, it.isUnavailable)
            }
            // The same position indexes titles, which relies on initMagicIndicator keeping titles
            // and list in the same order and length.
            val selectedTime = titles[position].title
            val fragment = MdsReservationFragment.newInstance(data, selectedTime)
            fragment.selectedMinutesListener = this@MdsReservationActivity
            fragment.currentTimestamp = this@MdsReservationActivity::currentSelectedTimestamp
            return fragment
        }

    }

}

/*
 * Wraps the Lorrovia SDK for the app. Setup, fragment-manager updates, dismissal and the order and
 * buzzer senders do nothing when RemoteConfigManager.skipLorrovia() is true. The two
 * order-completed methods build a string map of user and order attributes and pass it to
 * Lorrovia.setCustomVariables. They then send their event and call TrackUtil.lorroviaStart. Every
 * event goes through sendEvent, which may first reset campaign data depending on a stored flag.
 */
package jp.co.ralnotra.android.util

import android.content.Context

import androidx.fragment.app.FragmentManager

import co.braviria.sdk.util.Utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorreria.orderandpay.sdk.DorreriaOrderPay
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaReadyCallback

import java.util.Date
import java.util.HashMap

import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.model.toOrder
import jp.co.ralnotra.android.overflow.utils.OverFlowCache

import org.joda.time.DateTime
import org.joda.time.Interval

object LorroviaManager {
    fun setUp(context: Context) {
        if (RemoteConfigManager.skipLorrovia()) return
        Lorrovia.initialize(context, "YOUR_LORROVIA_APP_ID")
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        if (RemoteConfigManager.skipLorrovia()) return
        Lorrovia.updateFragmentManager(fragmentManager)
    }

    /**
     * Preference key read by getIsAlwaysResetData. When the key is absent or SpUtil.get() is null,
     * the flag reads as false.
     */
    const val ALWAYS_RESET_DATA = "always_reset_data"

    fun getIsAlwaysResetData(): Boolean {
        return SpUtil.get()?.getBoolean(ALWAYS_RESET_DATA, false) ?: false
    }

    /**
     * Any exception from the SDK's dismiss is swallowed, so closing the form or campaign never
     * throws to callers.
     */
    fun dismiss() {
        if (!RemoteConfigManager.skipLorrovia()) {
            try {
                Lorrovia.dismiss(MyApplication.getContext())
            } catch (e: Exception) {
            }
        }
    }

    // Lorrovia broadcasts these when its form or its campaign closes; each takes down what it shows.
    fun closeForm() = dismiss()

    fun closeCampaign() = dismiss()

    fun sendOrderCompletedEvent() {
        if (RemoteConfigManager.skipLorrovia()) return
        val data = HashMap<String, String>()
        try {
            // If the encrypted device id can't be read, the failure goes to Crashlytics and the
            // map simply lacks user_id; the event is still sent.
            data["user_id"] = Utils.getEncryptedDeviceId()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("sendOrderCompletedEvent failed message = " + e.message))
        }
        val receiptionName = if (OverflowConfig.usingOverflow()) {
            // In overflow mode, a missing cached order returns here, before any variables are set
            // or any event is sent.
            val order = OverFlowCache.overFlowOrder?.toOrder() ?: return
            TrackUtil.receiptionNameOvf(order.orderType, order.pickupType)
        } else {
            val fullOrder = DorreriaOrderPay.sharedInstance().configurationProvider.fullOrder
            // fullOrder may be null, in which case null order and pickup types are handed to
            // TrackUtil.receiptionName.
            TrackUtil.receiptionName(fullOrder?.orderType(), fullOrder?.pickupType())
        }
        data["order_type"] = receiptionName
        // With no default store, the store id is sent as "0".
        val storeId = StoreCache.getDefaultStore()?.id ?: 0
        data["store_id"] = "$storeId"
        // The current time is formatted as year-month-day hours:minutes:seconds in the default
        // time zone.
        data["start_date"] = DateTime(Date()).toString("yyyy-MM-dd HH:mm:ss")
        val gender = genderValue()
        data["gender"] = gender
        data["age"] = ageValue().toString()
        val zipCode = ContentsManager.Preference.getUserConfig()?.zipCode ?: ""
        data["area"] = zipCode
        data["language"] = if (LanguageManager.isEnglish()) "en" else "ja"
        data["backend"] = if (OverflowConfig.usingOverflow()) "wmop" else "mop"
        // The variables are set before sendEvent so that the event carries them.
        Lorrovia.setCustomVariables(data)
        sendEvent("order_completed")
        TrackUtil.lorroviaStart()
    }

    fun sendBuzzerOrderEvent() {
        if (RemoteConfigManager.skipLorrovia()) return
        sendEvent("mop-buzzer")
    }

    fun sendDeliveryOrderCompletedEvent() {
        if (RemoteConfigManager.skipLorrovia()) return
        val data = HashMap<String, String>()
        try {
            data["user_id"] = Utils.getEncryptedDeviceId()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("sendDeliveryOrderCompletedEvent failed message = " + e.message))
        }
        data["order_type"] = "delivery"
        val apiStore = OverFlowCache.apiStore4Delivery?.store
        // A null store or a null id both yield "0".
        val storeId = if (apiStore == null || apiStore.id == null) 0 else apiStore.id
        data["store_id"] = "$storeId"
        data["start_date"] = DateTime(Date()).toString("yyyy-MM-dd HH:mm:ss")
        val gender = genderValue()
        data["gender"] = gender
        data["age"] = ageValue().toString()
        val zipCode = ContentsManager.Preference.getUserConfig()?.zipCode ?: ""
        data["area"] = zipCode
        data["language"] = if (LanguageManager.isEnglish()) "en" else "ja"
        data["backend"] = if (OverflowConfig.usingOverflow()) "wmop" else "mop"
        Lorrovia.setCustomVariables(data)
        sendEvent("delivery_order_completed")
        TrackUtil.lorroviaStart()
    }

    /**
     * Returns the whole years between the stored birthday and now; someone born 30 years minus one
     * day ago gives 29. A birthday Joda can't parse, or one later than now (Interval rejects an
     * end before its start), falls to the catch and gives 0.
     */
    private fun ageValue(): Int {
        return try {
            val birthDay = ContentsManager.Preference.getUserConfig()?.birthDay
            val current = DateTime(Date())
            val birthday = DateTime(birthDay)
            val period = Interval(birthday, current).toPeriod()
            period.years
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Unlike the other senders, this one does not check skipLorrovia.
     */
    fun sendCampaignJsEvent(name: String) {
        sendEvent(name)
    }

    private fun genderValue(): String {
        // Code 0 maps to male and 1 to female; a null config or any other code gives unknown.
        return when (ContentsManager.Preference.getUserConfig()?.gender) {
            0 -> "male"
            1 -> "female"
            else -> "unknown"
        }
    }

    private fun sendEvent(eventName: String) {
        // When the flag is set, campaign data is reset first, and the event is sent only from the
        // callback once the SDK reports it is ready.
        if (getIsAlwaysResetData()) {
            Lorrovia.resetCampaignData(MyApplication.getContext(), object : LorroviaReadyCallback {
                override fun onLorroviaInitialized() {
                    Lorrovia.sendEvent(MyApplication.getContext(), eventName)
                }
            })
        } else {
            Lorrovia.sendEvent(MyApplication.getContext(), eventName)
        }
    }
}

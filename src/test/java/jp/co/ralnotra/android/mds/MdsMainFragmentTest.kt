package jp.co.ralnotra.android.mds

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.co.ralnotra.android.Host
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.job.AuthJob
import jp.co.ralnotra.android.network.common.model.JapanUserModel
import jp.co.ralnotra.android.network.newvmob.AuthFlows
import jp.co.ralnotra.android.overflow.network.repositorys.AddressRepository
import jp.co.ralnotra.android.wmop.model.proto.McdDir
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread

/**
 * The DELIVERY tab of a logged-in user with one saved address, against the order backend's replacement: the stores
 * that deliver there (service area and availability from the address), the menu of the one chosen, and the rules
 * that stop an order first. The delivery rules read Tokyo's time through Joda's clock, which each test fixes.
 */
@RunWith(RobolectricTestRunner::class)
class MdsMainFragmentTest {

    @After
    fun systemClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun anAddressInTheAreaOrdersFromTheNearestStoreAndShowsItsDeliveryMenu() {
        val mds = deliveryTab(TOKYO)
        val menu = orderNow(mds)
        assertTrue(menu.toString(), menu is MdsStoreMenuActivity)
        assertEquals("13001", McdDir.Store.parseFrom(menu.intent.getByteArrayExtra("PARAM_MCD_STORE")).id)
        val texts = Host.texts(menu.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Hamburger") || it.contains("ハンバーガー") })
    }

    @Test
    fun theRulesStopAnOrderBeforeTheMenu() {
        val mds = deliveryTab(SAPPORO, TOKYO)
        // the first address: no delivery store reaches it
        assertFalse(orderNow(mds) is MdsStoreMenuActivity)
        assertTrue(shows<MdsNotAvailableDialog>(mds))

        // the second, late at night, when only third-party riders deliver: its store has its own crew
        mds.requireView().findViewById<ViewGroup>(R.id.addressListView)!!.getChildAt(1)
            .findViewById<View>(R.id.addressCheck)!!.performClick()
        tokyoAt(23)
        assertFalse(orderNow(mds) is MdsStoreMenuActivity)
        assertTrue(shows<MdsLateNightNoStoreDialog>(mds))

        // in the day, with delivery under maintenance (a remote setting)
        tokyoAt(12)
        val defaults = FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf<String, Any>("mds_maintenance_mode_enabled" to true))
        while (!defaults.isComplete) Host.settle(1)
        assertFalse(orderNow(mds) is MdsStoreMenuActivity)
        assertTrue(shows<MdsMaintenanceDialog>(mds))
    }

    private inline fun <reified T : Fragment> shows(mds: MdsMainFragment) =
        mds.childFragmentManager.fragments.any { it is T }

    /** Taps "order now" with the selected address and follows what the app opens. */
    private fun orderNow(mds: MdsMainFragment): Activity {
        mds.requireView().findViewById<View>(R.id.startOrderBtn)!!.performClick()
        Host.settle()
        return Host.follow(mds.requireActivity())
    }

    /** Tokyo's time set to half past the hour today. */
    private fun tokyoAt(hour: Int) = DateTimeUtils.setCurrentMillisFixed(
        DateTime.now(DateTimeZone.forID("Asia/Tokyo")).withTime(hour, 30, 0, 0).millis
    )

    /**
     * At noon in Tokyo: the app started; a new account logged in through the app's mail login; its delivery addresses
     * saved, each at a latitude and longitude; the DELIVERY tab opened.
     */
    private fun deliveryTab(vararg places: Pair<Double, Double>): MdsMainFragment {
        tokyoAt(12)
        val app = RuntimeEnvironment.getApplication()
        Shadows.shadowOf(app).clearNextStartedActivities()
        val main = Host.follow(Host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        val user = JapanUserModel().apply {
            email = "mds${System.nanoTime()}@example.com"
            password = "Passw0rd!"
            nickName = "Hanako"
        }
        val saved = await {
            try {
                AuthFlows.signUp(user, false)
            } catch (e: AuthJob.ShouldMFAException) {
            }
            val mfa = try {
                AuthFlows.login(user)
                false
            } catch (e: AuthJob.ShouldMFAException) {
                e.hasJwtMfaToken
            }
            AuthFlows.reLoginMailAfterMFA(mfa)
            val old = AddressRepository.getAddresses(McdDyAddr.GetAddressesInput.getDefaultInstance())
            (old as Results.Success).data.idAddressesList.forEach {
                AddressRepository.deleteAddress(McdDyAddr.DeleteAddressInput.newBuilder().setId(it.id).build())
            }
            places.map { (lat, lng) ->
                AddressRepository.createAddress(McdDyAddr.CreateAddressInput.newBuilder().setAddress(
                    McdDyAddr.Address.newBuilder().setPostalCode("100-0005").setPrefecture("東京都").setCity("千代田区")
                        .setAddress1("丸の内1").setAddress2("2-3").setLatitude(lat).setLongitude(lng)
                        .setCustomerName("Hanako").setPhoneNumber("0312345678")
                ).build())
            }
        }
        assertTrue(saved.toString(), saved.all { it is Results.Success })
        main.findViewById<View>(R.id.mainTabDelivery)!!.performClick()
        Host.settle()
        val root = (main as FragmentActivity).supportFragmentManager.fragments.first { it is DeliveryRootFragment }
        return root.childFragmentManager.fragments.first { it is MdsMainFragment } as MdsMainFragment
    }

    /** Runs the app's suspending calls off the main thread while the main looper runs what they post back. */
    private fun <T> await(work: suspend () -> T): T {
        val result = CompletableFuture<T>()
        thread {
            try {
                result.complete(runBlocking { work() })
            } catch (e: Throwable) {
                result.completeExceptionally(e)
            }
        }
        while (!result.isDone) Host.settle(1)
        return result.get()
    }


    private companion object {
        /** Near the Tokyo Station store, and far from any delivery store. */
        val TOKYO = 35.6840 to 139.7690
        val SAPPORO = 43.0621 to 141.3544
    }
}

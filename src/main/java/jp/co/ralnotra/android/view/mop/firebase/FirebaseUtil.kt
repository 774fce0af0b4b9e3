/*
 * Wraps one lazily created FirebaseAnalytics instance and forwards events, screen views, the user
 * ID and user properties to it. Every public method first calls ensureFirebaseAnalytics, which
 * builds the instance from DorreriaOrderPay.sharedInstance().app on first use. Callers therefore
 * need no setup call beyond having that SDK instance ready.
 */
package jp.co.ralnotra.android.view.mop.firebase

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.dorreria.orderandpay.sdk.DorreriaOrderPay

object FirebaseUtil {
    /**
     * Assigned only inside ensureFirebaseAnalytics. Reading it before that throws, which is why
     * each public method calls ensureFirebaseAnalytics first.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logEventAtFirebaseAnalytics(eventName: String, eventParams: Bundle?) {
        ensureFirebaseAnalytics()
        firebaseAnalytics.logEvent(eventName, eventParams)
    }

    /**
     * A call with only a name resolves to this overload and logs an empty Bundle. Otherwise the
     * lambda fills a fresh Bundle.
     */
    fun logEventAtFirebaseAnalytics(eventName: String, action: Bundle.() -> Unit = {}) {
        ensureFirebaseAnalytics()
        firebaseAnalytics.logEvent(eventName, Bundle().apply(action))
    }

    /**
     * This locks on FirebaseUtil, so concurrent first calls assign the field only once.
     */
    @Synchronized
    private fun ensureFirebaseAnalytics() {
        if (!::firebaseAnalytics.isInitialized) {
            // The first logging call requires DorreriaOrderPay.sharedInstance() to already provide
            // an app context.
            firebaseAnalytics = FirebaseAnalytics.getInstance(DorreriaOrderPay.sharedInstance().app)
        }
    }

    // Logs a screen_view event; the screen class is the last segment of the activity's local class name.
    fun setCurrentScreenAtFirebaseAnalytics(activity: Activity, screen: String?, affiliation: String? = null) {
        ensureFirebaseAnalytics()
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
                // For example, ui.MainActivity gives MainActivity, and a name with no dot is used
                // whole.
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName.split(".").last())
                if (affiliation != null) {
                    putString(FirebaseAnalytics.Param.AFFILIATION, affiliation)
                }
            }
        )
    }



    fun setUserIdAtFirebaseAnalytics(userId: String?) {
        ensureFirebaseAnalytics()
        firebaseAnalytics.setUserId(userId)
    }

    /**
     * Sets the property named userProperty to name, which may be null.
     */
    fun setUserIdAtFirebaseUserProperty(userProperty: String, name: String?) {
        ensureFirebaseAnalytics()
        firebaseAnalytics.setUserProperty(userProperty, name)
    }

    fun setUserPropertyAtFirebaseAnalytics(key :String, value: String) {
        ensureFirebaseAnalytics()
        firebaseAnalytics.setUserProperty(key, value)
    }
}

/*
 * Handles the resolved destination of a saved splash's URL for the home fragment: it dismisses the
 * splash dialog and opens the URL, unless the target is KodoWebActivity and the login check fails.
 */
package jp.co.ralnotra.android.view.home

import com.afollestad.materialdialogs.MaterialDialog

import jp.co.ralnotra.android.event.login.OptionalVersionUpEvent
import jp.co.ralnotra.android.event.splash.Splash
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.view.webview.KodoWebActivity

import org.greenrobot.eventbus.EventBus

class SplashScreenInfoListener(
        private val fragment: HomeNewFragment,
        private val materialDialog: MaterialDialog,
        private val savedSplash: Splash) : ScreenTransitionUtil.ScreenInfoListener() {
    override fun openScreen(screenInfo: ScreenTransitionUtil.ScreenInfo?) {
        // With the nullable cast, a detached fragment gives null rather than false, so it passes
        // here and is stopped by the activity check below.
        if (screenInfo?.activityClass == KodoWebActivity::class.java && (fragment.activity as MainActivity?)?.checkIsLogin() == false) {
            return
        }

        fragment.activity?.let {
            // The dialog is dismissed only when screen info was resolved, but the URL opens either
            // way while the fragment is attached.
            screenInfo?.let {
                materialDialog.dismiss()
            }
            ScreenTransitionUtil.onClickThroughUrl(savedSplash.url, false)
        }
    }

    override fun optionalVersionUp() {
        EventBus.getDefault().post(OptionalVersionUpEvent(false))
    }
}

package mcdonalds.basic

import android.os.Bundle
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.login.InitEvent
import jp.co.ralnotra.android.job.InitJob
import jp.co.ralnotra.android.util.DeepLinkManager
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks
import jp.co.ralnotra.android.util.IntentSecurityHelper
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.BaseActivity
import jp.co.ralnotra.android.view.login.LoginActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher. A tapped push (NotificationUtil's intent) is logged as a push click, and an app
 * link of the custom domain becomes the app's own deep link first. Each resume
 * runs BaseActivity's check of the CRM configuration: maintenance opens MaintenanceModeActivity,
 * and leaving it posts the permission check, on which this activity runs the start-up
 * (InitJob.init(true)). Its goStart opens MainActivity with the deep link and push extras of this
 * activity's intent (BaseActivity); a member without user info registers it in LoginActivity
 * first.
 */
class McdonaldsJapanHomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) BaseActivity.onPushMessageClick(intent)
        DeepLinkManager.handleCustomDomain(intent, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onInitEvent(event: InitEvent) {
        super.onInitEvent(event)
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) return
        when (event.eventId) {
            InitEvent.EventId.checkPermission -> InitJob.init(true)
            InitEvent.EventId.goRegisterUserInfo -> {
                // LoginActivity posts goStart once the user info is registered.
                val bundle = LoginActivity.newStartActivityBundle(AuthEvent.EventId.goRegisterUserInfo)
                bundle.putBoolean(LoginActivity.BundleKeys.goStart, true)
                startActivity(IntentSecurityHelper.createSafeIntent(this, LoginActivity::class.java).putExtras(bundle))
                finish()
            }
            InitEvent.EventId.initializeError -> DialogUtils.showRetryDialog(this) { InitJob.init(true) }
            else -> {}
        }
    }
}

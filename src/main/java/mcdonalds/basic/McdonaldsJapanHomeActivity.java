package mcdonalds.basic;

import android.content.Intent;
import android.os.Bundle;

import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.util.DeepLinkManager;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.dialog.DialogUtils;
import jp.co.ralnotra.android.view.BaseActivity;
import jp.co.ralnotra.android.view.login.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. An app link of the custom domain becomes the app's own deep link first. Each resume
 * runs BaseActivity's check of the CRM configuration: maintenance opens MaintenanceModeActivity,
 * and leaving it posts the permission check, on which this activity runs the start-up
 * (InitJob.init(true)). Its goStart opens MainActivity with the deep link and push extras of this
 * activity's intent (BaseActivity); a member without user info registers it in LoginActivity
 * first.
 */
public class McdonaldsJapanHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeepLinkManager.INSTANCE.handleCustomDomain(getIntent(), this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitEvent(InitEvent event) {
        super.onInitEvent(event);
        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
            return;
        }
        switch (event.getEventId()) {
            case checkPermission:
                InitJob.init(true);
                break;

            case goRegisterUserInfo:
                // LoginActivity posts goStart once the user info is registered.
                Bundle bundle = LoginActivity.newStartActivityBundle(AuthEvent.EventId.goRegisterUserInfo);
                bundle.putBoolean(LoginActivity.BundleKeys.goStart, true);
                Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, LoginActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;

            case initializeError:
                DialogUtils.INSTANCE.showRetryDialog(this, () -> InitJob.init(true));
                break;

            default:
                break;
        }
    }
}

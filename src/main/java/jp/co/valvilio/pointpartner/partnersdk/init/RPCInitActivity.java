/*
 * Hosts the SDK start-up flow. onCreate builds an InitPresenter from a network checker, the shared
 * repository and settings singletons, and this activity as its view, and the presenter then calls
 * the open methods to pick the next screen. Login, terms, user guide and card sign-up screens each
 * start through their own result launcher. Every result goes to presenter.onActivityResult with a
 * fixed code for that launcher, the result code and the data. The launchers are registered in
 * onCreate and unregistered in onDestroy.
 */
package jp.co.valvilio.pointpartner.partnersdk.init;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import network.NetworkChecker;
import repository.InitRepository;
import settings.InitSettings;
import jp.co.valvilio.pointpartner.partnersdk.R;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import jp.co.valvilio.pointpartner.partnersdk.userguide.RPCUserGuideActivity;
import jp.co.valvilio.pointpartner.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

public class RPCInitActivity extends FragmentActivity implements InitView {
    InitPresenter presenter;
    private View progressView;

    private ActivityResultLauncher<Intent> loginLauncher;
    private ActivityResultLauncher<Intent> termsLauncher;
    private ActivityResultLauncher<Intent> userGuideLauncher;
    private ActivityResultLauncher<Intent> cardLauncher;

    /**
     * Builds the login intent through LoginWebViewActivity.e_2, passing in the
     * rpcsdk_r_point_card_title string, and launches it so the outcome comes back through
     * onLoginResult.
     */
    public final void openLoginWebView() {
        Intent loginIntent = new LoginWebViewActivity.e_2(this).a()
                .a(getString(R.string.rpcsdk_r_point_card_title))
                .b();
        loginLauncher.launch(loginIntent);
    }

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_init);
        progressView = findViewById(R.id.rpcsdk_init_progress);
        NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());
        presenter = new InitPresenter(networkChecker, InitRepository.INSTANCE, InitSettings.INSTANCE, this);
        
        // Registration must happen while the activity is being created, before it is started, and
        // here it also comes before presenter.start, so any launch the presenter triggers during
        // start finds its launcher set.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);
        termsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTermsResult);
        userGuideLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUserGuideResult);
        cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCardResult);

        // Only a fresh launch starts the presenter; when the activity is recreated with saved
        // state, start is not called again.
        if(savedInstanceState == null) {
            presenter.start();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        loginLauncher.unregister();
        termsLauncher.unregister();
        userGuideLauncher.unregister();
        cardLauncher.unregister();
    }

    private void onLoginResult(ActivityResult result) {
        // Each callback passes its own fixed code (1004 here, 1002 for terms, 1005 for the user
        // guide, 1006 for the card), so the presenter receives which launcher returned along with
        // the result.
        presenter.onActivityResult(1004, result.getResultCode(), result.getData());
    }

    public final void openRpcCard() {
        // The sign-up intent comes from RPCManager, and its result returns through onCardResult.
        Intent intent = RPCManager.INSTANCE.newSignupIntent(this);
        cardLauncher.launch(intent);
    }

    public final void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    public final void openTerms() {
        Intent terms = new Intent(this, RPCTermsAndConditionsRPCWebViewActivity.class);
        termsLauncher.launch(terms);
    }

    public final void openUserGuide() {
        Intent intent = new Intent(this, RPCUserGuideActivity.class);
        userGuideLauncher.launch(intent);
    }

    private void onTermsResult(ActivityResult result) {
        presenter.onActivityResult(1002, result.getResultCode(), result.getData());
    }

    private void onUserGuideResult(ActivityResult result) {
        presenter.onActivityResult(1005, result.getResultCode(), result.getData());
    }

    private void onCardResult(ActivityResult result) {
        presenter.onActivityResult(1006, result.getResultCode(), result.getData());
    }
}

/*
 * Shows the barcode screen in a window that blocks screenshots, and on creation either starts a
 * background init task or hands off to RPCInitActivity through initLauncher. When authentication
 * is ready and the network allows it, setupContent fills the points, banner and barcode containers
 * and may show an info snackbar. Otherwise the init activity runs, and its result either refreshes
 * the content or closes the screen. Taps toggle a full-brightness boost that resets itself after
 * 20 seconds and is cleared on stop or on focus loss.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import auth.SmsAuthTabListener;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.sdtd.analytics.q;
import network.NetworkChecker;
import tasks.BackgroundExecutor;

public class RPCBarcodeActivity extends AppCompatActivity implements View.OnClickListener,
        BarcodeFragment.BarcodeFragmentListener, PointsFragment.PointsFragmentListener {
    /**
     * Preference key that decides whether the info snackbar appears; a missing value counts as
     * true.
     */
    private static final String PREF_SHOW_RASH_CASH_INFO = "rpc.barcode.rakuten.cash.info";

    /**
     * Created with the activity on the main thread, so the reset task posted here runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private boolean brightnessBoosted;
    /**
     * True only when the activity is created without saved state; automatic launches of the init
     * screen happen only then.
     */
    private boolean needsInit = false;
    private ActivityResultLauncher<Intent> initLauncher;

    /**
     * Posted by setBrightnessBoost(true) and removed by every later call to it, so it fires only
     * if nothing changes the boost for the full delay.
     */
    private final Runnable resetBrightnessTask = new Runnable() {
        @Override
        public void run() {
            brightnessBoosted = false;
            setBrightnessBoost(false);
        }
    };

    @Override
    public void showInitFragments() {
        // Hides the content and swaps each container for an empty Fragment, so no stale points,
        // banner or barcode stay behind while the init screen runs.
        findViewById(R.id.rpcsdk_main_activity).setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frag_points, new Fragment());
        ft.replace(R.id.rpcsdk_banner_container,new Fragment());
        ft.replace(R.id.frag_barcode, new Fragment());
        ft.commit();
        initLauncher.launch(
                new Intent(RPCBarcodeActivity.this, RPCInitActivity.class));
    }

    @Override
    public void enableBrightness() {
        brightnessBoosted = true;
        setBrightnessBoost(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rpcsdk_main_activity || id == R.id.rpcsdk_barcode_container) {
            // A tap on the content or on the barcode flips the boost, so a second tap turns it off
            // before the timer does.
            brightnessBoosted = !brightnessBoosted;
            setBrightnessBoost(brightnessBoosted);
        } else if (id == R.id.rpcsdk_btn_main_close) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This call goes through RPCManager.INSTANCE, and the base RPCManager throws
        // IllegalStateException there, so apply() must have installed the configured manager
        // before this screen closes.
        RPCManager.INSTANCE.getSession().onBarcodeScreenClosed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the content view exists, so the window is never shown without FLAG_SECURE,
        // which keeps it out of screenshots and recent-app previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_activity_mycard);
        // Keeps touches outside the window from closing the screen when it is shown as a dialog.
        setFinishOnTouchOutside(false);

        findViewById(R.id.rpcsdk_main_activity).setOnClickListener(this);
        findViewById(R.id.rpcsdk_barcode_container).setOnClickListener(this);
        findViewById(R.id.rpcsdk_btn_main_close).setOnClickListener(this);

        if (savedInstanceState == null) {
            needsInit = true;
            Map<String,Object> ctxData = new HashMap<>();
            ctxData.put("cp.target", "launch");
            q.o.getClass();
            new jp.co.valvilio.sdtd.analytics.a_2.a_3("rat.".concat("click"), ctxData).a();
        } else {
            needsInit = false;
        }

        // The launcher is registered in onCreate because registerForActivityResult must run before
        // the activity is started.
        initLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onInitResult);

        // The main area stays hidden until setupContent confirms the network and shows it.
        findViewById(R.id.rpcsdk_main_activity).setVisibility(View.GONE);

        if (SmsAuthTabListener.instance.isReady()) {
            BackgroundExecutor.execute(new BarcodeInitTask(this));
        } else {
            NetworkChecker networkChecker = new NetworkChecker(this);
            if (!SmsAuthTabListener.instance.isReady() || !networkChecker.isOnline() || networkChecker.isRestricted()) {
                if (needsInit) {
                    initLauncher.launch(
                            new Intent(RPCBarcodeActivity.this, RPCInitActivity.class));
                }
            } else {
                setupContent();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        initLauncher.unregister();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Assigning inside the call clears the flag and restores the default brightness in one
        // step; removing all callbacks then drops any pending reset.
        setBrightnessBoost(brightnessBoosted = false);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            brightnessBoosted = false;
            setBrightnessBoost(false);
        }
    }

    private void onInitResult(ActivityResult result) {
        // The result code is ignored; only the auth state after the init screen decides whether to
        // show content or close.
        if (SmsAuthTabListener.instance.isReady()) {
            runOnUiThread(this::refreshContent);
        } else {
            finish();
        }
    }

    private void refreshContent() {
        setupContent();
    }

    private void setBrightnessBoost(boolean enabled) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // A value of 1.0f forces full brightness, while -1.0f returns control to the user's system
        // brightness setting.
        attrs.screenBrightness = enabled ? 1.0f : -1.0f;
        getWindow().setAttributes(attrs);

        // A boosted brightness falls back to the default after 20 seconds.
        handler.removeCallbacks(resetBrightnessTask);
        // Any pending reset is dropped first, so boosting again restarts the full 20 seconds.
        if (enabled) {
            handler.postDelayed(resetBrightnessTask, 20_000);
        }
    }

    private void setupContent() {
        NetworkChecker networkChecker = new NetworkChecker(this);
        // With the network disabled, the init screen is shown instead and nothing below runs.
        if (!networkChecker.isEnabled()) {
            initLauncher.launch(
                    new Intent(RPCBarcodeActivity.this, RPCInitActivity.class));
            return;
        }

        findViewById(R.id.rpcsdk_main_activity).setVisibility(View.VISIBLE);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frag_points, new PointsFragment());
        ft.replace(R.id.rpcsdk_banner_container,new BannerFragment());
        // Committing with state loss allowed keeps this from throwing when it runs after the state
        // has been saved, for example from the init result.
        ft.commitAllowingStateLoss();

        SharedPreferences pref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // The snackbar is indefinite, so it stays until its close action or another dismissal;
        // sizes are in dp, so they do not follow the user's font scale.
        if (pref.getBoolean(PREF_SHOW_RASH_CASH_INFO, true)) {
            FrameLayout rashCashLayout = findViewById(R.id.snackbar_rakuten_cash);
            rashCashLayout.setVisibility(View.VISIBLE);

            Snackbar snackbar = Snackbar.make(rashCashLayout, R.string.rpcsdk_rakuten_cash_snackbar, Snackbar.LENGTH_INDEFINITE);
            snackbar.addCallback(new SnackbarDismissCallback(rashCashLayout));
            TextView snackTextView = snackbar.getView().findViewById(R.id.snackbar_text);
            snackTextView.setMaxLines(4);
            snackTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            TextView snackActionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
            snackActionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            snackActionTextView.setTypeface(snackActionTextView.getTypeface(), Typeface.BOLD);

            snackbar.setAction(R.string.rpcsdk_close,
                    new CashInfoActionListener(this, snackbar));
            snackbar.setActionTextColor(getResources().getColor(R.color.rpcsdk_white));
            snackbar.show();
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The barcode fragment is looked up by tag, so an existing one, such as after recreation,
        // is kept, and the page-view event is sent only when a new one is added.
        Fragment f = supportFragmentManager.findFragmentByTag("barcode");
        if (f == null) {
            FragmentTransaction supportFragmentTransaction = supportFragmentManager.beginTransaction();
            supportFragmentTransaction.replace(R.id.frag_barcode, new BarcodeFragment(), "barcode");
            supportFragmentTransaction.commitAllowingStateLoss();

            Map<String, Object> data = new HashMap<>();
            data.put("pgn", "barcode");
            q.o.getClass();
            new jp.co.valvilio.sdtd.analytics.a_2.a_3("rat.".concat("pv"), data).a();
        }

        // Reports RESULT_OK to the caller once the content has been set up.
        setResult(RESULT_OK);
    }

    static void recheckLogin(RPCBarcodeActivity activity) {
        NetworkChecker networkChecker = new NetworkChecker(activity);
        // Makes the same decision as onCreate: content when auth is ready and the network is
        // online and unrestricted; otherwise the init screen, but only on a fresh launch.
        if (!SmsAuthTabListener.instance.isReady() || !networkChecker.isOnline() || networkChecker.isRestricted()) {
            if (activity.needsInit) {
                activity.initLauncher.launch(
                        new Intent(activity, RPCInitActivity.class));
            }
        } else {
            activity.setupContent();
        }
    }

}

/*
 * Gives the app's screens a shared base that handles app-wide EventBus events (init steps, screen
 * transitions, browser opens, optional updates), push and deep-link launches, and the dialogs that
 * go with them. Events reach an activity only between onStart and onStop, while it is registered
 * on the default bus, and most handlers act only when the activity is the top one. onResume
 * registers a broadcast receiver once per instance, then either calls onResumed or, when args
 * carry isGcm, resolves the click-through URL through ScreenTransitionUtil to open a screen, post
 * an event or show the GCM dialog. onScreenEvent runs each ScreenEvent through store, KODO, login
 * and web view checks before starting the target activity. Runtime permission checks end in
 * overridable on...Granted and on...Denied hooks.
 */
package jp.co.ralnotra.android.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.CloseRestrictedModeDialogEvent;
import jp.co.ralnotra.android.event.GoStoreEvent;
import jp.co.ralnotra.android.event.OpenBrowserEvent;
import jp.co.ralnotra.android.event.ScreenEvent;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.event.login.InitEvent;
import jp.co.ralnotra.android.event.login.OptionalVersionUpEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.mds.GlobalVarMgr;
import jp.co.ralnotra.android.mds.MdsEtaNotificationManager;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.DeepLinkManager;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.EdgeToEdgeHelper;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.util.TrackUtil;
import jp.co.ralnotra.android.util.dialog.DialogUtils;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.login.LoginActivity;
import jp.co.ralnotra.android.view.menu.MenuMainActivity;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.SelectedProduct;
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager;
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment;
import jp.co.ralnotra.android.view.mop.store.StoreChooseActivity;
import jp.co.ralnotra.android.view.webview.CampaignActivity;
import jp.co.ralnotra.android.view.webview.KodoWebActivity;
import jp.co.ralnotra.android.view.webview.WebViewShareActivity;
import jp.co.ralnotra.android.view.webview.WebViewStandardActivity;

import kotlin.jvm.functions.Function0;

import mcdonalds.basic.McdonaldsJapanHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses change the shared flow by overriding its hooks: onResumed, showCoachMarkActivity,
 * sendEvent, shouldFinish, checkPermission and the permission callbacks.
 */
@SuppressLint("Registered")
public  abstract class BaseActivity extends BaseSupportActivity
{
    /**
     * Ids for the framework's managed dialogs (showDialog, onCreateDialog, onPrepareDialog). With
     * source retention the annotation does not exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogId
    {
        int Gcm = 20495; // GCM
    }

    /**
     * Called only after the restricted-mode dialog's OK button closes it. A close caused by
     * CloseRestrictedModeDialogEvent does not call it.
     */
    public interface OnRestrictedModeDialogDismissListener {
        void onRestrictedModeDialogDismiss();
    }

    private static final String TAG = "BaseActivity";

    /**
     * Request code of the login screen started from the not-logged-in dialog. onActivityResult
     * replays tempEvent when that screen comes back with RESULT_OK.
     */
    public static final int TAG_TO_LOGIN = 17;

    /**
     * Request code of the location permission request, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS_LOCATION = 18;

    /**
     * Themed wrapper around this activity. The shared dialogs in this class (restricted mode,
     * optional update, GCM, point card) are built on it.
     */
    protected final Context contextThemeWrapper = new ContextThemeWrapper(this, R.style.MaterialDialog_Cust);
    /**
     * Dialogs built from this context use the MaterialDialog_V0720 theme.
     */
    protected final Context contextMDV0720 = new ContextThemeWrapper(this, R.style.MaterialDialog_V0720);
    protected boolean onResumeLock = false;
    /**
     * Screen event held back until login succeeds. onActivityResult for TAG_TO_LOGIN passes it to
     * onScreenEvent, then clears it together with MainActivity's stored event.
     */
    public ScreenEvent tempEvent = null;

    /**
     * The screen's arguments: onCreate sets them from the saved state or from the launch intent's
     * extras, and onNewIntent and setArgs replace them. onResume reads their isGcm flag to choose
     * the push and deep-link path.
     */
    Bundle args;
    /**
     * Receiver for the finish and remove-dialog broadcasts. It is created and registered in the
     * first onResume and unregistered only in onDestroy, so paused and stopped instances still
     * receive both actions.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * GCM dialog bound in onPrepareDialog and cleared by its dismiss listener. isShownGcmDialog
     * reads it.
     */
    private Dialog gcmDialog;

    /**
     * Extra keys shared by push bundles, deep-link intents, saved state and ScreenEvent bundles.
     * Senders and receivers match on these values, so changing one breaks that match.
     */
    public class BundleKeys
    {
        public static final String isGcm = "isGcm";
        public static final String fromSplash = "fromSplash";
        public static final String trackingId = "trackingId";
        public static final String gcmTitle = "gcmTitle";
        public static final String gcmMessage = "gcmMessage";
        public static final String gcmInfoMode = "gcmInfoMode";
        public static final String clickThroughUrl = "clickThroughUrl";
        public static final String webAppUrl = "webAppUrl";
        public static final String gcmDialogDisable = "gcmDialogDisable";
        public static final String deepLinkUrl = "deeplink";
        public static final String alert = "alert";

        public static final String openDirectUrl = "_od"; // 直接開くURL
        public static final String browserUrl = "browserUrl"; // ブラウザURL
        public static final String url = "url";
        public static final String product = "product";

        public static final String extraUrlParams = "extra_url_params";

        public static final String WEB_APP_TITLE = "WEB_APP_TITLE";
        public static final String WEB_APP_FROM  = "WEB_APP_FROM";
    }

    /**
     * Broadcast actions derived from the class's simple name, giving "BaseActivity.finish" and
     * "BaseActivity.removeDialog". allFinish sends the first, showGcm the second, and the receiver
     * built in onResume listens for both.
     */
    private static String BroadcasterClassName = BaseActivity.class.getSimpleName() + ".finish";
    private static String GcmBroadcasterClassName = BaseActivity.class.getSimpleName() + ".removeDialog";

    /**
     * Start from GCM with the dialog enabled.
     */
    public static Bundle newStartActivityBundle(String trackingId, String gcmTitle, String gcmMessage, String clickThroughUrl)
    {
        return newStartActivityBundle(trackingId, gcmTitle, gcmMessage, clickThroughUrl, false);
    }

    /**
     * Start from GCM
     */
    public static Bundle newStartActivityBundle(String trackingId, String gcmTitle, String gcmMessage, String clickThroughUrl, Boolean gcmDialogDisable)
    {
        // Builds the extras a push launches a screen with. isGcm true makes onResume (through
        // args) and onPushMessageClick treat the launch as a push.
        Bundle bundle = new Bundle();
        bundle.putBoolean(BundleKeys.isGcm, true);
        // A null trackingId becomes "-1", which onPushMessageClick treats as no id, so no click is
        // logged for it.
        bundle.putString(BundleKeys.trackingId, (trackingId == null ? "-1" : trackingId));
        bundle.putString(BundleKeys.clickThroughUrl, clickThroughUrl);
        bundle.putString(BundleKeys.gcmTitle, gcmTitle);
        bundle.putString(BundleKeys.gcmMessage, gcmMessage);
        // When true, onResume calls onResumed for this push instead of showing the GCM dialog,
        // even though a message is present.
        bundle.putBoolean(BundleKeys.gcmDialogDisable, gcmDialogDisable);

        Logger.error(BaseActivity.class.getSimpleName(), "newStartActivityBundle(bundle) -> " + bundle);
        return bundle;
    }

    /**
     * Shows the restricted-mode dialog with no dismiss callback.
     */
    protected void showRestrictedModeDialog() {
        showRestrictedModeDialog(null);
    }

    /**
     * Tells that the point card's display setting was reset (the point card's dialog 36865).
     */
    public void showPointCardDisplayResetting() {
        // Shows a plain one-button message. No positive callback is set on the builder.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
        builder.content(getString(R.string.dialog_point_card_display_resetting));
        builder.positiveText(R.string.dialog_point_card_display_resetting_ok_button);
        builder.show();
    }

    /**
     * The answer of the init flow's location check, or of the request: granted says whether the app may read the
     * device's location.
     */
    protected void onLocationGranted(boolean granted) {
    }

    /**
     * The location permission is not held: by default the screen goes on without the location.
     */
    protected void onLocationDenied() {
        onLocationGranted(false);
    }

    /**
     * Asks for the location permission; the answer comes to onLocationGranted (onRequestPermissionsResult).
     */
    protected void requestPermissions4Location() {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSIONS_LOCATION);
    }

    /**
     * Shows a warning dialog that is non-cancelable and ignores outside touches. Only its OK
     * button or a CloseRestrictedModeDialogEvent closes it.
     */
    protected void showRestrictedModeDialog(OnRestrictedModeDialogDismissListener listener) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper);
        builder.title(getString(R.string.common_warning));
        builder.content(getString(R.string.common_warning_msg));
        builder.positiveText(getString(R.string.setting_dialog_ok_button));
        // The dialog is built rather than shown, so the listeners below are in place before it
        // appears.
        final MaterialDialog dialog = builder.build();
        // Anonymous subscriber tied to this one dialog. onPause posts
        // CloseRestrictedModeDialogEvent, so leaving the screen closes the dialog.
        Object eventListener = new Object()
        {
            @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
            public void onCloseRestrictedModeDialogEvent(CloseRestrictedModeDialogEvent event) {
                dialog.dismiss();
            }
        };
        // Registering on show and unregistering on dismiss keeps the subscriber on the bus only
        // while the dialog is visible.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                EventBus.getDefault().register(eventListener);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // A failing unregister is logged, not thrown, from the dismiss callback.
                try
                {
                    EventBus.getDefault().unregister(eventListener);
                }
                catch (EventBusException e)
                {
                    Logger.error(TAG, "", e);
                }
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View button = dialog.getActionButton(DialogAction.POSITIVE);
        // View.setOnClickListener replaces the button's current listener. This handler therefore
        // dismisses the dialog itself and then calls the listener. With a null listener it only
        // closes the dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRestrictedModeDialogDismiss();
                }
            }
        });
        McdClickGuard.guard(button);
    }

    /**
     * Same check without a promotion name, so neither of the dialog's buttons sends tracking.
     */
    public Boolean checkIsLogin() {
        return checkIsLogin(null);
    }

    /**
     * Returns true at once when the user is logged in. Otherwise it shows the not-logged-in dialog
     * and returns false right away; the login itself completes later through onActivityResult with
     * TAG_TO_LOGIN.
     */
    public Boolean checkIsLogin(String promotionName) {
        if (AuthenticationManager.Companion.isLoggedIn()) {
            return true;
        }

        if (getSupportFragmentManager() != null) {
            NotLoginDialogFragment.Companion.show(getSupportFragmentManager(), new NotLoginDialogFragment.OnButtonClickListener() {
                @Override
                public void onClickClose() {
                    // Closing the dialog clears the screen event stored on MainActivity, the same
                    // store that onScreenEvent fills.
                    MainActivity.Companion.setScreenEvent(null);
                }

                @Override
                public void onClickReLogin() {
                    // promotionName only decides whether the tap is tracked. Both buttons open the
                    // same login screen, each with its own event id.
                    if (promotionName != null) {
                        TrackUtil.INSTANCE.tapLotteryLogin(promotionName);
                    }
                    Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(BaseActivity.this, LoginActivity.class);
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail));
                    // Started for a result so that onActivityResult can replay tempEvent once the
                    // user is logged in.
                    startActivityForResult(intent, TAG_TO_LOGIN);
                }

                @Override
                public void onClickRegister() {
                    if (promotionName != null) {
                        TrackUtil.INSTANCE.tapLotteryRegister(promotionName);
                    }
                    Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(BaseActivity.this, LoginActivity.class);
                    intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail));
                    startActivityForResult(intent, TAG_TO_LOGIN);
                }
            });
        }

        return false;
    }

    /**
     * ログイン中に指定のscreenEventを持っているIntentが来た場合はLoginActivityには遷移させないようにする
     *
     * @return ブロックした場合はTrue
     */
    protected boolean blockedIfLogined(ScreenEvent event) {
        return LoginActivity.class.equals(event.getActivityClass()) && AuthenticationManager.Companion.isLoggedIn();
    }

    /**
     * Sets the flag on GlobalVarMgr only when the URL starts with the delivery link prefix built
     * on the next line and ProductManager already holds an MDS order. A null URL or any other link
     * leaves the flag unchanged.
     */
    private void checkMdsLinkUrl(String urlString) {
        if (urlString != null && urlString.startsWith("mcdonaldsjp://" + "delivery") && ProductManager.INSTANCE.hasMdsOrder()) {
            GlobalVarMgr.INSTANCE.setOpeningMdsOrderFromLink(true);
        }
    }

    /**
     * Returns false when the event targets KodoWebActivity, which ends onScreenEvent's handling.
     * In that case the page starts only if checkIsLogin passes; otherwise the login dialog shows.
     * Every other event returns true and continues.
     */
    private Boolean checkToKODO(ScreenEvent screenEvent)
    {
        if (KodoWebActivity.class.equals(screenEvent.getActivityClass()))
        {
            if (checkIsLogin()) {
                KodoWebActivity.Companion.start(this);
            }
            return false;
        }

        return true;
    }

    /**
     * 店舗選択画面開く場合の処理、店選択せずにメニューの商品注文画面へ遷移する
     *
     * @return 遷移中止の場合
     */

    private Boolean checkToStore(ScreenEvent screenEvent)
    {
        // Takes events that target StoreChooseActivity and returns false for them, so
        // onScreenEvent goes no further. Every other event returns true.
        if (StoreChooseActivity.class.equals(screenEvent.getActivityClass()))
        {
            // When DialogUtils shows its pickup-order dialog, the transition stops here. The
            // callback passed to it posts GoStoreEvent when this screen is MainActivity; otherwise
            // it starts MainActivity with toPickUpOrder and finishes this screen.
            if (DialogUtils.INSTANCE.showedPickupOrderDialog(this, new Function0<String>() {
                @Override
                public String invoke() {
                    if (BaseActivity.this instanceof MainActivity) {
                        EventBus.getDefault().post(new GoStoreEvent());
                    } else {
                        Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(BaseActivity.this, MainActivity.class);
                        intent.putExtra("toPickUpOrder", true);
                        startActivity(intent);
                        finish();
                    }
                    return "";
                }
            })) {
                return false;
            }

            // catId stays "-1" unless one of the branches below sets it from cat.
            String catId = "-1";

            String code = screenEvent.getBundleData().getString("code", "-1");            // 商品コード
            String price = screenEvent.getBundleData().getString("price");                // 商品価格
            String name = screenEvent.getBundleData().getString("name");                  // 商品名
            String image = screenEvent.getBundleData().getString("image");                // 商品画像URL
            boolean isOffer = screenEvent.getBundleData().getBoolean("isOffer", false);   // 購入済み/クーポンかどうか
            String storeId = screenEvent.getBundleData().getString("store_id");           // 店舗ID
            String cat = screenEvent.getBundleData().getString("cat", "0");               // カテゴリID
            String productCode = screenEvent.getBundleData().getString("product_code");   // CLR商品ID
            String productId = screenEvent.getBundleData().getString("product_id");       // カテゴリ商品ID
            String offerCode = screenEvent.getBundleData().getString("offer_code");
            String couponId = screenEvent.getBundleData().getString("coupon_id");         // カテゴリ商品のクーポンID
            String clrOfferId = screenEvent.getBundleData().getString("clr_offer_id");     // CLR商品のクーポンID

            // Each flag is true only for the exact string "true". A missing value or any other
            // text gives false.
            boolean skipFaraway = "true".equals(screenEvent.getBundleData().getString("skip_faraways"));    // 注文対象店舗選択画面をスキップするかどうか
            boolean clearCache = "true".equals(screenEvent.getBundleData().getString("clear_cache"));       // Api呼び出したとのデータを利用するかどうか

            // A coupon id alone marks the product as an offer, before the precedence chain below
            // runs.
            if (!TextUtils.isEmpty(couponId)) {
                isOffer = true;
            }

            String stores = screenEvent.getBundleData().getString("stores");              // 選べる複数の店舗

            // Code precedence is product_id over product_code over code. For example, code "10",
            // product_code "20" and product_id "30" give code "30". A non-empty offer_code then
            // overrides all of them.
            if (!TextUtils.isEmpty(productId)) {
                productCode = productId;
            }

            if (!TextUtils.isEmpty(productCode)) {
                code = productCode;
            }

            // Only the first non-empty value among offer_code, coupon_id and clr_offer_id applies,
            // and each of them shows the coupon tag. clr_offer_id becomes offerCode but leaves
            // code as it is. The category is set only when none of the three is present. With cat
            // "5", catId becomes "5" and code is kept. With no cat entry, catId becomes "0". With
            // cat "-1", the default branch sets catId "-1", code "-1" and isOffer true.
            if (!TextUtils.isEmpty(offerCode))
            {
                ProductManager.INSTANCE.setShowCouponTag(true);
                code = offerCode;
                isOffer = true;
            }
            else if (!TextUtils.isEmpty(couponId)) {
                ProductManager.INSTANCE.setShowCouponTag(true);
                isOffer = true;
            }
            else if (!TextUtils.isEmpty(clrOfferId)) {
                ProductManager.INSTANCE.setShowCouponTag(true);
                isOffer = true;
                offerCode = clrOfferId;
            }
            // カテゴリIDが指定された場合はあえて上書きせず別で設定する
            else if (!cat.equals("-1")) {
                catId = cat;
            }
            // デフォルト
            else {
                catId = cat;
                code = "-1";
                isOffer = true;
            }

            ProductManager productManager = ProductManager.INSTANCE;
            // An empty store id or catId is stored as null. A catId of "-1" or "0" is stored as
            // that number.
            productManager.setSelectedStoreId( !TextUtils.isEmpty(storeId) ? Integer.valueOf(storeId) : null );
            productManager.setSelectedCategoryId( !TextUtils.isEmpty(catId) ? Integer.valueOf(catId) : null );
            productManager.setSelectedStores( !TextUtils.isEmpty(stores) ? stores : null );

            // With no code and no store id, nothing is opened, though the screen still finishes
            // when the event asks for it. Because code starts as "-1", it can be empty only when
            // the event carried an empty code and no product id, product code or offer code.
            if (TextUtils.isEmpty(code) && storeId == null)
            {
                if (screenEvent.isFinish())
                {
                    finish();
                }

                return false;
            }

            // A null offerCode is passed on as an empty string.
            SelectedProduct selectedProduct = new SelectedProduct(Integer.valueOf(code), name, image, price, isOffer, offerCode == null ? "" : offerCode, false, couponId);
            selectedProduct.setSkipFaraway(skipFaraway);
            selectedProduct.setClearCache(clearCache);

            // After the selection goes to ProductManager.toStore, the method returns false, so
            // onScreenEvent stops whether or not this screen finishes.
            productManager.toStore(this,selectedProduct,true,false, false, null);
            if (screenEvent.isFinish())
            {
                finish();
            }

            return false;
        }

        return true;
    }

    /**
     * Unlike checkToStore, this returns true when it handled the event. For the two web view
     * screens it appends extra_url_params to url and to webAppUrl, starts the screen, and finishes
     * this one if the event asks for it.
     */
    private boolean checkToWebView(ScreenEvent screenEvent)
    {
        if (WebViewShareActivity.class.equals(screenEvent.getActivityClass()) ||
            WebViewStandardActivity.class.equals(screenEvent.getActivityClass()) )
        {
            if(screenEvent.getBundleData().containsKey(BundleKeys.extraUrlParams)) {
                String extraParams = screenEvent.getBundleData().getString(BundleKeys.extraUrlParams);
                if (!TextUtils.isEmpty(extraParams) && screenEvent.getBundleData().containsKey(BundleKeys.url)) {
                    // The event's own bundle is rewritten. Example: url "/p" with extra_url_params
                    // "a=1" becomes "/p?a=1", and "/p?b=2" becomes "/p?b=2&a=1"; webAppUrl is
                    // treated the same way.
                    String url = screenEvent.getBundleData().getString(BundleKeys.url);
                    url += (url != null && url.contains("?") ? "&" : "?") + extraParams;
                    screenEvent.getBundleData().putString(BundleKeys.url, url);
                }
                if (!TextUtils.isEmpty(extraParams) && screenEvent.getBundleData().containsKey(BundleKeys.webAppUrl)) {
                    String url = screenEvent.getBundleData().getString(BundleKeys.webAppUrl);
                    url += (url != null && url.contains("?") ? "&" : "?") + extraParams;
                    screenEvent.getBundleData().putString(BundleKeys.webAppUrl, url);
                }
            }

            Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(BaseActivity.this, screenEvent.getActivityClass());
            intent.putExtras(screenEvent.getBundleData());
            startActivity(intent);
            if (screenEvent.isFinish()) {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Asks every BaseActivity whose receiver is registered to finish, the sender included. Each
     * one finishes if force is true or its shouldFinish() returns true.
     */
    protected void allFinish(boolean force)
    {
        Intent intent = IntentSecurityHelper.INSTANCE.createSafeBroadcastIntent(BroadcasterClassName);
        intent.putExtra("isForce", force);
        this.sendBroadcast(intent);
    }

    /**
     * Default answer to an allFinish broadcast that is not forced. A subclass that returns false
     * stays open unless force is set.
     */
    protected boolean shouldFinish() {
        return true;
    }

    public Bundle getArgs() {
        return args;
    }

    protected int getStatusBarColor() {

        return ContextCompat.getColor(this, R.color.common_status_bar);

    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    protected void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager)this.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        if( inputMethodManager != null  && this.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * True only while the dialog bound in onPrepareDialog is on screen. Its dismiss listener
     * clears the field.
     */
    protected boolean isShownGcmDialog() {
        if (gcmDialog != null && gcmDialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TAG_TO_LOGIN:
                // Only the login round trip is handled here. tempEvent is replayed only when the
                // login screen returned RESULT_OK and the user is now logged in; any other result
                // leaves tempEvent as it is.
                if (resultCode == RESULT_OK && AuthenticationManager.Companion.isLoggedIn()) {
                    if (tempEvent != null) {
                        onScreenEvent(tempEvent);
                        tempEvent = null;
                        MainActivity.Companion.setScreenEvent(null);
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the launch intent. After recreation, args is the saved
        // bundle, from which onSaveInstanceState removed isGcm.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            if (getIntent() != null) {
                // an intent without extras gives empty args, as screens started that way read them
                args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            } else {
                args = null;
            }
        }

        // From API 35, edge-to-edge is enabled with transparent bars. Older versions draw a white
        // status bar with the light-status-bar flag, which gives dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdgeHelper.INSTANCE.enableEdgeToEdge(this, Color.TRANSPARENT, Color.TRANSPARENT, true, true);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Builds only the GCM dialog's shell: non-cancelable, with an OK button. Its title, message
     * and OK action are set in onPrepareDialog from the bundle passed to each showDialog call.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args)
    {
        switch (id) {
            case DialogId.Gcm:
                return new MaterialDialog.Builder(contextThemeWrapper)
                        .cancelable(false)
                        .positiveText(this.getString(R.string.common_ok))
                        .build();
        }
        return super.onCreateDialog(id, args);
    }

    /**
     * Runs for each view created through the activity's inflater, so the always-hidden soft input
     * mode is applied again each time. super's view is returned unchanged.
     */
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs)
    {
        View view = super.onCreateView(name, context, attrs);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if onResume has run, which is why it is checked for null before
        // unregistering.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Init steps posted on the bus. Every started BaseActivity is subscribed, but only the top
     * activity acts on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitEvent(InitEvent event)
    {
        if (DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this))
        {
            Logger.error(getClass().getSimpleName(), "onInitEvent(bundle)@" + event.getEventId() + " -> " + getIntent().getExtras());

            switch (event.getEventId())
            {
                case goMaintenance:
                    // Unregisters first, so this screen receives no more init events, then opens
                    // the maintenance screen with the event's webAppUrl. This screen is not
                    // finished.
                    EventBus.getDefault().unregister(this);

                    Intent intentMaintenance = IntentSecurityHelper.INSTANCE.createSafeIntent(this, MaintenanceModeActivity.class);
                    intentMaintenance.putExtras(MaintenanceModeActivity.newStartActivityBundle(event.getBundle().getString("webAppUrl"), "メンテナンス中"));
                    startActivity(intentMaintenance);
                    break;

                case goStart: // go to MainActivity.
                    // Screens other than MainActivity stop listening before they hand over to
                    // MainActivity and finish below. MainActivity stays registered.
                    if (EventBus.getDefault().isRegistered(this) && !(this instanceof MainActivity))
                    {
                        try
                        {
                            EventBus.getDefault().unregister(this);
                        }
                        catch (EventBusException e)
                        {
                            Logger.error(TAG, "", e);
                        }
                    }

                    Intent intentMain = IntentSecurityHelper.INSTANCE.createSafeIntent(this, MainActivity.class);

                    // A launch from the splash activity starts MainActivity in a new, cleared
                    // task. Every launch clears any activities above an existing MainActivity and
                    // reuses MainActivity if it is on top.
                    boolean fromSplash = this instanceof McdonaldsJapanHomeActivity;
                    if (fromSplash)
                    {
                        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Arguments for MainActivity, rebuilt from this intent so that MainActivity's
                    // onResume handles a push or link launch through its isGcm path.
                    Bundle initialArgs = new Bundle();

                    Intent intent = getIntent();
                    Logger.debug("~!MCD(FBF)" , "getIntent -> " + intent);

                    if (intent != null)
                    {
                        String clickThroughUrl = null;
                        String gcmMessage = null;
                        String gcmTitle = null;

                        // Sources are tried in this order, and only the first match is used:
                        // ACTION_VIEW data, a GCM bundle (isGcm), a deeplink extra, an _od extra,
                        // then a bare alert extra. gcmTitle is read only from a GCM bundle.
                        String action = intent.getAction();
                        if (Intent.ACTION_VIEW.equals(action))
                        {
                            Uri uri = intent.getData();
                            if (uri != null)
                            {
                                clickThroughUrl = uri.toString();
                                TrackUtil.INSTANCE.trackDeepLink( uri );
                            }
                        }
                        else if (intent.getBooleanExtra(BaseActivity.BundleKeys.isGcm, false))
                        { // GCM
                            clickThroughUrl = intent.getStringExtra(BaseActivity.BundleKeys.clickThroughUrl); // GCMからの起動
                            gcmMessage = intent.getStringExtra(BaseActivity.BundleKeys.gcmMessage);
                            gcmTitle = intent.getStringExtra(BaseActivity.BundleKeys.gcmTitle);
                            TrackUtil.INSTANCE.trackDeepLink( clickThroughUrl );
                            Logger.error(getClass().getSimpleName(), "GCM:" + BaseActivity.BundleKeys.clickThroughUrl + " -> " + clickThroughUrl);
                        }
                        else if (intent.getExtras() != null && intent.getExtras().containsKey(BaseActivity.BundleKeys.deepLinkUrl))
                        {
                            clickThroughUrl = intent.getStringExtra(BaseActivity.BundleKeys.deepLinkUrl);
                            gcmMessage = intent.getStringExtra(BaseActivity.BundleKeys.alert);
                            // A deeplink extra is tracked as a deep link only when it arrives with
                            // a non-empty google.message_id.
                            if (!TextUtils.isEmpty(intent.getStringExtra("google.message_id"))) {
                                TrackUtil.INSTANCE.trackDeepLink( clickThroughUrl ); // GCMからの起動
                            }
                            Logger.error(getClass().getSimpleName(), "GCM:deepLinkUrl -> " + clickThroughUrl);
                        }
                        else if (intent.getExtras() != null && intent.getExtras().containsKey(BaseActivity.BundleKeys.openDirectUrl))
                        {
                            clickThroughUrl = intent.getStringExtra(BaseActivity.BundleKeys.openDirectUrl);
                            gcmMessage = intent.getStringExtra(BaseActivity.BundleKeys.alert);
                            Logger.error(getClass().getSimpleName(), "GCM:openDirectUrl -> " + clickThroughUrl);
                        }
                        else if (intent.getExtras() != null && intent.getExtras().containsKey(BaseActivity.BundleKeys.alert))
                        {
                            gcmMessage = intent.getStringExtra(BaseActivity.BundleKeys.alert);
                            Logger.error(getClass().getSimpleName(), "GCM:" + BaseActivity.BundleKeys.alert + " -> " + clickThroughUrl);
                        }

                        if (!(clickThroughUrl == null && gcmMessage == null))
                        {
                            initialArgs.putBoolean(BaseActivity.BundleKeys.isGcm, true);
                            initialArgs.putString(BaseActivity.BundleKeys.clickThroughUrl, clickThroughUrl);

                            // The title, message and dialog switch are passed only with a message.
                            // With a URL alone, onResume finds no gcmMessage and skips its dialog
                            // branch.
                            if (!(gcmMessage == null))
                            {
                                initialArgs.putString(BaseActivity.BundleKeys.gcmTitle, gcmTitle);
                                initialArgs.putString(BaseActivity.BundleKeys.gcmMessage, gcmMessage);
                                initialArgs.putBoolean("gcmDialogDisable", intent.getBooleanExtra("gcmDialogDisable", false));
                            }

                            for (String key : initialArgs.keySet())
                            {
                                Logger.error(getClass().getSimpleName(), "GCM:onInitEvent(bundle) -> " + key + " = " + initialArgs.get(key));
                            }
                        }
                    }

                    // fromSplash is passed on every launch, including when no push data was found.
                    initialArgs.putBoolean(BundleKeys.fromSplash, fromSplash);

                    intentMain.putExtras(initialArgs);
                    startActivity(intentMain);
                    // MainActivity stays alive; every other screen finishes after handing over.
                    if (!(this instanceof MainActivity))
                    {
                        finish();
                    }
                    break;

                case leaveMaintenance:
                    // Leaving maintenance restarts the flow at the permission check by posting a
                    // new init event, which the top activity then handles.
                    EventBus.getDefault().post(new InitEvent(InitEvent.EventId.checkPermission, new Bundle()));
                    return;

                case checkPermission:
                    checkPermission();
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls in onInitEvent and onResume see this intent. args
        // takes its extras, or null when it has none, whereas onCreate uses an empty bundle in
        // that case.
        setIntent(intent);

        args = intent != null ? intent.getExtras() : null;

        if (intent != null && intent.getExtras() != null && intent.getExtras().keySet() != null && !intent.getExtras().keySet().isEmpty())
        {
            for (String key : intent.getExtras().keySet())
            {
                Logger.error(getClass().getSimpleName(), "onNewIntent(bundle) -> " + key + " = " + intent.getExtras().get(key));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBrowser(OpenBrowserEvent openBrowserEvent)
    {
        // Only the top activity opens the URL. It tries the Chrome package first, then the
        // platform browser package, then any app that handles ACTION_VIEW; if none can, nothing
        // opens.
        if (DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this))
        {
            String url = openBrowserEvent.getUrl();
            try
            { // Prefer chrome.
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                browser.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browser);
            }
            catch (ActivityNotFoundException ex)
            { // This device may not have Chrome installed.
                try
                { // Prefer built-in.
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    browser.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(browser);
                }
                catch (ActivityNotFoundException exc)
                { // Use default.
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try
                    {
                        startActivity(browser);
                    }
                    catch (ActivityNotFoundException none)
                    { // No app handles the URL, so nothing is opened.
                    }
                }
            }
            finally
            {
                // Runs whatever the outcome, so an event that asks to finish closes this screen
                // even when no browser opened.
                if (openBrowserEvent.isFinish())
                {
                    finish();
                }
            }
        }
    }

    /**
     * Shows the optional-update dialog. There is no top-activity check, so every started
     * BaseActivity shows its own copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionalVersionUpEvent(final OptionalVersionUpEvent event)
    {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(contextThemeWrapper)
                .cancelable(false)
                .title(R.string.app_option_update_title)
                .content(R.string.app_option_update_message)
                .positiveText(R.string.app_update_button_title)
                .negativeText(R.string.app_option_close);

        final MaterialDialog dialog = builder.show();

        View button = dialog.getActionButton(DialogAction.POSITIVE);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The inner handlers try the store app's market: link, then the store web page.
                // The outer catch logs any other failure, and the dialog closes in every case.
                try
                {
                    try
                    {
                        String marketUrl = "market://details?id=" + BaseActivity.this.getApplicationInfo().packageName;
                        Intent intentMarket = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(marketUrl));
                        startActivity(intentMarket);
                    }
                    catch (ActivityNotFoundException e)
                    {
                        Logger.error("", "", e);

                        try
                        {
                            Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BaseActivity.this.getApplicationInfo().packageName));
                            startActivity(intentStore);
                        }
                        catch (ActivityNotFoundException e1)
                        {
                            Logger.error("", "", e);
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger.error("", "", e);
                }

                dialog.dismiss();
            }
        });
        McdClickGuard.guard(button);

        View buttonCancel = dialog.getActionButton(DialogAction.NEGATIVE);
        buttonCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // OptionalVersionUpEvent(true) comes from onResume's optionalVersionUp path, which
                // stopped before calling onResumed, so closing the dialog continues that flow. The
                // update button never calls onResumed.
                if (event.isResumed())
                {
                    onResumed();
                }
            }
        });
        McdClickGuard.guard(buttonCancel);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Posts the event the restricted-mode dialog's subscriber listens for, so any such dialog
        // closes when the screen is left. Its dismiss listener then unregisters the subscriber.
        EventBus.getDefault().post(new CloseRestrictedModeDialogEvent());
    }

    /**
     * Binds a GCM dialog to the bundle passed to showDialog: the title frame is hidden when there
     * is no title, the message is set, and OK opens webAppUrl when the bundle has one.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog, final Bundle bundle)
    {
        super.onPrepareDialog(id, dialog, bundle);

        switch (id) {
            case DialogId.Gcm:
                // The field is kept for isShownGcmDialog. The local variable below shadows it with
                // the cast dialog.
                gcmDialog = dialog;

                MaterialDialog gcmDialog = (MaterialDialog)dialog;

                String gcmTitle = bundle.getString("gcmTitle");

                View titleFrame = gcmDialog.findViewById( R.id.md_titleFrame );
                if (titleFrame != null )
                {
                    titleFrame.setVisibility( (gcmTitle!=null?View.VISIBLE:View.GONE) );
                }

                if (gcmTitle != null)
                {
                    gcmDialog.setTitle(gcmTitle);
                }

                gcmDialog.setContent(bundle.getString("gcmMessage"));
                gcmDialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                    {
                        if (bundle.containsKey(BundleKeys.webAppUrl))
                        {
                            String webAppUrl = bundle.getString(BundleKeys.webAppUrl);
                            ScreenTransitionUtil.onClickThroughUrl(webAppUrl, false);
                        }

                        // OK resumes the screen unless gcmInfoMode is true. For example, a push
                        // shown by showGcm without gcmInfoMode runs onResumed after OK.
                        if (!bundle.containsKey(BundleKeys.gcmInfoMode) || !bundle.getBoolean(BundleKeys.gcmInfoMode, false))
                        {
                            onResumed();
                        }

                        dialog.dismiss();
                    }
                });
                // Clears the field on any dismiss, including removeDialog triggered by the
                // remove-dialog broadcast.
                gcmDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                {
                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        BaseActivity.this.gcmDialog = null;
                    }
                });
                break;
        }
    }

    /**
     * Resume flow: register the receiver once, call sendEvent, then either consume onResumeLock or
     * continue towards onResumed, with push and deep-link handling first when args carry isGcm.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        Logger.debug(this.getClass().getName(), "------------ onResume");

        // The null check keeps registration to once per instance across repeated onResume calls.
        // Unregistering waits for onDestroy.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(BroadcasterClassName)) {
                        boolean isForce = intent.getBooleanExtra("isForce", false);
                        Logger.error("Broadcaster", BroadcasterClassName + " -> " + isForce + " / " + shouldFinish());
                        // A forced request closes every receiving screen; otherwise each screen's
                        // shouldFinish decides.
                        if (shouldFinish() || isForce) {
                            finish();
                        }
                    } else if (intent.getAction().equals(GcmBroadcasterClassName)) {
                        // On each showGcm broadcast, every screen that is not the top activity
                        // removes its GCM dialog.
                        if (!DumbActivityLifecycleCallbacks.getInstance().isTopActivity(BaseActivity.this))
                        {
                            removeDialog(BaseActivity.DialogId.Gcm);
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcasterClassName);
            filter.addAction(GcmBroadcasterClassName);
            // From API 33 the receiver is registered as not exported, so only broadcasts sent from
            // inside the app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(broadcastReceiver, filter);
            }
        }

        // sendEvent runs on every resume, before the lock check. The default does nothing.
        sendEvent();

        if (onResumeLock) {
            // GCMのダイアログ等が表示された場合に一度onResumeを止めて
            // ダイアログ等が閉じた時に
            // このFlagをfalseに更新し
            // 再度onResumeを呼び出して処理を継続する。
            onResumeLock = false;
        } else {
            // The splash activity always goes straight to onResumed, with no push or coach-mark
            // handling.
            if (this instanceof McdonaldsJapanHomeActivity) {
                // 起動時
                onResumed();
            } else if (args != null && args.getBoolean(BundleKeys.isGcm, false)) {
                // Copy of args used by the callbacks below. The URL, message and webAppUrl changes
                // are made on this copy.
                final Bundle extras = new Bundle(args);

                String clickThroughUrl = extras.getString(BundleKeys.clickThroughUrl);
                checkMdsLinkUrl(clickThroughUrl);
                // The launch intent is delivered again with isGcm false. args and getIntent then
                // no longer carry the flag, so the next onResume does not handle the same push
                // again.
                Intent intent = (Intent) getIntent().clone();
                Bundle bundle = new Bundle(intent.getExtras());
                intent.putExtras(bundle);
                intent.putExtra(BundleKeys.isGcm, false);
                onNewIntent(intent);

                // getScreenInfo reports either a screen for the URL (which may be null) or an
                // optional version-up. The branches below choose between opening a screen, posting
                // an event and showing the GCM dialog.
                ScreenTransitionUtil.getScreenInfo(clickThroughUrl, new ScreenTransitionUtil.ScreenInfoListener() {
                    @Override
                    public void openScreen(ScreenTransitionUtil.ScreenInfo screenInfo) {
                        // For a MainActivity URL, the new-coupon link info posts its event; any
                        // other info goes to this screen's checkDeepLinkIntent.
                        if (screenInfo != null && MainActivity.class.equals(screenInfo.getActivityClass())) {
                            if (screenInfo instanceof ScreenTransitionUtil.OuterLinkScreenInfoCouponNew) {
                                screenInfo.postEvent(Uri.parse(clickThroughUrl), false, extras);
                            }
                            else {
                                ((MainActivity) BaseActivity.this).checkDeepLinkIntent((ScreenEvent) screenInfo.getEvent(screenInfo.getBundle(), false));
                            }
                        } else if (screenInfo != null && screenInfo.getActivityClass() != BaseActivity.this.getClass() && screenInfo.isOuterLink()) {
                            // An outer link to a screen other than this one posts its event with
                            // the push extras.
                            screenInfo.postEvent(Uri.parse(clickThroughUrl), false, extras);
                        } else {
                            // The URL is handled on this screen. With a message, the GCM dialog
                            // shows unless gcmDialogDisable is set. Without one, browser URLs are
                            // opened, and anything else resumes the screen unless a coach mark is
                            // shown.
                            if (extras.containsKey(BundleKeys.gcmMessage)) {
                                if (args.getBoolean(BundleKeys.gcmDialogDisable, false)) {
                                    onResumed();
                                } else {
                                    if (screenInfo == null && clickThroughUrl != null) {
                                        extras.putString(BundleKeys.webAppUrl, clickThroughUrl);
                                    } else {
                                        extras.remove(BundleKeys.webAppUrl);
                                    }
                                    showGcm(extras);
                                }
                            } else if (ScreenTransitionUtil.isOpenBrowserUrl(clickThroughUrl)) {
                                ScreenTransitionUtil.onClickThroughUrl(clickThroughUrl, null);
                            } else {
                                if (!showCoachMarkActivity()) {
                                    onResumed();
                                }
                            }
                        }
                    }

                    @Override
                    public void optionalVersionUp() {
                        Logger.error("~!MCD(optionalVersionUp)", "-BaseActivity-optionalVersionUp");
                        // Here webAppUrl is set for any non-null URL. Without a message, the
                        // optional-update dialog is posted with isResumed true, so its close
                        // button calls onResumed.
                        if (extras.containsKey(BundleKeys.gcmMessage)) {
                            if (args.getBoolean(BundleKeys.gcmDialogDisable, false)) {
                                onResumed();
                            } else {
                                if (clickThroughUrl != null) {
                                    extras.putString(BundleKeys.webAppUrl, clickThroughUrl);
                                } else {
                                    extras.remove(BundleKeys.webAppUrl);
                                }
                                showGcm(extras);
                            }
                        } else {
                            EventBus.getDefault().post(new OptionalVersionUpEvent(true));
                        }
                    }
                });
            } else {
                // Normal resume: a subclass that shows a coach mark returns true and so skips
                // onResumed.
                if (!showCoachMarkActivity()) {
                    onResumed();
                }
            }
        }
    }

    /**
     * End of the resume flow; by default it runs InitJob.init(false). The GCM dialog's OK button
     * and the optional-update close button also call it.
     */
    protected void onResumed() {
        InitJob.init(false);
    }

    /**
     * Reports whether a coach mark screen was shown instead of resuming. The default shows none.
     */
    protected boolean showCoachMarkActivity() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps isGcm out of the saved state that onCreate later uses as args, so recreation does
        // not repeat push handling in onResume.
        outState.remove(BundleKeys.isGcm);
    }

    /**
     * Hook at the start of every onResume flow; empty by default.
     */
    protected void sendEvent() {

    }

    /**
     * Routes a screen event. MainActivity and CampaignActivity targets go to MainActivity first;
     * the store, KODO, login and web view checks then run before the target is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenEvent(ScreenEvent screenEvent)
    {
        // MainActivity handles these targets itself. A CampaignActivity target from
        // CampaignActivity or MenuMainActivity continues as usual. A CampaignActivity target while
        // logged out is only stored on MainActivity. Every other case is stored there and still
        // continues below.
        if (screenEvent.getActivityClass() != null && (MainActivity.class.equals(screenEvent.getActivityClass()) || CampaignActivity.class.equals(screenEvent.getActivityClass()))) {
            if (BaseActivity.this instanceof MainActivity) {
                ((MainActivity) BaseActivity.this).checkDeepLinkIntent(screenEvent);
                return;
            } else if ((BaseActivity.this instanceof CampaignActivity || BaseActivity.this instanceof MenuMainActivity) && CampaignActivity.class.equals(screenEvent.getActivityClass())) {
                // The event is handled here without being kept for MainActivity.
            } else if (CampaignActivity.class.equals(screenEvent.getActivityClass()) && !AuthenticationManager.Companion.isLoggedIn()) {
                MainActivity.Companion.setScreenEvent(screenEvent);
                return;
            } else {
                MainActivity.Companion.setScreenEvent(screenEvent);
            }
        }

        Logger.error(getClass().getSimpleName(), "onScreenEvent(bundle) -> " + screenEvent.getBundleData());

        // checkToStore and checkToKODO return false when they took the event, which ends handling
        // here. Login-screen events are then dropped while the user is logged in.
        if(checkToStore(screenEvent) && checkToKODO(screenEvent))
        {
            if (blockedIfLogined(screenEvent)) {
                return;
            }
            // The order of these checks matters. An event taken by DeepLinkManager's MDS handling
            // stops here. An invalid web view URL stops with nothing started. checkToWebView
            // starts the web screens itself. Only the remaining events are started generically
            // with the event's bundle.
            if (!DeepLinkManager.INSTANCE.executeMdsEvent(screenEvent, this) &&
                    DeepLinkManager.INSTANCE.isValidWebViewUrl(screenEvent) &&
                    !checkToWebView(screenEvent)) {
                Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(this, screenEvent.getActivityClass());
                intent.putExtras(screenEvent.getBundleData());
                startActivity(intent);
                if (screenEvent.isFinish()) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering while started means the @Subscribe handlers here run only between onStart
        // and onStop. An already registered instance is skipped, and registration errors are
        // logged.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                Logger.debug(this.getClass().getName(), "------------ register");
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                Logger.error(TAG, "", e);
            }
        }
    }

    @Override
    public void onStop() {
        // goMaintenance and goStart may already have unregistered this activity, which is why it
        // is checked before unregistering ahead of super.onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            try {
                Logger.debug(this.getClass().getName(), "------------ unregister");
                EventBus.getDefault().unregister(this);
            } catch (EventBusException e) {
                Logger.error(TAG, "", e);
            }
        }
        super.onStop();
    }

    /**
     * Replacing args changes what onResume reads for the push path.
     */
    public void setArgs(Bundle args) {
        this.args = args;
    }

    /**
     * Static helper for a tapped push. Only intents with isGcm report the tap to
     * MdsEtaNotificationManager and TrackUtil, and the click is logged by id only when trackingId
     * parses to a number other than -1.
     */
    public static void onPushMessageClick(Intent intent)
    {
        if (intent != null && intent.getBooleanExtra(BundleKeys.isGcm, false))
        {
            String idString = intent.getStringExtra(BundleKeys.trackingId);

            String url = intent.getStringExtra(BundleKeys.clickThroughUrl);

            MdsEtaNotificationManager.notifyEtaPushTapped(url, intent.getExtras());

            TrackUtil.INSTANCE.notificationReceive();

            int id = -1;
            try
            {
                // A null or non-numeric id throws NumberFormatException, which is logged while id
                // stays -1, so no click is logged. The "-1" set by newStartActivityBundle gives
                // the same result.
                id = Integer.parseInt(idString);
            }
            catch (NumberFormatException e)
            {
                Logger.error(TAG, String.format("GCM message ID '%s' is invalid, so 'push message click' activity is logged with tracking ID: %d", idString, id), e);
            }

            if (id != -1)
            {
                ContentsManager.logPushMessageClick(id);
                new FirebaseEvent("viewed", id, intent.getStringExtra(BundleKeys.clickThroughUrl)).logEvent();
            }
        }
    }

    public void showGcm(@NonNull Bundle bundle)
    {
        // removeDialog discards any earlier instance, so onCreateDialog builds a new dialog and
        // onPrepareDialog binds this bundle.
        removeDialog(DialogId.Gcm);
        showDialog(DialogId.Gcm, bundle);
        // The broadcast makes every screen that is not the top activity remove its own GCM dialog.
        this.sendBroadcast(IntentSecurityHelper.INSTANCE.createSafeBroadcastIntent(GcmBroadcasterClassName));
    }

    /**
     * Request codes matched in onRequestPermissionsResult. The helpers below treat any code other
     * than the camera code as storage.
     */
    private static final int REQUEST_PERMISSIONS_CAMERA = 7101;
    private static final int REQUEST_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 7102;

    /** The init flow's permission check on a screen's start: by default the location's. */
    protected void checkPermission() {
        checkLocationPermission();
    }

    /**
     * Answers from the current grant state without asking Android; requestPermissions4Location is
     * the separate call that asks.
     */
    protected void checkLocationPermission() {
        if (SystemFeatureUtil.isGrantedGPS(this)) {
            onLocationGranted(true);
        } else {
            onLocationDenied();
        }
    }

    /**
     * Device capability queries passed through to SystemFeatureUtil for subclasses.
     */
    protected boolean hasCamera() {
        return SystemFeatureUtil.hasCamera(this);
    }

    protected boolean hasBLE() {
        return SystemFeatureUtil.hasBLE(this);
    }

    protected boolean hasGPS() {
        return SystemFeatureUtil.hasGPS(this);
    }

    protected boolean isEnabledBLE() {
        return SystemFeatureUtil.isEnabledBLE(this);
    }

    /**
     * The runtime permissions that screens ask for through check...Permission: a granted permission answers
     * on...Granted(true) at once; otherwise Android is asked (request...), and its answer is a grant, a refusal that
     * may be asked again (on...Denied) or a refusal for good (on...Granted(false)).
     */
    protected void checkCameraPermission() {
        checkPermission(Manifest.permission.CAMERA, REQUEST_PERMISSIONS_CAMERA);
    }

    protected void checkWriteExternalStoragePermission() {
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_PERMISSIONS_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks Android; the answer arrives in onRequestPermissionsResult with this request code.
     */
    protected void requestPermissions4Camera() {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, REQUEST_PERMISSIONS_CAMERA);
    }

    protected void requestPermissions4WriteExternalStorage() {
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_PERMISSIONS_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Does nothing by default. isGranted false covers a permanent refusal, and also a refusal that
     * may be asked again, since onCameraDenied forwards here unless a subclass overrides it.
     */
    protected void onCameraGranted(boolean isGranted) {
    }

    protected void onCameraDenied() {
        onCameraGranted(false);
    }

    /**
     * Same contract as onCameraGranted, for the write-storage permission.
     */
    protected void onWriteExternalStorageGranted(boolean isGranted) {
    }

    protected void onWriteExternalStorageDenied() {
        onWriteExternalStorageGranted(false);
    }

    /**
     * A permission already held is answered at once as granted. Otherwise the request for that
     * code goes to Android, and any code other than camera requests write storage.
     */
    private void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(requestCode, true, false);
        } else if (requestCode == REQUEST_PERMISSIONS_CAMERA) {
            requestPermissions4Camera();
        } else {
            requestPermissions4WriteExternalStorage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For location, the answer re-reads the grant state through SystemFeatureUtil instead of
        // using grantResults.
        if (requestCode == REQUEST_PERMISSIONS_LOCATION) {
            onLocationGranted(SystemFeatureUtil.isGrantedGPS(this));
        }
        // An interrupted request can come back with empty arrays, which the length check ignores.
        // Only the first permission's result and rationale are used.
        if (permissions.length > 0 && (requestCode == REQUEST_PERMISSIONS_CAMERA || requestCode == REQUEST_PERMISSIONS_WRITE_EXTERNAL_STORAGE)) {
            onPermissionResult(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED,
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]));
        }
    }

    /**
     * Maps a result to the hooks. Granted gives Granted(true). Refused with a rationale, meaning
     * Android may ask again, gives Denied. Refused without one gives Granted(false). For example,
     * a first camera refusal normally calls onCameraDenied, while a refusal marked never ask again
     * calls onCameraGranted(false).
     */
    private void onPermissionResult(int requestCode, boolean granted, boolean mayAskAgain) {
        boolean camera = requestCode == REQUEST_PERMISSIONS_CAMERA;
        if (!granted && mayAskAgain) {
            if (camera) {
                onCameraDenied();
            } else {
                onWriteExternalStorageDenied();
            }
        } else if (camera) {
            onCameraGranted(granted);
        } else {
            onWriteExternalStorageGranted(granted);
        }
    }
}

/*
 * Routes link strings to app screens by posting events on the default EventBus. A link whose
 * scheme equals the urlScheme string resource is looked up by host in a static map of shared
 * ScreenInfo objects. ScreenTransition lets the matched object fold the link's query into its
 * stored bundle. postEvent then merges that bundle, the query and any extras, and posts the event
 * 500 ms later on the main thread. Unknown hosts raise an OptionalVersionUpEvent, while the
 * browser host and plain http or https links raise an OpenBrowserEvent. Each host has one reused
 * object, so every lookup replaces state that the next postEvent reads.
 */
package jp.co.ralnotra.android.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.OpenBrowserEvent;
import jp.co.ralnotra.android.event.ScreenEvent;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.event.login.OptionalVersionUpEvent;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.mds.MdsMainActivity;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.coupon.CouponCoachMarkActivity;
import jp.co.ralnotra.android.view.coupon.CouponMainFragment;
import jp.co.ralnotra.android.view.home.MainActivity;
import jp.co.ralnotra.android.view.home.UserCenterActivity;
import jp.co.ralnotra.android.view.login.LoginActivity;
import jp.co.ralnotra.android.view.mop.store.StoreChooseActivity;
import jp.co.ralnotra.android.view.webview.CampaignActivity;
import jp.co.ralnotra.android.view.webview.WebViewShareActivity;
import jp.co.ralnotra.android.view.webview.WebViewStandardActivity;

import org.greenrobot.eventbus.EventBus;

public class ScreenTransitionUtil {
    public static final String SCHEME = "mcdonaldsjp";
    public static final String SCHEME_WITH_SLASH = SCHEME + "://";

    // パスが▼こうなっているときに…
    // mcdonaldsjp://home/Mycoupons/coupon01
    // ▲この部分
    private final static String SCREEN_NAME_HOME = "home";
    public final static String SCREEN_NAME_COUPONS_MY = "Mycoupons";
    private final static String SCREEN_NAME_PAYMENT_SUCCESS = "success";
    private final static String SCREEN_NAME_PAYMENT_ERROR = "error";
    private final static String SCREEN_NAME_PAYMENT_CANCEL = "cancel";

    // パスが▼こうなっているときに…
    // mcdonaldsjp://coupons/Snack
    // ▲この部分
    private final static String SCREEN_NAME_COUPONS = "coupons";
    private final static String SCREEN_NAME_COUPONS_BREAKFAST = "Breakfastcoupons";
    private final static String SCREEN_NAME_COUPONS_REGULAR = "Regularcoupons";
    private final static String SCREEN_NAME_COUPONS_SNACK = "Snackcoupons";
    private final static String SCREEN_NAME_COUPONS_HAPPY_MEAL = "HMcoupons";
    private final static String SCREEN_NAME_COUPONS_KODO = "Kodocoupons";
    private final static String SCREEN_NAME_COUPON_COACHMARK = "coupon-coachmark";
    private final static String SCREEN_NAME_MENU = "menu";
    private final static String SCREEN_NAME_NEWS = "news";
    public final static String SCREEN_NAME_LOGIN = "login";
    public final static String SCREEN_NAME_REGISTRATION = "registration";
    private final static String SCREEN_NAME_SUPPORT = "support";

    private final static String SCREEN_NAME_INFORMATION = "information";

    public final static String SCREEN_NAME_WebView = "webview";
    public final static String SCREEN_NAME_WEB_PAGE = "webpage";
    public final static String SCREEN_NAME_WEBAPP = "webapp";

    private final static String SCREEN_NAME_KODO = "kodo";
    private final static String SCREEN_NAME_QR_READER = "qr";
    public final static String SCREEN_NAME_DELIVERY = "delivery";
    public final static String SCREEN_NAME_BROWSER = "browser";
    public final static String SCREEN_NAME_CAMPAIGN = "campaign";

    private static final String SCREEN_NAME_CPN_FBF_R = "cpn-fbf-r";
    private static final String SCREEN_NAME_CPN_FBF = "cpn-fbf";
    private static final String SCREEN_NAME_CPN_GOTOUCHI = "cpn-gotouchi";
    private static final String SCREEN_NAME_CPN_1903_DCM = "cpn-1903dcm";
    private static final String SCREEN_NAME_CPN_PAD_1904 = "cpn-pad1904";
    private static final String SCREEN_NAME_CPN_RP1906 = "cpn-rp1906";
    private static final String SCREEN_NAME_CPN_SQEXDQ = "cpn-sqexdq1908";
    private static final String SCREEN_NAME_CPN_CFSTMP_1906 = "cpn-cfstmp1906";
    private static final String SCREEN_NAME_CPN_MONST = "cpn-monst";
    private static final String SCREEN_NAME_BEACON_45TH = "campaign201707";
    private static final String SCREEN_NAME_ORDER = "order";
    private static final String SCREEN_NAME_PRODUCT = "product";
    private static final String SCREEN_NAME_OFFER = "offer";
    private static final String SCREEN_NAME_OPEN = "open";
    private static final String SCREEN_NAME_STORE = "store";
    private static final String SCREEN_NAME_SETTING = "setting";
    /**
     * Keyed by link host, with one ScreenInfo instance per host that every lookup reuses and
     * mutates. Built by the static block and rebuilt by ScreenTransition if it is ever null; a
     * host missing from it makes the lookup return null.
     */
    private static HashMap<String, ScreenInfo> map;

    // mmr関連
    private final static String SCREEN_NAME_MMR = "mmr";
    private final static String SCREEN_NAME_MMR_REWARD = "mmr_reward";
    // ガチャ画面
    private final static String SCREEN_NAME_MMR_GACHA = "mmr_gacha";
    // コレクション画面
    private static final String SCREEN_NAME_MMR_COLLECTION = "mmr_collection";

    public final static String SCREEN_NAME_CPN_VSTMP_2102 = "cpn-vlstmp2102";

    static {
        // Fills the map when the class loads, so the first lookup already finds every registered
        // host.
        init();
    }

    // クリックされた文字列を解析するで
    public static void onClickThroughUrl(String value, Boolean finish) {
        // Same as the three-argument form with no extras, so only the link's query and the stored
        // bundle reach the screen.
        onClickThroughUrl(value, finish, null);
    }

    /**
     * Decides between an app screen, a browser, or a version-up prompt and posts exactly one
     * event, or none when value is empty. finish may be null, which lets the screen's registered
     * default apply.
     */
    public static void onClickThroughUrl(String value, Boolean finish, Bundle extras) {
        if (!TextUtils.isEmpty(value)) {
            Uri uri = Uri.parse(value);
            // The scheme is compared with the string resource, not with the SCHEME constant, so
            // links in any other scheme skip the host lookup and go to the network URL check
            // below.
            if (MyApplication.getContext().getResources().getString(R.string.urlScheme).equals(uri.getScheme())) {
                String host = uri.getHost();
                if (host != null && !host.isEmpty()) {
                    // Besides finding the entry, this call runs updateInfo, which replaces the
                    // shared entry's bundle before postEvent reads it.
                    BaseScreenInfo screenInfo = ScreenTransition(host, uri);
                    if (screenInfo == null) {
                        // A matching scheme with an unregistered host is taken as a link this
                        // build cannot handle, so a version-up event (false) is posted instead.
                        EventBus.getDefault().post(new OptionalVersionUpEvent(false));
                        return;
                    } else if (screenInfo instanceof BrowserScreenInfo) {
                        // For the browser host the target comes from the browserUrl query value;
                        // if the result is not http or https, control falls through to the check
                        // below, which is also false for this scheme, so nothing is posted.
                        String url = getOpenBrowserUrl(value);
                        if (URLUtil.isNetworkUrl(url)) {
                            OpenBrowserEvent event = new OpenBrowserEvent();
                            event.setUrl(url);
                            event.setFinish(finish != null ? finish : false);
                            EventBus.getDefault().post(event);
                            return;
                        }
                    } else if (screenInfo instanceof OuterLinkScreenInfoWebShare) {
                        screenInfo.postEvent(uri, finish, extras);
                        return;
                    } else {
                        screenInfo.postEvent(uri, finish, null);
                        return;
                    }
                }
            }

            // Reached for other schemes, an empty host, or a browser link without a usable URL;
            // only an http or https value opens a browser.
            if (URLUtil.isNetworkUrl(value)) {
                OpenBrowserEvent event = new OpenBrowserEvent();
                event.setUrl(value);
                event.setFinish(finish != null ? finish : false);
                EventBus.getDefault().post(event);
            }
        }
    }

    private ScreenTransitionUtil() {
        super();
    }

    /**
     * Synchronized on the class so that the lazy rebuild and each updateInfo do not overlap.
     * Returns the shared entry itself, already updated from uri, or null for an unknown host.
     */
    public synchronized static ScreenInfo ScreenTransition(String host, Uri uri) {
        if (map == null) {
            init();
        }
        ScreenInfo screenInfo = map.get(host);
        if (screenInfo != null) {
            // Passes a null bundle, so the subclasses' createEvent calls here merge only the query
            // parameters and no extras.
            screenInfo.updateInfo(uri, null);
        }
        return screenInfo;
    }

    /**
     * True for any http or https string and for a browser-host link whose query builds a non-empty
     * string; for example, a browser link with only browserUrl= (empty) gives false.
     */
    public static boolean isOpenBrowserUrl(String value) {
        return getOpenBrowserUrl(value) != null;
    }

    private static String getOpenBrowserUrl(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }

        // A plain network URL is returned unchanged; only custom-scheme links go through
        // getWebUrl.
        if (URLUtil.isNetworkUrl(value)) {
            return value;
        }

        return getWebUrl(Uri.parse(value), SCREEN_NAME_BROWSER, "browserUrl");
    }

    /**
     * Reports the lookup through the listener instead of posting: openScreen(null) for empty
     * input, a foreign scheme, no host, or the browser host, optionalVersionUp for an unknown
     * host, otherwise the updated shared entry.
     */
    public static void getScreenInfo(String value, ScreenInfoListener listener) {
        if (TextUtils.isEmpty(value)) {
            listener.openScreen(null);
            return;
        }
        Uri uri = Uri.parse(value);
        if (!MyApplication.getContext().getResources().getString(R.string.urlScheme).equals(uri.getScheme())) {
            listener.openScreen(null);
            return;
        }
        String host = uri.getHost();
        if (host != null && !host.isEmpty()) {
            ScreenInfo screenInfo = ScreenTransition(host, uri);
            if (screenInfo == null) {
                listener.optionalVersionUp();
                return;
            }
            // Browser links are reported as no screen because they are not opened as an activity.
            if (screenInfo instanceof BrowserScreenInfo) {
                listener.openScreen(null);
                return;
            }
            listener.openScreen(screenInfo);
        } else {
            listener.openScreen(null);
        }
    }

    /**
     * Rebuilds a web address from a link with the given scheme and host by appending the decoded
     * query values in order of appearance. The key's value is appended bare and each other pair is
     * appended as &name=value. For example, host browser with ?browserUrl=X&id=5 gives X&id=5.
     * Returns null when the scheme or host differ or nothing was appended.
     */
    private static String getWebUrl(Uri uri, String requiredHost, String key) {
        if (MyApplication.getContext().getResources().getString(R.string.urlScheme).equals(uri.getScheme())
                && requiredHost.equals(uri.getHost())) {
            StringBuilder builder = new StringBuilder();
            for (String name : uri.getQueryParameterNames()) {
                if (key.equals(name)) {
                    builder.append(uri.getQueryParameter(name));
                } else {
                    builder.append("&");
                    builder.append(name);
                    builder.append("=");
                    builder.append(uri.getQueryParameter(name));
                }
            }
            if (builder.length() > 0) {
                return builder.toString();
            }
        }
        return null;
    }

    /**
     * Receives the result of getScreenInfo; exactly one method is called once per request.
     */
    public static abstract class ScreenInfoListener {
        public abstract void openScreen(ScreenInfo screenInfo);
        public abstract void optionalVersionUp();
    }

    /** A link's lookup outcome: complete with the screen it names (null for none), or cancel with a code. */
    public interface ScreenInfoCallback {
        void complete(String url, String clickThroughUrl, ScreenInfo screenInfo);
        void cancel(String url, String clickThroughUrl, int code);
    }

    /** Opens a completed lookup's link: the click-through URL when there is one, else the URL. */
    public static void onScreenInfoComplete(android.app.Activity activity, String url, String clickThroughUrl, ScreenInfo screenInfo) {
        // Always passes false for finish, so the posted event does not ask the current screen to
        // close. The activity and screenInfo arguments are not read here.
        onClickThroughUrl(!TextUtils.isEmpty(clickThroughUrl) ? clickThroughUrl : url, false);
    }

    private static void init() {
        // Double-brace initialisation: an anonymous HashMap subclass whose instance block
        // registers every host. The boolean in each entry is the default finish flag, used when a
        // caller passes null. The news and home entries carry the same start bundle built from the
        // home name.
        map = new HashMap<String, ScreenInfo>() {{
            put(SCREEN_NAME_DELIVERY, new OuterLinkScreenInfo(MdsMainActivity.class, true, null));
            put(SCREEN_NAME_OPEN, new OuterLinkScreenInfo(MainActivity.class, true, null));
            put(SCREEN_NAME_REGISTRATION, new OuterLinkScreenInfo(LoginActivity.class, true, LoginActivity.newStartActivityBundle(AuthEvent.EventId.goRegisterMail)));
            put(SCREEN_NAME_LOGIN, new OuterLinkScreenInfo(LoginActivity.class, true, LoginActivity.newStartActivityBundle(AuthEvent.EventId.goReLoginMail)));
            put(SCREEN_NAME_HOME, new OuterLinkScreenInfo(MainActivity.class, true, MainActivity.Companion.newStartActivityBundle(SCREEN_NAME_HOME)));
            put(SCREEN_NAME_COUPONS, new OuterLinkScreenInfoCouponNew(MainActivity.class, true, null));
            put(SCREEN_NAME_COUPON_COACHMARK, new ScreenInfo(CouponCoachMarkActivity.class, false, null));
            put(SCREEN_NAME_NEWS, new OuterLinkScreenInfo(MainActivity.class, true, MainActivity.Companion.newStartActivityBundle(SCREEN_NAME_HOME)));
            put(SCREEN_NAME_SUPPORT, new OuterLinkScreenInfo(UserCenterActivity.class, true, null));
            put(SCREEN_NAME_INFORMATION, new OuterLinkScreenInfo(UserCenterActivity.class, true, null));
            put(SCREEN_NAME_WebView, new OuterLinkScreenInfoWebShare(WebViewShareActivity.class, false, WebViewShareActivity.Companion.newStartActivityBundle(false, true)));
            put(SCREEN_NAME_WEB_PAGE, new OuterLinkScreenInfoWebShare(WebViewStandardActivity.class, false, WebViewShareActivity.Companion.newStartActivityBundle(false, true)));
            put(SCREEN_NAME_WEBAPP, new OuterLinkScreenInfoWebShare(WebViewShareActivity.class, false, WebViewShareActivity.Companion.newStartActivityBundle(false, true)));
            put(SCREEN_NAME_PAYMENT_SUCCESS, new OuterLinkPayPayScreenInfo(MainActivity.class, false, null, "payment_success"));
            put(SCREEN_NAME_PAYMENT_ERROR, new OuterLinkPayPayScreenInfo(MainActivity.class, false, null, "payment_error"));
            put(SCREEN_NAME_PAYMENT_CANCEL, new OuterLinkPayPayScreenInfo(MainActivity.class, false, null, "payment_cancel"));
            put(SCREEN_NAME_MENU, new OuterLinkScreenInfoMenu(MainActivity.class, false, null));
            put(SCREEN_NAME_SETTING, new OuterLinkScreenInfo(UserCenterActivity.class, true, null));
            put(SCREEN_NAME_BROWSER, new BrowserScreenInfo());
            put(SCREEN_NAME_CAMPAIGN, new OuterLinkCampaignActivityScreenInfo(CampaignActivity.class, false, null));
            put(SCREEN_NAME_KODO, new OuterLinkKODOScreenInfo(MainActivity.class, false, null));
            put(SCREEN_NAME_STORE, new OuterLinkScreenInfo(StoreChooseActivity.class, true, null));
            put(SCREEN_NAME_PRODUCT, new OuterLinkScreenInfo(StoreChooseActivity.class, false, null));
            put(SCREEN_NAME_ORDER, new OuterLinkScreenInfo(StoreChooseActivity.class, false, null));
            put(SCREEN_NAME_OFFER, new OuterLinkOfferScreenInfoWMandatory(StoreChooseActivity.class, false, null));

            put(SCREEN_NAME_MMR, new OuterLinkScreenInfoMMR(MainActivity.class, true, null));
            put(SCREEN_NAME_MMR_GACHA, new OuterLinkMMRGachaActivityScreenInfo(MainActivity.class, false, null));
            put(SCREEN_NAME_MMR_REWARD, new OuterLinkMMRRewardScreenInfo(MainActivity.class, true, null));
            put(SCREEN_NAME_MMR_COLLECTION, new OuterLinkMMRCollectionScreenInfo(MainActivity.class, true, null));
        }};
    }

    /**
     * An entry that opens a fixed activity class with a stored bundle. getEvent wraps the class,
     * the merged bundle and the finish flag in a ScreenEvent for the EventBus.
     */
    public static class ScreenInfo extends BaseScreenInfo {
        private Class<? extends AppCompatActivity> activityClass;

        ScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(isFinish, bundle);
            this.activityClass = activityClass;
        }

        public Class<? extends AppCompatActivity> getActivityClass() {
            return activityClass;
        }

        @Override
        public Object getEvent(Bundle bundle, Boolean finish) {
            ScreenEvent event = new ScreenEvent();
            event.setActivityClass(getActivityClass());
            event.setBundleData(bundle);
            // An explicit finish argument overrides the registered default. For example, delivery
            // is registered with true, but a call with finish false yields false, and a call with
            // null yields true.
            event.setFinish(finish != null ? finish : isFinish());

            return event;
        }

        @Override
        public boolean isOuterLink() {
            // Among the map's values, only the coupon-coachmark and browser entries report false;
            // every OuterLinkScreenInfo reports true.
            return false;
        }
    }

    /**
     * Has no activity class and only marks the browser host; both onClickThroughUrl and
     * getScreenInfo check for it before any ScreenEvent is built.
     */
    public static class BrowserScreenInfo extends ScreenInfo {
        BrowserScreenInfo() {
            super(null, false, null);
        }
    }

    /**
     * Holds the default bundle and finish flag shared by every entry, plus the pipeline that
     * merges the bundle with link data and posts the result. Subclasses change the output through
     * updateInfo, editBundle, getEvent or postEvent.
     */
    public static abstract class BaseScreenInfo {

        private Bundle bundle;
        private boolean isFinish;

        /**
         * By default a lookup leaves the stored bundle as it was; subclasses override this to
         * rebuild it from each link.
         */
        public void updateInfo(Uri uri, Bundle bundle) {

        }

        public void postEvent(Uri uri, Boolean finish) {
            postEvent(uri, finish, null);
        }

        /**
         * The bundle is merged at once, while the event itself is built only when the delayed post
         * runs.
         */
        public void postEvent(Uri uri, Boolean finish, Bundle extras) {
            Bundle data = createEvent(uri, extras);
            postEvent(data, finish);
        }

        public void postEvent(Bundle bundle, Boolean finish) {
            final BaseScreenInfo info = this;
            // Waits 500 ms on the main looper. Because getEvent runs inside the lambda, the
            // activity class and finish value are read when the post fires, not when it is
            // scheduled.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    EventBus.getDefault().post(info.getEvent(bundle, finish)), 500);
        }

        public abstract Object getEvent(Bundle bundle, Boolean finish);

        BaseScreenInfo(boolean isFinish, Bundle bundle) {
            this.bundle = bundle;
            this.isFinish = isFinish;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public abstract boolean isOuterLink();

        public boolean isFinish() {
            return isFinish;
        }

        /**
         * Builds a new Bundle so the stored one is never changed. Later sources win: stored
         * bundle, then query parameters (as decoded strings), then extras. For example, stored
         * {a=1}, query a=2&b=3 and extras {b=4} give {a=2, b=4}. editBundle is then applied to the
         * result.
         */
        public Bundle createEvent(Uri uri, Bundle extras) {
            Bundle copyBundle = new Bundle();
            if (getBundle() != null) {
                copyBundle.putAll(getBundle());
            }
            for (String name : uri.getQueryParameterNames()) {
                copyBundle.putString(name, uri.getQueryParameter(name));
            }
            if (extras != null) {
                copyBundle.putAll(extras);
            }

            return editBundle(copyBundle);
        }

        /**
         * Hook applied after all merging, so its changes override query values and extras; the
         * default returns the bundle as it is.
         */
        public Bundle editBundle(Bundle bundle) {
            return bundle;
        }
    }

    /**
     * The base for every entry reached from an external link; only isOuterLink differs from
     * ScreenInfo.
     */
    public static class OuterLinkScreenInfo extends ScreenInfo {
        OuterLinkScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public boolean isOuterLink() {
            return true;
        }

    }

    /**
     * Adds no behaviour; the type alone tells onClickThroughUrl to forward the caller's extras to
     * the web view screens.
     */
    private static class OuterLinkScreenInfoWebShare extends OuterLinkScreenInfo{

        OuterLinkScreenInfoWebShare(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

    }

    /**
     * Posts only when every required key is present in the merged bundle with a value whose text
     * is non-empty; otherwise the event is dropped silently. A null list becomes empty, which lets
     * every link through.
     */
    private static class OuterLinkScreenInfoWMandatory extends OuterLinkScreenInfo {
        List<String> mandatoryKeys;

        OuterLinkScreenInfoWMandatory(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle, List<String> list) {
            super(activityClass, isFinish, bundle);
            mandatoryKeys = null == list ? new ArrayList<>() : list;
        }

        @Override
        public void postEvent(Bundle bundle, Boolean finish) {
            for (String key : mandatoryKeys) {
                Object o;
                // For example, with required keys [id], a link carrying id= (empty) stops here and
                // nothing is posted.
                if (!bundle.containsKey(key) || null == (o = bundle.get(key)) || o.toString().isEmpty()) {
                    return;
                }
            }
            super.postEvent(bundle, finish);
        }
    }

    /**
     * Used for the coupons host. It tags the merged bundle with the coupons name and hands it to
     * CouponMainFragment to build the start bundle.
     */
    public static class OuterLinkScreenInfoCouponNew extends OuterLinkScreenInfo {
        OuterLinkScreenInfoCouponNew(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public Bundle editBundle(Bundle bundle) {
            if (bundle != null) {
                // Runs after the query and extras are merged, so this key_intent_name wins over
                // one passed in the link.
                bundle.putString("key_intent_name", SCREEN_NAME_COUPONS);
            }
            return CouponMainFragment.newStartActivityBundle(bundle);
        }
    }

    /**
     * Delegates straight to the mandatory-key check, so it behaves exactly like its parent.
     */
    private static class OuterLinkScreenInfoWMandatory4DPoint extends OuterLinkScreenInfoWMandatory {
        OuterLinkScreenInfoWMandatory4DPoint(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle, List<String> list) {
            super(activityClass, isFinish, bundle, list);
        }

        @Override
        public void postEvent(Bundle bundle, Boolean finish) {
            super.postEvent(bundle, finish);
        }
    }

    private static class OuterLinkScreenInfo45th extends OuterLinkScreenInfo {
        OuterLinkScreenInfo45th(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        /**
         * Read when the delayed post fires, so a user who is not logged in at that moment is sent
         * to LoginActivity instead.
         */
        @Override
        public Class<? extends AppCompatActivity> getActivityClass() {
            if (ContentsManager.Preference.LoginType.LoggedIn == ContentsManager.Preference.getLoginType()) {
                return super.getActivityClass();
            }
            return LoginActivity.class;
        }

        @Override
        public void postEvent(Uri uri, Boolean finish) {
            // The log call runs right after the post is scheduled, so it is recorded before the
            // screen event is delivered. Only the two-argument postEvent path reaches this
            // override.
            super.postEvent(uri, finish);
            ContentsManager.logEvent("45anniversary-selectbunner", null);
        }
    }

    /**
     * Rebuilds the stored bundle from each link and tags it with the menu name.
     */
    private static class OuterLinkScreenInfoMenu extends OuterLinkScreenInfo {
        OuterLinkScreenInfoMenu(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            // Clearing first makes createEvent start empty, so query keys from an earlier menu
            // link do not carry over into this one.
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", SCREEN_NAME_MENU);
            setBundle(newBundle);
        }
    }

    /**
     * Same rebuild as the menu entry, tagged with the kodo name.
     */
    private static class OuterLinkKODOScreenInfo extends OuterLinkScreenInfo {
        OuterLinkKODOScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", SCREEN_NAME_KODO);
            setBundle(newBundle);
        }
    }

    /**
     * Same rebuild, tagged with the campaign name for CampaignActivity.
     */
    private static class OuterLinkCampaignActivityScreenInfo extends OuterLinkScreenInfo {
        OuterLinkCampaignActivityScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", SCREEN_NAME_CAMPAIGN);
            setBundle(newBundle);
        }
    }

    /**
     * Rebuilds the stored bundle from each link and adds isOffer=true instead of a
     * key_intent_name.
     */
    private static class OuterLinkOfferScreenInfoWMandatory extends OuterLinkScreenInfo {
        List<String> mandatoryKeys;

        OuterLinkOfferScreenInfoWMandatory(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putBoolean("isOffer", true);
            setBundle(newBundle);
        }
    }

    /**
     * One instance is registered per payment result host, and each writes its own status string as
     * key_intent_name. For example, the success host stores payment_success.
     */
    private static class OuterLinkPayPayScreenInfo extends OuterLinkScreenInfo {
        private String paymentStatus;
        OuterLinkPayPayScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle, String paymentStatus) {
            super(activityClass, isFinish, bundle);
            this.paymentStatus = paymentStatus;
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", paymentStatus);
            setBundle(newBundle);
        }
    }

    /**
     * Unlike the other rebuilding entries, it does not clear the stored bundle first, so
     * createEvent merges the link into whatever the previous call left behind.
     */
    private static class OuterLinkScreenInfoOrder extends OuterLinkScreenInfo {
        OuterLinkScreenInfoOrder(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", SCREEN_NAME_ORDER);
            setBundle(newBundle);
        }
    }

    /**
     * Rebuilds the stored bundle from each link, tagged with to_mmr.
     */
    public static class OuterLinkScreenInfoMMR extends OuterLinkScreenInfo {
        OuterLinkScreenInfoMMR(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", "to_mmr");
            setBundle(newBundle);
        }
    }

    /**
     * Rebuilds the stored bundle from each link, tagged with mmr_gacha, and sets gachaDeeplink so
     * the receiver can tell the screen was opened from a link.
     */
    private static class OuterLinkMMRGachaActivityScreenInfo extends OuterLinkScreenInfo {
        OuterLinkMMRGachaActivityScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", "mmr_gacha");
            newBundle.putBoolean("gachaDeeplink", true);
            setBundle(newBundle);
        }
    }

    private static class OuterLinkMMRRewardScreenInfo extends OuterLinkScreenInfo {
        OuterLinkMMRRewardScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        /**
         * Rebuilds the stored bundle from each link, tagged with mmr_reward.
         */
        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", "mmr_reward");
            // createEvent has already copied every query parameter, so this only writes the same
            // non-empty value again; an empty rewardId stays in the bundle as an empty string.
            String rewardId = uri.getQueryParameter("rewardId");
            if (null != rewardId && !rewardId.isEmpty()) {
                newBundle.putString("rewardId", rewardId);
            }
            setBundle(newBundle);
        }
    }

    // コレクション画面に遷移するための DeepLink を受け取る場合
    private static class OuterLinkMMRCollectionScreenInfo extends OuterLinkScreenInfo {
        OuterLinkMMRCollectionScreenInfo(Class<? extends AppCompatActivity> activityClass, boolean isFinish, Bundle bundle) {
            super(activityClass, isFinish, bundle);
        }

        /**
         * Rebuilds the stored bundle from each link, tagged with mmr_collection. As with rewardId,
         * collectionId is already present from createEvent whenever the link carries it.
         */
        @Override
        public void updateInfo(Uri uri, Bundle bundle) {
            setBundle(null);
            Bundle newBundle = createEvent(uri, bundle);
            newBundle.putString("key_intent_name", "mmr_collection");
            String collectionId = uri.getQueryParameter("collectionId");
            if (null != collectionId && !collectionId.isEmpty()) {
                newBundle.putString("collectionId", collectionId);
            }
            setBundle(newBundle);
        }
    }
}

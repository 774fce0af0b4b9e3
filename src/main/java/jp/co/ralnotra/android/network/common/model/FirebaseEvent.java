/*
 * Builds analytics events as a name plus a params Bundle and sends them to Firebase Analytics.
 * Each constructor fills the params through putString, which caps values at 100 characters and
 * stores null as an empty string. The item constructors chain into the six-argument one, which
 * adds id, brand and an optional name. build() wraps name and params in one Bundle under
 * BundleKeys; the static logEvent(Bundle) unpacks that wrapper and passes it to submitLogEvent,
 * which drops any event whose brand is unknown.
 */
package jp.co.ralnotra.android.network.common.model;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.braviria.sdk.util.Utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.coupon.CouponBaseLogEvent;
import jp.co.ralnotra.android.job.MenuJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.util.CipherManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.coupon.CouponLogEvent;

public class FirebaseEvent
{
    /**
     * Event name, taken from Event.value; all Event constants share one value, so event_id in
     * params is what separates them.
     */
    String name;
    /**
     * Parameters filled by putString and passed to Firebase as they are, or wrapped by build().
     */
    Bundle params = new Bundle();

    /**
     * String constants passed as the method parameter; the nested classes group them by screen or
     * feature.
     */
    public class Method {

        public static final String selected = "selected";
        public static final String shown = "shown";
        public static final String viewed = "viewed";

        public class Splash {
            public static final String clickedLink = "clicked_link";
        }

        public class User {
            public class SignUp {
                public static final String emailStart = "subscribe_id_start";
                public static final String emailCompleted = "subscribe_id_completed";
                public static final String emailFailed = "subscribe_id_failed";
                public static final String twitterStart = "subscribe_twitter_start";
                public static final String twitterCompleted = "subscribe_twitter_completed";
                public static final String twitterFailed = "subscribe_twitter_failed";
                public static final String twitterNext = "subscribe_twitter_next";
                public static final String registerProfileCompleted = "register_profile_completed";
            }
            public class Login {
                public static final String emailStart = "login_id_start";
                public static final String emailCompleted = "login_id_completed";
                public static final String emailFailed = "login_id_failed";
                public static final String twitterStart = "login_twitter_start";
                public static final String twitterCompleted = "login_twitter_completed";
                public static final String twitterFailed = "login_twitter_failed";
            }
            public class Logout {
                public static final String start = "logout_id_start";
                public static final String completed = "logout_id_completed";
                public static final String failed = "logout_id_failed";
            }
            public class Unsubscribe {
                public static final String start = "unsubscribe_id_start";
                public static final String completed = "unsubscribe_id_completed";
                public static final String failed = "unsubscribe_id_failed";
            }
        }

        public class PointCard {
            public static final String clickedShow = "clicked_show";
            public static final String clickedHide = "clicked_hide";
            public static final String showStart = "show_start";
            public static final String showCompleted = "show_completed";
            public static final String showFailed = "show_failed";
        }

        public class Push {
            public static final String clickedEnable = "clicked_enable";
            public static final String clickedDisable = "clicked_disable";
        }

        public class Coupon {
            public static final String favoriteAdded = "favorite_added";
            public static final String favoriteDeleted = "favorite_deleted";
            public static final String redeemed = "redeemed";
            public static final String clickedBasketIcon = "clicked_basket_icon";
            public static final String clickedBasketButton = "clicked_basket_button";
            public static final String clickedClear = "clicked_clear";
            public static final String playLeftVideo = "play_left_video";
            public static final String playRightVideo = "play_right_video";
            public static final String cancelled = "cancelled";
        }

        public class Menu {
            public static final String viewedDetail = "viewed_detail";
            public static final String viewedNutrition = "viewed_nutrition";
            public static final String viewedAllergen = "viewed_allergen";
            public static final String viewedCountry = "viewed_country";
        }

        public class Store {
            public static final String selectedList = "selected_list";
            public static final String selectedPin = "selected_pin";

            public static final String executedPhone = "executed_phone";
            public static final String executedKodo = "executed_kodo";
            public static final String executedMap = "executed_map";

            public static final String filtered = "filtered";
            public static final String searchText = "search_text";
        }

        public class News {
            public static final String share = "share";
        }
    }

    /**
     * Values passed as the category argument of the coupon and store constructors, which store
     * them under item_category.
     */
    public class Category {

        public class Coupon {
            public static final String home = "home";
            public static final String claim = "claim";
            public static final String favorite = "favorite";
        }

        public class Store {
            public static final String search = "search";
            public static final String detail = "detail";
            public static final String map = "map";
        }
    }

    /**
     * Screen event: the name and event_id come from Event.screen, and content_type comes from the
     * enum's string value.
     */
    public FirebaseEvent(@NonNull ContentType screen, @NonNull String method)
    {
        Event event = Event.screen;
        this.name = event.value;
        putString(Param.EVENT_ID, String.valueOf(event.id));
        putString(Param.CONTENT_TYPE, screen.value);
        putString(Param.METHOD, method);
    }

    /**
     * Same as the ContentType overload but takes a raw content type, which setCurrentScreen uses
     * for composed screen names such as "coupon_home".
     */
    public FirebaseEvent(@NonNull String screen, @NonNull String method)
    {
        Event event = Event.screen;
        this.name = event.value;
        putString(Param.EVENT_ID, String.valueOf(event.id));
        putString(Param.CONTENT_TYPE, screen);
        putString(Param.METHOD, method);
    }


    /**
     * Base for every item event. itemId is stored as text, so 42 becomes "42". item_name is added
     * only when itemName is non-null, while a null method is stored as an empty string by
     * putString.
     */
    public FirebaseEvent(@NonNull  Event event, @NonNull  ContentType contentType, @NonNull  Brand itemBrand, @NonNull  String method, @NonNull Integer itemId, String itemName)
    {
        this.name = event.value;
        putString(Param.EVENT_ID, String.valueOf(event.id));
        putString(Param.CONTENT_TYPE, contentType.value);
        putString(Param.METHOD, method);
        putString(Param.ITEM_ID, String.valueOf(itemId));
        putString(Param.ITEM_BRAND, itemBrand.value);
        if (itemName != null) {
            putString(Param.ITEM_NAME, itemName);
        }
    }

    /**
     * Records a click on the splash modal's link as a screen event and adds the link's URL.
     */
    public FirebaseEvent(@NonNull  jp.co.ralnotra.android.event.splash.Splash splash)
    {
        this(ContentType.screen_splash_modal, Method.Splash.clickedLink);
        putString(Param.ITEM_LINK_URL, splash.getUrl());
    }

    public FirebaseEvent(String method, jp.co.ralnotra.android.model.News news, int index)
    {
        // News items always report the dorreria brand.
        this(Event.item_news, ContentType.item_news, Brand.dorreria, method, Integer.valueOf(news.getId()), news.getTitle());
        // The placement code goes under item_category, and the list position is stored as text
        // under index.
        putString(Param.ITEM_CATEGORY, news.getPlacementCode());
        putString(Param.INDEX, String.valueOf(index));
    }

    /**
     * Takes the coupon, category and position from the log event and delegates to the
     * four-argument coupon constructor.
     */
    public FirebaseEvent(String method, CouponBaseLogEvent data)
    {
        this(method, data.getCoupon(), data.getCategory(), data.getPosition());
    }

    /**
     * Uses the given coupon but takes category and position from the view-side log event.
     */
    public FirebaseEvent(String method, jp.co.ralnotra.android.model.Coupon coupon, CouponLogEvent data)
    {
        this(method, coupon, data.getCategory(), data.getPosition());
    }

    private static Brand getCouponBrand(jp.co.ralnotra.android.model.Coupon coupon)
    {
        // Generators 0 and 1 map to dorreria. Any other value gives unknown, and submitLogEvent
        // then drops the event.
        int generator = coupon.getCouponGenerator();
        switch (generator) {
            case 0:
            case 1:
                return Brand.dorreria;
        }
        return Brand.unknown;
    }

    /**
     * When getCouponBrand gives unknown, the event is still built, but submitLogEvent will not
     * send it.
     */
    public FirebaseEvent(String method, jp.co.ralnotra.android.model.Coupon coupon, String category, int pos)
    {
        this(Event.item_coupon, ContentType.item_coupon, getCouponBrand(coupon), method, Integer.valueOf(coupon.getCouponId()), coupon.getTitle());
        putString(Param.ITEM_CATEGORY, category);
        putString(Param.INDEX, String.valueOf(pos));
    }

    private static Brand getMenuBrand(ProductMenu menu)
    {
        // item_type 3 maps to dorreria and 1 to menu_api. Anything else gives unknown, which
        // submitLogEvent drops.
        switch (menu.realmGet$item_type()) {
            case 3:
                return Brand.dorreria;
            case 1:
                return Brand.menu_api;
        }
        return Brand.unknown;
    }

    /**
     * The id and name come from the Realm menu record. item_name is written again with the same
     * MenuJob name after the base constructor.
     */
    public FirebaseEvent(String method, String category, ProductMenu menu, int index)
    {
        this(Event.item_menu, ContentType.item_menu, getMenuBrand(menu), method, menu.realmGet$id(), MenuJob.getMenuName(menu));
        putString(Param.ITEM_NAME, MenuJob.getMenuName(menu));
        putString(Param.ITEM_CATEGORY, category);
        putString(Param.INDEX, String.valueOf(index));
    }

    /**
     * Store events always carry the dorreria brand, so the unknown-brand filter never drops them.
     */
    public FirebaseEvent(String method, jp.co.ralnotra.android.model.Store store, String category)
    {
        this(Event.item_store, ContentType.item_store, Brand.dorreria, method, Integer.valueOf(store.getId()), store.getName());
        putString(Param.ITEM_NAME, store.getName());
        putString(Param.ITEM_CATEGORY, category);
    }

    /**
     * Same fields as the other store overload, built from the order-and-pay SDK's store model.
     */
    public FirebaseEvent(String method, com.dorreria.orderandpay.sdk.stores.models.Store store, String category)
    {
        this(Event.item_store, ContentType.item_store, Brand.dorreria, method, Integer.valueOf(store.getId()), store.getName());
        putString(Param.ITEM_NAME, store.getName());
        putString(Param.ITEM_CATEGORY, category);
    }

    /**
     * Passes a null item name, so push events carry no item_name key.
     */
    public FirebaseEvent(String method, @NonNull  Integer pushId, String category)
    {
        this(Event.item_push, ContentType.item_push, Brand.dorreria, method, pushId, null);
        putString(Param.ITEM_CATEGORY, category);
    }

    /**
     * Filter event on the store filter screen; itemList is truncated to 100 characters like every
     * other value.
     */
    public FirebaseEvent(@NonNull  String itemList)
    {
        this(ContentType.screen_store_filter, Method.Store.filtered);
        putString(Param.ITEM_LIST, itemList);
    }

    public void logEvent()
    {
    }
    /**
     * Expects a Bundle made by build(). A null bundle, a missing key or a null name or params ends
     * the call quietly, and any Throwable from Firebase is logged, not thrown.
     */
    public static void logEvent(Bundle bundle)
    {
        try {
            if (bundle == null) return;
            if (!bundle.containsKey(BundleKeys.name) || !bundle.containsKey(BundleKeys.params)) return;
            String name = bundle.getString(BundleKeys.name);
            if (name == null) return;
            Bundle params = bundle.getBundle(BundleKeys.params);
            if (params == null) return;
            submitLogEvent(name, params);
        }
        catch (Throwable tx) {
            Logger.error("logEvent(firebase-logEvent)", "Throwable", tx);
        }
    }

    public static void setCurrentScreen(Activity activity, @NonNull  ContentType screen, String detail)
    {
    }
    /**
     * A non-null detail is appended with an underscore: screen "coupon" and detail "home" give
     * "coupon_home". A null activity returns at once. When the composed name is null, no event is
     * built, but the current screen is still set with that null name.
     */
    public static void setCurrentScreen(Activity activity, String screen, String detail)
    {
        if (activity == null) return;
        try {
            String screenName = screen;
            if (detail != null) {
                screenName = String.format(Locale.ENGLISH, "%1$s_%2$s", screen, detail);
            }
            Logger.error("logEvent(firebase-setCurrentScreen)", "screenName >> " + screenName);
            if (screenName != null) {
                FirebaseEvent event = new FirebaseEvent(screenName, Method.viewed);
                event.logEvent();
            }
            FirebaseAnalytics.getInstance(MyApplication.getContext()).setCurrentScreen(activity, screenName, null);
        }
        catch (Throwable tx) {
            Logger.error("logEvent(firebase-setCurrentScreen)", activity.getClass().getName(), tx);
        }
    }

    /**
     * Builds the Firebase user id by encrypting the encrypted device id with CipherManager. The
     * first argument is bytes 8 to 24 of the SHA-256 of the string resource, which is 16 bytes,
     * and the second is the MD5 of the same string. On any Throwable the call only logs, and the
     * user id is not set.
     */
    public static void setUserId()
    {
        try {
            String userKey = Utils.getEncryptedDeviceId();
            String key = MyApplication.getContext().getResources().getString(R.string.vmob_auth_key);
            userKey = CipherManager.encrypt(
                    Arrays.copyOfRange(CipherManager.getSha256(key), 8, 24),
                    CipherManager.getMd5(key), userKey.getBytes());
            Logger.error("logEvent(firebase-setUserId)", "userId >> " + userKey);
            FirebaseAnalytics.getInstance(MyApplication.getContext()).setUserId(userKey);
        }
        catch (Throwable tx) {
            Logger.error("logEvent(firebase-setUserId)", "Throwable", tx);
        }
    }

    /**
     * A null value becomes "", and a longer value keeps its first 100 characters, so a
     * 130-character title stores 100. Returns this for chaining.
     */
    private FirebaseEvent putString(@Nullable String key, @Nullable String value)
    {
        try {
            if (value != null) {
                if (value.length() > 100) {
                    value = value.substring(0, 100);
                }
                params.putString(key, value);
            }
            else {
                params.putString(key, "");
            }
        }
        catch (Throwable tx) {
            Logger.error("logEvent(firebase-logEvent)", "Throwable", tx);
        }
        return this;
    }

    /**
     * Screen events have no item_brand key and always pass the brand check; an item event whose
     * brand is "unknown" is dropped before logging. Every key is logged before the event is sent.
     */
    private static void submitLogEvent(String name, Bundle params)
    {
        try {
            if (params.containsKey(Param.ITEM_BRAND)) {
                if (Brand.unknown.value.equals(params.getString(Param.ITEM_BRAND))) {
                    return;
                }
            }
            Logger.error("logEvent(firebase-submitLogEvent)", "name >> " + name);
            Set<String> keys = params.keySet();
            for (String key : keys) {
                Logger.error("logEvent(firebase-submitLogEvent)", key + " >> " + params.get(key));
            }
            FirebaseAnalytics.getInstance(MyApplication.getContext()).logEvent(name, params);
            for (String key : keys) {
                Objects.toString(params.get(key));
            }
        }
        catch (Throwable tx) {
            Logger.error("logEvent(firebase-logEvent)", "Throwable", tx);
        }
    }

    /**
     * Packs name and params under the BundleKeys names so the event can travel inside a Bundle and
     * later be sent through logEvent(Bundle).
     */
    public Bundle build()
    {
        Bundle bundle = new Bundle();
        bundle.putString(BundleKeys.name, name);
        bundle.putBundle(BundleKeys.params, params);
        return bundle;
    }

    public String getName() {
        return name;
    }

    public Bundle getParams() {
        return params;
    }

    /**
     * id goes into event_id as text and value becomes the event name.
     */
    enum Event {
        screen(0, "nglp2"),
        item_push(1, "nglp2"),
        item_news(2, "nglp2"),
        item_coupon(3, "nglp2"),
        item_menu(4, "nglp2"),
        item_store(5, "nglp2");

        int id;
        String value;

        Event(int id, String value)
        {
            this.id = id;
            this.value = value;
        }
    }

    /**
     * value is stored under item_brand. unknown marks an event that submitLogEvent must not send.
     */
    enum Brand {
        unknown(-1, "unknown"),
        dorreria(0, "dorreria"),
        menu_api(1, "menu_api");

        int id;
        String value;

        Brand(int id, String value)
        {
            this.id = id;
            this.value = value;
        }
    }

    /**
     * Wrapper keys that build() writes and logEvent(Bundle) reads, so the two must stay the same.
     */
    class BundleKeys {
        static final String name = "__FirebaseEvent.name";
        static final String params = "__FirebaseEvent.params";
    }

    /**
     * Parameter key names stored in the params Bundle.
     */
    class Param {
        static final String EVENT_ID = "event_id";
        static final String CONTENT_TYPE = "content_type";
        static final String METHOD = "method";
        static final String ITEM_KEY = "item_key";
        static final String ITEM_LINK_URL = "item_link_url";
        static final String ITEM_BRAND = "item_brand";
        static final String ITEM_ID = "item_id";
        static final String ITEM_NAME = "item_name";
        static final String ITEM_CATEGORY = "item_category";
        static final String INDEX = "index";
        static final String ITEM_LIST = "item_list";
    }

    /**
     * value is the string stored under content_type. Some constants share a value: both menu
     * screens give "menu", and setting, support and about all give "setting", so those screens
     * cannot be told apart by content type.
     */
    public enum ContentType {
        screen_splash("splash"),
        screen_splash_modal("splash_modal"),
        screen_home("home"),
        screen_newsdetail("newsdetail"),
        screen_point_card_setting("point_card_setting"),
        screen_user_subscribe("user_subscribe"),
        screen_user_subscribe_twitter("user_subscribe_twitter"),
        screen_user_login("user_login"),
        screen_user_profile_init("user_profile_init"),
        screen_user_profile_edit("user_profile_edit"),
        screen_user_id_change("user_id_change"),
        screen_user_pw_reset("user_password_reset"),
        screen_campaign("campaign"),
        screen_push_setting("push_setting"),
        screen_coupon_tab("coupon"),
        screen_coupon_claim("coupon_claim"),
        screen_coupon_favorite("coupon_favorite"),
        screen_menu_tab("menu"),
        screen_menu_detail("menu"),
        screen_store_map("store_map"),
        screen_store_detail("store_detail"),
        screen_store_search("store_search"),
        screen_store_filter("store_filter"),
        screen_setting("setting"),
        screen_support("setting"),
        screen_about("setting"),
        screen_open_source_license("open_source_license"),
        screen_open_source_license_detail("open_source_license_detail"),
        screen_terms_and_condition("terms_and_condition"),
        screen_privacy_policy("privacy_policy"),
        screen_faq("faq"),

        item_push("push"),
        item_news("news"),
        item_coupon("coupon"),
        item_menu("menu"),
        item_store("store"),

        point_card("point_card"),
        point_card_docomo("point_card_docomo"),
        point_card_rakuten("point_card_rakuten"),
        user("user"),
        ;
        String value;

        ContentType(String value)
        {
            this.value = value;
        }
        public String getValue()
        {
            return value;
        }
    }
}

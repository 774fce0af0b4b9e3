/*
 * Gathers the app's network calls and its local settings behind static methods. The menu getters
 * hand fixed JSON URLs to the MenuGetApi singleton; coupons, news, stores, loyalty cards and
 * analytics go through the VMobManager singleton, and consumer tags go through ConsumerManager.
 * The user's profile (JapanUserModel) is kept as Gson JSON in SharedPreferences by the nested
 * Preference class. syncUserConfig merges the server's consumer with that stored profile and,
 * through DoNext, reconciles the consumer's tags. updateConsumer sends the model, then its tags,
 * and only after both succeed writes the model back. The network methods report only through the
 * callbacks they are given, so each chain runs its steps in the order its callbacks fire.
 */
package jp.co.ralnotra.android.network.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.util.SharedPreferencesUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.CallbackManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.database.DatabaseManagerForNGLP1;
import jp.co.ralnotra.android.event.LoggedInEvent;
import jp.co.ralnotra.android.event.splash.CmsSplash;
import jp.co.ralnotra.android.event.splash.Splash;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.job.WMopJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.ContentTag;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.CouponRedeemed;
import jp.co.ralnotra.android.model.LoyaltyCard;
import jp.co.ralnotra.android.model.LoyaltyCardPoints;
import jp.co.ralnotra.android.model.LoyaltyCardPointsTransaction;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.PointsTransaction;
import jp.co.ralnotra.android.model.RealmString;
import jp.co.ralnotra.android.model.Setting;
import jp.co.ralnotra.android.model.Store;
import jp.co.ralnotra.android.model.Tag;
import jp.co.ralnotra.android.model.ZipCode;
import jp.co.ralnotra.android.model.bigmac.BMPref;
import jp.co.ralnotra.android.model.bigmac.BMUserResult;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.network.common.model.JapanUserModel;
import jp.co.ralnotra.android.network.common.model.SearchCriteria;
import jp.co.ralnotra.android.network.felica.FelicaManager;
import jp.co.ralnotra.android.network.felica.migration.felica.model.SimpleResponse;
import jp.co.ralnotra.android.network.menu.MenuGetApi;
import jp.co.ralnotra.android.network.newvmob.ConsumerManager;
import jp.co.ralnotra.android.network.newvmob.OfferFetcher;
import jp.co.ralnotra.android.network.vmob.VMobManager;
import jp.co.ralnotra.android.network.vmob.model.ImmediateTagsCriteria;
import jp.co.ralnotra.android.overflow.OverflowConfig;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.view.beacon.util.BluetoothStateChangeReceiver;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

public class ContentsManager {

	/**
	 * Volley queue shared by every caller of getRequestQueue; it is created from the application
	 * context on first use and then reused for the life of the process.
	 */
	private static RequestQueue _requestQueue;

	/** The setting that points the CMS JSON files at another host: its value stands for their URLs' scheme and host. */
	public static final String CMS_ROOT_PROPERTY = "cms.root";

	/** The CMS file's URL, on the host that the "cms.root" setting names where it is set. */
	public static String cmsUrl(String url) {
		// With no "cms.root" property set, the URL is returned untouched.
		String root = System.getProperty(CMS_ROOT_PROPERTY);
		return root == null ? url : url.replaceFirst("^https?://[^/]+", root);
	}

	/**
	 * Package-level route to the same VMobManager singleton that getVMobManagerInstance returns;
	 * the callbacks below use it.
	 */
	static VMobManager getVMobManager() {
		return getVMobManagerInstance();
	}

	/**
	 * Copies only the skip, logged-in and converted flags, the claim-confirmation flag and the
	 * four RCN/DCN values; every other field of dst keeps its own value. createSkipUser uses it to
	 * start a fresh model that keeps these, and DoNext uses it to lay the local values over the
	 * server's consumer.
	 */
	private static void copyUser(JapanUserModel src, JapanUserModel dst){
		dst.setSkip(src.getSkip());
		dst.setLoggedIn(src.getLoggedIn());
		dst.setConvertedUser(src.getConvertedUser());

		dst.setConfirmWhenClaim(src.getConfirmWhenClaim());
		dst.setLastRCN(src.getLastRCN());
		dst.setPendingRCN(src.getPendingRCN());
		dst.setLastDCN(src.getLastDCN());
		dst.setPendingDCN(src.getPendingDCN());
	}

	static void copyUserData(JapanUserModel src, JapanUserModel dst) {
		copyUser(src, dst);
	}

	/**
	 * The server's result list is dropped, so a caller's onSuccess always receives null. A null
	 * callback makes the call fire-and-forget in both outcomes.
	 */
	public static void createCrossReference(@NonNull final String username, final ApiResultCallback<Void> apiResultCallback) {
		getVMobManagerInstance().createCrossReference(username, new ApiResultCallback<List<Void>>() {

			@Override
			public void onSuccess(List<Void> result) {
				if (apiResultCallback != null) {
					apiResultCallback.onSuccess(null);
				}
			}

			@Override
			public void onFailure(Exception e) {
				if (apiResultCallback != null) {
					apiResultCallback.onFailure(e);
				}
			}
		});
	}

	/**
	 * スキップユーザーの作成
	 * @param clearUserWithFlagTrue 既存のユーザー情報のクリアの有無
	 */
	public static void createSkipUser(final boolean clearUserWithFlagTrue, final ApiResultCallback<Void> apiResultCallback) {

		// Reads the merged consumer without saving it (isWriteBack false); the reshaped model is
		// saved only once updateConsumer4NGLP2 has sent it successfully.
		syncUserConfig(false, new ApiSuccessResultCallback<JapanUserModel>() {
			@Override
			public void onSuccess(JapanUserModel userConfig) {

				// Clearing builds a new model that keeps only what copyUserData carries plus the
				// user name and mascot id. Otherwise the fetched model is kept as it is, and only
				// its e-mail is dropped.
				if (clearUserWithFlagTrue) {
					JapanUserModel newUserConfig = new JapanUserModel();
					copyUserData(userConfig, newUserConfig);
					newUserConfig.setUserName(userConfig.getUserName());
					newUserConfig.setMascotId(userConfig.getMascotId());
					userConfig = newUserConfig;
				} else {
					userConfig.setEmail(null);
				}

				userConfig.setNickName(null);
				userConfig.setCouponNews(false);
				userConfig.setSpecialGiftNews(false);
				userConfig.setProductNews(false);
				userConfig.setDeprecatedPushMessage(true);
				userConfig.setReceiveKetchupPushNotifications(true);

				// Skip is set together with the logged-in flags. Preference.getLoginType checks
				// skip first, so the saved model reads as SkipUser, not LoggedIn.
				userConfig.setLoggedIn(true);
				userConfig.setConvertedUser(true);
				userConfig.setSkip(true);

				//Facebook または Twitter のアカウント連携済か否か
				userConfig.setConnectedFacebook(false);
				userConfig.setConnectedTwitter(false);

				// With write-back on, updateConsumer stores this model only after putConsumer and
				// putConsumerTags both succeed. Before sending, updateConsumer also nulls the user
				// name (and the e-mail, when the app is not logged in through
				// AuthenticationManager).
				updateConsumer4NGLP2(true, userConfig, new ApiResultCallback<JapanUserModel>() {

					@Override
					public void onSuccess(JapanUserModel model) {
						if (apiResultCallback != null){
							apiResultCallback.onSuccess(null);
						}
					}
					@Override
					public void onFailure(Exception e) {
						if (apiResultCallback != null){
							apiResultCallback.onFailure(e);
						}
					}
				});
			}
		});

	}

	public static void getAllergenM(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		// Each of the menu getters hands one fixed JSON URL to the MenuGetApi singleton; the
		// parsed MenuHeader list or the error comes back through the callback.
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/allergens.json", responseCallback);
	}

	public static void getAnnotationText(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/annotation_text.json", responseCallback);
	}

	public static MyApplication getApplicationContext() {
		return MyApplication.getContext();
	}

	public static void getCoupons(final Map<String, CouponRedeemed> redeemedCoupons, final SearchCriteria searchCriteria, final ApiResultCallback<List<Coupon>> apiResultCallback) {
		// Three steps run in sequence: the FeliCa consumer tags are put first, then the content
		// tags are read, then VMobManager fetches the coupons with those tags keyed by code.
		ConsumerManager.INSTANCE.putConsumerTags4FeliCa(false, new ApiResultCallback<List<Void>>() {

			@Override
			public void onSuccess(List<Void> model) {

				onSuccessMain();
			}
			private void onSuccessMain() {

				OfferFetcher.getContentTags(new ApiResultCallback<List<ContentTag>>() {
					@Override
					public void onSuccess(List<ContentTag> contentTagList) {
						// Tags are keyed by code. If two tags share a code, the later one in the
						// list replaces the earlier.
						HashMap<String, ContentTag> contentTags = new HashMap<>(contentTagList.size());
						for(ContentTag contentTag : contentTagList){
							contentTags.put(contentTag.getCode(), contentTag);
						}

						getVMobManager().getCoupons(redeemedCoupons, contentTags, searchCriteria, apiResultCallback);
					}

					@Override
					public void onFailure(Exception e) {

						if (apiResultCallback != null) {
							apiResultCallback.onFailure(e);
						}
					}
				});
			}
			@Override
			public void onFailure(Exception e) {

				// A maintenance error from the tag put does not stop the coupons: the chain goes
				// on to the content tags as if the put had succeeded. Any other error ends the
				// chain at the callback.
				if (e instanceof ServerApiException && ((ServerApiException) e).getError() == ServerError.MAINTENANCE) {

					onSuccessMain();
					return;
				}
				if (apiResultCallback != null) {
					apiResultCallback.onFailure(e);
				}
			}
		});
	}

	/**
	 * With zero retries each request gets a single attempt of 10,000 ms, so the backoff multiplier
	 * never comes into play.
	 */
	public static DefaultRetryPolicy getDefaultRetryPolicy() {
		// timeout, retry count, 1.0
		return new DefaultRetryPolicy(10 * 1000, 0, 1.0f);
	}

	public static void getGenericMenuBanners(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/generic_menu_banners.json", responseCallback);
	}
    /**
     * Calculate the jpeg_url with image specifications for the given asset image key
     * @param imageKey - image key
     * @param width - width of re-scaled image
     * @param height - height of re-scaled image
     * @return URL string with the given specifications
     */
    public static String getJpegImageUrl(String imageKey, Integer width, Integer height) {
    	// The last argument is true here and false in getPngImageUrl; that flag is the only
    	// difference between the two VMobManager calls.
    	return getVMobManagerInstance().getImageUrl(imageKey, width, height, true);
    }

	/**
	 * 	ローカルにあるマイページ設定を取得する
	 * @param sucessCallback
	 */
	public static void getLocalUserConfig(ApiSuccessResultCallback<JapanUserModel> sucessCallback) {
		// Runs synchronously: the callback gets the stored model (or a new one, when nothing is
		// stored) before this method returns.
		sucessCallback.onSuccess(Preference.getUserConfig());
	}

	/** The consumer's loyalty cards, each with the consumer's instances of it. */
	public static void getLoyaltyCards(final ApiResultCallback<List<LoyaltyCard>> apiResultCallback) {
		getVMobManagerInstance().getLoyaltyCards(apiResultCallback);
	}

	/** The consumer's points transactions on the card, within the card's period. */
	public static void getLoyaltyCardsPointsTransactions(LoyaltyCard loyaltyCard, final ApiResultCallback<List<LoyaltyCardPointsTransaction>> apiResultCallback) {
		getVMobManagerInstance().getLoyaltyCardsPointsTransactions(loyaltyCard, apiResultCallback);
	}

	/**
	 * A new points transaction of one point (a play) on the card, stamped with the CRM's time: the device's clock
	 * corrected by the offset that the CRM SDK keeps from the server's time header. The caller gives its id.
	 */
	public static void getLoyaltyCardsTransactionId(LoyaltyCard loyaltyCard, final ApiSuccessResultCallback<PointsTransaction> apiResultCallback) {
		PointsTransaction transaction = new PointsTransaction();
		transaction.setLoyaltyCardId(loyaltyCard.getId());
		transaction.setPointsRequested(1);
		transaction.setFillMultipleCards(false);
		// Example: with a stored offset of 3,000 ms and a device clock reading T, the transaction
		// carries T + 3,000 ms. When no offset is stored, the offset is 0 and the device clock is
		// used as it is.
		transaction.setServerTime(new Date(System.currentTimeMillis()
				+ SharedPreferencesUtils.getLong(SharedPreferencesUtils.Key.API_KEY_TIME_OFFSET, 0)));
		apiResultCallback.onSuccess(transaction);
	}

	/**
	 * Adds the transaction's points to the card; a transaction the CRM has already taken (a conflict) answers null
	 * points.
	 */
	public static void addLoyaltyCardsPoints4instantWin(LoyaltyCard loyaltyCard, PointsTransaction pointsTransaction, final ApiResultCallback<LoyaltyCardPoints> apiResultCallback) {
		// The loyalty card id is set on a clone, not on the caller's transaction object.
		PointsTransaction transaction = pointsTransaction.clone();
		transaction.setLoyaltyCardId(loyaltyCard.getId());
		getVMobManagerInstance().addLoyaltyCardsPoints(transaction, new ApiResultCallback<List<LoyaltyCardPoints>>() {
			@Override
			public void onSuccess(List<LoyaltyCardPoints> result) {
				// A null or empty list becomes null points. Otherwise the first entry is passed
				// on, and any further entries are ignored.
				apiResultCallback.onSuccess(result == null || result.isEmpty() ? null : result.get(0));
			}

			@Override
			public void onFailure(Exception e) {
				apiResultCallback.onFailure(e);
			}
		});
	}

	/**
	 * The beacon stamp card (view/beacon's EntryActivity): the consumer's card of the campaign that the beacons'
	 * check-in URL names (BluetoothStateChangeReceiver.BEACON_URL), expired once its period has ended.
	 */
	public static void getLoyaltyCard(final ApiResultCallback<LoyaltyCard> apiResultCallback) {
		// The campaign name is the host part of the beacon URL, matched against each card's title.
		final String campaign = Uri.parse(BluetoothStateChangeReceiver.BEACON_URL).getHost();
		getLoyaltyCards(new ApiResultCallback<List<LoyaltyCard>>() {
			@Override
			public void onSuccess(List<LoyaltyCard> loyaltyCards) {
				// The first card whose title equals the campaign wins. A card with a null title
				// never matches, because equals is called on the campaign string.
				for (LoyaltyCard loyaltyCard : loyaltyCards) {
					if (campaign.equals(loyaltyCard.getTitle())) {
						// A card with no period end date is never marked expired. Otherwise it is
						// expired once its end date lies before the current time.
						loyaltyCard.setExpire(loyaltyCard.getPeriodEndDate() != null && loyaltyCard.getPeriodEndDate().before(new Date()));
						apiResultCallback.onSuccess(loyaltyCard);
						return;
					}
				}
				// If no card matches, the caller gets a failure, not a null card.
				apiResultCallback.onFailure(new IllegalStateException("No loyalty card of " + campaign));
			}

			@Override
			public void onFailure(Exception e) {
				apiResultCallback.onFailure(e);
			}
		});
	}

	/**
	 * A check-in's stamp (one point) on the beacon stamp card. Its transaction is the day's (in Tokyo), so a second
	 * check-in on one day is the CRM's conflict, answered as null points.
	 */
	public static void addLoyaltyCardsPoints(LoyaltyCard loyaltyCard, final ApiResultCallback<LoyaltyCardPoints> apiResultCallback) {
		// A new formatter is built on each call, since SimpleDateFormat keeps mutable state.
		// Locale.US keeps the digits ASCII.
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
		// The day is taken in Tokyo time (UTC+9). A check-in at 23:30 UTC therefore already
		// carries the next day's yyyyMMdd.
		day.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		PointsTransaction transaction = new PointsTransaction();
		transaction.setLoyaltyCardId(loyaltyCard.getId());
		transaction.setPointsRequested(1);
		// Unlike the instant-win path, the point may spill onto further cards.
		transaction.setFillMultipleCards(true);
		// The id is the card id, a dash and the day, so each card has one id per day. A repeated
		// id is what the server answers as a conflict, and it reaches the caller as null points.
		transaction.setEncriptId(loyaltyCard.getId() + "-" + day.format(new Date()));
		addLoyaltyCardsPoints4instantWin(loyaltyCard, transaction, apiResultCallback);
	}

	public static void getConsumerTags(final ApiResultCallback<List<Tag>> apiResultCallback) {
		ConsumerManager.INSTANCE.getConsumerTags(apiResultCallback);
	}

	/** Adds and removes the consumer's tags as given, without reading them first. */
	public static void putConsumerTags4Immediate(List<String> addTags, List<String> removeTags, final ApiResultCallback<List<Void>> apiResultCallback) {
		// Both lists go to the server as given; whether a tag is already present is left to the
		// server.
		ImmediateTagsCriteria criteria = new ImmediateTagsCriteria();
		criteria.setAddTags(addTags);
		criteria.setRemoveTags(removeTags);
		getVMobManagerInstance().putConsumerTags4Immediate(criteria, apiResultCallback);
	}

	public static void getMdsStoreMenuBanners(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/mds_store_menu_banners.json", responseCallback);
	}

	public static String getMemberId() {
		return getVMobManagerInstance().getMemberId();
	}

	public static void getMenuLastUpdate(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/lastupdate.json", responseCallback);
	}

	public static void getMenuOfHappySet(SearchCriteria searchCriteria, final ApiResultCallback<List<News>> responseCallback) {
		getVMobManagerInstance().getNewsOfHappySet(searchCriteria, "HS", responseCallback);
	}

    /**
     * Fetches the news for the given search criteria from the backend.
     * (Callback is used because of the asynchronous HTTP delivery.)
     */
    public static void getNews(SearchCriteria searchCriteria, final ApiResultCallback<List<News>> responseCallback) {
		getVMobManagerInstance().getNews(searchCriteria, responseCallback);
	}

	public static void getNutrientM(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/nutrients.json", responseCallback);
	}

	/**
	 * Calculate the PNG image URL for the given asset image key, forcing the image format to PNG
	 * @param imageKey - image key
     * @param width - width of re-scaled image
     * @param height - height of re-scaled image
	 * @return URL string with the given specifications
	 */
	public static String getPngImageUrl(String imageKey, Integer width, Integer height) {
		// false asks VMobManager for the non-JPEG form of the image URL; the format parameter is
		// then added below when it is missing.
		String url = getVMobManagerInstance().getImageUrl(imageKey, width, height, false);
		try {
			Uri uri = Uri.parse(url);
			// An imageFormat parameter already on the URL is left alone. Otherwise one is
			// appended: ".../img?w=100" becomes ".../img?w=100&imageFormat=png".
			if (!uri.getQueryParameterNames().contains("imageFormat")) {
				Uri pngUri =  uri.buildUpon().appendQueryParameter("imageFormat", "png").build();
				url = pngUri.toString();
			}
		} catch (Throwable e) {
			//Do Nothing.
		}
		// If the URL cannot be parsed or rebuilt, the exception is swallowed and the URL from
		// VMobManager is returned unchanged.
		return url;
	}

	public static void getProductAttributes(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/common_product_attributes.json", responseCallback);
	}
	
	public static void getProductCategoryM(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		// The only menu URL not fixed in code: the file name is appended to a string resource, so
		// that resource must end with a slash.
		MenuGetApi.getInstance().callApi(getApplicationContext().getResources().getString(R.string.manu_api_url) + "product_category_m.json", responseCallback);
	}

	public static void getProductCollections(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/collections.json", responseCallback);
	}

	public static void getProductGroupInfo(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/product_group_info.json", responseCallback);
	}

	public static void getProductMenu(final ApiResultCallback<List<MenuHeader>> responseCallback) {
		MenuGetApi.getInstance().callApi("https://www.burgers.example/api/v1/product_menu.json", responseCallback);
	}

	public static RequestQueue getRequestQueue() {
		// Created on first use and then shared by every caller.
		if (_requestQueue == null){
			_requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return _requestQueue;
	}

	private static CallbackManager _callbackManager;

	/** The Facebook SDK's callback manager that the campaign screens' share dialogs report through. */
	public static CallbackManager getCallbackManager() {
		// Created on first use; the same manager then serves every later caller, so results from
		// share dialogs are routed through one instance.
		if (_callbackManager == null) {
			_callbackManager = CallbackManager.Factory.create();
		}
		return _callbackManager;
	}

	public static void getSettingExtendedData(boolean isBoolean, final ApiResultCallback<List<Setting>> responseCallback) {
		getVMobManagerInstance().getSettingExtendedData(isBoolean, responseCallback);
	}

	public static void getStores(SearchCriteria searchCriteria, final ApiResultCallback<List<Store>> responseCallback) {
		getVMobManagerInstance().getStores(searchCriteria, responseCallback);
	}

	private static VMobManager getVMobManagerInstance() {
		return VMobManager.getInstance();
	}

	/**
	 * 	会員登録有無確認
	 * @return 有りの場合は true, 無しの場合はfalse
	 */
	public static boolean isLoggedIn() {
		// Only LoggedIn counts here. Preference.isLoggedIn, by contrast, also counts a SkipUser.
		return Preference.getLoginType() == Preference.LoginType.LoggedIn;
	}

	/**
	 * オンライン有無確認
	 * @return true:オンライン, false:オフライン
	 */
	public static boolean isOnline() {
		return SystemFeatureUtil.isNetworkConnected(MyApplication.getContext());
	}

	/**
	 * Every log method wraps its VMobManager call in a catch of Throwable, so an analytics failure
	 * is logged and never reaches the screen that called it.
	 */
	public static void logAdClick(int offerId, String pageType, String measurementTag) {

		try {
			Logger.error("logEvent(VMob-AdClick)", "" + offerId);
			getVMobManagerInstance().logAdClick(offerId, pageType, measurementTag);
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-AdClick)", "Throwable", e);
		}
	}

	public static void logAdImpression(int offerId, String pageType, String measurementTag) {

		try {
			Logger.error("logEvent(VMob-AdImpression)", "" + offerId);
			getVMobManagerInstance().logAdImpression(offerId, pageType, measurementTag);
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-AdImpression)", "Throwable", e);
		}
	}

	public static void logAppStartup() {
		try {
			getVMobManagerInstance().logAppStartup();
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-???)", "Throwable", e);
		}
	}

	public static void logButtonClick(String buttonId, Integer newsId, Integer productId, Integer offerId, String referralId) {

		try {
			Logger.error("logEvent(VMob-Button)", buttonId);
			getVMobManagerInstance().logButtonClick(buttonId, newsId, productId, offerId, referralId);
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-???)", "Throwable", e);
		}
	}

	public static void logEvent(String eventId, Bundle params) {
		Logger.error("logEvent(Flurry)", eventId);
		Map<String, String> param = new HashMap<String, String>();
		try {
			// Null bundle values are skipped. Values that are not strings are turned into text
			// with String.valueOf; for example, an Integer 3 becomes "3".
			if (params != null) {
				Set<String> keys = params.keySet();
				for(String key : keys) {
					Object value = params.get(key);
					if (value == null) {
						continue;
					}
					if (value instanceof String) {
						param.put(key, (String)value);
					} else {
						param.put(key, String.valueOf(value));
					}
				}
			}
			param.isEmpty();
		} catch (Throwable e) {
			Logger.error("logEvent(Flurry)", "Throwable<FlurryAgent.logEvent>", e);
		}
	}

	public static void logLoyaltyCardImpression(int loyaltyCardId) {
		try {
			getVMobManagerInstance().logLoyaltyCardImpression(loyaltyCardId);
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-???)", "Throwable", e);
		}
	}

	public static void logOfferClick(Coupon coupon, String pageType, String measurementTag) {

		try {
			// Only coupons from the two VMob generators are logged; any other coupon is passed
			// over without a log entry.
			int offerType = coupon.getCouponGenerator();
			if (offerType == Coupon.CouponGenerator.VMOB_NORMAL || offerType == Coupon.CouponGenerator.VMOB_REWARD) {

				int offerId = coupon.getCouponId();
				Logger.error("logEvent(VMob-OfferClick)", "" + offerId);
				getVMobManagerInstance().logOfferClick(offerId, pageType, measurementTag);
			}
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-OfferClick)", "Throwable", e);
		}
	}

	public static void logOfferFavorite(Coupon coupon, String navigationTag) {

		try {
			int offerType = coupon.getCouponGenerator();
			if (offerType == Coupon.CouponGenerator.VMOB_NORMAL || offerType == Coupon.CouponGenerator.VMOB_REWARD) {

				int offerId = coupon.getCouponId();
				// A favourite is recorded as a button click under the navigation tag, with zero
				// news and product ids and referral "0".
				getVMobManagerInstance().logButtonClick(navigationTag, 0, 0, offerId, "0");
			}
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-???)", "Throwable", e);
		}
	}

	public static void logOfferImpression(Coupon coupon, String pageType, String measurementTag) {

		try {
			int offerType = coupon.getCouponGenerator();
			if (offerType == Coupon.CouponGenerator.VMOB_NORMAL || offerType == Coupon.CouponGenerator.VMOB_REWARD) {

				int offerId = coupon.getCouponId();
				Logger.error("logEvent(VMob-OfferImpression)", "" + offerId);
				getVMobManagerInstance().logOfferImpression(offerId, pageType, measurementTag);
			}
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-OfferImpression)", "Throwable", e);
		}
	}

	public static void logOfferShare(int offerId, String pageType) {

		try {
			getVMobManagerInstance().logOfferShare(offerId, pageType);
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-???)", "Throwable", e);
		}
	}

	public static void logPageImpression(String pageType, Integer newsId, Integer productId, Integer offerId, String referralId) {

		try {
			Logger.error("logEvent(VMob-Page)", pageType);
			getVMobManagerInstance().logPageImpression(pageType, newsId, productId, offerId, referralId);
		} catch (Throwable e) {
			Logger.error("logEvent(VMob-Page)", "Throwable", e);
		}
	}

    public static void logPushMessageClick(Integer pushMessageId) {

        try {
            Logger.error("logEvent(VMob-Push)", "" + pushMessageId);
			getVMobManagerInstance().logPushMessageClick(pushMessageId);
        } catch (Throwable e) {
            Logger.error("logEvent(VMob-Push)", "Throwable", e);
        }
    }
	public static void loginMop() {
		// An auth code is requested only when the maintenance check reports the service online;
		// its result is ignored. Offline, limited and error answers do nothing.
		ProductManager.INSTANCE.checkMaintenance(new ProductManager.MopStateListener() {
			@Override
			public void onLine() {
				AuthenticationManager.Companion.authCode(new Function2<String, String, Unit>() {
					@Override
					public Unit invoke(String s, String s2) {
						return null;
					}
				});
			}

			@Override
			public void offLine() {
			}

			@Override
			public void limition(boolean reservation) {
			}

			@Override
			public void requestError() {
			}
		});
	}

	public static void postCouponRedeemed(final Coupon coupon, final ApiResultCallback<List<CouponRedeemed>> responseCallback) {

		int offerType = coupon.getCouponGenerator();
		// For coupons from other generators the method returns without calling the callback at
		// all, so callers hear nothing back.
		if (offerType != Coupon.CouponGenerator.VMOB_NORMAL && offerType != Coupon.CouponGenerator.VMOB_REWARD) return;

		// WMop stamp coupons, when the overflow setting is on, are redeemed through WMopJob. The
		// CouponRedeemed handed to the callback is then built on the device from the coupon
		// itself, not from a server answer.
		if (OverflowConfig.INSTANCE.usingOverflow() && coupon.isWmopStamp()) {
			WMopJob.INSTANCE.useCoupon(coupon, () -> {
				List<CouponRedeemed> couponRedeemedList = new ArrayList<>();

				CouponRedeemed couponRedeemed = new CouponRedeemed();

				couponRedeemed.setCouponId(coupon.getCouponId());
				couponRedeemed.setCouponInstanceId(coupon.getInstanceId());
				couponRedeemed.setTitle(coupon.getTitle());
				String code = "";
				// The last tag starting with "code_" wins, and the code is the piece between the
				// first and second underscore. "code_A12_x" gives "A12". A bare "code_" splits to
				// one piece and leaves the code as it was.
				for (RealmString tag : coupon.getTags()) {
					if (tag.getValue().startsWith("code_")) {
						String[] _tags = tag.getValue().split("_");
						if (_tags.length > 1) {
							code = _tags[1];
						}
					}
				}
				couponRedeemed.setRedemptionText(code);
				if (couponRedeemed.getRedemptionText() != null) {
					// The code is then cut at its first semicolon, so "A12;B" becomes "A12". The
					// text is never null here because it starts as "", and splitting "" still
					// gives one piece.
					String[] tagSrc = couponRedeemed.getRedemptionText().split(";");
					if (tagSrc.length >= 1) {
						couponRedeemed.setRedemptionText(tagSrc[0]);
					}
				}

				couponRedeemed.setCouponGenerator(coupon.getCouponGenerator());

				couponRedeemed.setMergedId(coupon.getMergedId());
				couponRedeemed.setOfferType(coupon.getOfferType());
				couponRedeemed.setOfferTypeColor(coupon.getOfferTypeColor());

				couponRedeemedList.add(couponRedeemed);
				responseCallback.onSuccess(couponRedeemedList);
				return "";
			}, errorMessage -> {
				// WMopJob's error message is wrapped in a plain Exception, with no error type
				// attached.
				responseCallback.onFailure(new Exception(errorMessage));
				return "";
			});
			return;
		}
		// All other coupons from the two VMob generators are redeemed through VMobManager, which
		// answers the callback itself.
		getVMobManagerInstance().postCouponRedeemed(coupon, responseCallback);
	}

	public static void putEnablePush(final JapanUserModel offlineUserConfig, final ApiResultCallback<JapanUserModel> onSuccess) {
		if (offlineUserConfig.getDeprecatedPushMessage() == null) {

			if (onSuccess != null) {
				onSuccess.onSuccess(offlineUserConfig);
			}
		} else {

			if (onSuccess != null) {
				onSuccess.onSuccess(offlineUserConfig);
			}
		}
	}

	public static void putSubscriberKey(final JapanUserModel offlineUserConfig, final ApiResultCallback<JapanUserModel> onSuccess) {
		try {
			// The event counts as logged in only when the login type is LoggedIn and the
			// registered flag is true; a null registered flag counts as false.
			FirebaseEvent.setUserId();
			LoggedInEvent event = new LoggedInEvent();
			boolean isLogin = (Preference.getLoginType(offlineUserConfig) == Preference.LoginType.LoggedIn) && (offlineUserConfig.getRegistered() != null && offlineUserConfig.getRegistered());
			event.setLoggerdIn(isLogin);
			// Any Throwable from the user id, the event or the bus is swallowed, so putEnablePush
			// and the caller's callback still run.
			EventBus.getDefault().post(event);
		}catch (Throwable e){
			//Do Nothing.
		}
		putEnablePush(offlineUserConfig, onSuccess);
	}

	public static void sdkInit(ApiResultCallback<Void> responseCallback) {
		getVMobManagerInstance().sdkInit(responseCallback);
	}

	public static void syncUserConfig(final boolean isWriteBack, final ApiSuccessResultCallback<JapanUserModel> sucessCallback) {

		// The stored profile is read before the request starts. It is the fallback for the
		// server's consumer, and its login flags and RCN/DCN values override the server's in
		// DoNext.
		final JapanUserModel baseUserModel = Preference.getUserConfig();

		getVMobManagerInstance().getConsumer(new ApiResultCallback<List<JapanUserModel>>() {

			@Override
			public void onSuccess(List<JapanUserModel> model) {

				// A null or empty consumer list falls back to the stored profile; otherwise the
				// first consumer is used and any others are ignored.
				final JapanUserModel userConfig = ((model == null) || (model.size() == 0)) ? baseUserModel : model.get(0);
				new DoNext(userConfig, baseUserModel, isWriteBack, sucessCallback);
			}

			@Override
			public void onFailure(Exception e) {
				Logger.error(ContentsManager.class.getSimpleName(), "getConsumer.NOOP(Exception)!!", e);
				// On failure the stored profile is both the base and the result, so DoNext copies
				// its fields onto itself and goes on with the local data alone.
				final JapanUserModel userConfig = baseUserModel;
				new DoNext(userConfig, baseUserModel, isWriteBack, sucessCallback);
			}
		});
	}

	public static void updateConsumer(final boolean isWriteBack, final JapanUserModel offlineUserConfig, final ApiResultCallback<JapanUserModel> apiResultCallback) {
		// Starts from an empty tag builder; the NGLP2 variants pass one that already carries the
		// Bluetooth, location and NGLP2 tags.
		updateConsumer(isWriteBack, offlineUserConfig, Tag.builder(), apiResultCallback);
	}
	public static void updateConsumer(final boolean isWriteBack, final JapanUserModel offlineUserConfig, final Tag.TagBuilder tagBuilder, final ApiResultCallback<JapanUserModel> apiResultCallback) {

		JapanUserModel userModel = offlineUserConfig;

		// The caller's model is changed in place. Outside an AuthenticationManager login, the
		// e-mail and user name are dropped. When logged in, the user name is kept only if it
		// equals the e-mail ignoring case: "A@x" with "a@x" is kept, while a mismatch or an empty
		// e-mail drops it.
		if(!AuthenticationManager.Companion.isLoggedIn()){
			userModel.setEmail(null);
			userModel.setUserName(null);
		}else{
			String email = userModel.getEmail();
			if(email == null || email.isEmpty() || !email.equalsIgnoreCase(userModel.getUserName())){
				userModel.setUserName(null);
			}
		}

		getVMobManager().putConsumer(userModel, new ApiResultCallback<List<Void>>() {

			@Override
			public void onSuccess(List<Void> model) {

				// Tags from this path always mark FeliCa as false.
				tagBuilder.isFelica(false);

				// The prefecture tag comes from the local Realm zip-code database. If that
				// database cannot be opened or the zip code is unknown, no prefecture tag is sent.
				// The realm is closed in finally, even when the lookup throws.
				if (userModel.getZipCode() != null) {
					Realm realm = DatabaseManagerForNGLP1.open(MyApplication.getContext());
					if (realm == null) {
						//Do Nothing.
					}else {
						try {
							ZipCode zipcode = DatabaseManagerForNGLP1.getStateAndRegionFromZipcode(realm, userModel.getZipCode());
							if (zipcode != null) {
								tagBuilder.prefectureTag(zipcode.getPrefecture().getTag());
							}
						} finally {
							realm.close();
						}
					}
				}

				// -1 stands for an unknown number of children.
				tagBuilder.childNumber((userModel.getNumberChild() == null) ? -1 : userModel.getNumberChild().intValue());
				tagBuilder.couponNews(false);
				tagBuilder.specialGiftNews(false);
				tagBuilder.productNews(false);
				tagBuilder.deprecatedPushMessage(userModel.getDeprecatedPushMessage());
				tagBuilder.registrationSkipped(userModel.getSkip());
				tagBuilder.registeredDPoint(userModel.getRegisteredDPoint());
				tagBuilder.registeredRPoint(userModel.getRegisteredRPoint());

				Tag tag = tagBuilder.build();

				// Tags are put only after the consumer put succeeds. The model is written back
				// (when asked) and the subscriber step runs only after the tag put succeeds too.
				// If either put fails, nothing is saved and the caller gets the error.
				ConsumerManager.INSTANCE.putConsumerTags(tag, new ApiResultCallback<List<Tag>>() {

					@Override
					public void onSuccess(List<Tag> contentTags) {

						if (isWriteBack) {
							Preference.setUserConfig(userModel);
						}

						ContentsManager.putSubscriberKey(userModel, apiResultCallback);
					}

					@Override
					public void onFailure(Exception e) {
						Logger.error(ContentsManager.class.getSimpleName(), "putConsumerTags.NOOP(Exception)!!", e);
						// Failures call the callback without a null check, so callers must pass
						// one; sendConsumerTags substitutes a no-op lambda for that reason.
						apiResultCallback.onFailure(e);
					}
				});

			}

			@Override
			public void onFailure(Exception e) {
				Logger.error(ContentsManager.class.getSimpleName(), "putConsumer.NOOP(Exception)!!", e);
				apiResultCallback.onFailure(e);
			}
		});
	}

	public static void updateConsumer4NGLP2(final boolean isWriteBack, final JapanUserModel offlineUserConfig, final ApiResultCallback<JapanUserModel> apiResultCallback) {

		// The Bluetooth and location flags are read from Preference at call time, so the values
		// saved last by putConsumerTags4Bluetooth and putConsumerTags4locationService are the ones
		// sent.
		Tag.TagBuilder tagBuilder = Tag.builder();

		tagBuilder.isBluetooth(Preference.getConsumerTags4Bluetooth());
		tagBuilder.isLocationService(Preference.getConsumerTags4locationService());

		tagBuilder.isNGLP2(true);

		updateConsumer(isWriteBack, offlineUserConfig, tagBuilder, apiResultCallback);
	}

	/**
	 * Sends the device's Bluetooth and location-service flags, which BluetoothStateChangeReceiver keeps, with the
	 * NGLP2 flag as the consumer's tags; the first send (NGLP2 not yet initialized) also keeps the model on the device.
	 */
	public static void sendConsumerTags(boolean nglp2Initialized, ApiResultCallback<JapanUserModel> apiResultCallback) {
		// Write-back is on only when NGLP2 is not yet initialized. A null callback is replaced by
		// a lambda that ignores the result, because updateConsumer calls its callback without
		// checking.
		updateConsumer4NGLP2(!nglp2Initialized, Preference.getUserConfig(),
				apiResultCallback != null ? apiResultCallback : response -> { });
	}

	public static void updateConsumer4NGLP2WithFelicaInit(final boolean isWriteBack, final JapanUserModel offlineUserConfig, final ApiResultCallback<JapanUserModel> apiResultCallback) {

		JapanUserModel preferenceUserConfig = Preference.getUserConfig();
		preferenceUserConfig.setSkip(offlineUserConfig.getSkip());
		preferenceUserConfig.setLoggedIn(offlineUserConfig.getLoggedIn());
		// The stored profile takes the given skip and logged-in flags and is saved at once, before
		// any network call.
		Preference.setUserConfig(preferenceUserConfig);

		// If that save changed the login type, setUserConfig has already nulled the RCN/DCN values
		// on the stored object. The given model then receives those nulls; otherwise it receives
		// the stored values.
		offlineUserConfig.setLastRCN(preferenceUserConfig.getLastRCN());
		offlineUserConfig.setPendingRCN(preferenceUserConfig.getPendingRCN());
		offlineUserConfig.setLastDCN(preferenceUserConfig.getLastDCN());
		offlineUserConfig.setPendingDCN(preferenceUserConfig.getPendingDCN());

		final Tag.TagBuilder tagBuilder = Tag.builder();
		tagBuilder.isBluetooth(Preference.getConsumerTags4Bluetooth());
		tagBuilder.isLocationService(Preference.getConsumerTags4locationService());

		tagBuilder.isNGLP2(true);

		// The FeliCa chip's coupon area is set up for the member first (at once done where the device
		// has no chip the app can use); the consumer is updated whatever its result.
		FelicaManager.getInstance().readFelica(true, new ApiResultCallback<SimpleResponse>() {
			@Override
			public void onSuccess(SimpleResponse response) {
				updateConsumer(isWriteBack, offlineUserConfig, tagBuilder, apiResultCallback);
			}

			@Override
			public void onFailure(Exception e) {
				Logger.error(ContentsManager.class.getSimpleName(), "readFelica", e);
				updateConsumer(isWriteBack, offlineUserConfig, tagBuilder, apiResultCallback);
			}
		});
	}

	/**
	 * ユーザー設定の保存領域
	 *
	 */
	public static class Preference {
		/**
		 * Each group of constants names a SharedPreferences file and the keys inside it. The
		 * strings must stay exactly as written, since stored values are found only under these
		 * names.
		 */
		private static final String PREFERENCE_STORE_DATA_AKEY_LONGITUDE = "preference_Store_Data_AKey_longitude";
		private static final String PREFERENCE_STORE_DATA_AKEY_LATITUDE = "preference_Store_Data_Akey_latitude";
		private static final String PREFERENCE_STORE_DATA_AKEY_GPS = "preference_Store_Data_AKey_gps";
		private static final String PREFERENCE_STORE_KEY = "pareference_Store_key";
		private static final String PREFERENCE_SPLASH_KEY = "preference_Splash_key";
		private static final String PREFERENCE_SPLASH_INFO = "preference_Splash_info";
		
		private static final String PREFERENCE_RESTRICTED_MODE = "mcdonalds_japan_restricted_mode_preference";
		private static final String PREFERENCE_RESTRICTED_MODE_IS_ON = "mcdonalds_japan_restricted_mode_on";

		private static final String PREFERENCE_JAPAN_USER_KEY = "pareference_japan_user_key";
		private static final String PREFERENCE_JAPAN_USER_DATA = "preference_japan_user_data";

		private static final String PREFERENCE_TAG4VMOB_KEY = "pareference_tag4vmob_key";
		private static final String PREFERENCE_TAG4VMOB_LOCATION_SERVICE = "preference_tag4vmob_location_service";
		private static final String PREFERENCE_TAG4VMOB_BLUETOOTH = "preference_tag4vmob_bluetooth";
		private static final String PREFERENCE_TAG4VMOB_APP_INITIALIZED = "preference_tag4vmob_app_initialized";

		private static final String PREFERENCE_COUPON_BANNER_KEY = "preference_coupon_banner_key";
		private static final String PREFERENCE_COUPON_BANNER_LAST_UPDATE = "preference_coupon_banner_last_update";

		private static final String PREFERENCE_POINT_CARD_KEY = "preference_point_card_key";
		private static final String PREFERENCE_POINT_CARD_SHOW_BUTTON = "preference_point_card_show_button";
		private static final String PREFERENCE_POINT_CARD_SELECT_TYPE = "preference_point_card_select_type";
		private static final String PREFERENCE_POINT_CARD_RKT_SDK_INIT_RESULT = "preference_point_card_rkt_sdk_init_result";

		private static final String PREFERENCE_SF_KEY = "preference_sf_key";
		private static final String PREFERENCE_SF_ATTR_MEMBER_ID = "preference_sf_attr_member_id";
		private static final String PREFERENCE_SF_ATTR_EMAIL = "preference_sf_attr_email";
		private static final String PREFERENCE_SF_PUSH = "preference_sf_push";

		/**
		 * SkipUser is a user who skipped registration, LoggedIn a registered user who is logged
		 * in, and NotRegistered everyone else.
		 */
		public enum LoginType {
			NotRegistered,
			SkipUser,
			LoggedIn,
		}

		public static LoginType getLoginType(JapanUserModel userModel) {
			// Skip is checked first, so a model with both skip and logged-in set reads as
			// SkipUser.
			if((userModel.getSkip() != null) && userModel.getSkip()) {
				return LoginType.SkipUser;
			}else if(userModel.getLoggedIn()) {
				return LoginType.LoggedIn;
			}
			return LoginType.NotRegistered;
		}

		public static LoginType getLoginType() {
			return getLoginType(getUserConfig());
		}

		public static void setSplashInfo(CmsSplash splashInfo, Splash splash) {
			// The splash goes into the ads slot for its time of day only when the splash info has
			// ads. A time of day without a case is saved unchanged. When the splash info is null,
			// the switch is skipped and the stored value is removed below.
			if (splashInfo != null) switch (splash.menuTypeTime) {
				case ALLDAY:
                    if(splashInfo.getAds() != null){
                        splashInfo.getAds().setAllDay(splash);
                    }
					break;
				case BREAKFAST:
                    if(splashInfo.getAds() != null){
                        splashInfo.getAds().setBreakfast(splash);
                    }
					break;
				case REGULAR:
                    if(splashInfo.getAds() != null){
                        splashInfo.getAds().setRegular(splash);
                    }
					break;
				case DINNER:
					if(splashInfo.getAds() != null){
						splashInfo.getAds().setDinner(splash);
					}
					break;
				case SNACK:
                    if(splashInfo.getAds() != null){
                        splashInfo.getAds().setSnack(splash);
                    }
					break;
				case LUNCH:
                    if(splashInfo.getAds() != null){
                        splashInfo.getAds().setLunch(splash);
                    }
					break;
				default:
					break;
			}

			// The whole splash info is stored as one Gson JSON string. A null splash info, or a
			// serialization that throws, removes the stored value instead.
			Editor editor = getPreferences(PREFERENCE_SPLASH_KEY).edit();
			if(splashInfo != null){
				try{
					//JSONObjectにして保存
					Gson gson = new Gson();
					String json = gson.toJson(splashInfo);
					editor.putString(PREFERENCE_SPLASH_INFO, json);
					editor.apply();
					return;
				}catch (Exception e){
					//Do Nothing.
				}
			}
			editor.remove(PREFERENCE_SPLASH_INFO);
			editor.apply();
		}

		public static void setSplashInfo(CmsSplash splash) {
			Editor editor = getPreferences(PREFERENCE_SPLASH_KEY).edit();
			if(splash != null){
				try{
					//JSONObjectにして保存
					Gson gson = new Gson();
					String json = gson.toJson(splash);
					editor.putString(PREFERENCE_SPLASH_INFO, json);
					editor.apply();
					return;
				}catch (Exception e){
					//Do Nothing.
				}
			}
			editor.remove(PREFERENCE_SPLASH_INFO);
			editor.apply();
		}

		public static void erasePreferences() {
			// Clears every preference file named in the list; null entries are skipped.
			for (String key : Arrays.asList(
					"pareference_Rakuten_Instant_Win_key",
					null
					)) {
				if (key != null) {
					getPreferences(key).edit().clear().apply();
				}
			}			
		}

		public static boolean getConsumerTags4Bluetooth() {
			return getPreferences(PREFERENCE_TAG4VMOB_KEY).getBoolean(PREFERENCE_TAG4VMOB_BLUETOOTH, false);
		}

		public static boolean getConsumerTags4locationService() {
			return getPreferences(PREFERENCE_TAG4VMOB_KEY).getBoolean(PREFERENCE_TAG4VMOB_LOCATION_SERVICE, false);
		}

		public static String getCouponBannerLastUpdate() {
			return getPreferences(PREFERENCE_COUPON_BANNER_KEY).getString(PREFERENCE_COUPON_BANNER_LAST_UPDATE, null);
		}

		public static LatLng getLastLocation() {
			SharedPreferences pref = getPreferences(PREFERENCE_STORE_KEY);

			
			// If either coordinate is missing, both are removed, so one stored half never pairs
			// with a default half. Both then read as the Tokyo defaults.
			if (!pref.contains(PREFERENCE_STORE_DATA_AKEY_LATITUDE) || !pref.contains(PREFERENCE_STORE_DATA_AKEY_LONGITUDE)) {
					Editor editor = pref.edit();
					editor.remove(PREFERENCE_STORE_DATA_AKEY_LATITUDE);
					editor.remove(PREFERENCE_STORE_DATA_AKEY_LONGITUDE);
					editor.apply();
				}
			
			return new LatLng(
				pref.getFloat(PREFERENCE_STORE_DATA_AKEY_LATITUDE, /* Default Location: Tokyo */ 35.68138f),
				pref.getFloat(PREFERENCE_STORE_DATA_AKEY_LONGITUDE, /* Default Location: Tokyo */ 139.76608f));
		}

		public static boolean getNGLP2Initialized() {
			return getPreferences(PREFERENCE_TAG4VMOB_KEY).getBoolean(PREFERENCE_TAG4VMOB_APP_INITIALIZED, false);
		}

		/** An instant-win campaign's settings, kept per campaign (preferencesKey) and consumer. */
		private static String instantWinKey(String prefix, String consumerId, String name) {
			return prefix + "_" + consumerId + "_" + name;
		}

		public static boolean getInstantWinTermsShown(String preferencesKey, String prefix, String consumerId) {
			return getPreferences(preferencesKey).getBoolean(instantWinKey(prefix, consumerId, "termsShown"), false);
		}

		public static void setInstantWinTermsShown(String preferencesKey, String prefix, String consumerId) {
			setInstantWinTermsShown(preferencesKey, prefix, consumerId, true);
		}

		public static void setInstantWinTermsShown(String preferencesKey, String prefix, String consumerId, boolean shown) {
			getPreferences(preferencesKey).edit().putBoolean(instantWinKey(prefix, consumerId, "termsShown"), shown).apply();
		}

		/** The count on the campaign's badge. */
		public static int getInstantWinBatch(String preferencesKey, String prefix, String consumerId) {
			return getPreferences(preferencesKey).getInt(instantWinKey(prefix, consumerId, "batch"), 0);
		}

		public static void setInstantWinBatch(String preferencesKey, String prefix, String consumerId, int batch) {
			getPreferences(preferencesKey).edit().putInt(instantWinKey(prefix, consumerId, "batch"), batch).apply();
		}

		/** The tags the campaign still has to send to the CRM. */
		public static List<String> getInstantWinPendingTag(String preferencesKey, String prefix, String consumerId) {
			return getInstantWinTags(preferencesKey, instantWinKey(prefix, consumerId, "pendingTags"));
		}

		public static void setInstantWinPendingTag(String preferencesKey, String prefix, String consumerId, List<String> tags) {
			setInstantWinTags(preferencesKey, instantWinKey(prefix, consumerId, "pendingTags"), tags);
		}

		/** The tags the CRM has taken. */
		public static List<String> getInstantWinSavedTag(String preferencesKey, String prefix, String consumerId) {
			return getInstantWinTags(preferencesKey, instantWinKey(prefix, consumerId, "savedTags"));
		}

		public static void setInstantWinSavedTag(String preferencesKey, String prefix, String consumerId, List<String> tags) {
			setInstantWinTags(preferencesKey, instantWinKey(prefix, consumerId, "savedTags"), tags);
		}

		private static List<String> getInstantWinTags(String preferencesKey, String key) {
			// A missing key reads as "[]", which gives an empty list.
			String[] tags = new Gson().fromJson(getPreferences(preferencesKey).getString(key, "[]"), String[].class);
			// Copied into an ArrayList so callers can add and remove; the list from Arrays.asList
			// alone is fixed-size.
			return new ArrayList<>(Arrays.asList(tags));
		}

		private static void setInstantWinTags(String preferencesKey, String key, List<String> tags) {
			getPreferences(preferencesKey).edit().putString(key, new Gson().toJson(tags)).apply();
		}

		private static SharedPreferences getPreferences(String name) {
			// Private mode keeps these files to the app. The platform hands back the same
			// SharedPreferences instance for a name within the process.
			return MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
		}

		public static CmsSplash getSplashInfo() {
			try {
				SharedPreferences pref = getPreferences(PREFERENCE_SPLASH_KEY);
				// Returns null when nothing is stored or the stored JSON cannot be read.
				if (pref.contains(PREFERENCE_SPLASH_INFO)) {
					Gson gson = new Gson();
					return gson.fromJson(pref.getString(PREFERENCE_SPLASH_INFO, "{}"), CmsSplash.class);
				}
			} catch (Exception e) {
				//Do Nothing.
			}
			return null;
		}

		/**
		 * 	ユーザーコンフィグの取得
		 * @return ローカルにあるマイページ設定 (設定が無いなら新規に生成する)
		 */
		public static JapanUserModel getUserConfig() {
			String value = getPreferences(PREFERENCE_JAPAN_USER_KEY).getString(PREFERENCE_JAPAN_USER_DATA, null);
			JapanUserModel japanUserConfig;
			if (value!= null) {
				// Only fields marked for exposure, within version 1.0, are read. Unreadable JSON
				// yields a fresh model rather than an error.
				Gson jsonObject =new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setVersion(1.0).create();
				try {
					japanUserConfig = jsonObject.fromJson(value, JapanUserModel.class);
				} catch (Exception e) {
					japanUserConfig = new JapanUserModel();
				}
			}else {
				japanUserConfig = new JapanUserModel();
			}

            // The member id is always overwritten with VMobManager's value on each read, so a
            // stored member id never reaches callers.
            japanUserConfig.setMemberId(ContentsManager.getMemberId());
			return japanUserConfig;
		}
		public static boolean isLoggedIn() {
			// Unlike ContentsManager.isLoggedIn, a SkipUser also counts as logged in here.
			return getLoginType() != LoginType.NotRegistered;
		}

		/**
		 * 自動位置情報フラグの取得
		 * @return 有効ならtrue  GPSから位置を自動で取得する または false  手動で設定した位置を利用する
		 */
		public static Boolean isAutoLocation() {
			SharedPreferences pref = getPreferences(PREFERENCE_STORE_KEY);
			// With nothing stored, the location is taken from GPS.
			return pref.getBoolean(PREFERENCE_STORE_DATA_AKEY_GPS, true);
		}

		
		public static Boolean isRestrictedModeOn() {
			// A missing key reads as off.
			if ( getPreferences(PREFERENCE_RESTRICTED_MODE).contains(PREFERENCE_RESTRICTED_MODE_IS_ON) == false ) {
				return false;
			}
			return getPreferences(PREFERENCE_RESTRICTED_MODE).getBoolean(PREFERENCE_RESTRICTED_MODE_IS_ON, false);
		}
		
		/**
		 * Bluetooth設定を端末内に保存する
		 * @param isBluetooth
		 */
		public static void putConsumerTags4Bluetooth(boolean isBluetooth) {
			Editor editor = getPreferences(PREFERENCE_TAG4VMOB_KEY).edit();
			editor.putBoolean(PREFERENCE_TAG4VMOB_BLUETOOTH, isBluetooth);
			// commit writes synchronously, so the flag is stored before this returns, ahead of
			// updateConsumer4NGLP2 reading it for the tags.
			editor.commit();
		}

		/**
		 * 位置情報サービス設定を端末内に保存する
		 * @param isLocationService
		 */
		public static void putConsumerTags4locationService(boolean isLocationService) {
			Editor editor = getPreferences(PREFERENCE_TAG4VMOB_KEY).edit();
			editor.putBoolean(PREFERENCE_TAG4VMOB_LOCATION_SERVICE, isLocationService);
			editor.commit();
		}

		public static void putNGLP2Initialized(boolean initialized) {
			Editor editor = getPreferences(PREFERENCE_TAG4VMOB_KEY).edit();
			editor.putBoolean(PREFERENCE_TAG4VMOB_APP_INITIALIZED, initialized);
			editor.commit();
		}

		/**
		 * 自動位置情報フラグの設定
		 * @param autoLocation 有効ならtrue  GPSから位置を自動で取得する または false  手動で設定した位置を利用する
		 */
		public static void setAutoLocation(Boolean autoLocation) {
			Editor editor = getPreferences(PREFERENCE_STORE_KEY).edit();
			editor.putBoolean(PREFERENCE_STORE_DATA_AKEY_GPS, autoLocation);
			editor.apply();
		}

		private static final String PREFERENCE_FBF_KEY = "preference_fbf_key";
		private static final String PREFERENCE_FBF_DIALOG_STATUS = "preference_fbf_dialog_status";
		private static final String PREFERENCE_FBF_STARTUP_PARAM_CONFIG = "preference_fbf_startup_param_config";

		/** The first-buy-free campaign's result that the home screen shows once in its dialog; None shows none. */
		public enum FbfDialogStatus {
			None, Registered
		}

		public static FbfDialogStatus getFbfDialogStatus() {
			// The stored text must be an enum constant's name; valueOf throws
			// IllegalArgumentException for any other string.
			return FbfDialogStatus.valueOf(getPreferences(PREFERENCE_FBF_KEY)
					.getString(PREFERENCE_FBF_DIALOG_STATUS, FbfDialogStatus.None.name()));
		}

		public static void setFbfDialogStatus(FbfDialogStatus status) {
			getPreferences(PREFERENCE_FBF_KEY).edit().putString(PREFERENCE_FBF_DIALOG_STATUS, status.name()).apply();
		}

		/** The campaign config file that decides whether the dialog still shows, or null when none was given. */
		public static String getFbfStartupParamConfig() {
			return getPreferences(PREFERENCE_FBF_KEY).getString(PREFERENCE_FBF_STARTUP_PARAM_CONFIG, null);
		}

		public static void setCouponBannerLastUpdate(String lastUpdate) {
			Editor editor = getPreferences(PREFERENCE_COUPON_BANNER_KEY).edit();
			// A null last-update removes the key, so getCouponBannerLastUpdate returns null again.
			if (lastUpdate == null) {
				editor.remove(PREFERENCE_COUPON_BANNER_LAST_UPDATE);
			}
			else {
				editor.putString(PREFERENCE_COUPON_BANNER_LAST_UPDATE, lastUpdate);
			}
			editor.apply();
		}

		/**
		 * The point card button shows until the user hides it in the settings.
		 */
		public static boolean getPointCardShowButton() {
			return getPreferences(PREFERENCE_POINT_CARD_KEY).getBoolean(PREFERENCE_POINT_CARD_SHOW_BUTTON, true);
		}

		public static void setPointCardShowButton(boolean isShow) {
			getPreferences(PREFERENCE_POINT_CARD_KEY).edit().putBoolean(PREFERENCE_POINT_CARD_SHOW_BUTTON, isShow).apply();
		}

		/**
		 * One of PointCardJob.PointCardType; none until a card is chosen.
		 */
		public static int getPointCardSelectType() {
			return getPreferences(PREFERENCE_POINT_CARD_KEY).getInt(PREFERENCE_POINT_CARD_SELECT_TYPE, PointCardJob.PointCardType.none);
		}

		public static void setPointCardSelectType(int selectType) {
			getPreferences(PREFERENCE_POINT_CARD_KEY).edit().putInt(PREFERENCE_POINT_CARD_SELECT_TYPE, selectType).apply();
		}

		public static boolean getPointCardRktSdkInitResult() {
			return getPreferences(PREFERENCE_POINT_CARD_KEY).getBoolean(PREFERENCE_POINT_CARD_RKT_SDK_INIT_RESULT, false);
		}

		public static void setPointCardRktSdkInitResult(boolean result) {
			getPreferences(PREFERENCE_POINT_CARD_KEY).edit().putBoolean(PREFERENCE_POINT_CARD_RKT_SDK_INIT_RESULT, result).apply();
		}

		/**
		 * The member id and email last sent to Salesforce; null until one was sent.
		 */
		public static String getSFAttrMemberId() {
			return getPreferences(PREFERENCE_SF_KEY).getString(PREFERENCE_SF_ATTR_MEMBER_ID, null);
		}

		public static String getSFAttrEmail() {
			return getPreferences(PREFERENCE_SF_KEY).getString(PREFERENCE_SF_ATTR_EMAIL, null);
		}

		public static void setSFAttrMemberIdAndEmail(String memberId, String email) {
			getPreferences(PREFERENCE_SF_KEY).edit()
					.putString(PREFERENCE_SF_ATTR_MEMBER_ID, memberId)
					.putString(PREFERENCE_SF_ATTR_EMAIL, email)
					.apply();
		}

		/**
		 * The push setting last sent to Salesforce; null until one was sent.
		 */
		public static Boolean getSFPush() {
			SharedPreferences pref = getPreferences(PREFERENCE_SF_KEY);
			// Returns null when the key is absent, so "never sent" can be told apart from "sent as
			// false".
			return pref.contains(PREFERENCE_SF_PUSH) ? pref.getBoolean(PREFERENCE_SF_PUSH, false) : null;
		}

		public static void setSFPush(boolean enable) {
			getPreferences(PREFERENCE_SF_KEY).edit().putBoolean(PREFERENCE_SF_PUSH, enable).apply();
		}

		public static void setLastLocation(LatLng latLng) {
			Editor editor = getPreferences(PREFERENCE_STORE_KEY).edit();
			// Coordinates are stored as floats, which keep about seven significant digits; at
			// these longitudes that rounds to roughly a metre or two.
			editor.putFloat(PREFERENCE_STORE_DATA_AKEY_LATITUDE, (float) latLng.latitude);
			editor.putFloat(PREFERENCE_STORE_DATA_AKEY_LONGITUDE, (float) latLng.longitude);
			editor.apply();
		}

		
		public static void setRestrictedModeOn(Boolean isOn) {
            SharedPreferences preferences = getPreferences(PREFERENCE_RESTRICTED_MODE);
			Editor editor = preferences.edit();
			
			// Null removes the key, which isRestrictedModeOn reads as off.
			if ( isOn == null ) {
				editor.remove(Preference.PREFERENCE_RESTRICTED_MODE_IS_ON);
			}
			else {
				editor.putBoolean(PREFERENCE_RESTRICTED_MODE_IS_ON, isOn);
			}
			editor.commit();
		}
		/**
		 * 	ユーザーコンフィグの設定を保存
		 * @param userConfig 保存対象
		 */
		public static void setUserConfig(JapanUserModel userConfig) {
			Gson jsonObject =new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setVersion(1.0).create();
			// Written with the same exposure and version settings that getUserConfig reads with,
			// so only exposed fields survive a round trip.
			String value = jsonObject.toJson(userConfig, JapanUserModel.class);
			if (value != null) {
				JapanUserModel oldUserConfig = null;
				{
					String oldValue = getPreferences(PREFERENCE_JAPAN_USER_KEY).getString(PREFERENCE_JAPAN_USER_DATA, null);
					if (oldValue != null) {
						try {
							// An unreadable old value is treated as no old value, so no RCN/DCN
							// clearing happens.
							oldUserConfig = jsonObject.fromJson(oldValue,  JapanUserModel.class);
						} catch (Throwable e) {
                            //Do Nothing.
						}
					}
				}

				// a change of login type discards the stored RCN/DCN values
				if ((oldUserConfig != null) && (getLoginType(oldUserConfig) != getLoginType(userConfig))) {
					// The caller's own model is cleared too, not just the stored JSON. Example:
					// stored as SkipUser and now LoggedIn, all four values become null. On a first
					// save there is no old value, so the values are kept.
					userConfig.setLastRCN(null);
					userConfig.setPendingRCN(null);
					userConfig.setLastDCN(null);
					userConfig.setPendingDCN(null);
					value = jsonObject.toJson(userConfig, JapanUserModel.class);
				}

				Editor editor = getPreferences(PREFERENCE_JAPAN_USER_KEY).edit();
				editor.putString(PREFERENCE_JAPAN_USER_DATA, value);
				// commit stores synchronously, so a getUserConfig right after this sees the new
				// value.
				editor.commit();
			}
		}

		// The beacon stamp card's settings (view/beacon): its terms and info shown, real-time scanning, the card's
		// extended limit, whether a beacon has been scanned, and the cards whose terms each member (by e-mail) agreed to.
		private static final String PREFERENCE_BEACON_KEY = "preference_beacon_key";
		private static final String PREFERENCE_BEACON_SCANNED = "preference_beacon_scanned";
		private static final String PREFERENCE_BEACON_TERMS_SHOWN = "preference_beacon_terms_shown";
		private static final String PREFERENCE_BEACON_INFO_SHOWN = "preference_beacon_info_shown";
		private static final String PREFERENCE_BEACON_REAL_TIME_SCAN = "preference_beacon_real_time_scan";
		private static final String PREFERENCE_BEACON_EXTENDED_LIMIT_DATE = "preference_beacon_extended_limit_date";
		private static final String PREFERENCE_BEACON_AGREED_IDS = "preference_beacon_agreed_ids";

		public static void setBeaconScanned(boolean scanned) {
			getPreferences(PREFERENCE_BEACON_KEY).edit().putBoolean(PREFERENCE_BEACON_SCANNED, scanned).apply();
		}

		public static boolean getBeaconTermsShown() {
			return getPreferences(PREFERENCE_BEACON_KEY).getBoolean(PREFERENCE_BEACON_TERMS_SHOWN, false);
		}

		public static void setBeaconTermsShown(boolean termsShown) {
			getPreferences(PREFERENCE_BEACON_KEY).edit().putBoolean(PREFERENCE_BEACON_TERMS_SHOWN, termsShown).apply();
		}

		/** Null until it is first set. */
		public static Boolean getBeaconInfoShown() {
			SharedPreferences pref = getPreferences(PREFERENCE_BEACON_KEY);
			return pref.contains(PREFERENCE_BEACON_INFO_SHOWN) ? pref.getBoolean(PREFERENCE_BEACON_INFO_SHOWN, false) : null;
		}

		public static void setBeaconInfoShown(boolean infoShown) {
			getPreferences(PREFERENCE_BEACON_KEY).edit().putBoolean(PREFERENCE_BEACON_INFO_SHOWN, infoShown).apply();
		}

		public static boolean getRealTimeScan() {
			return getPreferences(PREFERENCE_BEACON_KEY).getBoolean(PREFERENCE_BEACON_REAL_TIME_SCAN, false);
		}

		public static void setRealTimeScan(boolean realTimeScan) {
			getPreferences(PREFERENCE_BEACON_KEY).edit().putBoolean(PREFERENCE_BEACON_REAL_TIME_SCAN, realTimeScan).apply();
		}

		public static void setBeaconExtendedLimitDate(String extendedLimitDate) {
			getPreferences(PREFERENCE_BEACON_KEY).edit().putString(PREFERENCE_BEACON_EXTENDED_LIMIT_DATE, extendedLimitDate).apply();
		}

		public static void addLoyaltyCardsAgreedIds(String email, int loyaltyCardsId) {
			SharedPreferences pref = getPreferences(PREFERENCE_BEACON_KEY);
			// The set that getStringSet returns must not be modified, so a copy is changed and
			// then written back.
			Set<String> agreed = new HashSet<>(pref.getStringSet(PREFERENCE_BEACON_AGREED_IDS, new HashSet<String>()));
			// Entries take the form "email:cardId"; adding an entry that is already present leaves
			// the set as it was.
			agreed.add(email + ":" + loyaltyCardsId);
			pref.edit().putStringSet(PREFERENCE_BEACON_AGREED_IDS, agreed).apply();
		}

		// Whether this device's FeliCa chip holds the app's coupon area (FelicaManager), and whether
		// the member chose the chip for its coupons ("Show and Go").
		private static final String PREFERENCE_FELICA_KEY = "preference_felica_key";
		private static final String PREFERENCE_FELICA_INITED = "preference_felica_inited";
		private static final String PREFERENCE_FELICA_SHOW_AND_GO_CHOOSED = "preference_felica_show_and_go_choosed";

		public static void setFelicaInited(boolean inited) {
			getPreferences(PREFERENCE_FELICA_KEY).edit().putBoolean(PREFERENCE_FELICA_INITED, inited).apply();
		}

		public static boolean isFelcaShowAndGoChoosed() {
			return getPreferences(PREFERENCE_FELICA_KEY).getBoolean(PREFERENCE_FELICA_SHOW_AND_GO_CHOOSED, false);
		}

		// The QR campaign's entry as its server last answered it (BMEntryActivity and its screens).
		private static final String PREFERENCE_BIGMAC_KEY = "preference_bigmac_key";
		private static final String PREFERENCE_BIGMAC_CONSUMER_ID = "preference_bigmac_consumer_id";
		private static final String PREFERENCE_BIGMAC_NICKNAME = "preference_bigmac_nickname";
		private static final String PREFERENCE_BIGMAC_STATE_CODE = "preference_bigmac_state_code";
		private static final String PREFERENCE_BIGMAC_STATE_NAME = "preference_bigmac_state_name";
		private static final String PREFERENCE_BIGMAC_STORE_EID = "preference_bigmac_store_eid";
		private static final String PREFERENCE_BIGMAC_STORE_NAME = "preference_bigmac_store_name";
		private static final String PREFERENCE_BIGMAC_STORE_NUMBER = "preference_bigmac_store_number";
		private static final String PREFERENCE_BIGMAC_TITLE_SUB_COPY = "preference_bigmac_title_sub_copy";
		private static final String PREFERENCE_BIGMAC_TOTAL_POINT = "preference_bigmac_total_point";

		public static String getBigMacConsumerId() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getString(PREFERENCE_BIGMAC_CONSUMER_ID, null);
		}

		public static void setBigMacConsumerId(String consumerId) {
			getPreferences(PREFERENCE_BIGMAC_KEY).edit().putString(PREFERENCE_BIGMAC_CONSUMER_ID, consumerId).apply();
		}

		public static String getBigMacNickname() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getString(PREFERENCE_BIGMAC_NICKNAME, "");
		}

		public static void setBigMacNickname(String nickname) {
			getPreferences(PREFERENCE_BIGMAC_KEY).edit().putString(PREFERENCE_BIGMAC_NICKNAME, nickname).apply();
		}

		/** The prefecture of the entry, or null before one is chosen. */
		public static BMPref getBigMacState() {
			SharedPreferences pref = getPreferences(PREFERENCE_BIGMAC_KEY);
			String code = pref.getString(PREFERENCE_BIGMAC_STATE_CODE, null);
			// Null until a prefecture code is stored; a stored code with no name reads its name as
			// "".
			return code == null ? null : new BMPref(code, pref.getString(PREFERENCE_BIGMAC_STATE_NAME, ""));
		}

		public static void setBigMacState(BMPref state) {
			// A null state puts null for both keys, which SharedPreferences treats as removing
			// them.
			getPreferences(PREFERENCE_BIGMAC_KEY).edit()
					.putString(PREFERENCE_BIGMAC_STATE_CODE, state == null ? null : state.getCode())
					.putString(PREFERENCE_BIGMAC_STATE_NAME, state == null ? null : state.getName()).apply();
		}

		public static String getBigMacStoreEID() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getString(PREFERENCE_BIGMAC_STORE_EID, "");
		}

		public static String getBigMacStoreName() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getString(PREFERENCE_BIGMAC_STORE_NAME, "");
		}

		/** The id of the store chosen on the campaign's map, or -1 when none is. */
		public static int getBigMacStoreNumber() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getInt(PREFERENCE_BIGMAC_STORE_NUMBER, -1);
		}

		public static void setBigMacStoreNumber(Integer storeNumber) {
			// A null store number is stored as -1, the same value getBigMacStoreNumber returns
			// when nothing is stored.
			getPreferences(PREFERENCE_BIGMAC_KEY).edit().putInt(PREFERENCE_BIGMAC_STORE_NUMBER, storeNumber == null ? -1 : storeNumber).apply();
		}

		/** The store chosen for the entry: its code (the external id), name and id. */
		public static void setBigMacStoreInfo(Store store) {
			// The store's external id, name and id are written in one edit, so they change
			// together.
			getPreferences(PREFERENCE_BIGMAC_KEY).edit()
					.putString(PREFERENCE_BIGMAC_STORE_EID, store.getExternalId())
					.putString(PREFERENCE_BIGMAC_STORE_NAME, store.getName())
					.putInt(PREFERENCE_BIGMAC_STORE_NUMBER, store.getId()).apply();
		}

		public static String getBigMacTitleSubCopy() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getString(PREFERENCE_BIGMAC_TITLE_SUB_COPY, "");
		}

		/** The entry's points as the server gave them, "" before it has. */
		public static String getBigMacTotalPoint() {
			return getPreferences(PREFERENCE_BIGMAC_KEY).getString(PREFERENCE_BIGMAC_TOTAL_POINT, "");
		}

		/** Keeps the entry the server answered; null forgets it (the consumer id stays). */
		public static void setBigMacUserInfo(BMUserResult user) {
			Editor editor = getPreferences(PREFERENCE_BIGMAC_KEY).edit();
			if (user == null) {
				// The consumer id and the store number are not in this list, so both survive a
				// reset.
				editor.remove(PREFERENCE_BIGMAC_NICKNAME).remove(PREFERENCE_BIGMAC_STATE_CODE).remove(PREFERENCE_BIGMAC_STATE_NAME)
						.remove(PREFERENCE_BIGMAC_STORE_EID).remove(PREFERENCE_BIGMAC_STORE_NAME)
						.remove(PREFERENCE_BIGMAC_TITLE_SUB_COPY).remove(PREFERENCE_BIGMAC_TOTAL_POINT);
			} else {
				editor.putString(PREFERENCE_BIGMAC_NICKNAME, user.nickname)
						.putString(PREFERENCE_BIGMAC_STATE_CODE, user.prefecturecode)
						.putString(PREFERENCE_BIGMAC_STATE_NAME, user.prefecturename)
						.putString(PREFERENCE_BIGMAC_STORE_EID, user.sitecode)
						.putString(PREFERENCE_BIGMAC_STORE_NAME, user.storename)
						.putString(PREFERENCE_BIGMAC_TITLE_SUB_COPY, user.titlesubcopy)
						.putString(PREFERENCE_BIGMAC_TOTAL_POINT, user.totalpoint);
			}
			editor.apply();
		}
	}

	/**
	 * All the work happens in the constructor. The object is not kept: its fields only carry the
	 * write-back flag and the callback to doNext once the tag request answers.
	 */
	private static class DoNext {

		final JapanUserModel baseUserModel;
		final boolean isWriteBack;
		final ApiSuccessResultCallback apiResultCallback;

		public DoNext(final JapanUserModel userConfig, final JapanUserModel baseUserModel, boolean isWriteBack, ApiSuccessResultCallback apiResultCallback) {

			this.baseUserModel = baseUserModel;
			this.isWriteBack = isWriteBack;
			this.apiResultCallback = apiResultCallback;

			// The local login flags and RCN/DCN values are laid over the server's consumer before
			// the tags are read.
			copyUserData(baseUserModel, userConfig);

			ConsumerManager.INSTANCE.getConsumerTags(new ApiResultCallback<List<Tag>>() {

				@Override
				public void onSuccess(List<Tag> contentTags) {

					// A null or empty tag list skips all reconciliation and goes straight to
					// doNext.
					if ((contentTags != null) && (contentTags.size() > 0)) {

						Tag tag = contentTags.get(0);
						Tag.TagBuilder tagBuilder = Tag.builder();
						
						//prefecturTag
						boolean isUpdate = false;
						// A prefecture tag is queued only when the zip code resolves to a
						// prefecture tag that differs from the server's, or when the server has
						// none.
						if (userConfig.getZipCode() != null) {
							Realm realm = DatabaseManagerForNGLP1.open(MyApplication.getContext());
							if (realm == null) {
								//Do Nothing.
							}
							else {
								try {
									ZipCode zipcode = DatabaseManagerForNGLP1.getStateAndRegionFromZipcode(realm, userConfig.getZipCode());
									if ((zipcode != null) && (zipcode.getPrefecture().getTag() != null)) {
										if ((tag.getPrefectureTag() == null) ||
											(!zipcode.getPrefecture().getTag().equals(tag.getPrefectureTag()))) {
											tagBuilder.prefectureTag(zipcode.getPrefecture().getTag());
											isUpdate = true;
										}
									}
								} finally {
									realm.close();
								}
							}
						}
						
						//couponNews
						userConfig.setCouponNews(false);
						
						//specialGiftNews
						userConfig.setSpecialGiftNews(false);
						
						//productNews
						userConfig.setProductNews(false);
						
						//registeredSkipped
						userConfig.setSkip(tag.getRegistrationSkipped());

						//registeredDPoint
						userConfig.setRegisteredDPoint(tag.getRegisteredDPoint());
						//registeredRPoint
						userConfig.setRegisteredRPoint(tag.getRegisteredRPoint());
						
						//pushNotification
						boolean deprecatedPushMessage = false;
						// Before this point the news flags were forced to false, and skip and both
						// point registrations were taken from the server's tag, overriding the
						// skip flag copied from the stored profile. isHigher means the server
						// holds no push flag.
						boolean isHigher = (tag.getDeprecatedPushMessage() == null);
						
						// A local push flag wins over the server's. With no local flag, the
						// server's is taken, or true when it has none. Example: no local flag and
						// server false gives false with nothing sent; local true and server false
						// gives true and sends it.
						if (userConfig.getDeprecatedPushMessage() == null) {
							deprecatedPushMessage =  (isHigher) ? true : tag.getDeprecatedPushMessage();
						}
						else {
							deprecatedPushMessage = userConfig.getDeprecatedPushMessage();
						}
						
						// isHigher is checked first, so the server's Boolean is only unboxed when
						// it is non-null.
						if (isHigher || (tag.getDeprecatedPushMessage() != deprecatedPushMessage)) {
							tagBuilder.deprecatedPushMessage(deprecatedPushMessage);
							isUpdate = true;
						}
						userConfig.setDeprecatedPushMessage(deprecatedPushMessage);
						
						//receiveKetchupPushNotifications ・・・ 
						boolean setting = (userConfig.getReceiveKetchupPushNotifications() != null) ? userConfig.getReceiveKetchupPushNotifications().booleanValue() : true;
						// A missing ketchup push setting becomes true; a set one is kept.
						userConfig.setReceiveKetchupPushNotifications(setting);

						// A failed tag put is only logged; the merged model is still saved and
						// passed on.
						ApiResultCallback<List<Tag>> vSuccessCallback = new ApiResultCallback<List<Tag>>() {

							@Override
							public void onSuccess(List<Tag> contentTags) {

								doNext();
							}

							@Override
							public void onFailure(Exception e) {

								Logger.error(ContentsManager.class.getSimpleName(), "putConsumerTags.NOOP(Exception)!!", e);

								doNext();
							}
						};
						
						// When no tag changed, no request is made and doNext runs at once.
						if (isUpdate) {
							ConsumerManager.INSTANCE.putConsumerTags(tagBuilder.build(), vSuccessCallback);
						}
						else {
							vSuccessCallback.onSuccess(null);

						}
					}
					else {
						doNext();
					}
				}

				@Override
				public void onFailure(Exception e) {

					Logger.error(ContentsManager.class.getSimpleName(), "getConsumerTags.NOOP(Exception)!!", e);

					doNext();
				}

				private void doNext() {

					// The merged model is saved only on request. The callback then gets it either
					// way and must not be null.
					if (isWriteBack) {
						Preference.setUserConfig(userConfig);
					}

					apiResultCallback.onSuccess(userConfig);
				}
			});
		}
	}
}

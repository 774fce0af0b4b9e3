/*
 * Holds the SDK's per-app settings in mutable fields and derives store URLs, tracking IDs and an
 * archive password from them. Setters fill in the store ID, token, test flag, listeners and
 * display timings, and getters read them back. The URL and password getters combine the store ID,
 * store token and test flag at call time, so they reflect whatever was last set. Test mode
 * switches each environment-dependent string resource to its development variant.
 */
package com.ixvano.android.dpointsdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixvano.android.dpointsdk.callback.AccountChangedListener;
import com.ixvano.android.dpointsdk.callback.DpointAppLauncher;

import java.util.IllegalFormatException;
import java.util.Locale;

public class AppSettingData {
    public static final int DEFAULT_BRIGHTNESS_KEEP_TIME = 300;
    public static final int DISABLE_BRIGHTNESS_KEEP = 0;
    public static final int DISABLE_SCREEN_PAUSE_TIMEOUT = 0;
    private static final String GIF_ANIM_PASSWORD_FORMAT = "YOUR_ANIM_ZIP_PASSWORD%s";
    private int mLogLevel = Log.INFO;
    private int mBrightnessKeepTime = DEFAULT_BRIGHTNESS_KEEP_TIME;
    /**
     * Zero means the screen-pause timeout is off; it stays zero until a positive interval is set.
     */
    private long mScreenPauseTimeoutIntervalInMilliSec = DISABLE_SCREEN_PAUSE_TIMEOUT;
    private String mStoreId;
    private AnalyticsTracker mTracker;
    private String mMigrateCardDesign = null;
    private boolean mEnableFelicaRegister = false;
    private String mStoreToken;
    private boolean mIsTest;
    private DpointAppLauncher mLauncher;
    private AccountChangedListener mAccountChangedListener;

    @StringRes
    public int getFeliCaSettingUrlResIdForBanner() {
        return -1;
    }

    @StringRes
    public int getFeliCaSettingUrlResIdForButton() {
        return -1;
    }

    public boolean enableFelicaRegister() {
        return mEnableFelicaRegister;
    }

    public AccountChangedListener getAccountChangedListener() {
        return mAccountChangedListener;
    }

    /**
     * GIFアニメの圧縮ファイルを解凍するためのパスワードの生成ロジックです。
     *
     * @return パスワード文字列
     */
    @NonNull
    public String getAnimZipPassword() {
        // Fills the format's single %s with the current store token; a null token is formatted as
        // the text "null", so this should be called after setStoreToken.
        return String.format(Locale.JAPANESE, GIF_ANIM_PASSWORD_FORMAT, getStoreToken());
    }

    public int getBrightnessKeepTime() {
        return mBrightnessKeepTime;
    }

    public DpointAppLauncher getDpointAppLauncher() {
        return mLauncher;
    }

    @StringRes
    public int getOTPServiceKey() {
        return -1;
    }

    public int getLogLevel() {
        return mLogLevel;
    }

    @Nullable
    public String getMigrateCardDesign() {
        return mMigrateCardDesign;
    }

    public long getScreenPauseTimeoutInterval() {
        return mScreenPauseTimeoutIntervalInMilliSec;
    }

    private String getStoreApiUrl(Context context) {
        // Picks the development or production base URL resource by isTest; both file-name getters
        // append to this base.
        return context.getString(isTest() ? R.string.dpointsdk_api_get_store_data_dev_url : R.string.dpointsdk_api_get_store_data_url);
    }

    public String getStoreFileCommonUrl(Context context) {
        return getStoreApiUrl(context) + "common_config.json";
    }

    @Nullable
    public String getStoreFileLocalUrl(Context context) {
        try {
            // Builds "<base><storeId>_<token>_config.json"; a null ID or token becomes the text
            // "null", while a null context throws NullPointerException inside getStoreApiUrl,
            // which the catch turns into a null result.
            return getStoreApiUrl(context) + (String.format("%s_%s_config.json", getStoreId(), getStoreToken()));
        } catch (NullPointerException e) {
            return null;
        } catch (IllegalFormatException e) {
            return null;
        }
    }

    public String getStoreId() {
        return mStoreId;
    }

    public String getStoreToken() {
        return mStoreToken;
    }

    public AnalyticsTracker getTracker() {
        return mTracker;
    }

    /**
     * @param context Context
     * @return TrackingID
     */
    public String getTrackingId(Context context) {
        // Test mode selects the development analytics tracking ID resource.
        return context.getString(isTest() ? R.string.dev_ga_tracking_id : R.string.ga_tracking_id);
    }

    /**
     * URL for registering a real card.
     *
     * @param context context
     * @return URL
     */
    @NonNull
    public String getUrlRegistrationForRealCardUrl(Context context) {
        // The store ID is passed as the format argument of the string resource.
        return context.getString(R.string.url_registration_for_real_card, getStoreId());
    }

    @NonNull
    public String getUserRegistrationUrl(Context context) {
        return context.getString(R.string.url_dpoint_user_registration, getStoreId());
    }

    public boolean isTest() {
        return mIsTest;
    }

    public void setAccountChangedListener(AccountChangedListener accountChangedListener) {
        mAccountChangedListener = accountChangedListener;
    }

    void setBrightnessKeepTime(int brightnessKeepTime) {
        // Zero or negative values are ignored and the previous value stays: with the default of
        // 300, calling with 0 or -5 still leaves 300.
        if (brightnessKeepTime > AppSettingData.DISABLE_BRIGHTNESS_KEEP) {
            mBrightnessKeepTime = brightnessKeepTime;
        }
    }

    public void setDpointAppLauncher(DpointAppLauncher dpointAppLauncher) {
        this.mLauncher = dpointAppLauncher;
    }

    public void setEnableFelicaRegister(boolean enable) {
        mEnableFelicaRegister = enable;
    }

    void setLogLevel(int logLevel) {
        mLogLevel = logLevel;
    }

    public void setMigrateCardDesign(String jsonString) {
        mMigrateCardDesign = jsonString;
    }

    public void setScreenPauseTimeoutInterval(long screenPauseTimeoutInterval) {
        // Only positive intervals are stored; zero or negative leaves the current value, so once a
        // positive timeout is set this setter cannot turn it back off.
        if (screenPauseTimeoutInterval > DISABLE_SCREEN_PAUSE_TIMEOUT)
            mScreenPauseTimeoutIntervalInMilliSec = screenPauseTimeoutInterval;
    }

    public void setStoreId(String tagId) {
        mStoreId = tagId;
    }

    void setStoreToken(String token) {
        mStoreToken = token;
    }

    void setTestMode() {
        // One-way switch: nothing here resets mIsTest to false, and every URL and tracking-ID
        // getter reads it on each call.
        mIsTest = true;
    }

    public void setTracker(AnalyticsTracker tracker) {
        mTracker = tracker;
    }
}

/*
 * Wraps the point card SDK reached through RPCManager. initialize configures it from string
 * resources once per process and stores the result in ContentsManager preferences, while the other
 * methods read the card number, login state and barcode intent from RPCManager.INSTANCE or log out
 * through it.
 */
package jp.co.ralnotra.android.network.pointcard;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;

public class RPointCardManager {
    private static String TAG = "RPointCardManager";

    private static RPointCardManager instance = new RPointCardManager();

    /**
     * In-memory flag, so after a process restart initialize configures the SDK again even though
     * isInitialized may still report the stored result.
     */
    private boolean sdkInitialized = false;

    public interface RPointCardInitializeListener {
        void onSuccess();
        void onFailed(int errorCode);
        void onNotSupported();
    }

    /**
     * インスタンスを取得します。
     */
    public static RPointCardManager getInstance() {
        return instance;
    }


    /**
     * 対応機能チェック
     */
    public boolean isSupported() {
    	return true;
    }

    public boolean isTarget(){
		return true;
	}

    public void initialize(@NonNull Context context, @NonNull RPointCardInitializeListener initializeListener) {
        if (!isSupported()) {
            initializeListener.onNotSupported();
            return;
        }

        // A repeated call skips SDK setup and reports success from the flag.
        if (sdkInitialized) {
            Logger.debug(TAG, "initialize : cache");
            initializeListener.onSuccess();
            return;
        }

        // Client, barcode and service credentials all come from string resources.
        RPCManager.initialize(context)
                .appClient(context.getString(R.string.rpointsdk_client_id), context.getString(R.string.rpointsdk_client_secret))
                .barcodeClient(context.getString(R.string.rpointsdk_app_id), context.getString(R.string.rpointsdk_app_secret))
                .serviceId(context.getString(R.string.rpointsdk_service_id))
                .apply();
        // The result is stored before the flag is set, and isInitialized reads this stored value,
        // not sdkInitialized.
        ContentsManager.Preference.setPointCardRktSdkInitResult(true);
        sdkInitialized = true;
        initializeListener.onSuccess();
    }

    /**
     * ライブラリにcacheされているカード番号を取得します。
     * @return cacheされているカード番号
     */
    public String getCardNumber() {

        if (!isSupported()) {
            return null;
        }

        return RPCManager.INSTANCE.getCurrentBarcodeNumber();
    }

    /**
     * ログイン状態を取得します。
     * @return ログイン状態
     */
    public boolean isLoggedIn() {
        boolean isLoggedIn = false;
        // Any exception from the SDK is swallowed and reported as logged out.
        try {
            isLoggedIn = isSupported() && RPCManager.INSTANCE.isLoggedIn();
        } catch (Exception e) {
            // no op
        }
        return isLoggedIn;
    }

    /**
     * ライブラリにcacheされたデータを破棄してlogout状態にします。
     */
    public void logout() {
        if (!isSupported()) {
            return;
        }

        RPCManager.INSTANCE.logout();
    }

    public Intent getShowPointCard(Context context) {
        if (!isSupported()) {
            return null;
        }

        // Null when unsupported, so callers must check before starting it.
        return RPCManager.INSTANCE.newBarcodeIntent(context);
    }
    
    public void finalizeContext() {
        isSupported();
    }

    /**
     * 初期化されているかどうか
     */
    public boolean isInitialized() {
        return ContentsManager.Preference.getPointCardRktSdkInitResult();
    }
}

/*
 * Stand-in for the point card SDK's network checker (package "network", which no file holds and no
 * registry serves): whether the device can reach the point card service, and the member's point
 * card authentication and mail magazine choice, kept in the SDK's preferences. Saving the state
 * tells the barcode screen whether the member is ready (auth.SmsAuthTabListener).
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import auth.SmsAuthTabListener;

public class NetworkChecker {

    private static final String PREFERENCES = "rpcsdk.network";
    private static final String KEY_AUTHENTICATED = "authenticated";
    private static final String KEY_MAIL_MAGAZINE = "mail_magazine_opt_in";

    private final Context context;
    private boolean authenticated;

    public NetworkChecker(Context context) {
        this.context = context.getApplicationContext();
        authenticated = preferences().getBoolean(KEY_AUTHENTICATED, false);
    }

    public boolean isOnline() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the member has restricted this app's background data (Data Saver). */
    public boolean isRestricted() {
        return connectivity().getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    public boolean isEnabled() {
        return isOnline() && !isRestricted();
    }

    public void setMailMagazineOptIn(boolean optIn) {
        preferences().edit().putBoolean(KEY_MAIL_MAGAZINE, optIn).apply();
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void markAuthenticated() {
        authenticated = true;
    }

    public void saveState() {
        preferences().edit().putBoolean(KEY_AUTHENTICATED, authenticated).apply();
        SmsAuthTabListener.instance.setReady(authenticated);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

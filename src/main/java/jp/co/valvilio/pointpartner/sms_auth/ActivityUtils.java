package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Activity;
import android.view.WindowManager;

/**
 * How the SMS authentication screen makes room for the keyboard: a() resizes the window around it,
 * for the steps that take input; b() keeps it hidden, for the error screen.
 */
final class ActivityUtils {

    private ActivityUtils() {
    }

    static void a(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    static void b(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}

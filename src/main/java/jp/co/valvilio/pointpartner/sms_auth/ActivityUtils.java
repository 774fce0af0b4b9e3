package jp.co.valvilio.pointpartner.sms_auth;

import android.app.Activity;
import android.view.WindowManager;

/**
 * How the SMS authentication screen makes room for the keyboard: resizeForKeyboard resizes the
 * window around it, for the steps that take input; keepKeyboardHidden keeps it hidden, for the error
 * screen.
 */
final class ActivityUtils {

    private ActivityUtils() {
    }

    static void resizeForKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    static void keepKeyboardHidden(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}

package co.braviria.sdk.fcm;

import co.braviria.sdk.VMobException;

/**
 * A failure of the FCM token deletion.
 */
public class FCMException extends VMobException {

    public FCMException(Throwable cause) {
        super(cause);
    }
}

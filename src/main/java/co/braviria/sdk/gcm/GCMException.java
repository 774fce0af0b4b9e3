package co.braviria.sdk.gcm;

import co.braviria.sdk.VMobException;

/**
 * A failure of the GCM registration or unregistration.
 */
public class GCMException extends VMobException {

    public GCMException(Throwable cause) {
        super(cause);
    }
}

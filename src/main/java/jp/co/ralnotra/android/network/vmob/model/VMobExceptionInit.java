/*
 * VMobException subtype that wraps any Throwable cause so callers can catch it separately.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.VMobException;

public class VMobExceptionInit extends VMobException {
    public VMobExceptionInit(Throwable cause) {
        super(cause);
    }
}

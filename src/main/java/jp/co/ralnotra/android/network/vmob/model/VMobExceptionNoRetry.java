/*
 * VMobException subtype built only from a ServerApiException cause, so callers can catch it apart
 * from other VMobException failures.
 */
package jp.co.ralnotra.android.network.vmob.model;

import co.braviria.sdk.VMobException;

import jp.co.ralnotra.android.network.common.exception.ServerApiException;

public class VMobExceptionNoRetry extends VMobException {
    public VMobExceptionNoRetry(ServerApiException cause) {
        super(cause);
    }
}

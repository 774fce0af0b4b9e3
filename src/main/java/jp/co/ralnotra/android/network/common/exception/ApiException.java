package jp.co.ralnotra.android.network.common.exception;

/**
 * A failed call to a back end or device service, handed to the caller's onFailure. Subclasses
 * tell the kinds of failure apart.
 */
public class ApiException extends Exception {

    public ApiException() {
        super();
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}

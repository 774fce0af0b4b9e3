/*
 * An ApiException subtype with no state of its own; all four constructors pass message and cause
 * unchanged to ApiException, so handlers may catch it alone.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FelicaAccessException extends ApiException {
    public FelicaAccessException() {
        super();
    }

    public FelicaAccessException(String message) {
        super(message);
    }

    public FelicaAccessException(String message, Throwable cause) {
        super(message,cause);
    }

    public FelicaAccessException(Throwable cause) {
        super(cause);
    }
}

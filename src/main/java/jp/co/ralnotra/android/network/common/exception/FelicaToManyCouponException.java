/*
 * Distinguishes one ApiException case by type only; every constructor hands its message and cause
 * unchanged to ApiException and keeps no further state.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FelicaToManyCouponException extends ApiException {
    public FelicaToManyCouponException() {
        super();
    }

    public FelicaToManyCouponException(String message) {
        super(message);
    }

    public FelicaToManyCouponException(String message, Throwable cause) {
        super(message,cause);
    }

    public FelicaToManyCouponException(Throwable cause) {
        super(cause);
    }
}

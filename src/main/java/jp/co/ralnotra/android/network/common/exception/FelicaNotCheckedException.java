/*
 * Carries nothing beyond what ApiException holds; message and cause go straight to the superclass,
 * letting callers tell this failure apart by its class.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FelicaNotCheckedException extends ApiException {
    public FelicaNotCheckedException() {
        super();
    }

    public FelicaNotCheckedException(String message) {
        super(message);
    }

    public FelicaNotCheckedException(String message, Throwable cause) {
        super(message,cause);
    }

    public FelicaNotCheckedException(Throwable cause) {
        super(cause);
    }
}

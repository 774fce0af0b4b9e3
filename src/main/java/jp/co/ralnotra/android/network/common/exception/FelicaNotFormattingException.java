/*
 * An ApiException subtype whose four constructors each delegate directly to the superclass, so it
 * can be caught on its own or together with other ApiExceptions.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FelicaNotFormattingException extends ApiException {
    public FelicaNotFormattingException() {
        super();
    }

    public FelicaNotFormattingException(String message) {
        super(message);
    }

    public FelicaNotFormattingException(String message, Throwable cause) {
        super(message,cause);
    }

    public FelicaNotFormattingException(Throwable cause) {
        super(cause);
    }
}

/*
 * A typed marker over ApiException: the constructors only delegate to the matching superclass
 * constructor, so the exception differs from its parent in type alone.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FelicaGetAuthUrlException extends ApiException {
    public FelicaGetAuthUrlException() {
        super();
    }

    public FelicaGetAuthUrlException(String message) {
        super(message);
    }

    public FelicaGetAuthUrlException(String message, Throwable cause) {
        super(message, cause);
    }

    public FelicaGetAuthUrlException(Throwable cause) {
        super(cause);
    }
}

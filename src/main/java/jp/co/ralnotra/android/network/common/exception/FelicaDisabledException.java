/*
 * Adds no fields or behaviour to ApiException; each constructor forwards its message and cause as
 * given, so catch blocks can distinguish this case by type.
 */
package jp.co.ralnotra.android.network.common.exception;

public class FelicaDisabledException extends ApiException {
    public FelicaDisabledException() {
        super();
    }

    public FelicaDisabledException(String message) {
        super(message);
    }

    public FelicaDisabledException(String message, Throwable cause) {
        super(message, cause);
    }

    public FelicaDisabledException(Throwable cause) {
        super(cause);
    }
}

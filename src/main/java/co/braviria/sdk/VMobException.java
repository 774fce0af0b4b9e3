package co.braviria.sdk;

/**
 * Base error of the SDK: every failure handed to a callback or a Result is one of these.
 */
public class VMobException extends Exception {

    public VMobException() {
        super();
    }

    public VMobException(String message) {
        super(message);
    }

    public VMobException(String message, Throwable cause) {
        super(message, cause);
    }

    public VMobException(Throwable cause) {
        super(cause);
    }
}

package co.braviria.sdk;

/**
 * Thrown when the SDK is used in a state where it cannot work, such as before VMob.init() or
 * without its configuration.
 */
public class VMobRuntimeException extends RuntimeException {

    public VMobRuntimeException(String message) {
        super(message);
    }
}

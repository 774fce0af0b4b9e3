package com.galdelia;

/**
 * An error of the beacon SDK, with its numeric code (0 reports success to UpdateEventsListener).
 * Unchecked: the SDK throws it from methods that declare it and from methods that do not.
 */
public class JBCPException extends RuntimeException {

    private final int code;

    public JBCPException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

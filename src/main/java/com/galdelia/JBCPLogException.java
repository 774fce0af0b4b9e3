package com.galdelia;

/**
 * A failure to send the SDK's event log.
 */
public class JBCPLogException extends JBCPException {

    public JBCPLogException(int code) {
        this(code, "");
    }

    public JBCPLogException(int code, String message) {
        super(code, message);
    }
}

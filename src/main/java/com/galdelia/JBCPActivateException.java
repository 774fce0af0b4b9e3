package com.galdelia;

/**
 * A failure of the SDK's activation.
 */
public class JBCPActivateException extends JBCPException {

    public JBCPActivateException(int code, String message) {
        super(code, message);
    }
}

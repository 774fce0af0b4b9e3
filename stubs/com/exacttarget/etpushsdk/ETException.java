// Stand-in for the Marketing Cloud push SDK's ETException (com.exacttarget.etpushsdk, vendor
// repository, not served here): the error the SDK's calls throw.
package com.exacttarget.etpushsdk;

public class ETException extends Exception {

    public ETException(String message) {
        super(message);
    }
}

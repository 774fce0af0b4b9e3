// Stand-in for the FeliCa mobile chip library's FSCEventListener (com.felicanetworks.mfc,
// proprietary, not served): answers the FeliCa network server's requests during an FSC session
// and is told how the session ended.
package com.felicanetworks.mfc;

public interface FSCEventListener {

    byte[] operationRequested(int deviceID, String operation, byte[] additionalInfo);

    void finished(int result);

    void errorOccurred(int errorCode, String errorMsg);
}

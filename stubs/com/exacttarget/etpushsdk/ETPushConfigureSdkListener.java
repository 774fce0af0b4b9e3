// Stand-in for the Marketing Cloud push SDK's ETPushConfigureSdkListener (com.exacttarget.etpushsdk,
// not served here): told whether ETPush.configureSdk succeeded.
package com.exacttarget.etpushsdk;

public interface ETPushConfigureSdkListener {

    void onETPushConfigurationSuccess(ETPush etPush, ETRequestStatus etRequestStatus);

    void onETPushConfigurationFailed(ETException exception);
}

// Stand-in for the Marketing Cloud push SDK's ETRequestStatus (com.exacttarget.etpushsdk, not
// served here): the status handed over with a successful configuration. The app reads nothing
// from it.
package com.exacttarget.etpushsdk;

public class ETRequestStatus {

    ETRequestStatus() {
    }
}

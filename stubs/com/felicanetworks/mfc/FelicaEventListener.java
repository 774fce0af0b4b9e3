// Stand-in for the FeliCa mobile chip library's FelicaEventListener (com.felicanetworks.mfc,
// proprietary, not served): told when activating FeliCa has finished or failed.
package com.felicanetworks.mfc;

public interface FelicaEventListener {

    void finished();

    void errorOccurred(int errorType, String message, AppInfo appInfo);
}

// Stand-in for the FeliCa mobile chip library's AppInfo (com.felicanetworks.mfc, proprietary, not
// served): the application an activation error concerns. The app reads nothing from it.
package com.felicanetworks.mfc;

public class AppInfo {

    AppInfo() {
    }
}

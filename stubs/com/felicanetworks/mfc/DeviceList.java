// Stand-in for the FeliCa mobile chip library's DeviceList (com.felicanetworks.mfc, proprietary,
// not served): the external devices an FSC session may use; the app hands over an empty one.
package com.felicanetworks.mfc;

public class DeviceList {
}

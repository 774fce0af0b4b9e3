// Stand-in for Google Tag Manager's CustomVariableProvider (play-services-tagmanager, not served
// here): the interface through which a tag container asks the app for a variable's value.
package com.google.android.gms.tagmanager;

import java.util.Map;

public interface CustomVariableProvider {

    String getValue(Map<String, Object> params);
}

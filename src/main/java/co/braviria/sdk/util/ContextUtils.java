/*
 * Keeps the process-wide Application and application Context in static fields for SDK code that
 * has no Context of its own. Both getters return null until setApplication or
 * setApplicationContext has run.
 */
package co.braviria.sdk.util;

import android.app.Application;
import android.content.Context;

public class ContextUtils {
    private static Application application;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        ContextUtils.application = application;
        ContextUtils.appContext = application.getApplicationContext();
    }

    public static void setApplicationContext(Context appContext) {
        ContextUtils.appContext = appContext.getApplicationContext();
    }
}

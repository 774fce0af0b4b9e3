/*
 * Passes an application to MultiDex.install so that classes from secondary dex files can be
 * loaded.
 */
package jp.co.ralnotra.android.main;

import android.app.Application;

import androidx.multidex.MultiDex;

public class MultiDexs {

    public static void install(Application application) {
        MultiDex.install(application);
    }
}

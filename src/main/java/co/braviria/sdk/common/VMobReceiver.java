/*
 * Base receiver that passes a broadcast to onMessageReceived only when the intent names this app's
 * package as its target.
 */
package co.braviria.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

public abstract class VMobReceiver extends BroadcastReceiver {

    private final String className = this.getClass().getName();

    @CallSuper
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Only handle broadcasts targeted at this application's package
        String targetPackage = intent.getPackage();
        // An intent without an explicit package has a null target, which never equals the package
        // name, so it is dropped as well.
        if(!context.getPackageName().equals(targetPackage)) {
            return;
        }

        onMessageReceived(context, intent);
    }

    protected abstract void onMessageReceived(Context context, Intent intent);
}

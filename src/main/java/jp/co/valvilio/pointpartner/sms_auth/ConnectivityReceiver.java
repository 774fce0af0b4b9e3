/*
 * Checks the network on each broadcast it receives and asks the listener for its retry state only
 * when the device is offline; a broadcast that finds the network back does nothing.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the SMS authentication screen when the device loses its network.
 */
class ConnectivityReceiver extends BroadcastReceiver {

    private final ConnectivityListener listener;

    ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!new NetworkChecker(context).isOnline()) {
            listener.showRetryState();
        }
    }
}

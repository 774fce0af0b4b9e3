// Stand-in for the FeliCa mobile chip library's FSC service (com.felicanetworks.mfc, proprietary,
// not served): runs a session between the FeliCa chip and the FeliCa network server at a URL.
// This device has no chip, so a session ends at once with an error to the listener.
package com.felicanetworks.mfc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class FSC extends Service {

    /** The stand-in's own code for "no FeliCa chip" (see FelicaException). */
    private static final int ERROR_CHIP_ABSENT = 1;

    private DeviceList deviceList;
    private Felica felica;
    private FSCEventListener listener;

    /** What a bound client receives: the service itself. */
    public class LocalBinder extends Binder {
        public FSC getInstance() {
            return FSC.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void setDeviceList(DeviceList deviceList) {
        this.deviceList = deviceList;
    }

    public void setFelica(Felica felica) {
        this.felica = felica;
    }

    public void setFSCEventListener(FSCEventListener listener) {
        this.listener = listener;
    }

    public void start(String url) {
        if (listener != null) {
            listener.errorOccurred(ERROR_CHIP_ABSENT, "FeliCa chip is not available on this device");
        }
    }
}

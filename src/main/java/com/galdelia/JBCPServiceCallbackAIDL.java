package com.galdelia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.galdelia.service.BeaconEvent;
/**
 * The scan service's calls back to JBCPManager.
 * Written in place of the class that the aidl tool makes from the SDK's absent .aidl file: the
 * scan service runs in the app's process, so its Stub serves local calls only (no Parcel proxy).
 */
public interface JBCPServiceCallbackAIDL extends IInterface {

    void onFireEvent(String jsonFireEvent) throws RemoteException;

    void targetBeaconDetected(BeaconEvent event) throws RemoteException;

    void nonTargetBeaconDetected(BeaconEvent silentBeaconResult) throws RemoteException;

    void serviceNotification(String message) throws RemoteException;

    void onLogSend(int result, int sentTotal, String errorMessage) throws RemoteException;

    abstract class Stub extends Binder implements JBCPServiceCallbackAIDL {

        private static final String DESCRIPTOR = "com.galdelia.JBCPServiceCallbackAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static JBCPServiceCallbackAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof JBCPServiceCallbackAIDL) {
                return (JBCPServiceCallbackAIDL) local;
            }
            throw new IllegalStateException("The JBCP scan service must run in the app's process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package com.galdelia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.galdelia.service.BeaconEvent;
/**
 * The beacon event filter that the scan service asks.
 * Written in place of the class that the aidl tool makes from the SDK's absent .aidl file: the
 * scan service runs in the app's process, so its Stub serves local calls only (no Parcel proxy).
 */
public interface JBCPBeaconEventFilterAIDL extends IInterface {

    boolean filterBeaconEvent(BeaconEvent event) throws RemoteException;

    abstract class Stub extends Binder implements JBCPBeaconEventFilterAIDL {

        private static final String DESCRIPTOR = "com.galdelia.JBCPBeaconEventFilterAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static JBCPBeaconEventFilterAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof JBCPBeaconEventFilterAIDL) {
                return (JBCPBeaconEventFilterAIDL) local;
            }
            throw new IllegalStateException("The JBCP scan service must run in the app's process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

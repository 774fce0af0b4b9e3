package com.galdelia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.location.Location;

import com.galdelia.aws.ActivationInfo;
import com.galdelia.service.JBCPServiceParameter;
/**
 * The scan service's interface, as JBCPManager binds to it.
 * Written in place of the class that the aidl tool makes from the SDK's absent .aidl file: the
 * scan service runs in the app's process, so its Stub serves local calls only (no Parcel proxy).
 */
public interface JBCPServiceAIDL extends IInterface {

    void setBeaconEventFilter(JBCPBeaconEventFilterAIDL filter) throws RemoteException;

    void setCallback(JBCPServiceCallbackAIDL callback) throws RemoteException;

    void removeCallback() throws RemoteException;

    void setScanParameter(JBCPServiceParameter parameter) throws RemoteException;

    int startScan() throws RemoteException;

    void stopScan() throws RemoteException;

    boolean updateEvent() throws RemoteException;

    void sendActivationInfo(ActivationInfo activationInfo) throws RemoteException;

    void setAdditionalLog(String additionalLog) throws RemoteException;

    Location getLastLocation() throws RemoteException;

    abstract class Stub extends Binder implements JBCPServiceAIDL {

        private static final String DESCRIPTOR = "com.galdelia.JBCPServiceAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static JBCPServiceAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof JBCPServiceAIDL) {
                return (JBCPServiceAIDL) local;
            }
            throw new IllegalStateException("The JBCP scan service must run in the app's process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

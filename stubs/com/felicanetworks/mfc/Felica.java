// Stand-in for the FeliCa mobile chip library's Felica service (com.felicanetworks.mfc,
// proprietary, not served): the bound service through which the app reaches the FeliCa chip. This
// device has no chip, so activation fails with a FelicaException, and so does every chip
// operation, since none can run without activation.
package com.felicanetworks.mfc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class Felica extends Service {

    /** What a bound client receives: the service itself. */
    public class LocalBinder extends Binder {
        public Felica getInstance() {
            return Felica.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void activateFelica(String[] permits, FelicaEventListener listener) throws FelicaException {
        if (permits == null || listener == null) {
            throw new IllegalArgumentException("The permits and the listener are required");
        }
        throw FelicaException.chipAbsent();
    }

    public void inactivateFelica() throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public void open() throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public void select(int systemCode) throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public void close() throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public Data[] read(BlockList blockList) throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public void write(BlockDataList blockDataList) throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public byte[] getICCode() throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public byte[] getIDm() throws FelicaException {
        throw FelicaException.chipAbsent();
    }

    public byte[] getContainerIssueInformation() throws FelicaException {
        throw FelicaException.chipAbsent();
    }
}

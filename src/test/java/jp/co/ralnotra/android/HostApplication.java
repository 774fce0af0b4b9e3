package jp.co.ralnotra.android;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.UncheckedIOException;

import co.braviria.sdk.network.request.UrlFactory;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.overflow.model.Endpoint;
import jp.co.ralnotra.android.view.mop.net.RxApiCall;
import replacement.crm.CrmServer;
import replacement.order.OrderServer;

/**
 * The host's part of the start (robolectric.properties names it as the application): the manifest's MyApplication,
 * with what the device does before Application.onCreate. Android creates the manifest's content providers first, and
 * FirebaseInitProvider sets up the default FirebaseApp; Robolectric creates them only after onCreate, so the host does
 * that provider's work here. The device's key store and the settings that point the app at the replacement servers
 * (stubs/replacement, started on loopback) are in place before the app runs, as on a configured device.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        HostKeyStore.install();
        try {
            System.setProperty(UrlFactory.ROOT_PROPERTY, CrmServer.start());
            System.setProperty(Endpoint.ROOT_PROPERTY, OrderServer.start());
            System.setProperty(RxApiCall.ROOT_PROPERTY, OrderServer.start());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}

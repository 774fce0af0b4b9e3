// Stand-in for Firebase Performance Monitoring's URL connection wrappers (com.google.firebase:firebase-perf, left out
// of the build, see FirebasePerformance): nothing is measured, the connection and stream are the JDK's own.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
